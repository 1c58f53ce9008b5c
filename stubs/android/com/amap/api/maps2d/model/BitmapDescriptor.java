package com.amap.api.maps2d.model;

/**
 * Stand-in for AMap's BitmapDescriptor (see maps2d.MapView): a marker icon, here a drawable resource.
 */
public final class BitmapDescriptor {
    private final int resId;

    BitmapDescriptor(int resId) {
        this.resId = resId;
    }

    public int getResId() {
        return resId;
    }
}
