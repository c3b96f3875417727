/*
 * Base class for ListView adapters where every row inflates the same layout and a subclass fills
 * it from its item alone, since bindView gets no position. getView takes the ConvertHolder kept in
 * a recycled row's tag, or inflates layoutId and tags the new root with a fresh holder. It then
 * binds the item. A null list reads as zero rows, and getItem returns null.
 */
package com.sellabex.consumer.module.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

public abstract class SimpleBaseAdapter<T> extends BaseAdapter {
    protected Context context;
    protected List<T> items;
    protected int layoutId;

    public SimpleBaseAdapter(Context context, List<T> items, int layoutId) {
        this.context = context;
        this.items = items;
        this.layoutId = layoutId;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public T getItem(int position) {
        return items == null ? null : items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Uses the position as the id, so ids change whenever items move.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ConvertHolder vh = ConvertHolder.obtain(context, convertView, layoutId);
        // items is non-null here, because getCount reports zero rows when it is null and no row is
        // then requested.
        bindView(vh, items.get(position));
        return vh.getRootView();
    }

    public abstract void bindView(ConvertHolder vh, T item);

    public static class ConvertHolder {
        private SparseArray<View> views;
        private View rootView;

        /**
         * Tagging the root links this holder to its view, which is how obtain finds it again when
         * the view is reused.
         */
        private ConvertHolder(View rootView) {
            this.views = new SparseArray<>();
            this.rootView = rootView;
            rootView.setTag(this);
        }

        public static ConvertHolder obtain(Context context, View convertView,
                                           int layoutId) {
            ConvertHolder vh;
            if (convertView == null) {
                View view = LayoutInflater.from(context).inflate(layoutId, null);

                vh = new ConvertHolder(view);
            } else {
                vh = (ConvertHolder) convertView.getTag();
            }
            return vh;
        }

        /**
         * Returns the cached view for the id, looking it up under rootView on the first request.
         * The unchecked cast means a wrong target type fails with ClassCastException at the
         * caller.
         */
        public <T extends View> T findView(int id) {
            View view = views.get(id);
            if (view == null) {
                view = rootView.findViewById(id);
                views.append(id, view);
            }
            return (T) view;
        }

        private View getRootView() {
            return rootView;
        }
    }
}
