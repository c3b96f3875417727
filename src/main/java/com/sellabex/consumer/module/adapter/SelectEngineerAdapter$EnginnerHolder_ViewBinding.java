/*
 * Connects an engineer or company row holder to its layout by finding thirteen views by id in the
 * row view and putting them in the holder's fields; unbind drops every one of those references.
 * The constructor is annotated to run on the UI thread, and unbind may run only once per binding.
 */
package com.sellabex.consumer.module.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sellabex.consumer.R;

public class SelectEngineerAdapter$EnginnerHolder_ViewBinding implements Unbinder {
  private SelectEngineerAdapter.EnginnerHolder target;

  @UiThread
  public SelectEngineerAdapter$EnginnerHolder_ViewBinding(SelectEngineerAdapter.EnginnerHolder target,
      View source) {
    this.target = target;

    // Lookups run in order, and the first missing or mistyped id throws, which leaves the later
    // fields unset; the description string names the failing field in that error.
    target.headImg = Utils.findRequiredViewAsType(source, R.id.head_img, "field 'headImg'", ImageView.class);
    target.phoneLl = Utils.findRequiredViewAsType(source, R.id.phone_ll, "field 'phoneLl'", LinearLayout.class);
    target.selectHeTv = Utils.findRequiredViewAsType(source, R.id.select_he_tv, "field 'selectHeTv'", TextView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.typeTv = Utils.findRequiredViewAsType(source, R.id.type_tv, "field 'typeTv'", TextView.class);
    target.levelLl = Utils.findRequiredViewAsType(source, R.id.level_ll, "field 'levelLl'", LinearLayout.class);
    target.levelRootLl = Utils.findRequiredViewAsType(source, R.id.level_root_ll, "field 'levelRootLl'", LinearLayout.class);
    target.companyFullNameTv = Utils.findRequiredViewAsType(source, R.id.company_full_name_tv, "field 'companyFullNameTv'", TextView.class);
    target.abilityAuthTv = Utils.findRequiredViewAsType(source, R.id.ability_auth_tv, "field 'abilityAuthTv'", TextView.class);
    target.secondLineTv = Utils.findRequiredViewAsType(source, R.id.second_line_tv, "field 'secondLineTv'", TextView.class);
    target.expertAuthTv = Utils.findRequiredViewAsType(source, R.id.expert_auth_tv, "field 'expertAuthTv'", TextView.class);
    target.authLl = Utils.findRequiredViewAsType(source, R.id.auth_ll, "field 'authLl'", LinearLayout.class);
    target.arrowIv = Utils.findRequiredViewAsType(source, R.id.arrow_iv, "field 'arrowIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectEngineerAdapter.EnginnerHolder target = this.target;
    // Unbinding twice is a state error, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each view lets the row's views be released even if the holder object itself is still
    // referenced.
    target.headImg = null;
    target.phoneLl = null;
    target.selectHeTv = null;
    target.nameTv = null;
    target.typeTv = null;
    target.levelLl = null;
    target.levelRootLl = null;
    target.companyFullNameTv = null;
    target.abilityAuthTv = null;
    target.secondLineTv = null;
    target.expertAuthTv = null;
    target.authLl = null;
    target.arrowIv = null;
  }
}
