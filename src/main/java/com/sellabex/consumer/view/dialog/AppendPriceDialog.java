/*
 * Collects an extra charge amount and a required reason text, then reports both through a
 * ValueListener. Submit checks the amount first, then the reason. When both are filled, it passes
 * the formatted amount and the reason to the callback and falls through to dismiss. Cancel goes
 * straight to dismiss.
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
import com.telvavio.baselib.view.TwoDecimalEditText;
import com.telvavio.baselib.view.adapter.listener.ValueListener;
import com.sellabex.consumer.R;
import com.sellabex.consumer.util.MessageUtils;

public class AppendPriceDialog extends BindingDialog {

    @BindView(R.id.append_price_tv)
    TwoDecimalEditText appendPriceTv;

    @BindView(R.id.append_tips_tv)
    EditText appendTipsTv;

    private ValueListener<String, String> callback;

    public AppendPriceDialog(@NonNull Context context, ValueListener<String, String> callback) {
        super(context);
        this.callback = callback;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_append_money;
    }

    @Override
    public void initData() {

    }


    @OnClick({R.id.cancel_tv, R.id.submit_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.submit_tv:
                String price = appendPriceTv.getText().toString();

                if (TextUtils.isEmpty(price)) {
                    MessageUtils.showToast(context, "请输入追加的费用");
                    return;
                }
                String tips = appendTipsTv.getText().toString();
                if (TextUtils.isEmpty(tips)) {
                    MessageUtils.showToast(context, "请录入追加费用的原因和对应的服务内容和工作要求");
                    return;
                }

                // There is no break here, so after the callback control falls into default and a
                // valid submit always closes the dialog. The failed checks above return early and
                // leave it open.
                if (null != callback) callback.onValueChange(StringUtils.formatPrice(Double.valueOf(price)), tips);
            // Reached by cancel_tv directly and by submit after a successful callback.
            default:
                dismiss();
        }
    }
}
