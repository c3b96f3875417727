/*
 * Binds the six display fields of CerInfoActivity to views found in the given source view and
 * sends clicks on the back view to onViewClicked. unbind clears those fields and removes the
 * listener, and it may be called only once.
 */
package com.sellabex.consumer.module.order.preview.engineer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellabex.consumer.R;

public class CerInfoActivity_ViewBinding implements Unbinder {
  private CerInfoActivity target;

  /**
   * The back view has no field on the activity, so this reference exists only to detach its
   * listener in unbind.
   */
  private View backToView;

  @UiThread
  public CerInfoActivity_ViewBinding(final CerInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with the quoted field description if the id is absent or the view is of
    // another type, so the layout must hold all six views.
    target.allTitleName = Utils.findRequiredViewAsType(source, R.id.all_title, "field 'allTitleName'", TextView.class);
    target.cerFactoryTv = Utils.findRequiredViewAsType(source, R.id.cer_factory_tv, "field 'cerFactoryTv'", TextView.class);
    target.cerNameTv = Utils.findRequiredViewAsType(source, R.id.cer_name_tv, "field 'cerNameTv'", TextView.class);
    target.firstTimeTv = Utils.findRequiredViewAsType(source, R.id.first_time_tv, "field 'firstTimeTv'", TextView.class);
    target.endTimeTv = Utils.findRequiredViewAsType(source, R.id.end_time_tv, "field 'endTimeTv'", TextView.class);
    target.cerImg = Utils.findRequiredViewAsType(source, R.id.cer_img, "field 'cerImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.backTo, "method 'onViewClicked'");
    backToView = view;
    // The debouncing listener lets one click through and drops rapid repeats, so a double tap
    // triggers onBackPressed only once.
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
    CerInfoActivity target = this.target;
    // A second unbind throws here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.allTitleName = null;
    target.cerFactoryTv = null;
    target.cerNameTv = null;
    target.firstTimeTv = null;
    target.endTimeTv = null;
    target.cerImg = null;

    backToView.setOnClickListener(null);
    backToView = null;
  }
}
