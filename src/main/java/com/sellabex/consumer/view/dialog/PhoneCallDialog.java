/*
 * Confirmation dialog built on CommonDialog that asks whether to call the given number and, on
 * confirm, passes the context and number to AppUtil.callPhone.
 */
package com.sellabex.consumer.view.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.sellabex.consumer.util.AppUtil;

public class PhoneCallDialog extends CommonDialog {

    public PhoneCallDialog(@NonNull final Context context, final String phone) {
        // The context and phone are final so the anonymous click listener can capture them.
        super(context, "拨打电话", "是否拨打电话：" + phone + "？", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 拨打电话
                AppUtil.callPhone(context, phone);
            }
        });
    }
}
