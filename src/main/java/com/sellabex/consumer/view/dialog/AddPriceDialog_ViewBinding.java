/*
 * ButterKnife binding for AddPriceDialog that fills its four view fields by id. It adds no click
 * listeners, because AddPriceDialog sets its own in initData. unbind nulls the fields and throws
 * if called a second time.
 */
package com.sellabex.consumer.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvavio.baselib.view.TwoDecimalEditText;
import com.sellabex.consumer.R;

public class AddPriceDialog_ViewBinding implements Unbinder {
  private AddPriceDialog target;

  @UiThread
  public AddPriceDialog_ViewBinding(AddPriceDialog target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view has the wrong type.
    // newPriceEd must be a TwoDecimalEditText.
    target.originPriceEd = Utils.findRequiredViewAsType(source, R.id.dialog_add_money_et_origin_price, "field 'originPriceEd'", TextView.class);
    target.newPriceEd = Utils.findRequiredViewAsType(source, R.id.dialog_add_money_et_new_price, "field 'newPriceEd'", TwoDecimalEditText.class);
    target.confirmTv = Utils.findRequiredViewAsType(source, R.id.dialog_add_money_tv_confirm, "field 'confirmTv'", TextView.class);
    target.cancelTv = Utils.findRequiredViewAsType(source, R.id.dialog_add_money_tv_cancel, "field 'cancelTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddPriceDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.originPriceEd = null;
    target.newPriceEd = null;
    target.confirmTv = null;
    target.cancelTv = null;
  }
}
