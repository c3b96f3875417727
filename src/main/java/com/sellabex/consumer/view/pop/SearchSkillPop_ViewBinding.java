/*
 * ButterKnife binder for SearchSkillPop: the constructor finds all_skill_view in the source view
 * as an AllSkillListView and stores it in the popup's field. unbind nulls that field and throws if
 * it is repeated.
 */
package com.sellabex.consumer.view.pop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sellabex.consumer.R;
import com.sellabex.consumer.view.AllSkillListView;

public class SearchSkillPop_ViewBinding implements Unbinder {
  private SearchSkillPop target;

  @UiThread
  public SearchSkillPop_ViewBinding(SearchSkillPop target, View source) {
    this.target = target;

    target.allSkillView = Utils.findRequiredViewAsType(source, R.id.all_skill_view, "field 'allSkillView'", AllSkillListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchSkillPop target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.allSkillView = null;
  }
}
