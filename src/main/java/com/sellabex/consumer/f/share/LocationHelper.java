/*
 * Obtains one AMap location fix per start call and reports it through a LocationCallback, showing
 * a foreground notification while the fix is pending. configure sets the client options once.
 * start installs a listener, restarts the client and enables background location with a
 * notification from buildForegroundNotification. The listener turns background location off as
 * soon as any result arrives, then forwards success or failure and shows a message for listed
 * error codes. stop destroys the client and drops the shared instance, so the next getInstance
 * call builds a fresh helper and client.
 */
package com.sellabex.consumer.f.share;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.provider.Settings;
import android.view.View;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.telvavio.baselib.util.LogUtils;
import com.sellabex.consumer.R;
import com.sellabex.consumer.util.MessageUtils;
import com.sellabex.consumer.view.dialog.CommonDialog;

public class LocationHelper {
    /**
     * Shared helper created lazily by getInstance and reset to null by stop.
     */
    private static LocationHelper instance;
    //定位参数
    protected AMapLocationClientOption clientOption = null;
    //声明AMapLocationClient类对象
    protected AMapLocationClient client = null;

    /**
     * Holds the first callback passed to start; start ignores later callbacks while this is
     * non-null.
     */
    private LocationCallback callback = null;

    private NotificationManager notificationManager = null;

    /**
     * Set once the notification channel exists, so later starts on Android O and above reuse it
     * instead of creating it again.
     */
    boolean channelCreated = false;

    /**
     * Public, so helpers can also be built outside getInstance; each one gets its own client.
     */
    public LocationHelper(Context context) {
        configure(context);
    }

    /**
     * The context matters only on the first call; later calls return the existing helper whatever
     * context they pass.
     */
    public static LocationHelper getInstance(Context context) {
        if (instance == null) {
            instance = new LocationHelper(context);
        }
        return instance;
    }

    /**
     * Hands the client the application context rather than the caller's. Because once-location is
     * set, each startLocation call yields a single result.
     */
    private void configure(Context context) {
        //初始化定位
        client = new AMapLocationClient(context.getApplicationContext());
        //初始化AMapLocationClientOption对象
        clientOption = new AMapLocationClientOption();
        //设置定位模式为AMapLocationMode.Battery_Saving，低功耗模式。
        clientOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
        //设置是否只定位一次
        clientOption.setOnceLocation(true);
        //获取一次定位结果
        clientOption.setOnceLocationLatest(true);
        //设置是否返回地址信息
        clientOption.setNeedAddress(true);
        //设置是否允许模拟位置
        clientOption.setMockEnable(false);
        //设置定位请求超时时间，单位是毫秒
        clientOption.setHttpTimeOut(8000);

        //是否开启定位缓存机制
        clientOption.setLocationCacheEnable(false);
        //给定位客户端对象设置定位参数
        client.setLocationOption(clientOption);
    }

    public void start(final Context context, LocationCallback callback) {
        // The listener is attached only when no callback is held, so a second start with another
        // callback still reports to the first one until stop clears it.
        if (this.callback == null) {
            this.callback = callback;
            client.setLocationListener(new LocationListenerImpl(context, this.callback));
        }
        //先停止,然后再启动
        client.stopLocation();
        // Stopping first means a call made while a request is pending begins a new request.
        client.startLocation();

        // 启动后台定位时，会主动显示一个通知栏。
        client.enableBackgroundLocation(2001, buildForegroundNotification(context.getApplicationContext()));
    }

    /**
     * The API-level check below keeps the O-only channel calls off older releases, which is what
     * the NewApi suppression relies on.
     */
    @SuppressLint("NewApi")
    private android.app.Notification buildForegroundNotification(Context context) {
        Notification.Builder builder = null;

        // From Android O a notification must name a channel; here the channel id is the app's
        // package name.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (notificationManager == null) {
                notificationManager = (NotificationManager)(context.getApplicationContext()).getSystemService(context.getApplicationContext().NOTIFICATION_SERVICE);
            }
            String channelId = context.getApplicationContext().getPackageName();
            if (!channelCreated) {
                NotificationChannel notificationChannel = new NotificationChannel(channelId, "BackgroundLocation", NotificationManager.IMPORTANCE_DEFAULT);
                notificationChannel.enableLights(true);
                notificationChannel.setLightColor(Color.BLUE);
                notificationChannel.setShowBadge(true);
                notificationManager.createNotificationChannel(notificationChannel);
                channelCreated = true;
            }
            builder = new Notification.Builder(context.getApplicationContext(), channelId);

        } else {
            // Older releases have no channels, so the builder is created from the context alone.
            builder = new Notification.Builder(context.getApplicationContext());
        }
        builder.setSmallIcon(R.mipmap.icon_logo)
                .setContentTitle(context.getApplicationContext().getString(R.string.app_name))
                .setContentText("正在定位")
                .setWhen(System.currentTimeMillis());

        return builder.build();
    }

    /**
     * Clears the callback and the shared instance, so callers get a new helper through getInstance
     * afterwards.
     */
    public void stop() {
        if (null != client) {
            client.stopLocation();
            client.onDestroy();
            clientOption = null;
        }
        callback = null;
        instance = null;
    }

    /**
     * Subclasses must handle success; failure handling is optional and does nothing by default.
     */
    public abstract static class LocationCallback {

        protected abstract void onSuccess(AMapLocation location);

        public void onFailure(AMapLocation location) {
        }
    }

    /**
     * An inner class so it can reach client; it keeps its own context and callback, used for
     * toasts, the dialog and results.
     */
    public class LocationListenerImpl implements AMapLocationListener {
        private Context context;
        private LocationCallback callback;
        private CommonDialog dialog;
        public LocationListenerImpl(Context context, LocationCallback callback) {
            this.context = context;
            this.callback = callback;
        }

        /**
         * Background location is switched off and its notification removed first, for every result
         * including a null one.
         */
        @Override
        public void onLocationChanged(AMapLocation location) {
            //关闭后台定位并移除通知栏
            client.disableBackgroundLocation(true);
            // A null location reaches neither a callback nor a message.
            if (location != null) {
                // Error code 0 counts as success; any other code is a failure.
                if (location.getErrorCode() == 0) {
                    //可在其他地方通过以下方法获取相应定位参数
                    String address = location.getAddress();
                    String lat = location.getLatitude() + "";
                    String lon = location.getLongitude() + "";
                    LogUtils.error("==========>===location success:" + address + ",::" + lat + "::" + lon);
                    if (callback != null) {
                        callback.onSuccess(location);
                    }
                } else {
                    // The callback learns of the failure before any message is shown.
                    if (callback != null) {
                        callback.onFailure(location);
                    }
                    //定位失败时，根据错误码提示失败的原因
                    switch (location.getErrorCode()) {
                        // Codes without a case here produce no message, though the callback has
                        // already been told.
                        case 1:
                            MessageUtils.showToast(context, "数据传输有误");
                            break;
                        case 2:
                            MessageUtils.showToast(context, "没有基站信息，请重新尝试");
                            break;
                        case 3:
                            MessageUtils.showToast(context, "定位获取过程出现异常，请重新尝试");
                            break;
                        case 4:
                            MessageUtils.showToast(context, "可能因为网络差，请重新尝试");
                            break;
                        case 5:
                            MessageUtils.showToast(context, "定位结果解析失败，请稍后尝试");
                            break;
                        case 6:
                            MessageUtils.showToast(context, "6");
                            break;
                        case 7:
                            MessageUtils.showToast(context, "7");
                            break;
                        case 8:
                            MessageUtils.showToast(context, "8");
                            break;
                        case 9:
                            MessageUtils.showToast(context, "定位失败，请重试");
                            break;
                        case 12:
                            // This code opens a dialog instead of a toast; its confirm button
                            // sends the user to the system location source settings screen.
                            dialog = new CommonDialog(context, "缺少定位权限，请检查手机的权限设置");
                            dialog.setConfirmButton("去设置", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                Intent intent = new Intent();
                                //跳转定位设置界面
                                intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                context.startActivity(intent);
                                }
                            });
                            dialog.show();
                            break;
                        case 13:
                            MessageUtils.showToast(context, "GPS不可用，请检查手机的定位权限");
                            break;
                        case 14:
                            MessageUtils.showToast(context, "GPS信号弱，请到开阔地方尝试");
                            break;
                    }
                }
            }
        }
    }
}
