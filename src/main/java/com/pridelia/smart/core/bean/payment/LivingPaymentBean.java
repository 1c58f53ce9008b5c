/*
 * Describes one living-payment entry: a title plus a jumpType and androidJumpUrl, all as text with
 * no logic.
 */
package com.pridelia.smart.core.bean.payment;

/**
 * 生活缴费项
 */
public class LivingPaymentBean {
    private String title;
    private String jumpType;
    /**
     * Nothing here checks that a URL exists for the given jumpType.
     */
    private String androidJumpUrl;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getJumpType() {
        return jumpType;
    }

    public void setJumpType(String jumpType) {
        this.jumpType = jumpType;
    }

    public String getAndroidJumpUrl() {
        return androidJumpUrl;
    }

    public void setAndroidJumpUrl(String androidJumpUrl) {
        this.androidJumpUrl = androidJumpUrl;
    }
}
