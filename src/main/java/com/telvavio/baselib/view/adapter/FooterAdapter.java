/*
 * Adapter that appends one footer row after the list: the count grows by one, the position equal
 * to the list size gets the footer view type, and creation and binding switch on that type into
 * separate item and footer methods. For 3 items the count is 4, positions 0 to 2 bind through
 * bindNormalItem, and position 3 binds through bindFooter after bindViewHolder has passed a null
 * item for it.
 */
package com.telvavio.baselib.view.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.telvavio.baselib.view.adapter.listener.FooterListener;

import java.util.List;

/**
 * @Brief: 带底部的adapter
 */
public abstract class FooterAdapter<T, V extends BaseViewHolder, F extends BaseViewHolder>
        extends BaseListAdapter<T, V> {

    protected FooterListener<T, Object> footerListener; //底部点击事件

    public FooterAdapter(List<T> items) {
        super(items);
    }

    public void setFooterListener(FooterListener<T, Object> footerListener) {
        this.footerListener = footerListener;
    }

    /**
     * 初始化数据长度,需要+1
     * @return
     */
    @Override
    public int getItemCount() {
        // With a null list the count is 1, the footer only.
        return super.getItemCount() + 1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolderByType(parent, viewType);
    }

    public BaseViewHolder createHolderByType(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case normalViewType:
                return createItemViewHolder(parent, viewType);
            case footerViewType:
                return createFooterViewHolder(parent, viewType);
            default:
                // Any other type yields null, so getItemViewType must return only these two.
                return null;
        }
    }

    @Override
    public void bindItem(V holder, T item, int position) {
        switch (getItemViewType(position)) {
            case normalViewType:
                bindNormalItem(holder, item, position);
                break;
            case footerViewType:
                // The footer holder arrives typed as V, so it is cast to F for bindFooter.
                bindFooter((F)holder, position);
                break;
            default:
                break;
        }
    }

    /**
     * Finals initialised with literals are compile-time constants, which the switch case labels
     * need.
     */
    private final int normalViewType = 10;
    private final int footerViewType = 110;
    private final int emptyViewType = -1;
    @Override
    public int getItemViewType(int position) {
        // A null list makes every position the footer, matching the count of 1.
        if (items == null || position == items.size()) {
            return footerViewType;
        }
        return normalViewType;
    }

    /**
     * 创建item的ViewHolder
     * @param parent
     * @param viewType
     * @return
     */
    public abstract V createItemViewHolder(@NonNull ViewGroup parent, int viewType);

    /**
     * 创建footer的ViewHolder
     * @param parent
     * @param viewType
     * @return
     */
    public abstract F createFooterViewHolder(ViewGroup parent, int viewType);

    /**
     * 绑定item页面数据
     * @param holder ViewHolder
     * @param item 对应数据
     * @param position 对应角标
     */
    public abstract void bindNormalItem(V holder, T item, int position);

    /**
     * 绑定Footer页面数据
     * @param footerHolder ViewHolder
     * @param position 对应角标
     */
    public abstract void bindFooter(F footerHolder, int position);
}
