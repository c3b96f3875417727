/*
 * Connects UploadPhotoFragment's RecyclerView field to its view by id on construction, and nulls
 * it on unbind.
 */
package com.sellabex.consumer.module.photo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sellabex.consumer.R;

public class UploadPhotoFragment_ViewBinding implements Unbinder {
  private UploadPhotoFragment target;

  @UiThread
  public UploadPhotoFragment_ViewBinding(UploadPhotoFragment target, View source) {
    this.target = target;

    target.photoRv = Utils.findRequiredViewAsType(source, R.id.photo_rv, "field 'photoRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UploadPhotoFragment target = this.target;
    // The target is cleared on the first unbind, so a repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.photoRv = null;
  }
}
