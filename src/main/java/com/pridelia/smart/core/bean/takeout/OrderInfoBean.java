/*
 * Gathers what an order detail view reads for a takeout order: identities and contact phones,
 * status as both code and text, fee and payment amounts, delivery and user details, a list of
 * amount entries, one refund tracking record and the ordered items. Two static nested classes
 * describe the refund record and each ordered item, and each item has its own nested list of
 * specification names. All money values are Strings, so fees must be parsed before summing. The
 * class only stores and returns values; nothing links payMoney to the individual fees.
 */
package com.pridelia.smart.core.bean.takeout;

import com.pridelia.smart.core.bean.supermarket.AmountInfoListBean;

import java.util.List;

/**
 * 外卖订单详情
 */
public class OrderInfoBean {
    /**
     * orderId and orderNumber are separate strings, and the class does not derive one from the
     * other.
     */
    private String orderId;
    private String businessId;
    private String businessPhone;
    private String horsemanPhone;
    private String horsemanName;
    private String customerServicePhone;
    /**
     * Defaults to 0 when unset. orderStatusStr is held apart and is not updated with it.
     */
    private int orderStatus;
    private String orderStatusStr;
    /**
     * Fees, discount and payMoney are independent text values. For example, packingFee "1.00" and
     * distributionFee "3.00" must be parsed to reach 4.00, and payMoney is not checked against
     * that sum.
     */
    private String packingFee;
    private String distributionFee;
    private String discountAmountMoney;
    private String payMoney;
    private String receivingAddress;
    private String sendOrderUserInfo;
    private String remarks;
    private String orderNumber;
    private String deliveryTime;
    private String payType;
    private String sendOrderTime;
    /**
     * Typed with AmountInfoListBean from the supermarket package; null until set.
     */
    private List<AmountInfoListBean> amountInfoList;
    /**
     * Initialised to an empty record, so getRefundOrderFlowRecord returns a non-null object even
     * when no refund data was set, though its status and description are still null then. Passing
     * null to the setter removes that guarantee.
     */
    private RefundOrderFlowRecordBean refundOrderFlowRecord = new RefundOrderFlowRecordBean();
    /**
     * Elements are OrderInfoBean.ShoppingCartDetailsVoListBean. This is a different class from the
     * one with the same simple name nested in ShopShoppingCartBean, so imports must name the right
     * outer class.
     */
    private List<ShoppingCartDetailsVoListBean> shoppingCartDetailsVoList;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getBusinessId() {
        return businessId;
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }

    public String getBusinessPhone() {
        return businessPhone;
    }

    public void setBusinessPhone(String businessPhone) {
        this.businessPhone = businessPhone;
    }

    public String getHorsemanPhone() {
        return horsemanPhone;
    }

    public void setHorsemanPhone(String horsemanPhone) {
        this.horsemanPhone = horsemanPhone;
    }

    public String getHorsemanName() {
        return horsemanName;
    }

    public void setHorsemanName(String horsemanName) {
        this.horsemanName = horsemanName;
    }

    public String getCustomerServicePhone() {
        return customerServicePhone;
    }

    public void setCustomerServicePhone(String customerServicePhone) {
        this.customerServicePhone = customerServicePhone;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getOrderStatusStr() {
        return orderStatusStr;
    }

    public void setOrderStatusStr(String orderStatusStr) {
        this.orderStatusStr = orderStatusStr;
    }

    public String getPackingFee() {
        return packingFee;
    }

    public void setPackingFee(String packingFee) {
        this.packingFee = packingFee;
    }

    public String getDistributionFee() {
        return distributionFee;
    }

    public void setDistributionFee(String distributionFee) {
        this.distributionFee = distributionFee;
    }

    public String getDiscountAmountMoney() {
        return discountAmountMoney;
    }

    public void setDiscountAmountMoney(String discountAmountMoney) {
        this.discountAmountMoney = discountAmountMoney;
    }

    public String getPayMoney() {
        return payMoney;
    }

    public void setPayMoney(String payMoney) {
        this.payMoney = payMoney;
    }

    public String getReceivingAddress() {
        return receivingAddress;
    }

    public void setReceivingAddress(String receivingAddress) {
        this.receivingAddress = receivingAddress;
    }

    public String getSendOrderUserInfo() {
        return sendOrderUserInfo;
    }

    public void setSendOrderUserInfo(String sendOrderUserInfo) {
        this.sendOrderUserInfo = sendOrderUserInfo;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getDeliveryTime() {
        return deliveryTime;
    }

    public void setDeliveryTime(String deliveryTime) {
        this.deliveryTime = deliveryTime;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getSendOrderTime() {
        return sendOrderTime;
    }

    public void setSendOrderTime(String sendOrderTime) {
        this.sendOrderTime = sendOrderTime;
    }

    public List<AmountInfoListBean> getAmountInfoList() {
        return amountInfoList;
    }

    public void setAmountInfoList(List<AmountInfoListBean> amountInfoList) {
        this.amountInfoList = amountInfoList;
    }

    /**
     * Returns the live nested record, so setting its fields through the result changes this order.
     */
    public RefundOrderFlowRecordBean getRefundOrderFlowRecord() {
        return refundOrderFlowRecord;
    }

    public void setRefundOrderFlowRecord(RefundOrderFlowRecordBean refundOrderFlowRecord) {
        this.refundOrderFlowRecord = refundOrderFlowRecord;
    }

    public List<ShoppingCartDetailsVoListBean> getShoppingCartDetailsVoList() {
        return shoppingCartDetailsVoList;
    }

    public void setShoppingCartDetailsVoList(List<ShoppingCartDetailsVoListBean> shoppingCartDetailsVoList) {
        this.shoppingCartDetailsVoList = shoppingCartDetailsVoList;
    }

    /**
     * Holds only the refund status and description. It is static, so it can be created on its own,
     * as the field initialiser above does.
     */
    public static class RefundOrderFlowRecordBean {
        private String status;
        private String description;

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
    }

    /**
     * One ordered item, with food name, image, count and current price as text. Unlike the
     * supermarket cart line, it has no goods or cart ids.
     */
    public static class ShoppingCartDetailsVoListBean {
        private String mainImg;
        private String foodName;
        /**
         * Count and price are text, e.g. "2" and "12.50" must be parsed to get a line total of
         * 25.00.
         */
        private String count;
        private String presentPrice;
        private List<TakeoutSpecificationsInfoDataVoListBean> takeoutSpecificationsInfoDataVoList;

        public String getMainImg() {
            return mainImg;
        }

        public void setMainImg(String mainImg) {
            this.mainImg = mainImg;
        }

        public String getFoodName() {
            return foodName;
        }

        public void setFoodName(String foodName) {
            this.foodName = foodName;
        }

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public String getPresentPrice() {
            return presentPrice;
        }

        public void setPresentPrice(String presentPrice) {
            this.presentPrice = presentPrice;
        }

        /**
         * Null until set and returned by reference, so callers check before iterating.
         */
        public List<TakeoutSpecificationsInfoDataVoListBean> getTakeoutSpecificationsInfoDataVoList() {
            return takeoutSpecificationsInfoDataVoList;
        }

        public void setTakeoutSpecificationsInfoDataVoList(List<TakeoutSpecificationsInfoDataVoListBean> takeoutSpecificationsInfoDataVoList) {
            this.takeoutSpecificationsInfoDataVoList = takeoutSpecificationsInfoDataVoList;
        }

        /**
         * Holds only a name for each chosen specification of the item.
         */
        public static class TakeoutSpecificationsInfoDataVoListBean {
            private String name;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
