/*
 * Connects BasePayActivity to its inflated layout. The constructor looks up four views by id and
 * stores them in the activity's fields, and it wires the back and submit views to onViewClicked
 * through debouncing listeners. unbind reverses all of this and may be called only once.
 */
package com.sellabex.consumer.module.order.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellabex.consumer.R;
import com.sellabex.consumer.view.ListLinearLayout;

public class BasePayActivity_ViewBinding implements Unbinder {
    private BasePayActivity target;

    private View backToView;

    private View submitView;

    @UiThread
    public BasePayActivity_ViewBinding(final BasePayActivity target, View source) {
        this.target = target;

        View view;
        // Each findRequired lookup fails when the id is missing from the layout or the view is of
        // another type, and the text names the field or method in that error.
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.all_title, "field 'titleTv'", TextView.class);
        target.payLl = Utils.findRequiredViewAsType(source, R.id.pay_ll, "field 'payLl'", LinearLayout.class);
        target.payGp = Utils.findRequiredViewAsType(source, R.id.pay_gp, "field 'payGp'", ListLinearLayout.class);
        target.payPriceTv = Utils.findRequiredViewAsType(source, R.id.pay_price_tv, "field 'payPriceTv'", TextView.class);
        // Both click views share one handler, and onViewClicked tells them apart by view id.
        view = Utils.findRequiredView(source, R.id.backTo, "method 'onViewClicked'");
        backToView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.submit_tv, "method 'onViewClicked'");
        submitView = view;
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
        BasePayActivity target = this.target;
        // A second call throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleTv = null;
        target.payLl = null;
        target.payGp = null;
        target.payPriceTv = null;

        // Removing the listeners drops the reference to the activity that each listener captured.
        backToView.setOnClickListener(null);
        backToView = null;
        submitView.setOnClickListener(null);
        submitView = null;
    }
}
