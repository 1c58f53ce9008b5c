/*
 * Holds one coupon the user owns, for picking at checkout, as mutable fields with getters and
 * setters and no logic. Its fields mirror CouponBean's, minus the business fields. Its
 * receiveStatus codes differ from CouponBean's, so the two beans' status values must not be
 * compared directly.
 */
package com.pridelia.smart.core.bean.coupon;

import java.util.List;

/**
 * 我的优惠券（下单时选择）
 */
public class MyCouponBean {
    private String id;
    private String title;
    /**
     * Kept as text; a caller must parse it before using it in a payment total, and null or
     * non-numeric text fails at that parse.
     */
    private String discountAmount;
    private String startTime;
    private String endTime;
    private String type;
    /**
     * "1" 可用，"2" 不可用
     */
    private String receiveStatus;
    private String used;
    private String logo;
    /**
     * Null until set; the getter returns this same list, so callers must null-check it, and
     * changes through it affect the bean.
     */
    private List<String> limitDescriptionList;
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

    /**
     * Primitive boolean, false until set, never null.
     */
    public boolean isZhankai() {
        return zhankai;
    }

    public void setZhankai(boolean zhankai) {
        this.zhankai = zhankai;
    }
}
