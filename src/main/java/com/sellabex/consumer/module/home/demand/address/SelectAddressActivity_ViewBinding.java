/*
 * Connects SelectAddressActivity's title, manage-link text, RecyclerView and empty-state layout to
 * the inflated views. It attaches debouncing listeners to the manage link, the back button and the
 * add button in the empty state, and each listener calls onViewClicked. unbind nulls the four
 * fields, removes the three listeners, and throws if it is called again.
 */
package com.sellabex.consumer.module.home.demand.address;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellabex.consumer.R;

public class SelectAddressActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated call is detected.
   */
  private SelectAddressActivity target;

  private View viewSource;
  private View viewSource2;
  private View viewSource3;

  @UiThread
  public SelectAddressActivity_ViewBinding(SelectAddressActivity target, View source) {
    this.target = target;

    View view;
    target.allTitle = Utils.findRequiredViewAsType(source, R.id.all_title, "field 'allTitle'", TextView.class);
    // The manage link is both a field and a click source, so it is found once and then cast to
    // TextView.
    view = Utils.findRequiredView(source, R.id.right_tv, "field 'rightTv' and method 'onViewClicked'");
    target.rightTv = Utils.castView(view, R.id.right_tv, "field 'rightTv'", TextView.class);
    viewSource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.addressRv = Utils.findRequiredViewAsType(source, R.id.address_rv, "field 'addressRv'", RecyclerView.class);
    target.emptyAddrLl = Utils.findRequiredViewAsType(source, R.id.empty_addr_ll, "field 'emptyAddrLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.backTo, "method 'onViewClicked'");
    viewSource2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The add button inside the empty state only routes clicks and has no field.
    view = Utils.findRequiredView(source, R.id.include_empty_address_btn_add, "method 'onViewClicked'");
    viewSource3 = view;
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
    SelectAddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the other fields so that a repeated call fails at the check above.
    this.target = null;

    target.allTitle = null;
    target.rightTv = null;
    target.addressRv = null;
    target.emptyAddrLl = null;

    // Listeners are removed so the views stop calling into the activity after unbinding.
    viewSource.setOnClickListener(null);
    viewSource = null;
    viewSource2.setOnClickListener(null);
    viewSource2 = null;
    viewSource3.setOnClickListener(null);
    viewSource3 = null;
  }
}
