/*
 * Connects SearchDemandActivity's annotated fields to views found in a source view, and routes
 * clicks on six views to its onViewClicked. The constructor must run before the activity uses
 * those fields, and each lookup fails at once if the id is missing or the view is of another type.
 * Clicks pass through DebouncingOnClickListener, which drops rapid repeat clicks. unbind undoes
 * this once, clearing the fields and listeners; a second call throws.
 */
package com.sellabex.consumer.module.home.demand;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellabex.consumer.R;
import com.sellabex.consumer.view.refresh.DCRefreshLayout;

/**
 * Keeps the target and every clicked view so unbind can later detach their listeners.
 */
public class SearchDemandActivity_ViewBinding implements Unbinder {
  private SearchDemandActivity target;

  private View allTypeView;

  private View skillTypeView;

  private View locationTypeView;

  private View timeTypeView;

  private View backView;

  private View searchView;

  @UiThread
  public SearchDemandActivity_ViewBinding(final SearchDemandActivity target, View source) {
    this.target = target;

    View view;
    target.searchEd = Utils.findRequiredViewAsType(source, R.id.search_ed, "field 'searchEd'", EditText.class);
    target.historyRv = Utils.findRequiredViewAsType(source, R.id.history_rv, "field 'historyRv'", RecyclerView.class);
    target.lineView = Utils.findRequiredView(source, R.id.line_view, "field 'lineView'");
    target.resultRv = Utils.findRequiredViewAsType(source, R.id.result_rv, "field 'resultRv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", DCRefreshLayout.class);
    target.resultLl = Utils.findRequiredViewAsType(source, R.id.result_ll, "field 'resultLl'", LinearLayout.class);
    // One view serves both as the typeRb field and as a click source, so it is cast for the field
    // and also kept in allTypeView; the next three buttons follow the same pattern.
    view = Utils.findRequiredView(source, R.id.all_type_rb, "field 'typeRb' and method 'onViewClicked'");
    target.typeRb = Utils.castView(view, R.id.all_type_rb, "field 'typeRb'", RadioButton.class);
    allTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.skill_type_rb, "field 'skillRb' and method 'onViewClicked'");
    target.skillRb = Utils.castView(view, R.id.skill_type_rb, "field 'skillRb'", RadioButton.class);
    skillTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.location_type_rb, "field 'locationRb' and method 'onViewClicked'");
    target.locationRb = Utils.castView(view, R.id.location_type_rb, "field 'locationRb'", RadioButton.class);
    locationTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.time_type_rb, "field 'timeRb' and method 'onViewClicked'");
    target.timeRb = Utils.castView(view, R.id.time_type_rb, "field 'timeRb'", RadioButton.class);
    timeTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.historyLl = Utils.findRequiredViewAsType(source, R.id.history_ll, "field 'historyLl'", LinearLayout.class);
    // back_img and search_tv have no field in the activity; only their clicks are wired, and the
    // views are kept for unbind.
    view = Utils.findRequiredView(source, R.id.back_img, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_tv, "method 'onViewClicked'");
    searchView = view;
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
    SearchDemandActivity target = this.target;
    // target is nulled on the first unbind, so a second call fails here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from reaching its views after unbinding.
    target.searchEd = null;
    target.historyRv = null;
    target.lineView = null;
    target.resultRv = null;
    target.refreshLayout = null;
    target.resultLl = null;
    target.typeRb = null;
    target.skillRb = null;
    target.locationRb = null;
    target.timeRb = null;
    target.historyLl = null;

    // Each listener holds the activity as target, so all six are removed here.
    allTypeView.setOnClickListener(null);
    allTypeView = null;
    skillTypeView.setOnClickListener(null);
    skillTypeView = null;
    locationTypeView.setOnClickListener(null);
    locationTypeView = null;
    timeTypeView.setOnClickListener(null);
    timeTypeView = null;
    backView.setOnClickListener(null);
    backView = null;
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
