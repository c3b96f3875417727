/*
 * Compresses a local image and uploads the result through the Qiniu UploadManager, reporting the
 * outcome to the caller's UpCompletionHandler. Each upload call builds a fresh configuration and
 * manager. A compression failure goes to the same handler as an empty key with null info and null
 * response.
 */
package com.sellabex.consumer.f.share.upload;

import com.telvavio.baselib.util.ImageCompressUtils;
import com.telvavio.baselib.util.LogUtils;
import com.qiniu.android.common.AutoZone;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.sellabex.consumer.ConsumerApp;

import io.reactivex.functions.Consumer;

import java.io.File;

public class ImageUploader {

    private static class SingletonHolder {//ImageUploader的实例只有在被调用的时候才会加载
        private static ImageUploader instance = new ImageUploader();
    }

    public static ImageUploader getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * Files above the 512 KB threshold are sent in 256 KB chunks, so a 1 MB file goes up as four
     * chunks.
     */
    private Configuration buildConfiguration() {
        // 创建上传对象
        return new Configuration.Builder()
                .chunkSize(256 * 1024)  //分片上传时，每片的大小
                .putThreshhold(512 * 1024)  // 启用分片上传阀值
                .connectTimeout(10) // 链接超时，单位秒
                .responseTimeout(60) // 服务器响应超时，单位秒
                .zone(AutoZone.autoZone) // 设置区域，指定不同区域的上传域名、备用域名、备用IP
                .build();
    }

    void upload(String imagePath, String token, UpCompletionHandler upCompletionHandler) {
        // Created before compression starts and captured by the success consumer, which uses it
        // once the compressed file is ready.
        UploadManager uploadManager = new UploadManager(buildConfiguration());
        ImageCompressUtils.compressImage(ConsumerApp.getInstance(), imagePath, new Consumer<File>() {
            @Override
            public void accept(File file) {
                LogUtils.error("===\u56fe\u7247\u538b\u7f29\u6210\u529f\u5f00\u59cb\u4e0a\u4f20====>" + file);
                // The upload gets a null key and null options, and the result is delivered to the
                // handler passed in.
                uploadManager.put(file, null, token,
                        upCompletionHandler, null);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                if (upCompletionHandler != null) {
                    // The empty key and null info make ImageUploadTask.complete take its failure
                    // branch.
                    upCompletionHandler.complete("", null, null);
                }
            }
        });

    }

}
