/*
 * Connects LookSignOrderResultActivity to its layout. The constructor finds the title text and the
 * photo grid by id and stores them in the activity's fields, then sends clicks on the back view to
 * onViewClicked through a debouncing listener. unbind undoes all of this and may run only once.
 */
package com.sellabex.consumer.module.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellabex.consumer.R;

public class LookSignOrderResultActivity_ViewBinding implements Unbinder {
  private LookSignOrderResultActivity target;

  private View viewBackTo;

  @UiThread
  public LookSignOrderResultActivity_ViewBinding(final LookSignOrderResultActivity target,
      View source) {
    this.target = target;

    View view;
    target.allTitleName = Utils.findRequiredViewAsType(source, R.id.all_title, "field 'allTitleName'", TextView.class);
    target.imageRv = Utils.findRequiredViewAsType(source, R.id.image_rv, "field 'imageRv'", RecyclerView.class);
    // The back view has no field in the activity, so it is kept here only so unbind can detach its
    // listener.
    view = Utils.findRequiredView(source, R.id.backTo, "method 'onViewClicked'");
    viewBackTo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LookSignOrderResultActivity target = this.target;
    // Reading target into a local and nulling the field first makes a second unbind throw instead
    // of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.allTitleName = null;
    target.imageRv = null;

    viewBackTo.setOnClickListener(null);
    viewBackTo = null;
  }
}
