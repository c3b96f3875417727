/*
 * Shows uninvoiced orders with checkboxes for batch invoicing and keeps the caller's selection
 * state in sync. The caller passes in a position-keyed checked map, a set of selected beans and an
 * optional select-all CheckBox, and this adapter mutates all three on each user tap. Orders
 * carrying a department ID may only be batched with orders of the same department. After such a
 * tap, each bean's isChecked flag is rewritten to mark which rows are still eligible, and the list
 * is redrawn so the row colors follow. A context implementing OnSelectCountListener receives the
 * new selection size after each user toggle. Tapping a row body opens the order detail screen.
 */
package com.sellabex.consumer.module.adapter.invoice;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvavio.baselib.util.SpUtils;
import com.sellabex.consumer.R;
import com.sellabex.consumer.activity.mine.fp.OrderUnInvoiceDetailActivity;
import com.sellabex.consumer.bean.fp.InvoiceBean;
import com.sellabex.consumer.util.PriceFormatter;
import com.sellabex.consumer.util.ViewInflater;

import java.util.List;
import java.util.Map;
import java.util.Set;

public class InvoiceSelectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<InvoiceBean> invoices;
    private Context context;
    /**
     * Caller-owned map from adapter position to checkbox state; a missing key means the row was
     * never toggled.
     */
    private Map<Integer, Boolean> checkedMap;
    /**
     * Caller-owned set of chosen beans; its size compared with the list size drives the select-all
     * box and the reported count.
     */
    private Set<InvoiceBean> selectedSet;
    /**
     * May be null; every use below checks for that first.
     */
    private CheckBox selectAllBox;
    private OnSelectCountListener countListener;

    public InvoiceSelectAdapter(Context context, List<InvoiceBean> invoices, Map<Integer, Boolean> checkedMap, Set<InvoiceBean> selectedSet, CheckBox selectAllBox) {
        this.context = context;
        this.checkedMap = checkedMap;
        this.selectedSet = selectedSet;
        this.selectAllBox = selectAllBox;
        this.invoices = invoices;
        if (this.context instanceof OnSelectCountListener) {
            this.countListener = (OnSelectCountListener) this.context;
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((InvoiceViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        // An empty list and a null list both report zero rows.
        return invoices == null ? 0 : invoices.size();
    }

    public InvoiceViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewInflater.inflate(R.layout.item_choose_order_fp, parent, false);
        return new InvoiceViewHolder(view);
    }

    public void bindItem(final InvoiceViewHolder holder, final int position) {
        // The tag carries the row position, so the checked-change listener can record the state
        // under the right map key.
        holder.checkBox.setTag(position);
        // Checking for null first avoids unboxing a missing entry. Re-adding checked beans on each
        // bind keeps the set consistent with the map as rows scroll back in.
        if (checkedMap.get(position) != null) {
            holder.checkBox.setChecked(checkedMap.get(position));
            if (checkedMap.get(position)) {
                selectedSet.add(invoices.get(position));
            }
        }
        final InvoiceBean invoice = invoices.get(position);
        if (invoice != null) {
            // A bean's isChecked flag here means "eligible". Rows with no department, or eligible
            // rows, get font_3, and the rest get font_9.
            if (TextUtils.isEmpty(invoice.getDepartmentId()) || invoice.isChecked()) {
                holder.serviceName.setTextColor(ContextCompat.getColor(context, R.color.font_3));
                holder.revenue.setTextColor(ContextCompat.getColor(context, R.color.font_3));
                holder.revenueTitle.setTextColor(ContextCompat.getColor(context, R.color.font_3));
                holder.contentView.setTextColor(ContextCompat.getColor(context, R.color.font_3));
                holder.contentTitle.setTextColor(ContextCompat.getColor(context, R.color.font_3));
                holder.dateView.setTextColor(ContextCompat.getColor(context, R.color.font_3));
                holder.dateTitle.setTextColor(ContextCompat.getColor(context, R.color.font_3));
            } else {
                holder.serviceName.setTextColor(ContextCompat.getColor(context, R.color.font_9));
                holder.revenue.setTextColor(ContextCompat.getColor(context, R.color.font_9));
                holder.revenueTitle.setTextColor(ContextCompat.getColor(context, R.color.font_9));
                holder.contentView.setTextColor(ContextCompat.getColor(context, R.color.font_9));
                holder.contentTitle.setTextColor(ContextCompat.getColor(context, R.color.font_9));
                holder.dateView.setTextColor(ContextCompat.getColor(context, R.color.font_9));
                holder.dateTitle.setTextColor(ContextCompat.getColor(context, R.color.font_9));
            }
        }
        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {

                // Only user presses are handled, so setChecked calls made during binding or when
                // undoing a tap do not change the selection.
                if (buttonView.isPressed()) {
                    // Rows with a department go through the same-department rule, while rows
                    // without one use the plain bookkeeping in the else branch.
                    if (invoice != null && !TextUtils.isEmpty(invoice.getDepartmentId())) {
                        if (invoice.isChecked()) {
                            // Eligible tap: record the new state under the tagged position, then
                            // add the bean to the set or remove it.
                            checkedMap.put((Integer) buttonView.getTag(), isChecked);
                            if (checkedMap != null && checkedMap.get(position)) {
                                selectedSet.add(invoices.get(position));
                            } else {
                                selectedSet.remove(invoices.get(position));
                            }

                            // Keeps select-all in step with the set. For example, with 5 orders a
                            // set of 4 unchecks it and a set of 5 checks it.
                            if (selectedSet.size() < invoices.size() && selectAllBox != null) {
                                selectAllBox.setChecked(false);
                            }

                            if (selectedSet.size() == invoices.size() && selectAllBox != null) {
                                selectAllBox.setChecked(true);
                            }
                            // Runs on both check and uncheck and makes every row sharing the
                            // tapped row's department eligible. For example, with departments D1,
                            // D2, D1 and a tap on the first row, the flags become true, false,
                            // true.
                            String departmentId = invoices.get(position).getDepartmentId();
                            for (int i = 0; i < invoices.size(); i++) {
                                if (departmentId.equals(invoices.get(i).getDepartmentId())) {
                                    invoices.get(i).setChecked(true);
                                } else {
                                    invoices.get(i).setChecked(false);
                                }
                            }

                            // Once nothing is selected, every row becomes eligible again, so a new
                            // batch can start from any department.
                            if (selectedSet.size() == 0) {
                                for (int i = 0; i < invoices.size(); i++) {
                                    invoices.get(i).setChecked(true);
                                }
                            }

                            if (countListener != null) {
                                countListener.onSelectCountChanged(selectedSet.size());
                            }
                            // A full refresh is needed because eligibility colors can change on
                            // rows other than the tapped one.
                            notifyDataSetChanged();
                        } else {
                            // An ineligible row is unticked again without touching the map or the
                            // set.
                            holder.checkBox.setChecked(false);
                            // The preference defaults to "visible" and is set to "gone" after the
                            // first showing, so the explanation dialog appears only once.
                            String isVisibleDialog = SpUtils.getStringWithDefault(context, "is_visible_invoice_corp_dialog", "visible");
                            if (!TextUtils.isEmpty(isVisibleDialog) && isVisibleDialog.equals("visible")) {
                                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                                builder.setTitle("只能选择实施单位相同的订单");
                                builder.setMessage("批量开发票只能选择相同的实施单位服务的订单, 我们会将您的开发票需求发送给实施单位。");
                                builder.setPositiveButton("我知道了", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                                builder.show();
                                SpUtils.putString(context, "is_visible_invoice_corp_dialog", "gone");
                            }
                        }
                    } else {
                        // Rows without a department skip the eligibility update and the full
                        // refresh. They only update the map, the set, select-all and the count.
                        checkedMap.put((Integer) buttonView.getTag(), isChecked);
                        if (checkedMap != null && checkedMap.get(position)) {
                            selectedSet.add(invoices.get(position));
                        } else {
                            selectedSet.remove(invoices.get(position));
                        }

                        if (selectedSet.size() < invoices.size() && selectAllBox != null) {
                            selectAllBox.setChecked(false);
                        }

                        if (selectedSet.size() == invoices.size() && selectAllBox != null) {
                            selectAllBox.setChecked(true);
                        }
                        if (countListener != null) {
                            countListener.onSelectCountChanged(selectedSet.size());
                        }
                    }
                }

            }
        });
        holder.serviceName.setText(invoice.getServiceName());
        // Revenue is parsed and formatted as a price. If parsing throws, for example on a null or
        // non-numeric string, the raw text is shown instead.
        try {
            holder.revenue.setText(PriceFormatter.formatPrice(Double.parseDouble(invoice.getRevenue())));
        } catch (Exception e) {
            holder.revenue.setText(invoice.getRevenue());
        }

        //服务内容
        if (TextUtils.isEmpty(invoice.getDepartmentId()) && TextUtils.isEmpty(invoice.getEnterpriseName())) {
            holder.contentTitle.setText("服务内容:");
            holder.contentView.setText(invoice.getRequirement().replace("\n", " "));
        } else {
            holder.contentTitle.setText("实施单位:");
            holder.contentView.setText(invoice.getEnterpriseName());
        }

        // Sign time is preferred over waiting time. The first 16 characters are kept, which turns
        // "yyyy-MM-dd HH:mm:ss" into "yyyy-MM-dd HH:mm". A shorter or null value throws, and the
        // raw value is shown.
        if (!TextUtils.isEmpty(invoice.getSignTime())) {
            try {
                holder.dateView.setText(invoice.getSignTime().substring(0, 16));
            } catch (Exception e) {
                holder.dateView.setText(invoice.getSignTime());
            }
        } else {
            try {
                holder.dateView.setText(invoice.getWaitingTime().substring(0, 16));
            } catch (Exception e) {
                holder.dateView.setText(invoice.getWaitingTime());
            }
        }
        // Opens the detail screen with the ticket ID, the "uninvoice" flag and the creation date.
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, OrderUnInvoiceDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("ticketId", invoice.getTicketId());
                bundle.putString("flg", "uninvoice");
                bundle.putString("time", invoice.getCreateDate());
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });

    }

    /**
     * Implemented by the hosting context to receive the selected-set size after each user toggle.
     */
    public interface OnSelectCountListener {
        void onSelectCountChanged(int count);
    }

    /**
     * Looks up each row's views once so binding does not repeat the findViewById calls.
     */
    class InvoiceViewHolder extends RecyclerView.ViewHolder {
        private TextView serviceName, revenue, revenueTitle, contentView, contentTitle, dateView, dateTitle;
        private LinearLayout layout;
        private CheckBox checkBox;

        public InvoiceViewHolder(View v) {
            super(v);
            serviceName = (TextView) v.findViewById(R.id.item_choose_order_fp_service_name);
            revenue = (TextView) v.findViewById(R.id.item_choose_order_fp_service_revene);
            revenueTitle = (TextView) v.findViewById(R.id.item_choose_order_fp_service_revene_t);
            contentView = (TextView) v.findViewById(R.id.item_choose_order_fp_service_content);
            contentTitle = (TextView) v.findViewById(R.id.item_choose_order_fp_service_content_t);
            dateView = (TextView) v.findViewById(R.id.item_choose_order_fp_service_date);
            dateTitle = (TextView) v.findViewById(R.id.item_choose_order_fp_service_date_t);
            layout = (LinearLayout) v.findViewById(R.id.item_choose_order_fp_ll_main);
            checkBox = (CheckBox) v.findViewById(R.id.item_choose_order_fo_cb);

        }
    }

}
