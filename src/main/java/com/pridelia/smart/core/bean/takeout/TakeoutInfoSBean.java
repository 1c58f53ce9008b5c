/*
 * Holds a takeout merchant's contact and business details: id, name, logo, phone, address, opening
 * and closing times, and notice. Every field is a String with a plain getter and setter. None is
 * set until its setter runs, so any getter can return null.
 */
package com.pridelia.smart.core.bean.takeout;

/**
 * 外卖商家信息
 */
public class TakeoutInfoSBean {
    private String id;
    private String storeName;
    private String logo;
    private String storePhone;
    private String address;
    /**
     * Opening and closing times are kept as two separate Strings in whatever form they arrive, so
     * parse them before comparing.
     */
    private String startBusinessTime;
    private String endBusinessTime;
    private String notice;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getStorePhone() {
        return storePhone;
    }

    public void setStorePhone(String storePhone) {
        this.storePhone = storePhone;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getStartBusinessTime() {
        return startBusinessTime;
    }

    public void setStartBusinessTime(String startBusinessTime) {
        this.startBusinessTime = startBusinessTime;
    }

    public String getEndBusinessTime() {
        return endBusinessTime;
    }

    public void setEndBusinessTime(String endBusinessTime) {
        this.endBusinessTime = endBusinessTime;
    }

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }
}
