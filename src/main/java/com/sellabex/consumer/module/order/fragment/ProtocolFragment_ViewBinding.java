/*
 * Binds the protocol order screen's views onto a ProtocolFragment through ButterKnife and detaches
 * them again. The constructor looks up each view by resource id in the source view and writes it
 * into a field of the fragment. For the fourteen clickable views it also registers a debouncing
 * listener that forwards to the fragment's single onViewClicked handler, and keeps the view in a
 * private field. unbind reverses both steps: it nulls every fragment field, then removes each
 * stored listener, and it may run only once per binding.
 */
package com.sellabex.consumer.module.order.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellabex.consumer.R;
import com.sellabex.consumer.view.DashedLineView;
import com.sellabex.consumer.view.NestRecyclerView;

/**
 * Implements ButterKnife's Unbinder so the fragment can release its views when they are destroyed;
 * target is null once unbind has run.
 */
public class ProtocolFragment_ViewBinding implements Unbinder {
  private ProtocolFragment target;

  /**
   * Each private View field below keeps one clickable view so unbind can remove its listener after
   * the fragment's own field has been cleared.
   */
  private View serviceStartTimeView;

  private View startTimeTipsView;

  private View priceView;

  private View servicePriceView;

  private View lookProtocolView;

  private View lookWorkTipsView;

  private View confirmProtocolView;

  private View refuseProtocolView;

  private View submitConfirmView;

  private View serviceDevicesView;

  private View serviceLocationView;

  private View serviceQualityView;

  private View localView;

  private View remoteView;

  /**
   * Must run on the UI thread with the fragment's root layout as source; any id missing from that
   * layout makes the required-view lookup throw, so the layout and these fields have to change
   * together.
   */
  @UiThread
  public ProtocolFragment_ViewBinding(final ProtocolFragment target, View source) {
    this.target = target;

    // Reused holder for each clickable view: it is looked up once, cast for the fragment field,
    // stored for unbind and given its listener.
    View view;
    // Plain lookups find the view and cast it to the declared type in one step; the quoted text
    // only names the field in the error raised when the view is absent or of another type.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.root_sc, "field 'scrollView'", NestedScrollView.class);
    target.rootLl = Utils.findRequiredViewAsType(source, R.id.root_Ll, "field 'rootLl'", LinearLayout.class);
    target.serviceContentTv = Utils.findRequiredViewAsType(source, R.id.service_content_tv, "field 'serviceContentTv'", TextView.class);
    target.serviceContentLl = Utils.findRequiredViewAsType(source, R.id.service_content_ll, "field 'serviceContentLl'", LinearLayout.class);
    target.serviceContentEd = Utils.findRequiredViewAsType(source, R.id.service_content_ed, "field 'serviceContentEd'", EditText.class);
    target.serviceRequireTv = Utils.findRequiredViewAsType(source, R.id.service_require_tv, "field 'serviceRequireTv'", TextView.class);
    target.serviceRequireEd = Utils.findRequiredViewAsType(source, R.id.service_require_ed, "field 'serviceRequireEd'", EditText.class);
    target.serviceLocalRb = Utils.findRequiredViewAsType(source, R.id.service_local_rb, "field 'serviceLocalRb'", RadioButton.class);
    target.serviceRemoteRb = Utils.findRequiredViewAsType(source, R.id.service_remote_rb, "field 'serviceRemoteRb'", RadioButton.class);
    target.serviceWaysRg = Utils.findRequiredViewAsType(source, R.id.service_ways_rg, "field 'serviceWaysRg'", RadioGroup.class);
    // Clickable views are found untyped first so the same instance can both be cast for the field
    // and be kept for listener removal.
    view = Utils.findRequiredView(source, R.id.service_start_time_tv, "field 'serviceStartTimeTv' and method 'onViewClicked'");
    target.serviceStartTimeTv = Utils.castView(view, R.id.service_start_time_tv, "field 'serviceStartTimeTv'", TextView.class);
    serviceStartTimeView = view;
    // Every listener calls the same onViewClicked, so the fragment must tell the views apart by
    // id; the debouncing base drops a second click that arrives too soon after the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.start_time_tips_tv, "field 'startTimeTipsTv' and method 'onViewClicked'");
    target.startTimeTipsTv = Utils.castView(view, R.id.start_time_tips_tv, "field 'startTimeTipsTv'", TextView.class);
    startTimeTipsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.locationTipsTv = Utils.findRequiredViewAsType(source, R.id.location_tips_tv, "field 'locationTipsTv'", TextView.class);
    // A whole LinearLayout row is clickable here, not only a text view, so a tap anywhere on the
    // price row reaches onViewClicked.
    view = Utils.findRequiredView(source, R.id.price_ll, "field 'priceLl' and method 'onViewClicked'");
    target.priceLl = Utils.castView(view, R.id.price_ll, "field 'priceLl'", LinearLayout.class);
    priceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // Cast only to TextView, which an EditText in the layout would also satisfy because EditText
    // extends TextView.
    view = Utils.findRequiredView(source, R.id.service_price_tv, "field 'servicePriceEd' and method 'onViewClicked'");
    target.servicePriceEd = Utils.castView(view, R.id.service_price_tv, "field 'servicePriceEd'", TextView.class);
    servicePriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.serviceQualityTv = Utils.findRequiredViewAsType(source, R.id.service_quality_tv, "field 'serviceQualityTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.look_protocol_tv, "field 'lookProtocolTv' and method 'onViewClicked'");
    // lookProtocolTv is typed as Button, so the layout element with this id has to be a Button or
    // a subclass of it for the cast to succeed.
    target.lookProtocolTv = Utils.castView(view, R.id.look_protocol_tv, "field 'lookProtocolTv'", Button.class);
    lookProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.lookWorkTipsLl = Utils.findRequiredViewAsType(source, R.id.look_work_tips_ll, "field 'lookWorkTipsLl'", LinearLayout.class);
    // The checkbox gets no listener here; only the neighbouring tip text and the protocol button
    // route clicks.
    target.lookProtocolCbx = Utils.findRequiredViewAsType(source, R.id.look_protocol_cbx, "field 'lookProtocolCbx'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.look_work_tips_tv, "field 'lookWorkTipsTv' and method 'onViewClicked'");
    target.lookWorkTipsTv = Utils.castView(view, R.id.look_work_tips_tv, "field 'lookWorkTipsTv'", TextView.class);
    lookWorkTipsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // Confirm, refuse and submit share the generic click path; their distinct actions depend
    // entirely on the id check inside onViewClicked.
    view = Utils.findRequiredView(source, R.id.confirm_protocol_tv, "field 'confirmProtocolTv' and method 'onViewClicked'");
    target.confirmProtocolTv = Utils.castView(view, R.id.confirm_protocol_tv, "field 'confirmProtocolTv'", TextView.class);
    confirmProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.refuse_protocol_tv, "field 'refuseProtocolTv' and method 'onViewClicked'");
    target.refuseProtocolTv = Utils.castView(view, R.id.refuse_protocol_tv, "field 'refuseProtocolTv'", TextView.class);
    refuseProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_confirm_tv, "field 'submitConfirmTv' and method 'onViewClicked'");
    target.submitConfirmTv = Utils.castView(view, R.id.submit_confirm_tv, "field 'submitConfirmTv'", TextView.class);
    submitConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // The devices row is clickable, while its list and arrow icon are bound without listeners.
    view = Utils.findRequiredView(source, R.id.service_devices_ll, "field 'serviceDevicesLl' and method 'onViewClicked'");
    target.serviceDevicesLl = Utils.castView(view, R.id.service_devices_ll, "field 'serviceDevicesLl'", LinearLayout.class);
    serviceDevicesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // devicesRv uses the app's NestRecyclerView type whereas imageRv and attachmentRv use the
    // support RecyclerView, so each field's declared type must match its layout element.
    target.devicesRv = Utils.findRequiredViewAsType(source, R.id.devices_rv, "field 'devicesRv'", NestRecyclerView.class);
    target.serviceRegionTv = Utils.findRequiredViewAsType(source, R.id.service_region_tv, "field 'serviceRegionTv'", TextView.class);
    target.serviceDetailAddressTv = Utils.findRequiredViewAsType(source, R.id.service_detail_address_tv, "field 'serviceDetailAddressTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.service_location_ll, "field 'serviceLocationLl' and method 'onViewClicked'");
    target.serviceLocationLl = Utils.castView(view, R.id.service_location_ll, "field 'serviceLocationLl'", LinearLayout.class);
    serviceLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.imageRv = Utils.findRequiredViewAsType(source, R.id.image_rv, "field 'imageRv'", RecyclerView.class);
    target.attachmentTv = Utils.findRequiredViewAsType(source, R.id.attachment_tv, "field 'attachmentTv'", TextView.class);
    target.attachmentRv = Utils.findRequiredViewAsType(source, R.id.attachment_rv, "field 'attachmentRv'", RecyclerView.class);
    target.devicesArrowIv = Utils.findRequiredViewAsType(source, R.id.devices_arrow_iv, "field 'devicesArrowIv'", ImageView.class);
    // serWaysDash is bound as the custom DashedLineView, so that class must be the one declared in
    // the layout.
    target.serWaysDash = Utils.findRequiredViewAsType(source, R.id.ser_ways_dash, "field 'serWaysDash'", DashedLineView.class);
    view = Utils.findRequiredView(source, R.id.service_quality_ll, "field 'serviceQualityLl' and method 'onViewClicked'");
    target.serviceQualityLl = Utils.castView(view, R.id.service_quality_ll, "field 'serviceQualityLl'", LinearLayout.class);
    serviceQualityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.imageLl = Utils.findRequiredViewAsType(source, R.id.image_Ll, "field 'imageLl'", LinearLayout.class);
    // localLl and remoteLl make whole rows clickable beside the serviceLocalRb and serviceRemoteRb
    // radio buttons bound earlier, which get no listener of their own here.
    view = Utils.findRequiredView(source, R.id.local_ll, "field 'localLl' and method 'onViewClicked'");
    target.localLl = Utils.castView(view, R.id.local_ll, "field 'localLl'", LinearLayout.class);
    localView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.remote_ll, "field 'remoteLl' and method 'onViewClicked'");
    target.remoteLl = Utils.castView(view, R.id.remote_ll, "field 'remoteLl'", LinearLayout.class);
    remoteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // The last four views are display-only and need no entry in unbind's listener section.
    target.devicesHeadLl = Utils.findRequiredViewAsType(source, R.id.devices_head_ll, "field 'devicesHeadLl'", LinearLayout.class);
    target.devicesEmptyTv = Utils.findRequiredViewAsType(source, R.id.devices_empty_tv, "field 'devicesEmptyTv'", TextView.class);
    target.payPriceTv = Utils.findRequiredViewAsType(source, R.id.pay_price_tv, "field 'payPriceTv'", TextView.class);
    target.payTipsTv = Utils.findRequiredViewAsType(source, R.id.pay_tips_tv, "field 'payTipsTv'", TextView.class);
  }

  /**
   * Annotated CallSuper so any subclass override still runs this release logic.
   */
  @Override
  @CallSuper
  public void unbind() {
    ProtocolFragment target = this.target;
    // A second call throws instead of silently passing, because the target reference is the only
    // record that the bindings are live.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored target first makes that check fire on any later call, even if a step
    // below fails.
    this.target = null;

    // Nulling the fragment's view fields lets the destroyed view tree be collected while the
    // fragment object itself stays alive.
    target.scrollView = null;
    target.rootLl = null;
    target.serviceContentTv = null;
    target.serviceContentLl = null;
    target.serviceContentEd = null;
    target.serviceRequireTv = null;
    target.serviceRequireEd = null;
    target.serviceLocalRb = null;
    target.serviceRemoteRb = null;
    target.serviceWaysRg = null;
    target.serviceStartTimeTv = null;
    target.startTimeTipsTv = null;
    target.locationTipsTv = null;
    target.priceLl = null;
    target.servicePriceEd = null;
    target.serviceQualityTv = null;
    target.lookProtocolTv = null;
    target.lookWorkTipsLl = null;
    target.lookProtocolCbx = null;
    target.lookWorkTipsTv = null;
    target.confirmProtocolTv = null;
    target.refuseProtocolTv = null;
    target.submitConfirmTv = null;
    target.serviceDevicesLl = null;
    target.devicesRv = null;
    target.serviceRegionTv = null;
    target.serviceDetailAddressTv = null;
    target.serviceLocationLl = null;
    target.imageRv = null;
    target.attachmentTv = null;
    target.attachmentRv = null;
    target.devicesArrowIv = null;
    target.serWaysDash = null;
    target.serviceQualityLl = null;
    target.imageLl = null;
    target.localLl = null;
    target.remoteLl = null;
    target.devicesHeadLl = null;
    target.devicesEmptyTv = null;
    target.payPriceTv = null;
    target.payTipsTv = null;

    // Each listener captures the fragment, so detaching it breaks the link from the old views back
    // to the fragment; the stored views are then dropped too.
    serviceStartTimeView.setOnClickListener(null);
    serviceStartTimeView = null;
    startTimeTipsView.setOnClickListener(null);
    startTimeTipsView = null;
    priceView.setOnClickListener(null);
    priceView = null;
    servicePriceView.setOnClickListener(null);
    servicePriceView = null;
    lookProtocolView.setOnClickListener(null);
    lookProtocolView = null;
    lookWorkTipsView.setOnClickListener(null);
    lookWorkTipsView = null;
    confirmProtocolView.setOnClickListener(null);
    confirmProtocolView = null;
    refuseProtocolView.setOnClickListener(null);
    refuseProtocolView = null;
    submitConfirmView.setOnClickListener(null);
    submitConfirmView = null;
    serviceDevicesView.setOnClickListener(null);
    serviceDevicesView = null;
    serviceLocationView.setOnClickListener(null);
    serviceLocationView = null;
    serviceQualityView.setOnClickListener(null);
    serviceQualityView = null;
    localView.setOnClickListener(null);
    localView = null;
    remoteView.setOnClickListener(null);
    remoteView = null;
  }
}
