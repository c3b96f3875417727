/*
 * Connects NextPublishActivity's annotated view fields to the views with matching ids under
 * source, and forwards clicks on eight views to its onViewClicked method. Views that carry a click
 * listener are also kept in fields here so unbind can remove the listeners later. The activity's
 * view fields are null before the constructor runs and are set back to null by unbind, so code in
 * the activity that touches them must run between the two.
 */
package com.sellabex.consumer.module.home.demand;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellabex.consumer.R;

public class NextPublishActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null target marks the bindings as already released.
   */
  private NextPublishActivity target;

  /**
   * These references are kept only so unbind can detach their click listeners.
   */
  private View serviceStartTimeView;
  private View servicePriceView;
  private View selectAddressView;
  private View backToView;
  private View submitView;
  private View advancedSettingView;
  private View localView;
  private View remoteView;

  @UiThread
  public NextPublishActivity_ViewBinding(final NextPublishActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife's findRequiredViewAsType throws IllegalStateException, quoting the given field
    // description, when the id is missing from source or the view has another type, so a layout
    // change fails here rather than later as a null field.
    target.allTitle = Utils.findRequiredViewAsType(source, R.id.all_title, "field 'allTitle'", TextView.class);
    target.serviceLocalRb = Utils.findRequiredViewAsType(source, R.id.service_local_rb, "field 'serviceLocalRb'", RadioButton.class);
    target.serviceRemoteRb = Utils.findRequiredViewAsType(source, R.id.service_remote_rb, "field 'serviceRemoteRb'", RadioButton.class);
    // Views that are both bound to a field and clickable are looked up once with findRequiredView,
    // cast for the field, and reused for the listener.
    view = Utils.findRequiredView(source, R.id.service_start_time_tv, "field 'serviceStartTimeTv' and method 'onViewClicked'");
    target.serviceStartTimeTv = Utils.castView(view, R.id.service_start_time_tv, "field 'serviceStartTimeTv'", TextView.class);
    serviceStartTimeView = view;
    // ButterKnife's DebouncingOnClickListener shares one enabled flag across all its instances and
    // re-enables it with a post to the main thread, so a second tap on any bound view before that
    // post runs is dropped; e.g. a fast double tap on submit_tv reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.service_price_tv, "field 'servicePriceTv' and method 'onViewClicked'");
    target.servicePriceTv = Utils.castView(view, R.id.service_price_tv, "field 'servicePriceTv'", TextView.class);
    servicePriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.priceLl1 = Utils.findRequiredViewAsType(source, R.id.price_ll1, "field 'priceLl1'", LinearLayout.class);
    target.priceLl2 = Utils.findRequiredViewAsType(source, R.id.price_ll2, "field 'priceLl2'", LinearLayout.class);
    target.providerLl = Utils.findRequiredViewAsType(source, R.id.provider_ll, "field 'providerLl'", LinearLayout.class);
    target.orderPersonRb = Utils.findRequiredViewAsType(source, R.id.order_person_rb, "field 'orderPersonRb'", RadioButton.class);
    target.orderGroupRb = Utils.findRequiredViewAsType(source, R.id.order_group_rb, "field 'orderGroupRb'", RadioButton.class);
    target.orderNoRb = Utils.findRequiredViewAsType(source, R.id.order_no_rb, "field 'orderNoRb'", RadioButton.class);
    target.settingsTv = Utils.findRequiredViewAsType(source, R.id.advanced_setting_tv, "field 'settingsTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.select_address_ll, "field 'selectAddressLl' and method 'onViewClicked'");
    target.selectAddressLl = Utils.castView(view, R.id.select_address_ll, "field 'selectAddressLl'", LinearLayout.class);
    selectAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.urgentCbx = Utils.findRequiredViewAsType(source, R.id.is_urgent_cbx, "field 'urgentCbx'", CheckBox.class);
    target.regionTv = Utils.findRequiredViewAsType(source, R.id.service_region_tv, "field 'regionTv'", TextView.class);
    target.fullAddrTv = Utils.findRequiredViewAsType(source, R.id.service_detail_address_tv, "field 'fullAddrTv'", TextView.class);
    target.payPriceTv = Utils.findRequiredViewAsType(source, R.id.pay_price_tv, "field 'payPriceTv'", TextView.class);
    target.urgentTips = Utils.findRequiredViewAsType(source, R.id.urgent_tips, "field 'urgentTips'", TextView.class);
    target.payTipsTv = Utils.findRequiredViewAsType(source, R.id.pay_tips_tv, "field 'payTipsTv'", TextView.class);
    // These ids have no field in the activity and are looked up only to attach the click listener.
    view = Utils.findRequiredView(source, R.id.backTo, "method 'onViewClicked'");
    backToView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_tv, "method 'onViewClicked'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.advanced_setting_ll, "method 'onViewClicked'");
    advancedSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.local_ll, "method 'onViewClicked'");
    localView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.remote_ll, "method 'onViewClicked'");
    remoteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NextPublishActivity target = this.target;
    // Nulling target first means a second unbind finds it null and throws instead of touching
    // released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments any access to the activity's view fields sees null.
    target.allTitle = null;
    target.serviceLocalRb = null;
    target.serviceRemoteRb = null;
    target.serviceStartTimeTv = null;
    target.servicePriceTv = null;
    target.priceLl1 = null;
    target.priceLl2 = null;
    target.providerLl = null;
    target.orderPersonRb = null;
    target.orderGroupRb = null;
    target.orderNoRb = null;
    target.settingsTv = null;
    target.selectAddressLl = null;
    target.urgentCbx = null;
    target.regionTv = null;
    target.fullAddrTv = null;
    target.payPriceTv = null;
    target.urgentTips = null;
    target.payTipsTv = null;

    // Listeners are removed before the references are dropped so the views no longer call back
    // into the activity.
    serviceStartTimeView.setOnClickListener(null);
    serviceStartTimeView = null;
    servicePriceView.setOnClickListener(null);
    servicePriceView = null;
    selectAddressView.setOnClickListener(null);
    selectAddressView = null;
    backToView.setOnClickListener(null);
    backToView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    advancedSettingView.setOnClickListener(null);
    advancedSettingView = null;
    localView.setOnClickListener(null);
    localView = null;
    remoteView.setOnClickListener(null);
    remoteView = null;
  }
}
