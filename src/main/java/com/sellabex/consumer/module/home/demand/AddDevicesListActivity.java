/*
 * Shows an editable list of devices, one row per brand, type and amount, seeded from the launching
 * intent's "brand", "type" and "amount" string-list extras. The three lists run in parallel, and
 * the same list objects are handed to AddDevicesAdapter. Tapping the right title text appends a
 * blank row to all three lists. When the adapter reports an item click, every entry is checked for
 * being non-blank. If all pass, the lists go back to the caller with RESULT_OK and the screen
 * closes. initData sets up the RecyclerView before initLists attaches the adapter.
 */
package com.sellabex.consumer.module.home.demand;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvavio.baselib.util.KeyboardUtils;
import com.telvavio.baselib.util.LogUtils;
import com.telvavio.baselib.view.adapter.listener.ItemListener;
import com.telvavio.baselib.view.decoration.LineItemDecoration;
import com.sellabex.consumer.R;
import com.sellabex.consumer.base.DCBaseActivity;
import com.sellabex.consumer.util.MessageUtils;
import com.sellabex.consumer.module.adapter.AddDevicesAdapter;

import java.util.ArrayList;

public class AddDevicesListActivity extends DCBaseActivity {
    @BindView(R.id.all_title)
    TextView allTitleName;
    @BindView(R.id.right_tv)
    TextView titleRightTv;
    @BindView(R.id.devices_rv)
    RecyclerView devicesRv;
    private AddDevicesAdapter devicesAdapter;
    /**
     * Index i of brandList, typeList and amountList together describe one row; onItemClick reads
     * these same instances back, so the adapter and this activity share them.
     */
    private ArrayList<String> brandList;
    private ArrayList<String> typeList;
    private ArrayList<String> amountList;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_devices_list;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        allTitleName.setText("设备(软件/硬件)清单");
        titleRightTv.setVisibility(View.VISIBLE);
        titleRightTv.setText("增加");

        devicesRv.addItemDecoration(new LineItemDecoration(this, 0));
        devicesRv.setLayoutManager(new LinearLayoutManager(this));

        initLists();
    }

    private void initLists() {
        brandList = new ArrayList<>();
        typeList = new ArrayList<>();
        amountList = new ArrayList<>();
        Intent intent = getIntent();
        // ArrayList.addAll throws NullPointerException on a null collection, so the caller must
        // supply all three extras, even if they are empty.
        brandList.addAll(intent.getStringArrayListExtra("brand"));
        typeList.addAll(intent.getStringArrayListExtra("type"));
        amountList.addAll(intent.getStringArrayListExtra("amount"));
        // Each empty list gets one blank entry so the screen opens with a row to fill; lists that
        // arrive with different lengths are not evened out here.
        if (0 == brandList.size()) {
            brandList.add("");
        }
        if (0 == typeList.size()) {
            typeList.add("");
        }
        if (0 == amountList.size()) {
            amountList.add("");
        }
        devicesAdapter = new AddDevicesAdapter(brandList, typeList, amountList);
        devicesRv.setAdapter(devicesAdapter);

        // The clicked object is ignored; any click the adapter reports triggers validation of the
        // whole list and, if it passes, the return of the result.
        devicesAdapter.setListener(new ItemListener() {
            @Override
            public void onItemClick(Object object) {
                Intent intent = new Intent();
                LogUtils.error("=====mBrandLists===>"+brandList);
                LogUtils.error("=====mTypeLists===>"+typeList);
                LogUtils.error("=====mAmountLists===>"+amountList);
                // A null or whitespace-only entry in any list shows a toast and returns without a
                // result, e.g. "  " trims to "" and fails; the three loops stop at the first bad
                // entry.
                for (int i = 0; i < brandList.size(); i++) {
                    if (null == brandList.get(i)||brandList.get(i).trim().equals("")) {
                        MessageUtils.showToast(context,"请保证每个必填项都填写完整!");
                        return;
                    }
                }
                for (int i = 0; i < typeList.size(); i++) {
                    if (null == typeList.get(i)||typeList.get(i).trim().equals("")) {
                        MessageUtils.showToast(context,"请保证每个必填项都填写完整!");
                        return;
                    }
                }
                for (int i = 0; i < amountList.size(); i++) {
                    if (null == amountList.get(i)||amountList.get(i).trim().equals("")) {
                        MessageUtils.showToast(context,"请保证每个必填项都填写完整!");
                        return;
                    }
                }

                // The lists are returned under the same keys they were read from, so the caller
                // can pass a previous result straight back in to edit it.
                intent.putStringArrayListExtra("brand", brandList);
                intent.putStringArrayListExtra("type", typeList);
                intent.putStringArrayListExtra("amount", amountList);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
    }

    @OnClick({R.id.backTo, R.id.right_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backTo:
                onBackPressed();
                break;
            case R.id.right_tv:
                KeyboardUtils.hideKeyboard(this);
                // The keyboard is hidden first, then a blank row is added.
                addRow();
                break;
        }
    }

    /**
     * Appends one blank entry to each list so all three grow by the same count, then
     * notifyDataSetChanged rebinds every row rather than just the new one.
     */
    private void addRow() {
        brandList.add("");
        typeList.add("");
        amountList.add("");
        devicesAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onPause() {
        super.onPause();
        KeyboardUtils.hideKeyboard(this);
    }
}
