/*
 * Base dialog that runs the parent's view setup and then binds ButterKnife-annotated fields and
 * handlers, so subclasses can use their bound views once initViews has run.
 */
package com.sellabex.consumer.view.dialog;

import android.content.Context;
import android.support.annotation.NonNull;

import butterknife.ButterKnife;

import com.telvavio.baselib.view.dialog.BaseDialog;

public abstract class BindingDialog extends BaseDialog {

    public BindingDialog(@NonNull Context context) {
        super(context);
    }

    public BindingDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void initViews() {
        super.initViews();

        ButterKnife.bind(this);
    }
}
