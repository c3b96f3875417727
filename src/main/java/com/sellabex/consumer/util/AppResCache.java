/*
 * Keeps the app resource list in one cache entry through ObjectCache and answers lookups from it.
 * Each getter reloads the stored LoadAppResBean; a missing cache, an empty list or an unknown key
 * yields an empty string. The WeChat app id is looked up by key and falls back to a built-in value
 * when nothing usable is cached.
 */
package com.sellabex.consumer.util;

import android.content.Context;
import android.text.TextUtils;

import com.telvavio.baselib.util.cache.ObjectCache;
import com.sellabex.consumer.bean.AppResBean;
import com.sellabex.consumer.bean.LoadAppResBean;

import java.util.List;

/**
 * 缓存App相关资源
 */
public class AppResCache extends ObjectCache<LoadAppResBean> {

    private static String wechatAppIdKey = "wechat_consumer_appid";

    public AppResCache(Context context) {
        super(context);
    }

    @Override
    public String getCacheKey() {
        return "appResJson_c";
    }

    public String getTimestamp() {
        LoadAppResBean loadAppResBean = loadObject(LoadAppResBean.class);
        if (loadAppResBean == null) {
            return "";
        }

        // The cached timestamp is returned as stored and is not replaced with an empty string when
        // it is unset.
        return loadAppResBean.timestamp;
    }

    private String getValueByKey(String key) {
        LoadAppResBean loadAppResBean = loadObject(LoadAppResBean.class);
        if (loadAppResBean == null) {
            return "";
        }

        List<AppResBean> appResBeanList = loadAppResBean.list;
        if (ListUtils.isEmpty(appResBeanList)) {
            return "";
        }

        //根据key获取具体值，key用AppResBean.equals()来做判断
        AppResBean file = new AppResBean();
        file.key = key;
        // When several entries share the key, the first one wins; no match yields an empty string.
        int index = appResBeanList.indexOf(file);
        if (index < 0) {
            return "";
        }
        return appResBeanList.get(index).value;
    }

    /**
     * 获取微信APPID
     *
     * @return 缓存中的APPID，没有时返回默认值
     */
    public String getWechatAppId() {
        String appId = getValueByKey(wechatAppIdKey);
        // Empty covers both a missing key and a key whose stored value is empty or null.
        if (TextUtils.isEmpty(appId)) {
            //做个容错处理
            appId = "YOUR_WECHAT_APP_ID";
        }
        return appId;
    }
}
