/*
 * Response wrapper pairing AppResBean records with a timestamp kept as a string.
 */
package com.sellabex.consumer.bean;

import java.util.List;

public class LoadAppResBean {

    public List<AppResBean> list;//在更新列表里的数据
    public String timestamp;//拉取后更新的时间戳

}
