/*
 * Shows a company's preview page. The id from the launching bundle drives a detail request, and
 * the reply comes back through handleView with its request code. That reply is cached in
 * detailBean, bound to the header views and used to build the three tab pages. Tapping the collect
 * button sends a collect or cancel request chosen from the cached collected flag, and each success
 * shows a toast and reloads the details so the button and header match the server. Tab buttons
 * switch pages by index through showFragment, which also checks the matching tab radio button.
 */
package com.sellabex.consumer.module.order.preview.company;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvavio.baselib.image.loader.ImageLoader2;
import com.sellabex.consumer.R;
import com.sellabex.consumer.base.DCBaseActivity;
import com.sellabex.consumer.bean.orders.EngineerOrCompanyBean;
import com.sellabex.consumer.bean.request.CollectOrNotEngineerRequest;
import com.sellabex.consumer.util.LevelIconHelper;
import com.sellabex.consumer.util.MessageUtils;
import com.sellabex.consumer.module.order.preview.fragment.BaseInfoFragment;
import com.sellabex.consumer.module.order.preview.fragment.CompanyCertificateFragment;
import com.sellabex.consumer.module.order.preview.fragment.SkillFragment;

/**
 * 公司预览
 */
public class CompanyPreviewActivity extends DCBaseActivity {

    @BindView(R.id.back_img)
    ImageView backImg;//返回按钮
    @BindView(R.id.user_head_img)
    ImageView userHeadImg;//头像
    @BindView(R.id.identity_auth_img)
    ImageView identityAuthImg;//头像右下角体现认证身份
    @BindView(R.id.simple_name_tv)
    TextView simpleNameTv;//名称
    @BindView(R.id.full_name_tv)
    TextView fullNameTv;//全称
    @BindView(R.id.level_ll)
    LinearLayout levelLl;//展示等级的
    @BindView(R.id.base_tab)
    RadioButton baseTab;//基础信息Tab
    @BindView(R.id.skill_tab)
    RadioButton skillTab;//专长Tab
    @BindView(R.id.auth_tab)
    RadioButton authTab;//认证信息
    @BindView(R.id.collect_rb)
    RadioButton collectRb;//是否收藏

    /**
     * Read once in initData and reused by every reload, so the reloads after a collect change
     * query the same company.
     */
    private String companyId;
    /**
     * Null until the first detail reply arrives; collect taps are ignored while it is null.
     */
    private EngineerOrCompanyBean detailBean;

    /**
     * Each code is both passed to the presenter and matched in handleView, so 912, 293 and the
     * detail code 10 must stay distinct or a reply would run the wrong branch.
     */
    private final int collectCode = 912;//收藏
    private final int cancelCollectCode = 293;//取消收藏

    @Override
    public int getLayoutId() {
        return R.layout.activity_company_preview;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        //获取公司的Id
        companyId = getBundleExtras().getString("id");
        //请求展示数据
        loadData();
    }

    private void loadData() {
        //请求公司详情，结果在 handleView 中以 10 返回
        getPresenter().requestEnterpriseDetail(10,companyId);
    }

    @OnClick({R.id.back_img, R.id.base_info_rb,
            R.id.skill_ab_rb, R.id.auth_rb,R.id.collect_rb})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.collect_rb:

                // A tap before the first detail reply sends nothing, because updateCollect reads
                // detailBean.
                if (detailBean != null) {
                    // The request flips the current state: a collected company sends the cancel
                    // code, otherwise the collect code is sent.
                    if (detailBean.isCollected()) {
                        updateCollect(cancelCollectCode);
                    } else {
                        updateCollect(collectCode);
                    }
                }
                break;
            case R.id.back_img:
                onBackPressed();
                break;
            case R.id.base_info_rb:
                showFragment(0);
                break;
            case R.id.skill_ab_rb:
                showFragment(1);
                break;
            case R.id.auth_rb:
                showFragment(2);
                break;
            default:
                break;
        }
    }

    /**
     * Builds the request keyed by the company's department id. For example msgCode 912 sets
     * collectStatus "1" and 293 sets "0"; any other code leaves collectStatus as the new request
     * object had it. The same code is passed on as the reply code, so handleView can tell which
     * action finished.
     */
    private void updateCollect(int msgCode){
        CollectOrNotEngineerRequest entity = new CollectOrNotEngineerRequest();
        entity.departmentId = detailBean.getDepartmentId();

        switch (msgCode) {
            case collectCode:
                entity.collectStatus = "1";
                break;
            case cancelCollectCode:
                entity.collectStatus = "0";
                break;
        }

        getPresenter().requestSaveCollectedEngineer(msgCode,entity);

    }

    /**
     * The page switch is left to the base class; checking the tab afterwards keeps the tab bar in
     * step when the switch comes from code such as bindData, not from a tap. Indices other than 0
     * to 2 check no tab.
     */
    @Override
    protected void showFragment(int index) {
        super.showFragment(index);
        switch (index) {
            case 0:
                baseTab.setChecked(true);
                break;
            case 1:
                skillTab.setChecked(true);
                break;
            case 2:
                authTab.setChecked(true);
                break;
            default:
                break;
        }
    }

    @Override
    public void handleView(int what, Object obj) {
        super.handleView(what, obj);
        // Replies are routed by the request code given when the request was made.
        switch (what) {
            case 10:
                // The cached bean is replaced on every reload, so the next collect tap reads the
                // refreshed collected flag.
                detailBean = (EngineerOrCompanyBean) obj;
                bindData();
                break;
            case cancelCollectCode:
                MessageUtils.showToast(CompanyPreviewActivity.this,"取消收藏成功");
                // The details are reloaded instead of flipping the button locally, so the
                // collected flag always comes from fresh details.
                loadData();
                break;
            case collectCode:
                MessageUtils.showToast(CompanyPreviewActivity.this,"收藏成功");
                loadData();
                break;
            default:
                break;
        }
    }

    private void bindData() {
        if (detailBean != null) {
            // The default head image is shown first and is also given to the loader along with the
            // remote URL.
            userHeadImg.setImageResource(detailBean.getDefaultHeadImg());
            ImageLoader2.getInstance().loadImage(this, detailBean.getHeadPortraitUrl(),
                    detailBean.getDefaultHeadImg(), userHeadImg);
            simpleNameTv.setText(detailBean.getSimpleName());

            //只有公司身份时才显示认证图标和全称
            if (detailBean.isOnlyCompany() ){
                identityAuthImg.setImageResource(detailBean.getAuthDrawableId());
                identityAuthImg.setVisibility(View.VISIBLE);
                fullNameTv.setVisibility(View.VISIBLE);
            }else {
                // INVISIBLE keeps the space of the badge and full name, so the header layout stays
                // the same in both cases.
                identityAuthImg.setVisibility(View.INVISIBLE);
                fullNameTv.setVisibility(View.INVISIBLE);
            }

            // The full name text is set in both cases, even while it is hidden.
            fullNameTv.setText("全称：" + detailBean.getEnterpriseName());
            LevelIconHelper.showLevelIcons(levelLl, detailBean,false);

            //是否收藏
            collectRb.setChecked(detailBean.isCollected());

            BaseInfoFragment baseInfoFragment = BaseInfoFragment.newInstance(detailBean);

            SkillFragment skillFragment = SkillFragment.newInstance(detailBean);

            CompanyCertificateFragment certificateFragment = CompanyCertificateFragment.newInstance(detailBean);

            // The add order fixes the indices that showFragment uses. The pages are added on the
            // first load only; a reload keeps the pages already in the container.
            if (fragments.isEmpty()) {
                fragments.add(baseInfoFragment);
                fragments.add(skillFragment);
                fragments.add(certificateFragment);
            }

            // Every bind, including a reload after collecting, returns to the first tab.
            showFragment(0);
        }
    }


}
