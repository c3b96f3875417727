/*
 * Upgrade notice: content text plus an appUpgrade flag kept as an unparsed string.
 */
package com.sellabex.consumer.bean;

public class UpgradeAppBean {

    public String content;
    public String appUpgrade;

}
