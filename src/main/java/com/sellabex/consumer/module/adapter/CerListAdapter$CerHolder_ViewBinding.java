/*
 * Binds a CerListAdapter.CerHolder's three text fields (authority, certificate name, audit status)
 * to views found by id in the row. unbind sets them back to null under ButterKnife's Unbinder
 * contract.
 */
package com.sellabex.consumer.module.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sellabex.consumer.R;

public class CerListAdapter$CerHolder_ViewBinding implements Unbinder {
  private CerListAdapter.CerHolder target;

  @UiThread
  public CerListAdapter$CerHolder_ViewBinding(CerListAdapter.CerHolder target, View source) {
    this.target = target;

    // A missing id, or a view that is not a TextView, throws here with the field named in the
    // message.
    target.cerFactoryTv = Utils.findRequiredViewAsType(source, R.id.cer_factory_tv, "field 'cerFactoryTv'", TextView.class);
    target.cerNameTv = Utils.findRequiredViewAsType(source, R.id.cer_name_tv, "field 'cerNameTv'", TextView.class);
    target.cerStatusTv = Utils.findRequiredViewAsType(source, R.id.cer_status_tv, "field 'cerStatusTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CerListAdapter.CerHolder target = this.target;
    // A second unbind throws, since the first one cleared the stored holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cerFactoryTv = null;
    target.cerNameTv = null;
    target.cerStatusTv = null;
  }
}
