/*
 * Backs an expandable list of engineer skills. Each group is an EngineerSkillsBean, shown as first
 * and second value joined by ">" with two badge icons. Each child is one entry of that group's
 * thirdList, showing a third-level name, a two-column grid of fourth-level tags parsed from a
 * comma-separated string, and self-ability text. Both row types reuse convertView and keep their
 * holder in the view's tag. Badge and ability-icon taps show toasts, and tapping the ability text
 * opens a SkillTipsDialog on the stored activity.
 */
package com.sellabex.consumer.module.adapter;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvavio.baselib.util.LogUtils;
import com.telvavio.baselib.view.decoration.DividerItemDecoration;
import com.sellabex.consumer.R;
import com.sellabex.consumer.bean.EngineerSkillsBean;
import com.sellabex.consumer.util.MessageUtils;
import com.sellabex.consumer.view.dialog.SkillTipsDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SkillsAdapter extends BaseExpandableListAdapter {

    /**
     * Read on each group bind, so a change only affects group rows bound afterwards.
     */
    private boolean showLevel;
    /**
     * Scratch list reused across child binds. Its contents are copied into each holder's tags, so
     * it only ever holds the last parsed child.
     */
    private List<String> skills;
    private List<EngineerSkillsBean> groups;
    /**
     * Used as the owner of the SkillTipsDialog opened from child rows.
     */
    private Activity activity;

    public SkillsAdapter(List<EngineerSkillsBean> groups, Activity context) {
        this.groups = groups;
        this.activity = context;
    }

    public void setShowLevel(boolean showLevel) {
        this.showLevel = showLevel;
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Each group needs a non-null thirdList. An empty one gives a group with no children.
        return groups.get(groupPosition).thirdList.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return groups.get(groupPosition).thirdList.get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are just positions, which matches hasStableIds returning false.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        LogUtils.logLongError("==getGroupView=====>");
        GroupHolder holder;
        // A new row is inflated and given a holder only when there is nothing to recycle. Recycled
        // rows carry their holder in the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_skills_group_layout, parent, false);
            holder = new GroupHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (GroupHolder) convertView.getTag();
        }

        final EngineerSkillsBean bean = groups.get(groupPosition);
        // Example: firstValue "A" and secondValue "B" display as "A>B".
        String skillName = bean.firstValue + ">" + bean.secondValue;
        // INVISIBLE rather than GONE keeps each badge's space in the row.
        holder.itemSecondImg.setVisibility(bean.isSecondLine() ? View.VISIBLE : View.INVISIBLE);
        holder.itemExpertImg.setVisibility(bean.isExpert() ? View.VISIBLE : View.INVISIBLE);
        holder.itemSkillName.setText(skillName);
        // Badge listeners are reattached on every bind and each shows a fixed toast text.
        holder.itemSecondImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MessageUtils.showToast(view.getContext(), "平台认证二线");
            }
        });
        holder.itemExpertImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MessageUtils.showToast(view.getContext(), "平台认证专家");
            }
        });
        // The level label is either INVISIBLE (still taking space) or GONE. This method never
        // makes it visible.
        holder.levelTv.setVisibility(showLevel ? View.INVISIBLE : View.GONE);
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        LogUtils.logLongError("==getChildView=====>");
        ChildHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_skills_child_layout, parent, false);
            holder = new ChildHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ChildHolder) convertView.getTag();
        }
        // Child data is the group's thirdList entry at childPosition.
        EngineerSkillsBean.ThirdSkillBean bean = groups.get(groupPosition).thirdList.get(childPosition);
        holder.skillThirdNameTv.setText(bean.thirdValue);
        // fourth-level skills arrive as a comma-separated string
        if (TextUtils.isEmpty(bean.fourSkillList)) {
            skills = new ArrayList<>();
        } else {
            // Example: "x,y,z" gives three tags and "x,y," gives two, because split drops trailing
            // empty strings. A null or empty string takes the branch above and gives none.
            String[] arrays = bean.fourSkillList.split(",");
            skills = Arrays.asList(arrays);
        }
        // A recycled holder still has the previous child's tags, so they are cleared first. The
        // list is refilled in place because it is the same object given to TagAdapter, and then
        // that adapter is notified.
        holder.tags.clear();
        holder.tags.addAll(skills);
        holder.tagAdapter.notifyDataSetChanged();
        holder.abilityThirdNameTv.setText(bean.selfAbilityContent);
        // The icon only shows when isAbility() is true, and is removed from layout otherwise.
        holder.abilityImg.setVisibility(bean.isAbility() ? View.VISIBLE : View.GONE);
        holder.abilityImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MessageUtils.showToast(view.getContext(), "能力已评估");
            }
        });
        holder.abilityThirdNameTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is built on the activity stored at construction, not on the tapped
                // view's context.
                new SkillTipsDialog(activity).show();
            }
        });
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Holds the group row's views. ButterKnife fills them in the constructor.
     */
    class GroupHolder {
        @BindView(R.id.item_skill_name)

        TextView itemSkillName;
        @BindView(R.id.item_second_img)

        ImageView itemSecondImg;
        @BindView(R.id.item_expert_img)

        ImageView itemExpertImg;
        @BindView(R.id.content_layout)

        LinearLayout contentLayout;
        @BindView(R.id.level_tv)

        TextView levelTv;

        GroupHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    static class ChildHolder {
        @BindView(R.id.skill_third_name_tv)

        TextView skillThirdNameTv;
        @BindView(R.id.skill_four_name_rv)

        RecyclerView skillFourNameRv;
        @BindView(R.id.ability_third_name_tv)

        TextView abilityThirdNameTv;
        @BindView(R.id.ability_img)

        ImageView abilityImg;

        /**
         * Each inflated child row gets its own tag list and adapter once, and reuses them on every
         * later rebind.
         */
        private TagAdapter tagAdapter;
        private List<String> tags;

        ChildHolder(View view) {
            ButterKnife.bind(this, view);
            tags = new ArrayList<>();
            tagAdapter = new TagAdapter(tags);
            // Tags lay out in two columns with a margin_3 divider between items.
            skillFourNameRv.setLayoutManager(new GridLayoutManager(view.getContext(), 2));
            DividerItemDecoration decoration = new DividerItemDecoration(view.getContext(), R.dimen.margin_3, 0);
            skillFourNameRv.addItemDecoration(decoration);
            skillFourNameRv.setAdapter(tagAdapter);
        }
    }
}
