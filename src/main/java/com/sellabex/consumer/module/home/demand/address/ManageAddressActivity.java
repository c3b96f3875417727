/*
 * Lists the user's saved addresses and lets the user set one as default, edit it or delete it.
 * initData builds the RecyclerView over a single addresses list and registers adapter callbacks.
 * These callbacks send presenter requests tagged msgSetDefault or msgDelete, or open
 * AddAddressActivity with the chosen bean. onResume reloads the list every time the screen becomes
 * visible, so changes made on the add/edit screen appear. handleView switches on the tag: a load
 * refills the list, and a successful delete or set-default starts another load.
 */
package com.sellabex.consumer.module.home.demand.address;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvavio.baselib.util.ColorUtils;
import com.telvavio.baselib.view.decoration.LineItemDecoration;
import com.sellabex.consumer.R;
import com.sellabex.consumer.base.DCBaseActivity;
import com.sellabex.consumer.bean.needl.AddressBean;
import com.sellabex.consumer.bean.request.SaveAddrRequest;
import com.sellabex.consumer.f.share.AddressCache;
import com.sellabex.consumer.f.share.UserSession;
import com.sellabex.consumer.util.ListUtils;
import com.sellabex.consumer.util.MessageUtils;
import com.sellabex.consumer.module.adapter.needadpterl.ManagerAddressAdapter;
import com.sellabex.consumer.view.dialog.CommonDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 管理地址列表
 */

public class ManageAddressActivity extends DCBaseActivity {
    @BindView(R.id.all_title)
    TextView allTitle;
    @BindView(R.id.address_rv)
    RecyclerView addressRv;
    /**
     * The same list object given to the adapter in initData. It is cleared and refilled, never
     * replaced, so notifyDataSetChanged shows the new rows.
     */
    private List<AddressBean> addresses;
    private ManagerAddressAdapter adapter;
    /**
     * Request tags passed to the presenter and matched in handleView. They are constant values,
     * which lets them serve as case labels.
     */
    private final int msgLoad = 10;
    private final int msgEdit = 11;
    private final int msgDelete = 12;
    private final int msgSetDefault = 13;
    /**
     * Remembered when a delete is started so the address can be put into AddressCache once the
     * removal succeeds.
     */
    private AddressBean selectedAddress;
    /**
     * Read once here for set-default requests; loadAddresses reads the session again on each call.
     */
    private String userId;


    @Override
    public int getLayoutId() {
        return R.layout.activity_manage_address;
    }

    @Override
    public void initData(Bundle bundle) {
        allTitle.setText("管理地址");
        addressRv.setLayoutManager(new LinearLayoutManager(this));
        addresses = new ArrayList<>();
        adapter = new ManagerAddressAdapter(addresses);
        addressRv.setAdapter(adapter);
        LineItemDecoration lineItemDecoration = new LineItemDecoration(1, ColorUtils.getColorValue(this, R.color.line));
        addressRv.addItemDecoration(lineItemDecoration);
        userId = UserSession.getInstance().getUserId(this);
        adapter.setActionListener(new ManagerAddressAdapter.AddressActionListener() {
            @Override
            public void onSetDefault(AddressBean bean) {
                SaveAddrRequest request = new SaveAddrRequest();
                request.addressId = bean.getAddressId();
                request.fullAddress = bean.getFullAddress();
                // The flag "1" is what marks this address as the default in the save request.
                request.isDefault = "1";
                request.location = bean.getLocation();
                request.userId = userId;
                getPresenter().requestSaveUserAddress(msgSetDefault, request);
            }

            @Override
            public void onEdit(AddressBean bean) {
                Intent intent = new Intent(ManageAddressActivity.this, AddAddressActivity.class);
                // Passes the whole bean under the key AddAddressActivity reads, so that screen
                // opens prefilled and keeps this address's id. The activity is not started for a
                // result; the list refreshes in onResume instead.
                intent.putExtra("AddressBean", bean);
                startActivity(intent);
            }

            @Override
            public void onDelete(AddressBean bean) {
                selectedAddress = bean;
                // The removal request is sent only from the listener given to the dialog, not when
                // the row action fires.
                CommonDialog dialog = new CommonDialog(ManageAddressActivity.this, "您确定要删除该地址吗？", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getPresenter().requestRemoveUserAddress(msgDelete, bean.getAddressId());
                    }
                });
                dialog.show();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs every time the screen becomes visible, which picks up addresses added or edited on
        // the other screen.
        loadAddresses();
    }

    private void loadAddresses() {
        // The id is fetched from the session on each load.
        String user = UserSession.getInstance().getUserId(this);
        getPresenter().requestUserAddresses(msgLoad, user);
    }


    @OnClick({R.id.backTo, R.id.add_addr_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backTo:
                finish();
                break;
            case R.id.add_addr_tv:
                goTo(AddAddressActivity.class);
                break;
        }
    }

    @Override
    public void handleView(int action, Object data) {
        super.handleView(action, data);
        //加载请求返回
        switch (action) {
            // The data is cast to a list of AddressBean. A null result leaves the
            // previous list on screen.
            case msgLoad: {
                List<AddressBean> temp = (List<AddressBean>) data;
                if (!ListUtils.isNull(temp)) {
                    // Cleared and refilled in place so the adapter keeps the same list reference.
                    addresses.clear();
                    addresses.addAll(temp);
                    adapter.notifyDataSetChanged();
                }
            }
            break;
            case msgDelete: {
                // The reload is only requested here. The deleted address is cached immediately,
                // without waiting for the new list.
                loadAddresses();
                AddressCache.getInstance().add(selectedAddress);
            }
            break;
            case msgSetDefault: {
                MessageUtils.showToast(this, "设置成功");
                // Reloads so the new default shows in the list.
                loadAddresses();
            }
            break;
        }
    }
}
