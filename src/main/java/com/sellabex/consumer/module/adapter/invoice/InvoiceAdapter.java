/*
 * Shows invoice records in a RecyclerView, one item_invoice row per InvoiceBean.
 * onCreateViewHolder and onBindViewHolder forward to public helpers that inflate the row and copy
 * the amount, workers, creation time and status text into it. The status colour is muted for
 * finished or withdrawn records and is the accent colour otherwise. Tapping a row opens
 * InvoiceDetailActivity for that invoice.
 */
package com.sellabex.consumer.module.adapter.invoice;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sellabex.consumer.R;
import com.sellabex.consumer.activity.mine.fp.InvoiceDetailActivity;
import com.sellabex.consumer.bean.fp.InvoiceBean;
import com.sellabex.consumer.util.PriceFormatter;
import com.sellabex.consumer.util.ViewInflater;

import java.util.List;

public class InvoiceAdapter extends RecyclerView.Adapter {

    /**
     * Read on every bind and count, and may be null, which shows as an empty list.
     */
    private List<InvoiceBean> invoices;

    private Context context;


    public InvoiceAdapter(Context context, List<InvoiceBean> invoices) {
        this.invoices = invoices;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createInvoiceViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
         // The cast holds because onCreateViewHolder only ever creates InvoiceViewHolder
         // instances.
         bindInvoice((InvoiceViewHolder) holder, position);
    }

    public InvoiceViewHolder createInvoiceViewHolder(ViewGroup parent, int viewType) {
        View view = ViewInflater.inflate(R.layout.item_invoice, null, false);
        return new InvoiceViewHolder(view);

    }

    /**
     * The position is fixed when the row is bound. The click handler uses the bean bound to the
     * row at that time.
     */
    public void bindInvoice(InvoiceViewHolder invoiceViewHolder, final int position) {
        final InvoiceBean item = invoices.get(position);
        try{
            // The amount string is parsed as a double and formatted; a null or non-numeric value
            // throws, and the catch shows the raw string instead.
            invoiceViewHolder.revenueView.setText(PriceFormatter.formatPrice(Double.parseDouble(item.getInvoiceAmount())));
        }catch(Exception e){
            invoiceViewHolder.revenueView.setText(item.getInvoiceAmount());
        }
        invoiceViewHolder.workerView.setText(item.getWorkers());
        try{
            // Keeps the first 16 characters, so a 19-character timestamp drops its last three;
            // null or shorter values fall back to the raw text.
            invoiceViewHolder.timeView.setText(item.getCreateDate().substring(0, 16));
        }catch(Exception e){
            invoiceViewHolder.timeView.setText(item.getCreateDate());
        }
        invoiceViewHolder.statusView.setText(item.getInvoiceStatusText());
        // Grey is chosen when the status code is one of two closing codes, when the re-invoice
        // status is the finished code, or when the status text matches one of two fixed labels;
        // the text checks run only when the code checks fail.
        if((!TextUtils.isEmpty(item.getInvoiceStatus()) && (item.getInvoiceStatus().equals("invoFinish") || item.getInvoiceStatus().equals("invoRevoke"))) ||
                (!TextUtils.isEmpty(item.getReInvoiceStatus())  && item.getReInvoiceStatus().equals("invoFinish"))  || 
                item.getInvoiceStatusText().equals("已完结") || item.getInvoiceStatusText().equals("已撤回申请")
                ){
            invoiceViewHolder.statusView.setTextColor(ContextCompat.getColor(context, R.color.font_9));
        }else{
            invoiceViewHolder.statusView.setTextColor(ContextCompat.getColor(context, R.color.main_color));
        }


        invoiceViewHolder.mainLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(context, InvoiceDetailActivity.class);
                Bundle bundle = new Bundle();
                // Uses the bean captured at bind time, which is the one the row shows.
                bundle.putString("invoiceId", item.getInvoiceId());
                // The detail screen receives a fixed origin marker alongside the invoice id.
                bundle.putString("fromWhere", "list");
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so no bind runs against it.
        return invoices == null?0: invoices.size();
    }

    /**
     * Caches the row's child views once, so binding does not search the layout again.
     */
    class InvoiceViewHolder extends RecyclerView.ViewHolder {
        private TextView revenueView;
        private TextView timeView;
        private TextView statusView;
        private TextView workerView;
        private RelativeLayout mainLayout;

        public InvoiceViewHolder(View itemView) {
            super(itemView);
            revenueView = (TextView) itemView.findViewById(R.id.item_invoice_tv_revene);
            statusView = (TextView) itemView.findViewById(R.id.item_invoice_tv_status);
            workerView = (TextView) itemView.findViewById(R.id.item_invoice_tv_worker);
            timeView = (TextView) itemView.findViewById(R.id.item_invoice_tv_time);
            mainLayout = (RelativeLayout) itemView.findViewById(R.id.item_invoice_rl_main);



        }
    }



}
