/*
 * Shows a list of option chips, each a text label styled as checked or unchecked from its bean's
 * isCheck flag. Tapping a chip flips that flag on the option object and redraws the whole list,
 * unless the adapter was built read-only. The constructor keeps the caller's list reference, so
 * toggles are seen by whoever owns the list. RecyclerView's two callbacks just forward to the
 * typed createHolder and bindHolder methods.
 */
package com.sellabex.consumer.module.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvavio.baselib.util.ColorUtils;
import com.telvavio.baselib.util.ViewUtils;
import com.sellabex.consumer.R;
import com.sellabex.consumer.bean.OptionsBean;

import java.util.List;

public class ServiceBetterAdapter
        extends RecyclerView.Adapter {

    private List<OptionsBean> items;
    /**
     * Fixed at construction. When true, taps are ignored and checked states stay as supplied.
     */
    private boolean readOnly;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Holders only come from createHolder, so this cast holds.
        bindHolder((BetterHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public ServiceBetterAdapter(List<OptionsBean> items, boolean readOnly) {
        this.items = items;
        this.readOnly = readOnly;
    }

    public BetterHolder createHolder(ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateView(parent, R.layout.item_service_better_layout);
        return new BetterHolder(view);
    }

    public void bindHolder(BetterHolder holder, int position) {
        final OptionsBean option = items.get(position);
        Context context = holder.text.getContext();
        String title = option.title;
        // Checked options get the filled background with white text. Unchecked ones get the
        // outlined background with the font_9 color.
        if (option.isCheck) {
            holder.text.setBackgroundResource(R.drawable.solid_main_180_bg);
            holder.text.setTextColor(ColorUtils.getColorValue(context, R.color.white));
        } else {
            holder.text.setTextColor(ColorUtils.getColorValue(context, R.color.font_9));
            holder.text.setBackgroundResource(R.drawable.line_corner_180_bg);
        }
        holder.text.setText(title);
        // A new listener is set on every bind, so a recycled view's old listener, bound to another
        // option, is replaced.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // options can only be toggled when the list is editable
                if (!readOnly) {
                    // Flips the flag on the shared bean itself, so the change outlives this view.
                    option.isCheck = !option.isCheck;
                    // Rebinds every visible row, which re-runs the styling above with the flipped
                    // flag.
                    notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class BetterHolder
            extends RecyclerView.ViewHolder {
        @BindView(R.id.text)
        TextView text;

        public BetterHolder(View view) {
            super(view);
            // Fills the annotated text field from the item view. This must happen before
            // bindHolder reads holder.text.
            ButterKnife.bind(this, view);
        }
    }
}
