/*
 * Attaches the six views of the engineer selection layout to SelectEngineerFragment's fields with
 * ButterKnife and clears them in unbind. None of them gets a click listener; clicks on entries go
 * through the fragment's adapter listener instead.
 */
package com.sellabex.consumer.module.order.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sellabex.consumer.R;
import com.sellabex.consumer.view.NestRecyclerView;

public class SelectEngineerFragment_ViewBinding implements Unbinder {
  private SelectEngineerFragment target;

  @UiThread
  public SelectEngineerFragment_ViewBinding(SelectEngineerFragment target, View source) {
    this.target = target;

    target.selectEngineerTv = Utils.findRequiredViewAsType(source, R.id.select_engineer_tv, "field 'selectEngineerTv'", TextView.class);
    target.engineerRv = Utils.findRequiredViewAsType(source, R.id.engineer_rv, "field 'engineerRv'", NestRecyclerView.class);
    target.tipsTv1 = Utils.findRequiredViewAsType(source, R.id.tips_tv1, "field 'tipsTv1'", TextView.class);
    target.tipsTv2 = Utils.findRequiredViewAsType(source, R.id.tips_tv2, "field 'tipsTv2'", TextView.class);
    target.engineerTips = Utils.findRequiredViewAsType(source, R.id.select_engineer_tips, "field 'engineerTips'", TextView.class);
    target.signTipsTv = Utils.findRequiredViewAsType(source, R.id.sign_tips_tv, "field 'signTipsTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectEngineerFragment target = this.target;
    // Clearing target before the fields makes any second unbind throw; the fields are nulled so
    // old views are not held after the view tree goes away.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectEngineerTv = null;
    target.engineerRv = null;
    target.tipsTv1 = null;
    target.tipsTv2 = null;
    target.engineerTips = null;
    target.signTipsTv = null;
  }
}
