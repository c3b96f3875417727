/*
 * Order request adding the chosen generators for the ticket's protocol.
 */
package com.sellabex.consumer.bean.request.order;

public class ChooseGenProtocolRequest extends OrderRequest {
    public String orderGenerators;
}
