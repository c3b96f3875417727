/*
 * Translucent-themed dialog that shows the toast_loading layout during long operations and cannot
 * be dismissed by a touch outside it.
 */
package com.sellabex.consumer.view.dialog;

import android.content.Context;
import android.support.annotation.NonNull;

import com.sellabex.consumer.R;

/**
 * 加载耗时操作弹窗
 */
public class LoadingDialog extends BindingDialog {

    public LoadingDialog(@NonNull Context context) {
        super(context, R.style.trans_Dialog);
    }

    @Override
    public int getLayoutId() {
        return R.layout.toast_loading;
    }

    @Override
    public void initData() {
        // 设置触摸不可取消
        setCanceledOnTouchOutside(false);
    }
}
