/*
 * Connects HomeFragment's view fields to the views in its layout by id and routes clicks on the
 * search box and the two publish buttons to HomeFragment.onViewClicked. The constructor must run
 * with the inflated layout as source before the fragment touches any of these fields; unbind
 * reverses it, nulling every field and detaching the three click listeners. Each lookup is
 * required, so a missing id or a wrong view type fails with an exception that names the field or
 * method.
 */
package com.sellabex.consumer.module.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvavio.baselib.view.LooperRecycleView;
import com.sellabex.consumer.R;
import com.sellabex.consumer.view.banner.DCBanner;
import com.sellabex.consumer.view.refresh.DCRefreshLayout;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  private View searchTvView;

  private View publishMachineIvView;

  private View publishPartsIvView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    target.homeBanner = Utils.findRequiredViewAsType(source, R.id.home_banner, "field 'homeBanner'", DCBanner.class);
    // statusBarView is a plain View, so it needs no type check.
    target.statusBarView = Utils.findRequiredView(source, R.id.status_bar_view, "field 'statusBarView'");
    target.homeTypeRv = Utils.findRequiredViewAsType(source, R.id.home_type_rv, "field 'homeTypeRv'", RecyclerView.class);
    target.techPeopleRv = Utils.findRequiredViewAsType(source, R.id.home_people_rv, "field 'techPeopleRv'", RecyclerView.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.orderRv = Utils.findRequiredViewAsType(source, R.id.order_rv, "field 'orderRv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", DCRefreshLayout.class);
    target.newestLl = Utils.findRequiredViewAsType(source, R.id.newest_ll, "field 'newestLl'", LinearLayout.class);
    target.techTv = Utils.findRequiredViewAsType(source, R.id.tech_tv, "field 'techTv'", TextView.class);
    target.newestRv = Utils.findRequiredViewAsType(source, R.id.newest_rv, "field 'newestRv'", LooperRecycleView.class);
    // One local is reused for the three click targets, but each is also kept in its own field so
    // unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.search_tv, "method 'onViewClicked'");
    searchTvView = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession after one it
    // handled, so a double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.publish_machine_iv, "method 'onViewClicked'");
    publishMachineIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.publish_parts_iv, "method 'onViewClicked'");
    publishPartsIvView = view;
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
    HomeFragment target = this.target;
    // A second unbind throws here, since the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields read null, so code run after unbind must not use them.
    target.homeBanner = null;
    target.statusBarView = null;
    target.homeTypeRv = null;
    target.techPeopleRv = null;
    target.appBarLayout = null;
    target.orderRv = null;
    target.refreshLayout = null;
    target.newestLl = null;
    target.techTv = null;
    target.newestRv = null;

    // Clearing the listeners stops clicks from reaching the fragment after unbind.
    searchTvView.setOnClickListener(null);
    searchTvView = null;
    publishMachineIvView.setOnClickListener(null);
    publishMachineIvView = null;
    publishPartsIvView.setOnClickListener(null);
    publishPartsIvView = null;
  }
}
