package com.amap.api.maps2d.model;

import com.amap.api.maps2d.AMap;

/**
 * Stand-in for AMap's Marker (see maps2d.MapView): a marker added to a map.
 */
public final class Marker {
    private final AMap map;
    private final MarkerOptions options;

    public Marker(AMap map, MarkerOptions options) {
        this.map = map;
        this.options = options;
    }

    public String getTitle() {
        return options.title;
    }

    public String getSnippet() {
        return options.snippet;
    }

    public void showInfoWindow() {
        map.showInfoWindow(this);
    }
}
