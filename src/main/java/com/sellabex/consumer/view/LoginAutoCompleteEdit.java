/*
 * An AutoCompleteTextView subclass that only supplies the code and XML constructors, adding no
 * behavior of its own.
 */
package com.sellabex.consumer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AutoCompleteTextView;

public class LoginAutoCompleteEdit extends AutoCompleteTextView {

    public LoginAutoCompleteEdit(Context context) {
        super(context);
    }

    public LoginAutoCompleteEdit(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
