/*
 * An EditText subclass that adds getTextString, which returns the current text as a String, or an
 * empty string when nothing is entered.
 */
package com.sellabex.consumer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class LoginEditText extends EditText {

    public LoginEditText(Context context) {
        super(context);
    }

    public LoginEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public String getTextString() {
        return getText().toString();
    }
}
