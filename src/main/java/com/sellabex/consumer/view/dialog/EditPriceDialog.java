/*
 * Asks for an amount of at least 50 in a two-decimal input and hands the formatted value to an
 * ItemListener. The confirm button first checks for empty input, then for the minimum, and shows a
 * toast or an inline error when a check fails. Only an accepted amount dismisses the dialog before
 * the callback runs. Show and dismiss listeners bring up and hide the soft keyboard, and any edit
 * hides the inline error again.
 */
package com.sellabex.consumer.view.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.telvavio.baselib.util.KeyboardUtils;
import com.telvavio.baselib.util.StringUtils;
import com.telvavio.baselib.view.TwoDecimalEditText;
import com.telvavio.baselib.view.adapter.listener.ItemListener;
import com.sellabex.consumer.R;
import com.sellabex.consumer.util.MessageUtils;

public class EditPriceDialog extends BindingDialog {
    @BindView(R.id.title)
    TextView titleTv;
    @BindView(R.id.price_ed)
    TwoDecimalEditText contentTv;

    @BindView(R.id.cancel_tv)
    TextView cancelTv;

    @BindView(R.id.confirm_tv)
    TextView confirmTv;

    @BindView(R.id.error_tips_tv)
    TextView errorTips;

    /**
     * Receives StringUtils.formatPrice of the accepted amount. It may be null, in which case
     * confirm only closes the dialog.
     */
    private ItemListener<String> callback;
    private String title;

    public EditPriceDialog(@NonNull Context context, ItemListener<String> callback) {
        super(context);
        this.callback = callback;
    }

    /**
     * Must be set before initData runs, because the title is copied to the view only there. A null
     * or empty title leaves the layout's own text.
     */
    public void setDialogTitle(String title) {
        this.title = title;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_edit_price_layout;
    }

    @Override
    public void initData() {
        if (!TextUtils.isEmpty(title)) {
            titleTv.setText(title);
        }
        confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String s = contentTv.getText().toString();
                if (TextUtils.isEmpty(s)) {
                    MessageUtils.showToast(getContext(), "请输入金额");
                    return;
                }
                // Example: "49.99" parses below 50 and shows the error with the currency sign from
                // R.string.RMB, while "50" or "50.5" passes.
                Double aDouble = Double.parseDouble(s);
                if (aDouble < 50) {
                    errorTips.setText("金额不能低于" + getActivity().getString(R.string.RMB) + "50");
                    errorTips.setVisibility(View.VISIBLE);
                    return;
                }
                // Closing happens only on this path. An empty or too-low amount keeps the dialog
                // open for another try.
                EditPriceDialog.this.dismiss();
                if (callback != null) {
                    callback.onItemClick(StringUtils.formatPrice(aDouble));
                }
            }
        });
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EditPriceDialog.this.dismiss();
            }
        });
        setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                KeyboardUtils.toggleKeyboard(getActivity());
            }
        });
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                KeyboardUtils.hideKeyboard(getActivity());
            }
        });
        contentTv.setOnTextChangeListener(new TwoDecimalEditText.OnTextChangeListener() {
            @Override
            public void onTextChange(String s) {
                // Any edit clears the minimum-amount warning. INVISIBLE keeps the warning's space,
                // so the layout does not jump.
                errorTips.setVisibility(View.INVISIBLE);
            }
        });
    }

    @Override
    public void show() {
        super.show();
        if (contentTv != null) {
            contentTv.setFocusable(true);
            contentTv.setFocusableInTouchMode(true);
            contentTv.requestFocus();
            KeyboardUtils.showKeyboard(contentTv);
        }
    }
}
