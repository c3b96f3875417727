/*
 * Binds the status bar spacer and web view of a BaseWebFragment's layout to its public fields and
 * clears them on unbind. Each lookup fails with an error naming the field if the id is missing or,
 * for the web view, not a DCWebView.
 */
package com.sellabex.consumer.module.web;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sellabex.consumer.R;
import com.sellabex.consumer.view.DCWebView;

public class BaseWebFragment_ViewBinding implements Unbinder {
  private BaseWebFragment target;

  @UiThread
  public BaseWebFragment_ViewBinding(BaseWebFragment target, View source) {
    this.target = target;

    target.statusBarView = Utils.findRequiredView(source, R.id.status_bar_view, "field 'statusBarView'");
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", DCWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseWebFragment target = this.target;
    // Only one unbind is allowed; the cleared target makes a second call throw.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    this.target = null;

    // Nulling the fields stops the fragment from holding the old views after its view is gone.
    target.statusBarView = null;
    target.webView = null;
  }
}
