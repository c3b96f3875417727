/*
 * Shows the skill tree in an AllSkillListView, starting from its root skills. When a skill is
 * picked, the activity returns RESULT_OK with "skill" set to the picked path plus ">" plus the
 * skill's value, and "skillId" set to its skillTreeNodeId. It then finishes; the back button
 * leaves without a result.
 */
package com.sellabex.consumer.module.home.demand;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sellabex.consumer.R;
import com.sellabex.consumer.base.DCBaseActivity;
import com.sellabex.consumer.bean.SkillsTreeBean;
import com.sellabex.consumer.view.AllSkillListView;

public class AllSkillActivity extends DCBaseActivity {
    @BindView(R.id.all_title)
    TextView allTitleName;
    @BindView(R.id.all_skill_view)
    AllSkillListView allSkillListView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_all_skill;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        allTitleName.setText("技能设置详情");
        allSkillListView.loadRootSkills(false);
        allSkillListView.setOnSelectSkillListener(new AllSkillListView.OnSkillSelectListener() {
            @Override
            public void onSkillSelected(String currentSkillPath, SkillsTreeBean.SkillsBean skill) {
                Intent intent = new Intent();
                // The path and value are joined with ">", e.g. path "A>B" and value "C" give
                // "A>B>C".
                intent.putExtra("skill", currentSkillPath + ">" + skill.value);
                intent.putExtra("skillId", skill.skillTreeNodeId);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
    }

    @OnClick({R.id.backTo})
    public void onViewClicked() {
        onBackPressed();
    }
}
