/*
 * Home-page data block: a type and target, a list of content cards, and three lists of the same
 * HomeHotBean shape named new, hot and high.
 */
package com.sellabex.consumer.bean;

import java.util.List;

public class HomeInfoBean {
    public String type;
    public String target;


    public List<HomeDataBean> list;

    public List<HomeHotBean> new_list;
    public List<HomeHotBean> hot_list;
    public List<HomeHotBean> high_list;

    public static class HomeDataBean {
        public String title;
        public String link;
        public String category;
        public String img;
        public String desc;
        public String avatar;
    }

    public static class HomeHotBean {

        public String date;
        public String category;
        public String link;
        public String price;
        public String location;
    }
}
