/*
 * Shows one row per EngineerReceiptBean with its service category, a RectangleProgressBar and a
 * good-rating text. bindItem casts the holder and item and passes them to bindHolder, which fills
 * all three views from the bean's fields. Rows have no click handling, and every view type gets
 * the same layout.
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
import com.sellabex.consumer.bean.EngineerReceiptBean;
import com.sellabex.consumer.view.RectangleProgressBar;
import com.sellabex.consumer.view.rv.ButterKnifeHolder;

import java.util.List;

public class EngineerReceiptAdapter extends BaseListAdapter {

    @Override
    public void bindItem(BaseViewHolder holder, Object obj, int position) {
        ReceiptHolder receiptHolder = (ReceiptHolder) holder;
        EngineerReceiptBean bean = (EngineerReceiptBean) obj;
        bindHolder(receiptHolder, bean, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent,viewType);
    }

    public EngineerReceiptAdapter(List list) {
        super(list);
    }

    public ReceiptHolder createHolder(ViewGroup viewGroup, int viewType) {
        return new ReceiptHolder(ViewUtils.inflateView(viewGroup, R.layout.item_engineer_receipt_layout));
    }

    public void bindHolder(ReceiptHolder receiptHolder, EngineerReceiptBean bean, int position) {
        receiptHolder.typeTv.setText(bean.serviceCategory);
        // The bean's rate and categoryTicketNum go to the bar unchanged; how they are drawn is
        // left to RectangleProgressBar.
        receiptHolder.numPbr.setProgress(bean.rate, bean.categoryTicketNum);
        // The rating is appended as-is after the 好评率 (good-rating rate) label, with no unit or
        // formatting added.
        receiptHolder.goodTv.setText("好评率" + bean.goodRate);
    }

    class ReceiptHolder extends ButterKnifeHolder {
        @BindView(R.id.type_tv)
        TextView typeTv;
        @BindView(R.id.num_pbr)
        RectangleProgressBar numPbr;
        @BindView(R.id.good_tv)
        TextView goodTv;

        public ReceiptHolder(View itemView) {
            super(itemView);
        }
    }
}
