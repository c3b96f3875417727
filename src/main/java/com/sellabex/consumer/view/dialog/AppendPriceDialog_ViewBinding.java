/*
 * ButterKnife binding for AppendPriceDialog. It finds the amount and reason fields and attaches
 * debounced listeners on the cancel and submit views that call onViewClicked. It keeps those two
 * views so unbind can remove the listeners.
 */
package com.sellabex.consumer.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvavio.baselib.view.TwoDecimalEditText;
import com.sellabex.consumer.R;

public class AppendPriceDialog_ViewBinding implements Unbinder {
  private AppendPriceDialog target;

  private View cancelView;

  private View submitView;

  @UiThread
  public AppendPriceDialog_ViewBinding(AppendPriceDialog target, View source) {
    this.target = target;

    View view;
    // The amount field must be a TwoDecimalEditText and the reason field an EditText, or the
    // lookup throws and names the field.
    target.appendPriceTv = Utils.findRequiredViewAsType(source, R.id.append_price_tv, "field 'appendPriceTv'", TwoDecimalEditText.class);
    target.appendTipsTv = Utils.findRequiredViewAsType(source, R.id.append_tips_tv, "field 'appendTipsTv'", EditText.class);
    view = Utils.findRequiredView(source, R.id.cancel_tv, "method 'onViewClicked'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_tv, "method 'onViewClicked'");
    submitView = view;
    // Debouncing keeps a fast double tap on submit from delivering the charge twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AppendPriceDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a later unbind call fails the "already cleared"
    // check instead of running again.
    this.target = null;

    target.appendPriceTv = null;
    target.appendTipsTv = null;

    // Removing the listeners drops the anonymous classes' hold on the dialog.
    cancelView.setOnClickListener(null);
    cancelView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
