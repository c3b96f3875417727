/*
 * Fills the template holder's four view fields by required lookup in the item view: the question
 * text, the rating bar, the nested options list and the container around it. unbind nulls them all
 * again. A missing id or a wrong view type makes construction fail rather than leave a field null.
 */
package com.sellabex.consumer.module.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sellabex.consumer.R;
import com.sellabex.consumer.view.NestRecyclerView;

public class ServiceTemplateAdapter$TemplateViewHolder_ViewBinding implements Unbinder {
  private ServiceTemplateAdapter.TemplateViewHolder target;

  @UiThread
  public ServiceTemplateAdapter$TemplateViewHolder_ViewBinding(
      ServiceTemplateAdapter.TemplateViewHolder target, View source) {
    this.target = target;

    target.evaluateTv1 = Utils.findRequiredViewAsType(source, R.id.evaluate_tv1, "field 'evaluateTv1'", TextView.class);
    target.ratingBar1 = Utils.findRequiredViewAsType(source, R.id.ratingBar1, "field 'ratingBar1'", RatingBar.class);
    // The view must be the project's NestRecyclerView class to pass the typed lookup.
    target.needBetterRv = Utils.findRequiredViewAsType(source, R.id.need_better_rv, "field 'needBetterRv'", NestRecyclerView.class);
    target.betterLl = Utils.findRequiredViewAsType(source, R.id.better_ll, "field 'betterLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceTemplateAdapter.TemplateViewHolder target = this.target;
    // target is cleared below, so a repeat call sees null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.evaluateTv1 = null;
    target.ratingBar1 = null;
    target.needBetterRv = null;
    target.betterLl = null;
  }
}
