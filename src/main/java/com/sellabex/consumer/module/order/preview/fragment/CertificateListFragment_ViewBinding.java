/*
 * Binds the certificate recycler view of CertificateListFragment on construction and clears it
 * again on unbind, which may be called only once.
 */
package com.sellabex.consumer.module.order.preview.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sellabex.consumer.R;

public class CertificateListFragment_ViewBinding implements Unbinder {
  private CertificateListFragment target;

  @UiThread
  public CertificateListFragment_ViewBinding(CertificateListFragment target, View source) {
    this.target = target;

    // Fails with an exception naming the field if cer_rv is missing or is not a RecyclerView.
    target.certificateRv = Utils.findRequiredViewAsType(source, R.id.cer_rv, "field 'certificateRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CertificateListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.certificateRv = null;
  }
}
