/*
 * Fills SelectConcatWaysDialog's two option labels and two divider lines, and sends clicks on both
 * labels and on the cancel button to onViewClicked. Each label is found once, cast to TextView for
 * its field, and also kept by the binding for unbinding. Cancel is a click target only, and the
 * dividers are fields only. unbind nulls the four fields, detaches all three listeners and throws
 * if it runs twice.
 */
package com.sellabex.consumer.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellabex.consumer.R;

public class SelectConcatWaysDialog_ViewBinding implements Unbinder {
    private SelectConcatWaysDialog target;

    private View hxView;
    private View phoneView;
    private View cancelView;

    @UiThread
    public SelectConcatWaysDialog_ViewBinding(final SelectConcatWaysDialog target, View source) {
        this.target = target;

        View view;
        // The message lists both the field and the method, so a missing hx_tv is reported for each
        // use.
        view = Utils.findRequiredView(source, R.id.hx_tv, "field 'hxTv' and method 'onViewClicked'");
        target.hxTv = Utils.castView(view, R.id.hx_tv, "field 'hxTv'", TextView.class);
        hxView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Dividers are plain View fields with no listener, so findRequiredView is enough without a
        // cast.
        target.hxLine = Utils.findRequiredView(source, R.id.hx_line, "field 'hxLine'");
        target.phone_line = Utils.findRequiredView(source, R.id.phone_line, "field 'phone_line'");
        view = Utils.findRequiredView(source, R.id.phone_tv, "field 'phoneTv' and method 'onViewClicked'");
        target.phoneTv = Utils.castView(view, R.id.phone_tv, "field 'phoneTv'", TextView.class);
        phoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.cancel_tv, "method 'onViewClicked'");
        cancelView = view;
        // Debouncing here keeps one tap on cancel from dismissing twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectConcatWaysDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.hxTv = null;
        target.hxLine = null;
        target.phone_line = null;
        target.phoneTv = null;

        // Removing the listeners lets the views drop the anonymous classes that capture the
        // dialog.
        hxView.setOnClickListener(null);
        hxView = null;
        phoneView.setOnClickListener(null);
        phoneView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
