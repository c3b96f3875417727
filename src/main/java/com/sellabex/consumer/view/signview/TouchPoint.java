/*
 * An immutable touch sample that records a position and the wall-clock time it was created, used
 * to measure finger speed between samples.
 */
package com.sellabex.consumer.view.signview;

public class TouchPoint {
    public final float x;
    public final float y;
    public final long timeMillis;

    public TouchPoint(float x, float y) {
        this.x = x;
        this.y = y;
        timeMillis = System.currentTimeMillis();
    }

    // calculates velocity in pixels per millisecond
    public float velocityFrom(TouchPoint previous) {
        // Points created in the same millisecond divide by zero. If the position is also the same,
        // the result is NaN, which becomes 0 below. If the position differs, the result is
        // Infinity.
        float velocity = distanceTo(previous) / (this.timeMillis - previous.timeMillis);

        if (Float.isNaN(velocity)) {
            velocity = 0;
        }

        return velocity;
    }

    public float distanceTo(TouchPoint another) {
        return (float) Math.sqrt(Math.pow(another.x - this.x, 2) + Math.pow(another.y - this.y, 2));
    }

}
