/*
 * Shows a list of cities as plain text rows in one of two modes, set at construction. In multi
 * mode each row toggles its bean's isSelect flag and shows or hides a check icon, and the first
 * row is kept exclusive of the others. In any other mode a single row, tracked by selectedIndex,
 * is drawn in the main color. Every click changes state, rebinds the whole list through
 * notifyDataSetChanged and then passes the clicked bean to the listener inherited from
 * BaseListAdapter.
 */
package com.sellabex.consumer.module.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import com.telvavio.baselib.util.DrawableUtils;
import com.telvavio.baselib.view.adapter.BaseListAdapter;
import com.telvavio.baselib.view.adapter.BaseViewHolder;
import com.sellabex.consumer.R;
import com.sellabex.consumer.bean.province.CityBean;
import com.sellabex.consumer.view.SelectProvinceAndCityListView;
import com.sellabex.consumer.view.rv.ButterKnifeHolder;

import java.util.List;

public class CityAdapter extends BaseListAdapter<CityBean, BaseViewHolder> {
    private int mode;
    private boolean userSelected;
    /**
     * Set on each multi-mode click: true when the clicked row was position 0, false for any other
     * row.
     */
    private boolean firstItemSelected;
    /**
     * Position highlighted outside multi mode; -1 matches no row, so nothing is highlighted until
     * a click or setSelectedIndex.
     */
    private int selectedIndex = -1;

    public CityAdapter(List<CityBean> items, int mode) {
        super(items);
        this.mode = mode;
    }

    /**
     * 设置选中的位置
     */
    public void setSelectedIndex(int selectedIndex) {
        // Only stores the index; the caller must refresh the list before the color change shows.
        this.selectedIndex = selectedIndex;
    }

    @Override
    public void bindItem(BaseViewHolder vh, CityBean item, int position) {
        bindCity((CityViewHolder) vh, item, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }


    /**
     * Builds each row in code rather than from a layout: a full-width TextView whose height is the
     * margin_45 dimension in pixels, truncated to int.
     */
    public CityViewHolder createHolder(ViewGroup parent, int viewType) {
        TextView tv = new TextView(parent.getContext());
        int tvHeight = (int) getViewContext(parent)
                .getResources().getDimension(R.dimen.margin_45);
        AbsListView.LayoutParams lp = new AbsListView.LayoutParams(
                AbsListView.LayoutParams.MATCH_PARENT, tvHeight);

        tv.setGravity(Gravity.CENTER_VERTICAL);
        tv.setTextSize(14);
        tv.setLayoutParams(lp);
        return new CityViewHolder(tv);
    }

    public void bindCity(CityViewHolder vh, final CityBean city, final int position) {
        TextView tv = (TextView) vh.itemView;

        // Multi mode treats row 0 and the other rows as mutually exclusive. After a click on row
        // 0, every other row clears its bean's isSelect as it is bound; after a click on any other
        // row, row 0 clears its flag. For example, with row 2 checked, tapping row 0 sets
        // firstItemSelected and checks row 0, and the rebind then unchecks row 2.
        if (mode == SelectProvinceAndCityListView.MODE_MULTI) {
            if (firstItemSelected) {
                if (position != 0) {
                    city.isSelect = false;
                }
            } else {
                if (position == 0) {
                    city.isSelect = false;
                }
            }
            applyCheckState(tv, city);
        } else {
            applyTextColor(tv, vh, position);
        }
        tv.setText(city.name);
        // position and city are captured from this bind; the full rebind after each click renews
        // them.
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mode == SelectProvinceAndCityListView.MODE_MULTI) {
                    userSelected = true;
                    firstItemSelected = (position == 0) ? true : false;
                    // Flips the selection on the clicked bean itself, so the check state lives in
                    // the data rather than in the view.
                    city.isSelect = city.isSelect ? false : true;
                } else {
                    selectedIndex = position;
                }
                // Rebinds every row so that the exclusivity rule and the moved highlight are
                // applied before the listener runs.
                notifyDataSetChanged();
                if (listener != null) {
                    listener.onItemClick(city);
                }
            }
        });
    }

    /**
     * Uses the same icon with a different last argument for checked and unchecked beans, so a
     * recycled row never keeps the previous bean's state.
     */
    private void applyCheckState(TextView tv, CityBean city) {
        if (city.isSelect) {
            DrawableUtils.setCompoundDrawable(tv,
                    R.drawable.icon_select, 2);
        } else {
            DrawableUtils.setCompoundDrawable(tv, R.drawable.icon_select,
                    -1);
        }
    }

    private void applyTextColor(TextView tv, CityViewHolder vh, int position) {
        if (selectedIndex == position) {
            tv.setTextColor(getColor(vh,
                    R.color.main_color));
        } else {
            tv.setTextColor(getColor(vh,
                    R.color.font_9));
        }
    }

    class CityViewHolder extends ButterKnifeHolder {

        public CityViewHolder(View itemView) {
            super(itemView);
        }
    }
}
