package com.amap.api.maps2d.model;

/**
 * Stand-in for AMap's BitmapDescriptorFactory (see maps2d.MapView).
 */
public final class BitmapDescriptorFactory {

    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor fromResource(int resId) {
        return new BitmapDescriptor(resId);
    }
}
