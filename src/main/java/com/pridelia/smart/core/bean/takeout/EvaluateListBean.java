/*
 * Holds one evaluation record as private fields, reached only through getter and setter pairs that
 * store and return values unchanged. Scores, times and image data are all Strings, so nothing here
 * parses them or keeps them in a range. The single boolean, anonymous, starts false until set.
 */
package com.pridelia.smart.core.bean.takeout;

import java.io.Serializable;

/**
 * 外卖商家评价列表
 */

public class EvaluateListBean implements Serializable {

    private String id;
    private String takeoutContent; //餐食评价内容
    private String distributorContent; //配送员评价内容
    /**
     * Stored as text with no range check and not derived from packingScore, tasteScore or
     * distributorScore, so any aggregate must be computed and kept in step by callers.
     */
    private String evaluateScore; //评价分数
    private String evaluateName;
    private String createUserId;
    private String createTime;
    private String disableFlag;
    /**
     * A single String, not a list, so splitting it into separate entries must be done outside this
     * class.
     */
    private String images;
    private String takeoutId;
    private String distributorId;
    private String packingScore;
    private String tasteScore;
    private String distributorScore;
    private String orderId;
    /**
     * False on a new instance. Nothing here hides evaluateName or createUserPortrait when it is
     * true, so that choice rests with the code that displays the record.
     */
    private boolean anonymous;
    private String businessContent;
    /**
     * Stored independently of createTime, and setting createTime never updates it.
     */
    private String daysLater;
    private String createUserPortrait;


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTakeoutContent() {
        return takeoutContent;
    }

    public void setTakeoutContent(String takeoutContent) {
        this.takeoutContent = takeoutContent;
    }

    public String getDistributorContent() {
        return distributorContent;
    }

    public void setDistributorContent(String distributorContent) {
        this.distributorContent = distributorContent;
    }

    public String getEvaluateScore() {
        return evaluateScore;
    }

    public void setEvaluateScore(String evaluateScore) {
        this.evaluateScore = evaluateScore;
    }

    public String getEvaluateName() {
        return evaluateName;
    }

    public void setEvaluateName(String evaluateName) {
        this.evaluateName = evaluateName;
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

    public String getDisableFlag() {
        return disableFlag;
    }

    public void setDisableFlag(String disableFlag) {
        this.disableFlag = disableFlag;
    }

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public String getTakeoutId() {
        return takeoutId;
    }

    public void setTakeoutId(String takeoutId) {
        this.takeoutId = takeoutId;
    }

    public String getDistributorId() {
        return distributorId;
    }

    public void setDistributorId(String distributorId) {
        this.distributorId = distributorId;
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

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    /**
     * The is prefix marks this as the boolean property anonymous for JavaBeans tools.
     */
    public boolean isAnonymous() {
        return anonymous;
    }

    public void setAnonymous(boolean anonymous) {
        this.anonymous = anonymous;
    }

    public String getBusinessContent() {
        return businessContent;
    }

    public void setBusinessContent(String businessContent) {
        this.businessContent = businessContent;
    }

    public String getDaysLater() {
        return daysLater;
    }

    public void setDaysLater(String daysLater) {
        this.daysLater = daysLater;
    }

    public String getCreateUserPortrait() {
        return createUserPortrait;
    }

    public void setCreateUserPortrait(String createUserPortrait) {
        this.createUserPortrait = createUserPortrait;
    }
}
