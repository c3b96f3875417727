/*
 * Detects phone shakes from the accelerometer and runs a Runnable, keeping one trigger per
 * Activity. start registers the sensor listener and stop removes it. A reading counts as a shake
 * when its total acceleration exceeds 2.5 g, and shakes within one second of the last one are
 * ignored.
 */
package com.telvavio.baselib.trigger;

import android.app.Activity;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * 摇一摇触发：每个Activity一个实例，start后摇动手机执行Runnable，stop停止监听
 */
public class EventTrigger implements SensorEventListener {

    private static final float SHAKE_THRESHOLD = 2.5f;
    private static final long SHAKE_INTERVAL = 1000;
    /**
     * Weak keys let an entry go away once its Activity is collected; with returns the same trigger
     * for the same Activity.
     */
    private static Map<Activity, EventTrigger> triggers = new WeakHashMap<>();

    private SensorManager sensorManager;
    private Runnable action;
    private long lastShakeTime;

    private EventTrigger(Context context) {
        // Uses the application context, so the trigger itself holds no reference to the Activity.
        sensorManager = (SensorManager) context.getApplicationContext().getSystemService(Context.SENSOR_SERVICE);
    }

    public static synchronized EventTrigger with(Activity activity) {
        EventTrigger trigger = triggers.get(activity);
        if (trigger == null) {
            trigger = new EventTrigger(activity);
            triggers.put(activity, trigger);
        }
        return trigger;
    }

    public void start(Runnable action) {
        this.action = action;
        Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        // A device without an accelerometer registers nothing, and the action then never runs.
        if (sensor != null) {
            sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_UI);
        }
    }

    public void stop() {
        sensorManager.unregisterListener(this);
        // Clearing the action also blocks any sensor event that is still being delivered after
        // unregistering.
        action = null;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float x = event.values[0];
        float y = event.values[1];
        float z = event.values[2];
        // The result is in multiples of g, about 1.0 at rest. For x=25, y=0 and z=9.8,
        // sqrt(721.04)≈26.85, and 26.85/9.81≈2.74 exceeds 2.5, so it counts as a shake.
        double force = Math.sqrt(x * x + y * y + z * z) / SensorManager.GRAVITY_EARTH;
        long now = System.currentTimeMillis();
        // Requires more than 1000 ms since the last accepted shake, so one shake that lasts a
        // second fires once.
        if (force > SHAKE_THRESHOLD && now - lastShakeTime > SHAKE_INTERVAL && action != null) {
            lastShakeTime = now;
            action.run();
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
