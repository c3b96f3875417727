/*
 * Lists saved addresses in a RecyclerView, one item_manager_address row per AddressBean, through
 * BaseListAdapter's bindItem hook. bindAddress writes the region and full address, styles the
 * default toggle by whether the row is the default address, and wires the set-default, edit and
 * delete buttons to an optional AddressActionListener. The list given to the constructor must hold
 * AddressBean items, since bindItem casts each item to that type.
 */
package com.sellabex.consumer.module.adapter.needadpterl;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvavio.baselib.util.DrawableUtils;
import com.telvavio.baselib.util.ColorUtils;
import com.telvavio.baselib.util.ViewUtils;
import com.telvavio.baselib.view.adapter.BaseListAdapter;
import com.telvavio.baselib.view.adapter.BaseViewHolder;
import com.sellabex.consumer.R;
import com.sellabex.consumer.bean.needl.AddressBean;
import com.sellabex.consumer.view.rv.ButterKnifeHolder;

import java.util.List;

public class ManagerAddressAdapter extends BaseListAdapter {
    private AddressActionListener addressListener;
    /**
     * -1 matches no adapter position, so while it holds that value only AddressBean.isDefault
     * decides which row shows as default.
     */
    private int defaultPosition = -1;
    private int selectedPosition;

    public ManagerAddressAdapter(List itemList) {
        super(itemList);
    }

    public void setActionListener(AddressActionListener actionListener) {
        this.addressListener = actionListener;
    }


    public interface AddressActionListener {
        void onSetDefault(AddressBean addressBean);

        void onEdit(AddressBean addressBean);

        void onDelete(AddressBean addressBean);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type gets the same address row holder.
        return createHolder(parent, viewType);
    }

    @Override
    public void bindItem(BaseViewHolder holder, Object bean, int position) {
        // Throws ClassCastException if an item is not an AddressBean or the holder was not made by
        // createHolder.
        bindAddress((ManagerAddrHolder) holder, (AddressBean) bean, position);
    }

    public ManagerAddrHolder createHolder(ViewGroup recyclerView, int viewType) {
        return new ManagerAddrHolder(ViewUtils.inflateView(recyclerView, R.layout.item_manager_address));
    }

    public void bindAddress(ManagerAddrHolder holder, final AddressBean address, final int position) {
        holder.regionTv.setText(address.getLocation());
        holder.fullAddressTv.setText(address.getFullAddress());
        // A row counts as default when its position equals defaultPosition or its bean reports
        // isDefault. Both branches set enabled state, text, color and icon, so a recycled holder
        // never keeps the previous row's look.
        if (defaultPosition != position && !address.isDefault()) {
            holder.defaultTv.setTextColor(ColorUtils.getColorValue(getHolderContext(holder), R.color.font_6));
            holder.defaultTv.setText("设为默认");
            holder.defaultTv.setEnabled(true);
            DrawableUtils.setCompoundDrawable(holder.defaultTv, R.drawable.icon_select_normal, 0);
        } else {
            // Disabled, so tapping the current default does not fire its click listener.
            holder.defaultTv.setEnabled(false);
            holder.defaultTv.setText("默认地址");
            holder.defaultTv.setTextColor(ColorUtils.getColorValue(getHolderContext(holder), R.color.font_9));
            DrawableUtils.setCompoundDrawable(holder.defaultTv, R.drawable.icon_select, 0);
        }
        //设置默认
        holder.defaultTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (addressListener != null) {
                    addressListener.onSetDefault(address);
                    selectedPosition = position;
                }
            }
        });
        //编辑地址
        holder.itemEditAddrTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (addressListener != null) {
                    addressListener.onEdit(address);
                }
            }
        });
        //删除地址
        holder.itemDelAddrTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (addressListener != null) {
                    addressListener.onDelete(address);
                }
            }
        });
    }

    static class ManagerAddrHolder extends ButterKnifeHolder {
        @BindView(R.id.region_tv)
        TextView regionTv;
        @BindView(R.id.default_tv)
        TextView defaultTv;
        @BindView(R.id.item_edit_addr_tv)
        TextView itemEditAddrTv;
        @BindView(R.id.full_address_tv)
        TextView fullAddressTv;
        @BindView(R.id.item_del_addr_tv)
        TextView itemDelAddrTv;

        public ManagerAddrHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
