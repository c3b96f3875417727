// Stand-in for AMap's AMapLocationClient (location is a device): startLocation delivers one fix from the system property stub.location ("lat,lng,address"), else a fixed point.
package com.amap.api.location;

import android.app.Notification;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private final Runnable deliver = new Runnable() {
        @Override
        public void run() {
            String[] parts = System.getProperty("stub.location", "39.908823,116.397470,北京市东城区东长安街天安门").split(",", 3);
            if (listener != null) {
                listener.onLocationChanged(new AMapLocation(Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim()), parts.length > 2 ? parts[2] : ""));
            }
        }
    };

    public AMapLocationClient(Context context) {
    }

    /**
     * The option is ignored here, unlike AMap, which applies the mode, once-location and address
     * settings.
     */
    public void setLocationOption(AMapLocationClientOption option) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    /**
     * Posts a single fix only; AMap keeps sending fixes unless once-location is set.
     */
    public void startLocation() {
        handler.removeCallbacks(deliver);
        handler.post(deliver);
    }

    public void stopLocation() {
        handler.removeCallbacks(deliver);
    }

    public void enableBackgroundLocation(int notificationId, Notification notification) {
    }

    public void disableBackgroundLocation(boolean removeNotification) {
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }
}
