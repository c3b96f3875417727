/*
 * Connects SettingsPwdActivity's layout views to its fields and sends clicks on the code button,
 * the back arrow and the submit text to its onViewClicked. Each lookup throws an
 * IllegalStateException naming the field when the id is missing or the view's class does not
 * match. unbind clears the fields and the three listeners and may run only once.
 */
package com.sellabex.consumer.module.mine;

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

public class SettingsPwdActivity_ViewBinding implements Unbinder {
  private SettingsPwdActivity target;

  /**
   * Views that hold listeners are kept so that unbind can detach them. The back and submit views
   * have no field on the activity.
   */
  private View verCodeView;
  private View backView;
  private View submitView;

  @UiThread
  public SettingsPwdActivity_ViewBinding(SettingsPwdActivity target, View source) {
    this.target = target;

    View view;
    target.allTitleName = Utils.findRequiredViewAsType(source, R.id.all_title, "field 'allTitleName'", TextView.class);
    target.verCodeEd = Utils.findRequiredViewAsType(source, R.id.ver_code_ed, "field 'verCodeEd'", EditText.class);
    // The code button is both a field and a click target. The View found here is cast for the
    // field and also kept for cleanup.
    view = Utils.findRequiredView(source, R.id.ver_code_btn, "field 'verCodeBtn' and method 'onViewClicked'");
    target.verCodeBtn = Utils.castView(view, R.id.ver_code_btn, "field 'verCodeBtn'", VerificationCodeButton.class);
    verCodeView = view;
    // The listener is debounced, so rapid repeated taps dispatch only one click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.newPwdEd = Utils.findRequiredViewAsType(source, R.id.new_pwd_ed, "field 'newPwdEd'", EditText.class);
    target.againPwdEd = Utils.findRequiredViewAsType(source, R.id.again_pwd_ed, "field 'againPwdEd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.backTo, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_tv, "method 'onViewClicked'");
    submitView = view;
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
    SettingsPwdActivity target = this.target;
    // Calling unbind a second time throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.allTitleName = null;
    target.verCodeEd = null;
    target.verCodeBtn = null;
    target.newPwdEd = null;
    target.againPwdEd = null;

    // Clearing the listeners stops later taps from reaching an activity whose fields are now null.
    verCodeView.setOnClickListener(null);
    verCodeView = null;
    backView.setOnClickListener(null);
    backView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
