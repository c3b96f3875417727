/*
 * Shows two certificate lists for a company, one for its own certificates and one for those of its
 * engineers, each with an empty label. The bean is read from the arguments in onAttach. initData
 * creates the adapters and sets up the recycler views only when they are missing, then on every
 * call refills both lists from the bean and updates the empty labels. setupRecyclerView adds the
 * divider and layout manager for either list.
 */
package com.sellabex.consumer.module.order.preview.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.telvavio.baselib.view.decoration.LineItemDecoration;
import com.sellabex.consumer.R;
import com.sellabex.consumer.base.DCBaseFragment;
import com.sellabex.consumer.bean.orders.CertificateBean;
import com.sellabex.consumer.bean.orders.EngineerOrCompanyBean;
import com.sellabex.consumer.util.ListUtils;
import com.sellabex.consumer.module.adapter.CompanyCerAdapter;
import com.sellabex.consumer.view.NestRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class CompanyCertificateFragment extends DCBaseFragment {

    @BindView(R.id.company_cer_rv)
    NestRecyclerView companyCerRv;
    @BindView(R.id.engineer_cer_rv)
    NestRecyclerView engineerCerRv;
    @BindView(R.id.company_empty_tv)
    TextView companyEmptyTv;
    @BindView(R.id.engineer_empty_tv)
    TextView engineerEmptyTv;

    /**
     * Read under the key infoBean, unlike the engineerBean key used by the sibling fragments.
     */
    private EngineerOrCompanyBean infoBean;

    /**
     * Backing lists shared with their adapters; they are cleared and refilled in place so the
     * adapters keep the same references.
     */
    public List<CertificateBean> companyCertificates;
    private CompanyCerAdapter companyAdapter;
    public List<CertificateBean> engineerCertificates;
    private CompanyCerAdapter engineerAdapter;


    public static CompanyCertificateFragment newInstance(EngineerOrCompanyBean infoBean) {

        Bundle args = new Bundle();
        args.putSerializable("infoBean", infoBean);
        CompanyCertificateFragment fragment = new CompanyCertificateFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        infoBean = (EngineerOrCompanyBean) getArguments().getSerializable("infoBean");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_company_certificate_layout;
    }

    @Override
    protected void initData() {
        // The adapters are created only once, and each RecyclerView is set up only while it has no
        // adapter, because setupRecyclerView adds an item decoration on every call and would stack
        // dividers. The lists below are still refilled every time.
        if (companyAdapter == null) {
            companyCertificates = new ArrayList<>();
            // Both lists use CompanyCerAdapter, and the second argument, 0 here and 1 for
            // engineers, is what sets the two adapters apart.
            companyAdapter = new CompanyCerAdapter(companyCertificates, 0);
        }
        // Checking the view rather than the adapter field covers a recreated view: the adapter
        // object survives, but a new RecyclerView has no adapter yet and needs setup.
        if (companyCerRv.getAdapter() == null) {
            setupRecyclerView(companyCerRv);
            companyCerRv.setAdapter(companyAdapter);
        }
        if (engineerAdapter == null) {
            engineerCertificates = new ArrayList<>();
            engineerAdapter = new CompanyCerAdapter(engineerCertificates, 1);
        }
        if (engineerCerRv.getAdapter() == null) {
            setupRecyclerView(engineerCerRv);
            engineerCerRv.setAdapter(engineerAdapter);
        }

        // Clearing before addAll keeps repeated initData calls from duplicating rows.
        companyCertificates.clear();
        companyCertificates.addAll(infoBean.getCompanyCertificate());
        companyAdapter.notifyDataSetChanged();

        engineerCertificates.clear();
        engineerCertificates.addAll(infoBean.getCompanyEngneerCertificateVOList());
        engineerAdapter.notifyDataSetChanged();

        // The empty labels follow the refilled lists, so each label is visible only when its list
        // ended up with no items.
        if (ListUtils.isEmpty(companyCertificates)) {
            companyEmptyTv.setVisibility(View.VISIBLE);
        } else {
            companyEmptyTv.setVisibility(View.GONE);
        }

        if (ListUtils.isEmpty(engineerCertificates)) {
            engineerEmptyTv.setVisibility(View.VISIBLE);
        } else {
            engineerEmptyTv.setVisibility(View.GONE);
        }

    }

    /**
     * The parameter shadows the field of the same name, so whichever view is passed in gets
     * configured; this is how the engineer list shares the setup.
     */
    private void setupRecyclerView(RecyclerView companyCerRv) {
        LineItemDecoration decoration = new LineItemDecoration(getContext(), 0);
        decoration.setDrawFirst(true);
        companyCerRv.addItemDecoration(decoration);
        companyCerRv.setLayoutManager(new LinearLayoutManager(getContext()));
    }

}
