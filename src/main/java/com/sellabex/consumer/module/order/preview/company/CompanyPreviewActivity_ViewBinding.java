/*
 * Connects CompanyPreviewActivity to its layout. The constructor finds each required view in the
 * source view, checks its type and stores it on the activity. Clicks on five views are routed to
 * onViewClicked through debouncing listeners. Those clickable views are kept here so unbind can
 * detach their listeners and clear every field it set. unbind works once; a second call throws
 * because the target has already been cleared.
 */
package com.sellabex.consumer.module.order.preview.company;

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

public class CompanyPreviewActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null means the bindings were released.
   */
  private CompanyPreviewActivity target;

  /**
   * Kept only so unbind can remove the listener. base_info_rb, skill_ab_rb and auth_rb have no
   * activity field, so these references are the only handles on them.
   */
  private View backImgView;

  private View collectRbView;

  private View baseInfoRbView;

  private View skillAbRbView;

  private View authRbView;

  @UiThread
  public CompanyPreviewActivity_ViewBinding(final CompanyPreviewActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent from the layout; the quoted text names the
    // field and method for that error.
    view = Utils.findRequiredView(source, R.id.back_img, "field 'backImg' and method 'onViewClicked'");
    // castView checks that the found view really is an ImageView before it is assigned.
    target.backImg = Utils.castView(view, R.id.back_img, "field 'backImg'", ImageView.class);
    backImgView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.userHeadImg = Utils.findRequiredViewAsType(source, R.id.user_head_img, "field 'userHeadImg'", ImageView.class);
    target.identityAuthImg = Utils.findRequiredViewAsType(source, R.id.identity_auth_img, "field 'identityAuthImg'", ImageView.class);
    target.simpleNameTv = Utils.findRequiredViewAsType(source, R.id.simple_name_tv, "field 'simpleNameTv'", TextView.class);
    target.fullNameTv = Utils.findRequiredViewAsType(source, R.id.full_name_tv, "field 'fullNameTv'", TextView.class);
    target.levelLl = Utils.findRequiredViewAsType(source, R.id.level_ll, "field 'levelLl'", LinearLayout.class);
    target.baseTab = Utils.findRequiredViewAsType(source, R.id.base_tab, "field 'baseTab'", RadioButton.class);
    target.skillTab = Utils.findRequiredViewAsType(source, R.id.skill_tab, "field 'skillTab'", RadioButton.class);
    target.authTab = Utils.findRequiredViewAsType(source, R.id.auth_tab, "field 'authTab'", RadioButton.class);
    // The collect button is looked up once and serves as both the collectRb field and a click
    // source.
    view = Utils.findRequiredView(source, R.id.collect_rb, "field 'collectRb' and method 'onViewClicked'");
    target.collectRb = Utils.castView(view, R.id.collect_rb, "field 'collectRb'", RadioButton.class);
    collectRbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The three page buttons only forward clicks; the tab radio buttons bound above are separate
    // views that showFragment checks.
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
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local before the field is cleared, so the statements below can
    // still null its views.
    CompanyPreviewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backImg = null;
    target.userHeadImg = null;
    target.identityAuthImg = null;
    target.simpleNameTv = null;
    target.fullNameTv = null;
    target.levelLl = null;
    target.baseTab = null;
    target.skillTab = null;
    target.authTab = null;
    target.collectRb = null;

    // Listeners are detached before the references are dropped, so the views stop calling back
    // into the activity.
    backImgView.setOnClickListener(null);
    backImgView = null;
    collectRbView.setOnClickListener(null);
    collectRbView = null;
    baseInfoRbView.setOnClickListener(null);
    baseInfoRbView = null;
    skillAbRbView.setOnClickListener(null);
    skillAbRbView = null;
    authRbView.setOnClickListener(null);
    authRbView = null;
  }
}
