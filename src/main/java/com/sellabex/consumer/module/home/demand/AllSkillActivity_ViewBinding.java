/*
 * Binds AllSkillActivity's title TextView and AllSkillListView to views in the source view. It
 * routes backTo clicks through a debouncing listener to the activity's no-argument onViewClicked.
 * unbind clears the two fields and the listener, and it refuses to run twice.
 */
package com.sellabex.consumer.module.home.demand;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellabex.consumer.R;
import com.sellabex.consumer.view.AllSkillListView;

public class AllSkillActivity_ViewBinding implements Unbinder {
  private AllSkillActivity target;

  private View viewBackTo;

  @UiThread
  public AllSkillActivity_ViewBinding(final AllSkillActivity target, View source) {
    this.target = target;

    View view;
    target.allTitleName = Utils.findRequiredViewAsType(source, R.id.all_title, "field 'allTitleName'", TextView.class);
    // The view with id all_skill_view must be an AllSkillListView, or the typed lookup fails.
    target.allSkillListView = Utils.findRequiredViewAsType(source, R.id.all_skill_view, "field 'allSkillListView'", AllSkillListView.class);
    view = Utils.findRequiredView(source, R.id.backTo, "method 'onViewClicked'");
    // backTo has no field on the activity; its view is held here only so unbind can detach the
    // listener.
    viewBackTo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // onViewClicked takes no argument, so the clicked view is dropped.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AllSkillActivity target = this.target;
    // target is nulled on the first unbind, so a repeat call throws instead of touching cleared
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.allTitleName = null;
    target.allSkillListView = null;

    viewBackTo.setOnClickListener(null);
    viewBackTo = null;
  }
}
