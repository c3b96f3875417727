/*
 * Fills the five TextView fields of a ManagerAddressAdapter.ManagerAddrHolder from an item view by
 * id, and clears them again in unbind. Each lookup is required, so a missing id or a view of
 * another type fails the constructor with an exception naming the field.
 */
package com.sellabex.consumer.module.adapter.needadpterl;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sellabex.consumer.R;

public class ManagerAddressAdapter$ManagerAddrHolder_ViewBinding implements Unbinder {
  private ManagerAddressAdapter.ManagerAddrHolder target;

  @UiThread
  public ManagerAddressAdapter$ManagerAddrHolder_ViewBinding(
      ManagerAddressAdapter.ManagerAddrHolder target, View source) {
    this.target = target;

    target.regionTv = Utils.findRequiredViewAsType(source, R.id.region_tv, "field 'regionTv'", TextView.class);
    target.defaultTv = Utils.findRequiredViewAsType(source, R.id.default_tv, "field 'defaultTv'", TextView.class);
    target.itemEditAddrTv = Utils.findRequiredViewAsType(source, R.id.item_edit_addr_tv, "field 'itemEditAddrTv'", TextView.class);
    target.fullAddressTv = Utils.findRequiredViewAsType(source, R.id.full_address_tv, "field 'fullAddressTv'", TextView.class);
    target.itemDelAddrTv = Utils.findRequiredViewAsType(source, R.id.item_del_addr_tv, "field 'itemDelAddrTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ManagerAddressAdapter.ManagerAddrHolder target = this.target;
    // A second unbind fails here, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once cleared, these holder fields read null, so nothing may use them after unbind.
    target.regionTv = null;
    target.defaultTv = null;
    target.itemEditAddrTv = null;
    target.fullAddressTv = null;
    target.itemDelAddrTv = null;
  }
}
