/*
 * Banner of home-page data items whose image loader shows a default drawable and then loads each
 * item's img field through the shared image manager. Every constructor calls initBanner, so the
 * loader is installed however the view is created.
 */
package com.sellabex.consumer.view.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.telvavio.baselib.image.loader.ImageLoadManager;
import com.telvavio.baselib.view.banner.DawnBanner;
import com.sellabex.consumer.R;
import com.sellabex.consumer.bean.HomeInfoBean;
import com.youth.banner.loader.ImageLoader;

public class DCBanner extends DawnBanner<HomeInfoBean.HomeDataBean> {

    public DCBanner(Context context) {
        super(context);
        initBanner();
    }

    public DCBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        initBanner();
    }

    public DCBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initBanner();
    }

    public void initBanner() {
        setImageLoader(new ImageLoader() {
            @Override
            protected void displayImage(Context context, Object path, ImageView imageView) {
                // Shows the default at once, so the view does not keep its previous picture while
                // the load is pending.
                imageView.setImageResource(R.drawable.img_default);
                ImageLoadManager.getInstance().loadImage(context, ((HomeInfoBean.HomeDataBean) path).img, R.drawable.img_default, imageView);
            }
        });
    }
}
