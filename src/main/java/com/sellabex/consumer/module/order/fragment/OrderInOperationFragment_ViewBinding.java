/*
 * Binds the views of OrderInOperationFragment from the inflated layout into its fields and routes
 * clicks on the phone icon and the edit link to onViewClicked. The constructor looks up each id
 * and fails with an exception if a view is missing or has another type. It keeps both clickable
 * views so that unbind can detach their listeners after clearing the fragment's fields. unbind may
 * run only once per binding.
 */
package com.sellabex.consumer.module.order.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellabex.consumer.R;
import com.sellabex.consumer.view.NestRecyclerView;

public class OrderInOperationFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind finds null and throws.
   */
  private OrderInOperationFragment target;

  /**
   * Held separately because unbind nulls the fragment's fields before it detaches this view's
   * listener.
   */
  private View matchUserPhoneView;

  private View editMatchView;

  @UiThread
  public OrderInOperationFragment_ViewBinding(final OrderInOperationFragment target,
      View source) {
    this.target = target;

    View view;
    target.operationWhoTv = Utils.findRequiredViewAsType(source, R.id.operation_who_tv, "field 'operationWhoTv'", TextView.class);
    target.operationWhoLl = Utils.findRequiredViewAsType(source, R.id.operation_who_ll, "field 'operationWhoLl'", LinearLayout.class);
    target.serviceRequireTv = Utils.findRequiredViewAsType(source, R.id.service_require_tv, "field 'serviceRequireTv'", TextView.class);
    target.riskTipsTv = Utils.findRequiredViewAsType(source, R.id.risk_tips_tv, "field 'riskTipsTv'", TextView.class);
    target.specialTipsTv = Utils.findRequiredViewAsType(source, R.id.special_tips_tv, "field 'specialTipsTv'", TextView.class);
    target.qualityDateTv = Utils.findRequiredViewAsType(source, R.id.quality_date_tv, "field 'qualityDateTv'", TextView.class);
    target.matchUserTv = Utils.findRequiredViewAsType(source, R.id.match_user_tv, "field 'matchUserTv'", TextView.class);
    target.inOperationRv = Utils.findRequiredViewAsType(source, R.id.in_operation_rv, "field 'inOperationRv'", NestRecyclerView.class);
    target.serviceReLl = Utils.findRequiredViewAsType(source, R.id.service_re_ll, "field 'serviceReLl'", LinearLayout.class);
    target.riskTipsLl = Utils.findRequiredViewAsType(source, R.id.risk_tips_ll, "field 'riskTipsLl'", LinearLayout.class);
    target.specialTipsLl = Utils.findRequiredViewAsType(source, R.id.special_tips_ll, "field 'specialTipsLl'", LinearLayout.class);
    // The view is kept as a plain View for the listener and cast for the typed field; the
    // description names both the field and the method so that a lookup failure says which binding
    // broke.
    view = Utils.findRequiredView(source, R.id.match_user_phone_img, "field 'matchUserPhoneImg' and method 'onViewClicked'");
    target.matchUserPhoneImg = Utils.castView(view, R.id.match_user_phone_img, "field 'matchUserPhoneImg'", ImageView.class);
    matchUserPhoneView = view;
    // DebouncingOnClickListener drops a click that arrives before it has re-enabled itself on the
    // main thread, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_match_tv, "field 'editMatchTv' and method 'onViewClicked'");
    target.editMatchTv = Utils.castView(view, R.id.edit_match_tv, "field 'editMatchTv'", TextView.class);
    editMatchView = view;
    // Both views share one handler, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderInOperationFragment target = this.target;
    // Guards against a second unbind after the target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.operationWhoTv = null;
    target.operationWhoLl = null;
    target.serviceRequireTv = null;
    target.riskTipsTv = null;
    target.specialTipsTv = null;
    target.qualityDateTv = null;
    target.matchUserTv = null;
    target.inOperationRv = null;
    target.serviceReLl = null;
    target.riskTipsLl = null;
    target.specialTipsLl = null;
    target.matchUserPhoneImg = null;
    target.editMatchTv = null;

    // Removing the listeners drops the views' references to this binding and, through it, to the
    // fragment.
    matchUserPhoneView.setOnClickListener(null);
    matchUserPhoneView = null;
    editMatchView.setOnClickListener(null);
    editMatchView = null;
  }
}
