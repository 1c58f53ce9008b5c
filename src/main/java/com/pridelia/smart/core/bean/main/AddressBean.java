/*
 * Holds one delivery address with consignee contact details as Serializable mutable fields. All
 * values, coordinates included, are strings, so any map or distance use must parse latitude and
 * longitude. A null or malformed value fails at that parse, not here. consigneeGender uses the
 * coded text noted on it.
 */
package com.pridelia.smart.core.bean.main;

import java.io.Serializable;

/**
 * 收货地址
 */
public class AddressBean implements Serializable {
    private String id;
    private String address;
    private String houseNumber;
    private String consigneeName;
    private String consigneeMobile;
    /**
     * "0" 先生，"1" 女士
     */
    private String consigneeGender;
    /**
     * Latitude and longitude are separate strings, and nothing here ensures that both are set
     * together.
     */
    private String latitude;
    private String longitude;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getHouseNumber() {
        return houseNumber;
    }

    public void setHouseNumber(String houseNumber) {
        this.houseNumber = houseNumber;
    }

    public String getConsigneeName() {
        return consigneeName;
    }

    public void setConsigneeName(String consigneeName) {
        this.consigneeName = consigneeName;
    }

    public String getConsigneeMobile() {
        return consigneeMobile;
    }

    public void setConsigneeMobile(String consigneeMobile) {
        this.consigneeMobile = consigneeMobile;
    }

    public String getConsigneeGender() {
        return consigneeGender;
    }

    public void setConsigneeGender(String consigneeGender) {
        this.consigneeGender = consigneeGender;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }
}
