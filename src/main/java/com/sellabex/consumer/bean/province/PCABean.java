/*
 * Root of the region tree: a list of provinces, each holding its cities.
 */
package com.sellabex.consumer.bean.province;

import java.util.ArrayList;

/**
 *          业务说明：省份地区
 */
public class PCABean {

    public ArrayList<ProvinceBean> province;
}
