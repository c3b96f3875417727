/*
 * Connects the skills group-row holder to its item view by required lookup of five views: the
 * skill name, two badge icons, a content container and a level label. unbind nulls all five. The
 * bind fails when any id is absent from the layout or has another view type.
 */
package com.sellabex.consumer.module.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sellabex.consumer.R;

public class SkillsAdapter$GroupHolder_ViewBinding implements Unbinder {
  private SkillsAdapter.GroupHolder target;

  @UiThread
  public SkillsAdapter$GroupHolder_ViewBinding(SkillsAdapter.GroupHolder target, View source) {
    this.target = target;

    target.itemSkillName = Utils.findRequiredViewAsType(source, R.id.item_skill_name, "field 'itemSkillName'", TextView.class);
    target.itemSecondImg = Utils.findRequiredViewAsType(source, R.id.item_second_img, "field 'itemSecondImg'", ImageView.class);
    target.itemExpertImg = Utils.findRequiredViewAsType(source, R.id.item_expert_img, "field 'itemExpertImg'", ImageView.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", LinearLayout.class);
    target.levelTv = Utils.findRequiredViewAsType(source, R.id.level_tv, "field 'levelTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SkillsAdapter.GroupHolder target = this.target;
    // The target reference is dropped after the first unbind, so a repeat call finds null and
    // throws instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemSkillName = null;
    target.itemSecondImg = null;
    target.itemExpertImg = null;
    target.contentLayout = null;
    target.levelTv = null;
  }
}
