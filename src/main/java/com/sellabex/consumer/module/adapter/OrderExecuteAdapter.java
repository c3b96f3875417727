/*
 * Draws the steps of an order's execution as a vertical timeline, one row per OrderExecuteBean.
 * Each row has the step name, an optional description, dashed connectors and a tip link.
 * bindHolder runs for each row: bindStatus fills the texts, bindDividers hides the connectors at
 * the ends, bindTips shows a link for two known status values, and the row click opens the
 * matching screen. Rows whose status is 中标签约 or 服务执行 read the OrdersAllBean given to
 * setOrderDetail, both while binding and on click. So setOrderDetail must be called before those
 * rows are bound.
 */
package com.sellabex.consumer.module.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvavio.baselib.util.ColorUtils;
import com.telvavio.baselib.util.DrawableUtils;
import com.telvavio.baselib.util.LogUtils;
import com.sellabex.consumer.R;
import com.sellabex.consumer.bean.OrderExecuteBean;
import com.sellabex.consumer.bean.orders.OrdersAllBean;
import com.sellabex.consumer.module.order.OrderInOperationActivity;
import com.sellabex.consumer.module.web.StaticWebActivity;
import com.sellabex.consumer.view.DashedLineView;

import java.util.List;

public class OrderExecuteAdapter extends RecyclerView.Adapter<OrderExecuteAdapter.OrderExecuteHolder> {
    private List<OrderExecuteBean> items;
    /**
     * Stays null until setOrderDetail is called. isOperationOrder and hasProtocol dereference it
     * directly and throw NullPointerException while it is null.
     */
    private OrdersAllBean orderDetail;

    public OrderExecuteAdapter(List<OrderExecuteBean> items) {
        this.items = items;
    }

    /**
     * Only stores the reference, so rows already on screen keep their tips until they are bound
     * again.
     */
    public void setOrderDetail(OrdersAllBean orderDetail) {
        this.orderDetail = orderDetail;
    }

    @Override
    public OrderExecuteHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(OrderExecuteHolder holder, int position) {
       bindHolder(holder,position);
    }

    public OrderExecuteHolder createHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_order_execute_layout, parent, false);
        return new OrderExecuteHolder(itemView);
    }

    public void bindHolder(OrderExecuteHolder holder, int position) {
        // Each step below sets every view it touches in all of its branches, so a recycled holder
        // shows nothing left over from its previous row.
        final OrderExecuteBean bean = items.get(position);
        LogUtils.error("===onBindViewHolder=======>");

        bindStatus(holder, bean);

        bindDividers(holder, position);

        final String status = bean.status;
        final Context context = holder.itemView.getContext();

        bindTips(context,holder, status);

        // The listener is replaced on every bind. hasProtocol and isOperationOrder are checked at
        // click time, so they reflect the current orderDetail rather than the one in place at bind
        // time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("中标签约".equals(status)) {
                    //查看协议
                    if (hasProtocol()) {
                        Intent intent = new Intent(context, StaticWebActivity.class);
                        intent.putExtra("WEBVIEW_TAG", "service_protocal");
                        intent.putExtra("ticketId", orderDetail.getTicketId());
                        context.startActivity(intent);
                    }
                } else if ("服务执行".equals(bean.status) && !isOperationOrder()) {
                    //查看执行过程
                    Intent intent = new Intent(context, OrderInOperationActivity.class);
                    intent.putExtra("detailBean", orderDetail);
                    context.startActivity(intent);
                }
            }
        });
    }

    /**
     * 绑定 tips
     */
    private void bindTips(Context context,OrderExecuteHolder holder, String status) {
        Drawable rightIc = DrawableUtils.getDrawable(context, R.drawable.icon_to_right_arrow);
        // A switch on a null String throws NullPointerException, so every bean must have a
        // non-null status. Any value not listed here hides the tip.
        switch (status) {
            case "中标签约":
                if (hasProtocol()) {
                    holder.tipsTv.setVisibility(View.VISIBLE);
                    holder.tipsTv.setText("查看协议");
                    Drawable iconV = DrawableUtils.getDrawable(context, R.drawable.img_look_protocol);
                    holder.tipsTv.setCompoundDrawables(iconV, null, rightIc, null);

                    ColorUtils.setTextColorRes(holder.tipsTv, R.color.green);
                } else {
                    holder.tipsTv.setVisibility(View.GONE);
                }
                break;
            case "服务执行":
                if (isOperationOrder()) {  //运营维护订单 隐藏服务执行状态栏 进去也不显示执行详情
                    holder.tipsTv.setVisibility(View.GONE);
                } else {
                    holder.tipsTv.setVisibility(View.VISIBLE);
                    holder.tipsTv.setText("查看执行过程");
                    Drawable iconV = DrawableUtils.getDrawable(context, R.drawable.icon_look_execute);
                    holder.tipsTv.setCompoundDrawables(iconV, null, rightIc, null);

                    ColorUtils.setTextColorRes(holder.tipsTv, R.color.color_yellow);
                }
                break;
            default:
                holder.tipsTv.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 绑定分割线
     */
    private void bindDividers(OrderExecuteHolder holder, int position) {
        // INVISIBLE keeps the connector's space, so the step text lines up across rows. With three
        // items, row 0 hides its top connector, row 1 shows both connectors, and row 2 hides its
        // bottom connector and the line.
        if (position == 0) {
            holder.itemDashTopView.setVisibility(View.INVISIBLE);
        } else {
            holder.itemDashTopView.setVisibility(View.VISIBLE);
        }

        // A single item is at position 0, which is also the last position, so it gets the same
        // hidden bottom connector and line as the last-row branch. Together with the check above,
        // both of its connectors are hidden.
        if (items.size() == 1) {
            holder.itemDashBottomView.setVisibility(View.INVISIBLE);
            holder.lineView.setVisibility(View.GONE);
        } else if (position == items.size() - 1) {
            holder.itemDashBottomView.setVisibility(View.INVISIBLE);
            holder.lineView.setVisibility(View.GONE);
        } else {
            holder.itemDashBottomView.setVisibility(View.VISIBLE);
            holder.lineView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 运营维护订单不可点击查看执行过程
     */
    private boolean isOperationOrder() {
        return orderDetail.isOperationOrder();
    }

    /**
     * 是否包含协议
     */
    private boolean hasProtocol() {
        return orderDetail.hasProtocol();
    }

    /**
     * 绑定状态
     */
    private void bindStatus(OrderExecuteHolder holder, OrderExecuteBean bean) {
        holder.itemProgressNameTv.setText(bean.status);
        // TextUtils.isEmpty treats null and "" alike, so a step without a description collapses
        // the time view entirely. Otherwise the view is made visible again, which matters for
        // recycled holders.
        if (TextUtils.isEmpty(bean.statusDesc)) {
            holder.itemTimeTv.setVisibility(View.GONE);
        } else {
            holder.itemTimeTv.setText(bean.statusDesc);
            holder.itemTimeTv.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static
    class OrderExecuteHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_progress_name_tv)
        TextView itemProgressNameTv;
        @BindView(R.id.item_time_tv)
        TextView itemTimeTv;
        @BindView(R.id.tips_tv)
        TextView tipsTv;
        @BindView(R.id.item_dash_top_view)
        DashedLineView itemDashTopView;
        @BindView(R.id.item_dash_bottom_view)
        DashedLineView itemDashBottomView;
        @BindView(R.id.line)
        View lineView;

        public OrderExecuteHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
