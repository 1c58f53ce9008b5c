/*
 * Holds one shop entry of a takeout list: identity, type, score, distance in two forms, delivery
 * time and fee, promotion text, monthly sales, logo, two flags, reduction texts and the shop's
 * food list as GoodsBean entries. Its fields match ShopGoodsBean plus distanceToKm, so code
 * copying between the two must handle that extra field. Accessors only store and return values:
 * nothing is parsed, checked or copied, so the numeric-looking fields stay strings and both lists
 * are shared by reference with the caller.
 */
package com.pridelia.smart.core.bean.takeout;

import java.io.Serializable;
import java.util.List;

/**
 * 外卖
 */
public class TakeoutListBean implements Serializable {


    /**
     * businessId :
     * businessName :
     * businessType :
     * storeScore :
     * distance :
     * distanceToKm :
     * deliveryTime :
     * deliveryMoney :
     * propaganda :
     * monthlySales :
     * logo :
     * optimizationSelect :
     * stopBusiness : false
     * fullReductionList : ["",""]
     * takeoutFoodList : [{"foodCategoryId":"0","category":[{"foodName":"","mainImg":"","originalPrice":"0","presentPrice":"0","optimizationSelect":false,"foodId":"","specifications":false,"purchaseNumber":"","count":0,"takeoutShoppingCartInfoId":""}]}]
     */

    private String businessId;
    private String businessName;
    private String businessType;
    private String storeScore;
    /**
     * distance and distanceToKm are separate strings; neither is derived from the other here, so
     * each must be set on its own.
     */
    private String distance;
    private String distanceToKm;
    private String deliveryTime;
    /**
     * Money, score and sales values are strings; any numeric use needs parsing by the caller, and
     * null or empty values pass through unchanged.
     */
    private String deliveryMoney;
    private String propaganda;
    private String monthlySales;
    private String logo;
    /**
     * Primitive flags read false until set.
     */
    private boolean optimizationSelect;
    private boolean stopBusiness;
    /**
     * null until set; the getter returns the same list, so edits through it change this bean.
     */
    private List<String> fullReductionList;
    private List<GoodsBean> takeoutFoodList;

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

    public List<String> getFullReductionList() {
        return fullReductionList;
    }

    public void setFullReductionList(List<String> fullReductionList) {
        this.fullReductionList = fullReductionList;
    }

    public List<GoodsBean> getTakeoutFoodList() {
        return takeoutFoodList;
    }

    public void setTakeoutFoodList(List<GoodsBean> takeoutFoodList) {
        this.takeoutFoodList = takeoutFoodList;
    }

    /**
     * The stopBusiness accessors sit at the end, apart from the other flag, but behave the same
     * way.
     */
    public boolean isStopBusiness() {
        return stopBusiness;
    }

    public void setStopBusiness(boolean stopBusiness) {
        this.stopBusiness = stopBusiness;
    }
}
