package com.telvavio.baselib.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.telvavio.baselib.R;

/**
 * @Brief: 对话框基类
 */
public abstract class BaseDialog extends Dialog {
    protected Context context;

    public BaseDialog(@NonNull Context context) {
        // Uses the half_trans_Dialog style by default.
        super(context, R.style.half_trans_Dialog);
        this.context = context;
    }

    public BaseDialog(@NonNull Context context, int style) {
        super(context, style);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view is set before initViews, so views can be looked up there.
        setContentView(getLayoutId());
        initViews();
        initData();
    }

    /**
     * 获取创建对话框时传入的Activity
     * @return 对应activity
     */
    public Activity getActivity() {
        // Throws ClassCastException if the dialog was built with a non-Activity context.
        return (Activity) context;
    }

    @Override
    public void show() {
        // Shows only for a live Activity and only once, so no window is added to a finishing
        // Activity.
        if (context instanceof Activity && !((Activity) context).isFinishing() && !isShowing()) {
            super.show();
        }
    }

    @Override
    public void dismiss() {
        // With a non-Activity context, or one already destroyed (its windows are gone), dismiss
        // does nothing; a finishing Activity still has its dialog dismissed.
        if (context instanceof Activity && !((Activity) context).isDestroyed() && isShowing()) {
            super.dismiss();
        }
    }

    /**
     * 获取布局id
     * @return
     */
    public abstract int getLayoutId();

    /**
     * 用于初始化UI控件，使用getWindow初始化UI
     */
    protected void initViews() {}

    /**
     * 初始化数据
     */
    public abstract void initData();
}
