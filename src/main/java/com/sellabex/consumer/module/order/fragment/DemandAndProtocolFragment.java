/*
 * Hosts either the service demand details or the service protocol in one container, choosing by
 * whether the order bean reports a protocol. initData paints the container background and makes
 * that first choice. showDetail and showProtocol are public so the choice can be switched later.
 * Both put their child fragment into container_fl through the child fragment manager, so each
 * replace swaps out whatever child was there.
 */
package com.sellabex.consumer.module.order.fragment;

import android.os.Bundle;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.telvavio.baselib.util.ColorUtils;
import com.sellabex.consumer.R;
import com.sellabex.consumer.bean.orders.OrdersAllBean;

/**
 * 服务需求或服务协议确认
 */
public class DemandAndProtocolFragment extends OrderDetailBaseFragment {

    @BindView(R.id.container_fl)
    FrameLayout containerFl;

    private DemandDetailFragment detailFragment;
    private ProtocolFragment protocolFragment;


    public static DemandAndProtocolFragment newInstance(OrdersAllBean detailBean) {

        Bundle args = createArguments(detailBean);

        DemandAndProtocolFragment fragment = new DemandAndProtocolFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_container_layout;
    }

    @Override
    protected void initData() {
        containerFl.setBackgroundColor(ColorUtils.getColorValue(getActivity(), R.color.bg_color));
        showDetailOrProtocol();
    }

    /**
     * 展示服务需求还是协议
     */
    private void showDetailOrProtocol() {

        if (!detailBean.hasProtocol()) {
            showDetail();
        } else {
            showProtocol();
        }

    }

    /**
     * 显示需求详情
     */
    public void showDetail() {
        // The detail fragment is created and added only on the first call. Later calls hand the
        // current detailBean to the existing instance instead of adding a new one.
        if (detailFragment == null) {
            detailFragment = DemandDetailFragment.newInstance(detailBean);
            getChildFragmentManager().beginTransaction().replace(R.id.container_fl, detailFragment).commit();
        } else {
            detailFragment.setDetailBean(detailBean);
        }
    }

    /**
     * 显示服务协议
     */
    public void showProtocol() {
        // Unlike showDetail, this builds a new ProtocolFragment on every call and replaces
        // whatever child is in the container.
        protocolFragment = ProtocolFragment.newInstance(detailBean, true);
        getChildFragmentManager().beginTransaction().replace(R.id.container_fl, protocolFragment).commit();
    }
}
