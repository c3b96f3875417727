/*
 * Shows provinces as a single-choice list with one row highlighted at a time. bindItem gives the
 * row whose position equals selectedIndex a white background and a visible marker, and gives every
 * other row the background color and an invisible marker. A tap stores that row's position,
 * redraws every row and passes the ProvinceBean to the inherited listener, if one is set.
 */
package com.sellabex.consumer.module.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.telvavio.baselib.util.ColorUtils;
import com.telvavio.baselib.util.ViewUtils;
import com.telvavio.baselib.view.adapter.BaseListAdapter;
import com.telvavio.baselib.view.adapter.BaseViewHolder;
import com.sellabex.consumer.R;
import com.sellabex.consumer.bean.province.ProvinceBean;
import com.sellabex.consumer.view.rv.ButterKnifeHolder;

import java.util.List;

/**
 * @desc: 选择省份
 */
public class SelectProvinceAdapter extends BaseListAdapter {

    /**
     * 默认选择第一个
     */
    private int selectedIndex = 0;


    public SelectProvinceAdapter(List data) {
        super(data);
    }

    @Override
    public AllHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View contentView = ViewUtils.inflateView(parent, R.layout.item_all_skill_layout);
        return new AllHolder(contentView);
    }

    @Override
    public void bindItem(BaseViewHolder holder, final Object data, final int position) {
        AllHolder allHolder = (AllHolder) holder;
        final ProvinceBean provinceBean = (ProvinceBean) data;
        allHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: with row 0 highlighted, tapping row 4 stores 4, and the full refresh
                // repaints row 0 as unselected and row 4 as selected.
                selectedIndex = position;
                notifyDataSetChanged();
                if (listener != null) {
                    listener.onItemClick(provinceBean);
                }
            }
        });

        if (selectedIndex == position) {
            allHolder.selectView.setVisibility(View.VISIBLE);
            allHolder.itemView.setBackgroundColor(ColorUtils.getColorValue(context, R.color.white));
        } else {
            allHolder.itemView.setBackgroundColor(ColorUtils.getColorValue(context, R.color.bg_color));
            // INVISIBLE rather than GONE keeps the marker's space, so the row's layout does not
            // shift when the selection moves.
            allHolder.selectView.setVisibility(View.INVISIBLE);
        }
        allHolder.skillNameTv.setText(provinceBean.name);
    }

    class AllHolder extends ButterKnifeHolder {
        @BindView(R.id.select_view)
        View selectView;
        @BindView(R.id.skill_name_tv)
        TextView skillNameTv;

        public AllHolder(View itemView) {
            super(itemView);
        }
    }
}
