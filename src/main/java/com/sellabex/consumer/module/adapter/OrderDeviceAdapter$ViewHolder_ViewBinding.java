/*
 * Fills the three text view fields of OrderDeviceAdapter.ViewHolder from an item view and nulls
 * them on unbind. ButterKnife.bind in that holder's constructor creates this binding. Each lookup
 * throws if its id is missing or the view is not a TextView.
 */
package com.sellabex.consumer.module.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sellabex.consumer.R;

public class OrderDeviceAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OrderDeviceAdapter.ViewHolder target;

  @UiThread
  public OrderDeviceAdapter$ViewHolder_ViewBinding(OrderDeviceAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.itemDeviceFactoryTv = Utils.findRequiredViewAsType(source, R.id.item_device_factory_tv, "field 'itemDeviceFactoryTv'", TextView.class);
    target.itemDeviceModelTv = Utils.findRequiredViewAsType(source, R.id.item_device_model_tv, "field 'itemDeviceModelTv'", TextView.class);
    target.itemDeviceNumTv = Utils.findRequiredViewAsType(source, R.id.item_device_num_tv, "field 'itemDeviceNumTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDeviceAdapter.ViewHolder target = this.target;
    // Calling unbind twice throws. The target is cleared first so that a later call is caught.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemDeviceFactoryTv = null;
    target.itemDeviceModelTv = null;
    target.itemDeviceNumTv = null;
  }
}
