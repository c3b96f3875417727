/*
 * Holds the single supplement string that OrdersAllBean.getTrainContent parses out of the
 * supplement JSON with Gson.
 */
package com.sellabex.consumer.bean.orders;

public class SupplementBean {
    private String supplement;

    public String getSupplement() {
        return supplement;
    }

    public void setSupplement(String supplement) {
        this.supplement = supplement;
    }
}
