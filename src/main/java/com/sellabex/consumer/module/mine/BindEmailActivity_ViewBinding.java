/*
 * Binds BindEmailActivity's title, email field, code field and code button, and sends clicks from
 * the code button, backTo and submitEmail to onViewClicked. unbind undoes both steps. backTo and
 * submitEmail are click-only, so their views are held here, where unbind can remove the listeners.
 * Build it on the UI thread; unbind may run once.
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

public class BindEmailActivity_ViewBinding implements Unbinder {
  private BindEmailActivity target;

  private View verCodeBtnView;

  private View backToView;

  private View submitEmailView;

  @UiThread
  public BindEmailActivity_ViewBinding(BindEmailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the quoted field, if the id is missing or the view has
    // the wrong type.
    target.allTitle = Utils.findRequiredViewAsType(source, R.id.all_title, "field 'allTitle'", TextView.class);
    target.emailEd = Utils.findRequiredViewAsType(source, R.id.email_ed, "field 'emailEd'", EditText.class);
    target.verCodeEd = Utils.findRequiredViewAsType(source, R.id.ver_code_ed, "field 'verCodeEd'", EditText.class);
    // One lookup serves both the typed verCodeBtn field and the click source kept in
    // verCodeBtnView.
    view = Utils.findRequiredView(source, R.id.ver_code_btn, "field 'verCodeBtn' and method 'onViewClicked'");
    target.verCodeBtn = Utils.castView(view, R.id.ver_code_btn, "field 'verCodeBtn'", VerificationCodeButton.class);
    verCodeBtnView = view;
    // The debouncing listener drops a repeat tap that comes before the first is handled.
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
    // submitEmail has no activity field. The activity reads emailEd and verCodeEd when this click
    // arrives.
    view = Utils.findRequiredView(source, R.id.submitEmail, "method 'onViewClicked'");
    submitEmailView = view;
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
    BindEmailActivity target = this.target;
    // A second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.allTitle = null;
    target.emailEd = null;
    target.verCodeEd = null;
    target.verCodeBtn = null;

    // Each listener is removed so the views no longer reference the activity through it.
    verCodeBtnView.setOnClickListener(null);
    verCodeBtnView = null;
    backToView.setOnClickListener(null);
    backToView = null;
    submitEmailView.setOnClickListener(null);
    submitEmailView = null;
  }
}
