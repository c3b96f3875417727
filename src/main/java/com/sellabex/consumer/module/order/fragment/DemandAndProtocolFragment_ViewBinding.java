/*
 * Links DemandAndProtocolFragment's containerFl to the container_fl view of a given root, and
 * clears it on unbind.
 */
package com.sellabex.consumer.module.order.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sellabex.consumer.R;

public class DemandAndProtocolFragment_ViewBinding implements Unbinder {
  private DemandAndProtocolFragment fragment;

  @UiThread
  public DemandAndProtocolFragment_ViewBinding(DemandAndProtocolFragment fragment, View source) {
    this.fragment = fragment;

    fragment.containerFl = Utils.findRequiredViewAsType(source, R.id.container_fl, "field 'containerFl'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws because the fragment reference is already cleared. Nulling
    // containerFl drops the fragment's hold on the view.
    DemandAndProtocolFragment target = this.fragment;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    target.containerFl = null;
  }
}
