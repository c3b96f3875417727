/*
 * ButterKnife binder for SearchProvinceAndCityPop: the constructor finds select_p_c_view in the
 * source view, checks its type and stores it in the popup's selectPCView field. unbind clears that
 * field and throws IllegalStateException when called again.
 */
package com.sellabex.consumer.view.pop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sellabex.consumer.R;
import com.sellabex.consumer.view.SelectProvinceAndCityListView;

public class SearchProvinceAndCityPop_ViewBinding implements Unbinder {
  private SearchProvinceAndCityPop target;

  @UiThread
  public SearchProvinceAndCityPop_ViewBinding(SearchProvinceAndCityPop target,
      View source) {
    this.target = target;

    target.selectPCView = Utils.findRequiredViewAsType(source, R.id.select_p_c_view, "field 'selectPCView'", SelectProvinceAndCityListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchProvinceAndCityPop target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectPCView = null;
  }
}
