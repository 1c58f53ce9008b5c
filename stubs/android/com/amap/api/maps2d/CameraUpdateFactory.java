package com.amap.api.maps2d;

import com.amap.api.maps2d.model.LatLngBounds;

/**
 * Stand-in for AMap's CameraUpdateFactory (see MapView).
 */
public final class CameraUpdateFactory {

    private CameraUpdateFactory() {
    }

    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        return new CameraUpdate(bounds, padding);
    }
}
