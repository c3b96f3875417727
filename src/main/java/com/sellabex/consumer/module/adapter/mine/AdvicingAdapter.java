/*
 * Shows the messages of one advice thread in a RecyclerView, labeling each by request type. A
 * message whose photo field holds a hash triggers a request that resolves the hash into a body
 * string using the stored access token. That body is loaded through Glide as a bitmap and
 * compressed to JPEG into a position-keyed byte cache. The body string is kept in a second cache.
 * Because both requests finish asynchronously, results touch the row's views only if the holder is
 * still bound to the same adapter position.
 */
package com.sellabex.consumer.module.adapter.mine;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.telvavio.baselib.util.SpUtils;
import com.hyphenate.easeui.utils.Picture;
import com.sellabex.consumer.ConsumerApp;
import com.sellabex.consumer.R;
import com.sellabex.consumer.bean.minel.YourAdvicingBean;
import com.sellabex.consumer.constant.ParamKeys;

import okhttp3.Call;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AdvicingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<YourAdvicingBean.BodyBean.InfoListBean> items;
    /**
     * Both caches are keyed by adapter position. The byte cache holds JPEG bytes of loaded photos,
     * and the text cache holds the body strings returned by the lookup.
     */
    private Map<Integer, byte[]> bytesCache;
    private Map<Integer, String> textCache;


    public AdvicingAdapter(Context context) {
        this.context = context;
        textCache = new HashMap<>();
        bytesCache = new HashMap<>();
    }

    /**
     * Stores the caller's list reference and redraws the rows.
     */
    public void setItems(List<YourAdvicingBean.BodyBean.InfoListBean> items) {
        this.items = items;
        notifyDataSetChanged();

    }

    public AdvicingViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_youradvcing, parent, false);
        return new AdvicingViewHolder(v);
    }

    public void bindItem(final AdvicingViewHolder adviceViewHolder, final int position) {

        // Type "A" gets the orange service-side label and type "Q" gets the black label for the
        // user's own messages.
        if (items != null && items.get(position).getRequestType().equals("A")) {
            adviceViewHolder.titleTv.setText("云帆服务平台客服:");
            adviceViewHolder.titleTv.setTextColor(ContextCompat.getColor(context, R.color.orange));
        }
        if (items != null && items.get(position).getRequestType().equals("Q")) {
            adviceViewHolder.titleTv.setText("我");
            adviceViewHolder.titleTv.setTextColor(ContextCompat.getColor(context, R.color.black));
        }
        adviceViewHolder.contentTv.setText(items.get(position).getAdviceInfo());
        adviceViewHolder.timeTv.setText(items.get(position).getRequestDate());


        // Read on each bind and defaults to null when no token is stored.
        String access_token = SpUtils.getStringWithDefault(context, "access_token", null);

        // A lookup request is sent on every bind of a row with a photo, including rebinds after
        // scrolling.
        if (items.get(position).getAdvicePhoto() != null) {
            com.zhy.http.okhttp.OkHttpUtils.get().url("https://api.service.example/server/picture/downloadUrl")
                    .addParams("hash", items.get(position).getAdvicePhoto())
                    .addHeader("access_token", access_token)
                    .addHeader("Content-type", "application/json")
                    .build().execute(new com.zhy.http.okhttp.callback.StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    // Network failures are only surfaced as a message; the row is left unchanged.
                    ConsumerApp.showMessage(e.getMessage());
                }

                @Override
                public void onResponse(String response, int id) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // The body is used only when the result field equals the success constant.
                        if (jsonObject.optString(ParamKeys.result).equals(ParamKeys.success)) {
                            final String body = jsonObject.optString("body");
                            // The holder may have been recycled for another row while the request
                            // ran, so visibility is changed only if it still shows this position.
                            if (adviceViewHolder.getAdapterPosition() == position) adviceViewHolder.imageView.setVisibility(View.VISIBLE);

                            Glide.with(context).load(new Picture(body)).
                                    asBitmap().diskCacheStrategy(DiskCacheStrategy.RESULT).into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                                    ByteArrayOutputStream output = new ByteArrayOutputStream();
                                    // Compresses at JPEG quality 20 out of 100, which keeps the
                                    // cached bytes small.
                                    bitmap.compress(Bitmap.CompressFormat.JPEG, 20, output);
                                    byte[] result = output.toByteArray();

                                    // The bytes are cached even if the holder has moved on, so a
                                    // later click at this position can still find them.
                                    bytesCache.put(position, result);
                                    if (adviceViewHolder.getAdapterPosition() == position) adviceViewHolder.imageView.setImageBitmap(bitmap);
                                }
                            });
                            // The body is cached as soon as the load starts, before the bitmap
                            // arrives.
                            textCache.put(position, body);

                        }
                    } catch (JSONException e) {
                        // A malformed response is only logged, and the row keeps its previous
                        // image state.
                        e.printStackTrace();
                    }
                }
            });
        } else if (items.get(position).getAdvicePhoto() == null) {
            adviceViewHolder.imageView.setVisibility(View.GONE);
        }

        adviceViewHolder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (bytesCache.get(position) != null) {
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows.
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((AdvicingViewHolder) holder, position);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    class AdvicingViewHolder extends RecyclerView.ViewHolder {
        TextView titleTv, contentTv, timeTv;
        ImageView imageView;

        public AdvicingViewHolder(View v) {
            super(v);
            titleTv = (TextView) v.findViewById(R.id.item_youradvicing_titleTv);
            contentTv = (TextView) v.findViewById(R.id.item_youradvicing_contentTv);
            imageView = (ImageView) v.findViewById(R.id.item_youradvicing_img);
            timeTv = (TextView) v.findViewById(R.id.item_youradvicing_timeTv);
        }
    }
}
