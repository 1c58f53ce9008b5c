/*
 * Holds one shop: identity, type, score, distance, delivery time and fee, promotion text, monthly
 * sales, logo, two flags, a list of reduction texts and the shop's food list as GoodsBean entries.
 * It carries the same fields and key list as TakeoutListBean except distanceToKm. Accessors just
 * store and return values, so numbers stay strings and lists are shared by reference with the
 * caller.
 */
package com.pridelia.smart.core.bean.takeout;

import java.io.Serializable;
import java.util.List;

public class ShopGoodsBean  implements Serializable{


    /**
     * businessId :
     * businessName :
     * businessType :
     * storeScore :
     * distance :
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
    /**
     * Score, distance, delivery time and money, and monthly sales are strings, so sorting or
     * comparing them numerically needs parsing by the caller; null stays null.
     */
    private String storeScore;
    private String distance;
    private String deliveryTime;
    private String deliveryMoney;
    private String propaganda;
    private String monthlySales;
    private String logo;
    /**
     * Both flags are primitive and read false until set.
     */
    private boolean optimizationSelect;
    private boolean stopBusiness;
    /**
     * Each entry is one display string; the list is null until set and the getter returns the same
     * instance.
     */
    private List<String> fullReductionList;
    /**
     * Shared by reference: changes made through getTakeoutFoodList affect this bean.
     */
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


}
