/*
 * Holds one coupon entry for the coupon-claim list as plain mutable fields with getters and
 * setters and no logic of its own. Nearly every value, amounts and times included, is kept as a
 * String, so any arithmetic or date comparison falls to the caller. No constructor sets anything,
 * so every String field starts null and callers must handle that. The type, receiveStatus, used
 * and businessType fields carry the coded text values noted on them, and they are compared as
 * text, not as numbers.
 */
package com.pridelia.smart.core.bean.coupon;

import java.util.List;

/**
 * 领券中心的优惠券
 */
public class CouponBean {
    private String id;
    private String title;
    /**
     * Kept as text; a caller needing a number must parse it, and a null or non-numeric value fails
     * at that parse, not here.
     */
    private String discountAmount;
    private String startTime;
    private String endTime;
    /**
     * "1" 满减，"2" 叠加满减，"3" 无门槛
     */
    private String type;
    /**
     * "0" 可领取，"1" 已领取，"2" 不可领取
     */
    private String receiveStatus;
    /**
     * "5" 平台券
     */
    private String used;
    private String logo;
    /**
     * Null until set; the getter hands back this same list, not a copy, so edits made through it
     * change this bean.
     */
    private List<String> limitDescriptionList;
    /**
     * "takeout" / "supermarket"
     */
    private String businessType;
    /**
     * Paired with businessType, but nothing here checks that the two agree.
     */
    private String businessId;
    /**
     * 列表中是否展开
     */
    private boolean zhankai;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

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

    public String getReceiveStatus() {
        return receiveStatus;
    }

    public void setReceiveStatus(String receiveStatus) {
        this.receiveStatus = receiveStatus;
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

    public String getBusinessType() {
        return businessType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public String getBusinessId() {
        return businessId;
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }

    /**
     * Primitive boolean, so it is false until setZhankai is called; unlike the String fields it is
     * never null.
     */
    public boolean isZhankai() {
        return zhankai;
    }

    public void setZhankai(boolean zhankai) {
        this.zhankai = zhankai;
    }
}
