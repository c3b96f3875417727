/*
 * Lists orders that have not been invoiced yet, one item_no_invoice row per InvoiceBean. Each bind
 * hides the row's tip view and fills the service name, price, a customer label and a time. It also
 * sets a click that opens OrderUnInvoiceDetailActivity with the order's ticket id and creation
 * date. NoInvoiceOrderAdapter fills the same layout but keeps the tip and gives it an action.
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
import com.sellabex.consumer.activity.mine.fp.OrderUnInvoiceDetailActivity;
import com.sellabex.consumer.bean.fp.InvoiceBean;
import com.sellabex.consumer.util.PriceFormatter;
import com.sellabex.consumer.util.ViewInflater;

import java.util.List;

public class NoInvoiceAdapter extends RecyclerView.Adapter {

    /**
     * May be null, and getItemCount then reports zero rows.
     */
    private List<InvoiceBean> invoices;
    private Context context;

    public NoInvoiceAdapter(Context context, List<InvoiceBean> invoices) {
        this.invoices = invoices;
        this.context = context;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createNoInvoiceViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because this adapter only creates NoInvoiceViewHolder rows.
        bindNoInvoice((NoInvoiceViewHolder) holder, position);
    }

    public NoInvoiceViewHolder createNoInvoiceViewHolder(ViewGroup parent, int viewType) {
        View view = ViewInflater.inflate(R.layout.item_no_invoice, null, false);
        return new NoInvoiceViewHolder(view);
    }

    public void bindNoInvoice(NoInvoiceViewHolder noInvoiceViewHolder, final int position) {
        final InvoiceBean item = invoices.get(position);
        // Hidden on every bind, so this list never shows the tip that the same layout carries.
        noInvoiceViewHolder.tipView.setVisibility(View.GONE);
        noInvoiceViewHolder.serviceNameView.setText(item.getServiceName());
        try{
            // Revenue is parsed and formatted as a price; a null or non-numeric value lands in the
            // catch and is shown as-is.
            noInvoiceViewHolder.priceView.setText(PriceFormatter.formatPrice(Double.parseDouble(item.getRevenue())));
        }catch(Exception e){
            noInvoiceViewHolder.priceView.setText(item.getRevenue());
        }
        // The appellation takes precedence over the enterprise name. When both are empty, the text
        // is cleared.
        if(!TextUtils.isEmpty(item.getAppellation())){
            noInvoiceViewHolder.contentView.setText(item.getAppellation());
        }else if(!TextUtils.isEmpty(item.getEnterpriseName())){
            noInvoiceViewHolder.contentView.setText(item.getEnterpriseName());
        }else{
            noInvoiceViewHolder.contentView.setText("");
        }

        // The sign time is used when present, and the waiting time otherwise; either is cut to its
        // first 16 characters, falling back to the full value when it is shorter or null.
        if(!TextUtils.isEmpty(item.getSignTime())){
            try{
                noInvoiceViewHolder.timeView.setText(item.getSignTime().substring(0, 16));
            }catch(Exception e){
                noInvoiceViewHolder.timeView.setText(item.getSignTime());
            }
        }else{
            try{
                noInvoiceViewHolder.timeView.setText(item.getWaitingTime().substring(0, 16));
            }catch(Exception e){
                noInvoiceViewHolder.timeView.setText(item.getWaitingTime());
            }
        }
        noInvoiceViewHolder.mainLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(context, OrderUnInvoiceDetailActivity.class);
                Bundle bundle = new Bundle();
                // The ticket id, not an invoice id, identifies the order on the detail screen, and
                // the creation date goes along as the time extra.
                bundle.putString("ticketId", item.getTicketId());
                bundle.putString("time", item.getCreateDate());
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
     * Holds the row's views, looked up once; tipView is kept only so binding can hide it.
     */
    class NoInvoiceViewHolder extends RecyclerView.ViewHolder {
        private TextView serviceNameView;
        private TextView priceView;
        private TextView contentView;
        private TextView timeView;
        private RelativeLayout mainLayout;
        private TextView tipView;


        public NoInvoiceViewHolder(View itemView) {
            super(itemView);
            tipView = (TextView) itemView.findViewById(R.id.item_no_invoice_tv);
            serviceNameView = (TextView) itemView.findViewById(R.id.item_no_invoice_service_name);
            priceView = (TextView) itemView.findViewById(R.id.item_no_invoice_tv_price);
            contentView = (TextView) itemView.findViewById(R.id.item_no_invoice_tv_service_content);
            timeView = (TextView) itemView.findViewById(R.id.item_no_invoice_tv_service_time);
            mainLayout = (RelativeLayout) itemView.findViewById(R.id.item_no_invoice_main_rl);


        }


    }

}
