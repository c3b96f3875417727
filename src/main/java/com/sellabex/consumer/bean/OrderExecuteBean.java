/*
 * Order status entry with its description and a local isOpen flag that starts false.
 */
package com.sellabex.consumer.bean;

import java.io.Serializable;

public class OrderExecuteBean implements Serializable {

    public String status;
    public String statusDesc;

    public boolean isOpen;

}
