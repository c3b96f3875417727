/*
 * Wires the register screen's views into a RegisterActivity and sends clicks on five of them to
 * its single onViewClicked handler. unbind undoes both steps. The constructor finds each required
 * view in the source hierarchy and stores it in the activity's fields. For clickable views it also
 * keeps the view in this object, so unbind can remove its listener later. Build it once per
 * inflated layout on the UI thread. unbind works only once: it clears target, and a second call
 * throws.
 */
package com.sellabex.consumer.module.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellabex.consumer.R;
import com.sellabex.consumer.view.VerificationCodeButton;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  /**
   * Click-bound views are held here instead of being read back from the activity, because backTo
   * has no activity field and unbind nulls the activity's fields before it removes listeners.
   */
  private View verCodeBtnView;

  private View registerTvView;

  private View eyeRbView;

  private View tipsTvView;

  private View backToView;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has the wrong type, and the
    // quoted text names the field in that error. A layout missing one of these ids therefore fails
    // at bind time, not later through a null field.
    target.allTitleName = Utils.findRequiredViewAsType(source, R.id.all_title, "field 'allTitleName'", TextView.class);
    target.phoneEd = Utils.findRequiredViewAsType(source, R.id.phone_ed, "field 'phoneEd'", EditText.class);
    target.pwdEd = Utils.findRequiredViewAsType(source, R.id.pwd_ed, "field 'pwdEd'", EditText.class);
    target.verCodeEd = Utils.findRequiredViewAsType(source, R.id.ver_code_ed, "field 'verCodeEd'", EditText.class);
    // findRequiredView followed by castView is used instead of the one-step lookup because the
    // same view is needed both as a typed field and as the click source kept below.
    view = Utils.findRequiredView(source, R.id.ver_code_btn, "field 'verCodeBtn' and method 'onViewClicked'");
    target.verCodeBtn = Utils.castView(view, R.id.ver_code_btn, "field 'verCodeBtn'", VerificationCodeButton.class);
    verCodeBtnView = view;
    // DebouncingOnClickListener ignores a repeat click that arrives before the first one is
    // handled, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // All five listeners call the same method, which must tell the sources apart by view id.
        target.onViewClicked(view);
      }
    });
    target.verCodeLl = Utils.findRequiredViewAsType(source, R.id.ver_code_ll, "field 'verCodeLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.register_tv, "field 'registerTv' and method 'onViewClicked'");
    target.registerTv = Utils.castView(view, R.id.register_tv, "field 'registerTv'", TextView.class);
    registerTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.eye_rb, "field 'eyeRb' and method 'onViewClicked'");
    target.eyeRb = Utils.castView(view, R.id.eye_rb, "field 'eyeRb'", CheckBox.class);
    eyeRbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.tips_tv, "field 'tipsTv' and method 'onViewClicked'");
    target.tipsTv = Utils.castView(view, R.id.tips_tv, "field 'tipsTv'", TextView.class);
    tipsTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // invite_code_ed is bound as a TextView, so the layout view only has to be a TextView or a
    // subclass of it, such as EditText.
    target.inviteCodeEd = Utils.findRequiredViewAsType(source, R.id.invite_code_ed, "field 'inviteCodeEd'", TextView.class);
    // backTo gets a click binding but no field; only its listener, kept in backToView, ties it to
    // the activity.
    view = Utils.findRequiredView(source, R.id.backTo, "method 'onViewClicked'");
    backToView = view;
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
    RegisterActivity target = this.target;
    // The local copy is taken and the field is nulled before any other work, so any repeat call
    // fails here instead of touching views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.allTitleName = null;
    target.phoneEd = null;
    target.pwdEd = null;
    target.verCodeEd = null;
    target.verCodeBtn = null;
    target.verCodeLl = null;
    target.registerTv = null;
    target.eyeRb = null;
    target.tipsTv = null;
    target.inviteCodeEd = null;

    // Removing each listener drops the view's hold on the anonymous listener, which captures the
    // activity.
    verCodeBtnView.setOnClickListener(null);
    verCodeBtnView = null;
    registerTvView.setOnClickListener(null);
    registerTvView = null;
    eyeRbView.setOnClickListener(null);
    eyeRbView = null;
    tipsTvView.setOnClickListener(null);
    tipsTvView = null;
    backToView.setOnClickListener(null);
    backToView = null;
  }
}
