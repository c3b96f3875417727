/*
 * Shows the profile page of one engineer or company: the introduction text, a list of taken orders
 * fetched through the presenter, a radar chart of five average scores, and three review tabs. The
 * bean arrives in the fragment arguments and is read in onAttach. initData then builds the receipt
 * list, the three EvaluateFragment children and the tab labels, loads receipts, selects tab 0 and
 * fills the radar. The receipt reply comes back through handleView under request code 90, and
 * clicks on the tab rows or the more row go through onViewClicked.
 */
package com.sellabex.consumer.module.order.preview.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvavio.baselib.util.ColorUtils;
import com.telvavio.baselib.util.FragmentUtils;
import com.telvavio.baselib.view.decoration.LineItemDecoration;
import com.sellabex.consumer.R;
import com.sellabex.consumer.base.DCBaseFragment;
import com.sellabex.consumer.bean.EngineerReceiptBean;
import com.sellabex.consumer.bean.orders.EngineerOrCompanyBean;
import com.sellabex.consumer.util.ListUtils;
import com.sellabex.consumer.module.adapter.EngineerReceiptAdapter;
import com.sellabex.consumer.module.order.preview.EngineerOrCompanyEvActivity;
import com.sellabex.consumer.view.NestRecyclerView;
import com.sellabex.consumer.view.RadarView;

import java.util.ArrayList;
import java.util.List;

public class BaseInfoFragment extends DCBaseFragment {

    @BindView(R.id.intro_ed)
    TextView introTv;
    @BindView(R.id.engineer_receipt_rv)
    NestRecyclerView engineerReceiptRv;
    @BindView(R.id.good_ev_rb)
    RadioButton goodEvRb;
    @BindView(R.id.mid_ev_rb)
    RadioButton midEvRb;
    @BindView(R.id.bad_ev_rb)
    RadioButton badEvRb;
    @BindView(R.id.ev_ll)
    LinearLayout evLl;
    @BindView(R.id.ev_radar_view)
    RadarView radarView;
    @BindView(R.id.empty_tv)
    TextView emptyTv;
    @BindView(R.id.intro_tips_tv)
    TextView introTipsTv;


    /**
     * Backing list owned by receiptAdapter; handleView refills it in place so the adapter keeps
     * the same reference.
     */
    private List<EngineerReceiptBean> receipts;
    private EngineerReceiptAdapter receiptAdapter;

    private EngineerOrCompanyBean engineerBean;
    /**
     * Request code that tags the receipt call. As a final int initialized with a literal it is a
     * constant, which lets handleView use it as a case label.
     */
    private final int receiptRequestCode = 90;

    /**
     * Child review fragments in tab order good, mid, bad, so the index 0, 1 or 2 passed from
     * onViewClicked picks the matching one.
     */
    private List<Fragment> fragments2;
    private EvaluateFragment goodFragment, midFragment, badFragment;


    /**
     * Radio buttons in the same order as fragments2 and as the children of evLl; updateTabState
     * indexes all three by the same position.
     */
    private RadioButton[] evRadioButtons;

    /**
     * Stores the bean under the key engineerBean, which onAttach reads back; the bean must be
     * Serializable to go into the Bundle.
     */
    public static BaseInfoFragment newInstance(EngineerOrCompanyBean engineerBean) {
        Bundle args = new Bundle();

        args.putSerializable("engineerBean", engineerBean);
        BaseInfoFragment fragment = new BaseInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        engineerBean = (EngineerOrCompanyBean) getArguments().getSerializable("engineerBean");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_base_info_layout;
    }

    @Override
    protected void initData() {
        receipts = new ArrayList<>();
        receiptAdapter = new EngineerReceiptAdapter(receipts);
        LineItemDecoration decoration = new LineItemDecoration(getContext(), 0);
        engineerReceiptRv.addItemDecoration(decoration);
        engineerReceiptRv.setLayoutManager(new LinearLayoutManager(getContext()));
        engineerReceiptRv.setAdapter(receiptAdapter);


        // Each child gets showThree true, so it shows three reviews with refresh and load more
        // turned off. The strings 2, 1 and 0 are passed as the evaluate type for the good, mid and
        // bad tabs.
        goodFragment = EvaluateFragment.newInstance(engineerBean, true, "2");
        midFragment = EvaluateFragment.newInstance(engineerBean, true, "1");
        badFragment = EvaluateFragment.newInstance(engineerBean, true, "0");
        fragments2 = new ArrayList<>();
        fragments2.add(goodFragment);
        fragments2.add(midFragment);
        fragments2.add(badFragment);

        // A company uses its type name as the heading and its company text; an engineer keeps the
        // layout's heading and shows the personal introduction.
        if (engineerBean.isCompany()) {
            introTipsTv.setText(engineerBean.getTypeName() + "介绍");
            introTv.setText(engineerBean.getCompanyIntroduction());
        } else {
            introTv.setText(engineerBean.getIntroduction());
        }

        // Each label carries the matching review count from the bean; for example, a good count of
        // 12 shows 12 inside the full-width parentheses.
        goodEvRb.setText("好评（" + engineerBean.getGoodNum() + "）");
        midEvRb.setText("中评（" + engineerBean.getMidNum() + "）");
        badEvRb.setText("差评（" + engineerBean.getBadNum() + "）");
        // Must be built before showTab(0) below, since updateTabState loops over this array.
        evRadioButtons = new RadioButton[]{
                goodEvRb, midEvRb, badEvRb
        };
        loadReceipts();
        showTab(0);
        setupRadarView();
    }

    private void setupRadarView() {
        // Titles, percents and values go to the radar as parallel arrays of five entries in the
        // same order, so the score order here has to line up with the title array.
        String[] titles = getResources().getStringArray(R.array.evaluate_item);
        String avgOnTimeScore = engineerBean.getAvgOnTimeScore();
        String avgSatisfactionScore = engineerBean.getAvgSatisfactionScore();
        String avgStandardScore = engineerBean.getAvgStandardScore();
        String avgSpecialityScore = engineerBean.getAvgSpecialityScore();
        String avgServiceQualityScore = engineerBean.getAvgServiceQualityScore();
        // Each percent is the score scaled to 0..1 by parseScore, while setValues gets the
        // unscaled strings; for example, 4.5 gives 0.9 as the percent and 4.5 as the value.
        double[] percents = new double[]{
                parseScore(avgOnTimeScore),
                parseScore(avgSatisfactionScore),
                parseScore(avgStandardScore),
                parseScore(avgSpecialityScore),
                parseScore(avgServiceQualityScore),
        };
        radarView.setTitles(titles);
        radarView.setPercents(percents);
        radarView.setValues(new String[]{avgOnTimeScore, avgSatisfactionScore, avgStandardScore
                , avgSpecialityScore, avgServiceQualityScore});
    }

    // Scores are out of 5; a score that cannot be parsed counts as 0
    private Double parseScore(String score) {
        // Boxed Double that starts at 0. A null score makes parseDouble throw
        // NullPointerException, which the catch swallows, so null also yields 0.
        Double value = 0D;
        try {
            value = Double.parseDouble(score) / 5D;
        } catch (Exception e) {
        }
        return value;
    }

    /**
     * Updates the tab highlight first, then hands the chosen index and the full fragment list to
     * FragmentUtils with container_fl as the target.
     */
    private void showTab(int pos) {
        updateTabState(pos);
        FragmentUtils.switchFragment(getChildFragmentManager(), pos, fragments2, R.id.container_fl);
    }

    private void loadReceipts() {
        // Companies are looked up by department id and engineers by user id; both replies use the
        // same request code.
        if (engineerBean.isCompany()) {
            getPresenter().requestEnterpriseOrderTaking(receiptRequestCode, engineerBean.getDepartmentId());
        } else {
            getPresenter().requestEngineerOrderTaking(receiptRequestCode, engineerBean.getUserId());
        }
    }


    @Override
    public void handleView(int what, Object value) {
        super.handleView(what, value);
        switch (what) {
            // When ListUtils reports the reply empty, only the empty label is shown and the list
            // is left as it was. Otherwise the list is replaced in place and the adapter redrawn.
            case receiptRequestCode:
                List<EngineerReceiptBean> data = (List<EngineerReceiptBean>) value;
                if (ListUtils.isEmpty(data)) {
                    emptyTv.setVisibility(View.VISIBLE);
                } else {
                    emptyTv.setVisibility(View.GONE);
                    receipts.clear();
                    receipts.addAll(data);
                    receiptAdapter.notifyDataSetChanged();
                }
                break;
        }
    }

    @OnClick({R.id.good_ev_ll, R.id.mid_ev_ll, R.id.bad_ev_ll, R.id.look_more_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.good_ev_ll:
                showTab(0);
                break;
            case R.id.mid_ev_ll:
                showTab(1);
                break;
            case R.id.bad_ev_ll:
                showTab(2);
                break;
            // Opens the full review screen with the same bean under the key engineerBean.
            case R.id.look_more_ll:
                Bundle bundle = new Bundle();
                bundle.putSerializable("engineerBean", engineerBean);
                goToWithBundle(EngineerOrCompanyEvActivity.class, bundle);
                break;
        }
    }

    /**
     * Checks the radio button at pos and gives its row in evLl a white background; the others are
     * unchecked and get bg_color. This relies on evLl holding the three rows as its first children
     * in tab order.
     */
    private void updateTabState(int pos) {
        for (int i = 0; i < evRadioButtons.length; i++) {
            if (pos == i) {
                evRadioButtons[i].setChecked(true);
                evLl.getChildAt(i).setBackgroundColor(ColorUtils.getColorValue(getActivity(), R.color.white));
            } else {
                evRadioButtons[i].setChecked(false);
                evLl.getChildAt(i).setBackgroundColor(ColorUtils.getColorValue(getActivity(), R.color.bg_color));
            }
        }
    }

}
