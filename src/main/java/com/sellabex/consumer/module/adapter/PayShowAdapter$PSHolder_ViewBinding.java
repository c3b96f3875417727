/*
 * Connects a PayShowAdapter.PSHolder to its item layout by finding pay_tv as a RadioButton and
 * storing it in payTv. unbind clears that field and the held target, and throws if it runs a
 * second time.
 */
package com.sellabex.consumer.module.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sellabex.consumer.R;

public class PayShowAdapter$PSHolder_ViewBinding implements Unbinder {
  private PayShowAdapter.PSHolder target;

  @UiThread
  public PayShowAdapter$PSHolder_ViewBinding(PayShowAdapter.PSHolder target, View source) {
    this.target = target;

    target.payTv = Utils.findRequiredViewAsType(source, R.id.pay_tv, "field 'payTv'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayShowAdapter.PSHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.payTv = null;
  }
}
