/*
 * Routes PublishDemandDialog's three click targets, the two choice labels and the close icon, to
 * onViewClicked, and removes them again on unbind. None of these views is stored on the dialog.
 * The binding keeps them only so unbind can detach their listeners, and a second unbind throws.
 */
package com.sellabex.consumer.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellabex.consumer.R;

public class PublishDemandDialog_ViewBinding implements Unbinder {
    private PublishDemandDialog target;

    private View personView;
    private View spareView;
    private View closeView;

    @UiThread
    public PublishDemandDialog_ViewBinding(final PublishDemandDialog target, View source) {
        this.target = target;

        View view;
        // Fails with an exception naming onViewClicked if person_tv is absent from the inflated
        // layout.
        view = Utils.findRequiredView(source, R.id.person_tv, "method 'onViewClicked'");
        personView = view;
        // Each listener is debounced, so a quick double tap does not start the target screen
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.spare_tv, "method 'onViewClicked'");
        spareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.close_iv, "method 'onViewClicked'");
        closeView = view;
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
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Clearing the listeners releases the anonymous classes that hold the dialog.
        personView.setOnClickListener(null);
        personView = null;
        spareView.setOnClickListener(null);
        spareView = null;
        closeView.setOnClickListener(null);
        closeView = null;
    }
}
