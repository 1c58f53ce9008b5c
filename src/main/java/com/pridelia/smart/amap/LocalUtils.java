/*
 * Wraps a location client that asks for address data as well as coordinates. setLocationListener
 * installs a wrapper that copies each successful fix into the static ppcd and latLng arrays, then
 * passes every result, failed or not, to the caller's listener. Call setLocationListener before
 * startLocation so the first result is not missed.
 */
package com.pridelia.smart.amap;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

/**
 * 高德定位。每次定位成功都把结果记在 ppcd、latLng 里，供其他页面读取
 */
public class LocalUtils {
    /**
     * 省、市、国家、区
     */
    public static String[] ppcd = new String[4];
    /**
     * 纬度、经度
     */
    public static double[] latLng = new double[2];

    private final AMapLocationClient locationClient;

    private LocalUtils(Context context) {
        // Uses the application context rather than the one passed in.
        locationClient = new AMapLocationClient(context.getApplicationContext());
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setNeedAddress(true);
        locationClient.setLocationOption(option);
    }

    public static LocalUtils newInstance(Context context) {
        return new LocalUtils(context);
    }

    public void setLocationListener(final AMapLocationListener listener) {
        locationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation location) {
                // Error code 0 means success; on failure the arrays keep the previous fix. The
                // listener is called either way and must check the code itself, and since the
                // arrays are static, every instance writes to the same ones.
                if (location != null && location.getErrorCode() == 0) {
                    ppcd[0] = location.getProvince();
                    ppcd[1] = location.getCity();
                    ppcd[2] = location.getCountry();
                    ppcd[3] = location.getDistrict();
                    latLng[0] = location.getLatitude();
                    latLng[1] = location.getLongitude();
                }
                listener.onLocationChanged(location);
            }
        });
    }

    public void startLocation() {
        locationClient.startLocation();
    }

    /**
     * 停止定位并释放定位客户端
     */
    public void stopLocation() {
        locationClient.stopLocation();
        locationClient.onDestroy();
    }
}
