/*
 * Lists the user's collected engineers and companies, reloading them through the presenter each
 * time the screen resumes. initData sets up the list, its adapter, dividers and the row-click
 * handler. onResume sends the request, and handleView replaces the list contents in place.
 * firstLoad limits the loading indicator to the first request, so later refreshes on resume run
 * without it.
 */
package com.sellabex.consumer.module.mine;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.telvavio.baselib.view.decoration.LineItemDecoration;
import com.sellabex.consumer.R;
import com.sellabex.consumer.base.DCBaseActivity;
import com.sellabex.consumer.bean.orders.EngineerOrCompanyBean;
import com.sellabex.consumer.module.adapter.SelectEngineerAdapter;
import com.sellabex.consumer.module.order.preview.company.CompanyPreviewActivity;
import com.sellabex.consumer.module.order.preview.engineer.EngineerPreviewActivity;
import com.sellabex.consumer.util.ListUtils;

import java.util.ArrayList;
import java.util.List;

public class CollectEngineerActivity extends DCBaseActivity {

    @BindView(R.id.all_title)
    TextView allTitle;
    @BindView(R.id.engineer_rv)
    RecyclerView engineerRv;
    /**
     * The adapter holds this same list object, so it is cleared and refilled in place, never
     * reassigned.
     */
    private List<EngineerOrCompanyBean> engineerList;
    private SelectEngineerAdapter engineerAdapter;
    /**
     * Starts true and becomes false on the first reply in handleView, so showLoading shows the
     * indicator only until then.
     */
    private boolean firstLoad = true;

    @Override
    public int getLayoutId() {
        return R.layout.activity_collect_engineer;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        allTitle.setText("收藏工程师");
        engineerList = new ArrayList<>();
        engineerAdapter = new SelectEngineerAdapter(engineerList);
        LineItemDecoration lineItemDecoration = new LineItemDecoration(this, 0);
        // Dividers are drawn above the first row and below the last, as well as between rows.
        lineItemDecoration.setDrawFirst(true);
        lineItemDecoration.setDrawLast(true);
        engineerRv.setLayoutManager(new LinearLayoutManager(this));
        engineerRv.addItemDecoration(lineItemDecoration);
        // Rows show no select button and use the arrow style.
        engineerAdapter.setShowSelectButton(false);
        engineerAdapter.setArrowMode(true);
        engineerRv.setAdapter(engineerAdapter);
        engineerAdapter.setListener(new SelectEngineerAdapter.EngineerListener() {
            @Override
            public void onItemClick(EngineerOrCompanyBean bean) {
                Bundle bundle = new Bundle();
                // Companies and engineers both pass the id under the key "id" but open different
                // preview screens.
                if (bean.isCompany()) {
                    bundle.putString("id", bean.getId());
                    goTo(CompanyPreviewActivity.class, bundle);
                } else {
                    bundle.putString("id", bean.getId());
                    goTo(EngineerPreviewActivity.class, bundle);
                }
            }
        });
    }

    @Override
    public void showLoading() {
        // After the first reply, showLoading does nothing, so reloads after returning from a
        // preview screen show no indicator.
        if (firstLoad) {
            super.showLoading();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here refreshes the list each time the user returns to this screen.
        loadEngineers();
    }

    private void loadEngineers() {
        getPresenter().requestCollectedEngineers(0);
    }

    @Override
    public void handleView(int requestCode, Object o) {
        super.handleView(requestCode, o);
        // This is cleared before the null check, so even a null reply turns off the indicator for
        // later loads.
        firstLoad = false;
        // An unchecked cast: the presenter's reply is assumed to be a list of
        // EngineerOrCompanyBean.
        List<EngineerOrCompanyBean> list = (List<EngineerOrCompanyBean>) o;
        // Only a null result leaves the current list on screen. Any list, even an empty one,
        // replaces it, as isNull checks only for null.
        if (!ListUtils.isNull(list)) {
            engineerList.clear();
            engineerList.addAll(list);
            engineerAdapter.notifyDataSetChanged();
        }
    }
}
