/*
 * Lists payment options as radio-button rows and keeps exactly one position marked as selected.
 * bindPayItem chooses the row's logo from the option's kind, hides options whose status is not
 * "1", and checks the row whose position equals selectedIndex. On a tap it moves the selection
 * there, rebinds every row and passes the option to the listener inherited from BaseListAdapter.
 */
package com.sellabex.consumer.module.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import butterknife.BindView;

import com.telvavio.baselib.util.DrawableUtils;
import com.telvavio.baselib.util.ViewUtils;
import com.telvavio.baselib.view.adapter.BaseListAdapter;
import com.telvavio.baselib.view.adapter.BaseViewHolder;
import com.sellabex.consumer.R;
import com.sellabex.consumer.bean.PayShowBean;
import com.sellabex.consumer.view.rv.ButterKnifeHolder;

import java.util.List;

public class PayShowAdapter extends BaseListAdapter {

    /**
     * Holds a position in the data list, not an item. It starts at 0, so the first option is
     * checked before any tap, even if that option is hidden. Nothing here adjusts it when the list
     * changes.
     */
    private int selectedIndex = 0; // 选中那一项

    public PayShowAdapter(List data) {
        super(data);

    }

    @Override
    public void bindItem(BaseViewHolder holder, Object item, int position) {
        PSHolder psHolder = (PSHolder) holder;
        bindPayItem(psHolder, (PayShowBean) item, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    /**
     * viewType is ignored, and every row uses item_pay_show_layout.
     */
    public PSHolder createHolder(ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateView(parent, R.layout.item_pay_show_layout);
        return new PSHolder(view);
    }

    public void bindPayItem(PSHolder holder, PayShowBean item, final int position) {
        Context context = getHolderContext(holder);
        // The same check drawable goes on the right of every row. The left slot holds a logo only
        // when the option is one of the three known kinds.
        final Drawable checkDrawable = DrawableUtils.getDrawable(getHolderContext(holder), R.drawable.radio_button_big_bg);
        if (item.isAILIPAY()) {
            // 支付宝
            holder.payTv.setCompoundDrawables(DrawableUtils.getDrawable(context, R.mipmap.alipay), null, checkDrawable, null);
        } else if (item.isWECHATPAY()) {
            // 微信
            holder.payTv.setCompoundDrawables(DrawableUtils.getDrawable(context, R.mipmap.wechatlogo), null, checkDrawable, null);
        } else if (item.isInnerPAY()) {
            // 内部账户
            holder.payTv.setCompoundDrawables(DrawableUtils.getDrawable(context, R.mipmap.innerlogo), null, checkDrawable, null);
        } else {
            holder.payTv.setCompoundDrawables(null, null, checkDrawable, null);
        }

        // Only the exact string "1" shows the row; null or any other value hides it.
        if ("1".equals(item.status)) {
            holder.payTv.setVisibility(View.VISIBLE);
        } else {
            holder.payTv.setVisibility(View.GONE);
        }

        if (selectedIndex == position) {
            holder.payTv.setChecked(true);
        } else {
            holder.payTv.setChecked(false);
        }

        holder.payTv.setText(item.payText);
        holder.payTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The selection is stored before notifyDataSetChanged, so rebinding every row
                // unchecks the old one and checks this one. position is the one captured when this
                // row was bound.
                PayShowAdapter.this.selectedIndex = position;
                PayShowAdapter.this.notifyDataSetChanged();
                if (listener != null) {
                    listener.onItemClick(item);
                }
            }
        });

    }

    class PSHolder extends ButterKnifeHolder {
        @BindView(R.id.pay_tv)
        RadioButton payTv;

        public PSHolder(View itemView) {
            super(itemView);
        }
    }
}
