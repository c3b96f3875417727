/*
 * Province region that adds an all-selected flag and its list of cities.
 */
package com.sellabex.consumer.bean.province;

import java.util.ArrayList;

/**
 *          业务说明：省份信息
 */
public class ProvinceBean extends AreaBean {
    public boolean isAll;
    public ArrayList<CityBean> city;
}
