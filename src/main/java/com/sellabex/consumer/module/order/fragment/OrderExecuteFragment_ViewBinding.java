/*
 * Wires OrderExecuteFragment's five view fields from a root view and routes clicks on
 * open_close_tv to onViewClicked. The clicked view is kept in openCloseView so unbind can remove
 * its listener. unbind also clears the fragment reference and the fields, and throws if called a
 * second time.
 */
package com.sellabex.consumer.module.order.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellabex.consumer.R;
import com.sellabex.consumer.view.NestRecyclerView;

public class OrderExecuteFragment_ViewBinding implements Unbinder {
  private OrderExecuteFragment fragment;

  private View openCloseView;

  @UiThread
  public OrderExecuteFragment_ViewBinding(final OrderExecuteFragment fragment, View source) {
    this.fragment = fragment;

    View view;
    // One view serves both as the historyOpenCloseTv field and as the click target, so it is
    // looked up once and then cast. The description names both uses for the failure message.
    view = Utils.findRequiredView(source, R.id.open_close_tv, "field 'historyOpenCloseTv' and method 'onViewClicked'");
    fragment.historyOpenCloseTv = Utils.castView(view, R.id.open_close_tv, "field 'historyOpenCloseTv'", TextView.class);
    openCloseView = view;
    // DebouncingOnClickListener ignores clicks that arrive too close to the previous one, so rapid
    // taps toggle the history only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The listener captures the constructor's fragment parameter, which is why that parameter
        // is declared final.
        fragment.onViewClicked();
      }
    });
    fragment.rootSc = Utils.findRequiredViewAsType(source, R.id.root_sc, "field 'rootSc'", NestedScrollView.class);
    fragment.orderStepsRv = Utils.findRequiredViewAsType(source, R.id.order_steps_rv, "field 'orderStepsRv'", NestRecyclerView.class);
    fragment.frameLayout1 = Utils.findRequiredViewAsType(source, R.id.container_fl, "field 'frameLayout1'", FrameLayout.class);
    fragment.frameLayout = Utils.findRequiredViewAsType(source, R.id.container_fl2, "field 'frameLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderExecuteFragment target = this.fragment;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    target.historyOpenCloseTv = null;
    target.rootSc = null;
    target.orderStepsRv = null;
    target.frameLayout1 = null;
    target.frameLayout = null;

    // Removing the listener drops the view's reference to the fragment through the anonymous
    // class. openCloseView is then cleared as well.
    openCloseView.setOnClickListener(null);
    openCloseView = null;
  }
}
