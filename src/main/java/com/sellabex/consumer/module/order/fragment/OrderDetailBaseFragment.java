/*
 * Carries the order record for order-detail fragments under the Bundle key "detailBean".
 * createArguments stores it, onAttach reads it back, and setDetailBean swaps in a new one later.
 */
package com.sellabex.consumer.module.order.fragment;

import android.content.Context;
import android.os.Bundle;

import com.sellabex.consumer.base.DCBaseFragment;
import com.sellabex.consumer.bean.orders.OrdersAllBean;

public abstract class OrderDetailBaseFragment extends DCBaseFragment {

    protected OrdersAllBean detailBean;

    public static Bundle createArguments(OrdersAllBean allBean){
        Bundle bundle = new Bundle();
        bundle.putSerializable("detailBean",allBean);
        return bundle;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        detailBean = (OrdersAllBean) getArguments().getSerializable("detailBean");
    }

    public void setDetailBean(OrdersAllBean allBean) {
        detailBean = allBean;
        if (!viewCreated) {
            // Arguments can only be set before the fragment is added; once it is added, the new
            // bean lives only in the field until the views exist.
            if (!isAdded()) {
                setArguments(createArguments(allBean));
            }
        } else {
            initData();
        }
    }
}
