/*
 * Per-category data for an engineer: a float rating, good-rate text and a ticket count.
 */
package com.sellabex.consumer.bean;

public class EngineerReceiptBean {

    public String serviceCategory;
    public float rate;
    public String goodRate;
    public String categoryTicketNum;

}
