/*
 * Binds QuickPublishFragment's three view fields, wires four clickable views to its onViewClicked,
 * and undoes both in unbind. start_time_tv and voice_input_tv are both fields and click targets.
 * service_time_ll and submit_tv are kept here only so their listeners can be removed. unbind runs
 * once and throws on a repeat call.
 */
package com.sellabex.consumer.module.home.demand;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellabex.consumer.R;

public class QuickPublishFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind to mark the bindings as cleared.
     */
    private QuickPublishFragment target;

    private View viewStartTimeTv;
    private View viewVoiceInputTv;
    private View viewServiceTimeLl;
    private View viewSubmitTv;

    @UiThread
    public QuickPublishFragment_ViewBinding(final QuickPublishFragment target, View source) {
        this.target = target;

        View view;
        // One lookup serves both the field cast and the click listener for this view.
        view = Utils.findRequiredView(source, R.id.start_time_tv, "field 'startTimeTv' and method 'onViewClicked'");
        target.startTimeTv = Utils.castView(view, R.id.start_time_tv, "field 'startTimeTv'", TextView.class);
        viewStartTimeTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.serviceRequireEd = Utils.findRequiredViewAsType(source, R.id.service_require_ed, "field 'serviceRequireEd'", EditText.class);
        view = Utils.findRequiredView(source, R.id.voice_input_tv, "field 'voiceInputTv' and method 'onViewClicked'");
        target.voiceInputTv = Utils.castView(view, R.id.voice_input_tv, "field 'voiceInputTv'", TextView.class);
        viewVoiceInputTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Bound only for clicks; the fragment has no field for this row.
        view = Utils.findRequiredView(source, R.id.service_time_ll, "method 'onViewClicked'");
        viewServiceTimeLl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.submit_tv, "method 'onViewClicked'");
        viewSubmitTv = view;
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
        QuickPublishFragment target = this.target;
        // A second unbind throws instead of clearing views that are already gone.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.startTimeTv = null;
        target.serviceRequireEd = null;
        target.voiceInputTv = null;

        // Listeners are removed first, so the views stop calling into the fragment once their
        // references are dropped.
        viewStartTimeTv.setOnClickListener(null);
        viewStartTimeTv = null;
        viewVoiceInputTv.setOnClickListener(null);
        viewVoiceInputTv = null;
        viewServiceTimeLl.setOnClickListener(null);
        viewServiceTimeLl = null;
        viewSubmitTv.setOnClickListener(null);
        viewSubmitTv = null;
    }
}
