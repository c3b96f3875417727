/*
 * Connects an AddDevicesHolder to the views inside its row layout through ButterKnife's Unbinder
 * contract. The constructor looks each view up by id and stores it in the holder's fields, and
 * unbind clears those fields again. The holder reference is kept only between those two calls, so
 * each binding can be unbound once.
 */
package com.sellabex.consumer.module.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sellabex.consumer.R;

public class AddDevicesAdapter$AddDevicesHolder_ViewBinding implements Unbinder {
  private AddDevicesAdapter.AddDevicesHolder target;

  @UiThread
  public AddDevicesAdapter$AddDevicesHolder_ViewBinding(AddDevicesAdapter.AddDevicesHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the row layout lacks the id or the view there is of another class; the
    // quoted text names the field in that error.
    target.brandEd = Utils.findRequiredViewAsType(source, R.id.brand_ed, "field 'brandEd'", EditText.class);
    target.typeEd = Utils.findRequiredViewAsType(source, R.id.type_ed, "field 'typeEd'", EditText.class);
    target.numEd = Utils.findRequiredViewAsType(source, R.id.num_ed, "field 'numEd'", EditText.class);
    target.delTv = Utils.findRequiredViewAsType(source, R.id.del_tv, "field 'delTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddDevicesAdapter.AddDevicesHolder target = this.target;
    // A second unbind throws, because the first call already cleared the stored holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.brandEd = null;
    target.typeEd = null;
    target.numEd = null;
    target.delTv = null;
  }
}
