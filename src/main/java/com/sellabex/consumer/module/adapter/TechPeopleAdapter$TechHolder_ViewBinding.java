/*
 * Connects a technician tile holder to its item view by required lookup of three views: the avatar
 * image, the name text and the enclosing layout, which uses the id tec_ll. unbind nulls all three.
 * The avatar must be the project's SquareImageView for the typed lookup to pass.
 */
package com.sellabex.consumer.module.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sellabex.consumer.R;
import com.sellabex.consumer.view.SquareImageView;

public class TechPeopleAdapter$TechHolder_ViewBinding implements Unbinder {
  private TechPeopleAdapter.TechHolder target;

  @UiThread
  public TechPeopleAdapter$TechHolder_ViewBinding(TechPeopleAdapter.TechHolder target,
      View source) {
    this.target = target;

    target.techHeadImg = Utils.findRequiredViewAsType(source, R.id.tech_head_img, "field 'techHeadImg'", SquareImageView.class);
    target.techNameTv = Utils.findRequiredViewAsType(source, R.id.tech_name_tv, "field 'techNameTv'", TextView.class);
    target.techLl = Utils.findRequiredViewAsType(source, R.id.tec_ll, "field 'techLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TechPeopleAdapter.TechHolder target = this.target;
    // The first unbind clears target, so another call throws instead of touching released fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.techHeadImg = null;
    target.techNameTv = null;
    target.techLl = null;
  }
}
