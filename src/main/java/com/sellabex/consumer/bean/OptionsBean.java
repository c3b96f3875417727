/*
 * Titled choice with a mutable isCheck flag for selection state; ServiceTemplateBean questions
 * hold lists of these.
 */
package com.sellabex.consumer.bean;

public class OptionsBean {

    public String title;
    public boolean isCheck;
}
