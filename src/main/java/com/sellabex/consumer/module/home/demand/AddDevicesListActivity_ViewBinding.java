/*
 * Wires AddDevicesListActivity's title text, right-side text and device RecyclerView fields to
 * views found in the source view. Clicks on right_tv and backTo go to onViewClicked through
 * debouncing listeners. unbind nulls those fields and detaches both listeners, and it throws if
 * called a second time.
 */
package com.sellabex.consumer.module.home.demand;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellabex.consumer.R;

public class AddDevicesListActivity_ViewBinding implements Unbinder {
  private AddDevicesListActivity target;

  private View viewBackTo;

  private View viewRightTv;

  @UiThread
  public AddDevicesListActivity_ViewBinding(final AddDevicesListActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails at bind time if the id is missing from the layout, rather than
    // leaving a null field.
    target.allTitleName = Utils.findRequiredViewAsType(source, R.id.all_title, "field 'allTitleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.right_tv, "field 'titleRightTv' and method 'onViewClicked'");
    target.titleRightTv = Utils.castView(view, R.id.right_tv, "field 'titleRightTv'", TextView.class);
    // The clicked view is kept so unbind can remove its listener later; backTo is handled the same
    // way below.
    viewRightTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed through so onViewClicked can tell right_tv from backTo by id.
        target.onViewClicked(v);
      }
    });
    target.devicesRv = Utils.findRequiredViewAsType(source, R.id.devices_rv, "field 'devicesRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.backTo, "method 'onViewClicked'");
    viewBackTo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddDevicesListActivity target = this.target;
    // A second unbind throws because target was already set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.allTitleName = null;
    target.titleRightTv = null;
    target.devicesRv = null;

    viewRightTv.setOnClickListener(null);
    viewRightTv = null;
    viewBackTo.setOnClickListener(null);
    viewBackTo = null;
  }
}
