/*
 * Binds the WeChat bind screen's views into WXLoginActivity's fields and sends clicks from the
 * code button, backTo and login_tv to onViewClicked. unbind reverses this. Of the three clickable
 * views, only ver_code_btn is also a field. backTo and login_tv are click-only, so their views are
 * held only here, where unbind can reach them. Build it on the UI thread against the inflated
 * layout; unbind may run once.
 */
package com.sellabex.consumer.module.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellabex.consumer.R;
import com.sellabex.consumer.view.VerificationCodeButton;

public class WXLoginActivity_ViewBinding implements Unbinder {
  private WXLoginActivity target;

  private View verCodeBtnView;

  private View backToView;

  private View loginTvView;

  @UiThread
  public WXLoginActivity_ViewBinding(WXLoginActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the quoted field, if the id is absent or the view is of
    // the wrong type.
    target.allTitleName = Utils.findRequiredViewAsType(source, R.id.all_title, "field 'allTitleName'", TextView.class);
    target.phoneEd = Utils.findRequiredViewAsType(source, R.id.phone_ed, "field 'phoneEd'", EditText.class);
    target.verCodeEd = Utils.findRequiredViewAsType(source, R.id.ver_code_ed, "field 'verCodeEd'", EditText.class);
    // The view is fetched untyped first so the same instance can serve as the typed field and as
    // the click source.
    view = Utils.findRequiredView(source, R.id.ver_code_btn, "field 'verCodeBtn' and method 'onViewClicked'");
    target.verCodeBtn = Utils.castView(view, R.id.ver_code_btn, "field 'verCodeBtn'", VerificationCodeButton.class);
    verCodeBtnView = view;
    // The debouncing listener drops a repeat tap that arrives before the first is handled, which
    // stops a double tap from starting two SMS sends.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.backTo, "method 'onViewClicked'");
    backToView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // login_tv has no field in the activity, which reads its inputs from phoneEd and verCodeEd
    // when the click arrives.
    view = Utils.findRequiredView(source, R.id.login_tv, "method 'onViewClicked'");
    loginTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WXLoginActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.allTitleName = null;
    target.phoneEd = null;
    target.verCodeEd = null;
    target.verCodeBtn = null;

    // Clearing the listeners removes each view's reference to the captured activity.
    verCodeBtnView.setOnClickListener(null);
    verCodeBtnView = null;
    backToView.setOnClickListener(null);
    backToView = null;
    loginTvView.setOnClickListener(null);
    loginTvView = null;
  }
}
