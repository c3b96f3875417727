/*
 * Lists advice threads in a ListView, showing each one's title, creation time and last update
 * time. A tap on a row opens the thread screen with that entry's advice ID. Data arrives through
 * setAdviceList, which replaces the list and redraws it.
 */
package com.sellabex.consumer.module.adapter.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sellabex.consumer.R;
import com.sellabex.consumer.activity.mine.YourAdvicingActivity;
import com.sellabex.consumer.bean.minel.YourAdviceBean;

import java.util.List;

public class AdviceListAdapter extends BaseAdapter {
    private List<YourAdviceBean.BodyBean> adviceList;
    private Context context;

    /**
     * Stores the caller's list reference and triggers a redraw, so later changes made by the
     * caller show on the next refresh.
     */
    public void setAdviceList(List<YourAdviceBean.BodyBean> adviceList) {
        this.adviceList = adviceList;
        notifyDataSetChanged();
    }

    public AdviceListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list and an empty list both count as zero rows.
        if (adviceList != null && adviceList.size() > 0) {
            return adviceList.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int i) {
        // Returns null instead of throwing when there is no data.
        if (adviceList != null && adviceList.size() > 0) {
            return adviceList.get(i);
        }
        return null;
    }

    @Override
    public long getItemId(int i) {
        // The row position doubles as the item ID.
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        AdviceViewHolder adviceViewHolder;
        // New rows are inflated and their holder stored in the tag. Recycled rows read the holder
        // back, which avoids repeated view lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_youradvice, viewGroup, false);
            adviceViewHolder = new AdviceViewHolder(convertView);
            convertView.setTag(adviceViewHolder);
        } else {
            adviceViewHolder = (AdviceViewHolder) convertView.getTag();
        }

        adviceViewHolder.titleTv.setText(adviceList.get(position).getAdviceTitle());
        adviceViewHolder.timeTv.setText(adviceList.get(position).getCreateDate());
        adviceViewHolder.endTimeTv.setText(adviceList.get(position).getLasterUpdateTime());

        // The listener is replaced on every bind, so a recycled row opens the entry now at its
        // position.
        adviceViewHolder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, YourAdvicingActivity.class);
                // The ID is read when the row is clicked, from the adapter's current list.
                String adviceId = adviceList.get(position).getAdviceId();
                Bundle bundle = new Bundle();
                bundle.putString("adviceId", adviceId);
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });
        return convertView;
    }

    class AdviceViewHolder {
        private TextView titleTv, timeTv, endTimeTv;
        private LinearLayout layout;

        public AdviceViewHolder(View v) {
            titleTv = (TextView) v.findViewById(R.id.item_youradvice_nameTv);
            timeTv = (TextView) v.findViewById(R.id.item_youradvice_timeTv);
            endTimeTv = (TextView) v.findViewById(R.id.item_youradvice_endtimeTv);
            layout = (LinearLayout) v.findViewById(R.id.item_youradvice_ll);
        }
    }

}
