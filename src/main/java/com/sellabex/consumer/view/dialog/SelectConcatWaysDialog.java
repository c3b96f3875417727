/*
 * Lets the user reach an engineer or company from an EngineerOrCompanyBean, either by chat through
 * ChatLauncher or by phone call through AppUtil. setupDialog reveals each option and its divider
 * line only when the bean allows it. Cancel is the only choice that closes the dialog; chat and
 * call leave it open.
 */
package com.sellabex.consumer.view.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sellabex.consumer.R;
import com.sellabex.consumer.bean.orders.EngineerOrCompanyBean;
import com.sellabex.consumer.util.AppUtil;
import com.sellabex.consumer.util.ChatLauncher;

public class SelectConcatWaysDialog extends BindingPlainDialog {
    @BindView(R.id.hx_tv)
    TextView hxTv;
    @BindView(R.id.hx_line)
    View hxLine;
    @BindView(R.id.phone_line)
    View phone_line;
    @BindView(R.id.phone_tv)
    TextView phoneTv;
    /**
     * Must be non-null, because setupDialog and every click read it without a check.
     */
    private EngineerOrCompanyBean contactInfo;

    public SelectConcatWaysDialog(@NonNull Context context, EngineerOrCompanyBean contactInfo) {
        super(context);
        this.contactInfo = contactInfo;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_select_concat_layout;
    }

    @Override
    public void setupDialog() {
        // Visibility is only raised here, never lowered, so hiding an option the bean disallows
        // relies on the layout's initial state.
        if (contactInfo.isCanChatByPhone()){
            phoneTv.setVisibility(View.VISIBLE);
            phone_line.setVisibility(View.VISIBLE);
        }
        if (contactInfo.isCanChatByOnline()){
            hxTv.setVisibility(View.VISIBLE);
            hxLine.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.hx_tv, R.id.phone_tv,R.id.cancel_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.hx_tv:
                ChatLauncher.startChat(getContext(), contactInfo.getUserId(), contactInfo.getAppellation());
                break;
            case R.id.phone_tv:
                // Companies are called on getAdminNumber, individuals on getPhonenumber.
                if (contactInfo.isCompany()) {
                    AppUtil.callPhone(getContext(), contactInfo.getAdminNumber());
                } else {
                    AppUtil.callPhone(getContext(), contactInfo.getPhonenumber());
                }
                break;
            case R.id.cancel_tv:
                dismiss();
                break;
        }
    }
}
