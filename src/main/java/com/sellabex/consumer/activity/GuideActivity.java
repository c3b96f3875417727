/*
 * Shows a first-launch walkthrough in a ViewPager: two full-bleed images followed by a page whose
 * start button opens the login screen. Opening it stores first_enter as false, which the splash
 * screen reads to skip this screen afterwards.
 */
package com.sellabex.consumer.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.sellabex.consumer.R;
import com.sellabex.consumer.module.login.LoginActivity;
import com.sellabex.consumer.util.ViewInflater;

import java.util.ArrayList;
import java.util.List;

/**
 * Description：引导页
 */
public class GuideActivity extends BaseActivity {

    private List<View> pageViews;
    private ViewPager viewPager;

    private int[] guideImages = {R.mipmap.guide_one, R.mipmap.guide_two};

    @Override
    protected int getLayoutId() {
        return R.layout.activity_welcome;
    }

    @Override
    protected void initView() {
        // Overrides without calling super, so the shared title-bar fields of BaseActivity stay
        // unbound on this screen.
        viewPager = (ViewPager) findViewById(R.id.activity_welcome_viewpager);
    }

    @Override
    protected void initDatas() {
        SharedPreferences sp = getSharedPreferences("first_enter", Context.MODE_PRIVATE);
        // The flag is cleared as soon as the guide opens, not when start is tapped, so leaving
        // early still counts as having seen it.
        sp.edit().putBoolean("first_enter", false).apply();
        pageViews = new ArrayList<>();
        // The page count is guideImages.length plus one: with two images, pages 0 and 1 are images
        // and page 2 is the start page.
        for (int i = 0; i < guideImages.length; i++) {
            ImageView imageView = new ImageView(this);
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT));
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setImageResource(guideImages[i]);
            pageViews.add(imageView);
        }
        View view = ViewInflater.inflate(R.layout.imageview_matchp,null,false);
        TextView tvStart = (TextView) view.findViewById(R.id.imageview_matchp_tv_start);
        tvStart.setOnClickListener(this);
        pageViews.add(view);
        GuidePagerAdapter pagerAdapter = new GuidePagerAdapter();
        viewPager.setAdapter(pagerAdapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imageview_matchp_tv_start:
                goTo(GuideActivity.this, LoginActivity.class);
                // finish removes the guide from the back stack, so pressing back on login does not
                // return here.
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * All page views are built up front and reused. instantiateItem adds the view for a position
     * and returns that view as the page key, so isViewFromObject can compare by identity and
     * destroyItem removes the same view.
     */
    class GuidePagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return pageViews.size();
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(pageViews.get(position));
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(pageViews.get(position));
            return pageViews.get(position);
        }
    }
}
