/*
 * Application subclass that keeps a static reference to itself on creation and then initializes
 * the API config. Every message helper logs the text and shows it as a toast on the main thread.
 */
package com.sellabex.consumer;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.telvavio.baselib.util.LogUtils;
import com.sellabex.consumer.api.ApiConfig;
import com.sellabex.consumer.util.MessageUtils;

public class ConsumerApp extends Application {

    private static ConsumerApp instance;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before ApiConfig.init, so the static getters already return this instance while
        // setup runs.
        instance = this;
        ApiConfig.init();
    }

    public static ConsumerApp getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    public static Context getAppContext() {
        return instance;
    }

    public static void handleError(String message) {
        toast(message);
    }

    public static void log(String message) {
        toast(message);
    }

    public static void reportError(String message) {
        toast(message);
    }

    public static void showError(String message) {
        toast(message);
    }

    public static void showMessage(String message) {
        toast(message);
    }

    public static void showToast(String message) {
        toast(message);
    }

    private static void toast(final String message) {
        LogUtils.error("==ConsumerApp==>" + message);
        // Posting to the main looper lets these helpers be called from background threads, because
        // toasts have to be shown on the UI thread.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                MessageUtils.showToast(instance, message);
            }
        });
    }
}
