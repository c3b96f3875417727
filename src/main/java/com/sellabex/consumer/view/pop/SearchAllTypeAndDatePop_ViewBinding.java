/*
 * ButterKnife binder for SearchAllTypeAndDatePop: the constructor looks up search_all_rv in the
 * source view, checks it is a RecyclerView and stores it in the popup's field. unbind nulls that
 * field and throws if it is called a second time.
 */
package com.sellabex.consumer.view.pop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sellabex.consumer.R;

public class SearchAllTypeAndDatePop_ViewBinding implements Unbinder {
  private SearchAllTypeAndDatePop target;

  @UiThread
  public SearchAllTypeAndDatePop_ViewBinding(SearchAllTypeAndDatePop target, View source) {
    this.target = target;

    target.searchAllRv = Utils.findRequiredViewAsType(source, R.id.search_all_rv, "field 'searchAllRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchAllTypeAndDatePop target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchAllRv = null;
  }
}
