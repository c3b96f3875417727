/*
 * Shows the signed-in user's profile screen and sends taps on its menu entries to other screens.
 * The user record is reloaded each time the fragment resumes, becomes visible again, or is pulled
 * down to refresh. loadUserInfo asks the presenter for the record with request id 0. The reply
 * comes back through handleView, which stops the refresh spinner, stores the record in UserSession
 * and fills the header views through showUserInfo. handleError only stops the spinner, so the
 * values already on screen stay as they were.
 */
package com.sellabex.consumer.module.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvavio.baselib.image.loader.ImageLoader2;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sellabex.consumer.R;
import com.sellabex.consumer.activity.mine.OpinionActivity;
import com.sellabex.consumer.base.DCBaseFragment;
import com.sellabex.consumer.bean.UserInfoBean;
import com.sellabex.consumer.f.share.UserSession;
import com.sellabex.consumer.module.MainActivity;
import com.sellabex.consumer.module.mine.wallet.MyWalletActivity;
import com.sellabex.consumer.module.web.StaticWebActivity;
import com.sellabex.consumer.util.CustomerServiceHelper;
import com.sellabex.consumer.util.MessageUtils;
import com.sellabex.consumer.view.ScrollChangedView;
import com.sellabex.consumer.view.dialog.ShareBoardDialog;
import com.sellabex.consumer.view.refresh.DCRefreshLayout;

public class MineFragment extends DCBaseFragment {

    /**
     * Factory that attaches an empty argument Bundle, so getArguments() returns a Bundle rather
     * than null for this fragment.
     */
    public static MineFragment newInstance(){
        Bundle args = new Bundle();
        MineFragment fragment = new MineFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.refresh_layout)
    DCRefreshLayout refreshLayout;
    @BindView(R.id.scroll_view)
    ScrollChangedView scrollView;
    @BindView(R.id.status_bar_view)
    View statusBarView;
    @BindView(R.id.user_head_img)
    ImageView userHeadImg;
    @BindView(R.id.user_nick_tv)
    TextView userNickTv;
    @BindView(R.id.identity_auth_img)
    ImageView identityAuthImg;
    @BindView(R.id.user_name_tv)
    TextView userNameTv;
    @BindView(R.id.user_account_tv)
    TextView userAccountTv;
    @BindView(R.id.info_tips_tv)
    TextView infoTipsTv;
    @BindView(R.id.user_num_tv)
    TextView userJobNumTv;
    /**
     * Built on the first share tap and reused on later taps, so the share content is set only
     * once.
     */
    private ShareBoardDialog shareDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.fragmne_mine_layout;
    }

    @Override
    protected void initData() {
        // Only pull-down refresh is used, and each refresh reloads the user record through
        // loadUserInfo.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadUserInfo();
            }
        });
        scrollView.setOnScrollChangedListener(new ScrollChangedView.OnScrollChangedListener() {
            @Override
            public void onScrolled(int l, int t, int oldl, int oldt) {
                // The status bar strip is hidden only while the vertical scroll offset t is
                // exactly 0. Any scroll away from the top, for example t = 1, shows it.
                statusBarView.setVisibility(t == 0 ? View.GONE : View.VISIBLE);
            }
        });
    }

    @Override
    public void showLoading() {}

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden){
            loadUserInfo();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume means changes made on screens opened from this menu appear
        // when the user returns.
        loadUserInfo();
    }

    /**
     * The user id comes from the stored session. Request id 0 is the only id used in this class,
     * which is why handleView does not look at requestId.
     */
    private void loadUserInfo() {
        String userId = UserSession.getInstance().getUserId(getContext());

        getPresenter().requestUserInfo(0, userId);
    }

    /**
     * A single handler serves every bound click target. The binding class forwards each tapped
     * view here, and the switch picks the action by the view's id.
     */
    @OnClick
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The tips text and the user info row both open the same screen.
            case R.id.info_tips_tv:
            case R.id.user_info_tv://点击用户信息
                goTo(UserInfoActivity.class);
                break;
            case R.id.settings_img://点击账号管理
                goTo(AccountManageActivity.class);
                break;
            case R.id.order_tv://查看全部订单
                // The order tab can only be shown when the host is MainActivity. In any other host
                // the tap does nothing.
                FragmentActivity activity = getActivity();
                if (activity instanceof MainActivity){
                    MainActivity mainActivity = (MainActivity) activity;
                    mainActivity.showOrderTab();
                }
                break;
            case R.id.collection_tv://点击收藏的工程师
                goTo(CollectEngineerActivity.class);
                break;
            case R.id.wallet_tv://钱包
                goTo(MyWalletActivity.class);
                break;
            case R.id.fp_tv://发票开具
                // No screen is opened here. The toast says the feature is not yet open and asks
                // the user to contact customer service.
                MessageUtils.showToast(context,"此功能暂未开放，敬请期待。如需开票，请联系客服。");
                break;
            case R.id.common_question_tv://常见问题
                Bundle bundle = new Bundle();
                // StaticWebActivity picks its page from the WEBVIEW_TAG extra. Here the value is a
                // display title, while the points entry below passes a key name instead.
                bundle.putString("WEBVIEW_TAG", "帮助");
                goToWithBundle(StaticWebActivity.class, bundle);
                break;
            case R.id.jifen_tv://点击积分
                // Starts the activity directly with an Intent instead of goToWithBundle, using the
                // same WEBVIEW_TAG extra key.
                Intent intent = new Intent(getActivity(), StaticWebActivity.class);
                intent.putExtra("WEBVIEW_TAG", "JIFEN_INVITE_URL");
                startActivity(intent);
                break;
            case R.id.suggest_tv://意见反馈
                goTo(OpinionActivity.class);
                break;
            case R.id.customer_tv://客服中心
                CustomerServiceHelper.startCustomerService(getActivity());
                break;
            case R.id.about_tv://关于我们
                Bundle bundle1 = new Bundle();
                bundle1.putString("WEBVIEW_TAG", "关于我们");
                goToWithBundle(StaticWebActivity.class, bundle1);
                break;
            case R.id.share_app_tv://推荐有奖
                if (shareDialog == null) {
                    shareDialog = new ShareBoardDialog(getActivity());
                    shareDialog.setShareContent("https://app.example/webshare/index.html", "快修通，中国专业IT技术共享平台", "点击进入下载APP");
                }
                shareDialog.show();
                break;
        }
    }

    @Override
    public void handleView(int requestId, Object result) {
        super.handleView(requestId, result);
        // The spinner is stopped on both the success path and the error path.
        refreshLayout.finishRefresh();
        UserInfoBean userInfo = (UserInfoBean) result;
        UserSession.getInstance().saveUser(getContext(), userInfo);
        showUserInfo(userInfo);
    }

    @Override
    public void handleError(int requestId, int code, String message) {
        super.handleError(requestId, code, message);
        refreshLayout.finishRefresh();
    }

    private void showUserInfo(UserInfoBean userInfo) {
        ImageLoader2.getInstance().loadImage(getContext(),userInfo.getHeadPortraitUrl(),userHeadImg);
        infoTipsTv.setText(userInfo.getImperfect());
        userNameTv.setText(userInfo.getFullName());
        userNickTv.setText(userInfo.getNickName());
        userAccountTv.setText(userInfo.getPhonenumber());
        // The auth badge is made visible on every load, and the bean chooses its image through
        // getAuthDrawableId.
        identityAuthImg.setVisibility(View.VISIBLE);
        identityAuthImg.setImageResource(userInfo.getAuthDrawableId());
        // The job number is shown with an "ID：" prefix, so a job number of 1024 is displayed as
        // "ID：1024".
        userJobNumTv.setText("ID：" + userInfo.getJobNumber());
    }
}
