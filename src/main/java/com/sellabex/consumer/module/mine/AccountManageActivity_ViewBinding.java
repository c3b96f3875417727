/*
 * Binds AccountManageActivity's title and phone views and sends clicks from backTo, change_pwd_tv
 * and signOut to onViewClicked. unbind reverses this. The three clickable views have no fields in
 * the activity, so they are held here, where unbind can remove their listeners. Build it on the UI
 * thread against the inflated layout; unbind may run once.
 */
package com.sellabex.consumer.module.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellabex.consumer.R;

public class AccountManageActivity_ViewBinding implements Unbinder {
  private AccountManageActivity target;

  private View backToView;

  private View changePwdTvView;

  private View signOutView;

  @UiThread
  public AccountManageActivity_ViewBinding(AccountManageActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw, naming the quoted field, if the layout lacks the id or the view is
    // not a TextView.
    target.allTitle = Utils.findRequiredViewAsType(source, R.id.all_title, "field 'allTitle'", TextView.class);
    target.userPhoneTv = Utils.findRequiredViewAsType(source, R.id.user_phone_tv, "field 'userPhoneTv'", TextView.class);
    // Click-only bindings: the activity tells these sources apart by view id inside onViewClicked.
    view = Utils.findRequiredView(source, R.id.backTo, "method 'onViewClicked'");
    backToView = view;
    // The debouncing listener ignores a repeat tap before the first is handled, so a double tap on
    // signOut opens one dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.change_pwd_tv, "method 'onViewClicked'");
    changePwdTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.signOut, "method 'onViewClicked'");
    signOutView = view;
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
    AccountManageActivity target = this.target;
    // A second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.allTitle = null;
    target.userPhoneTv = null;

    // Setting listeners to null frees the views from the anonymous listeners that capture the
    // activity.
    backToView.setOnClickListener(null);
    backToView = null;
    changePwdTvView.setOnClickListener(null);
    changePwdTvView = null;
    signOutView.setOnClickListener(null);
    signOutView = null;
  }
}
