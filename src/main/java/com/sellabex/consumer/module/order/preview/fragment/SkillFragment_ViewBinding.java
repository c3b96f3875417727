/*
 * Connects SkillFragment's expandable list field to its view on construction, and nulls it on
 * unbind.
 */
package com.sellabex.consumer.module.order.preview.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sellabex.consumer.R;
import com.sellabex.consumer.view.MyExpandListView;

public class SkillFragment_ViewBinding implements Unbinder {
  private SkillFragment target;

  @UiThread
  public SkillFragment_ViewBinding(SkillFragment target, View source) {
    this.target = target;

    // Looks the view up by id and casts it to MyExpandListView, failing with the quoted field name
    // if the layout lacks it.
    target.skillExpandLv = Utils.findRequiredViewAsType(source, R.id.skill_expand_lv, "field 'skillExpandLv'", MyExpandListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SkillFragment target = this.target;
    // The target is cleared on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.skillExpandLv = null;
  }
}
