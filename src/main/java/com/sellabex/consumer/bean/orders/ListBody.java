/*
 * Wraps a list of SignUpBean under body, exposed read only through getBody.
 */
package com.sellabex.consumer.bean.orders;

import java.util.List;

public class ListBody {
    private List<SignUpBean> body;

    public List<SignUpBean> getBody() {
        return body;
    }
}
