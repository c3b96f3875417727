// Stand-in for AMap's MyLocationStyle (no location dot is drawn here).
package com.amap.api.maps.model;

public class MyLocationStyle {
    private int type;

    public MyLocationStyle myLocationType(int type) {
        this.type = type;
        return this;
    }
}
