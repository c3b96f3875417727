/*
 * Offers three actions in a dialog that cannot be cancelled: start customer service through
 * CustomerServiceHelper, open OpinionActivity, or just close. Each action dismisses the dialog
 * after it runs.
 */
package com.sellabex.consumer.view.dialog;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;

import butterknife.OnClick;

import com.sellabex.consumer.R;
import com.sellabex.consumer.activity.mine.OpinionActivity;
import com.sellabex.consumer.util.CustomerServiceHelper;

public class CustomerServiceDialog extends BindingDialog {
    public CustomerServiceDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_customer_yao_layput;
    }

    @Override
    public void initData() {
        // The back key and taps outside no longer close it, so one of the three buttons is the
        // only way out.
        setCancelable(false);
    }

    /**
     * Reached through the binding's click listeners. The switch on the clicked view's id picks the
     * action, and every branch ends with dismiss.
     */
    @OnClick({R.id.contactServiceTV, R.id.complainAdviseTV, R.id.quitTV})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.contactServiceTV:
                CustomerServiceHelper.startCustomerService(getActivity());
                dismiss();
                break;
            case R.id.complainAdviseTV:
                Intent intent = new Intent(getActivity(), OpinionActivity.class);
                getActivity().startActivity(intent);
                dismiss();
                break;
            case R.id.quitTV:
                dismiss();
                break;
        }
    }
}
