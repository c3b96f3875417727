/*
 * Displays one certificate passed in the launching bundle under "certificateBean": issuer, name,
 * start time, an end time or long-term label, and the certificate image, with a back button that
 * closes the screen.
 */
package com.sellabex.consumer.module.order.preview.engineer;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvavio.baselib.image.loader.ImageLoader2;
import com.sellabex.consumer.R;
import com.sellabex.consumer.base.DCBaseActivity;
import com.sellabex.consumer.bean.orders.CertificateBean;

/**
 * 证书查看
 */
public class CerInfoActivity extends DCBaseActivity {

    @BindView(R.id.all_title)
    TextView allTitleName;
    @BindView(R.id.cer_factory_tv)
    TextView cerFactoryTv;
    @BindView(R.id.cer_name_tv)
    TextView cerNameTv;
    @BindView(R.id.first_time_tv)
    TextView firstTimeTv;
    //到期时间
    @BindView(R.id.end_time_tv)
    TextView endTimeTv;
    @BindView(R.id.cer_img)
    ImageView cerImg;
    //证书
    private CertificateBean certificate;



    @Override
    public int getLayoutId() {
        return R.layout.activity_cer_info;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        allTitleName.setText("查看证书");
        // The extra must be present and be a CertificateBean, since the lines below read its
        // fields directly.
        certificate = (CertificateBean) getBundleExtras().getSerializable("certificateBean");
        cerFactoryTv.setText(certificate.certificationAuthority);
        cerNameTv.setText(certificate.cfName);
        firstTimeTv.setText(certificate.takeEffectTime);
        // When isEffective returns true the long-term label replaces the date; otherwise
        // expireDate is shown unchanged.
        if (certificate.isEffective())
        {
            endTimeTv.setText("长期有效");
        }else{
            endTimeTv.setText(certificate.expireDate);
        }
        ImageLoader2.getInstance().loadImage(this,certificate.cfPhotoUrl,cerImg);
    }

    /**
     * Only the title bar's back view is wired; any other id falls through to the default branch
     * and does nothing.
     */
    @OnClick({R.id.backTo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backTo:
                onBackPressed();
                break;
            default:
                break;
        }
    }

}
