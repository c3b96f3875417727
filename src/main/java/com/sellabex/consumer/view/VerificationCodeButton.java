/*
 * A button that requests an SMS or email verification code through ApiRequest, acting as the view
 * that receives the results, then runs a 60-second resend countdown. The send methods validate the
 * input and pick the request. handleView starts the countdown on success. handleError and
 * detaching from the window both stop it and re-enable the button. The countdown is one Runnable,
 * reposted on a Handler every second, that rewrites the button text.
 */
package com.sellabex.consumer.view;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.AppCompatButton;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import com.telvavio.baselib.mvp.view.MvpView;
import com.telvavio.baselib.util.LogUtils;
import com.telvavio.baselib.util.StringUtils;
import com.sellabex.consumer.api.ApiRequest;
import com.sellabex.consumer.bean.request.SendVerificationCodeRequest;
import com.sellabex.consumer.util.MessageUtils;
import com.sellabex.consumer.view.dialog.CommonDialog;

/**
 * 验证码控件
 */
public class VerificationCodeButton extends AppCompatButton implements MvpView {
    private int totalSeconds = 60;
    /**
     * Stays at totalSeconds until the first tick and is reset by stopCountdown. startCountdown
     * posts only while it is at least totalSeconds.
     */
    private int remainingSeconds = totalSeconds;
    private CountdownHandler handler;
    private Runnable countdownTask;
    private int mode;
    private ApiRequest requester;
    private Activity activity;

    public VerificationCodeButton(Context context) {
        super(context);
        initView();
    }

    public VerificationCodeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public VerificationCodeButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        setText("获取验证码");
        setGravity(Gravity.CENTER);
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    /**
     * Needed for the dialog shown on request 20 with status -3; without it, that error falls back
     * to a toast.
     */
    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void sendSmsCode(String mobile, String getUrl) {
        if (TextUtils.isEmpty(mobile) || !StringUtils.isPhoneNumber(mobile)) {
            MessageUtils.showToast(getContext(), "手机号码格式不对");
            return;
        }
        // One ApiRequest is created lazily, reused by both send methods, with this button as its
        // view.
        if (requester == null) {
            requester = new ApiRequest(this);
        }
        SendVerificationCodeRequest codeRequest = new SendVerificationCodeRequest();
        codeRequest.accessPhonenumber = mobile;
        codeRequest.useInterface = getUrl;
        // Mode 1 sends through requestCheckAndSendSms and any other mode through requestSendSms.
        // Both use request code 20, which handleError tests.
        switch (mode) {
            case 1:
                LogUtils.error("====发送注册验证码===>");
                requester.requestCheckAndSendSms(20, codeRequest);
                break;
            default:
                LogUtils.error("====发送普通验证码===>");
                requester.requestSendSms(20, codeRequest);
                break;
        }
    }

    public void sendEmailCode(String email) {
        if (!StringUtils.isEmail(email)) {
            MessageUtils.showToast(getContext(), "请输入正确的邮箱");
            return;
        }
        if (requester == null) {
            requester = new ApiRequest(this);
        }
        SendVerificationCodeRequest codeRequest = new SendVerificationCodeRequest();
        codeRequest.accessEmail = email;
        codeRequest.useInterface = "/server/user/bindingEmail";
        // Email uses request code 10, so its errors never take the dialog path in handleError.
        requester.requestSendEmail(10, codeRequest);
    }

    private void createCountdown() {
        if (countdownTask == null) {
            countdownTask = new Runnable() {
                @Override
                public void run() {
                    LogUtils.error("===count===>" + remainingSeconds);
                    // Trace: the first tick shows "60秒", posts the next tick one second later,
                    // drops to 59 and disables the button. The tick at 0 shows "0秒", replaces it
                    // at once with "重新获取" and stops.
                    setText(remainingSeconds + "秒");
                    if (remainingSeconds == 0) {
                        setText("重新获取");
                        stopCountdown();
                    } else {
                        handler.postDelayed(this, 1000);
                        remainingSeconds--;
                        setEnabled(false);
                    }
                }
            };
        }
    }

    private void startCountdown() {
        if (remainingSeconds >= totalSeconds) {
            if (handler == null) {
                // The Handler binds to the Looper of the thread that first starts a countdown, and
                // the ticks, which call setText, run on that thread.
                handler = new CountdownHandler();
            }
            createCountdown();
            handler.post(countdownTask);
        }
    }

    private void stopCountdown() {
        if (handler != null) {
            // Resetting the count lets the next startCountdown pass its guard. Nothing happens if
            // no countdown was ever started.
            remainingSeconds = totalSeconds;
            handler.removeCallbacks(countdownTask);
            setEnabled(true);
        }
    }

    @Override
    public void showLoading() {
        MessageUtils.showToast(getContext(), "验证码发送中");
    }

    @Override
    public void closeLoading() {

    }

    @Override
    public void handleView(int requestCode, Object obj) {
        MessageUtils.showToast(getContext(), "验证码发送成功");
        startCountdown();
    }

    @Override
    public void handleError(int requestcode, int statusCode, String msg) {
        // Any failure cancels a running countdown and re-enables the button before the message is
        // shown.
        stopCountdown();
        if (requestcode == 20 && statusCode == -3) {
            if (activity == null) {
                MessageUtils.showToast(getContext(), msg);
            } else {
                // The click listener handed to the dialog finishes the activity.
                new CommonDialog(activity, msg, new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        activity.finish();
                    }
                }).show();
            }
        } else {
            MessageUtils.showToast(getContext(), msg);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Removes pending ticks so none runs after the view has left the window.
        stopCountdown();
    }

    private static class CountdownHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    }
}
