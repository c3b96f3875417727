/*
 * Wires EvaluateEngineerDialog: it fills ten view fields by id and type, and routes the submit
 * button and the close icon to onViewClicked. The close icon is both a field and a click target,
 * so it is found once, cast to ImageView for the field, and kept in closeView for unbinding. The
 * submit button is a click target only. unbind nulls every field, detaches both listeners and
 * throws if called twice.
 */
package com.sellabex.consumer.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RatingBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellabex.consumer.R;

public class EvaluateEngineerDialog_ViewBinding implements Unbinder {
    private EvaluateEngineerDialog target;

    /**
     * Kept only so unbind can remove the listener, since the dialog holds no field for the submit
     * button.
     */
    private View submitView;
    private View closeView;

    @UiThread
    public EvaluateEngineerDialog_ViewBinding(final EvaluateEngineerDialog target, View source) {
        this.target = target;

        View view;
        target.rbGood = Utils.findRequiredViewAsType(source, R.id.popup_bottom_engineer_score_rb_good, "field 'rbGood'", RadioButton.class);
        target.rbMid = Utils.findRequiredViewAsType(source, R.id.popup_bottom_engineer_score_rb_mid, "field 'rbMid'", RadioButton.class);
        target.rbBad = Utils.findRequiredViewAsType(source, R.id.popup_bottom_engineer_score_rb_bad, "field 'rbBad'", RadioButton.class);
        target.scoreEt = Utils.findRequiredViewAsType(source, R.id.popup_bottom_engineer_score_et, "field 'scoreEt'", EditText.class);
        // The message names both uses, so a missing view is reported against the field and the
        // method alike.
        view = Utils.findRequiredView(source, R.id.popup_close, "field 'popupBottomEngineerScoreClose' and method 'onViewClicked'");
        // castView checks that the view already found is an ImageView, and fails with the field
        // name otherwise.
        target.popupBottomEngineerScoreClose = Utils.castView(view, R.id.popup_close, "field 'popupBottomEngineerScoreClose'", ImageView.class);
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.onTimeBar = Utils.findRequiredViewAsType(source, R.id.on_time_bar, "field 'onTimeBar'", RatingBar.class);
        target.attitudeBar = Utils.findRequiredViewAsType(source, R.id.attitude_bar, "field 'attitudeBar'", RatingBar.class);
        target.standardBar = Utils.findRequiredViewAsType(source, R.id.standard_bar, "field 'standardBar'", RatingBar.class);
        target.abilityBar = Utils.findRequiredViewAsType(source, R.id.ability_bar, "field 'abilityBar'", RatingBar.class);
        target.qualityBar = Utils.findRequiredViewAsType(source, R.id.quality_bar, "field 'qualityBar'", RatingBar.class);
        view = Utils.findRequiredView(source, R.id.popup_bottom_engineer_score_btn, "method 'onViewClicked'");
        submitView = view;
        // Submit taps are debounced, so a quick double tap does not build and deliver two
        // requests.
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
        // Fields are cleared through the local copy after this.target is nulled, so a second call
        // fails the check.
        EvaluateEngineerDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rbGood = null;
        target.rbMid = null;
        target.rbBad = null;
        target.scoreEt = null;
        target.popupBottomEngineerScoreClose = null;
        target.onTimeBar = null;
        target.attitudeBar = null;
        target.standardBar = null;
        target.abilityBar = null;
        target.qualityBar = null;

        // Detaching the listeners drops the anonymous classes that capture target, so the views
        // stop keeping the dialog alive.
        closeView.setOnClickListener(null);
        closeView = null;
        submitView.setOnClickListener(null);
        submitView = null;
    }
}
