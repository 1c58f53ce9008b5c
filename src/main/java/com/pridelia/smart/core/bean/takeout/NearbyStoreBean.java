/*
 * Holds one nearby-store entry as private fields, with getter and setter pairs that pass values
 * through unchanged. Unlike SupermarketListBean, deliveryMoney is a double here, and the two
 * boolean getters use the get prefix rather than is. The list is stored by reference, and unset
 * numbers and flags read as 0.0 and false.
 */
package com.pridelia.smart.core.bean.takeout;

import java.io.Serializable;
import java.util.List;

public class NearbyStoreBean implements Serializable {

    private String businessId;
    private String businessName;
    private String businessType;
    private String storeScore;
    /**
     * Kept separately from distanceToKm, and nothing recomputes one when the other is set.
     */
    private String distance;
    private String distanceToKm;
    private String deliveryTime;
    /**
     * A binary double, so decimal amounts are not exact: 0.1 + 0.2 evaluates to
     * 0.30000000000000004, which matters if callers add fees and compare totals with ==.
     */
    private double deliveryMoney;
    private boolean stopBusiness;
    private String propaganda;
    private String monthlySales;
    private String logo;
    private boolean optimizationSelect;
    /**
     * Typed as one String rather than a List, so any entries it holds must be split by callers.
     */
    private String takeoutFoodList;
    private List<String> fullReductionList; //优惠信息

    public String getBusinessId() {
        return businessId;
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }

    public String getBusinessName() {
        return businessName;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public String getBusinessType() {
        return businessType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public String getStoreScore() {
        return storeScore;
    }

    public void setStoreScore(String storeScore) {
        this.storeScore = storeScore;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getDistanceToKm() {
        return distanceToKm;
    }

    public void setDistanceToKm(String distanceToKm) {
        this.distanceToKm = distanceToKm;
    }

    public String getDeliveryTime() {
        return deliveryTime;
    }

    public void setDeliveryTime(String deliveryTime) {
        this.deliveryTime = deliveryTime;
    }

    public double getDeliveryMoney() {
        return deliveryMoney;
    }

    public void setDeliveryMoney(double deliveryMoney) {
        this.deliveryMoney = deliveryMoney;
    }

    /**
     * Uses get instead of is for a boolean. The JavaBeans Introspector accepts both forms, so the
     * property is still named stopBusiness.
     */
    public boolean getStopBusiness() {
        return stopBusiness;
    }

    public void setStopBusiness(boolean stopBusiness) {
        this.stopBusiness = stopBusiness;
    }

    public String getPropaganda() {
        return propaganda;
    }

    public void setPropaganda(String propaganda) {
        this.propaganda = propaganda;
    }

    public String getMonthlySales() {
        return monthlySales;
    }

    public void setMonthlySales(String monthlySales) {
        this.monthlySales = monthlySales;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    /**
     * Follows the same get-prefixed boolean form as getStopBusiness, so the property is
     * optimizationSelect.
     */
    public boolean getOptimizationSelect() {
        return optimizationSelect;
    }

    public void setOptimizationSelect(boolean optimizationSelect) {
        this.optimizationSelect = optimizationSelect;
    }

    public String getTakeoutFoodList() {
        return takeoutFoodList;
    }

    public void setTakeoutFoodList(String takeoutFoodList) {
        this.takeoutFoodList = takeoutFoodList;
    }

    public List<String> getFullReductionList() {
        return fullReductionList;
    }

    /**
     * Keeps the passed list itself, so later changes the caller makes to that list show through
     * getFullReductionList.
     */
    public void setFullReductionList(List<String> fullReductionList) {
        this.fullReductionList = fullReductionList;
    }
}
