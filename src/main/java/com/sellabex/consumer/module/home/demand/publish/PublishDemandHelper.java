/*
 * Decides what happens when a service item is tapped. It first asks the user session whether the
 * user may publish. If not, it shows a dialog that offers to open UserInfoActivity and then
 * returns. Otherwise the action code picks the next step: 100 shows the publish-demand dialog,
 * 1001 opens PublishDemandActivity with serveType under "type", and 1002 and 1003 open the
 * create-requirement page with "1" or "2". Any other code does nothing.
 */
package com.sellabex.consumer.module.home.demand.publish;

import android.os.Bundle;
import android.view.View;

import com.sellabex.consumer.R;
import com.sellabex.consumer.activity.BaseActivity;
import com.sellabex.consumer.f.share.SparePartUrls;
import com.sellabex.consumer.f.share.UserSession;
import com.sellabex.consumer.module.home.demand.PublishDemandActivity;
import com.sellabex.consumer.module.mine.UserInfoActivity;
import com.sellabex.consumer.view.dialog.CommonDialog;
import com.sellabex.consumer.view.dialog.PublishDemandDialog;

public class PublishDemandHelper {
    /**
     * 服务项点击
     *
     * @param action    操作
     * @param activity  当前的界面
     * @param serveType 服务类型
     */
    public static void handlePublishAction(int action, BaseActivity activity, String serveType) {
        boolean isCompleteUserInfo = UserSession.getInstance().canPublish(activity);
        if (!isCompleteUserInfo) {
            CommonDialog dialog = new CommonDialog(activity, "信息未完善", activity.getResources().getString(R.string.not_publish_tips));
            dialog.setConfirmButton("去完善", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sends the user to the profile screen to fill in the missing information.
                    activity.goTo(UserInfoActivity.class);
                }
            });
            dialog.setCancelable(false);
            dialog.setCancelButton("关闭", null);
            dialog.show();
            // Stops here so that no publish action runs for a user who cannot publish.
            return;
        }

        switch (action) {
            case 100: {
                PublishDemandDialog demandDialog = new PublishDemandDialog(activity);
                demandDialog.show();
            }
            break;

            case 1001: {
                Bundle bundle1 = new Bundle();
                // serveType is used only by this case; the other actions ignore it.
                bundle1.putString("type", serveType);
                activity.goTo(PublishDemandActivity.class, bundle1);
            }
            break;
            case 1002:
            {
                SparePartUrls.openCreateRequirement(activity, "1");
            }
                break;
            case 1003:
            {
                SparePartUrls.openCreateRequirement(activity, "2");
            }
                break;
        }
    }
}
