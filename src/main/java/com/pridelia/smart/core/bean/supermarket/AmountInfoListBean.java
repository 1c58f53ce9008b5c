/*
 * One discount line made of a description and an amount, both strings; it implements Serializable,
 * so it can pass through Java serialization, which both String fields support.
 */
package com.pridelia.smart.core.bean.supermarket;

import java.io.Serializable;

/**
 * 优惠明细
 */
public class AmountInfoListBean implements Serializable {
    private String describe;
    private String money;

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }
}
