/*
 * Assigns each of DemandDetailFragment's seventeen bound view fields from a given root view,
 * checking both id and type. On unbind it clears the fragment reference and every one of those
 * fields.
 */
package com.sellabex.consumer.module.order.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sellabex.consumer.R;
import com.sellabex.consumer.view.NestRecyclerView;

public class DemandDetailFragment_ViewBinding implements Unbinder {
  private DemandDetailFragment fragment;

  @UiThread
  public DemandDetailFragment_ViewBinding(DemandDetailFragment fragment, View source) {
    this.fragment = fragment;

    // Every lookup is required. A missing id, or a view of another class, makes
    // findRequiredViewAsType fail with a message naming the field, so the source view must contain
    // all seventeen ids.
    fragment.serviceContentLl = Utils.findRequiredViewAsType(source, R.id.service_content_ll, "field 'serviceContentLl'", LinearLayout.class);
    fragment.serviceContentEd = Utils.findRequiredViewAsType(source, R.id.service_content_ed, "field 'serviceContentEd'", TextView.class);
    fragment.serviceRequireTv = Utils.findRequiredViewAsType(source, R.id.service_require_tv, "field 'serviceRequireTv'", TextView.class);
    fragment.serviceRequireEd = Utils.findRequiredViewAsType(source, R.id.service_require_ed, "field 'serviceRequireEd'", TextView.class);
    // Field names need not match their ids: priceTv comes from service_price_tv.
    fragment.priceTv = Utils.findRequiredViewAsType(source, R.id.service_price_tv, "field 'priceTv'", TextView.class);
    // devicesRv is looked up as NestRecyclerView, so the view with id devices_rv must be that
    // class or a subclass of it.
    fragment.devicesRv = Utils.findRequiredViewAsType(source, R.id.devices_rv, "field 'devicesRv'", NestRecyclerView.class);
    fragment.serviceDevicesLl = Utils.findRequiredViewAsType(source, R.id.service_devices_ll, "field 'serviceDevicesLl'", LinearLayout.class);
    fragment.serviceRegionTv = Utils.findRequiredViewAsType(source, R.id.service_region_tv, "field 'serviceRegionTv'", TextView.class);
    fragment.serviceDetailAddressTv = Utils.findRequiredViewAsType(source, R.id.service_detail_address_tv, "field 'serviceDetailAddressTv'", TextView.class);
    fragment.serviceLocationLl = Utils.findRequiredViewAsType(source, R.id.service_location_ll, "field 'serviceLocationLl'", LinearLayout.class);
    fragment.serviceStartTimeTv = Utils.findRequiredViewAsType(source, R.id.service_start_time_tv, "field 'serviceStartTimeTv'", TextView.class);
    fragment.serviceReleaseTimeTv = Utils.findRequiredViewAsType(source, R.id.service_release_time_tv, "field 'serviceReleaseTimeTv'", TextView.class);
    fragment.imageTv = Utils.findRequiredViewAsType(source, R.id.image_tv, "field 'imageTv'", TextView.class);
    // imageRv and attachmentRv are typed as plain RecyclerView, so any RecyclerView subclass in
    // the layout fits.
    fragment.imageRv = Utils.findRequiredViewAsType(source, R.id.image_rv, "field 'imageRv'", RecyclerView.class);
    fragment.attachmentTv = Utils.findRequiredViewAsType(source, R.id.attachment_tv, "field 'attachmentTv'", TextView.class);
    fragment.attachmentRv = Utils.findRequiredViewAsType(source, R.id.attachment_rv, "field 'attachmentRv'", RecyclerView.class);
    fragment.imageLl = Utils.findRequiredViewAsType(source, R.id.image_ll, "field 'imageLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The fragment reference is read and cleared before the fields, so a second unbind throws
    // IllegalStateException instead of nulling the fields again.
    DemandDetailFragment target = this.fragment;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    // After these assignments the fragment keeps none of these views, and any of its code that
    // touches them after unbind will find null.
    target.serviceContentLl = null;
    target.serviceContentEd = null;
    target.serviceRequireTv = null;
    target.serviceRequireEd = null;
    target.priceTv = null;
    target.devicesRv = null;
    target.serviceDevicesLl = null;
    target.serviceRegionTv = null;
    target.serviceDetailAddressTv = null;
    target.serviceLocationLl = null;
    target.serviceStartTimeTv = null;
    target.serviceReleaseTimeTv = null;
    target.imageTv = null;
    target.imageRv = null;
    target.attachmentTv = null;
    target.attachmentRv = null;
    target.imageLl = null;
  }
}
