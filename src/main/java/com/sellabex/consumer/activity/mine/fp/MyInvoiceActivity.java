/*
 * Shows the user's invoices as two swipeable pages under a tab bar. It also offers two buttons
 * that open ChooseOrderActivity with a "from" value, and a help link that opens StaticWebActivity.
 * initView binds the pager, the tabs and the buttons and registers this activity as their click
 * listener. initDatas uses those bound views, so initView must run first. initDatas builds the
 * fragment list, wires the adapter and the tabs, overwrites the tab titles, and then posts
 * setTabMargins so the tab strip is restyled after the current setup has finished.
 */
package com.sellabex.consumer.activity.mine.fp;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.sellabex.consumer.R;
import com.sellabex.consumer.activity.BaseActivity;
import com.sellabex.consumer.invoice.BilledInvoiceFragment;
import com.sellabex.consumer.invoice.WaitDrawInvoiceFragment;
import com.sellabex.consumer.module.adapter.common.FragmentListPagerAdapter;
import com.sellabex.consumer.module.web.StaticWebActivity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class MyInvoiceActivity extends BaseActivity {

    private ViewPager viewPager;


    private TabLayout tabLayout;
    /**
     * Title i is written onto tab i, so this order must match the order of the fragments list: the
     * billed fragment comes first and the waiting fragment second.
     */
    private final String[] tabTitles = new String[] { "已开发票", "未开发票" };

    private List<Fragment> fragments;

    /**
     * One Bundle is created in initDatas and reused by every click in onClick, so keys from
     * earlier clicks stay in it. For example, after a help click and then a corp click, it carries
     * both "WEBVIEW_TAG" and "from".
     */
    private Bundle extras;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_invoice;
    }

    @Override
    protected void initView() {
        super.initView();
        viewPager = byView(R.id.activity_my_invoice_vp);
        tabLayout = byView(R.id.activity_my_invoice_tab);


        Button preventMachine = byView(R.id.activity_my_invoice_btn_engineer);
        Button preventFacility = byView(R.id.activity_my_invoice_btn_corp);

        preventMachine.setOnClickListener(this);
        preventFacility.setOnClickListener(this);
    }

    @Override
    protected void initDatas() {
        this.setTabTitleText(R.string.my_invoice);
        this.setTabBackVisible(true);
        this.setTabPreviewTxt(R.string.invoice_help);
        this.setTabPreviewTxtVisible(true);

        extras = new Bundle();

        fragments = new ArrayList<>();
        fragments.add(BilledInvoiceFragment.newInstance());
        fragments.add(WaitDrawInvoiceFragment.newInstance());

        // With only two pages, a limit of 2 keeps both fragments alive, so switching tabs never
        // recreates either list.
        viewPager.setOffscreenPageLimit(2);
        FragmentListPagerAdapter adapter = new FragmentListPagerAdapter(
                getSupportFragmentManager(), fragments);
        viewPager.setAdapter(adapter);

        tabLayout.setupWithViewPager(viewPager);

        // Passing false to setCurrentItem makes a tab tap jump straight to its page without the
        // sliding animation.
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition(), false);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Runs after setupWithViewPager because that call creates one tab per adapter page; the
        // texts set here then replace whatever titles the adapter supplied.
        for (int i=0;i<tabTitles.length;i++){
            tabLayout.getTabAt(i).setText(tabTitles[i]);
        }

        // Posted to the tab layout's message queue so the margins are applied after this method
        // and the tab layout's own setup have finished.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                setTabMargins(tabLayout, 30, 30);
            }
        });

    }


    @Override
    public void onClick(View view) {
        super.onClick(view);
        // The two button ids differ only in the "from" string put into extras; right_tv puts a
        // WEBVIEW_TAG key instead and opens the web page.
        switch (view.getId()){

            case R.id.activity_my_invoice_btn_corp:
                extras.putString("from", "corp");
                goTo(this, ChooseOrderActivity.class, extras);
                break;

            case R.id.activity_my_invoice_btn_engineer:
                extras.putString("from", "enginner");
                goTo(this, ChooseOrderActivity.class, extras);
                break;

            case R.id.right_tv:
                extras.putString("WEBVIEW_TAG", "INVOICE_HELP");
                goTo(this, StaticWebActivity.class, extras);
                break;



        }

    }

    /**
     * Reads TabLayout's private "slidingTabIndicator" field to reach the LinearLayout holding the tab views.
     * Each tab gets an equal weight and left and right margins converted from dip using the system
     * display density. For example, at density 2.0, 30 dip becomes 60 px.
     */
    public void setTabMargins(TabLayout tabLayout, int leftDip, int rightDip) {

        Class<?> tabLayoutClass = tabLayout.getClass();
        Field tabStrip = null;
        try {
            tabStrip = tabLayoutClass.getDeclaredField("slidingTabIndicator");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }

        tabStrip.setAccessible(true);
        LinearLayout llTab = null;
        try {
            llTab = (LinearLayout) tabStrip.get(tabLayout);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        // The cast truncates toward zero: 30 dip at density 1.5 gives 45.0, which becomes 45 px,
        // and at density 2.75 it gives 82.5, which becomes 82 px.
        int left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,leftDip, Resources.getSystem().getDisplayMetrics());
        int right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,rightDip, Resources.getSystem().getDisplayMetrics());

        for (int i = 0; i < llTab.getChildCount(); i++) {
            View child = llTab.getChildAt(i);
            child.setPadding(0, 0, 0, 0);
            // A width of 0 with weight 1 gives every tab an equal share of the strip's width,
            // whatever its text length, after the margins are taken out.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }
}
