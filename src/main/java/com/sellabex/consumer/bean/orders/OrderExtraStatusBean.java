/*
 * Holds an order's status flags as public strings. The helper methods treat "1" as set and
 * anything else, including null, as unset. The audit flag is read the other way round, and two
 * color strings are carried alongside.
 */
package com.sellabex.consumer.bean.orders;

import java.io.Serializable;

public class OrderExtraStatusBean implements Serializable {
    public String select;//发起派单
    public String selected;//被派单
    public String unselect;//取消派单
    public String allot;//可以分单


    /**
     * 是否在执行中
     */
    public String exec;

    /**
     * 是否可以分单
     */
    public boolean isCanAllot() {
        // Only "1" allows splitting; null or any other value means the order cannot be split.
        return "1".equals(allot);
    }

    public boolean isInExec() {
        return "1".equals(exec);
    }

    /**
     * 是否制定了计划
     */
    public String plan;

    public boolean hasPlan() {
        return "1".equals(plan);
    }

    /**
     * 是否被派单
     */
    public boolean isBeSelected() {
        return "1".equals(selected);
    }

    /**
     * 是否支付了预付款
     */
    public String pay;

    public boolean isPayPriceEd() {
        return "1".equals(pay);
    }


    /**
     * 是否维修结束
     */
    public String finish;

    public boolean isFinish() {
        return "1".equals(finish);
    }

    public boolean isCancelSelect() {
        return "1".equals(unselect);
    }

    public boolean isSelectedEngineer() {
        return "1".equals(select);
    }

    public String auditing;//审核状态

    /**
     * Inverted compared with the other helpers: only "0" passes, so null or "1" both return false.
     */
    public boolean checkSuccess() {
        return "0".equals(auditing);
    }

    public String backgroundColor;//LOGO填充色
    public String titleColor;//表头色

}
