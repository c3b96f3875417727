/*
 * Shows wallet entries as rows inflated from item_income_detail_layout. Each row copies five
 * fields of a PurseBean into the five TextViews held by ViewHolder, and the row background
 * alternates by position so that neighbouring rows differ.
 */
package com.sellabex.consumer.module.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.telvavio.baselib.util.ColorUtils;
import com.telvavio.baselib.util.ViewUtils;
import com.telvavio.baselib.view.adapter.BaseListAdapter;
import com.telvavio.baselib.view.adapter.BaseViewHolder;
import com.sellabex.consumer.R;
import com.sellabex.consumer.bean.MyWalletBean;
import com.sellabex.consumer.view.rv.ButterKnifeHolder;

import java.util.List;

public class WalletDetailAdapter extends BaseListAdapter<MyWalletBean.PurseBean, BaseViewHolder> {

    public WalletDetailAdapter(List<MyWalletBean.PurseBean> items) {
        super(items);
    }

    @Override
    public void bindItem(BaseViewHolder vh, MyWalletBean.PurseBean item, int position) {
        bindDetail((ViewHolder) vh, item, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }


    public ViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateView(parent, R.layout.item_income_detail_layout);
        return new ViewHolder(view);
    }

    /**
     * Fields go in column order: ticketNo, type, money, time and guaranteePoried fill detailTv1 to
     * detailTv5.
     */
    public void bindDetail(ViewHolder vh, MyWalletBean.PurseBean bean, int position) {
        vh.detailTv1.setText(bean.ticketNo);
        vh.detailTv2.setText(bean.type);
        vh.detailTv3.setText(bean.money);
        vh.detailTv4.setText(bean.time);
        vh.detailTv5.setText(bean.guaranteePoried);

        // Even positions take bg_color and odd ones white, so rows 0, 2 and 4 are shaded and rows
        // 1 and 3 are white. Both branches set a color, so a recycled row never keeps its previous
        // shade.
        if (position % 2 == 0) {
            vh.itemView.setBackgroundColor(ColorUtils.getColorValue(context, R.color.bg_color));
        } else {
            vh.itemView.setBackgroundColor(ColorUtils.getColorValue(context, R.color.white));
        }
    }

    static class ViewHolder extends ButterKnifeHolder {

        @BindView(R.id.detail_tv1)
        TextView detailTv1;
        @BindView(R.id.detail_tv2)
        TextView detailTv2;
        @BindView(R.id.detail_tv3)
        TextView detailTv3;
        @BindView(R.id.detail_tv4)
        TextView detailTv4;
        @BindView(R.id.detail_tv5)
        TextView detailTv5;

        ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
