/*
 * Connects EngineerOrCompanyEvActivity to its layout. The three radio buttons and the tab row are
 * looked up into the activity's fields, and the three tab containers get debouncing listeners that
 * forward to onViewClicked. unbind clears the fields and listeners and throws on a second call.
 */
package com.sellabex.consumer.module.order.preview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellabex.consumer.R;

public class EngineerOrCompanyEvActivity_ViewBinding implements Unbinder {
    private EngineerOrCompanyEvActivity target;

    private View goodEvView;

    private View midEvView;

    private View badEvView;

    @UiThread
    public EngineerOrCompanyEvActivity_ViewBinding(final EngineerOrCompanyEvActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup fails when the id is missing from the layout or the view is not of the
        // requested type.
        target.goodEvRb = Utils.findRequiredViewAsType(source, R.id.good_ev_rb, "field 'goodEvRb'", RadioButton.class);
        target.midEvRb = Utils.findRequiredViewAsType(source, R.id.mid_ev_rb, "field 'midEvRb'", RadioButton.class);
        target.badEvRb = Utils.findRequiredViewAsType(source, R.id.bad_ev_rb, "field 'badEvRb'", RadioButton.class);
        target.evLl = Utils.findRequiredViewAsType(source, R.id.ev_ll, "field 'evLl'", LinearLayout.class);
        // The listeners sit on the tab containers rather than on the radio buttons, so
        // onViewClicked switches on the container ids.
        view = Utils.findRequiredView(source, R.id.good_ev_ll, "method 'onViewClicked'");
        goodEvView = view;
        // DebouncingOnClickListener filters out rapid repeated clicks across the bound views, so a
        // quick double tap does not switch tabs twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mid_ev_ll, "method 'onViewClicked'");
        midEvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bad_ev_ll, "method 'onViewClicked'");
        badEvView = view;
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
        EngineerOrCompanyEvActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is nulled before the fields are cleared, so any later call to unbind hits the
        // check above.
        this.target = null;

        target.goodEvRb = null;
        target.midEvRb = null;
        target.badEvRb = null;
        target.evLl = null;

        // Removing the listeners drops the reference to the activity that each of them captured,
        // and the view fields are then released too.
        goodEvView.setOnClickListener(null);
        goodEvView = null;
        midEvView.setOnClickListener(null);
        midEvView = null;
        badEvView.setOnClickListener(null);
        badEvView = null;
    }
}
