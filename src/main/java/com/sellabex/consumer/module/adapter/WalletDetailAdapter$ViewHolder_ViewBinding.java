/*
 * Connects a WalletDetailAdapter.ViewHolder to its five detail TextViews. The constructor looks up
 * each one under the source view by id and stores it in the holder. unbind clears those fields and
 * its own target.
 */
package com.sellabex.consumer.module.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sellabex.consumer.R;

public class WalletDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WalletDetailAdapter.ViewHolder target;

  @UiThread
  public WalletDetailAdapter$ViewHolder_ViewBinding(WalletDetailAdapter.ViewHolder target, View source) {
    this.target = target;
    // findRequiredViewAsType throws if the id is absent from source or the view is not a TextView,
    // and names the field in its message.
    target.detailTv1 = Utils.findRequiredViewAsType(source, R.id.detail_tv1, "field 'detailTv1'", TextView.class);
    target.detailTv2 = Utils.findRequiredViewAsType(source, R.id.detail_tv2, "field 'detailTv2'", TextView.class);
    target.detailTv3 = Utils.findRequiredViewAsType(source, R.id.detail_tv3, "field 'detailTv3'", TextView.class);
    target.detailTv4 = Utils.findRequiredViewAsType(source, R.id.detail_tv4, "field 'detailTv4'", TextView.class);
    target.detailTv5 = Utils.findRequiredViewAsType(source, R.id.detail_tv5, "field 'detailTv5'", TextView.class);
  }

  /**
   * Subclasses that override unbind must call this implementation. It may run only once per
   * binding, because a second call finds target already null and throws IllegalStateException.
   */
  @CallSuper
  @Override
  public void unbind() {
    WalletDetailAdapter.ViewHolder target = this.target;
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.detailTv1 = null;
    target.detailTv2 = null;
    target.detailTv3 = null;
    target.detailTv4 = null;
    target.detailTv5 = null;
  }
}
