/*
 * ButterKnife binding for AddMatchUserDialog. The constructor finds the two input fields and the
 * cancel and confirm views in the inflated source, then routes both clicks to onViewClicked.
 * unbind reverses this and can run only once.
 */
package com.sellabex.consumer.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellabex.consumer.R;

public class AddMatchUserDialog_ViewBinding implements Unbinder {
  private AddMatchUserDialog target;

  /**
   * Kept only so unbind can detach the click listener installed on it.
   */
  private View cancelView;

  private View confirmView;

  @UiThread
  public AddMatchUserDialog_ViewBinding(AddMatchUserDialog target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks the id or the view is not an EditText, and the message names the
    // field.
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", EditText.class);
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'phoneTv'", EditText.class);
    view = Utils.findRequiredView(source, R.id.cancel_tv, "method 'onViewClicked'");
    cancelView = view;
    // The debouncing listener collapses rapid repeated taps, so a double tap on confirm does not
    // build and deliver two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_tv, "method 'onViewClicked'");
    confirmView = view;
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
    AddMatchUserDialog target = this.target;
    // Calling unbind a second time is an error, not a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTv = null;
    target.phoneTv = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
