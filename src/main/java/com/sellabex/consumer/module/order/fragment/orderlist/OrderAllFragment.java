/*
 * Hosts two switchable pages in the base fragment's page list: the personal order list at index 0
 * and a spare-parts web page at index 1. The radio buttons pick the page, and the help label
 * forwards to the order list, which opens help for whichever tab it has selected.
 */
package com.sellabex.consumer.module.order.fragment.orderlist;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sellabex.consumer.R;
import com.sellabex.consumer.base.DCBaseFragment;
import com.sellabex.consumer.module.order.spare.SpareWebFragment;

public class OrderAllFragment extends DCBaseFragment {
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.person_order_rb)
    RadioButton personOrderRb;
    @BindView(R.id.spare_title_rg)
    RadioGroup spareTitleRg;

    /**
     * Kept so the help click can reach the order list; it is null until initData runs, which the
     * click handler checks.
     */
    private OrderListFragment orderListFragment;

    public static OrderAllFragment newInstance() {
        Bundle args = new Bundle();
        OrderAllFragment fragment = new OrderAllFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_all_layout;
    }

    @Override
    protected void initData() {
        orderListFragment = OrderListFragment.newInstance();
        // The order of these adds fixes the indices used by showFragment: 0 is the order list and
        // 1 is the spare page.
        fragments.add(orderListFragment);
        fragments.add(SpareWebFragment.newInstance());
        // Checks the matching radio button so the selected state agrees with the page shown next.
        personOrderRb.setChecked(true);
        showFragment(0);
    }

    @OnClick({R.id.person_order_rb, R.id.spare_order_rb, R.id.help_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.person_order_rb:
                showFragment(0);
                break;
            case R.id.spare_order_rb:
                showFragment(1);
                break;
            case R.id.help_tv:
                if (orderListFragment != null) {
                    orderListFragment.openHelpPage();
                }
                break;
            default:
                break;
        }
    }
}
