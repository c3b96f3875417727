/*
 * Connects an OrderInOperationAdapter.ViewHolder to the views of its item layout. The constructor
 * finds each id in the source view and stores it in the matching holder field, and unbind sets
 * those fields back to null. unbind may run only once after construction, because a second call
 * finds target already null and throws.
 */
package com.sellabex.consumer.module.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sellabex.consumer.R;
import com.sellabex.consumer.view.DashedLineView;

public class OrderInOperationAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets it to null, which is how a repeated unbind is detected.
   */
  private OrderInOperationAdapter.ViewHolder target;

  @UiThread
  public OrderInOperationAdapter$ViewHolder_ViewBinding(OrderInOperationAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required: a missing id, or a view of another class, makes the lookup fail
    // instead of leaving the field null.
    target.arrowIv = Utils.findRequiredViewAsType(source, R.id.arrow_iv, "field 'arrowIv'", ImageView.class);
    target.itemStatusTv = Utils.findRequiredViewAsType(source, R.id.item_status_tv, "field 'itemStatusTv'", TextView.class);
    target.itemTimeTv = Utils.findRequiredViewAsType(source, R.id.item_time_tv, "field 'itemTimeTv'", TextView.class);
    target.itemDashTopView = Utils.findRequiredViewAsType(source, R.id.item_dash_top_view, "field 'itemDashTopView'", DashedLineView.class);
    target.itemDashBottomView = Utils.findRequiredViewAsType(source, R.id.item_dash_bottom_view, "field 'itemDashBottomView'", DashedLineView.class);
    // lineView is kept as a plain View, so no class check applies to this id.
    target.lineView = Utils.findRequiredView(source, R.id.line, "field 'lineView'");
    target.statusImg = Utils.findRequiredViewAsType(source, R.id.status_img, "field 'statusImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderInOperationAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.arrowIv = null;
    target.itemStatusTv = null;
    target.itemTimeTv = null;
    target.itemDashTopView = null;
    target.itemDashBottomView = null;
    target.lineView = null;
    target.statusImg = null;
  }
}
