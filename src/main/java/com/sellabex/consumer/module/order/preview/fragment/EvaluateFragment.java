/*
 * Lists reviews of an engineer or company filtered by one evaluate type, either as a short preview
 * of three or as a paged list with pull to refresh and load more. Arguments are read in onAttach,
 * and initData sets up the list and makes the first request. onRefresh and onLoadMore change
 * pageIndex before each further request. Replies arrive in handleView, which replaces the list on
 * page 0 and appends otherwise.
 */
package com.sellabex.consumer.module.order.preview.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.telvavio.baselib.view.decoration.LineItemDecoration;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.sellabex.consumer.R;
import com.sellabex.consumer.base.DCBaseFragment;
import com.sellabex.consumer.bean.orders.EngineerEvaluateBean;
import com.sellabex.consumer.bean.orders.EngineerOrCompanyBean;
import com.sellabex.consumer.bean.request.EngineerEvRequest;
import com.sellabex.consumer.util.ListUtils;
import com.sellabex.consumer.module.adapter.EngineerEvAdapter;
import com.sellabex.consumer.view.refresh.DCRefreshLayout;
import com.sellabex.consumer.view.refresh.RefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class EvaluateFragment extends DCBaseFragment implements RefreshLoadMoreListener {

    @BindView(R.id.refresh_layout)
    DCRefreshLayout refreshLayout;
    @BindView(R.id.evaluate_rv)
    RecyclerView evaluateRv;

    private List<EngineerEvaluateBean> evaluates;
    private EngineerEvAdapter adapter;

    private EngineerOrCompanyBean engineerBean;
    private String flag;
    /**
     * Zero-based page number sent with each request; handleView also reads it to decide between
     * replacing and appending.
     */
    private int pageIndex = 0;
    /**
     * When true, refresh and load more are disabled and each request asks for three items, so only
     * the first page is loaded.
     */
    private boolean showThree;


    public static EvaluateFragment newInstance(EngineerOrCompanyBean engineerBean, boolean showThree, String flag) {
        Bundle args = new Bundle();
        args.putBoolean("isShowThree", showThree);
        args.putString("flag", flag);
        args.putSerializable("bean", engineerBean);
        EvaluateFragment fragment = new EvaluateFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        flag = getArguments().getString("flag");
        engineerBean = (EngineerOrCompanyBean) getArguments().getSerializable("bean");
        showThree = getArguments().getBoolean("isShowThree", false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_evaluate_layout;
    }

    @Override
    protected void initData() {
        // Both gestures are off in preview mode, so onRefresh and onLoadMore are reached only when
        // showThree is false.
        refreshLayout.setEnableRefresh(!showThree);
        refreshLayout.setEnableLoadMore(!showThree);
        evaluateRv.addItemDecoration(new LineItemDecoration(getActivity()));
        evaluateRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        evaluates = new ArrayList<>();
        adapter = new EngineerEvAdapter(evaluates);
        evaluateRv.setAdapter(adapter);

        loadEvaluates();
    }

    private void loadEvaluates() {
        EngineerEvRequest request = new EngineerEvRequest();
        request.evaluateType = flag;
        request.pageIndex = "" + pageIndex;
        // Page size travels as a string; for example, a full list on its second page sends
        // pageIndex 1 and pageSize 10.
        request.pageSize = showThree ? "3" : "10";
        if (engineerBean.isCompany()) {
            request.departmentId = engineerBean.getDepartmentId();
            // Both branches use what 0, and handleView ignores what, so any reply reaching this
            // fragment is treated as review data.
            getPresenter().requestEnterpriseEvaluateList(0, request);
        } else {
            request.userId = engineerBean.getUserId();
            getPresenter().requestEvaluateTicketList(0, request);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resetting to 0 makes handleView clear the list before adding the fresh first page.
        pageIndex = 0;
        loadEvaluates();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The index moves before the request, so handleView sees a non-zero page and appends.
        pageIndex += 1;
        loadEvaluates();
    }

    @Override
    public void handleView(int what, Object value) {
        super.handleView(what, value);
        // Stopped first so the refresh or load-more indicator ends even when the reply carries no
        // list.
        refreshLayout.finishRefreshAndLoadMore();
        List<EngineerEvaluateBean> data = (List<EngineerEvaluateBean>) value;
        // When ListUtils.isNull reports no list, the current rows stay as they are.
        if (!ListUtils.isNull(data)) {
            if (pageIndex == 0) {
                evaluates.clear();
            }
            evaluates.addAll(data);
            adapter.notifyDataSetChanged();
        }
    }
}
