/*
 * Mutable serializable evaluation of a supermarket order: text content for the takeout, the
 * distributor and the merchant, several scores, images, an anonymous flag, creator details, and
 * ids for the order, takeout and distributor. Every accessor only stores or returns its field.
 */
package com.pridelia.smart.core.bean.supermarket;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the serialization runtime derives one from the class shape;
 * changing the fields makes earlier serialized forms unreadable.
 */
public class SupermarketEvaluateBean  implements Serializable {

        private String id;
        private String takeoutContent;
        private String distributorContent;
        /**
         * This score and the ones below are Strings, so averaging or comparing them needs parsing,
         * and no range is enforced.
         */
        private String evaluateScore;
        private String orderId;
        /**
         * Primitive boolean, so an unset evaluation reads as not anonymous (false).
         */
        private boolean anonymous;
        private String businessContent;
        private String evaluateName;
        /**
         * Text, not a number; arithmetic on it needs parsing first.
         */
        private String daysLater;

        private String createUserPortrait;
        /**
         * Flag kept as a String rather than a boolean, so callers compare text and must handle
         * null when it is unset.
         */
        private String disableFlag;
        /**
         * A single String, not an array or list; any splitting into separate images is left to
         * callers.
         */
        private String images;//图片数组
        private String takeoutId;

        private String distributorId;// 配送员id
        private String packingScore;// 包装分数
        private String tasteScore;// 口味分数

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


        /**
         * These two fields sit between accessor groups; their position has no effect, since Java
         * lets methods use fields declared anywhere in the class.
         */
        private String createUserId;
        private String createTime;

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

        /**
         * Held as text alongside packingScore and tasteScore; nothing here combines them into
         * evaluateScore.
         */
        private String distributorScore;// 配送分数

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        /**
         * Named isAnonymous, the JavaBeans form for a boolean getter, so bean tools see a property
         * called anonymous.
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
