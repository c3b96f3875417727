/*
 * Connects the skills child-row holder to its item view and clears the connections on unbind. It
 * looks up four required views of the expected types: the third-level name text, the fourth-level
 * tag RecyclerView, the ability text and the ability icon. The lookup fails at once if any id is
 * missing from the layout.
 */
package com.sellabex.consumer.module.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sellabex.consumer.R;

public class SkillsAdapter$ChildHolder_ViewBinding implements Unbinder {
  private SkillsAdapter.ChildHolder target;

  @UiThread
  public SkillsAdapter$ChildHolder_ViewBinding(SkillsAdapter.ChildHolder target, View source) {
    this.target = target;

    target.skillThirdNameTv = Utils.findRequiredViewAsType(source, R.id.skill_third_name_tv, "field 'skillThirdNameTv'", TextView.class);
    target.skillFourNameRv = Utils.findRequiredViewAsType(source, R.id.skill_four_name_rv, "field 'skillFourNameRv'", RecyclerView.class);
    target.abilityThirdNameTv = Utils.findRequiredViewAsType(source, R.id.ability_third_name_tv, "field 'abilityThirdNameTv'", TextView.class);
    target.abilityImg = Utils.findRequiredViewAsType(source, R.id.ability_img, "field 'abilityImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SkillsAdapter.ChildHolder target = this.target;
    // Unbinding twice throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.skillThirdNameTv = null;
    target.skillFourNameRv = null;
    target.abilityThirdNameTv = null;
    target.abilityImg = null;
  }
}
