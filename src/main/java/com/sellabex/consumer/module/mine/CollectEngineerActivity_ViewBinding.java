/*
 * Binds the title and the RecyclerView into CollectEngineerActivity. No clicks are wired, so
 * unbind only nulls these two fields after its once-only check.
 */
package com.sellabex.consumer.module.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sellabex.consumer.R;

public class CollectEngineerActivity_ViewBinding implements Unbinder {
  private CollectEngineerActivity target;

  @UiThread
  public CollectEngineerActivity_ViewBinding(CollectEngineerActivity target, View source) {
    this.target = target;

    // Both lookups throw, naming the quoted field, if the id is missing or the view has the wrong
    // type.
    target.allTitle = Utils.findRequiredViewAsType(source, R.id.all_title, "field 'allTitle'", TextView.class);
    target.engineerRv = Utils.findRequiredViewAsType(source, R.id.engineer_rv, "field 'engineerRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectEngineerActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.allTitle = null;
    target.engineerRv = null;
  }
}
