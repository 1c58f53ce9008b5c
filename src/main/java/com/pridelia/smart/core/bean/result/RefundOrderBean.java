/*
 * Describes a refund's progress: the audit status, fee and amount figures, reason text, refund
 * channel, image list, the refunded foods and a list of flow records. Fees and amounts are all
 * Strings, so any arithmetic needs parsing. auditStatus and refundChannel are coded text, compared
 * as strings. The two nested static classes each hold one refunded food or one flow step, and
 * every list is null until set and returned by reference.
 */
package com.pridelia.smart.core.bean.result;

import java.util.List;

/**
 * 退款进度
 */
public class RefundOrderBean {
    /**
     * "0" 审核中，"1" 已同意，"2" 已拒绝
     */
    private String auditStatus;
    /**
     * deliveryFee, packageFee and actualRefundAmount are separate strings, and nothing here
     * relates the actual amount to the fees, so a caller must not assume they sum.
     */
    private String deliveryFee;
    private String packageFee;
    private String actualRefundAmount;
    /**
     * Kept as text and not used in any computation within this class.
     */
    private String redPackNumber;
    /**
     * refundReason and refundReasonDesc are independent strings; either may be null even when the
     * other is set.
     */
    private String refundReason;
    private String refundReasonDesc;
    /**
     * "1" 支付宝，"2" 微信
     */
    private String refundChannel;
    /**
     * Despite its singular name this is a list of strings; it is null until set and handed out
     * without copying.
     */
    private List<String> imageUrl;
    private List<RefundOrderFoodsBean> refundOrderFoods;
    /**
     * Entries stay in the order of the list given to the setter; nothing here sorts them by
     * createTime.
     */
    private List<RefundOrderFlowRecordsBean> refundOrderFlowRecords;

    public String getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(String auditStatus) {
        this.auditStatus = auditStatus;
    }

    public String getDeliveryFee() {
        return deliveryFee;
    }

    public void setDeliveryFee(String deliveryFee) {
        this.deliveryFee = deliveryFee;
    }

    public String getPackageFee() {
        return packageFee;
    }

    public void setPackageFee(String packageFee) {
        this.packageFee = packageFee;
    }

    public String getActualRefundAmount() {
        return actualRefundAmount;
    }

    public void setActualRefundAmount(String actualRefundAmount) {
        this.actualRefundAmount = actualRefundAmount;
    }

    public String getRedPackNumber() {
        return redPackNumber;
    }

    public void setRedPackNumber(String redPackNumber) {
        this.redPackNumber = redPackNumber;
    }

    public String getRefundReason() {
        return refundReason;
    }

    public void setRefundReason(String refundReason) {
        this.refundReason = refundReason;
    }

    public String getRefundReasonDesc() {
        return refundReasonDesc;
    }

    public void setRefundReasonDesc(String refundReasonDesc) {
        this.refundReasonDesc = refundReasonDesc;
    }

    public String getRefundChannel() {
        return refundChannel;
    }

    public void setRefundChannel(String refundChannel) {
        this.refundChannel = refundChannel;
    }

    public List<String> getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(List<String> imageUrl) {
        this.imageUrl = imageUrl;
    }

    public List<RefundOrderFoodsBean> getRefundOrderFoods() {
        return refundOrderFoods;
    }

    public void setRefundOrderFoods(List<RefundOrderFoodsBean> refundOrderFoods) {
        this.refundOrderFoods = refundOrderFoods;
    }

    public List<RefundOrderFlowRecordsBean> getRefundOrderFlowRecords() {
        return refundOrderFlowRecords;
    }

    public void setRefundOrderFlowRecords(List<RefundOrderFlowRecordsBean> refundOrderFlowRecords) {
        this.refundOrderFlowRecords = refundOrderFlowRecords;
    }

    /**
     * One step of refund progress; status and createTime are text, so sorting by time compares
     * strings, which matches time order only if every value shares one fixed-width format.
     */
    public static class RefundOrderFlowRecordsBean {
        private String status;
        private String description;
        private String createTime;

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
    }

    /**
     * One refunded food; foodNumber and foodPrice are text, so a line total, such as "2" times
     * "3.50" giving 7.00, needs both parsed first.
     */
    public static class RefundOrderFoodsBean {
        private String foodImage;
        private String foodName;
        private String foodNumber;
        private String foodPrice;

        public String getFoodImage() {
            return foodImage;
        }

        public void setFoodImage(String foodImage) {
            this.foodImage = foodImage;
        }

        public String getFoodName() {
            return foodName;
        }

        public void setFoodName(String foodName) {
            this.foodName = foodName;
        }

        public String getFoodNumber() {
            return foodNumber;
        }

        public void setFoodNumber(String foodNumber) {
            this.foodNumber = foodNumber;
        }

        public String getFoodPrice() {
            return foodPrice;
        }

        public void setFoodPrice(String foodPrice) {
            this.foodPrice = foodPrice;
        }
    }
}
