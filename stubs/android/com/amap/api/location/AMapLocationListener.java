package com.amap.api.location;

/**
 * Stand-in for AMap location's listener (see AMapLocationClient): gets each fix on the main thread.
 */
public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
