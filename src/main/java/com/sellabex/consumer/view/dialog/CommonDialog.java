/*
 * General confirm/cancel dialog with an optional title, a content message, optional button texts
 * and listeners, and an optional content gravity. Constructors and setters only store values.
 * initData copies them into the views once, so they must be set before it runs to take effect.
 * Both buttons dismiss the dialog first and then call their listener, if there is one.
 */
package com.sellabex.consumer.view.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.telvavio.baselib.util.StringUtils;
import com.sellabex.consumer.R;

/**
 * 自定义Dialog
 */

public class CommonDialog extends BindingDialog {
    @BindView(R.id.title)
    TextView titleTv;
    @BindView(R.id.content)
    TextView contentTv;
    @BindView(R.id.cancel_tv)
    TextView cancelTv;
    @BindView(R.id.confirm_tv)
    TextView confirmTv;
    private String title;
    /**
     * Protected so subclasses can use the message. setContent also replaces it and returns this
     * for chaining.
     */
    protected String content;
    /**
     * -1 keeps the layout's own gravity. Any other value is passed to contentTv.setGravity.
     */
    private int gravity = -1;
    private View.OnClickListener confirmListener;
    /**
     * May stay null, in which case cancel only dismisses.
     */
    private View.OnClickListener cancelListener;

    private String confirmText;
    private String cancelText;

    public CommonDialog(@NonNull Context context) {
        super(context);
    }

    public CommonDialog(@NonNull Context context, String content) {
        super(context);
        this.content = content;
    }

    public CommonDialog(@NonNull Context context, String title, String content) {
        super(context);
        this.title = title;
        this.content = content;
    }

    /**
     * 带确认回调
     */
    public CommonDialog(@NonNull Context context, String content, View.OnClickListener confirmListener) {
        super(context);
        this.content = content;
        this.confirmListener = confirmListener;
    }

    /**
     * 弹窗
     *
     * @param title           ：标题
     * @param content         ：内容
     * @param confirmListener ：点击确认回调
     */
    public CommonDialog(@NonNull Context context, String title, String content, View.OnClickListener confirmListener) {
        super(context);
        this.title = title;
        this.content = content;
        this.confirmListener = confirmListener;
    }

    /**
     * 设置确认按钮文字和回调
     */
    public void setConfirmButton(String text, View.OnClickListener clickListener) {
        // Replaces any confirm listener passed to a constructor.
        this.confirmText = text;
        this.confirmListener = clickListener;
    }

    /**
     * 设置取消按钮文字和回调
     */
    public void setCancelButton(String text, View.OnClickListener clickListener) {
        this.cancelText = text;
        this.cancelListener = clickListener;
    }

    /**
     * 设置内容对齐方式
     */
    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_common_layout;
    }

    @Override
    public void initData() {
        // A null or empty title leaves the layout's default title text.
        if (!TextUtils.isEmpty(this.title)) titleTv.setText(this.title);
        contentTv.setText(StringUtils.toHalfWidth(this.content));
        if (gravity != -1) contentTv.setGravity(gravity);

        confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismissing before the callback means the listener runs with this dialog already
                // closed.
                dismiss();
                if (confirmListener != null) confirmListener.onClick(view);
            }
        });
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (cancelListener != null) cancelListener.onClick(view);
            }
        });
        // Custom labels are applied after the listeners. Null or empty strings keep the layout's
        // labels.
        if (!TextUtils.isEmpty(confirmText)) confirmTv.setText(confirmText);
        if (!TextUtils.isEmpty(cancelText)) cancelTv.setText(cancelText);
    }

    public CommonDialog setContent(String content) {
        this.content = content;
        return this;
    }
}
