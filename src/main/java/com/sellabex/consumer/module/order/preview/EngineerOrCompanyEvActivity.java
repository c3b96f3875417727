/*
 * Shows reviews of an engineer or company in good, middle and bad tabs. initData builds one
 * EvaluateFragment per rating from the bean in the extras, labels each radio button with its
 * count, and opens the first tab. Tab clicks go through selectTab, which keeps three index-aligned
 * sequences in step: fragments, tabButtons and the children of evLl.
 */
package com.sellabex.consumer.module.order.preview;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvavio.baselib.util.ColorUtils;
import com.telvavio.baselib.util.FragmentUtils;
import com.sellabex.consumer.R;
import com.sellabex.consumer.base.DCBaseActivity;
import com.sellabex.consumer.bean.orders.EngineerOrCompanyBean;
import com.sellabex.consumer.module.order.preview.fragment.EvaluateFragment;

import java.util.ArrayList;
import java.util.List;

public class EngineerOrCompanyEvActivity extends DCBaseActivity {

    @BindView(R.id.good_ev_rb)
    RadioButton goodEvRb;
    @BindView(R.id.mid_ev_rb)
    RadioButton midEvRb;
    @BindView(R.id.bad_ev_rb)
    RadioButton badEvRb;
    @BindView(R.id.ev_ll)
    LinearLayout evLl;
    private EvaluateFragment goodFragment, midFragment, badFragment; //好评、中评、差评的fragment
    /**
     * fragments, tabButtons and evLl's children share the indexes 0 good, 1 middle and 2 bad, so
     * adding a tab needs all three updated.
     */
    private List<Fragment> fragments;
    private EngineerOrCompanyBean engineerBean;
    private RadioButton[] tabButtons;

    @Override
    public int getLayoutId() {
        return R.layout.activity_engineer_ev;
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public void initData(Bundle savedInstanceState) {
        mTabTitle.setText("评价详情");
        engineerBean = (EngineerOrCompanyBean) getBundleExtras().getSerializable("engineerBean");

        // The last argument is the rating filter: "2" for good, "1" for middle and "0" for bad;
        // all three fragments get the same bean.
        goodFragment = EvaluateFragment.newInstance(engineerBean, false, "2");
        midFragment = EvaluateFragment.newInstance(engineerBean, false, "1");
        badFragment = EvaluateFragment.newInstance(engineerBean, false, "0");

        fragments = new ArrayList<>();
        fragments.add(goodFragment);
        fragments.add(midFragment);
        fragments.add(badFragment);

        // For example, a getGoodNum() of 5 shows 好评（5）.
        goodEvRb.setText("好评（" + engineerBean.getGoodNum() + "）");
        midEvRb.setText("中评（" + engineerBean.getMidNum() + "）");
        badEvRb.setText("差评（" + engineerBean.getBadNum() + "）");

        tabButtons = new RadioButton[]{goodEvRb, midEvRb, badEvRb};

        // Opens the good-review tab first.
        selectTab(0);
    }

    private void selectTab(int index) {
        updateTabStyles(index); //更新选中的背景颜色
        // Styles are updated before the swap, and FragmentUtils picks the fragment at the same
        // index in fragments to show in container_fl.
        FragmentUtils.switchFragment(getSupportFragmentManager(), index, fragments, R.id.container_fl);
    }

    @OnClick({R.id.good_ev_ll, R.id.mid_ev_ll, R.id.bad_ev_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.good_ev_ll:
                selectTab(0);
                break;
            case R.id.mid_ev_ll:
                selectTab(1);
                break;
            case R.id.bad_ev_ll:
                selectTab(2);
                break;
        }
    }

    private void updateTabStyles(int selectIndex) {
        // Exactly one tab ends up checked on a white background, and the others are unchecked on
        // bg_color; evLl must have at least as many children as tabButtons.
        for (int i = 0; i < tabButtons.length; i++) {
            if (selectIndex == i) {
                tabButtons[i].setChecked(true);
                evLl.getChildAt(i).setBackgroundColor(ColorUtils.getColorValue(this, R.color.white));
            } else {
                tabButtons[i].setChecked(false);
                evLl.getChildAt(i).setBackgroundColor(ColorUtils.getColorValue(this, R.color.bg_color));
            }
        }
    }
}
