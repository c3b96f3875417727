/*
 * Connects OrderListChildFragment to its layout by looking up the list and the refresh layout by
 * id in the constructor, and clears both fields in unbind. The lookups throw if either id is
 * missing or has another type. A second unbind throws because the first one already cleared the
 * target, which also leaves the fragment holding no views after the first call.
 */
package com.sellabex.consumer.module.order.fragment.orderlist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sellabex.consumer.R;
import com.sellabex.consumer.view.refresh.DCRefreshLayout;

public class OrderListChildFragment_ViewBinding implements Unbinder {
    private OrderListChildFragment target;

    @UiThread
    public OrderListChildFragment_ViewBinding(OrderListChildFragment target, View source) {
        this.target = target;

        target.orderChildRv = Utils.findRequiredViewAsType(source, R.id.order_child_rv, "field 'orderChildRv'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", DCRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderListChildFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.orderChildRv = null;
        target.refreshLayout = null;
    }
}
