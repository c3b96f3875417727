/*
 * Collects up to twelve photos in a four-column grid and gives their upload keys back as one
 * comma-separated string. An optional starting list comes through the arguments, read in onAttach.
 * initData replaces a null or empty one with a new list shared with PhotoAdapter. The adapter's
 * click listener calls pickPhoto. Each image ImagePickHelper returns is appended as an ImageBean
 * holding its file and key, and the grid is refreshed. The host reads the result through
 * getImageKeys.
 */
package com.sellabex.consumer.module.photo;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.telvavio.baselib.view.decoration.DividerItemDecoration;
import com.telvavio.baselib.view.imagepicker.ImagePicker;
import com.sellabex.consumer.R;
import com.sellabex.consumer.base.DCBaseFragment;
import com.sellabex.consumer.bean.ImageBean;
import com.sellabex.consumer.module.photo.adapter.PhotoAdapter;
import com.sellabex.consumer.util.MessageUtils;
import com.sellabex.consumer.view.imagepicker.ImagePickHelper;

import java.io.File;
import java.util.ArrayList;

public class UploadPhotoFragment extends DCBaseFragment {

    @BindView(R.id.photo_rv)
    RecyclerView photoRv;

    /**
     * The limit is enforced twice: before the picker opens and again in isCanSelectImg each time
     * the picker asks. That stops additions once the list reaches twelve.
     */
    private final int maxPhotoCount = 12;

    private ArrayList<ImageBean> images;

    private PhotoAdapter photoAdapter;

    public static UploadPhotoFragment newInstance(ArrayList<ImageBean> images) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("imageList", images);
        UploadPhotoFragment fragment = new UploadPhotoFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        images = (ArrayList<ImageBean>) getArguments().getSerializable("imageList");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_upload_photo;
    }

    @Override
    protected void initData() {
        // An empty incoming list is replaced too, so the fragment always works on a list it
        // created or a non-empty one it received.
        if (images == null || images.size() == 0) {
            images = new ArrayList<>();
        }
        // The adapter shares this list, so adding an item and calling notifyDataSetChanged is
        // enough to show a new photo.
        photoAdapter = new PhotoAdapter(images);
        photoRv.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        DividerItemDecoration decoration = new DividerItemDecoration(getActivity(), R.dimen.margin_13, 0);
        photoRv.addItemDecoration(decoration);
        photoRv.setAdapter(photoAdapter);
        photoAdapter.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickPhoto();
            }
        });
    }

    public void pickPhoto() {
        // At twelve photos the picker is not opened, and a toast naming the limit is shown.
        if (images.size() >= maxPhotoCount) {
            MessageUtils.showToast(getActivity(), "最多只能上传" + maxPhotoCount + "张照片");
            return;
        }
        ImagePickHelper.pickImage(getActivity(), false, new ImagePicker.PickCallback() {
            @Override
            public void onImagePick(String path, String key) {
                // The picked path becomes the bean's file, and the key the picker supplies is kept
                // for getImageKeys.
                File file = new File(path);
                ImageBean imageBean = new ImageBean();
                imageBean.url = file;
                imageBean.key = key;
                images.add(imageBean);
                photoAdapter.notifyDataSetChanged();
            }

            @Override
            public boolean isCanSelectImg() {
                // Returning false tells the picker to stop accepting images once the count reaches
                // the limit.
                if (images.size() >= maxPhotoCount) {
                    MessageUtils.showToast(getActivity(), "最多只能上传" + maxPhotoCount + "张照片");
                    return false;
                }
                return true;
            }
        });
    }


    // Returns the uploaded image keys joined by commas, or "" when there are none
    public String getImageKeys(boolean showTip) {
        if (images == null || images.size() == 0) {
            // The toast appears only when the caller asks for it, so a silent check can still tell
            // that no photos exist.
            if (showTip) {
                MessageUtils.showToast(getActivity(), "请您至少上传一张照片");
            }
            return "";
        }
        StringBuilder builder = new StringBuilder();
        // Each key is followed by a comma. For keys "a" and "b" the builder holds "a,b,".
        // deleteCharAt drops the trailing comma to give "a,b", which is safe here because the list
        // is known to be non-empty.
        for (int i = 0; i < images.size(); i++) {
            builder.append(images.get(i).key).append(",");
        }
        return builder.deleteCharAt(builder.length() - 1).toString();
    }
}
