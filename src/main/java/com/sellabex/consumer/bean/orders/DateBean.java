/*
 * Groups date strings under a type label; toString returns the type, so default adapters that
 * render toString display that label.
 */
package com.sellabex.consumer.bean.orders;

import java.util.List;

public class DateBean {
    private String type;
    private List<String> date;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<String> getDate() {
        return date;
    }

    public void setDate(List<String> date) {
        this.date = date;
    }

    @Override
    public String toString() {
        return type;
    }
}
