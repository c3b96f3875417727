/*
 * Collects a review of an engineer: five star ratings, a good, mid or bad choice, and an optional
 * comment. These are packed into a SaveEngineerEvRequest and passed to an
 * OnEvaluateSubmitListener. setupDialog preselects the good option, and each submit click builds a
 * fresh request. The close icon only dismisses.
 */
package com.sellabex.consumer.view.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RatingBar;

import butterknife.BindView;
import butterknife.OnClick;

import com.sellabex.consumer.R;
import com.sellabex.consumer.bean.request.order.SaveEngineerEvRequest;

public class EvaluateEngineerDialog extends BindingPlainDialog {

    @BindView(R.id.popup_bottom_engineer_score_rb_good)
    RadioButton rbGood;
    @BindView(R.id.popup_bottom_engineer_score_rb_mid)
    RadioButton rbMid;
    @BindView(R.id.popup_bottom_engineer_score_rb_bad)
    RadioButton rbBad;
    @BindView(R.id.popup_bottom_engineer_score_et)
    EditText scoreEt;
    @BindView(R.id.popup_close)
    ImageView popupBottomEngineerScoreClose;
    @BindView(R.id.on_time_bar)
    RatingBar onTimeBar;
    @BindView(R.id.attitude_bar)
    RatingBar attitudeBar;
    @BindView(R.id.standard_bar)
    RatingBar standardBar;
    @BindView(R.id.ability_bar)
    RatingBar abilityBar;
    @BindView(R.id.quality_bar)
    RatingBar qualityBar;

    private SaveEngineerEvRequest request;
    private OnEvaluateSubmitListener submitListener;

    public EvaluateEngineerDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.popup_bottom_engineer_score;
    }

    public void setSubmitListener(OnEvaluateSubmitListener submitListener) {
        this.submitListener = submitListener;
    }

    @OnClick({R.id.popup_bottom_engineer_score_btn, R.id.popup_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.popup_bottom_engineer_score_btn:
                request = new SaveEngineerEvRequest();
                // Ratings are floats cut to int, so 3.5 stars becomes 3 and 0.5 becomes 0.
                request.speciality = (int) abilityBar.getRating();
                request.satisfaction = (int) attitudeBar.getRating();
                request.standardScore = (int) standardBar.getRating();
                request.onTimeScore = (int) onTimeBar.getRating();
                request.serviceQuality = (int) qualityBar.getRating();
                // The checks run in the order good, mid, bad, and the stored values are the
                // Chinese labels for good, middling and bad reviews. If none is checked,
                // evaluateType is not assigned here.
                if (rbGood.isChecked()) {
                    request.evaluateType = "好评";
                } else if (rbMid.isChecked()) {
                    request.evaluateType = "中评";
                } else if (rbBad.isChecked()) {
                    request.evaluateType = "差评";
                }
                String s = scoreEt.getText().toString();
                // An empty comment is replaced by a fixed Chinese phrase of mild praise, so the
                // comment sent is never empty.
                request.comment = TextUtils.isEmpty(s) ? "不错" : s;
                // Without a listener, the click builds the request but neither closes the dialog
                // nor delivers it.
                if (submitListener != null) {
                    dismiss();
                    submitListener.onSubmit(request);
                }
                break;
            case R.id.popup_close:
                dismiss();
                break;
        }
    }

    @Override
    public void setupDialog() {
        // Needs rbGood bound. Preselecting good means the first submit carries a review type even
        // if the user never touches the options.
        rbGood.setChecked(true);
    }


    /**
     * Receives the request built on submit, after the dialog has already been dismissed.
     */
    public interface OnEvaluateSubmitListener {
        void onSubmit(SaveEngineerEvRequest request);
    }
}
