/*
 * Caches one object per subclass-supplied key as a JSON string through SpUtils. save stores text
 * the caller has already serialised, and loadObject parses the stored text back into the requested
 * class with a new Gson instance.
 */
package com.telvavio.baselib.util.cache;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.telvavio.baselib.util.SpUtils;

/**
 * 以JSON形式把对象缓存在SharedPreferences中
 */
public abstract class ObjectCache<T> {

    protected Context context;

    public ObjectCache(Context context) {
        this.context = context;
    }

    public abstract String getCacheKey();

    /**
     * Null or empty stored text returns null without calling Gson.
     */
    public T loadObject(Class<T> clazz) {
        String json = SpUtils.getString(context, getCacheKey());
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        return new Gson().fromJson(json, clazz);
    }

    public void save(String json) {
        SpUtils.putString(context, getCacheKey(), json);
    }
}
