package com.amap.api.location;

import android.location.Location;

/**
 * Stand-in for AMap's AMapLocation (see AMapLocationClient): a Location with an error code and the address parts of
 * the fix. Error code 0 means a good fix.
 */
public class AMapLocation extends Location {
    int errorCode;
    String errorInfo = "success";
    String country;
    String province;
    String city;
    String district;
    String aoiName;
    String address;

    public AMapLocation(String provider) {
        super(provider);
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public String getCountry() {
        return country;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getAoiName() {
        return aoiName;
    }

    public String getAddress() {
        return address;
    }
}
