/*
 * Shows home-page technician tiles. For each HomeDataBean item, the avatar URL is loaded into a
 * square image and the desc text is set as the name. BaseListAdapter's bindItem hook and
 * RecyclerView's create callback forward to the typed bindHolder and createHolder methods.
 */
package com.sellabex.consumer.module.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.telvavio.baselib.image.loader.ImageLoader2;
import com.telvavio.baselib.util.ViewUtils;
import com.telvavio.baselib.view.adapter.BaseListAdapter;
import com.telvavio.baselib.view.adapter.BaseViewHolder;
import com.sellabex.consumer.R;
import com.sellabex.consumer.bean.HomeInfoBean;
import com.sellabex.consumer.view.SquareImageView;
import com.sellabex.consumer.view.rv.ButterKnifeHolder;

import java.util.List;

public class TechPeopleAdapter extends BaseListAdapter {

    /**
     * Example: a 1080 px wide screen with a 30 px margin gives (1080 - 150) / 4 = 232, since
     * integer division drops the .5.
     */
    private int itemWidth;

    @Override
    public void bindItem(BaseViewHolder holder, Object data, int position) {
        // The casts rely on the list holding HomeDataBean items and on holders coming from
        // createHolder.
        bindHolder((TechHolder) holder, (HomeInfoBean.HomeDataBean) data, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public TechPeopleAdapter(Context context, List<HomeInfoBean.HomeDataBean> datas) {
        super(datas);
        // getDimension returns pixels as a float, and the cast truncates any fraction.
        int margin = (int) context.getResources().getDimension(R.dimen.margin_13);
        // subtract five margins and split the rest over four items
        itemWidth = context.getResources().getDisplayMetrics().widthPixels - margin * 5;
        itemWidth /= 4;
    }

    public TechHolder createHolder(ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateView(parent, R.layout.item_tech_people_layout);
        return new TechHolder(view);
    }

    public void bindHolder(TechHolder holder, HomeInfoBean.HomeDataBean bean, int position) {
        // The avatar is loaded through ImageLoader2 with the holder's context.
        ImageLoader2.getInstance().loadImage(getHolderContext(holder), bean.avatar, holder.techHeadImg);
        holder.techNameTv.setText(bean.desc);
    }


    class TechHolder extends ButterKnifeHolder {
        @BindView(R.id.tech_head_img)
        SquareImageView techHeadImg;
        @BindView(R.id.tech_name_tv)
        TextView techNameTv;
        @BindView(R.id.tec_ll)
        LinearLayout techLl;

        TechHolder(View view) {
            super(view);
        }
    }
}
