/*
 * Lets the user pick one saved address and return it to the caller. The adapter is built over the
 * addresses list with the singleSelect flag from the extras, which defaults to true. Tapping a row
 * stores it in selectedAddress, and tapping the footer returns that bean under "addressBean" with
 * RESULT_OK. onResume fetches the list each time, so changes made on the add or manage screens
 * show up. handleView then refills the list and restores the highlighted row by looking up the
 * earlier choice.
 */
package com.sellabex.consumer.module.home.demand.address;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvavio.baselib.util.ColorUtils;
import com.telvavio.baselib.view.adapter.listener.FooterListener;
import com.telvavio.baselib.view.decoration.LineItemDecoration;
import com.sellabex.consumer.R;
import com.sellabex.consumer.base.DCBaseActivity;
import com.sellabex.consumer.bean.needl.AddressBean;
import com.sellabex.consumer.f.share.UserSession;
import com.sellabex.consumer.util.ListUtils;
import com.sellabex.consumer.util.MessageUtils;
import com.sellabex.consumer.module.adapter.SelectAddrAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择地址
 */

public class SelectAddressActivity extends DCBaseActivity {
    @BindView(R.id.all_title)
    TextView allTitle;
    @BindView(R.id.right_tv)
    TextView rightTv;
    private SelectAddrAdapter adapter;
    private List<AddressBean> addresses;
    @BindView(R.id.address_rv)
    RecyclerView addressRv;
    /**
     * Set by row taps and kept across reloads so the highlight can be restored afterwards.
     */
    private AddressBean selectedAddress;
    private boolean singleSelect;//是否单选地址
    @BindView(R.id.empty_addr_ll)
    LinearLayout emptyAddrLl;

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_address;
    }

    @Override
    public void initData(Bundle bundle) {
        allTitle.setText("选择地址");
        // Missing extra means single selection.
        singleSelect = getBundleExtras().getBoolean("singleSelect", true);
        rightTv.setVisibility(View.VISIBLE);
        rightTv.setText("管理地址");
        addresses = new ArrayList<>();
        adapter = new SelectAddrAdapter(addresses, singleSelect);
        LineItemDecoration lineItemDecoration = new LineItemDecoration(1, ColorUtils.getColorValue(this, R.color.line));
        addressRv.addItemDecoration(lineItemDecoration);
        addressRv.setLayoutManager(new LinearLayoutManager(this));
        addressRv.setAdapter(adapter);
        setupAdapter();
    }

    @Override
    protected void onResume() {
        super.onResume();
        String userId = UserSession.getInstance().getUserId(this);
        getPresenter().requestUserAddresses(0, userId);
    }

    private void setupAdapter() {
        adapter.setFooterListener(new FooterListener() {
            @Override
            public void onItemClick(Object obj) {
                setSelectedAddress((AddressBean) obj);
            }

            @Override
            public void onFooterClick(Object obj) {
                // contains compares with equals, so a selection that is still null or no longer in
                // the reloaded list, for example one deleted on the manage screen, counts as no
                // selection.
                if (!addresses.contains(selectedAddress)) {
                    MessageUtils.showToast(SelectAddressActivity.this, "您还没有选择地址哦~");
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("addressBean", selectedAddress);
                    intent.putExtras(intent);
                    // The caller reads the chosen address from the "addressBean" extra.
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }

            public void setSelectedAddress(AddressBean selectedAddress) {
                SelectAddressActivity.this.selectedAddress = selectedAddress;
            }
        });
    }


    @OnClick({R.id.backTo, R.id.right_tv, R.id.include_empty_address_btn_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backTo:
                onBackPressed();
                break;
            case R.id.include_empty_address_btn_add:
                // An empty bundle carries no AddressBean, so the add screen starts blank with a
                // null address id.
                goTo(AddAddressActivity.class,new Bundle());
                break;
            case R.id.right_tv:
                // The manage screen is opened only when at least one address is loaded.
                if (ListUtils.isEmpty(addresses)) {
                    MessageUtils.showToast(this, "您还没有添加地址哦~");
                } else {
                    goTo(this, ManageAddressActivity.class);
                }
                break;
        }
    }

    @Override
    public void handleView(int action, Object data) {
        super.handleView(action, data);
        // This screen sends only the load request with tag 0, so the action is not checked and the
        // data is cast straight to a list.
        List<AddressBean> list = (List<AddressBean>) data;
        // An empty result shows the empty view and clears the previous items from the list.
        if (ListUtils.isEmpty(list)) {
            emptyAddrLl.setVisibility(View.VISIBLE);
            addresses.clear();
            // -1 is also the value indexOf gives below when the chosen address is missing, so both
            // paths use it for no highlighted row.
            adapter.setSelectedPosition(-1);
            adapter.notifyDataSetChanged();
        } else {
            emptyAddrLl.setVisibility(View.GONE);
            addresses.clear();
            addresses.addAll(list);
            // Example: after a reload of [A, B, C] with B chosen earlier, position is 1; if B was
            // deleted, or nothing was chosen yet, position is -1.
            int position = addresses.indexOf(selectedAddress);
            adapter.setSelectedPosition(position);
            adapter.notifyDataSetChanged();
        }
    }
}
