/*
 * Shows an engineer's preview page. The id from the launching bundle drives a detail request, and
 * its reply, matched in handleView by loadCode, fills the header: head image, names, job number,
 * crown icons, certification labels and badge. The same reply builds the three tab pages once. The
 * collect button sends a collect or cancel request based on the loaded bean's collected flag, and
 * each success shows a toast and reloads so the screen shows the new state. Tab taps and each load
 * select pages through showFragment, which also checks the matching tab button.
 */
package com.sellabex.consumer.module.order.preview.engineer;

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
import com.sellabex.consumer.module.order.preview.fragment.CertificateListFragment;
import com.sellabex.consumer.module.order.preview.fragment.SkillFragment;

/**
 * @描述 ： 工程师预览
 */

public class EngineerPreviewActivity extends DCBaseActivity {
	
	@BindView(R.id.user_head_img)
	ImageView headImg;//头像
	@BindView(R.id.user_nick_tv)
	TextView userNickTv;//昵称
	@BindView(R.id.identity_auth_img)
	ImageView identityAuthImg;//头像右下角体现认证身份
	@BindView(R.id.user_name_tv)
	TextView userNameTv;//姓名
	@BindView(R.id.user_id_tv)
	TextView userIdTv;//用户Id
	@BindView(R.id.base_tab)
	RadioButton baseTab;//基础信息Tab
	@BindView(R.id.skill_tab)
	RadioButton skillTab;//专长Tab
	@BindView(R.id.auth_tab)
	RadioButton authTab;//认证信息
	@BindView(R.id.collect_rb)
	RadioButton collectRb;//是否收藏
	@BindView(R.id.mine_crown_ll)
	LinearLayout mineCrwonLl;//皇冠信息
	@BindView(R.id.ability_auth_tv)
	TextView abilityAuthTv;//能力认证信息
	@BindView(R.id.second_auth_tv)
	TextView secondAuthTv;//二线认证信息
	@BindView(R.id.expert_auth_tv)
	TextView expertAuthTv;//专家认证信息

	
	/**
	 * All three pages are created together on the first load; a null baseInfoFragment means they
	 * have not been added yet.
	 */
	private BaseInfoFragment baseInfoFragment;
	private SkillFragment skillFragment;
	private CertificateListFragment certificateFragment;
	
	private String engineerId;
	private EngineerOrCompanyBean engineerBean;
	/**
	 * Request codes are passed to the presenter and matched again in handleView; they must differ
	 * so each reply takes its own branch.
	 */
	private final int loadCode = 91;
	private final int collectCode = 92;
	private final int cancelCollectCode = 93;
	
	@Override
	public int getLayoutId() {
		return R.layout.activity_enginner_info;
	}
	
	@Override
	public void initData(Bundle savedInstanceState) {
		engineerId = getBundleExtras().getString("id");
		loadData();
	}
	
	private void loadData() {
		getPresenter().requestEngineerDetail(loadCode,engineerId);
	}

  	/**
  	 * Sends the engineer's user id with status "1" for collectCode (92) or "0" for
  	 * cancelCollectCode (93). msgCode is passed through so handleView can tell which action
  	 * succeeded.
  	 */
  	private void updateCollect(int msgCode){
	  	CollectOrNotEngineerRequest entity = new CollectOrNotEngineerRequest();
		entity.engineerId = engineerBean.getUserId();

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
	
	@OnClick({R.id.back_img ,R.id.base_info_rb,
			R.id.skill_ab_rb,R.id.auth_rb,R.id.collect_rb})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.collect_rb:
				// Taps before the first detail reply are ignored, because updateCollect reads
				// engineerBean.
				if (engineerBean!= null) {
					if (engineerBean.isCollected()) {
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
		}
	}
	
	@Override
	protected void showFragment(int index) {
		// Checking the tab after the base switch keeps the tab bar in step with page changes made
		// from code; indices other than 0 to 2 check nothing.
		super.showFragment(index);
		switch (index) {
			case 0 :
				baseTab.setChecked(true);
				break;
			case 1 :
				skillTab.setChecked(true);
				break;
			case 2 :
				authTab.setChecked(true);
				break;
		}
	}
	
	@Override
	public void handleView(int what, Object obj) {
		super.handleView(what, obj);
		switch (what) {
			case loadCode :
				engineerBean = (EngineerOrCompanyBean) obj;
				ImageLoader2.getInstance().loadHeadImage(this, engineerBean.getHeadPortraitUrl(),headImg);
				userNameTv.setText(engineerBean.getAppellation());
				userNickTv.setText(engineerBean.getNickName());
				userIdTv.setText(engineerBean.getJobNumber());
				// levelNum is parsed as a decimal integer, and 0 hides the crown row: "0" gives
				// GONE, while "3" gives VISIBLE.
				int level = Integer.parseInt(engineerBean.getLevelNum());
				mineCrwonLl.setVisibility(level == 0 ? View.GONE : View.VISIBLE);
				// The row is emptied before icons are added, so a reload after collecting does not
				// add a second set.
				mineCrwonLl.removeAllViews();
				LevelIconHelper.showLevelIcons(mineCrwonLl,engineerBean,true);
				// Each certification label is shown only when its flag is set and is removed from
				// the layout (GONE) otherwise.
				expertAuthTv.setVisibility(engineerBean.isExpert() ? View.VISIBLE : View.GONE);
				secondAuthTv.setVisibility(engineerBean.isSecondLine() ? View.VISIBLE : View.GONE);
				abilityAuthTv.setVisibility(engineerBean.isAbility() ? View.VISIBLE : View.GONE);
				identityAuthImg.setImageResource(engineerBean.getAuthDrawableId());
				collectRb.setChecked(engineerBean.isCollected());
				// Pages are built from the first loaded bean only; reloads keep them and refresh
				// only the header and collect button. The add order fixes the indices showFragment
				// uses: 0 base info, 1 skills, 2 certificates.
				if (baseInfoFragment == null) {
					baseInfoFragment = BaseInfoFragment.newInstance(engineerBean);
					skillFragment = SkillFragment.newInstance(engineerBean);
					fragments.add(baseInfoFragment);
					fragments.add(skillFragment);
					certificateFragment = CertificateListFragment.newInstance(engineerBean);
					fragments.add(certificateFragment);
				}
				// Every load, including a reload after a collect change, returns to the first tab.
				showFragment(0);
				break;
			case cancelCollectCode:
				MessageUtils.showToast(EngineerPreviewActivity.this,"取消收藏成功");
				// The reload refreshes engineerBean, so the next tap sends the opposite request.
				loadData();
				break;
			case collectCode:
				MessageUtils.showToast(EngineerPreviewActivity.this,"收藏成功");
				loadData();
				break;
			default:
				break;
		}
	}
}
