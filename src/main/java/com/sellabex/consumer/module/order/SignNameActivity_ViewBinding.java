/*
 * Connects a SignNameActivity to its inflated layout. The constructor stores the signature view in
 * the activity's signView field and sends clicks on the submit, clear and back views to the one
 * onViewClicked method. unbind later undoes both, and may run only once.
 */
package com.sellabex.consumer.module.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellabex.consumer.R;
import com.sellabex.consumer.view.signview.SignNameView;

public class SignNameActivity_ViewBinding implements Unbinder {
  /**
   * Kept so that unbind can reach the activity's field and can tell a second call by finding it
   * null.
   */
  private SignNameActivity target;

  private View submitView;

  private View clearView;

  private View backView;

  @UiThread
  public SignNameActivity_ViewBinding(final SignNameActivity target, View source) {
    this.target = target;

    View view;
    // The lookup throws if the id is absent or the view is not a SignNameView, and the quoted text
    // names the binding in that error.
    target.signView = Utils.findRequiredViewAsType(source, R.id.sign_view, "field 'signView'", SignNameView.class);
    view = Utils.findRequiredView(source, R.id.submit_tv, "method 'onViewClicked'");
    submitView = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a double tap does not submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All three views share this handler, so the activity must tell them apart by the clicked
        // view's id.
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.clear_tv, "method 'onViewClicked'");
    clearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_img, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  /**
   * Overrides must call this method. A second call throws because target was already set to null
   * by the first.
   */
  @Override
  @CallSuper
  public void unbind() {
    SignNameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.signView = null;

    // Removing the listeners drops the anonymous classes that capture the activity, so the views
    // no longer keep it reachable.
    submitView.setOnClickListener(null);
    submitView = null;
    clearView.setOnClickListener(null);
    clearView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
