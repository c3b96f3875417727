/*
 * Assigns BreakFinishedFeedBackFragment's four EditText fields from a given root view by id, and
 * clears them again on unbind. findRequiredViewAsType fails when a view with the id is missing or
 * has another type, and names the field in its message.
 */
package com.sellabex.consumer.module.order.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sellabex.consumer.R;

public class BreakFinishedFeedBackFragment_ViewBinding implements Unbinder {
  private BreakFinishedFeedBackFragment fragment;

  @UiThread
  public BreakFinishedFeedBackFragment_ViewBinding(BreakFinishedFeedBackFragment fragment,
      View source) {
    this.fragment = fragment;

    fragment.breakAppearEd = Utils.findRequiredViewAsType(source, R.id.break_appear_ed, "field 'breakAppearEd'", EditText.class);
    fragment.analysisEd = Utils.findRequiredViewAsType(source, R.id.analysis_ed, "field 'analysisEd'", EditText.class);
    fragment.resultEd = Utils.findRequiredViewAsType(source, R.id.result_ed, "field 'resultEd'", EditText.class);
    fragment.questionEd = Utils.findRequiredViewAsType(source, R.id.question_ed, "field 'questionEd'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // unbind works only once: the fragment reference is cleared first, so a second call finds it
    // null and throws. Nulling the fields means the fragment no longer holds these views after
    // unbinding.
    BreakFinishedFeedBackFragment target = this.fragment;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    target.breakAppearEd = null;
    target.analysisEd = null;
    target.resultEd = null;
    target.questionEd = null;
  }
}
