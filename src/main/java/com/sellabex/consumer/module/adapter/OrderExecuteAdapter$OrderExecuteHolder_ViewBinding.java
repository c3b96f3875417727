/*
 * Sets the six view fields of OrderExecuteAdapter.OrderExecuteHolder from an item view and nulls
 * them on unbind. ButterKnife.bind in the holder's constructor triggers this binding. Three fields
 * are text views, two are DashedLineView and one is a plain View.
 */
package com.sellabex.consumer.module.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sellabex.consumer.R;
import com.sellabex.consumer.view.DashedLineView;

public class OrderExecuteAdapter$OrderExecuteHolder_ViewBinding implements Unbinder {
  private OrderExecuteAdapter.OrderExecuteHolder target;

  @UiThread
  public OrderExecuteAdapter$OrderExecuteHolder_ViewBinding(
      OrderExecuteAdapter.OrderExecuteHolder target, View source) {
    this.target = target;

    target.itemProgressNameTv = Utils.findRequiredViewAsType(source, R.id.item_progress_name_tv, "field 'itemProgressNameTv'", TextView.class);
    target.itemTimeTv = Utils.findRequiredViewAsType(source, R.id.item_time_tv, "field 'itemTimeTv'", TextView.class);
    target.tipsTv = Utils.findRequiredViewAsType(source, R.id.tips_tv, "field 'tipsTv'", TextView.class);
    // These lookups check that each view is a DashedLineView, so the layout must use that class
    // for these two ids.
    target.itemDashTopView = Utils.findRequiredViewAsType(source, R.id.item_dash_top_view, "field 'itemDashTopView'", DashedLineView.class);
    target.itemDashBottomView = Utils.findRequiredViewAsType(source, R.id.item_dash_bottom_view, "field 'itemDashBottomView'", DashedLineView.class);
    // The divider is looked up untyped because the holder field is a plain View, so only a missing
    // id makes this lookup throw.
    target.lineView = Utils.findRequiredView(source, R.id.line, "field 'lineView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderExecuteAdapter.OrderExecuteHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields makes a repeated unbind throw rather than run twice.
    this.target = null;

    target.itemProgressNameTv = null;
    target.itemTimeTv = null;
    target.tipsTv = null;
    target.itemDashTopView = null;
    target.itemDashBottomView = null;
    target.lineView = null;
  }
}
