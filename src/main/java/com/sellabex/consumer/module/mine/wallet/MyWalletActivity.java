/*
 * Shows the wallet total and a list of purse entries. initData prepares an empty list shared with
 * the adapter and requests the wallet once; handleView writes the total and refreshes that same
 * list in place.
 */
package com.sellabex.consumer.module.mine.wallet;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sellabex.consumer.R;
import com.sellabex.consumer.base.DCBaseActivity;
import com.sellabex.consumer.bean.MyWalletBean;
import com.sellabex.consumer.module.adapter.WalletDetailAdapter;
import com.sellabex.consumer.util.ListUtils;

import java.util.ArrayList;
import java.util.List;

public class MyWalletActivity extends DCBaseActivity {
    @BindView(R.id.total_price_tv)
    TextView totalPriceTv;
    @BindView(R.id.wallet_rv)
    RecyclerView walletRv;
    private List<MyWalletBean.PurseBean> purses;
    private WalletDetailAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_wallet;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The adapter is built over this very list, so handleView must change its contents rather
        // than replace it.
        purses = new ArrayList<>();
        adapter = new WalletDetailAdapter(purses);
        walletRv.setLayoutManager(new LinearLayoutManager(this));
        walletRv.setAdapter(adapter);
        // Requested only once, in initData, so the figures do not refresh when the screen is
        // resumed.
        getPresenter().requestWallet(0);
    }

    @OnClick(R.id.back_img)
    public void onViewClicked() {
        onBackPressed();
    }

    @Override
    public void handleView(int actionFlag, Object viewParam) {
        super.handleView(actionFlag, viewParam);
        MyWalletBean myWalletBean = (MyWalletBean) viewParam;
        // The total is shown exactly as the server string, with no formatting.
        totalPriceTv.setText(myWalletBean.sum);
        List<MyWalletBean.PurseBean> purseList = myWalletBean.purseList;
        // A missing or empty purse list leaves the rows already shown untouched instead of
        // clearing them.
        if (!ListUtils.isNull(purseList)) {
            purses.clear();
            purses.addAll(purseList);
            adapter.notifyDataSetChanged();
        }
    }
}
