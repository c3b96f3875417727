/*
 * Shows a company's certificates by name, optionally with a count beside each. The display mode
 * passed to the constructor stays fixed for the adapter's life, and bindHolder uses it to decide
 * whether the count view is visible. bindItem only casts the holder and the CertificateBean before
 * delegating. Rows have no click handling.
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

public class CompanyCerAdapter extends BaseListAdapter {
    /**
     * A value of 0 hides the count; any other value shows it.
     */
    private int displayMode;
    public CompanyCerAdapter(List<CertificateBean> list, int displayMode) {
        super(list);
        this.displayMode = displayMode;
    }

    @Override
    public void bindItem(BaseViewHolder holder, Object obj, int position) {
        CompanyCerHolder companyCerHolder = (CompanyCerHolder) holder;
        CertificateBean bean = (CertificateBean) obj;
        bindHolder(companyCerHolder, bean, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }


    public CompanyCerHolder createHolder(ViewGroup viewGroup, int viewType) {
        return new CompanyCerHolder(ViewUtils.inflateView(viewGroup, R.layout.item_company_cer_list));
    }

    public void bindHolder(CompanyCerHolder companyCerHolder, final CertificateBean bean, int position) {
        // The count text is still filled below when it is hidden, so this switch is the only thing
        // that differs between modes.
        switch (displayMode){
            case 0:
                //不显示数量
                companyCerHolder.cerNumTv.setVisibility(View.GONE);
                break;
            default:
                //显示数量
                companyCerHolder.cerNumTv.setVisibility(View.VISIBLE);
                break;
        }
        // The count gets the 个 counter suffix; for example, num 3 shows as 3个.
        companyCerHolder.cerNumTv.setText(bean.num + "个");
        companyCerHolder.cerNameTv.setText(bean.cfName);
    }

    class CompanyCerHolder extends ButterKnifeHolder {
        @BindView(R.id.cer_name_tv)
        TextView cerNameTv;
        @BindView(R.id.cer_num_tv)
        TextView cerNumTv;

        public CompanyCerHolder(View itemView) {
            super(itemView);
        }
    }
}
