package com.amap.api.maps2d;

import com.amap.api.maps2d.model.LatLngBounds;

/**
 * Stand-in for AMap's CameraUpdate (see MapView): the region to show and its edge padding in pixels.
 */
public final class CameraUpdate {
    final LatLngBounds bounds;
    final int padding;

    CameraUpdate(LatLngBounds bounds, int padding) {
        this.bounds = bounds;
        this.padding = padding;
    }
}
