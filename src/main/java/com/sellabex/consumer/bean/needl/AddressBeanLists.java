/*
 * Wraps an AddressBean list as body, which same-package code can also assign directly.
 */
package com.sellabex.consumer.bean.needl;

import java.util.List;

public class AddressBeanLists {
    List<AddressBean> body;

    public List<AddressBean> getBody() {
        return body;
    }
}
