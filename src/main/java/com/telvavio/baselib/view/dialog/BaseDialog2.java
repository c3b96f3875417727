/*
 * Lets subclasses of BaseDialog put their data setup in setupDialog, which initData delegates to.
 */
package com.telvavio.baselib.view.dialog;

import android.content.Context;
import android.support.annotation.NonNull;

/**
 * BaseDialog，初始化数据的方法名为setupDialog
 */
public abstract class BaseDialog2 extends BaseDialog {

    public BaseDialog2(@NonNull Context context) {
        super(context);
    }

    @Override
    public void initData() {
        setupDialog();
    }

    public abstract void setupDialog();
}
