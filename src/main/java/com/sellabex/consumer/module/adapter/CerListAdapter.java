/*
 * Lists certificates with their name, issuing authority and audit status, one CertificateBean per
 * row. bindItem casts the row's holder and item and delegates to bindHolder. bindHolder maps the
 * audit status code to a label, fills the three text views and makes the whole row report its bean
 * to the inherited listener on click.
 */
package com.sellabex.consumer.module.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.telvavio.baselib.util.ViewUtils;
import com.telvavio.baselib.view.adapter.BaseListAdapter;
import com.telvavio.baselib.view.adapter.BaseViewHolder;
import com.sellabex.consumer.R;
import com.sellabex.consumer.bean.orders.CertificateBean;
import com.sellabex.consumer.view.rv.ButterKnifeHolder;

import java.util.List;

public class CerListAdapter extends BaseListAdapter {

    @Override
    public void bindItem(BaseViewHolder holder, Object obj, int position) {
        CerHolder cerHolder = (CerHolder) holder;
        CertificateBean bean = (CertificateBean) obj;
        bindHolder(cerHolder, bean, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent,viewType);
    }

    public CerListAdapter(List list) {
        super(list);
    }

    public CerHolder createHolder(ViewGroup viewGroup, int viewType) {
        return new CerHolder(ViewUtils.inflateView(viewGroup, R.layout.item_cer_list_layout));
    }

    public void bindHolder(CerHolder cerHolder, final CertificateBean bean, int position) {
        String status = "";
        // Status code "0" shows as under review and "1" as reviewed; every other value, null
        // included, shows as review failed. Calling equals on the literal keeps a null auditStatus
        // from throwing.
        if ("0".equals(bean.auditStatus)) {
            status = "审核中";
        } else if ("1".equals(bean.auditStatus)) {
            status = "已审核";
        } else {
            status = "审核失败";
        }
        cerHolder.cerStatusTv.setText(status);
        cerHolder.cerNameTv.setText(bean.cfName);
        cerHolder.cerFactoryTv.setText(bean.certificationAuthority);
        // The click listener is replaced on each bind, so a recycled row always reports the bean
        // it now shows. With no listener set, the click does nothing.
        cerHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(bean);
                }
            }
        });
    }

    class CerHolder extends ButterKnifeHolder {
        @BindView(R.id.cer_factory_tv)
        TextView cerFactoryTv;
        @BindView(R.id.cer_name_tv)
        TextView cerNameTv;
        @BindView(R.id.cer_status_tv)
        TextView cerStatusTv;

        public CerHolder(View itemView) {
            super(itemView);
        }
    }
}
