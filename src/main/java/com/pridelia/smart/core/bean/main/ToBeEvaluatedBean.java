/*
 * Holds one order awaiting evaluation: its orderId, businessType, business logo and name,
 * sendOrderTime, allMoney, number and a list of food entries. All scalar values are Strings with
 * no logic, so amounts and counts need parsing by the caller. The nested static FoodInfoListBean
 * holds one food's image and title.
 */
package com.pridelia.smart.core.bean.main;

import java.util.List;

/**
 * 待评价
 */
public class ToBeEvaluatedBean {
    private String orderId;
    /**
     * "supermarket" 超市订单，其他为外卖
     */
    private String businessType;
    private String businessLogo;
    private String businessName;
    private String sendOrderTime;
    /**
     * allMoney and number are text, so a caller summing or comparing them must parse them first;
     * as strings, "10" sorts before "9".
     */
    private String allMoney;
    private String number;
    /**
     * Null until set, and returned by reference rather than copied.
     */
    private List<FoodInfoListBean> foodInfoList;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getBusinessType() {
        return businessType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public String getBusinessLogo() {
        return businessLogo;
    }

    public void setBusinessLogo(String businessLogo) {
        this.businessLogo = businessLogo;
    }

    public String getBusinessName() {
        return businessName;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public String getSendOrderTime() {
        return sendOrderTime;
    }

    public void setSendOrderTime(String sendOrderTime) {
        this.sendOrderTime = sendOrderTime;
    }

    public String getAllMoney() {
        return allMoney;
    }

    public void setAllMoney(String allMoney) {
        this.allMoney = allMoney;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public List<FoodInfoListBean> getFoodInfoList() {
        return foodInfoList;
    }

    public void setFoodInfoList(List<FoodInfoListBean> foodInfoList) {
        this.foodInfoList = foodInfoList;
    }

    /**
     * Static, so entries can be built without a ToBeEvaluatedBean instance; it carries only image
     * and foodTitle, with no price or quantity.
     */
    public static class FoodInfoListBean {
        private String image;
        private String foodTitle;

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getFoodTitle() {
            return foodTitle;
        }

        public void setFoodTitle(String foodTitle) {
            this.foodTitle = foodTitle;
        }
    }
}
