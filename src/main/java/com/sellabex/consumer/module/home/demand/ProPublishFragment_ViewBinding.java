/*
 * Connects ProPublishFragment's annotated fields and its click handler to the inflated layout, and
 * later detaches them. The constructor looks up each required view by id, casts it and assigns it
 * to the fragment's field. It routes six clickable views to the single onViewClicked method
 * through debouncing listeners. Each clickable view is also kept in a field here so that unbind
 * can remove its listener. unbind clears all fields and listeners once, and a second call throws.
 */
package com.sellabex.consumer.module.home.demand;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellabex.consumer.R;
import com.sellabex.consumer.view.NestRecyclerView;

public class ProPublishFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    private ProPublishFragment target;

    private View viewTypeTv;
    private View viewSelectSkillLl;
    private View viewDevicesLl;
    private View viewNextTv;
    private View viewPxVoiceInputTv;
    private View viewVoiceInputTv;

    @UiThread
    public ProPublishFragment_ViewBinding(final ProPublishFragment target, View source) {
        this.target = target;

        View view;
        // type_tv is both a field and a click target, so one lookup serves the cast and the
        // listener.
        view = Utils.findRequiredView(source, R.id.type_tv, "field 'typeTv' and method 'onViewClicked'");
        target.typeTv = Utils.castView(view, R.id.type_tv, "field 'typeTv'", TextView.class);
        viewTypeTv = view;
        // Debouncing filters rapid repeated clicks before the call is forwarded to the fragment.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Each required lookup throws with a message naming the field if the id is absent from the
        // layout.
        target.skillTv = Utils.findRequiredViewAsType(source, R.id.skill_tv, "field 'skillTv'", TextView.class);
        target.devicesRv = Utils.findRequiredViewAsType(source, R.id.devices_rv, "field 'devicesRv'", NestRecyclerView.class);
        target.peixunEd = Utils.findRequiredViewAsType(source, R.id.service_peixun_ed, "field 'peixunEd'", EditText.class);
        target.peixunLl = Utils.findRequiredViewAsType(source, R.id.peixun_ll, "field 'peixunLl'", LinearLayout.class);
        target.requireTv = Utils.findRequiredViewAsType(source, R.id.require_tv, "field 'requireTv'", TextView.class);
        target.requireEd = Utils.findRequiredViewAsType(source, R.id.service_require_ed, "field 'requireEd'", EditText.class);
        target.devicesLl = Utils.findRequiredViewAsType(source, R.id.devices_info_ll, "field 'devicesLl'", LinearLayout.class);
        target.devicesEmptyTv = Utils.findRequiredViewAsType(source, R.id.devices_empty_tv, "field 'devicesEmptyTv'", TextView.class);
        target.devicesHeadLl = Utils.findRequiredViewAsType(source, R.id.devices_head_ll, "field 'devicesHeadLl'", LinearLayout.class);
        // Views that are bound only for clicks are not stored on the fragment; the local field
        // here exists only so unbind can reach them.
        view = Utils.findRequiredView(source, R.id.select_skill_ll, "method 'onViewClicked'");
        viewSelectSkillLl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.devices_ll, "method 'onViewClicked'");
        viewDevicesLl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.next_tv, "method 'onViewClicked'");
        viewNextTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.px_voice_input_tv, "method 'onViewClicked'");
        viewPxVoiceInputTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.voice_input_tv, "method 'onViewClicked'");
        viewVoiceInputTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ProPublishFragment target = this.target;
        // Fails loudly on a second call instead of quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the fragment no longer holds references to the destroyed views.
        target.typeTv = null;
        target.skillTv = null;
        target.devicesRv = null;
        target.peixunEd = null;
        target.peixunLl = null;
        target.requireTv = null;
        target.requireEd = null;
        target.devicesLl = null;
        target.devicesEmptyTv = null;
        target.devicesHeadLl = null;

        // Each listener is removed before its reference is dropped, so the views can no longer
        // call into the fragment.
        viewTypeTv.setOnClickListener(null);
        viewTypeTv = null;
        viewSelectSkillLl.setOnClickListener(null);
        viewSelectSkillLl = null;
        viewDevicesLl.setOnClickListener(null);
        viewDevicesLl = null;
        viewNextTv.setOnClickListener(null);
        viewNextTv = null;
        viewPxVoiceInputTv.setOnClickListener(null);
        viewPxVoiceInputTv = null;
        viewVoiceInputTv.setOnClickListener(null);
        viewVoiceInputTv = null;
    }
}
