/*
 * Connects a CompanyCerAdapter.CompanyCerHolder's name and count text views to the row layout by
 * id, following ButterKnife's Unbinder contract. unbind nulls both fields and throws if it is
 * called again.
 */
package com.sellabex.consumer.module.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sellabex.consumer.R;

public class CompanyCerAdapter$CompanyCerHolder_ViewBinding implements Unbinder {
  private CompanyCerAdapter.CompanyCerHolder target;

  @UiThread
  public CompanyCerAdapter$CompanyCerHolder_ViewBinding(CompanyCerAdapter.CompanyCerHolder target,
      View source) {
    this.target = target;

    // Both views must exist as TextViews in the row, or construction throws an error naming the
    // field.
    target.cerNameTv = Utils.findRequiredViewAsType(source, R.id.cer_name_tv, "field 'cerNameTv'", TextView.class);
    target.cerNumTv = Utils.findRequiredViewAsType(source, R.id.cer_num_tv, "field 'cerNumTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyCerAdapter.CompanyCerHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cerNameTv = null;
    target.cerNumTv = null;
  }
}
