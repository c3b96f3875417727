/*
 * Hosts the main screen: four fragments (home, orders, messages, mine) kept in sync with the radio
 * buttons in mainTabRg, plus an add button that starts demand publishing. initData calls
 * SessionCleaner.clear, builds the fragment list, and opens the messages tab when ChatLauncher
 * reports that the intent asks for chat; onNewIntent repeats that check. The add button calls
 * submitDemand, which requests fresh user info through the presenter. handleView saves that user
 * info and passes control to PublishDemandHelper, and customerHandError calls the same helper when
 * the request fails. onResume runs the upgrade check once, and registers the push helper and
 * initializes ChatLauncher on every resume.
 */
package com.sellabex.consumer.module;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvavio.baselib.util.ClickUtils;
import com.sellabex.consumer.ConsumerApp;
import com.sellabex.consumer.R;
import com.sellabex.consumer.base.DCBaseActivity;
import com.sellabex.consumer.bean.UserInfoBean;
import com.sellabex.consumer.module.home.HomeFragment;
import com.sellabex.consumer.module.home.demand.publish.PublishDemandHelper;
import com.sellabex.consumer.module.message.MessageListFragment;
import com.sellabex.consumer.module.mine.MineFragment;
import com.sellabex.consumer.module.order.fragment.orderlist.OrderAllFragment;
import com.sellabex.consumer.util.ChatLauncher;
import com.sellabex.consumer.util.MessageUtils;
import com.sellabex.consumer.util.SessionCleaner;
import com.sellabex.consumer.f.share.PushHelper;
import com.sellabex.consumer.f.share.UpgradeChecker;
import com.sellabex.consumer.f.share.UserSession;

import java.util.ArrayList;

/**
 * 首页
 */

public class MainActivity extends DCBaseActivity {
    @BindView(R.id.main_tab_rg)
    RadioGroup mainTabRg;
    /**
     * Kept so the list built in initFragments holds them in tab order.
     */
    private HomeFragment homeFragment;
    private OrderAllFragment orderFragment;
    private MessageListFragment messageFragment;
    private MineFragment mineFragment;

    /**
     * Created once in initMenu; because the field stays non-null, later resumes do not repeat the
     * upgrade check.
     */
    private UpgradeChecker menuHelper;

    /**
     * Created on the first resume, then reused; register is called on every resume.
     */
    private PushHelper shareHelper;

    /**
     * Saved by submitDemand and read when the user-info answer arrives, because the presenter
     * callback carries only the request type.
     */
    private String demandType;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initData(Bundle arguments) {
        SessionCleaner.clear(this);

        initFragments();

        // A chat intent opens tab 2 (messages); any other intent opens tab 0 (home).
        if (ChatLauncher.shouldOpenChat(getIntent())) {
            showFragment(2);
        } else {
            showFragment(0);
        }
    }

    private void initFragments() {
        // The fragments field is inherited from DCBaseActivity. The insertion order sets the
        // showFragment indices: 0 home, 1 orders, 2 messages, 3 mine.
        fragments = new ArrayList<>();
        homeFragment = HomeFragment.newInstance();
        orderFragment = OrderAllFragment.newInstance();
        messageFragment = MessageListFragment.newInstance();
        mineFragment = MineFragment.newInstance();
        fragments.add(homeFragment);
        fragments.add(orderFragment);
        fragments.add(messageFragment);
        fragments.add(mineFragment);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Switches only when chat is requested; otherwise the current tab stays selected.
        if (ChatLauncher.shouldOpenChat(intent)) {
            showFragment(2);
        }
    }

    /**
     * 跳转到订单Tab
     */
    public void showOrderTab() {
        showFragment(1);
    }

    public void initMenu() {
        if (menuHelper == null) {
            menuHelper = new UpgradeChecker(this);
            menuHelper.checkUpgrade();
        }
    }

    private void bindShareHelper() {
        if (shareHelper == null) {
            shareHelper = new PushHelper();
        }
        // Called on every resume, not only when the helper is first created.
        shareHelper.register(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        initMenu();

        bindShareHelper();

        ChatLauncher.init(this);
    }

    //申请需求
    public void submitDemand(int type, String demandType) {
        // Stored so handleView and customerHandError can pass it to PublishDemandHelper.
        this.demandType = demandType;
        Bundle bundle = new Bundle();
        bundle.putString("type", demandType);

        //先根据type获取userInfo信息
        getPresenter().requestUserInfo(type, UserSession.getInstance().getUserId(this));
    }

    @Override
    protected void showFragment(int index) {
        super.showFragment(index);
        //更新tab Checked
        int checkIdx = index;
        // Tabs 2 and 3 sit one child later in mainTabRg because of an extra child ahead of them;
        // for example, showFragment(3) checks child 4.
        if (index == 2 || index == 3) { //加号
            checkIdx += 1;
        }
        ((RadioButton) mainTabRg.getChildAt(checkIdx)).setChecked(true);
    }

    @OnClick(value = {R.id.main_demand_tv, R.id.main_order_tv,
            R.id.main_message_tv, R.id.main_mine_tv, R.id.main_add_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.main_demand_tv:
                showFragment(0);
                break;
            case R.id.main_order_tv:
                showFragment(1);
                break;
            case R.id.main_message_tv:
                showFragment(2);
                break;
            case R.id.main_mine_tv:
                showFragment(3);
                break;
            case R.id.main_add_tv:
                // Type 100 is one of the codes that handleView and customerHandError match; the
                // demand type is empty.
                submitDemand(100, "");
                break;
        }
    }

    @Override
    public void handleView(int type, Object objResult) {
        // The base handling runs first, for every type.
        super.handleView(type, objResult);
        switch (type) {
            case 100:
            case 1001:
            case 1002:
            // These four types carry a UserInfoBean. It is saved to UserSession before the publish
            // action reads it.
            case 1003: {
                UserInfoBean userInfoBean = (UserInfoBean) objResult;
                UserSession.getInstance().saveUser(this, userInfoBean); //保存更新后的用户信息
                //处理需求相关按钮点击事件后的动作
                PublishDemandHelper.handlePublishAction(type, this, demandType);
            }
            default:
                break;
        }
    }

    @Override
    public boolean customerHandError(int type, int errCode, String errMsg) {
        boolean handled = false;
        switch (type) {
            case 100:
            case 1001:
            case 1002:
            case 1003: {
                // On failure the publish action still runs without any saved update, and returning
                // true keeps the base class from handling the error.
                handled =true;
                PublishDemandHelper.handlePublishAction(type, this, demandType);
                break;
            }
            default:
                handled = super.customerHandError(type, errCode, errMsg);
                break;
        }
        return handled;
    }

    @Override
    public void onBackPressed() {
        // The app exits only when ClickUtils reports a fast repeat press; otherwise a toast is
        // shown and the activity stays.
        if (ClickUtils.isFastDoubleClick()) {
            super.onBackPressed();
        } else {
            MessageUtils.showToast(ConsumerApp.getInstance(), "\u518d\u6309\u4e00\u6b21\u9000\u51fa\u7a0b\u5e8f");
        }
    }
}
