/*
 * Connects OrderDetailActivity to its layout. The constructor looks up each bound view by id,
 * casts it to its field's type and stores it in the activity. It also gives the six clickable
 * views debouncing listeners that all call onViewClicked with the clicked view, and keeps those
 * six views so unbind can detach their listeners after clearing every field. Binding runs on the
 * UI thread, and unbind may run only once per binding.
 */
package com.sellabex.consumer.module.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellabex.consumer.R;
import com.sellabex.consumer.view.ArcCardLayout;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind can clear the activity's fields; set to null by unbind.
   */
  private OrderDetailActivity target;

  /**
   * The clickable views are kept here only to remove their listeners in unbind. This includes
   * backTo, which has no field in the activity.
   */
  private View viewUpdateTime;

  private View viewAddPrice;

  private View viewServiceExecute;

  private View viewServiceDetail;

  private View viewCancelOrder;

  private View viewBackTo;

  @UiThread
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with its quoted description if the id is missing from the layout or the
    // view has another type. The layout must therefore contain every id bound here.
    target.allTitle = Utils.findRequiredViewAsType(source, R.id.all_title, "field 'allTitle'", TextView.class);
    target.topArcLl = Utils.findRequiredViewAsType(source, R.id.top_arc_ll, "field 'topArcLl'", ArcCardLayout.class);
    target.serviceTypeTv = Utils.findRequiredViewAsType(source, R.id.service_type_tv, "field 'serviceTypeTv'", TextView.class);
    target.serviceWhoTv = Utils.findRequiredViewAsType(source, R.id.service_who_tv, "field 'serviceWhoTv'", TextView.class);
    target.serviceIsUrgentTv = Utils.findRequiredViewAsType(source, R.id.service_is_urgent_tv, "field 'serviceIsUrgentTv'", TextView.class);
    target.serviceStatusTv = Utils.findRequiredViewAsType(source, R.id.service_status_tv, "field 'serviceStatusTv'", TextView.class);
    target.serviceIdTv = Utils.findRequiredViewAsType(source, R.id.service_id_tv, "field 'serviceIdTv'", TextView.class);
    target.serviceNameTv = Utils.findRequiredViewAsType(source, R.id.service_name_tv, "field 'serviceNameTv'", TextView.class);
    target.serviceContentTv = Utils.findRequiredViewAsType(source, R.id.service_content_tv, "field 'serviceContentTv'", TextView.class);
    target.serviceLocationTv = Utils.findRequiredViewAsType(source, R.id.service_location_tv, "field 'serviceLocationTv'", TextView.class);
    target.serviceTimeTv = Utils.findRequiredViewAsType(source, R.id.service_time_tv, "field 'serviceTimeTv'", TextView.class);
    target.serviceAddressTv = Utils.findRequiredViewAsType(source, R.id.service_address_tv, "field 'serviceAddressTv'", TextView.class);
    target.servicePriceTv = Utils.findRequiredViewAsType(source, R.id.service_price_tv, "field 'servicePriceTv'", TextView.class);
    target.serviceWaysTv = Utils.findRequiredViewAsType(source, R.id.service_ways_tv, "field 'serviceWaysTv'", TextView.class);
    // A view that is both a field and a click target is found once, cast into the field, then
    // given the listener. The description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.update_time_tv, "field 'updateTimeTv' and method 'onViewClicked'");
    target.updateTimeTv = Utils.castView(view, R.id.update_time_tv, "field 'updateTimeTv'", TextView.class);
    viewUpdateTime = view;
    // The debouncing listener drops repeated clicks until the next frame, so a double tap does not
    // open two dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed on so onViewClicked can switch on its id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_price_tv, "field 'addPriceTv' and method 'onViewClicked'");
    target.addPriceTv = Utils.castView(view, R.id.add_price_tv, "field 'addPriceTv'", TextView.class);
    viewAddPrice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.updateTimeLl = Utils.findRequiredViewAsType(source, R.id.update_time_ll, "field 'updateTimeLl'", ArcCardLayout.class);
    view = Utils.findRequiredView(source, R.id.service_execute_rb, "field 'serviceExecuteRb' and method 'onViewClicked'");
    target.serviceExecuteRb = Utils.castView(view, R.id.service_execute_rb, "field 'serviceExecuteRb'", RadioButton.class);
    viewServiceExecute = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.service_detail_rb, "field 'serviceDetailRb' and method 'onViewClicked'");
    target.serviceDetailRb = Utils.castView(view, R.id.service_detail_rb, "field 'serviceDetailRb'", RadioButton.class);
    viewServiceDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These two underline views are declared as plain View fields, so no cast is needed.
    target.orderExecuteTab = Utils.findRequiredView(source, R.id.order_execute_tab, "field 'orderExecuteTab'");
    target.orderDetailTab = Utils.findRequiredView(source, R.id.order_detail_tab, "field 'orderDetailTab'");
    target.orderContainerFl = Utils.findRequiredViewAsType(source, R.id.order_container_fl, "field 'orderContainerFl'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.cancel_order_tv, "field 'cancelOrderTv' and method 'onViewClicked'");
    target.cancelOrderTv = Utils.castView(view, R.id.cancel_order_tv, "field 'cancelOrderTv'", TextView.class);
    viewCancelOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.contactLl = Utils.findRequiredViewAsType(source, R.id.contact_ll, "field 'contactLl'", LinearLayout.class);
    target.remakeTv = Utils.findRequiredViewAsType(source, R.id.remake_tv, "field 'remakeTv'", TextView.class);
    target.bottomTipsTv3 = Utils.findRequiredViewAsType(source, R.id.bottom_tips_tv3, "field 'bottomTipsTv3'", TextView.class);
    target.bottomTipsTv2 = Utils.findRequiredViewAsType(source, R.id.bottom_tips_tv2, "field 'bottomTipsTv2'", TextView.class);
    target.bottomRl = Utils.findRequiredViewAsType(source, R.id.bottom_rl, "field 'bottomRl'", RelativeLayout.class);
    target.signNumTv = Utils.findRequiredViewAsType(source, R.id.service_sign_num_tv, "field 'signNumTv'", TextView.class);
    // backTo only triggers the method, so no field is assigned.
    view = Utils.findRequiredView(source, R.id.backTo, "method 'onViewClicked'");
    viewBackTo = view;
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
    OrderDetailActivity target = this.target;
    // Reading target into a local and nulling the field first makes a second call throw instead of
    // touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity holds no references to the layout's views.
    target.allTitle = null;
    target.topArcLl = null;
    target.serviceTypeTv = null;
    target.serviceWhoTv = null;
    target.serviceIsUrgentTv = null;
    target.serviceStatusTv = null;
    target.serviceIdTv = null;
    target.serviceNameTv = null;
    target.serviceContentTv = null;
    target.serviceLocationTv = null;
    target.serviceTimeTv = null;
    target.serviceAddressTv = null;
    target.servicePriceTv = null;
    target.serviceWaysTv = null;
    target.updateTimeTv = null;
    target.addPriceTv = null;
    target.updateTimeLl = null;
    target.serviceExecuteRb = null;
    target.serviceDetailRb = null;
    target.orderExecuteTab = null;
    target.orderDetailTab = null;
    target.orderContainerFl = null;
    target.cancelOrderTv = null;
    target.contactLl = null;
    target.remakeTv = null;
    target.bottomTipsTv3 = null;
    target.bottomTipsTv2 = null;
    target.bottomRl = null;
    target.signNumTv = null;

    // Removing the listeners drops their references to the activity before the views themselves
    // are released.
    viewUpdateTime.setOnClickListener(null);
    viewUpdateTime = null;
    viewAddPrice.setOnClickListener(null);
    viewAddPrice = null;
    viewServiceExecute.setOnClickListener(null);
    viewServiceExecute = null;
    viewServiceDetail.setOnClickListener(null);
    viewServiceDetail = null;
    viewCancelOrder.setOnClickListener(null);
    viewCancelOrder = null;
    viewBackTo.setOnClickListener(null);
    viewBackTo = null;
  }
}
