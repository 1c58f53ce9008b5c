/*
 * Holds one supermarket's detail record as private fields, each read and written through its own
 * getter and setter with no logic between them. Every field except one boolean and two lists is a
 * String, so nothing here parses, validates, formats or bounds any value, and numeric handling is
 * left to the code that reads them. The two lists are stored and returned by reference, not
 * copied. The boolean starts false until set. Because the class is Serializable, serializing an
 * instance also serializes whatever list objects and elements it holds, and that fails with
 * NotSerializableException if any of them cannot be serialized.
 */
package com.pridelia.smart.core.bean.supermarket;

import com.pridelia.smart.core.bean.takeout.TakeoutCouponListBean;

import java.io.Serializable;
import java.util.List;

/**
 * 超市详情简介实体类
 */

public class SupermarketIntroductionBean implements Serializable {

    /**
     * This id, like schoolId, categoryId, createUserId and updateUserId, is an opaque String, and
     * nothing here checks its format or that it matches another record.
     */
    private String id;
    private String supermarketName;
    private String supermarketPhone;
    private String logo;
    private String backgroundImage;
    /**
     * A String here but an int in GoodStoreRecommendVoListBean, so copying between the two needs
     * an explicit conversion, and Integer.parseInt throws NumberFormatException on a non-numeric
     * value.
     */
    private String seeCount;
    private String propaganda;
    private String notice;
    /**
     * Kept as text, so comparing two values with String.compareTo orders them by characters rather
     * than by amount: "9.5" sorts after "10" because '9' follows '1'.
     */
    private String startingPrice;
    private String monthlySales;
    private String contactNumber;
    /**
     * The four score fields are independent Strings, and nothing here derives one from the others
     * or keeps any of them in a range, so a combined score must be parsed and computed by callers.
     */
    private String supermarketScore;
    private String packingScore;
    private String tasteScore;
    private String distributorScore;
    private String schoolId;
    private String createUserId;
    private String createTime;
    private String updateUserId;
    private String updateTime;
    /**
     * No constants or checks exist for this flag in this class, so any String, including null, is
     * accepted and returned unchanged.
     */
    private String disableFlag;
    private String address;
    /**
     * Coordinates stay as text, so callers must convert them, for example with Double.parseDouble,
     * before any distance calculation; that call throws NullPointerException if the field was
     * never set.
     */
    private String longitude;
    private String latitude;
    /**
     * Nothing enforces an order between this and endBusinessTime or compares either with
     * stopBusiness, so the three values can disagree.
     */
    private String startBusinessTime;
    private String endBusinessTime;
    /**
     * A String here, while SupermarketListBean, NearbyStoreBean and GoodStoreRecommendVoListBean
     * declare a field of the same name as boolean, so moving data between them needs an explicit
     * conversion.
     */
    private String stopBusiness;
    /**
     * Separate from supermarketBusinessLicense, and setting one never updates the other.
     */
    private String businessLicense;
    private String categoryId;
    /**
     * The account and nickname fields are four separate Strings, and nothing checks that an
     * account and its nickname are set together.
     */
    private String weixinAccount;
    private String weixinNickname;
    private String alipayAccount;
    private String alipayNickname;
    private String supermarketBusinessLicense;
    /**
     * Zero, negative or null values are all accepted, because the setter only assigns.
     */
    private String ownDistributionFee;
    /**
     * The only primitive field: a new instance holds false until the setter runs, so a value that
     * was never set cannot be told apart from an explicit false.
     */
    private boolean userWhetherCollect;
    private String deliverySatisfaction;
    /**
     * Serializing this bean also serializes this list and its elements, so both must be
     * serializable at run time.
     */
    private List<TakeoutCouponListBean> supermarketCouponBoList; //超市优惠券
    /**
     * Nothing links these entries to the coupon list above, so the two can be changed
     * independently and can fall out of step.
     */
    private List<String> fullReductionStrList; //优惠列表

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSupermarketName() {
        return supermarketName;
    }

    public void setSupermarketName(String supermarketName) {
        this.supermarketName = supermarketName;
    }

    public String getSupermarketPhone() {
        return supermarketPhone;
    }

    public void setSupermarketPhone(String supermarketPhone) {
        this.supermarketPhone = supermarketPhone;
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

    public String getSeeCount() {
        return seeCount;
    }

    public void setSeeCount(String seeCount) {
        this.seeCount = seeCount;
    }

    public String getPropaganda() {
        return propaganda;
    }

    public void setPropaganda(String propaganda) {
        this.propaganda = propaganda;
    }

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public String getStartingPrice() {
        return startingPrice;
    }

    public void setStartingPrice(String startingPrice) {
        this.startingPrice = startingPrice;
    }

    public String getMonthlySales() {
        return monthlySales;
    }

    public void setMonthlySales(String monthlySales) {
        this.monthlySales = monthlySales;
    }

    public String getContactNumber() {
        return contactNumber;
    }

    public void setContactNumber(String contactNumber) {
        this.contactNumber = contactNumber;
    }

    public String getSupermarketScore() {
        return supermarketScore;
    }

    public void setSupermarketScore(String supermarketScore) {
        this.supermarketScore = supermarketScore;
    }

    public String getPackingScore() {
        return packingScore;
    }

    public void setPackingScore(String packingScore) {
        this.packingScore = packingScore;
    }

    public String getTasteScore() {
        return tasteScore;
    }

    public void setTasteScore(String tasteScore) {
        this.tasteScore = tasteScore;
    }

    public String getDistributorScore() {
        return distributorScore;
    }

    public void setDistributorScore(String distributorScore) {
        this.distributorScore = distributorScore;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public String getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUpdateUserId() {
        return updateUserId;
    }

    public void setUpdateUserId(String updateUserId) {
        this.updateUserId = updateUserId;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getDisableFlag() {
        return disableFlag;
    }

    public void setDisableFlag(String disableFlag) {
        this.disableFlag = disableFlag;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getStartBusinessTime() {
        return startBusinessTime;
    }

    public void setStartBusinessTime(String startBusinessTime) {
        this.startBusinessTime = startBusinessTime;
    }

    public String getEndBusinessTime() {
        return endBusinessTime;
    }

    public void setEndBusinessTime(String endBusinessTime) {
        this.endBusinessTime = endBusinessTime;
    }

    public String getStopBusiness() {
        return stopBusiness;
    }

    public void setStopBusiness(String stopBusiness) {
        this.stopBusiness = stopBusiness;
    }

    public String getBusinessLicense() {
        return businessLicense;
    }

    public void setBusinessLicense(String businessLicense) {
        this.businessLicense = businessLicense;
    }

    public String getSupermarketBusinessLicense() {
        return supermarketBusinessLicense;
    }

    public void setSupermarketBusinessLicense(String supermarketBusinessLicense) {
        this.supermarketBusinessLicense = supermarketBusinessLicense;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getWeixinAccount() {
        return weixinAccount;
    }

    public void setWeixinAccount(String weixinAccount) {
        this.weixinAccount = weixinAccount;
    }

    public String getWeixinNickname() {
        return weixinNickname;
    }

    public void setWeixinNickname(String weixinNickname) {
        this.weixinNickname = weixinNickname;
    }

    public String getAlipayAccount() {
        return alipayAccount;
    }

    public void setAlipayAccount(String alipayAccount) {
        this.alipayAccount = alipayAccount;
    }

    public String getAlipayNickname() {
        return alipayNickname;
    }

    public void setAlipayNickname(String alipayNickname) {
        this.alipayNickname = alipayNickname;
    }

    public String getOwnDistributionFee() {
        return ownDistributionFee;
    }

    public void setOwnDistributionFee(String ownDistributionFee) {
        this.ownDistributionFee = ownDistributionFee;
    }

    /**
     * The is prefix is the JavaBeans form for a boolean getter, so bean tools see this property as
     * userWhetherCollect.
     */
    public boolean isUserWhetherCollect() {
        return userWhetherCollect;
    }

    public void setUserWhetherCollect(boolean userWhetherCollect) {
        this.userWhetherCollect = userWhetherCollect;
    }

    public String getDeliverySatisfaction() {
        return deliverySatisfaction;
    }

    public void setDeliverySatisfaction(String deliverySatisfaction) {
        this.deliverySatisfaction = deliverySatisfaction;
    }

    /**
     * Returns the stored list object itself, or null if it was never set, so a change made through
     * the result is seen by every holder of this bean.
     */
    public List<TakeoutCouponListBean> getSupermarketCouponBoList() {
        return supermarketCouponBoList;
    }

    /**
     * Keeps the caller's list object rather than a copy, so later changes the caller makes to that
     * list appear here too.
     */
    public void setSupermarketCouponBoList(List<TakeoutCouponListBean> supermarketCouponBoList) {
        this.supermarketCouponBoList = supermarketCouponBoList;
    }

    public List<String> getFullReductionStrList() {
        return fullReductionStrList;
    }

    public void setFullReductionStrList(List<String> fullReductionStrList) {
        this.fullReductionStrList = fullReductionStrList;
    }

}
