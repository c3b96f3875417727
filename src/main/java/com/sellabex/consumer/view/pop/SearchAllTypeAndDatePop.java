/*
 * Popup that lists filter choices in a RecyclerView: in type mode a fixed list of service types,
 * otherwise the search_time_type string array. The list is built in onFirstShow. Tapping an item
 * passes it to the callback, with the "all" entries turned into an empty string, and then closes
 * the popup.
 */
package com.sellabex.consumer.view.pop;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.telvavio.baselib.view.adapter.listener.ItemListener;
import com.telvavio.baselib.view.decoration.LineItemDecoration;
import com.sellabex.consumer.R;
import com.sellabex.consumer.module.adapter.StringAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 应具有的功能：
 * 1. 特定布局（RecyclerView）
 * 2. 复写基类方法
 * 3. 分割
 */
public class SearchAllTypeAndDatePop extends BindingPop {

    @BindView(R.id.search_all_rv)
    RecyclerView searchAllRv;

    /**
     * Set at construction and read only in onFirstShow, where it decides which source fills the
     * list.
     */
    private boolean typeMode;
    private StringAdapter typeAdapter;
    private ItemListener<String> callback;

    public SearchAllTypeAndDatePop(Context context, boolean typeMode, ItemListener<String> callback){
        super(context);
        this.typeMode = typeMode;
        
        this.callback = callback;
    }
    
    @Override
    public int getLayoutId() {
        return R.layout.pop_search_all_type_layout;
    }

    @Override
    public void onFirstShow() {
        // Both sources are copied into one fresh ArrayList, so the adapter gets a list of the same
        // kind in either mode.
        List<String> dataList = new ArrayList<>();
        if (typeMode){
            List<String> tmpList = buildTypeList();
            dataList.addAll(tmpList);
        } else {
            String[] tmpList = getContext().getResources().getStringArray(R.array.search_time_type);
            dataList.addAll(Arrays.asList(tmpList));
        }

        // 设置
        typeAdapter = new StringAdapter(dataList);

        // 绑定
        LineItemDecoration itemDecoration = new LineItemDecoration(getContext());
        // The decoration draws divider lines between rows, and the linear layout manager stacks
        // the rows vertically.
        searchAllRv.addItemDecoration(itemDecoration);
        searchAllRv.setLayoutManager(new LinearLayoutManager(getContext()));
        searchAllRv.setAdapter(typeAdapter);

        // 选项监听
        typeAdapter.setItemListener(new ItemListener<String>() {
            @Override
            public void onItemClick(String data) {
                selectItem(data);
            }

            // Example: tapping 所有类型 or 所有时间 sends "" to the callback, meaning no filter, while
            // 故障处理 is sent as it is. The popup closes even when callback is null.
            public void selectItem(String data) {
                if (null != callback){
                    // 全部 改为 全空
                    if ("所有时间".equals(data) || "所有类型".equals(data)){
                        data = "";
                    }

                    callback.onItemClick(data);
                }

                dismiss();
            }
        });
    }

    // 固定类型列表
    private List<String> buildTypeList() {
        List<String> typeList = new ArrayList<>();

        // This first entry must stay exactly 所有类型, because selectItem turns that text into an
        // empty string.
        typeList.add("所有类型");
        typeList.add("故障处理");
        typeList.add("安装调试");
        typeList.add("设备巡检");
        typeList.add("驻场值守");
        typeList.add("售前支持");
        typeList.add("专家服务");
        typeList.add("培训");
        typeList.add("二线支持");
        typeList.add("其他服务");

        return typeList;
    }
}
