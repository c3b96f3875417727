/*
 * Wrapper whose private body list of InvoiceBean items is returned by getBody without copying.
 */
package com.sellabex.consumer.bean.fp;

import java.util.List;

public class InvoiceLists {

    private List<InvoiceBean> body;

    public List<InvoiceBean> getBody() {
        return body;
    }
}
