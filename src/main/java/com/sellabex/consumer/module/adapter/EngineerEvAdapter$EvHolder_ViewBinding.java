/*
 * Looks up the service name, time and comment text views of an EngineerEvAdapter.EvHolder row by
 * id and assigns them to the holder. unbind clears them again under ButterKnife's Unbinder
 * contract. The stored holder reference allows only one unbind.
 */
package com.sellabex.consumer.module.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sellabex.consumer.R;

public class EngineerEvAdapter$EvHolder_ViewBinding implements Unbinder {
  private EngineerEvAdapter.EvHolder target;

  @UiThread
  public EngineerEvAdapter$EvHolder_ViewBinding(EngineerEvAdapter.EvHolder target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the id is absent or its view is not a
    // TextView.
    target.typeNameTv = Utils.findRequiredViewAsType(source, R.id.type_name_tv, "field 'typeNameTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    target.commentTv = Utils.findRequiredViewAsType(source, R.id.comment_tv, "field 'commentTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EngineerEvAdapter.EvHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.typeNameTv = null;
    target.timeTv = null;
    target.commentTv = null;
  }
}
