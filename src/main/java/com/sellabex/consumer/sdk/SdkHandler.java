/*
 * Forwards speech-recognition status codes to a UI Handler as Message.what values. A finished
 * result goes out with arg2 set to 1 and the text as obj. It is always followed by a STATUS_NONE
 * message, so the UI returns to idle after every result or error.
 */
package com.sellabex.consumer.sdk;

import android.os.Handler;
import android.os.Message;

/**
 * 把识别状态发给界面：2 空闲, 3 就绪, 4 说话中, 5 识别中, 6 完成(arg2 == 1 时 obj 为结果或错误)
 */
public class SdkHandler {
    public static final int STATUS_NONE = 2;
    public static final int STATUS_READY = 3;
    public static final int STATUS_SPEAKING = 4;
    public static final int STATUS_RECOGNITION = 5;
    public static final int STATUS_FINISHED = 6;

    private final Handler handler;

    public SdkHandler(Handler handler) {
        this.handler = handler;
    }

    public void sendStatus(int status) {
        handler.obtainMessage(status).sendToTarget();
    }

    public void sendFinished(String text) {
        // arg1 is 0 and arg2 is 1 here, and only this message carries text in obj.
        handler.obtainMessage(STATUS_FINISHED, 0, 1, text).sendToTarget();
        sendStatus(STATUS_NONE);
    }

    public void sendError(int errorCode) {
        sendFinished("识别错误, 错误码：" + errorCode);
    }
}
