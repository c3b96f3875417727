// Replacement for Qiniu's UploadManager: posts the file's bytes with okhttp to the replacement upload server and reports on the main thread.
package com.qiniu.android.storage;

import android.os.Handler;
import android.os.Looper;

import com.qiniu.android.http.ResponseInfo;

import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public final class UploadManager {
    private final OkHttpClient client;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public UploadManager(Configuration config) {
        client = new OkHttpClient.Builder()
                .connectTimeout(config.connectTimeout, TimeUnit.SECONDS)
                .readTimeout(config.responseTimeout, TimeUnit.SECONDS)
                .build();
    }

    /**
     * Qiniu sends token and key as multipart form fields to the zone's host, and chunks large
     * files. This stub posts the whole file as one octet-stream body, with token and key in the
     * query string, and ignores options.
     */
    public void put(File file, final String key, String token, final UpCompletionHandler handler, UploadOptions options) {
        HttpUrl url = HttpUrl.get("https://upload.qiniup.com/stub-upload").newBuilder()
                .addQueryParameter("token", token == null ? "" : token)
                .addQueryParameter("key", key == null ? "" : key)
                .build();
        Request request = new Request.Builder().url(url)
                .post(RequestBody.create(MediaType.parse("application/octet-stream"), file))
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(key, new ResponseInfo(-1, e.toString()), null);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    JSONObject json = new JSONObject(response.body().string());
                    deliver(json.optString("key", key), new ResponseInfo(response.code(), response.isSuccessful() ? null : json.optString("error", "upload failed")), json);
                } catch (Exception e) {
                    deliver(key, new ResponseInfo(response.code(), e.toString()), null);
                } finally {
                    response.close();
                }
            }

            private void deliver(final String resultKey, final ResponseInfo info, final JSONObject json) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        handler.complete(resultKey, info, json);
                    }
                });
            }
        });
    }
}
