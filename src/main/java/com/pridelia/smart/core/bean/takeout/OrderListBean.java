/*
 * Holds one row of the takeout order list: store details, a food summary, the amount paid, the
 * status and the payment countdown. Every field is a plain value with a getter and a setter and no
 * logic. The class is Serializable, so a row can be passed in an Intent or a Bundle.
 */
package com.pridelia.smart.core.bean.takeout;

import java.io.Serializable;

/**
 * 外卖订单列表
 */
public class OrderListBean implements Serializable {
    private String id;
    private String storeId;
    private String storeName;
    private String storeLogo;
    private String storePhone;
    private String horsemanPhone;
    private String foodName;
    private String foodCount;
    private String createTime;
    /**
     * Money, counts and times are kept as Strings exactly as received, so parse them before doing
     * arithmetic or comparing them.
     */
    private String actualMoney;
    private String orderStatusStr;
    /**
     * 剩余支付时间（秒）
     */
    private String remainingPaymentTime;
    /**
     * Numeric status code; it reads 0 when never set, because an int field cannot be null.
     * orderStatusStr is stored separately, and nothing in this class keeps the two in step.
     */
    private int orderStatus;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getStoreLogo() {
        return storeLogo;
    }

    public void setStoreLogo(String storeLogo) {
        this.storeLogo = storeLogo;
    }

    public String getStorePhone() {
        return storePhone;
    }

    public void setStorePhone(String storePhone) {
        this.storePhone = storePhone;
    }

    public String getHorsemanPhone() {
        return horsemanPhone;
    }

    public void setHorsemanPhone(String horsemanPhone) {
        this.horsemanPhone = horsemanPhone;
    }

    public String getFoodName() {
        return foodName;
    }

    public void setFoodName(String foodName) {
        this.foodName = foodName;
    }

    public String getFoodCount() {
        return foodCount;
    }

    public void setFoodCount(String foodCount) {
        this.foodCount = foodCount;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getActualMoney() {
        return actualMoney;
    }

    public void setActualMoney(String actualMoney) {
        this.actualMoney = actualMoney;
    }

    public String getOrderStatusStr() {
        return orderStatusStr;
    }

    public void setOrderStatusStr(String orderStatusStr) {
        this.orderStatusStr = orderStatusStr;
    }

    /**
     * Returns the seconds as text, or null if never set; a countdown must parse it first, e.g.
     * "90" gives 90 seconds.
     */
    public String getRemainingPaymentTime() {
        return remainingPaymentTime;
    }

    public void setRemainingPaymentTime(String remainingPaymentTime) {
        this.remainingPaymentTime = remainingPaymentTime;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }
}
