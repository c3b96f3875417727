/*
 * Lists map search results as tappable rows. Each row is inflated from the location layout, shows
 * one PoiItem's text and snippet, and hands the tapped PoiItem to the listener inherited from
 * BaseListAdapter.
 */
package com.sellabex.consumer.module.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.amap.api.services.core.PoiItem;
import com.telvavio.baselib.util.ViewUtils;
import com.telvavio.baselib.view.adapter.BaseListAdapter;
import com.telvavio.baselib.view.adapter.BaseViewHolder;
import com.sellabex.consumer.R;
import com.sellabex.consumer.view.rv.ButterKnifeHolder;

import java.util.List;

public class SelectMapLocationAdapter extends BaseListAdapter {


    public SelectMapLocationAdapter(List data) {
        super(data);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View contentView = ViewUtils.inflateView(parent, R.layout.item_map_location_layout);
        return new ViewHolder(contentView);
    }

    @Override
    public void bindItem(BaseViewHolder holder, final Object data, int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        // Data items must be PoiItem objects; any other type fails this cast with a
        // ClassCastException.
        final PoiItem poiItem = (PoiItem) data;
        // The name comes from the item's toString text, and the address line comes from its
        // snippet.
        viewHolder.locationNameTv.setText(poiItem.toString());
        viewHolder.locationAddrTv.setText(poiItem.getSnippet());

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The inherited listener may not be set, so without it a tap does nothing.
                if (listener != null) {
                    listener.onItemClick(poiItem);
                }
            }
        });

    }

    /**
     * Static, so the holder keeps no reference to the adapter.
     */
    static class ViewHolder extends ButterKnifeHolder {
        @BindView(R.id.select_iv)
        ImageView selectIv;
        @BindView(R.id.location_name_tv)
        TextView locationNameTv;
        @BindView(R.id.location_addr_tv)
        TextView locationAddrTv;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }


}
