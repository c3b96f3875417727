/*
 * Connects CustomerServiceDialog's three buttons to its onViewClicked handler and detaches them
 * again. The constructor looks up each view in the given root and keeps it in a field so that
 * unbind can clear its listener. unbind may run only once; a second call throws.
 */
package com.sellabex.consumer.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellabex.consumer.R;

public class CustomerServiceDialog_ViewBinding implements Unbinder {
    private CustomerServiceDialog target;

    private View contactServiceView;
    private View complainAdviseView;
    private View quitView;

    @UiThread
    public CustomerServiceDialog_ViewBinding(final CustomerServiceDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from the layout. The quoted text names the
        // target method in that error message.
        view = Utils.findRequiredView(source, R.id.contactServiceTV, "method 'onViewClicked'");
        contactServiceView = view;
        // Butter Knife's DebouncingOnClickListener drops repeat clicks that arrive in quick
        // succession before calling doClick, so one tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.complainAdviseTV, "method 'onViewClicked'");
        complainAdviseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.quitTV, "method 'onViewClicked'");
        quitView = view;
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

        // Removing the listeners drops the anonymous classes that capture target, so the views no
        // longer keep the dialog reachable.
        contactServiceView.setOnClickListener(null);
        contactServiceView = null;
        complainAdviseView.setOnClickListener(null);
        complainAdviseView = null;
        quitView.setOnClickListener(null);
        quitView = null;
    }
}
