/*
 * Binds BigPhotoActivity's photo view field and the click handler on its back icon, and undoes
 * both on unbind.
 */
package com.sellabex.consumer.module.photo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hyphenate.easeui.widget.photoview.EasePhotoView;
import com.sellabex.consumer.R;

public class BigPhotoActivity_ViewBinding implements Unbinder {
  private BigPhotoActivity target;

  /**
   * Kept so unbind can detach the listener it set on the back icon.
   */
  private View backView;

  @UiThread
  public BigPhotoActivity_ViewBinding(final BigPhotoActivity target, View source) {
    this.target = target;

    View view;
    target.bigImage = Utils.findRequiredViewAsType(source, R.id.activity_big_image, "field 'bigImage'", EasePhotoView.class);
    view = Utils.findRequiredView(source, R.id.back_img, "method 'onViewClicked'");
    backView = view;
    // ButterKnife's debouncing listener drops further debounced clicks until the current one has
    // been handled, so a quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BigPhotoActivity target = this.target;
    // Unbind clears the target, so calling it twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bigImage = null;

    // Removes the listener so the view no longer holds a reference to the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
