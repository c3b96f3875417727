/*
 * Connects OrderListFragment to its layout. The four tab radio buttons are looked up into the
 * fields used to show the checked state, and four other views, found by separate ids, get
 * debouncing click listeners that call onViewClicked. unbind clears the fields and listeners once
 * and throws if called again.
 */
package com.sellabex.consumer.module.order.fragment.orderlist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellabex.consumer.R;

public class OrderListFragment_ViewBinding implements Unbinder {
    private OrderListFragment target;

    /**
     * These clickable views are kept only so unbind can remove their listeners; the fragment has
     * no fields for them.
     */
    private View allOrderRbView;
    private View selectOrderRbView;
    private View inOperationOrderRbView;
    private View finishOrderRbView;

    @UiThread
    public OrderListFragment_ViewBinding(final OrderListFragment target, View source) {
        this.target = target;

        View view;
        // The fields use the *_tab ids while clicks come from the *_rb ids, so the layout must
        // contain both sets; a missing or mistyped view throws here.
        target.allOrderTab = Utils.findRequiredViewAsType(source, R.id.all_order_tab, "field 'allOrderTab'", RadioButton.class);
        target.selectOrderTab = Utils.findRequiredViewAsType(source, R.id.select_order_tab, "field 'selectOrderTab'", RadioButton.class);
        target.inOperationOrderTab = Utils.findRequiredViewAsType(source, R.id.in_operation_order_tab, "field 'inOperationOrderTab'", RadioButton.class);
        target.finishOrderTab = Utils.findRequiredViewAsType(source, R.id.finish_order_tab, "field 'finishOrderTab'", RadioButton.class);
        view = Utils.findRequiredView(source, R.id.all_order_rb, "method 'onViewClicked'");
        allOrderRbView = view;
        // Each listener passes the clicked view through, so onViewClicked can read its id and tag.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.select_order_rb, "method 'onViewClicked'");
        selectOrderRbView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.in_operation_order_rb, "method 'onViewClicked'");
        inOperationOrderRbView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.finish_order_rb, "method 'onViewClicked'");
        finishOrderRbView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderListFragment target = this.target;
        // Clearing target first makes any later call fail at the check above.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.allOrderTab = null;
        target.selectOrderTab = null;
        target.inOperationOrderTab = null;
        target.finishOrderTab = null;

        // The listeners are removed before the references are dropped so these views no longer
        // reach the fragment.
        allOrderRbView.setOnClickListener(null);
        allOrderRbView = null;
        selectOrderRbView.setOnClickListener(null);
        selectOrderRbView = null;
        inOperationOrderRbView.setOnClickListener(null);
        inOperationOrderRbView = null;
        finishOrderRbView.setOnClickListener(null);
        finishOrderRbView = null;
    }
}
