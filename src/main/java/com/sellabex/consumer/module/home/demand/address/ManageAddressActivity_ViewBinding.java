/*
 * Connects ManageAddressActivity's title and RecyclerView fields and its click handler to the
 * inflated layout. The back button and the add-address button each get a debouncing listener that
 * calls onViewClicked. unbind nulls those fields and removes both listeners, and it can run only
 * once.
 */
package com.sellabex.consumer.module.home.demand.address;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellabex.consumer.R;

public class ManageAddressActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind then throws.
   */
  private ManageAddressActivity target;

  private View viewSource;
  private View viewSource2;

  @UiThread
  public ManageAddressActivity_ViewBinding(ManageAddressActivity target, View source) {
    this.target = target;

    View view;
    target.allTitle = Utils.findRequiredViewAsType(source, R.id.all_title, "field 'allTitle'", TextView.class);
    target.addressRv = Utils.findRequiredViewAsType(source, R.id.address_rv, "field 'addressRv'", RecyclerView.class);
    // The back button has no field; it only routes clicks.
    view = Utils.findRequiredView(source, R.id.backTo, "method 'onViewClicked'");
    viewSource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_addr_tv, "method 'onViewClicked'");
    viewSource2 = view;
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
    ManageAddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that a repeated call fails at the check above.
    this.target = null;

    target.allTitle = null;
    target.addressRv = null;

    // Removing the listeners stops these views from calling into the released activity.
    viewSource.setOnClickListener(null);
    viewSource = null;
    viewSource2.setOnClickListener(null);
    viewSource2 = null;
  }
}
