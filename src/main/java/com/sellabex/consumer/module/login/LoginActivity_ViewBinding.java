/*
 * Connects LoginActivity's annotated fields and its click handler to the views under a given root
 * view, and reverses that on unbind. The constructor finds each id and casts it to the field's
 * type. Eight views get a debouncing listener that calls onViewClicked, and each of those views is
 * stored here. Four of the eight, including the two input fields, are also activity fields. unbind
 * nulls the ten activity fields and removes all eight listeners, and it throws if it is called
 * twice.
 */
package com.sellabex.consumer.module.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvavio.baselib.view.SelectTabLayout;
import com.sellabex.consumer.R;
import com.sellabex.consumer.view.VerificationCodeButton;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only until unbind; null marks that the bindings have been cleared.
   */
  private LoginActivity target;

  /**
   * Each clickable view is held so unbind can detach its listener; forget_pwd_tv, to_register,
   * wx_login_tv and login_tv have no activity field to reach them through.
   */
  private View phoneEdView;

  private View pwdEdView;

  private View wxLoginTvView;

  private View verCodeBtnView;

  private View eyeRbView;

  private View forgetPwdTvView;

  private View toRegisterView;

  private View loginTvView;

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Throws if roo_ll is missing or is not a LinearLayout; the message names rootLl.
    target.rootLl = Utils.findRequiredViewAsType(source, R.id.roo_ll, "field 'rootLl'", LinearLayout.class);
    target.selectTabLayout = Utils.findRequiredViewAsType(source, R.id.select_tab, "field 'selectTabLayout'", SelectTabLayout.class);
    // phone_ed is both a field and a click source, so clicks on the input field itself also reach
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.phone_ed, "field 'phoneEd' and method 'onViewClicked'");
    target.phoneEd = Utils.castView(view, R.id.phone_ed, "field 'phoneEd'", EditText.class);
    phoneEdView = view;
    // Repeated taps in quick succession are suppressed before the call reaches the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pwd_ed, "field 'pwdEd' and method 'onViewClicked'");
    target.pwdEd = Utils.castView(view, R.id.pwd_ed, "field 'pwdEd'", EditText.class);
    pwdEdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views only fill fields and get no listener.
    target.pwdLl = Utils.findRequiredViewAsType(source, R.id.pwd_ll, "field 'pwdLl'", LinearLayout.class);
    target.verCodeLl = Utils.findRequiredViewAsType(source, R.id.ver_code_ll, "field 'verCodeLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ver_code_btn, "field 'codeButton' and method 'onViewClicked'");
    target.codeButton = Utils.castView(view, R.id.ver_code_btn, "field 'codeButton'", VerificationCodeButton.class);
    verCodeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.verCodeEd = Utils.findRequiredViewAsType(source, R.id.ver_code_ed, "field 'verCodeEd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.eye_rb, "field 'eyeRb' and method 'onViewClicked'");
    target.eyeRb = Utils.castView(view, R.id.eye_rb, "field 'eyeRb'", CheckBox.class);
    eyeRbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bottomLl = Utils.findRequiredViewAsType(source, R.id.bottom_ll, "field 'bottomLl'", RelativeLayout.class);
    // From here on the views are click sources only, and each is reachable later only through its
    // stored reference.
    view = Utils.findRequiredView(source, R.id.forget_pwd_tv, "method 'onViewClicked'");
    forgetPwdTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.to_register, "method 'onViewClicked'");
    toRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wx_login_tv, "method 'onViewClicked'");
    wxLoginTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_tv, "method 'onViewClicked'");
    loginTvView = view;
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
    LoginActivity target = this.target;
    // A second unbind fails here instead of calling methods on view fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to the views.
    target.rootLl = null;
    target.selectTabLayout = null;
    target.phoneEd = null;
    target.pwdEd = null;
    target.pwdLl = null;
    target.verCodeLl = null;
    target.codeButton = null;
    target.verCodeEd = null;
    target.eyeRb = null;
    target.bottomLl = null;

    // Each listener is removed before its reference is dropped, so the views no longer hold the
    // activity.
    phoneEdView.setOnClickListener(null);
    phoneEdView = null;
    pwdEdView.setOnClickListener(null);
    pwdEdView = null;
    verCodeBtnView.setOnClickListener(null);
    verCodeBtnView = null;
    eyeRbView.setOnClickListener(null);
    eyeRbView = null;
    forgetPwdTvView.setOnClickListener(null);
    forgetPwdTvView = null;
    toRegisterView.setOnClickListener(null);
    toRegisterView = null;
    wxLoginTvView.setOnClickListener(null);
    wxLoginTvView = null;
    loginTvView.setOnClickListener(null);
    loginTvView = null;
  }
}
