/*
 * Contact for an order, Serializable so it can be passed in an Intent or Bundle extra.
 */
package com.sellabex.consumer.bean;

import java.io.Serializable;

public class OrderContactBean implements Serializable {


    public String nickName;

    public String chatByPhone;
    public String phone;

    public String chatOnline;
    public String userId;

    public String shortName;

    public String isLeader;
    public String type;// 实施工程师,客服

    public boolean isCanChatByPhone() {
        return "1".equals(chatByPhone);
    }

    public boolean isCanChatByOnline() {
        return "1".equals(chatOnline);
    }

    /**
     * True only when neither chatOnline nor chatByPhone is exactly "1", including when both are
     * null.
     */
    public boolean isNotCanChat() {
        return !isCanChatByOnline() && !isCanChatByPhone();
    }

    /**
     * type is matched against exact text, 客服 here and 实施工程师 below; any other value, or null, makes
     * both checks false.
     */
    public boolean isCustomerService() {
        return "客服".equals(type);
    }

    public boolean isAssignEngineer() {
        return "实施工程师".equals(type);
    }

    public boolean isLeader() {
        return "1".equals(isLeader);
    }
}
