/*
 * Pairs one refundReason text with a check flag that is false until set; nothing here keeps only
 * one reason checked across a list.
 */
package com.pridelia.smart.core.bean.result;

/**
 * 退款原因
 */
public class RefundReasonListBean {
    private String refundReason;
    private boolean check;

    public String getRefundReason() {
        return refundReason;
    }

    public void setRefundReason(String refundReason) {
        this.refundReason = refundReason;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
