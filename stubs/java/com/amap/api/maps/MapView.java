// Stand-in for AMap's MapView (maps need a native renderer): a plain View; a drag moves the AMap camera by the dragged distance.
package com.amap.api.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

public class MapView extends View {
    private final AMap map = new AMap();
    private float lastX;
    private float lastY;

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public AMap getMap() {
        return map;
    }

    /**
     * These lifecycle calls do nothing in this stub, while AMap's MapView needs them passed on to
     * create, run and free its map.
     */
    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onDestroy() {
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        map.touch(event);
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            lastX = event.getX();
            lastY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP && (event.getX() != lastX || event.getY() != lastY)) {
            CameraPosition position = map.getCameraPosition();
            double degreesPerPixel = 360 / (256 * Math.pow(2, position.zoom));
            LatLng target = new LatLng(position.target.latitude + (event.getY() - lastY) * degreesPerPixel,
                    position.target.longitude - (event.getX() - lastX) * degreesPerPixel);
            map.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(target, position.zoom, position.tilt, position.bearing)));
        }
        return true;
    }
}
