/*
 * Fills sign-up history rows from SignUpBean items and chooses between two row layouts by the
 * layout id given to the constructor. The drawerfirstview layout shows name and description text.
 * Any other layout shows the name plus a grid of the row's photos through a nested PictureAdapter.
 */
package com.sellabex.consumer.module.adapter.common;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.widget.GridView;
import android.widget.TextView;

import com.sellabex.consumer.R;
import com.sellabex.consumer.bean.orders.SignUpBean;
import com.sellabex.consumer.module.adapter.SimpleBaseAdapter;
import com.sellabex.consumer.util.GridViewHelper;

import java.util.List;

public class SignUpAdapter extends SimpleBaseAdapter<SignUpBean> {

    private int layoutId2;
    private int viewType;

    public SignUpAdapter(Context context, List<SignUpBean> list, int layoutId, int viewType) {
        super(context, list, layoutId);
        // The layout id is kept so bindView can pick the matching set of view ids.
        layoutId2 = layoutId;
        this.viewType = viewType;
    }

    @Override
    public void bindView(ConvertHolder holder, SignUpBean item) {
        TextView tv = (TextView) holder.findView(R.id.signUpTime);

        // show the time without its last three characters
        try{
            // For example, a 19-character time keeps its first 16 characters; a null value or one
            // shorter than three characters throws, and the catch shows the raw text.
            tv.setText(item.getOperateTime().substring(0, item.getOperateTime().length() - 3));
        }catch(Exception e){
            tv.setText(item.getOperateTime());
        }
        if(layoutId2 == R.layout.drawerfirstview){
            TextView contentTv = (TextView) holder.findView(R.id.drawerfirstview_top_txt);
            // Only rows whose notOperate value is empty get their name and description written
            // here; other rows leave these views as they are.
            if(TextUtils.isEmpty(item.getNotOperate())){
                contentTv.setText(item.getAppellation());
                contentTv.setTextSize(12);
                contentTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                TextView tv_location = (TextView) holder.findView(R.id.signUpLocal);
                tv_location.setText(item.getDescribe());
            }
        }else{
            // Every layout other than drawerfirstview is treated as the second layout and must
            // contain these ids.
            TextView contentTv = (TextView) holder.findView(R.id.drawersecondview_tv_top);
            contentTv.setText(item.getAppellation());
            contentTv.setTextSize(12);
            contentTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            GridView view = (GridView) holder.findView(R.id.drawersecondview_gv);
            // A new PictureAdapter is built on every bind. Rows without a photo list clear the
            // grid.
            if (item.getPhotoPathList() != null) {
                PictureAdapter adapter = new PictureAdapter(context, item.getPhotoPathList(), R.layout.picture);
                view.setAdapter(adapter);
                GridViewHelper.setGridViewHeight(2,view);
            } else {
                view.setAdapter(null);
            }
        }

    }

}
