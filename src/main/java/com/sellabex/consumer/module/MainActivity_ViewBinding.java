/*
 * Binds MainActivity's views. The constructor looks up mainTabRg and the five clickable views in
 * source, and Utils throws if a required view is missing. Each click goes through a
 * DebouncingOnClickListener to onViewClicked, which dispatches on the view id. The five view
 * references are kept so unbind can detach their listeners. unbind clears target first and throws
 * if it is called a second time.
 */
package com.sellabex.consumer.module;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellabex.consumer.R;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; unbind uses it to detect a second call.
   */
  private MainActivity target;

  private View orderView;

  private View messageView;

  private View mineView;

  private View demandView;

  private View addView;

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // Assigns the package-visible field directly, so MainActivity can use mainTabRg once this
    // constructor has returned.
    target.mainTabRg = Utils.findRequiredViewAsType(source, R.id.main_tab_rg, "field 'mainTabRg'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.main_demand_tv, "method 'onViewClicked'");
    demandView = view;
    // The debouncing listener ignores repeat clicks that arrive in quick succession before
    // forwarding to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_order_tv, "method 'onViewClicked'");
    orderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_message_tv, "method 'onViewClicked'");
    messageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_mine_tv, "method 'onViewClicked'");
    mineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The add view shares the same handler; onViewClicked maps its id to submitDemand.
    view = Utils.findRequiredView(source, R.id.main_add_tv, "method 'onViewClicked'");
    addView = view;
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
    MainActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's field so it no longer points at the bound layout.
    target.mainTabRg = null;

    // Each listener is removed before its reference is dropped, so the views no longer hold the
    // activity through the anonymous listeners.
    demandView.setOnClickListener(null);
    demandView = null;
    orderView.setOnClickListener(null);
    orderView = null;
    messageView.setOnClickListener(null);
    messageView = null;
    mineView.setOnClickListener(null);
    mineView = null;
    addView.setOnClickListener(null);
    addView = null;
  }
}
