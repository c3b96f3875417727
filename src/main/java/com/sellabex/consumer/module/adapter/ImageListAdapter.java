/*
 * Shows a list of images whose entries are picture ids. Binding a row asks the API for that
 * picture's download URL, caches the answer per position in loadedImages and loads it into the
 * row's ImageView. Tapping a row opens the cached URL as a big photo. setUrls replaces the ids,
 * empties the cache and refreshes the list, and responses that belong to a replaced array are
 * dropped.
 */
package com.sellabex.consumer.module.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.telvavio.baselib.http.BaseObserver;
import com.telvavio.baselib.http.HttpCallBack;
import com.telvavio.baselib.http.HttpManager;
import com.telvavio.baselib.image.loader.ImageLoader;
import com.telvavio.baselib.rx.RxTransformers;
import com.sellabex.consumer.R;
import com.sellabex.consumer.api.ApiService;
import com.sellabex.consumer.util.BigPhotoLauncher;

public class ImageListAdapter extends RecyclerView.Adapter {

    private Context context;
    private String[] urls;

    /**
     * Download URLs received so far, keyed by adapter position; cleared whenever the ids change.
     */
    private SparseArray<String> loadedImages;


    public ImageListAdapter(Context context) {
        this.context = context;
        loadedImages = new SparseArray<>();
    }

    public void setUrls(String[] urls) {
        this.urls = urls;
        // Clearing keeps URLs fetched for the old array from being shown at the same positions of
        // the new one.
        loadedImages.clear();
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }


    public ImageViewHolder createHolder(ViewGroup parent, int viewType) {
        // The layout's root must be an ImageView, since the success callback casts itemView to
        // one.
        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_order_detail_new_img, parent, false);
        return new ImageViewHolder(view);
    }

    public void bindImage(final ImageViewHolder vh, final int position) {

        vh.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the cache at click time; SparseArray.get returns null while the URL for
                // this position has not arrived or its request failed.
                BigPhotoLauncher.openBigPhoto(v.getContext(), loadedImages.get(position));
            }
        });

        String pictureId = urls[position];
        // Snapshot of the array this request belongs to, compared by reference when the response
        // arrives.
        final String[] boundUrls = urls;
        RxTransformers.extractBody(HttpManager.getInstance()
                .getAPIInterface(ApiService.class)
                .getPictureDownloadUrl(pictureId))
                .subscribe(new BaseObserver(new HttpCallBack() {
                    @Override
                    public void onHttpStart(int code, io.reactivex.disposables.Disposable d) {

                    }

                    @Override
                    public void onHttpSuccess(int code, Object body) {
                        String result = (String) body;
                        // setUrls ran after this request started, so the result belongs to an old
                        // list and is dropped.
                        if (boundUrls != urls) {
                            return;
                        }
                        loadedImages.put(position, result);
                        // The holder may have been recycled for another position while the request
                        // ran. Loading only when it still shows this position keeps the image off
                        // the wrong row, and the URL stays cached either way for the click
                        // handler.
                        if (vh.getAdapterPosition() == position) {
                            ImageLoader.getInstance()
                                    .loadImage(vh.itemView.getContext(), result,
                                            (ImageView) vh.itemView);
                        }
                    }

                    @Override
                    public void onHttpFail(int code, int errorType, String message) {

                    }

                    @Override
                    public void onHttpEnd() {

                    }
                }, 0));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        bindImage((ImageViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return urls == null ? 0 : urls.length;
    }

    class ImageViewHolder extends RecyclerView.ViewHolder {

        public ImageViewHolder(View itemView) {
            super(itemView);
        }
    }
}
