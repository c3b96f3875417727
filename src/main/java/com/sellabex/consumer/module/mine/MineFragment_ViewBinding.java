/*
 * Connects the views in MineFragment's layout to its fields and attaches click listeners that all
 * forward to MineFragment.onViewClicked. The constructor looks up each view by id inside the root
 * view and fails if a view is missing or is of the wrong type. It also keeps a reference to each
 * clickable view. unbind undoes this work and may run only once: it clears the fragment's fields
 * and the listeners, and a second call throws. Each listener is a DebouncingOnClickListener, which
 * drops repeated clicks until a re-enable posted to the main thread has run.
 */
package com.sellabex.consumer.module.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellabex.consumer.R;
import com.sellabex.consumer.view.ScrollChangedView;
import com.sellabex.consumer.view.refresh.DCRefreshLayout;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Held so that unbind can clear the fragment's fields. It is set to null in unbind to mark the
   * binding as released.
   */
  private MineFragment target;

  /**
   * Clickable views are stored separately from the fragment's fields because most of them have no
   * field on MineFragment, yet unbind still has to detach their listeners.
   */
  private View infoTipsView;
  private View settingsImgView;
  private View orderView;
  private View collectionView;
  private View walletView;
  private View fpView;
  private View userInfoView;
  private View userRightView;
  private View commonQuestionView;
  private View jifenView;
  private View suggestView;
  private View customerView;
  private View aboutView;
  private View shareAppView;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an IllegalStateException naming the quoted field when the id
    // is not in the layout or the view is of another class.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", DCRefreshLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollChangedView.class);
    // Stored as a plain View with no cast, because the field's type is View.
    target.statusBarView = Utils.findRequiredView(source, R.id.status_bar_view, "field 'statusBarView'");
    target.userHeadImg = Utils.findRequiredViewAsType(source, R.id.user_head_img, "field 'userHeadImg'", ImageView.class);
    target.userNickTv = Utils.findRequiredViewAsType(source, R.id.user_nick_tv, "field 'userNickTv'", TextView.class);
    target.identityAuthImg = Utils.findRequiredViewAsType(source, R.id.identity_auth_img, "field 'identityAuthImg'", ImageView.class);
    target.userNameTv = Utils.findRequiredViewAsType(source, R.id.user_name_tv, "field 'userNameTv'", TextView.class);
    target.userAccountTv = Utils.findRequiredViewAsType(source, R.id.user_account_tv, "field 'userAccountTv'", TextView.class);
    // info_tips_tv is both a field and a click target. It is looked up once as a View, then cast
    // for the field and also kept for listener cleanup.
    view = Utils.findRequiredView(source, R.id.info_tips_tv, "field 'infoTipsTv' and method 'onViewClicked'");
    target.infoTipsTv = Utils.castView(view, R.id.info_tips_tv, "field 'infoTipsTv'", TextView.class);
    infoTipsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The listener passes the tapped view itself, so onViewClicked can switch on its id.
        target.onViewClicked(v);
      }
    });
    target.userJobNumTv = Utils.findRequiredViewAsType(source, R.id.user_num_tv, "field 'userJobNumTv'", TextView.class);
    // From here on each view is only a click target with no field on the fragment, so no cast is
    // needed.
    view = Utils.findRequiredView(source, R.id.settings_img, "method 'onViewClicked'");
    settingsImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_tv, "method 'onViewClicked'");
    orderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.collection_tv, "method 'onViewClicked'");
    collectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.wallet_tv, "method 'onViewClicked'");
    walletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fp_tv, "method 'onViewClicked'");
    fpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_info_tv, "method 'onViewClicked'");
    userInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // user_right_tv gets a listener like the other targets, and onViewClicked decides what, if
    // anything, its id does.
    view = Utils.findRequiredView(source, R.id.user_right_tv, "method 'onViewClicked'");
    userRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.common_question_tv, "method 'onViewClicked'");
    commonQuestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.jifen_tv, "method 'onViewClicked'");
    jifenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.suggest_tv, "method 'onViewClicked'");
    suggestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.customer_tv, "method 'onViewClicked'");
    customerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.about_tv, "method 'onViewClicked'");
    aboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_app_tv, "method 'onViewClicked'");
    shareAppView = view;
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
    // target is copied into a local before being nulled, so the fragment's fields can still be
    // cleared after the binding is marked released.
    MineFragment target = this.target;
    // A second call to unbind finds target null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.scrollView = null;
    target.statusBarView = null;
    target.userHeadImg = null;
    target.userNickTv = null;
    target.identityAuthImg = null;
    target.userNameTv = null;
    target.userAccountTv = null;
    target.infoTipsTv = null;
    target.userJobNumTv = null;

    // Detaching each listener stops later taps on these views from reaching a fragment whose
    // fields are now null.
    infoTipsView.setOnClickListener(null);
    infoTipsView = null;
    settingsImgView.setOnClickListener(null);
    settingsImgView = null;
    orderView.setOnClickListener(null);
    orderView = null;
    collectionView.setOnClickListener(null);
    collectionView = null;
    walletView.setOnClickListener(null);
    walletView = null;
    fpView.setOnClickListener(null);
    fpView = null;
    userInfoView.setOnClickListener(null);
    userInfoView = null;
    userRightView.setOnClickListener(null);
    userRightView = null;
    commonQuestionView.setOnClickListener(null);
    commonQuestionView = null;
    jifenView.setOnClickListener(null);
    jifenView = null;
    suggestView.setOnClickListener(null);
    suggestView = null;
    customerView.setOnClickListener(null);
    customerView = null;
    aboutView.setOnClickListener(null);
    aboutView = null;
    shareAppView.setOnClickListener(null);
    shareAppView = null;
  }
}
