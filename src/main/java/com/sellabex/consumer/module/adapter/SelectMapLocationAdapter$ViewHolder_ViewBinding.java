/*
 * Binds a map location row holder. The constructor finds the select icon and the name and address
 * text views by id in the row view and stores them in the holder, and unbind nulls them once,
 * throwing if it is called again.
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

public class SelectMapLocationAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SelectMapLocationAdapter.ViewHolder target;

  @UiThread
  public SelectMapLocationAdapter$ViewHolder_ViewBinding(
      SelectMapLocationAdapter.ViewHolder target, View source) {
    this.target = target;

    // A missing id or a wrong view type throws here, so any row layout used with this holder must
    // contain all three ids.
    target.selectIv = Utils.findRequiredViewAsType(source, R.id.select_iv, "field 'selectIv'", ImageView.class);
    target.locationNameTv = Utils.findRequiredViewAsType(source, R.id.location_name_tv, "field 'locationNameTv'", TextView.class);
    target.locationAddrTv = Utils.findRequiredViewAsType(source, R.id.location_addr_tv, "field 'locationAddrTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectMapLocationAdapter.ViewHolder target = this.target;
    // target is cleared before the fields so that the repeat-call check above works.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectIv = null;
    target.locationNameTv = null;
    target.locationAddrTv = null;
  }
}
