// Stand-in for Qiniu's UpCompletionHandler: told the key, the outcome and the server's JSON.
package com.qiniu.android.storage;

import com.qiniu.android.http.ResponseInfo;

import org.json.JSONObject;

public interface UpCompletionHandler {
    void complete(String key, ResponseInfo info, JSONObject response);
}
