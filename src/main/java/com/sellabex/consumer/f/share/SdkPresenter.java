/*
 * Drives an SdkController. The constructor wraps the given Handler in an SdkHandler and creates
 * the controller and a parameter parser. submitPreferences turns the default SharedPreferences
 * into a parameter map and submits it. release and pause forward to the controller when it exists.
 */
package com.sellabex.consumer.f.share;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Handler;
import android.preference.PreferenceManager;

import com.sellabex.consumer.sdk.DefaultParamParser;
import com.sellabex.consumer.sdk.ParamParser;
import com.sellabex.consumer.sdk.SdkConfig;
import com.sellabex.consumer.sdk.SdkController;
import com.sellabex.consumer.sdk.SdkHandler;

import java.util.Map;

public class SdkPresenter {
    protected ParamParser paramParser;

    /**
     * Static, so one value is shared by all presenters and is set to 2 by each construction.
     */
    public static int stateCode;

    protected boolean started = false;

    protected SdkController controller;

    /**
     * createParamParser is called from this constructor, so an override runs before the subclass's
     * own fields are initialized.
     */
    public SdkPresenter(Activity context, Handler handler) {
        SdkHandler sdkHandler = new SdkHandler(handler);

        // 创建SDK Controller
        controller = new SdkController(context, sdkHandler);

        // 创建参数解析类
        paramParser = createParamParser(context);

        stateCode = 2;

        if (started) {
            controller.applyConfig(SdkConfig.getConfig());
        }
    }

    /**
     * 读取默认偏好设置并提交给SDK
     */
    public void submitPreferences(Activity context) {
        SharedPreferences prefs = PreferenceManager
                .getDefaultSharedPreferences(context);

        // 解析参数
        Map<String, Object> param = paramParser.parse(prefs);

        controller.submit(param);
    }

    public void release() {
        if (controller != null) {
            controller.release();
        }
    }

    public void pause() {
        if (controller != null) {
            controller.pause();
        }
    }

    /**
     * 创建具体的参数解析类
     */
    protected ParamParser createParamParser(Activity context) {
        return new DefaultParamParser(context);
    }
}
