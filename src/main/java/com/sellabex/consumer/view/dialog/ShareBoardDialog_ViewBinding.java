/*
 * ButterKnife binder for ShareBoardDialog: the constructor finds the friend, circle and cancel
 * views in the source view and routes each one's clicks to target.onViewClicked; unbind detaches
 * those listeners and drops every reference.
 */
package com.sellabex.consumer.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellabex.consumer.R;

public class ShareBoardDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the binding as cleared so a second unbind throws.
   */
  private ShareBoardDialog target;

  private View friendLlView;

  private View circleLlView;

  private View cancelTvView;

  @UiThread
  public ShareBoardDialog_ViewBinding(final ShareBoardDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the source view, and its message names
    // the handler method that needed it.
    view = Utils.findRequiredView(source, R.id.friend_ll, "method 'onViewClicked'");
    friendLlView = view;
    // The debouncing listener suppresses rapid repeat clicks, so a quick double tap does not reach
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.circle_ll, "method 'onViewClicked'");
    circleLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_tv, "method 'onViewClicked'");
    cancelTvView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Clearing each listener drops the anonymous classes' reference to target along with the view
    // reference.
    friendLlView.setOnClickListener(null);
    friendLlView = null;
    circleLlView.setOnClickListener(null);
    circleLlView = null;
    cancelTvView.setOnClickListener(null);
    cancelTvView = null;
  }
}
