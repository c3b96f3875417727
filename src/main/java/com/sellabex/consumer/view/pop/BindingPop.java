/*
 * Popup base that binds ButterKnife-annotated fields of the subclass against the content view once
 * the base popup reports it created.
 */
package com.sellabex.consumer.view.pop;

import android.content.Context;
import android.view.View;

import butterknife.ButterKnife;

import com.telvavio.baselib.view.popup.BasePopup;

public abstract class BindingPop extends BasePopup {

    public BindingPop(Context context) {
        super(context);
    }

    @Override
    protected void onContentViewCreated(View contentView) {
        ButterKnife.bind(this, contentView);
    }
}
