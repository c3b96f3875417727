/*
 * Wallet data: a total in sum plus per-ticket money entries in purseList; all amounts stay as
 * unparsed strings.
 */
package com.sellabex.consumer.bean;

import java.util.List;

public class MyWalletBean {
    public String sum;

    public List<PurseBean> purseList;

    public static class PurseBean {

        public String ticketNo;
        public String money;
        public String guaranteePoried;
        public String time;
        public String type;

    }

}
