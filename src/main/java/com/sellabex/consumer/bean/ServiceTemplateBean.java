/*
 * Survey template with company, type and comment, whose questions each carry a float rating, a
 * text and a list of checkable OptionsBean choices.
 */
package com.sellabex.consumer.bean;

import java.util.List;

public class ServiceTemplateBean {

    public String type;
    public String company;
    public String comment;
    public String id;

    public List<QuestionBean> questions;

    public static class QuestionBean {
        public float rating;
        public String text;

        public List<OptionsBean> options;

    }

}
