/*
 * Base for dialogs shown with the platform's light, no-title, fullscreen theme; subclasses supply
 * their layout through BindingDialog.
 */
package com.sellabex.consumer.view.dialog;

import android.content.Context;
import android.support.annotation.NonNull;

/**
 * 全屏对话框
 */
public abstract class BaseFullDialog extends BindingDialog {

    public BaseFullDialog(@NonNull Context context) {
        super(context, android.R.style.Theme_Light_NoTitleBar_Fullscreen);
    }
}
