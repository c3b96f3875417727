/*
 * Popup around an AllSkillListView: on first show it loads the root skills, and when a skill is
 * picked it sends the key and the skill's value to the callback, then closes.
 */
package com.sellabex.consumer.view.pop;

import android.content.Context;

import butterknife.BindView;

import com.telvavio.baselib.view.adapter.listener.ValueListener;
import com.sellabex.consumer.R;
import com.sellabex.consumer.bean.SkillsTreeBean;
import com.sellabex.consumer.view.AllSkillListView;

public class SearchSkillPop extends BindingPop {
    @BindView(R.id.all_skill_view)
    AllSkillListView allSkillView;

    private ValueListener<String, String> callback;

    public SearchSkillPop(Context context, ValueListener<String, String> callback){
        super(context);
        this.callback = callback;
    }
    
    @Override
    public int getLayoutId() {
        return R.layout.pop_search_skill_layout;
    }

    @Override
    public void onFirstShow() {
        // 启动将所有技能树加载
        allSkillView.loadRootSkills(true);

        // 设置数据选中
        allSkillView.setOnSelectSkillListener(new AllSkillListView.OnSkillSelectListener() {
            @Override
            public void onSkillSelected(String key, SkillsTreeBean.SkillsBean skill) {
                // When a callback is set, skill must be non-null because its value field is read.
                // The popup closes either way.
                if (null != callback){
                    // 传递至业务方
                    callback.onValueChange(key, skill.value);
                }

                dismiss();
            }
        });
    }
}
