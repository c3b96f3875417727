/*
 * Wrapper whose body list of CardHistory records is returned by getBody as is.
 */
package com.sellabex.consumer.bean.fp;

import java.util.List;

public class CardHistories {
    List<CardHistory> body;

    public List<CardHistory> getBody() {
        return body;
    }
}
