/*
 * City-level region that adds a selection flag and its list of child areas.
 */
package com.sellabex.consumer.bean.province;

import java.util.ArrayList;

/**
 *          业务说明：省市信息
 */
public class CityBean extends AreaBean {

    public boolean isSelect;
    public ArrayList<AreaBean> area;
}
