/*
 * Base activity for an MVP screen that acts as the MvpView of an ApiRequest presenter it builds
 * for itself, turning the presenter's callbacks into a loading dialog, toasts and session
 * handling. onCreate builds the presenter and an empty fragments list before handing control to
 * initData, and onDestroy detaches and drops the presenter. showLoading and handleView share
 * isShowLoading, so the dialog appears only until handleView first runs.
 */
package com.sellabex.consumer.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import butterknife.ButterKnife;

import com.telvavio.baselib.mvp.view.MvpView;
import com.telvavio.baselib.util.FragmentUtils;
import com.sellabex.consumer.R;
import com.sellabex.consumer.api.ApiRequest;
import com.sellabex.consumer.activity.BaseActivity;
import com.sellabex.consumer.f.share.UserSession;
import com.sellabex.consumer.util.MessageUtils;
import com.sellabex.consumer.view.dialog.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public abstract class DCBaseActivity extends BaseActivity implements MvpView {

    /**
     * Created in onCreate and set to null in onDestroy, so getPresenter returns null after the
     * activity is destroyed.
     */
    private ApiRequest presenter;

    /**
     * Cleared by handleView; from then on showLoading does nothing until a subclass sets it back
     * to true.
     */
    protected boolean isShowLoading = true;

    private LoadingDialog loadingDialog;

    protected List<Fragment> fragments;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding happens before initData runs, so subclass setup there can already use the
        // annotated view fields.
        ButterKnife.bind(this);
        presenter = new ApiRequest(this);
        fragments = new ArrayList<>();
        initData(savedInstanceState);
    }

    @Override
    protected void initDatas() {

    }


    @Override
    public abstract int getLayoutId();

    /**
     * 从savedInstanceState中恢复数据,或者初始化数据
     */
    public abstract void initData(Bundle savedInstanceState);


    /**
     * Passes position, the fragments list and container_fl to FragmentUtils; fragments starts
     * empty, so subclasses must fill it before calling.
     */
    protected void showFragment(int position) {
        FragmentUtils.switchFragment(
                getSupportFragmentManager(),
                position, fragments, R.id.container_fl);
    }

    public ApiRequest getPresenter() {
        return presenter;
    }

    protected void postEvent(Object obj) {
        EventBus.getDefault().post(obj);
    }

    @Override
    public void showLoading() {
        if (isShowLoading) {
            if (loadingDialog == null) {
                loadingDialog = new LoadingDialog(this);
            }
            loadingDialog.show();
        }
    }

    @Override
    public void closeLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void handleView(int what, Object obj) {
        closeLoading();
        isShowLoading = false;
    }

    @Override
    public void handleError(int what, int code, String message) {
        // A 401 ends the session: log out, show the server message, close this screen, and return
        // before customerHandError is consulted.
        if (code == 401) {
            UserSession.getInstance().logout(this);
            MessageUtils.showToast(this, message);
            finish();
            return;
        }
        if (!customerHandError(what, code, message)) {
            MessageUtils.showToast(this, message);
        }
    }

    /**
     * Override and return true to take over showing an error yourself; returning false, as here,
     * falls back to a toast of the message.
     */
    public boolean customerHandError(int what, int code, String message) {
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detach();
            presenter = null;
        }
    }
}
