/*
 * Shows one tab of the user's orders as a paged, pull-to-refresh list. The tab value from the
 * arguments and the current page index go into each request to the presenter. handleView replaces
 * or extends the shared orders list according to the page, and handleError rolls back a failed
 * load-more. Every resume and every pull refresh restart from page 0, load-more moves forward one
 * page, and tapping a row opens the order detail screen with that order's ticket id.
 */
package com.sellabex.consumer.module.order.fragment.orderlist;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.telvavio.baselib.view.adapter.listener.ItemListener;
import com.telvavio.baselib.view.decoration.LineItemDecoration;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.sellabex.consumer.R;
import com.sellabex.consumer.base.DCBaseFragment;
import com.sellabex.consumer.bean.orders.OrdersAllBean;
import com.sellabex.consumer.bean.request.OrderListRequest;
import com.sellabex.consumer.module.adapter.OrderListAdapter;
import com.sellabex.consumer.module.order.OrderDetailActivity;
import com.sellabex.consumer.view.refresh.DCRefreshLayout;
import com.sellabex.consumer.view.refresh.RefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class OrderListChildFragment extends DCBaseFragment implements RefreshLoadMoreListener {

    @BindView(R.id.order_child_rv)
    RecyclerView orderChildRv;
    @BindView(R.id.refresh_layout)
    DCRefreshLayout refreshLayout;

    /**
     * Owned here and handed to the adapter, so the adapter is updated by changing this list and
     * then calling notifyDataSetChanged.
     */
    private List<OrdersAllBean> orders;
    private OrderListAdapter orderAdapter;

    private String tabName;
    /**
     * Page of the last request sent. handleView uses it to choose between replace and append, so
     * it must still match that request when the reply arrives.
     */
    private int pageIndex;
    /**
     * Starts true so the first load shows the base loading view. Once a page arrives, or the user
     * refreshes or loads more, it stays false for this instance and only the refresh layout's own
     * indicator shows.
     */
    private boolean shouldShowLoading = true;


    public static OrderListChildFragment newInstance(String tab) {
        Bundle args = new Bundle();
        args.putString("tab", tab);
        OrderListChildFragment fragment = new OrderListChildFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // newInstance always sets the arguments and stores the tab under this key.
        tabName = getArguments().getString("tab");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_child_list;
    }

    @Override
    protected void initData() {
        orders = new ArrayList<>();
        orderChildRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        orderAdapter = new OrderListAdapter(orders);
        // Drawing the first and last dividers puts a line above the first row and below the last
        // one.
        LineItemDecoration divider = new LineItemDecoration(getActivity(), 0);
        divider.setDrawFirst(true);
        divider.setDrawLast(true);
        orderChildRv.addItemDecoration(divider);
        orderChildRv.setAdapter(orderAdapter);
        refreshLayout.setOnRefreshAndLoadMoreListener(this);
        orderAdapter.setItemListener(new ItemListener() {
            @Override
            public void onItemClick(Object o) {
                openOrderDetail((OrdersAllBean) o);
            }

            public void openOrderDetail(OrdersAllBean o) {
                Intent intent = new Intent(getActivity(), OrderDetailActivity.class);
                intent.putExtra("ticketId", o.getTicketId());
                startActivity(intent);
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        // Each return to the fragment reloads from the first page, so a list that had grown to
        // page 3 drops back to page 0 results.
        pageIndex = 0;
        loadOrders();
    }

    @Override
    public void showLoading() {
        if (shouldShowLoading)
            super.showLoading();
    }

    private void loadOrders() {
        OrderListRequest request = new OrderListRequest();
        // The index is sent as text, for example page 2 becomes "2".
        request.pageIndex = "" + pageIndex;
        request.tabName = tabName;
        // The reply comes back through handleView or handleError, and neither of them checks the
        // operate type.
        getPresenter().requestListOrders(0, request);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refresh) {
        shouldShowLoading = false;
        pageIndex = 0;
        loadOrders();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refresh) {
        shouldShowLoading = false;
        // Example: after pages 0 and 1 are shown, this requests page 2 and handleView appends it.
        pageIndex++;
        loadOrders();
    }

    @SuppressWarnings("unchecked")
    @Override
    public void handleView(int operateType, Object data) {
        super.handleView(operateType, data);
        // Both the refresh and load-more indicators are stopped on every reply, since either one
        // may be running.
        refreshLayout.finishRefreshAndLoadMore();
        List<OrdersAllBean> newOrders;
        // A null reply leaves the list untouched, while an empty one on page 0 clears it.
        if ((newOrders = (List<OrdersAllBean>) data) != null) {
            // the first page replaces the list, later pages are appended
            if (pageIndex == 0) {
                orders.clear();
            }
            orders.addAll(newOrders);
            orderAdapter.notifyDataSetChanged();
            shouldShowLoading = false;
        }
    }

    @Override
    public void handleError(int operateType, int code, String errorMsg) {
        super.handleError(operateType, code, errorMsg);
        // On error the refresh states end; the list stays as it was and a failed later page is
        // requested again by the next load-more.
        refreshLayout.finishRefreshAndLoadMore();
        // Worked case: a load-more raised pageIndex from 1 to 2 and failed, so it drops back to 1;
        // page 0 never goes negative.
        if (pageIndex > 0) {
            pageIndex--;
        }
    }
}
