/*
 * Wraps a single form string for an Alipay payment, stored and returned unchanged.
 */
package com.pridelia.smart.core.bean.takeout;

/**
 * 支付宝支付参数
 */
public class AliPayBean {
    private String form;

    public String getForm() {
        return form;
    }

    public void setForm(String form) {
        this.form = form;
    }
}
