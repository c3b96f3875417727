/*
 * Dialog base on the second base dialog type that binds ButterKnife-annotated views in initViews.
 */
package com.sellabex.consumer.view.dialog;

import android.content.Context;
import android.support.annotation.NonNull;

import butterknife.ButterKnife;

import com.telvavio.baselib.view.dialog.BaseDialog2;

public abstract class BindingPlainDialog extends BaseDialog2 {

    public BindingPlainDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void initViews() {

        ButterKnife.bind(this);
    }
}
