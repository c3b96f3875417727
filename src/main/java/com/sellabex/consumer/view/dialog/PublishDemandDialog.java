/*
 * A full dialog that cannot be cancelled and offers two ways to post a demand: one opens
 * PublishDemandActivity, the other goes through SparePartUrls.openCreateRequirement. Every click
 * reaches the dismiss after the switch, including the close icon, which has no case of its own.
 */
package com.sellabex.consumer.view.dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;

import butterknife.OnClick;

import com.sellabex.consumer.R;
import com.sellabex.consumer.f.share.SparePartUrls;
import com.sellabex.consumer.module.home.demand.PublishDemandActivity;

public class PublishDemandDialog extends BaseFullDialog {
    public PublishDemandDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_publish_demand;
    }

    @Override
    public void initData() {
        setCancelable(false);
    }

    @OnClick({R.id.person_tv, R.id.spare_tv, R.id.close_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.person_tv:
                // An empty "type" extra is passed with the intent, and the spare-part path
                // likewise passes an empty string argument.
                Bundle bundle = new Bundle();
                bundle.putString("type", "");
                Intent intent = new Intent(context, PublishDemandActivity.class);
                intent.putExtras(bundle);
                context.startActivity(intent);
                break;
            case R.id.spare_tv:
                SparePartUrls.openCreateRequirement(context,"");
                break;

        }
        dismiss();
    }
}
