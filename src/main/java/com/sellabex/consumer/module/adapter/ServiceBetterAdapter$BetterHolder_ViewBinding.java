/*
 * Binds the BetterHolder's text view from the given item view when constructed, and clears it
 * again in unbind. The lookup is a required one, so the layout must contain a TextView with the id
 * text.
 */
package com.sellabex.consumer.module.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sellabex.consumer.R;

public class ServiceBetterAdapter$BetterHolder_ViewBinding implements Unbinder {
  private ServiceBetterAdapter.BetterHolder target;

  @UiThread
  public ServiceBetterAdapter$BetterHolder_ViewBinding(ServiceBetterAdapter.BetterHolder target,
      View source) {
    this.target = target;

    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceBetterAdapter.BetterHolder target = this.target;
    // The first unbind sets target to null, so a second call finds null here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text = null;
  }
}
