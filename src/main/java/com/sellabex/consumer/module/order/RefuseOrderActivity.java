/*
 * First step of refusing acceptance. The user uploads photos here, and the header's next button
 * passes the ticket id and photo keys on to YourRightsReasonActivity. This screen closes itself
 * only when that activity comes back with result code 1110.
 */
package com.sellabex.consumer.module.order;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.sellabex.consumer.R;
import com.sellabex.consumer.activity.mine.YourRightsReasonActivity;
import com.sellabex.consumer.base.DCBaseActivity;
import com.sellabex.consumer.bean.orders.OrdersAllBean;
import com.sellabex.consumer.module.photo.UploadPhotoFragment;

/**
 * 拒绝验收：先上传照片，再填写维权原因(YourRightsReasonActivity)提交
 */
public class RefuseOrderActivity extends DCBaseActivity {

    private static final int REASON_CODE = 1110;

    private OrdersAllBean orderBean;
    private UploadPhotoFragment photoFragment;

    @Override
    public int getLayoutId() {
        return R.layout.activity_container_layout;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setTabTitleText("拒绝验收");
        setTabPreviewTxt("下一步", true);
        orderBean = (OrdersAllBean) getBundleExtras().getSerializable("ordersAllBean");
        photoFragment = UploadPhotoFragment.newInstance(null);
        fragments.add(photoFragment);
        showFragment(0);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view.getId() == R.id.right_tv) {
            // When getImageKeys returns an empty string, the click is ignored, so the flow cannot
            // go on without photos.
            String photoKeys = photoFragment.getImageKeys(true);
            if (!TextUtils.isEmpty(photoKeys)) {
                Bundle bundle = new Bundle();
                bundle.putString("ticketId", orderBean.getTicketId());
                bundle.putString("rightPhoto", photoKeys);
                goTo(YourRightsReasonActivity.class, REASON_CODE, bundle);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Checks resultCode rather than requestCode, so the reason screen must call setResult with
        // REASON_CODE for this screen to finish after submitting.
        if (resultCode == REASON_CODE) {
            finish();
        }
    }
}
