/*
 * Binds PublishDemandActivity's title view and its back-button click, and undoes both in unbind.
 * The back view is kept in a field only so that its listener can be cleared later. A second unbind
 * throws, because target is already null by then.
 */
package com.sellabex.consumer.module.home.demand;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellabex.consumer.R;

public class PublishDemandActivity_ViewBinding implements Unbinder {
  private PublishDemandActivity target;

  private View viewBackTo;

  @UiThread
  public PublishDemandActivity_ViewBinding(final PublishDemandActivity target, View source) {
    this.target = target;

    View view;
    // Throws with a message naming allTitle if the layout has no all_title view.
    target.allTitle = Utils.findRequiredViewAsType(source, R.id.all_title, "field 'allTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.backTo, "method 'onViewClicked'");
    viewBackTo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishDemandActivity target = this.target;
    // Guards against clearing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.allTitle = null;

    // Removing the listener stops the back view from calling into the activity after unbinding.
    viewBackTo.setOnClickListener(null);
    viewBackTo = null;
  }
}
