/*
 * Runs payments. pay hands an Alipay order string to PayTask on a new thread and handles the
 * result on the main thread. requestPrePay passes a prepay bean to WeChatApi.
 */
package com.sellabex.consumer.f.share;

import android.app.Activity;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.telvavio.baselib.util.LogUtils;
import com.sellabex.consumer.bean.PrePayInfoBean;
import com.sellabex.consumer.util.MessageUtils;
import com.sellabex.consumer.util.PayResult;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Map;

public class PaymentHelper {

    public static PaymentHelper getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * success runs only on a result status of 9000; any other status shows a cancel toast, and an
     * exception from the pay call shows a failure toast.
     */
    public void pay(Activity activity, String orderInfo, Runnable success) {
        io.reactivex.Observable.create(new io.reactivex.ObservableOnSubscribe<Map<String, String>>() {
            @Override
            public void subscribe(io.reactivex.ObservableEmitter<Map<String, String>> e) throws Exception {
                // The pay call runs on the new thread chosen below, and the observer runs on the
                // main thread, where the toasts are shown.
                PayTask alipay = new PayTask(activity);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                e.onNext(result);
            }
        })
                .subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<Map<String, String>>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Map<String, String> result) {
                        handleResult(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.error("===e===>" + e);
                        MessageUtils.showToast(activity, "支付失败，请稍后再试");
                    }

                    @Override
                    public void onComplete() {

                    }


                    private void handleResult(Map<String, String> result) {
                        PayResult payResult = new PayResult(result);
                        LogUtils.error("===ali==pay===>" + payResult.toString());

                        String resultStatus = payResult.getResultStatus();

                        // TextUtils.equals accepts a null status, which falls to the cancel
                        // branch.
                        if (TextUtils.equals(resultStatus, "9000")) {
                            if (success != null) {
                                success.run();
                            }
                        } else {
                            MessageUtils.showToast(activity, "支付取消");
                        }
                    }
                });
    }

    /**
     * No result handling happens here; WeChatApi.pay takes over the prepay info.
     */
    public void requestPrePay(PrePayInfoBean prePayInfo) {
        WeChatApi.getInstance().pay(prePayInfo);
    }

    private static class Holder {
        private static PaymentHelper INSTANCE = new PaymentHelper();
    }
}
