/*
 * Lists skills as single-selection text rows, each with an arrow icon. selectedPosition decides
 * which row is drawn in the main color, and the others use font_9. Clicking a row moves the
 * selection, rebinds the list and then passes the clicked SkillsBean to the listener inherited
 * from BaseListAdapter. setSelectedPosition lets a caller preset the highlight.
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
import com.sellabex.consumer.bean.SkillsTreeBean;
import com.sellabex.consumer.view.rv.ButterKnifeHolder;

import java.util.List;

public class SkillsTreeAdapter extends BaseListAdapter<SkillsTreeBean.SkillsBean, BaseViewHolder> {

    /**
     * -1 matches no position, so no row is highlighted until a click or setSelectedPosition.
     */
    private int selectedPosition = -1;

    public SkillsTreeAdapter(List<SkillsTreeBean.SkillsBean> items) {
        super(items);
    }

    /**
     * 设置选中的位置
     */
    public void setSelectedPosition(int selectedPosition) {
        // Stores the index only; the list must be refreshed before the highlight moves.
        this.selectedPosition = selectedPosition;
    }

    @Override
    public void bindItem(BaseViewHolder vh, SkillsTreeBean.SkillsBean item,
                         int position) {
        bindSkill((SkillsTreeViewHolder) vh, item, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    /**
     * Rows are built in code: full width, margin_45 high in pixels, with text centred vertically.
     */
    public SkillsTreeViewHolder createHolder(ViewGroup parent, int viewType) {
        TextView tv = new TextView(parent.getContext());
        int tvHeight = (int) getViewContext(parent)
                .getResources().getDimension(R.dimen.margin_45);
        AbsListView.LayoutParams lp = new AbsListView.LayoutParams(
                AbsListView.LayoutParams.MATCH_PARENT, tvHeight);

        tv.setGravity(Gravity.CENTER_VERTICAL);
        tv.setTextSize(14);
        // The arrow icon is set once per created view and binding never changes it, so every row,
        // recycled or new, keeps it.
        DrawableUtils.setCompoundDrawable(tv,
                R.drawable.icon_to_right_arrow, 2);
        tv.setLayoutParams(lp);
        return new SkillsTreeViewHolder(tv);
    }

    public void bindSkill(SkillsTreeViewHolder vh, SkillsTreeBean.SkillsBean item,
                          final int position) {
        final TextView tv = (TextView) vh.itemView;

        // Both branches set a color, so a recycled row never keeps the highlight of the row it
        // showed before. Example: with selectedPosition 3, row 3 gets main_color and rows 0, 1, 2
        // and 4 get font_9.
        if (selectedPosition == position) {
            tv.setTextColor(getColor(vh,
                    R.color.main_color));
        } else {
            tv.setTextColor(getColor(vh,
                    R.color.font_9));
        }
        tv.setText(item.value);
        final SkillsTreeBean.SkillsBean skillsBean = item;
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rebinding all rows after the new position is stored colors the clicked row and
                // resets the row highlighted before.
                selectedPosition = position;
                notifyDataSetChanged();
                if (listener != null) {
                    listener.onItemClick(skillsBean);
                }
            }
        });
    }

    class SkillsTreeViewHolder extends ButterKnifeHolder {

        public SkillsTreeViewHolder(View itemView) {
            super(itemView);
        }
    }
}
