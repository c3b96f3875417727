/*
 * Binds the activity's annotated view fields and routes clicks on four views to onViewClicked,
 * then undoes both on unbind. The constructor looks up each view by id in the source view, and
 * ButterKnife fails if a required one is absent. unbind clears the fields and listeners and may
 * run only once.
 */
package com.sellabex.consumer.module.home.demand.address;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.sellabex.consumer.R;

public class SelectMapLocationActivity_ViewBinding implements Unbinder {
    private SelectMapLocationActivity target;

    /**
     * Kept so unbind can detach their click listeners; of these, only right_tv is also stored in
     * an activity field.
     */
    private View rightTvView;
    private View backView;
    private View locationBtnView;
    private View closeView;

    @UiThread
    public SelectMapLocationActivity_ViewBinding(SelectMapLocationActivity target, View source) {
        this.target = target;

        target.allTitleName = Utils.findRequiredViewAsType(source, R.id.all_title, "field 'allTitleName'", TextView.class);
        target.mapRl = Utils.findRequiredViewAsType(source, R.id.map_rl, "field 'mapRl'", RelativeLayout.class);
        target.mapView = Utils.findRequiredViewAsType(source, R.id.location_map, "field 'mapView'", MapView.class);
        target.locationIcon = Utils.findRequiredViewAsType(source, R.id.location_icon_img, "field 'locationIcon'", ImageView.class);
        target.locationRv = Utils.findRequiredViewAsType(source, R.id.location_rv, "field 'locationRv'", RecyclerView.class);
        target.searchRv = Utils.findRequiredViewAsType(source, R.id.search_location_rv, "field 'searchRv'", RecyclerView.class);
        target.searchEd = Utils.findRequiredViewAsType(source, R.id.search_ed, "field 'searchEd'", EditText.class);
        // right_tv is looked up once and serves both as the rightTv field and as a click target,
        // so the error text names both uses.
        View view = Utils.findRequiredView(source, R.id.right_tv, "field 'rightTv' and method 'onViewClicked'");
        target.rightTv = Utils.castView(view, R.id.right_tv, "field 'rightTv'", TextView.class);
        rightTvView = view;
        // ButterKnife's debouncing listener ignores further clicks on bound views until the main
        // thread re-enables them after the first, so a fast double tap on confirm is handled once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.backTo, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.location_iv, "method 'onViewClicked'");
        locationBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.close_iv, "method 'onViewClicked'");
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second call finds target already null and throws. The first call nulls target before
        // clearing anything else.
        SelectMapLocationActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.allTitleName = null;
        target.mapRl = null;
        target.mapView = null;
        target.locationIcon = null;
        target.locationRv = null;
        target.searchRv = null;
        target.searchEd = null;
        target.rightTv = null;

        // Detaching the listeners stops these views from reaching the activity through the bound
        // callbacks after unbinding.
        rightTvView.setOnClickListener(null);
        rightTvView = null;
        backView.setOnClickListener(null);
        backView = null;
        locationBtnView.setOnClickListener(null);
        locationBtnView = null;
        closeView.setOnClickListener(null);
        closeView = null;
    }
}
