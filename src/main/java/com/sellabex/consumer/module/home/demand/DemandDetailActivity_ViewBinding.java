/*
 * Binds DemandDetailActivity's twenty-four view fields to views looked up by id in the source
 * view. It attaches a debouncing click listener on backTo that calls the activity's onViewClicked
 * with the clicked view. unbind nulls every bound field, removes the backTo listener and throws if
 * the bindings were already cleared.
 */
package com.sellabex.consumer.module.home.demand;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellabex.consumer.R;
import com.sellabex.consumer.view.NestRecyclerView;

public class DemandDetailActivity_ViewBinding implements Unbinder {
  private DemandDetailActivity target;

  private View viewBackTo;

  @UiThread
  public DemandDetailActivity_ViewBinding(final DemandDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required typed lookup fails at bind time if the id is missing or the view is not of the
    // given class, so a layout edit that drops or retypes one of these views breaks this
    // constructor.
    target.allTitleName = Utils.findRequiredViewAsType(source, R.id.all_title, "field 'allTitleName'", TextView.class);
    target.serviceTypeTv = Utils.findRequiredViewAsType(source, R.id.service_type_tv, "field 'serviceTypeTv'", TextView.class);
    target.serviceStatusTv = Utils.findRequiredViewAsType(source, R.id.service_status_tv, "field 'serviceStatusTv'", TextView.class);
    target.serviceContentTv = Utils.findRequiredViewAsType(source, R.id.service_content_tv, "field 'serviceContentTv'", TextView.class);
    target.serviceContentEd = Utils.findRequiredViewAsType(source, R.id.service_content_ed, "field 'serviceContentEd'", TextView.class);
    target.serviceContentLl = Utils.findRequiredViewAsType(source, R.id.service_content_ll, "field 'serviceContentLl'", LinearLayout.class);
    target.serviceRequireTv = Utils.findRequiredViewAsType(source, R.id.service_require_tv, "field 'serviceRequireTv'", TextView.class);
    target.serviceRequireEd = Utils.findRequiredViewAsType(source, R.id.service_require_ed, "field 'serviceRequireEd'", TextView.class);
    target.serviceRequireLl = Utils.findRequiredViewAsType(source, R.id.service_require_ll, "field 'serviceRequireLl'", LinearLayout.class);
    target.serviceSkillTv = Utils.findRequiredViewAsType(source, R.id.service_skill_tv, "field 'serviceSkillTv'", TextView.class);
    target.devicesEmptyTv = Utils.findRequiredViewAsType(source, R.id.devices_empty_tv, "field 'devicesEmptyTv'", TextView.class);
    target.devicesHeadLl = Utils.findRequiredViewAsType(source, R.id.devices_head_ll, "field 'devicesHeadLl'", LinearLayout.class);
    // devices_rv must be a NestRecyclerView in the layout, not a plain RecyclerView, to match the
    // field's type.
    target.devicesRv = Utils.findRequiredViewAsType(source, R.id.devices_rv, "field 'devicesRv'", NestRecyclerView.class);
    target.serviceDevicesLl = Utils.findRequiredViewAsType(source, R.id.service_devices_ll, "field 'serviceDevicesLl'", LinearLayout.class);
    target.serviceRegionTv = Utils.findRequiredViewAsType(source, R.id.service_region_tv, "field 'serviceRegionTv'", TextView.class);
    target.serviceLocationLl = Utils.findRequiredViewAsType(source, R.id.service_location_ll, "field 'serviceLocationLl'", LinearLayout.class);
    target.servicePriceTv = Utils.findRequiredViewAsType(source, R.id.service_price_tv, "field 'servicePriceTv'", TextView.class);
    target.priceLl = Utils.findRequiredViewAsType(source, R.id.price_ll, "field 'priceLl'", LinearLayout.class);
    target.serviceStartTimeTv = Utils.findRequiredViewAsType(source, R.id.service_start_time_tv, "field 'serviceStartTimeTv'", TextView.class);
    target.serviceReleaseTimeTv = Utils.findRequiredViewAsType(source, R.id.service_release_time_tv, "field 'serviceReleaseTimeTv'", TextView.class);
    target.serviceProviderTv = Utils.findRequiredViewAsType(source, R.id.service_provider_tv, "field 'serviceProviderTv'", TextView.class);
    // The field serviceProviderLl is bound to id provider_ll, not service_provider_ll, so a rename
    // of either must be matched here.
    target.serviceProviderLl = Utils.findRequiredViewAsType(source, R.id.provider_ll, "field 'serviceProviderLl'", LinearLayout.class);
    target.imageRv = Utils.findRequiredViewAsType(source, R.id.image_rv, "field 'imageRv'", RecyclerView.class);
    // The id image_Ll uses a capital L and must match the layout exactly.
    target.imageLl = Utils.findRequiredViewAsType(source, R.id.image_Ll, "field 'imageLl'", LinearLayout.class);
    // backTo has no field; its view is kept only so unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.backTo, "method 'onViewClicked'");
    viewBackTo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed so onViewClicked can switch on its id.
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DemandDetailActivity target = this.target;
    // target is set to null on the first unbind, so a second call throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so the activity no longer refers to the
    // views after unbind.
    target.allTitleName = null;
    target.serviceTypeTv = null;
    target.serviceStatusTv = null;
    target.serviceContentTv = null;
    target.serviceContentEd = null;
    target.serviceContentLl = null;
    target.serviceRequireTv = null;
    target.serviceRequireEd = null;
    target.serviceRequireLl = null;
    target.serviceSkillTv = null;
    target.devicesEmptyTv = null;
    target.devicesHeadLl = null;
    target.devicesRv = null;
    target.serviceDevicesLl = null;
    target.serviceRegionTv = null;
    target.serviceLocationLl = null;
    target.servicePriceTv = null;
    target.priceLl = null;
    target.serviceStartTimeTv = null;
    target.serviceReleaseTimeTv = null;
    target.serviceProviderTv = null;
    target.serviceProviderLl = null;
    target.imageRv = null;
    target.imageLl = null;

    // Removing the listener keeps a later click on backTo from calling into an unbound activity.
    viewBackTo.setOnClickListener(null);
    viewBackTo = null;
  }
}
