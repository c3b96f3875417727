/*
 * Binds BaseInfoFragment to its inflated layout. The constructor looks up each annotated view by
 * id and casts it into the fragment's fields, then attaches click listeners to the four rows that
 * forward to onViewClicked. unbind reverses this by clearing the fields and listeners, and it may
 * be called only once.
 */
package com.sellabex.consumer.module.order.preview.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellabex.consumer.R;
import com.sellabex.consumer.view.NestRecyclerView;
import com.sellabex.consumer.view.RadarView;

public class BaseInfoFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value marks the bindings as already
   * cleared.
   */
  private BaseInfoFragment target;

  /**
   * The four clicked rows are kept so unbind can remove their listeners.
   */
  private View goodEvView;

  private View midEvView;

  private View badEvView;

  private View lookMoreView;

  @UiThread
  public BaseInfoFragment_ViewBinding(final BaseInfoFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception naming the field if the id is missing or the
    // view has another type, so a layout change surfaces at bind time.
    target.introTv = Utils.findRequiredViewAsType(source, R.id.intro_ed, "field 'introTv'", TextView.class);
    target.engineerReceiptRv = Utils.findRequiredViewAsType(source, R.id.engineer_receipt_rv, "field 'engineerReceiptRv'", NestRecyclerView.class);
    target.goodEvRb = Utils.findRequiredViewAsType(source, R.id.good_ev_rb, "field 'goodEvRb'", RadioButton.class);
    target.midEvRb = Utils.findRequiredViewAsType(source, R.id.mid_ev_rb, "field 'midEvRb'", RadioButton.class);
    target.badEvRb = Utils.findRequiredViewAsType(source, R.id.bad_ev_rb, "field 'badEvRb'", RadioButton.class);
    target.evLl = Utils.findRequiredViewAsType(source, R.id.ev_ll, "field 'evLl'", LinearLayout.class);
    target.radarView = Utils.findRequiredViewAsType(source, R.id.ev_radar_view, "field 'radarView'", RadarView.class);
    target.emptyTv = Utils.findRequiredViewAsType(source, R.id.empty_tv, "field 'emptyTv'", TextView.class);
    target.introTipsTv = Utils.findRequiredViewAsType(source, R.id.intro_tips_tv, "field 'introTipsTv'", TextView.class);
    // Each row listener passes the row view itself, and onViewClicked switches on that view's id.
    view = Utils.findRequiredView(source, R.id.good_ev_ll, "method 'onViewClicked'");
    goodEvView = view;
    // DebouncingOnClickListener ignores a further click that arrives before it re-enables itself
    // on the main thread, so a quick double tap is handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mid_ev_ll, "method 'onViewClicked'");
    midEvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bad_ev_ll, "method 'onViewClicked'");
    badEvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.look_more_ll, "method 'onViewClicked'");
    lookMoreView = view;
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
    BaseInfoFragment target = this.target;
    // A second unbind call throws here instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.introTv = null;
    target.engineerReceiptRv = null;
    target.goodEvRb = null;
    target.midEvRb = null;
    target.badEvRb = null;
    target.evLl = null;
    target.radarView = null;
    target.emptyTv = null;
    target.introTipsTv = null;

    // Detaching the listeners drops their references to the fragment, so the rows no longer call
    // into it after unbinding.
    goodEvView.setOnClickListener(null);
    goodEvView = null;
    midEvView.setOnClickListener(null);
    midEvView = null;
    badEvView.setOnClickListener(null);
    badEvView = null;
    lookMoreView.setOnClickListener(null);
    lookMoreView = null;
  }
}
