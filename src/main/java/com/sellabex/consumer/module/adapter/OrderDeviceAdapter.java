/*
 * Lists the devices of an order from three parallel string lists, where entry i of factories,
 * models and nums together form row i. getItemCount uses only the size of factories, and
 * bindHolder reads position i from all three lists. So models and nums must hold at least as many
 * entries as factories.
 */
package com.sellabex.consumer.module.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sellabex.consumer.R;

import java.util.ArrayList;

public class OrderDeviceAdapter extends RecyclerView.Adapter<OrderDeviceAdapter.ViewHolder> {
    /**
     * The three lists are stored by reference, not copied, so changes the caller makes to them
     * reach the rows on their next bind.
     */
    private ArrayList<String> factories;
    private ArrayList<String> models;
    private ArrayList<String> nums;

    public OrderDeviceAdapter(ArrayList<String> factories, ArrayList<String> models, ArrayList<String> nums) {
        this.factories = factories;
        this.models = models;
        this.nums = nums;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        bindHolder(holder,position);
    }

    public ViewHolder createHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_order_device_layout, parent, false);
        return new ViewHolder(itemView);
    }

    public void bindHolder(ViewHolder holder, int position) {
        // If factories has size 3 and models has size 2, binding position 2 throws
        // IndexOutOfBoundsException from models.get.
        holder.itemDeviceFactoryTv.setText(factories.get(position));
        holder.itemDeviceModelTv.setText(models.get(position));
        holder.itemDeviceNumTv.setText(nums.get(position));
    }

    @Override
    public int getItemCount() {
        return factories.size();
    }

    static
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_device_factory_tv)
        TextView itemDeviceFactoryTv;
        @BindView(R.id.item_device_model_tv)
        TextView itemDeviceModelTv;
        @BindView(R.id.item_device_num_tv)
        TextView itemDeviceNumTv;

        ViewHolder(View itemView) {
            super(itemView);
            // Binding in the constructor means each holder's fields are set before
            // onBindViewHolder first uses them.
            ButterKnife.bind(this, itemView);
        }
    }
}
