/*
 * Holds one entry of a store listing as private fields reached through plain getter and setter
 * pairs, with no checks or conversions between them. Most values are Strings, the two flags are
 * booleans that start false, and the one list is kept by reference.
 */
package com.pridelia.smart.core.bean.supermarket;

import java.io.Serializable;
import java.util.List;

/**
 * 超市首页超市列表实体类
 */

public class SupermarketListBean implements Serializable {

    private String businessId;
    private String businessName;
    /**
     * Sorting entries by this String compares characters, not values: "4.5" orders after "10".
     */
    private String storeScore;
    /**
     * This field and distanceToKm are stored separately, and setting one never recomputes the
     * other, so a caller that sets both must keep them consistent.
     */
    private String distance;
    private String deliveryTime;
    private String deliveryMoney;
    private String propaganda;
    private String monthlySales;
    private String logo;
    /**
     * Both boolean flags default to false on a new instance, so an unset flag reads the same as an
     * explicit false.
     */
    private boolean optimizationSelect;
    private boolean stopBusiness;
    private String distanceToKm;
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

    public String getDeliveryTime() {
        return deliveryTime;
    }

    public void setDeliveryTime(String deliveryTime) {
        this.deliveryTime = deliveryTime;
    }

    public String getDeliveryMoney() {
        return deliveryMoney;
    }

    public void setDeliveryMoney(String deliveryMoney) {
        this.deliveryMoney = deliveryMoney;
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

    public boolean isOptimizationSelect() {
        return optimizationSelect;
    }

    public void setOptimizationSelect(boolean optimizationSelect) {
        this.optimizationSelect = optimizationSelect;
    }

    public boolean isStopBusiness() {
        return stopBusiness;
    }

    public void setStopBusiness(boolean stopBusiness) {
        this.stopBusiness = stopBusiness;
    }

    public String getDistanceToKm() {
        return distanceToKm;
    }

    public void setDistanceToKm(String distanceToKm) {
        this.distanceToKm = distanceToKm;
    }

    public List<String> getFullReductionList() {
        return fullReductionList;
    }

    /**
     * Stores the caller's list itself, not a copy, and accepts null.
     */
    public void setFullReductionList(List<String> fullReductionList) {
        this.fullReductionList = fullReductionList;
    }
}
