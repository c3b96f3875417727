/*
 * Connects MyWalletActivity to its layout: the constructor fills the total text and the list
 * fields and makes the back image call onViewClicked. unbind clears those fields and the listener,
 * and it can be called only once.
 */
package com.sellabex.consumer.module.mine.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellabex.consumer.R;

public class MyWalletActivity_ViewBinding implements Unbinder {
    private MyWalletActivity target;

    /**
     * The back image has no field in the activity, so it is kept here to detach its listener in
     * unbind.
     */
    private View backImgClick;

    @UiThread
    public MyWalletActivity_ViewBinding(MyWalletActivity target, View source) {
        this.target = target;

        target.totalPriceTv = Utils.findRequiredViewAsType(source, R.id.total_price_tv, "field 'totalPriceTv'", TextView.class);
        target.walletRv = Utils.findRequiredViewAsType(source, R.id.wallet_rv, "field 'walletRv'", RecyclerView.class);
        View view = Utils.findRequiredView(source, R.id.back_img, "method 'onViewClicked'");
        backImgClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // The clicked view is not passed because the handler takes no argument.
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MyWalletActivity target = this.target;
        // Nulling target on the first call makes a second unbind throw.
        if (null == target) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.totalPriceTv = null;
            target.walletRv = null;

            backImgClick.setOnClickListener(null);
            backImgClick = null;
        }
    }
}
