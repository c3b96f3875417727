/*
 * Attaches EngineerPreviewActivity to its layout. Each required view is found in the source view,
 * type-checked and stored in an activity field. Clicks on the collect button, the three page
 * buttons and the back image are forwarded to onViewClicked through debouncing listeners.
 * References to those five clickable views are kept so unbind can detach their listeners and then
 * clear every activity field it set. Calling unbind a second time throws.
 */
package com.sellabex.consumer.module.order.preview.engineer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellabex.consumer.R;

public class EngineerPreviewActivity_ViewBinding implements Unbinder {
  private EngineerPreviewActivity target;

  /**
   * Of the five clickable views, only collect_rb is also an activity field; the others are
   * reachable only through these references.
   */
  private View collectRbView;

  private View baseInfoRbView;

  private View skillAbRbView;

  private View authRbView;

  private View backImgView;

  @UiThread
  public EngineerPreviewActivity_ViewBinding(final EngineerPreviewActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType does the lookup and the type check together; a missing id or a view
    // of another class raises an error naming the quoted field.
    target.headImg = Utils.findRequiredViewAsType(source, R.id.user_head_img, "field 'headImg'", ImageView.class);
    target.userNickTv = Utils.findRequiredViewAsType(source, R.id.user_nick_tv, "field 'userNickTv'", TextView.class);
    target.identityAuthImg = Utils.findRequiredViewAsType(source, R.id.identity_auth_img, "field 'identityAuthImg'", ImageView.class);
    target.userNameTv = Utils.findRequiredViewAsType(source, R.id.user_name_tv, "field 'userNameTv'", TextView.class);
    target.userIdTv = Utils.findRequiredViewAsType(source, R.id.user_id_tv, "field 'userIdTv'", TextView.class);
    target.baseTab = Utils.findRequiredViewAsType(source, R.id.base_tab, "field 'baseTab'", RadioButton.class);
    target.skillTab = Utils.findRequiredViewAsType(source, R.id.skill_tab, "field 'skillTab'", RadioButton.class);
    target.authTab = Utils.findRequiredViewAsType(source, R.id.auth_tab, "field 'authTab'", RadioButton.class);
    // The collect button is looked up once and serves as both the collectRb field and a click
    // source.
    view = Utils.findRequiredView(source, R.id.collect_rb, "field 'collectRb' and method 'onViewClicked'");
    target.collectRb = Utils.castView(view, R.id.collect_rb, "field 'collectRb'", RadioButton.class);
    collectRbView = view;
    // Debouncing drops rapid repeat taps, so a double tap on collect sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The crown row and the three certification labels are bound here so handleView can fill them
    // and show or hide them.
    target.mineCrwonLl = Utils.findRequiredViewAsType(source, R.id.mine_crown_ll, "field 'mineCrwonLl'", LinearLayout.class);
    target.abilityAuthTv = Utils.findRequiredViewAsType(source, R.id.ability_auth_tv, "field 'abilityAuthTv'", TextView.class);
    target.secondAuthTv = Utils.findRequiredViewAsType(source, R.id.second_auth_tv, "field 'secondAuthTv'", TextView.class);
    target.expertAuthTv = Utils.findRequiredViewAsType(source, R.id.expert_auth_tv, "field 'expertAuthTv'", TextView.class);
    // base_info_rb, skill_ab_rb and auth_rb only forward taps; the checked state shown belongs to
    // the separately bound base_tab, skill_tab and auth_tab.
    view = Utils.findRequiredView(source, R.id.base_info_rb, "method 'onViewClicked'");
    baseInfoRbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.skill_ab_rb, "method 'onViewClicked'");
    skillAbRbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.auth_rb, "method 'onViewClicked'");
    authRbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The back image has no activity field, so it is kept only so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.back_img, "method 'onViewClicked'");
    backImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EngineerPreviewActivity target = this.target;
    // target is cleared before the fields, so a repeated unbind fails at the check above instead
    // of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headImg = null;
    target.userNickTv = null;
    target.identityAuthImg = null;
    target.userNameTv = null;
    target.userIdTv = null;
    target.baseTab = null;
    target.skillTab = null;
    target.authTab = null;
    target.collectRb = null;
    target.mineCrwonLl = null;
    target.abilityAuthTv = null;
    target.secondAuthTv = null;
    target.expertAuthTv = null;

    // Detaching the listeners stops the kept views from calling onViewClicked on an activity whose
    // fields are now null.
    collectRbView.setOnClickListener(null);
    collectRbView = null;
    baseInfoRbView.setOnClickListener(null);
    baseInfoRbView = null;
    skillAbRbView.setOnClickListener(null);
    skillAbRbView = null;
    authRbView.setOnClickListener(null);
    authRbView = null;
    backImgView.setOnClickListener(null);
    backImgView = null;
  }
}
