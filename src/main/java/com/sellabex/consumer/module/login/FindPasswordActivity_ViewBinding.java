/*
 * Connects FindPasswordActivity's annotated fields and its click handler to the views under a
 * given root view, and undoes that on unbind. The constructor looks up each id and casts it to the
 * field's type. For the four clickable ids it also keeps the view in a field of its own and
 * installs a listener that forwards clicks to onViewClicked. unbind clears the activity's fields
 * and removes those listeners, and it throws if it is called a second time.
 */
package com.sellabex.consumer.module.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellabex.consumer.R;
import com.sellabex.consumer.view.VerificationCodeButton;

public class FindPasswordActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only from construction until unbind; unbind uses null to mean the bindings are
   * already cleared.
   */
  private FindPasswordActivity target;

  /**
   * The clickable views are held here because backTo and submit_tv have no field on the activity,
   * so unbind can reach their listeners only through these references.
   */
  private View eyeRbView;

  private View backToView;

  private View submitTvView;

  private View verCodeBtnView;

  @UiThread
  public FindPasswordActivity_ViewBinding(final FindPasswordActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has another type; the description string names the
    // field in that error.
    target.allTitleName = Utils.findRequiredViewAsType(source, R.id.all_title, "field 'allTitleName'", TextView.class);
    target.phoneEd = Utils.findRequiredViewAsType(source, R.id.phone_ed, "field 'phoneEd'", EditText.class);
    target.verCodeEd = Utils.findRequiredViewAsType(source, R.id.ver_code_ed, "field 'verCodeEd'", EditText.class);
    // ver_code_btn is both a field and a click source, so it is found once as a View, cast for the
    // field, and kept for unbind.
    view = Utils.findRequiredView(source, R.id.ver_code_btn, "field 'verCodeBtn' and method 'onViewClicked'");
    target.verCodeBtn = Utils.castView(view, R.id.ver_code_btn, "field 'verCodeBtn'", VerificationCodeButton.class);
    verCodeBtnView = view;
    // The debouncing listener suppresses repeated taps in quick succession, so one burst of taps
    // does not run onViewClicked several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.newPwdEd = Utils.findRequiredViewAsType(source, R.id.new_pwd_ed, "field 'newPwdEd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.eye_rb, "field 'eyeRb' and method 'onViewClicked'");
    target.eyeRb = Utils.castView(view, R.id.eye_rb, "field 'eyeRb'", CheckBox.class);
    eyeRbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // backTo gets only a listener; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.backTo, "method 'onViewClicked'");
    backToView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_tv, "method 'onViewClicked'");
    submitTvView = view;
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
    FindPasswordActivity target = this.target;
    // A second call stops here instead of calling setOnClickListener on view fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the other fields so that the check above catches any later call.
    this.target = null;

    target.allTitleName = null;
    target.phoneEd = null;
    target.verCodeEd = null;
    target.verCodeBtn = null;
    target.newPwdEd = null;
    target.eyeRb = null;

    // Removing each listener drops the anonymous object that holds the activity, so the views stop
    // referencing it.
    verCodeBtnView.setOnClickListener(null);
    verCodeBtnView = null;
    eyeRbView.setOnClickListener(null);
    eyeRbView = null;
    backToView.setOnClickListener(null);
    backToView = null;
    submitTvView.setOnClickListener(null);
    submitTvView = null;
  }
}
