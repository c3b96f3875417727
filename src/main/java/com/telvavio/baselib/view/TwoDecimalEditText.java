/*
 * An amount field that accepts decimal number input and cuts away any digits beyond the second one
 * after the first dot, then passes the remaining text to an optional listener. Text with too many
 * decimals never reaches the listener directly; only the callback that follows the trim reports
 * it.
 */
package com.telvavio.baselib.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * 金额输入框：最多两位小数
 */
public class TwoDecimalEditText extends EditText {

    private OnTextChangeListener onTextChangeListener;

    public TwoDecimalEditText(Context context) {
        this(context, null);
    }

    public TwoDecimalEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public TwoDecimalEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                int dot = s.toString().indexOf('.');
                // Example: for "12.345" the dot is at index 2 and 6 - 2 - 1 = 3 characters follow
                // it, so everything from index 5 on is deleted, leaving "12.34". Only the first
                // dot counts, so "1.2.345" is cut to "1.2.".
                if (dot >= 0 && s.length() - dot - 1 > 2) {
                    // 删除后会再次回调，由那次通知监听
                    s.delete(dot + 3, s.length());
                    return;
                }
                // Reached only when the text has at most two characters after its first dot.
                if (onTextChangeListener != null) onTextChangeListener.onTextChange(s.toString());
            }
        });
    }

    public void setOnTextChangeListener(OnTextChangeListener onTextChangeListener) {
        this.onTextChangeListener = onTextChangeListener;
    }

    public interface OnTextChangeListener {
        void onTextChange(String s);
    }
}
