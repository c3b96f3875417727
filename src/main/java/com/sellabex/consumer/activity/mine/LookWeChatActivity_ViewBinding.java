/*
 * Connects LookWeChatActivity's annotated fields and click method to the views in its layout, and
 * undoes that in unbind. The constructor finds the title text view and the change button and
 * stores them in the activity. It then registers debouncing click listeners on the button and on
 * the back view, and both forward to onViewClicked. The two listener views are also kept here so
 * that unbind can detach them.
 */
package com.sellabex.consumer.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellabex.consumer.R;

public class LookWeChatActivity_ViewBinding implements Unbinder {
  private LookWeChatActivity target;

  private View backToView;

  private View changeWeChatView;

  @UiThread
  public LookWeChatActivity_ViewBinding(final LookWeChatActivity target, View source) {
    this.target = target;

    View view;
    target.allTitleName = Utils.findRequiredViewAsType(source, R.id.all_title, "field 'allTitleName'", TextView.class);
    // The change button is both a bound field and a click target, so it is found once and then
    // cast to Button.
    view = Utils.findRequiredView(source, R.id.change_we_chat_tv, "field 'changeWeChatTv' and method 'onViewClicked'");
    target.changeWeChatTv = Utils.castView(view, R.id.change_we_chat_tv, "field 'changeWeChatTv'", Button.class);
    changeWeChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.backTo, "method 'onViewClicked'");
    backToView = view;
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
    LookWeChatActivity target = this.target;
    // unbind may run only once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.allTitleName = null;
    target.changeWeChatTv = null;

    changeWeChatView.setOnClickListener(null);
    changeWeChatView = null;
    backToView.setOnClickListener(null);
    backToView = null;
  }
}
