/*
 * Shows an order's status records as a vertical timeline in a RecyclerView, one row per record.
 * bindItem sets the dashed connectors, and bindStatusRecord sets each row's text, icon, arrow and
 * click target. The list passed to the constructor is read directly on every bind. The order given
 * to setOrder is read for records whose isCondition is true and whose status is "完成实施". Taps on
 * some completed steps are passed to the OperationListener, which may be left null.
 */
package com.sellabex.consumer.module.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sellabex.consumer.R;
import com.sellabex.consumer.bean.orders.OrdersAllBean;
import com.sellabex.consumer.bean.orders.StatusRecordsListBean;
import com.sellabex.consumer.view.DashedLineView;

import java.util.List;

public class OrderInOperationAdapter extends RecyclerView.Adapter {

    /**
     * Backing list held by reference. Item count and positions come straight from it, so a change
     * shows on screen only after a notify call.
     */
    private List<StatusRecordsListBean> statusRecords;

    private OrdersAllBean order;

    /**
     * Receives taps on clickable steps. It may stay null, in which case those taps do nothing.
     */
    private OperationListener listener;

    public OrderInOperationAdapter(List<StatusRecordsListBean> statusRecords) {
        this.statusRecords = statusRecords;
    }

    /**
     * Must be set before a "完成实施" row with isCondition true is bound or tapped, since both paths
     * call getConfirmServiceOrderTime on it.
     */
    public void setOrder(OrdersAllBean order) {
        this.order = order;
    }

    public void setListener(OperationListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns this adapter's ViewHolder.
        ViewHolder viewHolder = (ViewHolder) holder;
        bindItem(viewHolder, position);
    }

    /**
     * viewType is ignored, since there is one row type. Passing false to inflate leaves attaching
     * the row to RecyclerView.
     */
    public ViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_in_operation_layout, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Draws the connectors so the timeline starts and ends cleanly. With three records, row 0
     * hides its top dash, row 1 shows everything, and row 2 hides its bottom dash and line. A
     * single record hides all three.
     */
    public void bindItem(ViewHolder holder, int position) {
        StatusRecordsListBean statusRecordsListBean = statusRecords.get(position);
        bindStatusRecord(holder, statusRecordsListBean);
        if (position == 0) {
            // INVISIBLE hides the dash but keeps the space it takes in the row.
            holder.itemDashTopView.setVisibility(View.INVISIBLE);
        } else {
            holder.itemDashTopView.setVisibility(View.VISIBLE);
        }

        if (statusRecords.size() == 1) {
            holder.lineView.setVisibility(View.GONE);
            holder.itemDashBottomView.setVisibility(View.INVISIBLE);
        } else {
            if (position == statusRecords.size() - 1) {
                holder.itemDashBottomView.setVisibility(View.INVISIBLE);
                holder.lineView.setVisibility(View.GONE);
            } else {
                holder.itemDashBottomView.setVisibility(View.VISIBLE);
                holder.lineView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Holders are reused, so every branch sets both arrowIv's visibility and the click listener,
     * or clears the listener. A row therefore never keeps a handler from the record it showed
     * before.
     */
    private void bindStatusRecord(ViewHolder holder, StatusRecordsListBean bean) {
        String statusName = bean.getStatusDesc();
        // A null or empty description falls back to "服务结束", and the comparisons and switch below
        // then see that fallback.
        if (TextUtils.isEmpty(statusName)) {
            statusName = "服务结束";
        }
        holder.itemStatusTv.setText(statusName);
        holder.itemTimeTv.setText(bean.getTime());
        if (bean.isCondition()) {
            // For "完成实施", the arrow shows only once the order has a confirm-service time. For
            // "系统恢复" it never shows, and every other status in this branch shows it.
            if ("完成实施".equals(statusName)) {
                holder.arrowIv.setVisibility(TextUtils.isEmpty(order.getConfirmServiceOrderTime()) ? View.INVISIBLE : View.VISIBLE);
            } else {
                holder.arrowIv.setVisibility("系统恢复".equals(statusName) ? View.INVISIBLE : View.VISIBLE);
            }
            holder.statusImg.setImageResource(R.drawable.icon_success_select);
            // The fallback above means statusName is never null here, so the string switch cannot
            // throw.
            switch (statusName) {
                case "工程师到场":
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (listener != null) {
                                listener.onArrive();
                            }
                        }
                    });
                    break;
                case "开始实施":
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (listener != null) {
                                listener.onStartWork();
                            }
                        }
                    });
                    break;
                case "完成实施":
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The time is checked when the row is tapped, not when it is bound, so
                            // a later setOrder is taken into account.
                            if (!TextUtils.isEmpty(order.getConfirmServiceOrderTime()) && listener != null) {
                                listener.onFinishWork();
                            }
                        }
                    });
                    break;
                default:
                    holder.itemView.setOnClickListener(null);
            }
        } else {
            // Records with isCondition false get the normal icon, no arrow and no click action.
            holder.statusImg.setImageResource(R.drawable.icon_success_normal);
            holder.arrowIv.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(null);
        }
    }

    @Override
    public int getItemCount() {
        return statusRecords.size();
    }

    /**
     * OrderInOperationAdapter$ViewHolder_ViewBinding fills these fields when the constructor calls
     * ButterKnife.bind.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.arrow_iv)
        ImageView arrowIv;
        @BindView(R.id.item_status_tv)
        TextView itemStatusTv;
        @BindView(R.id.item_time_tv)
        TextView itemTimeTv;
        @BindView(R.id.item_dash_top_view)
        DashedLineView itemDashTopView;
        @BindView(R.id.item_dash_bottom_view)
        DashedLineView itemDashBottomView;
        @BindView(R.id.line)
        View lineView;
        @BindView(R.id.status_img)
        ImageView statusImg;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Callbacks for taps on the "工程师到场", "开始实施" and "完成实施" steps. Each fires only when that
     * record's isCondition is true.
     */
    public interface OperationListener {

        void onArrive();

        void onStartWork();

        void onFinishWork();
    }
}
