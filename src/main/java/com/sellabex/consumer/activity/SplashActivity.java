/*
 * Launch screen that first checks whether a push notification tap opened it, hands that off and
 * closes if so. Otherwise it asks the server whether app resources changed since the cached
 * timestamp and caches any returned list as JSON. After a short delay it routes to the guide, the
 * main screen or login.
 */
package com.sellabex.consumer.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;

import com.telvavio.baselib.util.LogUtils;
import com.google.gson.Gson;
import com.sellabex.consumer.base.DCBaseActivity;
import com.sellabex.consumer.bean.LoadAppResBean;
import com.sellabex.consumer.f.share.PushHelper;
import com.sellabex.consumer.f.share.UserSession;
import com.sellabex.consumer.module.MainActivity;
import com.sellabex.consumer.module.login.LoginActivity;
import com.sellabex.consumer.util.AnalyticsInit;
import com.sellabex.consumer.util.AppResCache;
import com.sellabex.consumer.util.ListUtils;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushManager;

/**
 * Description：启动页
 */
public class SplashActivity extends DCBaseActivity {

    private Handler handler;

    @Override
    public int getLayoutId() {
        return -1;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // gotoNextPage posts on this handler, so it relies on initData having run.
        handler = new Handler();
        PushHelper.init();
        AnalyticsInit.initAnalytics(this);
    }

    private AppResCache presenter;

    private void initPresenter() {
        if (presenter == null) {
            presenter = new AppResCache(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume runs on every return to this screen, so the notification check and resource
        // request repeat if it resumes again before finishing.
        XGPushClickedResult clickedResult = XGPushManager.onActivityStarted(this);
        if (clickedResult != null) {
            LogUtils.error("===SplashActivity=====TPush==" + "点击了通知==>");
            PushHelper.handleClick(this, clickedResult);
            finish();
        } else {
            isShowLoading=false;
            initPresenter();
            // Both handleView and handleError end in gotoNextPage, so the splash moves on whether
            // the check succeeds or fails.
            getPresenter().requestCheckResource(0, presenter.getTimestamp());
        }
    }

    @Override
    public void handleView(int action, Object data) {
        super.handleView(action, data);
        // data is cast to LoadAppResBean. An empty list leaves the cache as it is; otherwise the
        // whole bean is saved as JSON.
        if (ListUtils.isEmpty(((LoadAppResBean) data).list)) {
            gotoNextPage();
        } else {
            initPresenter();
            presenter.save(new Gson().toJson(data));
            gotoNextPage();
        }
    }

    @Override
    public void handleError(int action, int errorCode, String errorMessage) {
        gotoNextPage();
    }

    private void gotoNextPage() {
        // After 200 ms, a missing first_enter reads as true and the guide opens. Once the guide
        // has set it false, a logged-in session goes to MainActivity and any other to
        // LoginActivity. The splash finishes in every branch.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                SharedPreferences sp = getSharedPreferences("first_enter", Context.MODE_PRIVATE);
                boolean flag = sp.getBoolean("first_enter", true);
                if (flag) {//第一次进入应用
                    Intent intent = new Intent(SplashActivity.this, GuideActivity.class);
                    startActivity(intent);
                } else {
                    if (UserSession.getInstance().isLoggedIn(SplashActivity.this)) {
                        Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                        startActivity(intent);
                    } else {
                        Intent mHomeIntent = new Intent(SplashActivity.this, LoginActivity.class);
                        startActivity(mHomeIntent);
                    }
                }
                finish();
            }
        }, 200);
    }
}
