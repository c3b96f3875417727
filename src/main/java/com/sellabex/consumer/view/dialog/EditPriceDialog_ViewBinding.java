/*
 * Fills EditPriceDialog's five view fields from a root view and clears them again on unbind. Each
 * lookup is by id with a type check, so a missing id or a wrong widget class fails at
 * construction, with the quoted field name in the message. unbind throws if it runs a second time.
 */
package com.sellabex.consumer.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvavio.baselib.view.TwoDecimalEditText;
import com.sellabex.consumer.R;

public class EditPriceDialog_ViewBinding implements Unbinder {
    private EditPriceDialog target;

    @UiThread
    public EditPriceDialog_ViewBinding(EditPriceDialog target, View source) {
        this.target = target;

        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTv'", TextView.class);
        target.contentTv = Utils.findRequiredViewAsType(source, R.id.price_ed, "field 'contentTv'", TwoDecimalEditText.class);
        target.cancelTv = Utils.findRequiredViewAsType(source, R.id.cancel_tv, "field 'cancelTv'", TextView.class);
        target.confirmTv = Utils.findRequiredViewAsType(source, R.id.confirm_tv, "field 'confirmTv'", TextView.class);
        target.errorTips = Utils.findRequiredViewAsType(source, R.id.error_tips_tv, "field 'errorTips'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The local copy lets the fields be cleared after this.target is already null, so a
        // repeated call is caught by the check.
        EditPriceDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleTv = null;
        target.contentTv = null;
        target.cancelTv = null;
        target.confirmTv = null;
        target.errorTips = null;
    }
}
