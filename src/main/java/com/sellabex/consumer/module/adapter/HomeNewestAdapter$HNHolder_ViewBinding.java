/*
 * Wires the three view fields of HomeNewestAdapter.HNHolder to views found by id in an inflated
 * item view, and clears them again on unbind. The constructor must run before the holder's fields
 * are read, and unbind may run only once per binding.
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

public class HomeNewestAdapter$HNHolder_ViewBinding implements Unbinder {
  private HomeNewestAdapter.HNHolder target;

  @UiThread
  public HomeNewestAdapter$HNHolder_ViewBinding(HomeNewestAdapter.HNHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view has the wrong type, and the
    // quoted field name goes into that error message.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.descTv = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'descTv'", TextView.class);
    target.homeNewestLl = Utils.findRequiredViewAsType(source, R.id.home_newest_ll, "field 'homeNewestLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeNewestAdapter.HNHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.descTv = null;
    target.homeNewestLl = null;
  }
}
