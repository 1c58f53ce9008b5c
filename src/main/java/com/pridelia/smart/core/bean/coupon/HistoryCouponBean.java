/*
 * Holds one past coupon for the history list as mutable String fields with getters and setters and
 * no behaviour. Unlike CouponBean and MyCouponBean it has no id field. usageStatus records, as
 * coded text, whether the coupon expired or was used.
 */
package com.pridelia.smart.core.bean.coupon;

import java.util.List;

/**
 * 历史优惠券
 */
public class HistoryCouponBean {
    private String title;
    private String discountAmount;
    private String startTime;
    private String endTime;
    /**
     * Stored as text with no validation, so the setter keeps any value it receives.
     */
    private String type;
    private String used;
    private String logo;
    /**
     * Null until set and returned by reference, so edits through the getter change this bean.
     */
    private List<String> limitDescriptionList;
    /**
     * "0" 已过期，"1" 已使用
     */
    private String usageStatus;
    /**
     * Primitive boolean, false until set, never null.
     */
    private boolean zhankai;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDiscountAmount() {
        return discountAmount;
    }

    public void setDiscountAmount(String discountAmount) {
        this.discountAmount = discountAmount;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUsed() {
        return used;
    }

    public void setUsed(String used) {
        this.used = used;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public List<String> getLimitDescriptionList() {
        return limitDescriptionList;
    }

    public void setLimitDescriptionList(List<String> limitDescriptionList) {
        this.limitDescriptionList = limitDescriptionList;
    }

    public String getUsageStatus() {
        return usageStatus;
    }

    public void setUsageStatus(String usageStatus) {
        this.usageStatus = usageStatus;
    }

    public boolean isZhankai() {
        return zhankai;
    }

    public void setZhankai(boolean zhankai) {
        this.zhankai = zhankai;
    }
}
