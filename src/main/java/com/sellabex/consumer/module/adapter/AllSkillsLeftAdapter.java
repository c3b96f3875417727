/*
 * Lists skill categories in a single-select column where at most one row is highlighted. bindItem
 * casts each item to SkillsTreeBean.SkillsBean and hands it to bindHolder. bindHolder sets the
 * name, paints the selected row white with its marker shown, and gives the other rows the
 * background color. A row click moves the selection, redraws the list and reports the bean to the
 * inherited listener.
 */
package com.sellabex.consumer.module.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.telvavio.baselib.util.ColorUtils;
import com.telvavio.baselib.util.ViewUtils;
import com.telvavio.baselib.view.adapter.BaseListAdapter;
import com.telvavio.baselib.view.adapter.BaseViewHolder;
import com.sellabex.consumer.R;
import com.sellabex.consumer.bean.SkillsTreeBean;
import com.sellabex.consumer.view.rv.ButterKnifeHolder;

import java.util.List;

public class AllSkillsLeftAdapter extends BaseListAdapter {
    /**
     * Index of the highlighted row. Starting at 0 means the first row shows as selected before any
     * click.
     */
    private int selectedPosition = 0;

    @Override
    public void bindItem(BaseViewHolder holder, Object obj, int position) {
        AllHolder allHolder = (AllHolder) holder;
        SkillsTreeBean.SkillsBean skillsBean = (SkillsTreeBean.SkillsBean) obj;
        bindHolder(allHolder, skillsBean, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent,viewType);
    }

    public AllSkillsLeftAdapter(List list) {
        super(list);
    }

    public AllHolder createHolder(ViewGroup viewGroup, int viewType) {
        return new AllHolder(ViewUtils.inflateView(viewGroup, R.layout.item_all_skill_layout));
    }

    public void bindHolder(AllHolder allHolder, final SkillsTreeBean.SkillsBean bean, final int position) {
        allHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The full refresh is needed so that the previously selected row is rebound and
                // loses its highlight, not just the clicked row.
                selectedPosition = position;
                notifyDataSetChanged();
                if (listener != null) {
                    listener.onItemClick(bean);
                }
            }
        });
        // Both branches set the background and the marker, since a recycled holder may still carry
        // the other state.
        if (selectedPosition == position) {
            allHolder.selectView.setVisibility(View.VISIBLE);
            allHolder.itemView.setBackgroundColor(ColorUtils.getColorValue(context, R.color.white));
        } else {
            allHolder.itemView.setBackgroundColor(ColorUtils.getColorValue(context, R.color.bg_color));
            allHolder.selectView.setVisibility(View.INVISIBLE);
        }
        allHolder.skillNameTv.setText(bean.value);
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
