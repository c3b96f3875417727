/*
 * Binds the reason holder's single text field from the item view on construction, and clears it on
 * unbind. The layout must contain a TextView with the id text.
 */
package com.sellabex.consumer.module.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sellabex.consumer.R;

public class UnCompletedReasonAdapter$UnCompleteHolder_ViewBinding implements Unbinder {
  private UnCompletedReasonAdapter.UnCompleteHolder target;

  @UiThread
  public UnCompletedReasonAdapter$UnCompleteHolder_ViewBinding(
      UnCompletedReasonAdapter.UnCompleteHolder target, View source) {
    this.target = target;

    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UnCompletedReasonAdapter.UnCompleteHolder target = this.target;
    // A repeated unbind throws, because target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text = null;
  }
}
