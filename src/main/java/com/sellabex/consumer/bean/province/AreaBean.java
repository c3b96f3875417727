/*
 * Base region record holding a code and a name; toString yields only the name, so lists display
 * it.
 */
package com.sellabex.consumer.bean.province;

/**
 *          业务说明：地区信息 基类
 */
public class AreaBean {

    /**
     * code : 110000
     * name : 北京市
     */

    public String code;
    public String name;

    @Override
    public String toString() {
        return name;
    }
}
