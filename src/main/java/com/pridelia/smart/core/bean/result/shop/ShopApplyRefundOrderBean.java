/*
 * Gathers the supermarket refund-request screen's data with the same fields as
 * ApplyRefundOrderBean, differing only in holding ShopCanRefundItemListBean items. It reuses
 * RefundReasonListBean for reasons, so reason entries are interchangeable between the two screens
 * while item entries are not. Prices are Strings, and both lists are null until set and returned
 * by reference.
 */
package com.pridelia.smart.core.bean.result.shop;

import com.pridelia.smart.core.bean.result.RefundReasonListBean;

import java.util.List;

/**
 * 超市申请退款页数据
 */
public class ShopApplyRefundOrderBean {
    private String merchantName;
    private String merchantPhone;
    private String refundPrice;
    private String deliveryPrice;
    /**
     * Typed to ShopCanRefundItemListBean, so a list of CanRefundItemListBean will not compile here
     * even though the fields match.
     */
    private List<ShopCanRefundItemListBean> canRefundItemList;
    private List<RefundReasonListBean> refundReasonList;

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public String getMerchantPhone() {
        return merchantPhone;
    }

    public void setMerchantPhone(String merchantPhone) {
        this.merchantPhone = merchantPhone;
    }

    public String getRefundPrice() {
        return refundPrice;
    }

    public void setRefundPrice(String refundPrice) {
        this.refundPrice = refundPrice;
    }

    public String getDeliveryPrice() {
        return deliveryPrice;
    }

    public void setDeliveryPrice(String deliveryPrice) {
        this.deliveryPrice = deliveryPrice;
    }

    public List<ShopCanRefundItemListBean> getCanRefundItemList() {
        return canRefundItemList;
    }

    public void setCanRefundItemList(List<ShopCanRefundItemListBean> canRefundItemList) {
        this.canRefundItemList = canRefundItemList;
    }

    public List<RefundReasonListBean> getRefundReasonList() {
        return refundReasonList;
    }

    public void setRefundReasonList(List<RefundReasonListBean> refundReasonList) {
        this.refundReasonList = refundReasonList;
    }
}
