/*
 * Binds CompanyCertificateFragment's two recycler views and two empty labels by id on
 * construction, and nulls them in unbind. A second unbind call throws IllegalStateException
 * because the target has already been cleared.
 */
package com.sellabex.consumer.module.order.preview.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sellabex.consumer.R;
import com.sellabex.consumer.view.NestRecyclerView;

public class CompanyCertificateFragment_ViewBinding implements Unbinder {
  private CompanyCertificateFragment target;

  @UiThread
  public CompanyCertificateFragment_ViewBinding(CompanyCertificateFragment target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if its id is missing or the view is of
    // another type.
    target.companyCerRv = Utils.findRequiredViewAsType(source, R.id.company_cer_rv, "field 'companyCerRv'", NestRecyclerView.class);
    target.engineerCerRv = Utils.findRequiredViewAsType(source, R.id.engineer_cer_rv, "field 'engineerCerRv'", NestRecyclerView.class);
    target.companyEmptyTv = Utils.findRequiredViewAsType(source, R.id.company_empty_tv, "field 'companyEmptyTv'", TextView.class);
    target.engineerEmptyTv = Utils.findRequiredViewAsType(source, R.id.engineer_empty_tv, "field 'engineerEmptyTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyCertificateFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.companyCerRv = null;
    target.engineerCerRv = null;
    target.companyEmptyTv = null;
    target.engineerEmptyTv = null;
  }
}
