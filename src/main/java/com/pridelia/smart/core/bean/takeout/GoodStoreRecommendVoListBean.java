/*
 * Holds one recommended-store entry. Two int fields and one boolean default to 0 and false, and
 * the remaining fields are Strings. Each field sits behind a getter and setter with no checks.
 */
package com.pridelia.smart.core.bean.takeout;

import java.io.Serializable;

public class GoodStoreRecommendVoListBean implements Serializable {

    private String businessId;
    private String businessName;
    private boolean stopBusiness;
    private String logo;
    /**
     * No constants or range check exist here, so any int is accepted, and an unset value reads as
     * 0.
     */
    private int storeType;
    /**
     * An int here but a String in SupermarketIntroductionBean. An int tops out at 2147483647, and
     * the setter stores whatever value it receives, including one that has already wrapped to a
     * negative number.
     */
    private int seeCount;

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

    public boolean isStopBusiness() {
        return stopBusiness;
    }

    public void setStopBusiness(boolean stopBusiness) {
        this.stopBusiness = stopBusiness;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public int getStoreType() {
        return storeType;
    }

    public void setStoreType(int storeType) {
        this.storeType = storeType;
    }

    public int getSeeCount() {
        return seeCount;
    }

    public void setSeeCount(int seeCount) {
        this.seeCount = seeCount;
    }
}
