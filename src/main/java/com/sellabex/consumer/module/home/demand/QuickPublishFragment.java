/*
 * Submits a short demand in one step, with a start date, required requirement text and optional
 * photos. A lazily built date picker fills the start-time text, and voice input appends to the
 * requirement box. The submit button checks both texts before asking the presenter to send the
 * request. handleView reports success with a toast.
 */
package com.sellabex.consumer.module.home.demand;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvavio.baselib.util.FragmentUtils;
import com.sellabex.consumer.R;
import com.sellabex.consumer.base.DCBaseFragment;
import com.sellabex.consumer.bean.request.PublishDemandRequest;
import com.sellabex.consumer.util.MessageUtils;
import com.sellabex.consumer.module.photo.UploadPhotoFragment;
import com.sellabex.consumer.view.picker.DatePicker;
import com.sellabex.consumer.view.picker.OnPickerSelectedListener;
import com.sellabex.consumer.view.dialog.BDVoiceDialog;

public class QuickPublishFragment extends DCBaseFragment {

    @BindView(R.id.start_time_tv)
    TextView startTimeTv;
    @BindView(R.id.service_require_ed)
    EditText serviceRequireEd;
    @BindView(R.id.voice_input_tv)
    TextView voiceInputTv;
    /**
     * Created on first use and kept, so both date targets share one picker.
     */
    private DatePicker datePicker;
    private UploadPhotoFragment photoFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.fragmnet_quick_publish_layout;
    }

    @Override
    protected void initData() {
        // The photo child fragment is later read for image keys when the form is submitted.
        photoFragment = UploadPhotoFragment.newInstance(null);
        FragmentUtils.replaceFragment(getChildFragmentManager(), photoFragment, R.id.container_fl);
    }

    @OnClick({R.id.service_time_ll, R.id.submit_tv, R.id.voice_input_tv, R.id.start_time_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Both the row and the text itself open the same picker.
            case R.id.service_time_ll:
            case R.id.start_time_tv:
                if (datePicker == null) {
                    datePicker = new DatePicker(getContext(), new OnPickerSelectedListener() {
                        @Override
                        public void onPickerSelected(String selected, String selectedId) {
                            startTimeTv.setText(selected);
                        }
                    });
                }
                datePicker.show();
                break;
            case R.id.submit_tv:
                String startTime = startTimeTv.getText().toString();
                // The date is checked first; the requirement text is checked only once a date is
                // set.
                if (TextUtils.isEmpty(startTime)) {
                    MessageUtils.showToast(getContext(), "请选择服务开始时间");
                    return;
                }
                String require = serviceRequireEd.getText().toString();
                if (TextUtils.isEmpty(require)) {
                    MessageUtils.showToast(getContext(), "请输入您的需求");
                    return;
                }

                // Only the content, the date and the photos are set on this request.
                PublishDemandRequest request = new PublishDemandRequest();
                request.serviceContent = require;
                request.serviceDate = startTime;
                request.orderPhoto = photoFragment.getImageKeys(false);

                // Passes request code 0; handleView below ignores the code and shows the success
                // toast whatever code it receives.
                getPresenter().requestSubmitDemand(0, request);
                break;
            case R.id.voice_input_tv:
                BDVoiceDialog bdVoiceDialog = new BDVoiceDialog(getActivity());
                bdVoiceDialog.setResultCallback(new BDVoiceDialog.ResultCallback() {
                    @Override
                    public void onResult(String result) {
                        // Appends rather than replaces, so several voice inputs add up.
                        serviceRequireEd.append(result);
                    }
                });
                bdVoiceDialog.show();
                break;
        }
    }

    @Override
    public void handleView(int reqCode, Object data) {
        // The base handling runs before the toast.
        super.handleView(reqCode, data);
        MessageUtils.showToast(getContext(), "发布需求成功");
    }
}
