/*
 * Describes one store coupon: its id, title, discount amount, end time, type code and whether the
 * user already holds it. It is Serializable, so it can travel inside an Intent or a Bundle.
 */
package com.pridelia.smart.core.bean.takeout;

import java.io.Serializable;

/**
 * 店铺优惠券
 */
public class TakeoutCouponListBean implements Serializable {
    private String id;
    private String title;
    private String discountAmount;
    private String endTime;
    /**
     * "1" 满减，"2" 叠加满减，"3" 无门槛
     */
    private String type;
    /**
     * 是否已领取
     */
    private boolean whetherReceive;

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

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    /**
     * Returns the raw code string. Compare it with equals against "1", "2" or "3", because == on
     * Strings checks identity, not content.
     */
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Returns false until set, since a boolean field defaults to false.
     */
    public boolean isWhetherReceive() {
        return whetherReceive;
    }

    public void setWhetherReceive(boolean whetherReceive) {
        this.whetherReceive = whetherReceive;
    }
}
