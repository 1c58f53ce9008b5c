/*
 * Describes one collected store for a list row, combining its identity and picture with rating,
 * sales, pricing, distance and timing text, plus a list of full-reduction strings. All scalar
 * values are Strings, so numeric ones such as score or distanceToKm must be parsed before sorting
 * or comparing; sorted as text, "10" comes before "9". The class performs no checks and keeps
 * whatever the setters receive.
 */
package com.pridelia.smart.core.bean.takeout;

import java.util.List;

/**
 * 收藏的店铺
 */
public class CollectionBean {
    /**
     * collectionId and businessType are both plain text, and nothing here ties one to the other.
     */
    private String collectionId;
    private String businessType;
    private String backgroundImage;
    private String name;
    private String score;
    private String monthlySales;
    private String startingPrice;
    private String deliveryMoney;
    private String distanceToKm;
    private String deliveryTime;
    /**
     * Each element is one ready-made text. The list is null until set and returned by reference.
     */
    private List<String> fullReductionList;

    public String getCollectionId() {
        return collectionId;
    }

    public void setCollectionId(String collectionId) {
        this.collectionId = collectionId;
    }

    public String getBusinessType() {
        return businessType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public String getBackgroundImage() {
        return backgroundImage;
    }

    public void setBackgroundImage(String backgroundImage) {
        this.backgroundImage = backgroundImage;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getMonthlySales() {
        return monthlySales;
    }

    public void setMonthlySales(String monthlySales) {
        this.monthlySales = monthlySales;
    }

    public String getStartingPrice() {
        return startingPrice;
    }

    public void setStartingPrice(String startingPrice) {
        this.startingPrice = startingPrice;
    }

    public String getDeliveryMoney() {
        return deliveryMoney;
    }

    public void setDeliveryMoney(String deliveryMoney) {
        this.deliveryMoney = deliveryMoney;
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

    public List<String> getFullReductionList() {
        return fullReductionList;
    }

    public void setFullReductionList(List<String> fullReductionList) {
        this.fullReductionList = fullReductionList;
    }
}
