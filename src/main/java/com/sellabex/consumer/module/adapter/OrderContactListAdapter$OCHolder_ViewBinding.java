/*
 * Connects the five views of an order contact row to OrderContactListAdapter.OCHolder fields by
 * resource id, and nulls them on unbind. Three are text views and two are image views, and each
 * lookup casts to the declared type.
 */
package com.sellabex.consumer.module.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sellabex.consumer.R;

public class OrderContactListAdapter$OCHolder_ViewBinding implements Unbinder {
  private OrderContactListAdapter.OCHolder target;

  @UiThread
  public OrderContactListAdapter$OCHolder_ViewBinding(OrderContactListAdapter.OCHolder target,
      View source) {
    this.target = target;

    // A missing id or a view of another type makes the lookup throw with the field named in the
    // message, so the layout and the holder must change together.
    target.contactTypeTv = Utils.findRequiredViewAsType(source, R.id.contact_type_tv, "field 'contactTypeTv'", TextView.class);
    target.contactNameTv = Utils.findRequiredViewAsType(source, R.id.contact_name_tv, "field 'contactNameTv'", TextView.class);
    target.contactPhoneTv = Utils.findRequiredViewAsType(source, R.id.contact_phone_tv, "field 'contactPhoneTv'", TextView.class);
    target.contactChatIv = Utils.findRequiredViewAsType(source, R.id.contact_chat_iv, "field 'contactChatIv'", ImageView.class);
    target.contactPhoneIv = Utils.findRequiredViewAsType(source, R.id.contact_phone_iv, "field 'contactPhoneIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderContactListAdapter.OCHolder target = this.target;
    // A second unbind call throws instead of doing nothing. The target is cleared before the
    // fields, so the binding keeps no reference to the holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contactTypeTv = null;
    target.contactNameTv = null;
    target.contactPhoneTv = null;
    target.contactChatIv = null;
    target.contactPhoneIv = null;
  }
}
