/*
 * Shows the certificates of one engineer as a vertical list with divider lines, and opens a detail
 * screen for a tapped certificate. The bean comes from the fragment arguments in onAttach, and
 * initData copies its certificate list into the adapter's backing list once.
 */
package com.sellabex.consumer.module.order.preview.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.telvavio.baselib.util.ColorUtils;
import com.telvavio.baselib.view.decoration.LineItemDecoration;
import com.telvavio.baselib.view.adapter.listener.ItemListener;
import com.sellabex.consumer.R;
import com.sellabex.consumer.base.DCBaseFragment;
import com.sellabex.consumer.bean.orders.CertificateBean;
import com.sellabex.consumer.bean.orders.EngineerOrCompanyBean;
import com.sellabex.consumer.util.ListUtils;
import com.sellabex.consumer.module.adapter.CerListAdapter;
import com.sellabex.consumer.module.order.preview.engineer.CerInfoActivity;

import java.util.ArrayList;
import java.util.List;

public class CertificateListFragment extends DCBaseFragment {

    @BindView(R.id.cer_rv)
    RecyclerView certificateRv;

    private List<CertificateBean> certificates;
    private EngineerOrCompanyBean engineerBean;
    private CerListAdapter adapter;


    /**
     * The key engineerBean must match the one onAttach reads.
     */
    public static CertificateListFragment newInstance(EngineerOrCompanyBean engineerBean) {

        Bundle args = new Bundle();
        args.putSerializable("engineerBean", engineerBean);
        CertificateListFragment fragment = new CertificateListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        engineerBean = (EngineerOrCompanyBean) getArguments().getSerializable("engineerBean");

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_cer_list_layout;
    }

    @Override
    protected void initData() {
        LinearLayoutManager cm = new LinearLayoutManager(getActivity());
        certificateRv.setLayoutManager(cm);
        // The divider is drawn in the line colour resource, resolved against the hosting activity.
        LineItemDecoration decoration = new LineItemDecoration(LinearLayoutManager.VERTICAL, ColorUtils.getColorValue(getActivity(), R.color.line));
        certificateRv.addItemDecoration(decoration);

        // Starts empty and copies the bean's list only when ListUtils reports it non-empty, so a
        // bean without certificates shows an empty list.
        certificates = new ArrayList<>();
        if (!ListUtils.isEmpty(engineerBean.getEngineerCertificateList())){
            certificates.addAll(engineerBean.getEngineerCertificateList());
        }
        adapter = new CerListAdapter(certificates);
        certificateRv.setAdapter(adapter);
        // Item taps are routed to openCertificate with the tapped bean.
        adapter.setItemListener(new ItemListener<CertificateBean>() {
            @Override
            public void onItemClick(CertificateBean bean) {
                openCertificate(bean);
            }
        });
    }

    /**
     * Passes the tapped bean under the key certificateBean to CerInfoActivity through
     * goToWithBundle.
     */
    private void openCertificate(CertificateBean bean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("certificateBean", bean);
        goToWithBundle(CerInfoActivity.class, bundle);
    }
}
