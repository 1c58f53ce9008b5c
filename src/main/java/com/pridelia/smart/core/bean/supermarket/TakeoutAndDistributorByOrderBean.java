/*
 * Pairs the business and the horseman tied to one order, storing an id, a name and a head portrait
 * for each. Unlike several neighbouring beans it does not implement Serializable, so standard Java
 * serialization rejects it as it stands.
 */
package com.pridelia.smart.core.bean.supermarket;

/**
 * 订单的商家和骑手
 */
public class TakeoutAndDistributorByOrderBean {
    private String businessId;
    private String businessName;
    private String businessHeadPortrait;
    /**
     * The horseman fields mirror the business fields one for one, and nothing requires both sides
     * to be set.
     */
    private String horsemanId;
    private String horsemanName;
    private String horsemanHeadPortrait;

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

    public String getBusinessHeadPortrait() {
        return businessHeadPortrait;
    }

    public void setBusinessHeadPortrait(String businessHeadPortrait) {
        this.businessHeadPortrait = businessHeadPortrait;
    }

    public String getHorsemanId() {
        return horsemanId;
    }

    public void setHorsemanId(String horsemanId) {
        this.horsemanId = horsemanId;
    }

    public String getHorsemanName() {
        return horsemanName;
    }

    public void setHorsemanName(String horsemanName) {
        this.horsemanName = horsemanName;
    }

    public String getHorsemanHeadPortrait() {
        return horsemanHeadPortrait;
    }

    public void setHorsemanHeadPortrait(String horsemanHeadPortrait) {
        this.horsemanHeadPortrait = horsemanHeadPortrait;
    }
}
