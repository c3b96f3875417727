/*
 * Shows an order's execution progress by hosting one OrderInOperationFragment. The order comes
 * from the intent extra "detailBean", not from the bundle extras, and the fragment is added at
 * index 0 before showFragment(0) displays it.
 */
package com.sellabex.consumer.module.order;

import android.os.Bundle;

import com.sellabex.consumer.R;
import com.sellabex.consumer.base.DCBaseActivity;
import com.sellabex.consumer.bean.orders.OrdersAllBean;
import com.sellabex.consumer.module.order.fragment.OrderInOperationFragment;

/**
 * 查看执行过程
 */
public class OrderInOperationActivity extends DCBaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_container_layout;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setTabTitleText("服务执行");
        OrdersAllBean detailBean = (OrdersAllBean) getIntent().getSerializableExtra("detailBean");
        fragments.add(OrderInOperationFragment.newInstance(detailBean));
        showFragment(0);
    }
}
