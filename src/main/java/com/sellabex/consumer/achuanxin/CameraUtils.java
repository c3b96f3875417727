package com.sellabex.consumer.achuanxin;

import android.hardware.Camera;
import android.os.Build;

import java.util.Comparator;
import java.util.List;

/**
 * Helpers for checking the Android API level and reading camera preview sizes.
 */
public class CameraUtils {

    /**
     * Checks that the device is running a version of Android that is at least Honeycomb (3.0).
     */
    public static boolean isHoneycombOrLater() {
        // Can use static final constants like HONEYCOMB, declared in later versions
        // of the OS since they are inlined at compile time.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;
    }

    /**
     * Checks that the device is running a version of Android that is at least Honeycomb MR1
     * (3.1).
     */
    public static boolean isHoneycombMr1OrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1;
    }

    /**
     * Checks that the device is running a version of Android that is at least Jelly Bean (4.1).
     */
    public static boolean isJellyBeanOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN;
    }

    /**
     * Returns the list of supported preview sizes of the camera.
     */
    public static List<Camera.Size> getSupportedPreviewSizes(
            Camera camera) {
        // Reads the parameters from the camera on every call, so the camera must be open.
        return camera.getParameters().getSupportedPreviewSizes();
    }

    /**
     * A comparator for {@link android.hardware.Camera.Size} instances, by height and then by width.
     */
    public static class CameraSizeComparator implements Comparator<Camera.Size> {

        @Override
        public int compare(Camera.Size a, Camera.Size b) {
            // Sorts ascending by height, then by width. For example, 640x480 comes before 320x600,
            // and 320x480 comes before 640x480.
            if (a.height != b.height) {
                return a.height - b.height;
            }
            return a.width - b.width;
        }
    }
}
