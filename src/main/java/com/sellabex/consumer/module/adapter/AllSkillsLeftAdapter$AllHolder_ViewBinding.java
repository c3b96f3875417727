/*
 * Attaches an AllSkillsLeftAdapter.AllHolder to its row's selection marker and skill name view by
 * id, and detaches them in unbind through ButterKnife's Unbinder contract. A second unbind throws,
 * because the first one clears the stored holder.
 */
package com.sellabex.consumer.module.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sellabex.consumer.R;

public class AllSkillsLeftAdapter$AllHolder_ViewBinding implements Unbinder {
  private AllSkillsLeftAdapter.AllHolder target;

  @UiThread
  public AllSkillsLeftAdapter$AllHolder_ViewBinding(AllSkillsLeftAdapter.AllHolder target,
      View source) {
    this.target = target;

    // The selection marker is fetched as a plain View because only its visibility changes; the
    // name view must be a TextView or the lookup throws.
    target.selectView = Utils.findRequiredView(source, R.id.select_view, "field 'selectView'");
    target.skillNameTv = Utils.findRequiredViewAsType(source, R.id.skill_name_tv, "field 'skillNameTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllSkillsLeftAdapter.AllHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectView = null;
    target.skillNameTv = null;
  }
}
