package com.amap.api.maps2d;

/**
 * Stand-in for AMap's UiSettings (see MapView): the stand-in map draws no zoom buttons, so the setting is only kept.
 */
public class UiSettings {
    private boolean zoomControlsEnabled = true;

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControlsEnabled = enabled;
    }
}
