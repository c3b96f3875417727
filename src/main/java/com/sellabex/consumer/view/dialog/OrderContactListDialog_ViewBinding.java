/*
 * Fills OrderContactListDialog's list and root layout fields by id and type, and fails with the
 * field name if either is missing or of the wrong class. unbind clears both fields and throws on a
 * second call. Neither view gets a click listener, so there is nothing else to detach.
 */
package com.sellabex.consumer.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sellabex.consumer.R;

public class OrderContactListDialog_ViewBinding implements Unbinder {
    private OrderContactListDialog target;

    @UiThread
    public OrderContactListDialog_ViewBinding(OrderContactListDialog target, View source) {
        this.target = target;

        target.concatRv = Utils.findRequiredViewAsType(source, R.id.concat_rv, "field 'concatRv'", RecyclerView.class);
        target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderContactListDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.concatRv = null;
        target.rootLayout = null;
    }
}
