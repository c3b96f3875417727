// Stand-in for AMap's UiSettings (no zoom buttons are drawn here).
package com.amap.api.maps;

public final class UiSettings {
    public void setZoomControlsEnabled(boolean enabled) {
    }

    public void setZoomPosition(int position) {
    }
}
