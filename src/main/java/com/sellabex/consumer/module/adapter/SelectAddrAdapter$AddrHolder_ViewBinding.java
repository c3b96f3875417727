/*
 * Wires an address row holder to its layout. The constructor finds five views by id inside the row
 * view and stores them in the holder's fields, and unbind releases them again. Construct it once
 * per holder with the row view, and call unbind at most once; after that the holder's view fields
 * are null.
 */
package com.sellabex.consumer.module.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sellabex.consumer.R;

public class SelectAddrAdapter$AddrHolder_ViewBinding implements Unbinder {
  private SelectAddrAdapter.AddrHolder target;

  @UiThread
  public SelectAddrAdapter$AddrHolder_ViewBinding(SelectAddrAdapter.AddrHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent from the row or the
    // view has another type, so the layout and the holder must stay in step.
    target.locationImg = Utils.findRequiredViewAsType(source, R.id.location_img, "field 'locationImg'", ImageView.class);
    target.regionTv = Utils.findRequiredViewAsType(source, R.id.region_tv, "field 'regionTv'", TextView.class);
    target.fullAddressTv = Utils.findRequiredViewAsType(source, R.id.full_address_tv, "field 'fullAddressTv'", TextView.class);
    target.selectImg = Utils.findRequiredViewAsType(source, R.id.select_img, "field 'selectImg'", ImageView.class);
    target.defaultTv = Utils.findRequiredViewAsType(source, R.id.default_tv, "field 'defaultTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectAddrAdapter.AddrHolder target = this.target;
    // A second unbind call ends here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.locationImg = null;
    target.regionTv = null;
    target.fullAddressTv = null;
    target.selectImg = null;
    target.defaultTv = null;
  }
}
