/*
 * Binds the address list footer's submit text view from the footer layout into its holder and
 * clears it on unbind, with the same one-shot bind and unbind rule as the row binding.
 */
package com.sellabex.consumer.module.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sellabex.consumer.R;

public class SelectAddrAdapter$FooterHolder_ViewBinding implements Unbinder {
  private SelectAddrAdapter.FooterHolder target;

  @UiThread
  public SelectAddrAdapter$FooterHolder_ViewBinding(SelectAddrAdapter.FooterHolder target,
      View source) {
    this.target = target;

    target.submitTv = Utils.findRequiredViewAsType(source, R.id.submit_tv, "field 'submitTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectAddrAdapter.FooterHolder target = this.target;
    // Clearing target before the field means any repeated unbind throws instead of silently
    // nulling again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.submitTv = null;
  }
}
