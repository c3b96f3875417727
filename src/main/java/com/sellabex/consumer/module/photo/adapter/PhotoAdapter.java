/*
 * Shows image thumbnails from an ImageBean list, followed by one extra add tile while the adapter
 * is editable. getItemCount and getItemViewType together set the layout: image positions run from
 * 0 to size minus one, and the add tile sits at position size, which exists only when editable
 * adds one to the count. Each bind attaches click handlers for that position: the add tile
 * forwards to the outside clickListener, an image opens a full-size view, and its delete button
 * removes the bean from the caller's own list and refreshes everything.
 */
package com.sellabex.consumer.module.photo.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.telvavio.baselib.image.loader.ImageLoader;
import com.sellabex.consumer.R;
import com.sellabex.consumer.bean.ImageBean;
import com.sellabex.consumer.util.BigPhotoLauncher;
import com.sellabex.consumer.view.SquareImageView;

import java.util.List;

public class PhotoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Stored by reference from the constructor, so deletions made here change the caller's list,
     * and items the caller adds appear once it notifies the adapter.
     */
    private List<ImageBean> images;
    /**
     * Type codes returned by getItemViewType; onCreateViewHolder and onBindViewHolder switch on
     * the literals 1 and 2, so these values must stay in step with those cases.
     */
    private final int viewTypeAdd;
    private final int viewTypeImage;
    /**
     * Starts true and controls both the add tile and the delete buttons; the setter does not
     * notify, so the caller must refresh the adapter after changing it.
     */
    private boolean editable;
    public View.OnClickListener clickListener;

    public PhotoAdapter(List<ImageBean> images) {
        viewTypeAdd = 1;
        viewTypeImage = 2;
        this.images = images;
        editable = true;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null for any view type other than 1 or 2, but getItemViewType only produces those
        // two.
        RecyclerView.ViewHolder holder = null;

        switch (viewType) {
            case 1: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_add_photo, parent, false);
                holder = new AddPhotoViewHolder(view);
                break;
            }

            case 2: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_show_image, parent, false);
                holder = new ImageViewHolder(view);
                break;

            }

        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        switch (viewType) {
            case 1: {
                // The null check runs at click time, so a listener set or replaced after binding
                // is still used.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (clickListener != null) {
                            clickListener.onClick(v);
                        }
                    }
                });
                break;
            }

            case 2: {
                // Captured as final so the handlers below act on this bean even if positions shift
                // before a click.
                final ImageBean bean = images.get(position);

                ImageLoader.getInstance().loadImage(holder.itemView.getContext(), bean.url, ((ImageViewHolder)holder).image);
                ((ImageViewHolder) holder).deleteButton.setVisibility(editable ? View.VISIBLE : View.INVISIBLE);
                ((ImageViewHolder) holder).deleteButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Removes by object rather than index, so the captured bean is found
                        // wherever it now sits; the full refresh rebinds every holder and moves
                        // the add tile down one position.
                        images.remove(bean);
                        notifyDataSetChanged();
                    }
                });

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Images without a url do nothing on click.
                        if (bean.url != null) {
                            BigPhotoLauncher.openBigPhoto(v.getContext(), bean.url.toString());
                        }
                    }
                });
                break;
            }
        }
    }

    @Override
    public int getItemCount() {
        // Example: three images give 4 items when editable, the fourth being the add tile, and 3
        // items when not.
        if (editable) {
            return images.size() + 1;
        } else {
            return images.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // When not editable the count equals the list size, so this position is never asked for
        // and every item is an image.
        if (position == images.size()) {
            return viewTypeAdd;
        } else {
            return viewTypeImage;
        }
    }

    class ImageViewHolder extends RecyclerView.ViewHolder {
        SquareImageView image;
        ImageView deleteButton;

        public ImageViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.item_goin_addimg);
            deleteButton = itemView.findViewById(R.id.item_goin_deleteimg);
        }
    }

    class AddPhotoViewHolder extends RecyclerView.ViewHolder {
        public AddPhotoViewHolder(View itemView) {
            super(itemView);
        }
    }
}
