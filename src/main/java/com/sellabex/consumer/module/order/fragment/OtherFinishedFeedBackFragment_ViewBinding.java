/*
 * Looks up the four views of OtherFinishedFeedBackFragment by id and assigns them to its fields,
 * throwing at once if a view is missing or has another type. unbind nulls the fields and throws if
 * called twice. No click listeners are attached, so there is nothing else to detach.
 */
package com.sellabex.consumer.module.order.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sellabex.consumer.R;
import com.sellabex.consumer.view.ContentTitleBar;

public class OtherFinishedFeedBackFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind so that a repeated call can be detected.
   */
  private OtherFinishedFeedBackFragment target;

  @UiThread
  public OtherFinishedFeedBackFragment_ViewBinding(OtherFinishedFeedBackFragment target,
      View source) {
    this.target = target;

    target.workContentEd = Utils.findRequiredViewAsType(source, R.id.work_content_ed, "field 'workContentEd'", EditText.class);
    target.nextPlanEd = Utils.findRequiredViewAsType(source, R.id.next_plan_ed, "field 'nextPlanEd'", EditText.class);
    target.noReasonTv = Utils.findRequiredViewAsType(source, R.id.no_reason_tv, "field 'noReasonTv'", ContentTitleBar.class);
    target.noReasonRv = Utils.findRequiredViewAsType(source, R.id.no_reason_rv, "field 'noReasonRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OtherFinishedFeedBackFragment target = this.target;
    // A second unbind finds the target already cleared and throws instead of clearing it twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be released while the fragment instance lives on.
    target.workContentEd = null;
    target.nextPlanEd = null;
    target.noReasonTv = null;
    target.noReasonRv = null;
  }
}
