/*
 * Hosts one ProtocolFragment for an order. The page title and the order come from the bundle
 * extras "title" and "detailBean", and the fragment is always created with false.
 */
package com.sellabex.consumer.module.order;

import android.os.Bundle;

import com.sellabex.consumer.R;
import com.sellabex.consumer.base.DCBaseActivity;
import com.sellabex.consumer.bean.orders.OrdersAllBean;
import com.sellabex.consumer.module.order.fragment.ProtocolFragment;

/**
 * 发起协议 / 确认协议
 */
public class ProtocolActivity extends DCBaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_container_layout;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setTabTitleText(getBundleExtras().getString("title"));
        OrdersAllBean detailBean = (OrdersAllBean) getBundleExtras().getSerializable("detailBean");
        // Must be added before showFragment(0), which shows the first hosted fragment.
        fragments.add(ProtocolFragment.newInstance(detailBean, false));
        showFragment(0);
    }
}
