/*
 * Data holder for a store's details: ID, name, logo, contact phone, address, opening hours and a
 * notice. Every value is kept as a string, with plain getters and setters.
 */
package com.pridelia.smart.core.bean;

/**
 * 超市商家信息
 */
public class SupermarketInfoBean {
    private String id;
    private String supermarketName;
    private String logo;
    /**
     * Kept as a string, so leading zeros and symbols are preserved.
     */
    private String supermarketPhone;
    private String address;
    /**
     * Opening and closing times are strings as received; any parsing or comparison is left to the
     * callers.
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

    public String getSupermarketName() {
        return supermarketName;
    }

    public void setSupermarketName(String supermarketName) {
        this.supermarketName = supermarketName;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getSupermarketPhone() {
        return supermarketPhone;
    }

    public void setSupermarketPhone(String supermarketPhone) {
        this.supermarketPhone = supermarketPhone;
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
