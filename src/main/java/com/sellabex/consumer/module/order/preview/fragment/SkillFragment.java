/*
 * Shows the skills of the engineer or company handed to newInstance in an expandable list. The
 * bean travels through the fragment arguments and is read back in onAttach, so it is set before
 * initData uses it. initData gives one list instance to the adapter and starts the presenter
 * request. The reply comes back through handleView tagged with requestCode, and its items are
 * copied into that shared list before all groups are expanded.
 */
package com.sellabex.consumer.module.order.preview.fragment;

import android.content.Context;
import android.os.Bundle;

import butterknife.BindView;

import com.sellabex.consumer.R;
import com.sellabex.consumer.base.DCBaseFragment;
import com.sellabex.consumer.bean.EngineerSkillsBean;
import com.sellabex.consumer.bean.orders.EngineerOrCompanyBean;
import com.sellabex.consumer.module.adapter.SkillsAdapter;
import com.sellabex.consumer.view.MyExpandListView;

import java.util.ArrayList;
import java.util.List;

public class SkillFragment extends DCBaseFragment {

    @BindView(R.id.skill_expand_lv)
    MyExpandListView skillExpandLv;

    private EngineerOrCompanyBean engineerBean;

    private List<EngineerSkillsBean> skills;

    private SkillsAdapter skillsAdapter;

    /**
     * Tags the presenter request so handleView can match the reply. As a final field with a
     * constant initializer it is a compile-time constant, which is what lets it serve as a case
     * label.
     */
    private final int requestCode = 10;

    public static SkillFragment newInstance(EngineerOrCompanyBean engineerBean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("engineerBean", engineerBean);
        SkillFragment skillFragment = new SkillFragment();
        skillFragment.setArguments(bundle);
        return skillFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_skills_layout;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        engineerBean = (EngineerOrCompanyBean) getArguments().getSerializable("engineerBean");
    }

    @Override
    protected void initData() {
        // The adapter keeps this same list, so later clear and addAll calls on it change what the
        // list view shows.
        skills = new ArrayList<>();
        skillsAdapter = new SkillsAdapter(skills, getActivity());
        // Skill levels are shown only when the bean is a company.
        skillsAdapter.setShowLevel(engineerBean.isCompany());
        skillExpandLv.setAdapter(skillsAdapter);
        requestSkills();
    }

    // Companies are looked up by department, engineers by user id
    private void requestSkills() {
        if (engineerBean.isCompany()) {
            getPresenter().requestEnterpriseSkillList(requestCode, engineerBean.getDepartmentId());
        } else {
            getPresenter().requestMasterySkillList(requestCode, engineerBean.getUserId());
        }
    }

    @Override
    public void handleView(int what, Object obj) {
        super.handleView(what, obj);
        switch (what) {
            case requestCode:
                List<EngineerSkillsBean> skillList = (List<EngineerSkillsBean>) obj;
                // A null or empty reply returns before clearing, so whatever the list already
                // holds stays on screen (nothing on the first load).
                if (skillList == null || skillList.size() == 0) {
                    return;
                }
                // Refilling in place rather than assigning a new list keeps the adapter's
                // reference valid.
                skills.clear();
                skills.addAll(skillList);
                skillsAdapter.notifyDataSetChanged();
                // Runs after the data change so every group, including newly added ones, is
                // expanded.
                skillExpandLv.expandAllGroups(skillsAdapter);
                break;
        }
    }
}
