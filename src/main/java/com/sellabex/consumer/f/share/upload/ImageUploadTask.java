/*
 * Runs one image upload in two stages. setImagePath asks ApiRequest for an upload token. The
 * answer comes back through handleView, or a failure through handleError, and handleView then
 * passes the path and token to ImageUploader with this task as the completion handler. complete
 * closes the loading dialog and passes the returned server key to UploadCallback only while the
 * context's activity is still alive. The static awaitingToken set keeps the task reachable from
 * the token request until its answer arrives.
 */
package com.sellabex.consumer.f.share.upload;

import android.content.Context;
import android.text.TextUtils;

import com.telvavio.baselib.mvp.view.MvpView;
import com.telvavio.baselib.util.FileUtils;
import com.telvavio.baselib.util.LogUtils;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.sellabex.consumer.api.ApiRequest;
import com.sellabex.consumer.util.MessageUtils;
import com.sellabex.consumer.view.dialog.LoadingDialog;

import org.json.JSONObject;

import java.util.HashSet;
import java.util.Set;

public class ImageUploadTask implements MvpView, UpCompletionHandler {
    /** The presenter holds its view weakly, so a task keeps itself here until its token request answers. */
    private static final Set<ImageUploadTask> awaitingToken = new HashSet<>();
    private String imagePath;
    private ApiRequest presenter;
    private LoadingDialog loadingDialog;

    private UploadCallback callback;

    private Context context;

    public ImageUploadTask(Context context, UploadCallback callback) {
        // The presenter receives this task as its view, which routes the token answer to
        // handleView and handleError.
        this.presenter = new ApiRequest(this);
        this.context = context;
        this.callback = callback;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
        // The entry is added before the request goes out. Because the set ignores duplicates, a
        // repeated call keeps one entry and sends another token request with code 0, which
        // handleView does not check.
        awaitingToken.add(this);
        // 先获取上传token，结果在handleView中处理
        presenter.requestPictureToken(0);
    }

    @Override
    public void showLoading() {
        // The dialog is built on the first show and reused after that.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(context);
        }
        loadingDialog.show();
    }

    @Override
    public void closeLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void handleView(int requestCode, Object data) {
        // Removed on every answer, valid path or not, which ends the static reference.
        awaitingToken.remove(this);
        // The token is whatever data.toString() returns, and requestCode is ignored.
        String uploadToken = data.toString();
        // An empty or null path closes the dialog and shows a toast without uploading.
        if (TextUtils.isEmpty(imagePath)) {
            closeLoading();
            MessageUtils.showToast(context, "\u56fe\u7247\u8def\u5f84\u6709\u8bef\uff0c\u8bf7\u91cd\u65b0\u5c1d\u8bd5\uff01");
        } else {
            // The dialog stays open until complete runs; ImageUploader also calls complete when
            // compression fails.
            showLoading();
            ImageUploader.getInstance().upload(imagePath, uploadToken, this);
        }
    }

    @Override
    public void handleError(int requestCode, int errorCode, String error) {
        awaitingToken.remove(this);
        closeLoading();
        MessageUtils.showToast(context, error);
    }

    @Override
    public void complete(String key, ResponseInfo info, JSONObject res) {
        closeLoading();
        LogUtils.error("======\u4e03\u725b\u4e0a\u4f20==>" + key + "::" + info + ":++:" + res);
        // A null info comes from ImageUploader's compression-failure path, complete("", null,
        // null), so that case reaches the failure toast.
        if(info != null && info.isOK()){
            // optString returns an empty string when the response has no "key" field.
            String serverPath = res.optString("key");
            // On a live activity, the callback runs first and then the whole compression directory
            // is deleted, removing the uploaded copy and anything else in it. Otherwise the
            // success is only logged.
            if(com.telvavio.baselib.util.ActivityUtils.isActivityAlive(context) && callback != null){
                callback.onUploaded(imagePath, serverPath);
                MessageUtils.showToast(context, "\u4e0a\u4f20\u56fe\u7247\u6210\u529f\uff01");
                //删除压缩图片文件
                FileUtils.deleteDir(FileUtils.getCompressDir(context));
            }else {
                LogUtils.error("==\u56fe\u7247\u4e0a\u4f20\u6210\u529f\u4f46\u662fActivity\u5df2\u7ecf\u9500\u6bc1==\u54c8\u54c8\u54c8\u54c8====>");
            }
        }else {
            MessageUtils.showToast(context, "\u56fe\u7247\u4e0a\u4f20\u5931\u8d25\uff0c\u8bf7\u91cd\u65b0\u5c1d\u8bd5\uff01");
        }
    }

    public interface UploadCallback {
        void onUploaded(String localPath, String serverPath);
    }
}
