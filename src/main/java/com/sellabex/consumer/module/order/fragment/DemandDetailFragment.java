/*
 * Fills a read-only service demand page from the order bean: price, requirements, location, dates,
 * an optional device list and an optional grid of order photos. initData sets up the device and
 * service sections first, then the plain text fields, then the photos. Device data arrives as one
 * newline-separated string in which every three lines describe one device (name, model, code).
 * Each of those lines holds a label and a value split by an ASCII or full-width colon.
 * parseDevices strips the labels into three parallel lists that the device adapter reads.
 */
package com.sellabex.consumer.module.order.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.telvavio.baselib.util.ColorUtils;
import com.telvavio.baselib.util.LogUtils;
import com.telvavio.baselib.view.decoration.DividerItemDecoration;
import com.telvavio.baselib.view.decoration.LineItemDecoration;
import com.sellabex.consumer.R;
import com.sellabex.consumer.bean.orders.OrdersAllBean;
import com.sellabex.consumer.module.adapter.ImageListAdapter;
import com.sellabex.consumer.module.adapter.OrderDeviceAdapter;
import com.sellabex.consumer.view.NestRecyclerView;

import java.util.ArrayList;

/**
 * 服务需求详情
 */
public class DemandDetailFragment extends OrderDetailBaseFragment {

    @BindView(R.id.service_content_ll)
    LinearLayout serviceContentLl;
    @BindView(R.id.service_content_ed)
    TextView serviceContentEd;
    @BindView(R.id.service_require_tv)
    TextView serviceRequireTv;
    @BindView(R.id.service_require_ed)
    TextView serviceRequireEd;
    @BindView(R.id.service_price_tv)
    TextView priceTv;
    @BindView(R.id.devices_rv)
    NestRecyclerView devicesRv;
    @BindView(R.id.service_devices_ll)
    LinearLayout serviceDevicesLl;
    @BindView(R.id.service_region_tv)
    TextView serviceRegionTv;
    @BindView(R.id.service_detail_address_tv)
    TextView serviceDetailAddressTv;
    @BindView(R.id.service_location_ll)
    LinearLayout serviceLocationLl;
    @BindView(R.id.service_start_time_tv)
    TextView serviceStartTimeTv;
    @BindView(R.id.service_release_time_tv)
    TextView serviceReleaseTimeTv;
    @BindView(R.id.image_tv)
    TextView imageTv;
    @BindView(R.id.image_rv)
    RecyclerView imageRv;
    @BindView(R.id.attachment_tv)
    TextView attachmentTv;
    @BindView(R.id.attachment_rv)
    RecyclerView attachmentRv;
    @BindView(R.id.image_ll)
    LinearLayout imageLl;

    /**
     * These are parallel lists: index i in each holds one device's name, model and code. The same
     * list objects are handed to OrderDeviceAdapter and refilled in place; this class never
     * reassigns them.
     */
    private ArrayList<String> deviceNames = new ArrayList<>();
    private ArrayList<String> deviceModels = new ArrayList<>();
    private ArrayList<String> deviceCodes = new ArrayList<>();
    private OrderDeviceAdapter deviceAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_detail_layout;
    }

    public static DemandDetailFragment newInstance(OrdersAllBean detailBean) {

        Bundle args = createArguments(detailBean);
        args.putSerializable("detailBean", detailBean);
        DemandDetailFragment fragment = new DemandDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData() {

        bindServiceInfo();
        serviceRequireEd.setText(detailBean.getServiceContent());
        serviceRegionTv.setText(detailBean.getServiceLocation());
        serviceDetailAddressTv.setText(detailBean.getFullAddress());
        serviceStartTimeTv.setText(detailBean.getServiceDate());
        serviceReleaseTimeTv.setText(detailBean.getCreatDate());
        priceTv.setText(detailBean.getTotalprice());
        loadImages();

    }

    private void loadImages() {
        String orderPhoto = detailBean.getOrderPhoto();
        // A null or empty photo string takes the else branch and hides the whole photo area.
        if(!TextUtils.isEmpty(orderPhoto)){
            // Photo URLs are comma-separated, so "a,b" gives two cells. split drops trailing empty
            // strings, so a string of only commas such as "," yields length 0 and takes the hidden
            // branch.
            String[] urls = orderPhoto.split(",");
            if (urls.length==0){
                imageLl.setVisibility(View.GONE);
                imageRv.setVisibility(View.GONE);
            } else {
                // The grid shows four images per row.
                imageRv.setLayoutManager(new GridLayoutManager(getActivity(), 4));
                DividerItemDecoration decoration = new DividerItemDecoration(getActivity(), R.dimen.margin_13, 0);
                imageRv.addItemDecoration(decoration);

                ImageListAdapter adapter = new ImageListAdapter(getActivity());
                adapter.setUrls(urls);
                imageRv.setAdapter(adapter);

                imageLl.setVisibility(View.VISIBLE);
                imageRv.setVisibility(View.VISIBLE);
            }
        }else {
            imageLl.setVisibility(View.GONE);
            imageRv.setVisibility(View.GONE);
        }
    }

    private void bindServiceInfo() {

        // An empty or null device string hides the device section. Otherwise the string is split
        // on line breaks in parseDevices.
        String devices = detailBean.getDevicesJson();
        if (!TextUtils.isEmpty(devices)) {
            serviceDevicesLl.setVisibility(View.VISIBLE);
            // The adapter wraps the three lists while they are still empty. parseDevices fills
            // them afterwards and notifies the adapter, so the adapter must exist before
            // parseDevices runs.
            deviceAdapter = new OrderDeviceAdapter(deviceNames, deviceModels, deviceCodes);
            LineItemDecoration lineDecoration = new LineItemDecoration(1, ColorUtils.getColorValue(getActivity(), R.color.line));
            lineDecoration.setDrawLast(true);
            devicesRv.addItemDecoration(lineDecoration);
            devicesRv.setLayoutManager(new LinearLayoutManager(getActivity()));
            devicesRv.setAdapter(deviceAdapter);
            //解析设备信息
            parseDevices(devices);
        } else {
            serviceDevicesLl.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(detailBean.getServiceLocation())) {
            serviceLocationLl.setVisibility(View.VISIBLE);
        } else {
            serviceLocationLl.setVisibility(View.GONE);
        }

        //加载包含服务的情况（培训或服务）
        if (detailBean.isPeiXun()) {
            serviceRequireTv.setText("培训要求");
            serviceContentLl.setVisibility(View.VISIBLE);
            serviceContentEd.setVisibility(View.VISIBLE);
            serviceContentEd.setText(detailBean.getTrainContent());
        } else {
            serviceRequireTv.setText("服务要求和要求");
            serviceContentLl.setVisibility(View.GONE);
            serviceContentEd.setVisibility(View.GONE);
        }

    }

    private void parseDevices(String devices) {

        // This repeats the caller's empty check, so parseDevices still sets the section's
        // visibility correctly when called on its own.
        if (TextUtils.isEmpty(devices)) {
            serviceDevicesLl.setVisibility(View.GONE);
        } else {
            serviceDevicesLl.setVisibility(View.VISIBLE);
            // The lists are cleared first, so a repeated parse replaces the devices rather than
            // appending to them.
            deviceNames.clear();
            deviceModels.clear();
            deviceCodes.clear();

            // Devices come in blocks of three lines, and the integer division drops any trailing
            // partial block. For example, 7 lines give 2 devices and the 7th line is ignored.
            String[] infos = devices.split("\\n");
            for (int i = 0; i < (infos.length / 3); i++) {
                // Each value is the text after the first colon, and a line with no colon is kept
                // whole. For "Name:Pump", indexOf gives 4, valueStartIndex returns 5, and
                // substring(5) yields "Pump".
                deviceNames.add(infos[i * 3].substring(valueStartIndex(infos[i * 3])));
                deviceModels.add(infos[i * 3 + 1].substring(valueStartIndex(infos[i * 3 + 1])));
                deviceCodes.add(infos[i * 3 + 2].substring(valueStartIndex(infos[i * 3 + 2])));
                LogUtils.error("===设备信息==>" + deviceNames.get(i) + "::" + deviceModels.get(i) + "::" + deviceCodes.get(i));
            }

            // A single notify after the loop redraws the list with every parsed device.
            deviceAdapter.notifyDataSetChanged();
        }


    }

    /**
     * 返回半角或全角冒号之后的位置，没有冒号时为0
     */
    private int valueStartIndex(String item) {
        // The ASCII colon is searched first; the full-width one is tried only when no ASCII colon
        // exists. So for "a：b:c" the ASCII colon at index 3 wins and the value is "c".
        int index = item.indexOf(":");
        if (index < 0) {
            index = item.indexOf("：");
        }
        return index + 1;
    }
}
