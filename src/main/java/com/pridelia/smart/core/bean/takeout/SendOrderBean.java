/*
 * Carries the reply to placing an order, which the pay step also uses: the order id, the amount
 * due and the seconds left to pay, all as Strings. It is Serializable, so it can be handed to
 * another screen through an Intent.
 */
package com.pridelia.smart.core.bean.takeout;

import java.io.Serializable;

/**
 * 下单返回、去支付
 */
public class SendOrderBean implements Serializable {
    private String orderId;
    private String payMoney;
    /**
     * 剩余支付时间（秒）
     */
    private String payRemainingTime;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getPayMoney() {
        return payMoney;
    }

    public void setPayMoney(String payMoney) {
        this.payMoney = payMoney;
    }

    public String getPayRemainingTime() {
        return payRemainingTime;
    }

    public void setPayRemainingTime(String payRemainingTime) {
        this.payRemainingTime = payRemainingTime;
    }
}
