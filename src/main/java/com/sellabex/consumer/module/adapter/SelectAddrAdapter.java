/*
 * Shows a list of addresses with a submit footer, where the user picks one row or ticks several.
 * createItemViewHolder and createFooterViewHolder inflate the row and footer layouts.
 * bindNormalItem fills each row from an AddressBean and draws its select icon from
 * selectedPosition in single mode, or from the bean's checked flag in multi mode, then installs a
 * tap handler. A tap updates that state, redraws the whole list with notifyDataSetChanged and
 * passes the bean to the inherited footerListener; tapping the footer's submit view only notifies
 * that listener.
 */
package com.sellabex.consumer.module.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.telvavio.baselib.util.ViewUtils;
import com.telvavio.baselib.view.adapter.BaseViewHolder;
import com.telvavio.baselib.view.adapter.FooterAdapter;
import com.sellabex.consumer.R;
import com.sellabex.consumer.bean.needl.AddressBean;
import com.sellabex.consumer.view.rv.ButterKnifeHolder;

import java.util.List;

/**
 * @desc: 选择地址列表的Adapter
 */
public class SelectAddrAdapter extends FooterAdapter {
    /**
     * 是否单选
     */
    private boolean singleChoice;
    /**
     * -1 means no row is selected yet in single mode, since no bound position equals it.
     */
    private int selectedPosition = -1;


    public SelectAddrAdapter(List<AddressBean> data, boolean singleChoice) {
        super(data);
        this.singleChoice = singleChoice;
    }


    /**
     * Only stores the index; rows show the new icon after the list next rebinds, for example after
     * notifyDataSetChanged.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    public AddrHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View contentView = ViewUtils.inflateView(parent, R.layout.item_select_addr_layout);
        return new AddrHolder(contentView);
    }

    @Override
    public void bindNormalItem(BaseViewHolder holder, final Object data, final int position) {
        AddrHolder addrHolder = (AddrHolder) holder;
        final AddressBean bean = (AddressBean) data;
        addrHolder.regionTv.setText(bean.getLocation());
        if (bean.isDefault()) {
            addrHolder.defaultTv.setVisibility(View.VISIBLE);
        } else {
            addrHolder.defaultTv.setVisibility(View.GONE);
        }

        addrHolder.fullAddressTv.setText(bean.getFullAddress());
        if (singleChoice) {
            updatePositionIcon(addrHolder, position);
        } else {
            updateCheckIcon(addrHolder, bean);
        }

        // The listener captures this bind's position and bean; because every change rebinds all
        // rows, the captured values stay matched to what the row shows.
        addrHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (singleChoice) {
                    // Example: rows 0 to 2 with row 1 selected; tapping row 2 stores 2, and the
                    // full refresh turns row 1's icon to normal and row 2's to selected.
                    selectedPosition = position;
                } else {
                    // In multi mode the choice lives on the bean itself, so it survives scrolling
                    // and updateCheckIcon reads it back; selectedPosition stays untouched.
                    bean.setChecked(!bean.isChecked());
                }
                notifyDataSetChanged();
                // The listener comes from the base class and may be unset, so a tap still
                // refreshes the icons even when nobody is listening.
                if (footerListener != null) {
                    footerListener.onItemClick(bean);
                }
            }
        });
    }

    @Override
    public void bindFooter(BaseViewHolder holder, int position) {
        FooterHolder footerHolder = (FooterHolder) holder;
        footerHolder.submitTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (footerListener != null) {
                    footerListener.onFooterClick("");
                }
            }
        });
    }

    private void updateCheckIcon(AddrHolder holder, AddressBean addrBean) {
        if (addrBean.isChecked()) {
            holder.selectImg.setImageResource(R.drawable.icon_big_select);
        } else {
            holder.selectImg.setImageResource(R.drawable.icon_big_normal);
        }
    }

    private void updatePositionIcon(AddrHolder holder, int position) {
        if (selectedPosition == position) {
            holder.selectImg.setImageResource(R.drawable.icon_big_select);
        } else {
            holder.selectImg.setImageResource(R.drawable.icon_big_normal);
        }
    }

    @Override
    public BaseViewHolder createFooterViewHolder(ViewGroup parent, int viewType) {
        View contentView = ViewUtils.inflateView(parent, R.layout.foot_select_addr_layout);
        return new FooterHolder(contentView);
    }

    class FooterHolder extends ButterKnifeHolder {

        @BindView(R.id.submit_tv)
        TextView submitTv;

        FooterHolder(View itemView) {
            super(itemView);
        }
    }

    class AddrHolder extends ButterKnifeHolder {

        @BindView(R.id.location_img)
        ImageView locationImg;
        @BindView(R.id.region_tv)
        TextView regionTv;
        @BindView(R.id.full_address_tv)
        TextView fullAddressTv;
        @BindView(R.id.select_img)
        ImageView selectImg;
        @BindView(R.id.default_tv)
        TextView defaultTv;

        public AddrHolder(View itemView) {
            super(itemView);
        }
    }


}
