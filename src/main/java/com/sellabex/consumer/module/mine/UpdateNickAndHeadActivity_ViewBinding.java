/*
 * Connects UpdateNickAndHeadActivity's title, picture, nickname field and submit button to its
 * fields. Clicks on submit, back and the picture row are sent to onViewClicked. A missing id or a
 * wrong view class raises an IllegalStateException naming the field when the view is looked up.
 * unbind, which may run only once, clears the fields and detaches all three listeners.
 */
package com.sellabex.consumer.module.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellabex.consumer.R;

public class UpdateNickAndHeadActivity_ViewBinding implements Unbinder {
  private UpdateNickAndHeadActivity target;

  /**
   * The submit view is kept here as well as in the activity's field, so unbind can detach its
   * listener after clearing that field.
   */
  private View submitView;
  private View backView;
  private View headImageView;

  @UiThread
  public UpdateNickAndHeadActivity_ViewBinding(UpdateNickAndHeadActivity target, View source) {
    this.target = target;

    View view;
    target.allTitleName = Utils.findRequiredViewAsType(source, R.id.all_title, "field 'allTitleName'", TextView.class);
    target.userHeadImg = Utils.findRequiredViewAsType(source, R.id.user_head_img, "field 'userHeadImg'", ImageView.class);
    // nick_name_tv is read as an EditText, and the cast fails at bind time if the layout holds a
    // different class.
    target.nickNameEd = Utils.findRequiredViewAsType(source, R.id.nick_name_tv, "field 'nickNameEd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.submit_button, "field 'submitButton' and method 'onViewClicked'");
    target.submitButton = Utils.castView(view, R.id.submit_button, "field 'submitButton'", Button.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.backTo, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // headImageRL opens the picker through onViewClicked and has no field on the activity.
    view = Utils.findRequiredView(source, R.id.headImageRL, "method 'onViewClicked'");
    headImageView = view;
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
    // target is copied to a local so the fields can be cleared after the binding is marked
    // released. A second call to unbind throws.
    UpdateNickAndHeadActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.allTitleName = null;
    target.userHeadImg = null;
    target.nickNameEd = null;
    target.submitButton = null;

    // Clearing the listeners stops taps from reaching an activity whose fields are now null.
    submitView.setOnClickListener(null);
    submitView = null;
    backView.setOnClickListener(null);
    backView = null;
    headImageView.setOnClickListener(null);
    headImageView = null;
  }
}
