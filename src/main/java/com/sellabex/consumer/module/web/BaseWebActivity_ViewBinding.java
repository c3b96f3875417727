/*
 * Connects the views of a BaseWebActivity layout to its fields and wires the back image to
 * onViewClicked. The constructor looks each id up in the source view and fails if one is missing
 * or of the wrong type; unbind reverses this exactly once, clearing the fields and the click
 * listener.
 */
package com.sellabex.consumer.module.web;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellabex.consumer.R;
import com.sellabex.consumer.view.DCWebView;

public class BaseWebActivity_ViewBinding implements Unbinder {
  private BaseWebActivity target;

  /**
   * Kept so unbind can detach the listener after the target's backTo field is cleared.
   */
  private View backView;

  @UiThread
  public BaseWebActivity_ViewBinding(final BaseWebActivity target, View source) {
    this.target = target;

      target.allTitleName = Utils.findRequiredViewAsType(source, R.id.allTitleName, "field 'allTitleName'", TextView.class);
      target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", DCWebView.class);
      View view;
      // The description string goes into the error raised when the id is missing.
      view = Utils.findRequiredView(source, R.id.backTo, "field 'backTo' and method 'onViewClicked'");
    target.backTo = Utils.castView(view, R.id.backTo, "field 'backTo'", ImageView.class);
    backView = view;
      // DebouncingOnClickListener drops a click that arrives right after another, so a quick
      // double tap does not trigger two back navigations.
      view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
      target.titleRightImg = Utils.findRequiredViewAsType(source, R.id.title_right_img, "field 'titleRightImg'", ImageView.class);
      target.lineView = Utils.findRequiredView(source, R.id.title_line_view, "field 'lineView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseWebActivity target = this.target;
    // The target is cleared on the first call, so a second unbind throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    this.target = null;

    target.allTitleName = null;
    target.webView = null;
    target.backTo = null;
    target.titleRightImg = null;
    target.lineView = null;

    // The anonymous listener captures the activity, so removing it stops the back view from
    // keeping the activity reachable.
    backView.setOnClickListener(null);
    backView = null;
  }
}
