/*
 * Takes the place of AMap's device location with a position built from System properties, so every
 * report gives the same place until those properties change.
 */
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Device stand-in for AMap's location client (a location device can't be had here). After startLocation() it
 * reports, on the main thread, a fix read from settings: the System properties amap.lat, amap.lng, amap.country,
 * amap.province, amap.city, amap.district, amap.aoi and amap.address (defaults below), once or every interval
 * until stopLocation(). A non-zero amap.error makes every report a failure with that error code and no position.
 */
public class AMapLocationClient {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<AMapLocationListener> listeners = new ArrayList<>();
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private boolean started;

    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            AMapLocation location = currentFix(option.isNeedAddress());
            // Once-latest stops after one report here, exactly as once-only does, with no wait for
            // a more accurate fix.
            if (option.isOnceLocation() || option.isOnceLocationLatest()) {
                started = false;
            } else {
                handler.postDelayed(this, option.getInterval());
            }
            for (AMapLocationListener listener : new ArrayList<>(listeners)) {
                listener.onLocationChanged(location);
            }
        }
    };

    public AMapLocationClient(Context context) {
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unRegisterLocationListener(AMapLocationListener listener) {
        listeners.remove(listener);
    }

    public void startLocation() {
        handler.removeCallbacks(report);
        started = true;
        handler.post(report);
    }

    public void stopLocation() {
        started = false;
        handler.removeCallbacks(report);
    }

    public boolean isStarted() {
        return started;
    }

    public void onDestroy() {
        stopLocation();
        listeners.clear();
    }

    private static AMapLocation currentFix(boolean needAddress) {
        AMapLocation location = new AMapLocation("lbs");
        // Any non-zero amap.error, such as 12, returns at once with no latitude, longitude, time
        // or address set.
        location.errorCode = Integer.getInteger("amap.error", 0);
        if (location.errorCode != 0) {
            location.errorInfo = "location failed";
            return location;
        }
        location.setLatitude(Double.parseDouble(System.getProperty("amap.lat", "30.28")));
        location.setLongitude(Double.parseDouble(System.getProperty("amap.lng", "120.12")));
        location.setTime(System.currentTimeMillis());
        if (needAddress) {
            location.country = System.getProperty("amap.country", "中国");
            location.province = System.getProperty("amap.province", "浙江省");
            location.city = System.getProperty("amap.city", "杭州市");
            location.district = System.getProperty("amap.district", "西湖区");
            location.aoiName = System.getProperty("amap.aoi", "智通大学");
            location.address = System.getProperty("amap.address",
                    location.province + location.city + location.district + location.aoiName);
        }
        return location;
    }
}
