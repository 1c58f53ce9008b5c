/*
 * Holds a store's header data for the takeout page: name, logo, background image, four scores,
 * monthly sales, notice, whether the user has collected the store, the full-reduction texts and
 * the store's coupons. The coupons reuse TakeoutCouponListBean, so each one carries its own type
 * code and received flag. Unlike those coupons, this class is not Serializable, so it cannot be
 * put into an Intent as a Serializable extra.
 */
package com.pridelia.smart.core.bean.takeout;

import java.util.List;

/**
 * 外卖店铺简介
 */
public class TakeoutInfoBean {
    private String storeName;
    private String logo;
    private String backgroundImage;
    /**
     * The scores arrive as Strings, so parse them before comparing or averaging.
     */
    private String storeScore;
    private String tasteScore;
    private String packingScore;
    private String distributorScore;
    private String monthlySales;
    private String notice;
    /**
     * 是否已收藏
     */
    private boolean userWhetherCollect;
    /**
     * Full-reduction offers as ready-made text lines, stored as given; null until set.
     */
    private List<String> fullReductionStrList;
    /**
     * The setter keeps the caller's list, so later changes to that list show up here as well.
     */
    private List<TakeoutCouponListBean> takeoutCouponBoList;

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getBackgroundImage() {
        return backgroundImage;
    }

    public void setBackgroundImage(String backgroundImage) {
        this.backgroundImage = backgroundImage;
    }

    public String getStoreScore() {
        return storeScore;
    }

    public void setStoreScore(String storeScore) {
        this.storeScore = storeScore;
    }

    public String getTasteScore() {
        return tasteScore;
    }

    public void setTasteScore(String tasteScore) {
        this.tasteScore = tasteScore;
    }

    public String getPackingScore() {
        return packingScore;
    }

    public void setPackingScore(String packingScore) {
        this.packingScore = packingScore;
    }

    public String getDistributorScore() {
        return distributorScore;
    }

    public void setDistributorScore(String distributorScore) {
        this.distributorScore = distributorScore;
    }

    public String getMonthlySales() {
        return monthlySales;
    }

    public void setMonthlySales(String monthlySales) {
        this.monthlySales = monthlySales;
    }

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    /**
     * Returns false when never set, because a boolean field cannot be null.
     */
    public boolean isUserWhetherCollect() {
        return userWhetherCollect;
    }

    public void setUserWhetherCollect(boolean userWhetherCollect) {
        this.userWhetherCollect = userWhetherCollect;
    }

    public List<String> getFullReductionStrList() {
        return fullReductionStrList;
    }

    public void setFullReductionStrList(List<String> fullReductionStrList) {
        this.fullReductionStrList = fullReductionStrList;
    }

    public List<TakeoutCouponListBean> getTakeoutCouponBoList() {
        return takeoutCouponBoList;
    }

    public void setTakeoutCouponBoList(List<TakeoutCouponListBean> takeoutCouponBoList) {
        this.takeoutCouponBoList = takeoutCouponBoList;
    }
}
