/*
 * Lists orders still waiting for an invoice and lets the user start one. Each row shows the
 * service name, price, a customer label and a time from its InvoiceBean. Tapping the row opens
 * OrderUnInvoiceDetailActivity for the order, while tapping the tip view opens InvoiceActivity
 * with just that order selected. It fills the item_no_invoice layout that NoInvoiceAdapter uses,
 * but does not hide the tip and gives it a click action.
 */
package com.sellabex.consumer.module.adapter.invoice;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sellabex.consumer.R;
import com.sellabex.consumer.activity.mine.fp.InvoiceActivity;
import com.sellabex.consumer.activity.mine.fp.OrderUnInvoiceDetailActivity;
import com.sellabex.consumer.bean.fp.InvoiceBean;
import com.sellabex.consumer.util.PriceFormatter;
import com.sellabex.consumer.util.ViewInflater;

import java.io.Serializable;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class NoInvoiceOrderAdapter extends RecyclerView.Adapter {

    /**
     * May be null, and getItemCount then reports no rows, so bindItem never runs on it.
     */
    private List<InvoiceBean> invoices;
    private Context context;

    public NoInvoiceOrderAdapter(Context context, List<InvoiceBean> invoices) {
        this.invoices = invoices;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createOrderViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createOrderViewHolder is the only source of holders here.
        bindItem((NoInvoiceOrderViewHolder) holder, position);
    }

    public NoInvoiceOrderViewHolder createOrderViewHolder(ViewGroup parent, int viewType) {
        View view = ViewInflater.inflate(R.layout.item_no_invoice, null, false);
        return new NoInvoiceOrderViewHolder(view);
    }

    public void bindItem(NoInvoiceOrderViewHolder item, final int position) {
        final InvoiceBean invoiceBean = invoices.get(position);
        item.serviceNameView.setText(invoiceBean.getServiceName());
        try{
            // A null or unparsable revenue throws inside the try, and the raw string is shown
            // instead of a formatted price.
            item.priceView.setText(PriceFormatter.formatPrice(Double.parseDouble(invoiceBean.getRevenue())));
        }catch(Exception e){
            item.priceView.setText(invoiceBean.getRevenue());
        }
        // The appellation wins over the enterprise name. When both are empty, the text is cleared.
        if(!TextUtils.isEmpty(invoiceBean.getAppellation())){
            item.contentView.setText(invoiceBean.getAppellation());
        }else if(!TextUtils.isEmpty(invoiceBean.getEnterpriseName())){
            item.contentView.setText(invoiceBean.getEnterpriseName());
        }else{
            item.contentView.setText("");
        }

        // The sign time wins when non-empty, and the waiting time is used otherwise; each is
        // trimmed to 16 characters, so a 19-character value loses its last three.
        if(!TextUtils.isEmpty(invoiceBean.getSignTime())){
            try{
                item.timeView.setText(invoiceBean.getSignTime().substring(0, 16));
            }catch(Exception e){
                item.timeView.setText(invoiceBean.getSignTime());
            }
        }else{
            try{
                item.timeView.setText(invoiceBean.getWaitingTime().substring(0, 16));
            }catch(Exception e){
                item.timeView.setText(invoiceBean.getWaitingTime());
            }
        }
        item.mainLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(context, OrderUnInvoiceDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("ticketId", invoiceBean.getTicketId());
                // Unlike NoInvoiceAdapter, this launch adds a flg extra set to uninvoice alongside
                // the ticket id and time.
                bundle.putString("flg", "uninvoice");
                bundle.putString("time", invoiceBean.getCreateDate());
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });
        item.tipView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fresh set is built on each tap, so each launch carries exactly this one order.
                Set<InvoiceBean> set = new HashSet();
                Intent intent = new Intent(context, InvoiceActivity.class);
                Bundle bundle = new Bundle();
                // A non-empty department id picks the corp value for from; an empty or null one
                // picks the other value.
                if(!TextUtils.isEmpty(invoiceBean.getDepartmentId())){
                    bundle.putString("from", "corp");
                }else{
                    bundle.putString("from", "enginner");
                }

                set.add(invoiceBean);
                // HashSet implements Serializable, so this cast succeeds.
                bundle.putSerializable( "chosenOrders", (Serializable) set);
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        return invoices == null ? 0 : invoices.size();
    }

    /**
     * Caches the six child views of the row once per holder, including the tip that bindItem makes
     * clickable.
     */
    class NoInvoiceOrderViewHolder extends RecyclerView.ViewHolder {
        private TextView serviceNameView;
        private TextView priceView;
        private TextView contentView;
        private TextView timeView;
        private RelativeLayout mainLayout;
        private TextView tipView;


        public NoInvoiceOrderViewHolder(View itemView) {
            super(itemView);
            serviceNameView = (TextView) itemView.findViewById(R.id.item_no_invoice_service_name);
            priceView = (TextView) itemView.findViewById(R.id.item_no_invoice_tv_price);
            contentView = (TextView) itemView.findViewById(R.id.item_no_invoice_tv_service_content);
            timeView = (TextView) itemView.findViewById(R.id.item_no_invoice_tv_service_time);
            mainLayout = (RelativeLayout) itemView.findViewById(R.id.item_no_invoice_main_rl);
            tipView = (TextView) itemView.findViewById(R.id.item_no_invoice_tv);
        }
    }

}
