/*
 * Shared base for screens: onCreate locks orientation, styles the status bar, sets the subclass
 * layout, then calls initView and initDatas in that order. initView binds an optional title bar
 * whose back button, right text and right image send clicks to onClick, and the setTab helpers
 * change those views. onResume and onPause start and stop a per-screen EventTrigger that opens a
 * customer service dialog for logged-in users. The goTo overloads start other activities with or
 * without extras and request codes.
 */
package com.sellabex.consumer.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.telvavio.baselib.trigger.EventTrigger;
import com.telvavio.baselib.util.ActivityUtils;
import com.sellabex.consumer.R;
import com.sellabex.consumer.f.share.UserSession;
import com.sellabex.consumer.module.login.LoginActivity;
import com.sellabex.consumer.module.order.SignNameActivity;
import com.sellabex.consumer.view.dialog.CustomerServiceDialog;

/**
 * Description：activity基类
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * 上下文对象
     */
    protected Context context;

    /**
     * Title-bar views are filled by initView only when the layout has all_title. The setTab
     * helpers use them without null checks, so they need that title bar.
     */
    protected TextView mTabTitle;
    private ImageView mIvBack;
    protected TextView mTxtPreview;
    /**
     * mTabRightImage and mTabRightImg are both bound to alltitle_liucheng. mTabRightImage is
     * looked up even without a title bar, while mTabRightImg is not.
     */
    protected ImageView mTabRightImage;
    private ImageView mTabRightImg;
    private CustomerServiceDialog customerDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        //屏幕方向锁定
        if (this instanceof SignNameActivity) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // Login and splash screens get a white status bar; every other screen uses
        // ActivityUtils.setStatusBar.
        if (!(this instanceof LoginActivity) && !(this instanceof SplashActivity)) {
            ActivityUtils.setStatusBar(this);
        } else {
            ActivityUtils.setStatusBarColor(this, Color.parseColor("#FFFFFF"));
        }

        // A layout id of zero or less skips setContentView. initView still runs and then finds no
        // title views.
        if (getLayoutId() > 0) {
            setContentView(getLayoutId());
        }
        // initView runs before initDatas, so subclasses can use bound views when loading data.
        initView();
        initDatas();
    }

    /**
     * 获取界面布局Id
     */
    protected abstract int getLayoutId();

    /**
     * 初始化View控件
     */
    protected void initView() {
        mTabRightImage = findViewById(R.id.alltitle_liucheng);
        mTabTitle = findViewById(R.id.all_title);
        // all_title marks the presence of the shared title bar. When it is missing, the other
        // three views are not looked up and no click listeners are set.
        if (mTabTitle != null) {
            mIvBack = findViewById(R.id.backTo);
            mTabRightImg = findViewById(R.id.alltitle_liucheng);
            mTxtPreview = findViewById(R.id.right_tv);
            mTxtPreview.setOnClickListener(this);
            mIvBack.setOnClickListener(this);
            mTabRightImg.setOnClickListener(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        if (UserSession.getInstance().isLoggedIn(this)) {
            // Only logged-in users get the trigger. Its runnable reuses one dialog per screen and
            // creates it lazily on the first fire.
            EventTrigger.with(this).start(new Runnable() {
                @Override
                public void run() {
                    if (customerDialog == null) {
                        customerDialog = new CustomerServiceDialog(BaseActivity.this);
                    }
                    customerDialog.show();
                }
            });
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        // Stopping the trigger and dropping the dialog here means the next resume builds a fresh
        // dialog. A finishing screen dismisses it first; one still showing is kept, so a shake
        // after resume shows it again instead of stacking a second one.
        EventTrigger.with(this).stop();
        if (customerDialog != null && isFinishing()) {
            customerDialog.dismiss();
        }
        if (customerDialog != null && !customerDialog.isShowing()) {
            customerDialog = null;
        }

    }

    /**
     * 初始化数据
     */
    protected abstract void initDatas();


    /**
     * 封装findViewById()方法
     */
    protected <T extends View> T byView(int resId) {
        // The generic return lets callers skip the cast, e.g. TextView t = byView(R.id.all_title).
        return findViewById(resId);
    }


    /**
     * 不带值跳转
     */
    protected void goTo(Context context, Class<? extends Activity> targetActivity) {
        startActivity(new Intent(context, targetActivity));
    }


    public void goTo(Class<? extends Activity> targetActivity) {
        startActivity(new Intent(this, targetActivity));
    }


    /**
     * The overloads taking a Bundle copy its entries into the Intent with putExtras. Those with a
     * request code use startActivityForResult, so the result comes back to onActivityResult.
     */
    public void goTo(Context context, Class<? extends Activity> targetActivity, Bundle bundle) {
        Intent intent = new Intent(context, targetActivity);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * 不带值跳转
     */
    public void goTo(Class<? extends Activity> targetActivity, int requestCode) {
        startActivityForResult(new Intent(this, targetActivity), requestCode);
    }

    /**
     * 带值跳转
     */
    public void goTo(Class<? extends Activity> targetActivity, int requestCode, Bundle bundle) {
        Intent intent = new Intent(this, targetActivity);
        intent.putExtras(bundle);
        startActivityForResult(intent, requestCode);
    }

    /**
     * 带值跳转
     */
    public void goTo(Class<? extends Activity> targetActivity, Bundle bundle) {
        Intent intent = new Intent(this, targetActivity);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    protected Bundle getBundleExtras() {
        // Returns null when the starting Intent carried no extras.
        return this.getIntent().getExtras();
    }

    protected void setTabTitleText(int resId) {
        mTabTitle.setText(resId);
    }

    protected void setTabTitleText(String str) {
        mTabTitle.setText(str);
    }

    /**
     * Despite the parameter name, true shows the back button and false hides it with GONE, freeing
     * its space.
     */
    protected void setTabBackVisible(boolean invisible) {
        if (invisible) {
            mIvBack.setVisibility(View.VISIBLE);
        } else {
            mIvBack.setVisibility(View.GONE);
        }
    }

    protected void setTabPreviewTxt(String str) {
        mTxtPreview.setText(str);
    }

    /**
     * With false the text is left unchanged and only the view is hidden.
     */
    protected void setTabPreviewTxt(String str, boolean invisible) {
        if (invisible) {
            mTxtPreview.setText(str);
            mTxtPreview.setVisibility(View.VISIBLE);
        } else {
            mTxtPreview.setVisibility(View.GONE);
        }
    }

    protected void setTabPreviewTxt(int resId) {
        mTxtPreview.setText(resId);
    }

    protected void setTabPreviewTxtVisible(boolean visible) {
        if (visible) {
            mTxtPreview.setVisibility(View.VISIBLE);
        } else {
            mTxtPreview.setVisibility(View.GONE);
        }

    }

    protected void setTabPreviewTxtVisible(String str, boolean visible) {
        if (visible) {
            mTxtPreview.setVisibility(View.VISIBLE);
            mTxtPreview.setText(str);
        } else {
            mTxtPreview.setVisibility(View.GONE);
        }

    }

    /**
     * Uses mTabRightImg, which is bound only when the layout has a title bar. The two visibility
     * helpers below use mTabRightImage, the same view looked up unconditionally.
     */
    protected void setTabRightImageResource(int drawableId) {
        mTabRightImg.setImageResource(drawableId);
    }


    protected void setTabRightImageIsVisible(boolean visible) {
        if (visible) {
            mTabRightImage.setVisibility(View.VISIBLE);
        } else {
            mTabRightImage.setVisibility(View.GONE);
        }

    }

    protected void setTabImageResAndIsVisible(int drawableId, boolean visible) {
        mTabRightImage.setImageResource(drawableId);
        if (visible) {
            mTabRightImage.setVisibility(View.VISIBLE);
        } else {
            mTabRightImage.setVisibility(View.GONE);
        }

    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void onClick(View view) {
        // Only the back button is handled here. A subclass that overrides onClick keeps back
        // navigation only if it passes backTo clicks to this method.
        switch (view.getId()) {
            //回退按钮
            case R.id.backTo:
                finish();
                break;
        }
    }
}
