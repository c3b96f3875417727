/*
 * Edits the user's nickname and profile picture. The current user bean arrives in the starting
 * Bundle and pre-fills both values. Picking a new image shows the local file right away and
 * records the uploaded image URL that the picker returns. Submit sends the nickname and the picked
 * image URL to the presenter under saveCode. handleView closes the screen when that request
 * succeeds.
 */
package com.sellabex.consumer.module.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvavio.baselib.image.loader.ImageLoader2;
import com.telvavio.baselib.util.FileUtils;
import com.telvavio.baselib.view.imagepicker.ImagePicker;
import com.sellabex.consumer.R;
import com.sellabex.consumer.base.DCBaseActivity;
import com.sellabex.consumer.bean.UserInfoBean;
import com.sellabex.consumer.bean.request.SaveNickAndHeadRequest;
import com.sellabex.consumer.f.share.UserSession;
import com.sellabex.consumer.util.MessageUtils;
import com.sellabex.consumer.view.imagepicker.ImagePickHelper;

import java.io.File;

public class UpdateNickAndHeadActivity extends DCBaseActivity {

    @BindView(R.id.all_title)
    TextView allTitleName;
    @BindView(R.id.user_head_img)
    ImageView userHeadImg;
    @BindView(R.id.nick_name_tv)
    EditText nickNameEd;
    @BindView(R.id.submit_button)
    Button submitButton;
    /**
     * The copy passed in by the caller under the "userInfoBean" key. If it is null, the views
     * start empty.
     */
    private UserInfoBean userInfo;

    private final int bindCode = 0x01;
    /**
     * Request id for the save call. handleView acts only on this id.
     */
    private final int saveCode = 0x02;
    /**
     * headPortraitUrl starts as the URL of the existing picture, while headPortrait stays null
     * until an image is picked. The picker callback then sets both to the upload URL.
     */
    private String headPortraitUrl;
    private String headPortrait;

    @Override
    public int getLayoutId() {
        return R.layout.activity_update_nick_and_head;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        allTitleName.setText("头像昵称");
        // If the "userInfoBean" key is missing, the result is null, and showUserInfo skips filling
        // the views.
        userInfo = (UserInfoBean) getBundleExtras().getSerializable("userInfoBean");

        showUserInfo(userInfo);
        //创建用于处理图片缓存文件夹
        FileUtils.createDir(FileUtils.getCropDir(this).getPath());
    }

    private void showUserInfo(UserInfoBean userInfoBean) {
        if (userInfoBean != null){
            headPortraitUrl = userInfoBean.getHeadPortraitUrl();
            ImageLoader2.getInstance().loadImage(UpdateNickAndHeadActivity.this,headPortraitUrl,userHeadImg);
            String nickName = userInfoBean.getNickName();
            nickNameEd.setText(nickName);
            // Places the cursor after the last character, so typing adds to the end of the current
            // nickname.
            nickNameEd.setSelection(nickNameEd.getText().toString().length());
        }
    }

    @OnClick
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.backTo:
                onBackPressed();
                break;
            case R.id.headImageRL:
                // The callback supplies both the local path, used for an instant preview, and the
                // upload URL, which is the value that gets saved.
                ImagePickHelper.pickImage(this, true, new ImagePicker.PickCallback() {
                    @Override
                    public void onImagePick(String imagePath, String uploadImageUrl) {
                        File file = new File(imagePath);
                        ImageLoader2.getInstance().loadImage(UpdateNickAndHeadActivity.this,file,userHeadImg);
                        // Chained assignment gives both fields the same URL. Picking an image
                        // whose upload URL is u leaves headPortraitUrl and headPortrait both equal
                        // to u.
                        headPortraitUrl = headPortrait = uploadImageUrl;
                    }
                });
                break;
            case R.id.submit_button:
                String nickName = nickNameEd.getText().toString();
                submitNickAndHead(nickName,headPortrait);
                break;
        }
    }

    private void submitNickAndHead(String nickName, String headPortrait) {
        // This check reads headPortraitUrl, which already holds the existing picture's URL before
        // any pick. When a picture was already set, only an empty nickname stops the submit.
        if (TextUtils.isEmpty(nickName) || TextUtils.isEmpty(headPortraitUrl)){
            MessageUtils.showToast(this,"请输入昵称或更改头像");
            return;
        }

        SaveNickAndHeadRequest nickAndHeadRequest = new SaveNickAndHeadRequest();
        nickAndHeadRequest.userId = UserSession.getInstance().getUserId(this);
        nickAndHeadRequest.nickName = nickName;
        // headPortrait is the parameter passed from the click: the picked upload URL, or null if
        // no image was picked on this screen.
        nickAndHeadRequest.headPortrait = headPortrait;

        getPresenter().requestSetNicknameAndPhoto(saveCode,nickAndHeadRequest);
    }

    @Override
    public void handleView(int requestId, Object result) {
        super.handleView(requestId, result);
        // Results for any other request id reach only the base handler.
        switch (requestId){
            case saveCode:
                //昵称和头像修改成功
                finish();
                break;
        }
    }
}
