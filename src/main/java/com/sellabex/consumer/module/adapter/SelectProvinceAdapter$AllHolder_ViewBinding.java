/*
 * Binds a province row holder by finding its selection marker, held as a plain View, and its name
 * text view in the row view; unbind clears both and refuses a second call.
 */
package com.sellabex.consumer.module.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sellabex.consumer.R;

public class SelectProvinceAdapter$AllHolder_ViewBinding implements Unbinder {
  private SelectProvinceAdapter.AllHolder target;

  @UiThread
  public SelectProvinceAdapter$AllHolder_ViewBinding(SelectProvinceAdapter.AllHolder target,
      View source) {
    this.target = target;

    // This lookup checks only that the view is present, not its type, because the field is typed
    // View.
    target.selectView = Utils.findRequiredView(source, R.id.select_view, "field 'selectView'");
    target.skillNameTv = Utils.findRequiredViewAsType(source, R.id.skill_name_tv, "field 'skillNameTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectProvinceAdapter.AllHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectView = null;
    target.skillNameTv = null;
  }
}
