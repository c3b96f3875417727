/*
 * Fills order cards from OrdersAllBean items, with two arrangements of the same card chosen by
 * displayMode. BaseListAdapter calls bindItem, which casts the holder and item and hands them to
 * bindOrder. bindOrder sets the type icon, status badge, service mode, price, plan or order
 * details, sign-up line and click handler. The data list and the click listener belong to the base
 * class.
 */
package com.sellabex.consumer.module.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.telvavio.baselib.util.StringUtils;
import com.telvavio.baselib.util.ViewUtils;
import com.telvavio.baselib.view.adapter.BaseListAdapter;
import com.telvavio.baselib.view.adapter.BaseViewHolder;
import com.sellabex.consumer.R;
import com.sellabex.consumer.bean.orders.OrdersAllBean;
import com.sellabex.consumer.bean.orders.PlanBean;
import com.sellabex.consumer.util.DrawableUtils;
import com.sellabex.consumer.view.ArcCardLayout;
import com.sellabex.consumer.view.rv.ButterKnifeHolder;

import java.util.List;

public class OrderListAdapter extends BaseListAdapter {

    /**
     * A value of 0 shows service name and ticket number, plus the sign-up count only while the
     * order is in sign-up. Any other value shows category, type, engineer type, urgency and the
     * sign-up count. Rows already on screen keep their old look until they are rebound.
     */
    private int displayMode;

    public OrderListAdapter(List data) {
        super(data);
    }

    public void setDisplayMode(int displayMode) {
        this.displayMode = displayMode;
    }

    @Override
    public void bindItem(BaseViewHolder holder, Object item, int position) {
        OrderHolder orderHolder = (OrderHolder) holder;
        // Every item must be an OrdersAllBean, or this cast fails.
        OrdersAllBean order = (OrdersAllBean) item;
        bindOrder(orderHolder, order, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    /**
     * viewType is ignored, and every row uses order_common_layout.
     */
    public OrderHolder createHolder(ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateView(parent, R.layout.order_common_layout);
        return new OrderHolder(view);
    }

    public void bindOrder(OrderHolder holder, OrdersAllBean order, int position) {
        holder.topArcLl.setNeedCircle(false);

        int typeDrawableId = order.getServiceTypeDrawableId();
        // A negative drawable id means no type icon, so the whole type view is hidden. In the
        // non-zero mode this also hides the type text set further down.
        if (typeDrawableId < 0) {
            holder.serviceTypeTv.setVisibility(View.GONE);
        } else {
            holder.serviceTypeTv.setVisibility(View.VISIBLE);
            com.telvavio.baselib.util.DrawableUtils.setCompoundDrawable(holder.serviceTypeTv, typeDrawableId, 0);
        }
        holder.serviceStatusTv.setText(order.getShowStatus());
        holder.serviceWaysTv.setText(order.isRemote() ? "远程" : "现场");
        com.telvavio.baselib.util.DrawableUtils.setCompoundDrawable(holder.serviceWaysTv, order.isRemote() ? R.drawable.icon_remote : R.drawable.icon_not_remote, 0);
        String revenue = order.getRevenue();
        // An empty revenue string falls back to the total price just as a null one does.
        if (TextUtils.isEmpty(revenue)) { // 优先取得是收益，没有收益就显示合计价格
            revenue = order.getTotalprice();
        }
        holder.servicePriceTv.setText(revenue);
        // The address view is hidden on every card in both modes.
        holder.serviceAddressTv.setVisibility(View.GONE);

        PlanBean planBean = order.getSummaryBean(order.getPlan());
        String signUpNumber = order.getSignUpNumber();
        CharSequence signDesp = null;
        // Only the exact string "0" gives the no-sign-up text. Any other value, null included, is
        // joined as text into the red-highlighted sentence.
        if ("0".equals(signUpNumber)) {
            signDesp = "暂无人报名";
        } else {
            signDesp = Html.fromHtml("已有<font color='#FB3E47'>" + signUpNumber + "</font>人报名");
        }
        // When getSummaryBean returns a plan, the plan supplies content, region and time;
        // otherwise the order's own fields do. setVisibleIfNotEmpty receives the view and the
        // value, and its return value becomes the view's text.
        if (planBean != null) {
            // 设置计划里面的参数
            holder.serviceContentTv.setText(planBean.getRequirement());
            holder.serviceLocationTv.setText(StringUtils.setVisibleIfNotEmpty(holder.serviceLocationTv, planBean.getRegion()));
            holder.serviceTimeTv.setText(StringUtils.setVisibleIfNotEmpty(holder.serviceTimeTv, planBean.getServiceTime()));
        } else {
            // 设置原有里面的参数
            holder.serviceContentTv.setText(order.getServiceContent());
            holder.serviceLocationTv.setText(StringUtils.setVisibleIfNotEmpty(holder.serviceLocationTv, order.getServiceLocation()));
            holder.serviceTimeTv.setText(StringUtils.setVisibleIfNotEmpty(holder.serviceTimeTv, order.getServiceDate()));
        }

        if (displayMode == 0) {
            holder.serviceNameTv.setText(order.getServiceName());
            holder.serviceTypeTv.setText("");
            holder.serviceIdTv.setText("编号：" + order.getTicketNo());
            // serviceWhoTv, serviceIdTv, serviceIsUrgentTv and signNumTv get their visibility set
            // in both branches, because a recycled holder may last have been bound in the other
            // mode.
            holder.serviceWhoTv.setVisibility(View.GONE);
            holder.serviceIdTv.setVisibility(View.VISIBLE);
            holder.serviceIsUrgentTv.setVisibility(View.GONE);
            if (order.isInSign()) {
                holder.signNumTv.setText(signDesp);
                holder.signNumTv.setVisibility(View.VISIBLE);
            } else {
                holder.signNumTv.setVisibility(View.GONE);
            }
        } else {
            holder.serviceNameTv.setText(order.getServiceCategoroy());
            holder.serviceTypeTv.setText(order.getServiceType());
            holder.serviceIdTv.setVisibility(View.GONE);
            holder.serviceIsUrgentTv.setVisibility(View.GONE);
            holder.serviceWhoTv.setVisibility(View.VISIBLE);

            // In this mode the sign-up line shows for every order, not only those in sign-up.
            holder.signNumTv.setVisibility(View.VISIBLE);
            holder.signNumTv.setText(signDesp);
            holder.serviceIsUrgentTv.setVisibility(order.isEmergent() ? View.VISIBLE : View.GONE);
            holder.serviceWhoTv.setText(StringUtils.setVisibleIfNotEmpty(holder.serviceWhoTv, order.getAcceptEngineerTypeText()));
        }

        // Badge colours come from the order and are applied on every bind, so a recycled row never
        // keeps another order's colours.
        DrawableUtils.tintBackground(holder.serviceStatusTv, order.getStatusBgColor());
        holder.serviceStatusTv.setTextColor(order.getStatusTextColor());

        // A new listener is made on each bind and captures this row's order, so a recycled row
        // reports the order it now shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onItemClick(order);
                }
            }
        });
    }


    /**
     * OrderListAdapter$OrderHolder_ViewBinding assigns these fields, and its constructor takes
     * this holder and the item view.
     */
    class OrderHolder extends ButterKnifeHolder {
        @BindView(R.id.top_arc_ll)
        ArcCardLayout topArcLl;
        @BindView(R.id.service_type_tv)
        TextView serviceTypeTv;
        @BindView(R.id.service_who_tv)
        TextView serviceWhoTv;
        @BindView(R.id.service_is_urgent_tv)
        TextView serviceIsUrgentTv;
        @BindView(R.id.service_status_tv)
        TextView serviceStatusTv;
        @BindView(R.id.service_id_tv)
        TextView serviceIdTv;
        @BindView(R.id.service_name_tv)
        TextView serviceNameTv;
        @BindView(R.id.service_content_tv)
        TextView serviceContentTv;
        @BindView(R.id.service_address_tv)
        TextView serviceAddressTv;
        @BindView(R.id.service_time_tv)
        TextView serviceTimeTv;
        @BindView(R.id.service_location_tv)
        TextView serviceLocationTv;
        @BindView(R.id.service_price_tv)
        TextView servicePriceTv;
        @BindView(R.id.service_ways_tv)
        TextView serviceWaysTv;
        @BindView(R.id.update_time_tv)
        TextView updateTimeTv;
        @BindView(R.id.add_price_tv)
        TextView addPriceTv;
        @BindView(R.id.service_sign_num_tv)
        TextView signNumTv;
        @BindView(R.id.update_time_ll)
        ArcCardLayout updateTimeLl;

        public OrderHolder(View itemView) {
            super(itemView);
        }
    }
}
