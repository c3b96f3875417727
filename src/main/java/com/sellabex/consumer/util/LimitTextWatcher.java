/*
 * Watches an EditText capped at 18 characters. Each change updates a tip showing how many
 * characters are left, and after each change the button is enabled only once the text reaches 18.
 * Input beyond 18 has the character before the cursor removed, and the text and cursor are written
 * back.
 */
package com.sellabex.consumer.util;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

/**
 * 文本输入限制监听器
 */
public class LimitTextWatcher implements TextWatcher {

    private Context context;
    private EditText editText;
    private Button button;
    private CharSequence lastText;
    private final int maxLength = 18;
    private TextView tipView;
    private int selectionStart;
    private int selectionEnd;

    public LimitTextWatcher(
            TextView tipView,
            EditText editText,
            Context context,
            Button button) {
        this.tipView = tipView;
        this.editText = editText;
        this.context = context;
        this.button = button;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        lastText = s;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Example: with 15 characters the tip shows 3 left; above the cap the number goes negative
        // until the extra character is removed.
        tipView.setText("还能输入" + (maxLength - s.length()) + "字符");
    }

    @Override
    public void afterTextChanged(Editable s) {
        selectionStart = editText.getSelectionStart();
        selectionEnd = editText.getSelectionEnd();
        if (lastText.length() < maxLength) {
            button.setEnabled(false);
        } else if (lastText.length() == maxLength) {
            button.setEnabled(true);
        } else if (lastText.length() > maxLength) {
            button.setEnabled(true);
            // Removes the character just before the cursor; typing a 19th character at the end
            // with the cursor at 19 deletes index 18.
            s.delete(selectionStart - 1, selectionEnd);
            int tempSelection = selectionStart;
            // Writing the text back fires this watcher's callbacks again.
            editText.setText(s);
            editText.setSelection(tempSelection);
        }
    }
}
