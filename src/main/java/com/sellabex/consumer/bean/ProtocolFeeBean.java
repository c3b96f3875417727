/*
 * Fee breakdown of price, amount to pay, fee rate and after-tax income, all kept as unparsed
 * strings.
 */
package com.sellabex.consumer.bean;

public class ProtocolFeeBean {

    public String price;
    public String needToPay;
    public String feeRate;
    public String afterTaxIncome;

}
