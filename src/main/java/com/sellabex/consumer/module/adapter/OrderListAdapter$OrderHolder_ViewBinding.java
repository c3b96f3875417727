/*
 * Connects an OrderListAdapter.OrderHolder to the views of the order card layout. The constructor
 * finds each required id in the source view, checks its class and stores it in the holder. unbind
 * sets every one of those fields back to null. The fields are therefore ready before any bindOrder
 * call reads them, and after unbind each of them is null until the holder is bound again.
 */
package com.sellabex.consumer.module.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sellabex.consumer.R;
import com.sellabex.consumer.view.ArcCardLayout;

public class OrderListAdapter$OrderHolder_ViewBinding implements Unbinder {
  /**
   * Only reference to the holder. Clearing it in unbind marks this binding as used up.
   */
  private OrderListAdapter.OrderHolder target;

  @UiThread
  public OrderListAdapter$OrderHolder_ViewBinding(OrderListAdapter.OrderHolder target, View source) {
    this.target = target;

    // The quoted field name goes into the error raised when an id is missing or has the wrong
    // class, so the message names the holder field that failed.
    target.topArcLl = Utils.findRequiredViewAsType(source, R.id.top_arc_ll, "field 'topArcLl'", ArcCardLayout.class);
    target.serviceTypeTv = Utils.findRequiredViewAsType(source, R.id.service_type_tv, "field 'serviceTypeTv'", TextView.class);
    target.serviceWhoTv = Utils.findRequiredViewAsType(source, R.id.service_who_tv, "field 'serviceWhoTv'", TextView.class);
    target.serviceIsUrgentTv = Utils.findRequiredViewAsType(source, R.id.service_is_urgent_tv, "field 'serviceIsUrgentTv'", TextView.class);
    target.serviceStatusTv = Utils.findRequiredViewAsType(source, R.id.service_status_tv, "field 'serviceStatusTv'", TextView.class);
    target.serviceIdTv = Utils.findRequiredViewAsType(source, R.id.service_id_tv, "field 'serviceIdTv'", TextView.class);
    target.serviceNameTv = Utils.findRequiredViewAsType(source, R.id.service_name_tv, "field 'serviceNameTv'", TextView.class);
    target.serviceContentTv = Utils.findRequiredViewAsType(source, R.id.service_content_tv, "field 'serviceContentTv'", TextView.class);
    target.serviceAddressTv = Utils.findRequiredViewAsType(source, R.id.service_address_tv, "field 'serviceAddressTv'", TextView.class);
    target.serviceTimeTv = Utils.findRequiredViewAsType(source, R.id.service_time_tv, "field 'serviceTimeTv'", TextView.class);
    target.serviceLocationTv = Utils.findRequiredViewAsType(source, R.id.service_location_tv, "field 'serviceLocationTv'", TextView.class);
    target.servicePriceTv = Utils.findRequiredViewAsType(source, R.id.service_price_tv, "field 'servicePriceTv'", TextView.class);
    target.serviceWaysTv = Utils.findRequiredViewAsType(source, R.id.service_ways_tv, "field 'serviceWaysTv'", TextView.class);
    target.updateTimeTv = Utils.findRequiredViewAsType(source, R.id.update_time_tv, "field 'updateTimeTv'", TextView.class);
    target.addPriceTv = Utils.findRequiredViewAsType(source, R.id.add_price_tv, "field 'addPriceTv'", TextView.class);
    // Field name and id differ here: signNumTv comes from service_sign_num_tv. This mapping must
    // stay in step with the @BindView annotation on the holder.
    target.signNumTv = Utils.findRequiredViewAsType(source, R.id.service_sign_num_tv, "field 'signNumTv'", TextView.class);
    // Bound as an ArcCardLayout, like topArcLl, so the layout must use that class at this id.
    target.updateTimeLl = Utils.findRequiredViewAsType(source, R.id.update_time_ll, "field 'updateTimeLl'", ArcCardLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderListAdapter.OrderHolder target = this.target;
    // A second unbind throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field releases the holder's references to the card's views.
    target.topArcLl = null;
    target.serviceTypeTv = null;
    target.serviceWhoTv = null;
    target.serviceIsUrgentTv = null;
    target.serviceStatusTv = null;
    target.serviceIdTv = null;
    target.serviceNameTv = null;
    target.serviceContentTv = null;
    target.serviceAddressTv = null;
    target.serviceTimeTv = null;
    target.serviceLocationTv = null;
    target.servicePriceTv = null;
    target.serviceWaysTv = null;
    target.updateTimeTv = null;
    target.addPriceTv = null;
    target.signNumTv = null;
    target.updateTimeLl = null;
  }
}
