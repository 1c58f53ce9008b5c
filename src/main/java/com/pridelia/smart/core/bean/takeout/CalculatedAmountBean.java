/*
 * Holds two amounts as text, an original sum and a sum to pay. Neither is computed here, and the
 * caller must derive any difference between them.
 */
package com.pridelia.smart.core.bean.takeout;

/**
 * 计算金额
 */
public class CalculatedAmountBean {
    private String originalMoney;
    private String payMoney;

    public String getOriginalMoney() {
        return originalMoney;
    }

    public void setOriginalMoney(String originalMoney) {
        this.originalMoney = originalMoney;
    }

    public String getPayMoney() {
        return payMoney;
    }

    public void setPayMoney(String payMoney) {
        this.payMoney = payMoney;
    }
}
