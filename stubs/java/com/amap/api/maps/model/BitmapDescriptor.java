// Stand-in for AMap's BitmapDescriptor: a marker image (a drawable resource id).
package com.amap.api.maps.model;

public final class BitmapDescriptor {
    public final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
