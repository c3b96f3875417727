/*
 * Shows home-page newest entries as RecyclerView rows, each with a title, a description and a tap
 * action. onCreateViewHolder inflates item_home_newest into an HNHolder. bindItem, an override of
 * LoopAdapter, casts each data item to HomeInfoBean.HomeDataBean and fills the row through
 * bindHolder. Tapping a row passes the bean's link to LinkHandler.
 */
package com.sellabex.consumer.module.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.telvavio.baselib.util.ViewUtils;
import com.telvavio.baselib.view.adapter.BaseViewHolder;
import com.telvavio.baselib.view.adapter.LoopAdapter;
import com.sellabex.consumer.R;
import com.sellabex.consumer.bean.HomeInfoBean;
import com.sellabex.consumer.util.LinkHandler;
import com.sellabex.consumer.view.rv.ButterKnifeHolder;

import java.util.List;

public class HomeNewestAdapter extends LoopAdapter {


    public HomeNewestAdapter(List data) {
        super(data);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public HNHolder createHolder(ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateView(parent, R.layout.item_home_newest);
        return new HNHolder(view);
    }

    @Override
    public void bindItem(BaseViewHolder holder, Object t, int position) {
        // Both casts throw ClassCastException if the list holds any other bean type or the holder
        // is not an HNHolder.
        bindHolder((HNHolder) holder, (HomeInfoBean.HomeDataBean) t, position);
    }

    public void bindHolder(HNHolder holder, final HomeInfoBean.HomeDataBean bean, int position) {
        holder.titleTv.setText(bean.title);
        holder.descTv.setText(bean.desc);
        // A new listener is set on every bind, so a recycled row opens the link of the bean it now
        // shows, not the one it showed before.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LinkHandler.handleLink(v.getContext(), bean.link);
            }
        });
    }

    class HNHolder extends ButterKnifeHolder {

        @BindView(R.id.title_tv)
        TextView titleTv;
        @BindView(R.id.desc_tv)
        TextView descTv;
        @BindView(R.id.home_newest_ll)
        LinearLayout homeNewestLl;

        public HNHolder(View itemView) {
            super(itemView);
        }
    }
}
