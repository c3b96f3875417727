/*
 * Collects a collaborator's name and phone number and gives them to the caller as an
 * AddMatchUserRequest. AddMatchUserDialog_ViewBinding binds the views and routes both buttons to
 * onViewClicked. Confirm checks the two fields in order, builds the request and passes it to the
 * ItemListener. Cancel closes the dialog.
 */
package com.sellabex.consumer.view.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvavio.baselib.util.StringUtils;
import com.telvavio.baselib.view.adapter.listener.ItemListener;
import com.sellabex.consumer.R;
import com.sellabex.consumer.bean.request.AddMatchUserRequest;
import com.sellabex.consumer.util.MessageUtils;

public class AddMatchUserDialog extends BindingDialog {
    @BindView(R.id.name_tv)
    EditText nameTv;
    @BindView(R.id.phone_tv)
    EditText phoneTv;

    /**
     * Receives the built request after a valid confirm. It may be null, in which case confirm
     * still validates and builds the request but notifies no one.
     */
    private ItemListener<AddMatchUserRequest> callback;
    /**
     * A new object is built on each valid confirm, so a request already handed to the callback is
     * not changed by later clicks.
     */
    private AddMatchUserRequest matchUserRequest;

    public AddMatchUserDialog(@NonNull Context context, ItemListener<AddMatchUserRequest> callback) {
        super(context);
        this.callback = callback;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_add_match_user;
    }

    @Override
    public void initData() {
    }


    @OnClick({R.id.cancel_tv, R.id.confirm_tv})
    public void onViewClicked(View view) {
        // Confirm does not dismiss here, so the dialog stays open after the callback unless
        // something else closes it. Cancel dismisses directly.
        switch (view.getId()) {
            case R.id.confirm_tv:
                String name = nameTv.getText().toString();
                // The name only has to be non-empty. Whitespace-only text passes because it is not
                // trimmed.
                if (TextUtils.isEmpty(name)) {
                    MessageUtils.showToast(context, "请填写姓名");
                    return;
                }
                String phone = phoneTv.getText().toString();
                // The phone is checked only after the name passes, so when both fields are bad
                // only the name toast appears.
                if (!StringUtils.isPhoneNumber(phone)) {
                    MessageUtils.showToast(context, "请填写正确的手机号");
                    return;
                }

                matchUserRequest = new AddMatchUserRequest();
                matchUserRequest.collaboratorName = name;
                matchUserRequest.collaboratorPhone = phone;

                if (callback != null)
                    callback.onItemClick(matchUserRequest);

                break;
            case R.id.cancel_tv:
                dismiss();
                break;
        }
    }
}
