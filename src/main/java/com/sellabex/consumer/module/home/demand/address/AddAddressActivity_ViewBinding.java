/*
 * Connects AddAddressActivity's view fields and its click handler to the inflated layout. The
 * constructor finds the title, province view, address field and location label by id, then
 * attaches debouncing click listeners to the province view, back button, location row and save
 * button, all of which call onViewClicked. Each clicked view is kept so that unbind can remove its
 * listener, and unbind also nulls the activity's view fields. unbind works once; a second call
 * throws IllegalStateException.
 */
package com.sellabex.consumer.module.home.demand.address;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellabex.consumer.R;

public class AddAddressActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; null means the bindings have already been
   * released.
   */
  private AddAddressActivity target;

  private View viewSource;
  private View viewSource2;
  private View viewSource3;
  private View viewSource4;

  @UiThread
  public AddAddressActivity_ViewBinding(AddAddressActivity target, View source) {
    this.target = target;

    View view;
    target.allTitle = Utils.findRequiredViewAsType(source, R.id.all_title, "field 'allTitle'", TextView.class);
    // The province view is both a field and a click source, so it is found once and then cast to
    // TextView.
    view = Utils.findRequiredView(source, R.id.province_tv, "field 'provinceTv' and method 'onViewClicked'");
    target.provinceTv = Utils.castView(view, R.id.province_tv, "field 'provinceTv'", TextView.class);
    viewSource = view;
    // The debouncing listener ignores rapid repeated clicks before passing the view on to
    // onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.fullAddrEd = Utils.findRequiredViewAsType(source, R.id.full_addr_ed, "field 'fullAddrEd'", EditText.class);
    target.locationTv = Utils.findRequiredViewAsType(source, R.id.location_tv, "field 'locationTv'", TextView.class);
    // The back button only routes clicks and is not stored in the activity.
    view = Utils.findRequiredView(source, R.id.backTo, "method 'onViewClicked'");
    viewSource2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.location_ll, "method 'onViewClicked'");
    viewSource3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.save_tv, "method 'onViewClicked'");
    viewSource4 = view;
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
    AddAddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest of the work so that a repeated call reaches the exception above.
    this.target = null;

    target.allTitle = null;
    target.provinceTv = null;
    target.fullAddrEd = null;
    target.locationTv = null;

    // Listeners are removed so these views no longer call into the activity after unbinding.
    viewSource.setOnClickListener(null);
    viewSource = null;
    viewSource2.setOnClickListener(null);
    viewSource2 = null;
    viewSource3.setOnClickListener(null);
    viewSource3 = null;
    viewSource4.setOnClickListener(null);
    viewSource4 = null;
  }
}
