/*
 * Upgrade prompt built on CommonDialog that styles its buttons in initData. When the update is
 * forced, the dialog cannot be cancelled and the cancel button is hidden. Otherwise the cancel
 * button shows and reads "以后再说". The confirm button opens the install page in a browser through an
 * ACTION_VIEW intent, and it closes the dialog first only when the update is optional.
 */
package com.sellabex.consumer.view.dialog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.view.View;

/**
 * 更新升级弹窗
 */
public class UpdateDialog extends CommonDialog {

    private boolean forceUpdate;    // 是否强制更新

    public UpdateDialog(@NonNull Context context, String content, boolean forceUpdate) {
        super(context, content);

        this.forceUpdate = forceUpdate;
    }

    @Override
    public void initData() {
        super.initData();

        // 设置是否可取消
        setCancelable(!forceUpdate);

        // 按键样式
        if (forceUpdate) {
            cancelTv.setVisibility(View.GONE);
            confirmTv.setText("立即更新");
        } else {
            cancelTv.setVisibility(View.VISIBLE);
            cancelTv.setText("以后再说");

            confirmTv.setText("立即更新");
        }

        // 事件监听
        confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A forced update keeps the dialog open, so it is still showing when the user
                // returns from the browser.
                if (!forceUpdate) {
                    dismiss();
                }

                // 引导到浏览器更新
                Uri uri = Uri.parse("https://www.vendor.example/app/install.html?source=CONSUMER");
                Intent it = new Intent(Intent.ACTION_VIEW, uri);
                getActivity().startActivity(it);
            }
        });

    }

}
