/*
 * Hosts feedback as two tabbed pages, a suggestion form and the user's past suggestions, shown in
 * a ViewPager linked to a TabLayout. initView sets up the title bar, whose right-hand icon opens
 * customer service through CustomerServiceHelper. initDatas builds the pager adapter and then
 * gives each tab an inflated custom view. As an ActionCallback, perform switches the pager to the
 * second page.
 */
package com.sellabex.consumer.activity.mine;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.sellabex.consumer.R;
import com.sellabex.consumer.activity.BaseActivity;
import com.sellabex.consumer.listener.ActionCallback;
import com.sellabex.consumer.advice.AdviceSubmitFragment;
import com.sellabex.consumer.advice.YourAdviceFragment;
import com.sellabex.consumer.module.adapter.mine.PagerFragmentAdapter;
import com.sellabex.consumer.util.CustomerServiceHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 提建议\意见反馈Activity
 */
public class OpinionActivity extends BaseActivity implements ActionCallback {
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private PagerFragmentAdapter adapter;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_opinion;
    }

    @Override
    protected void initView() {
        super.initView();

        tabLayout = (TabLayout) byView(R.id.activity_opinion_tl);
        viewPager = (ViewPager) byView(R.id.adviceViewPager);

        setTabTitleText("意见建议反馈");
        setTabBackVisible(true);
        setTabRightImageIsVisible(true);
        setTabRightImageResource(R.mipmap.erji);
        // mTabRightImage is inherited from BaseActivity; it gets its own listener instead of going
        // through this activity's onClick.
        mTabRightImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CustomerServiceHelper.startCustomerService(OpinionActivity.this);
            }
        });
    }

    @Override
    protected void initDatas() {
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(AdviceSubmitFragment.newInstance());//我要建议
        fragmentList.add(YourAdviceFragment.newInstance());//您的意见

        adapter = new PagerFragmentAdapter(getSupportFragmentManager(), fragmentList);
        viewPager.setAdapter(adapter);
        // setupWithViewPager creates one tab per adapter page, so the custom views below can only
        // be set after this call; getTabAt(0) and getTabAt(1) match the two fragments in the list.
        tabLayout.setupWithViewPager(viewPager);

        View tab1View = getLayoutInflater().inflate(R.layout.tab_advicing, null);
        View tab2View = getLayoutInflater().inflate(R.layout.tab_youradvice, null);
        tabLayout.getTabAt(0).setCustomView(tab1View);
        tabLayout.getTabAt(1).setCustomView(tab2View);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
    }

    @Override
    public void perform() {
        // Index 1 is the second fragment added in initDatas.
        viewPager.setCurrentItem(1);
    }
}
