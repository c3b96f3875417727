/*
 * Binds the category text, progress bar and good-rating text of an
 * EngineerReceiptAdapter.ReceiptHolder row to views found by id. unbind drops them again under
 * ButterKnife's Unbinder contract and throws on a repeated call.
 */
package com.sellabex.consumer.module.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sellabex.consumer.R;
import com.sellabex.consumer.view.RectangleProgressBar;

public class EngineerReceiptAdapter$ReceiptHolder_ViewBinding implements Unbinder {
  private EngineerReceiptAdapter.ReceiptHolder target;

  @UiThread
  public EngineerReceiptAdapter$ReceiptHolder_ViewBinding(EngineerReceiptAdapter.ReceiptHolder target,
      View source) {
    this.target = target;

    target.typeTv = Utils.findRequiredViewAsType(source, R.id.type_tv, "field 'typeTv'", TextView.class);
    // The bar must be a RectangleProgressBar in the row layout; otherwise construction throws,
    // naming the numPbr field.
    target.numPbr = Utils.findRequiredViewAsType(source, R.id.num_pbr, "field 'numPbr'", RectangleProgressBar.class);
    target.goodTv = Utils.findRequiredViewAsType(source, R.id.good_tv, "field 'goodTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EngineerReceiptAdapter.ReceiptHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.typeTv = null;
    target.numPbr = null;
    target.goodTv = null;
  }
}
