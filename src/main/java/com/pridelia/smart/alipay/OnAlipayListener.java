/*
 * Callback pair AlipayHander uses to report a parsed payment result or cancellation.
 */
package com.pridelia.smart.alipay;

public interface OnAlipayListener {
    void onSuccess(PayResult payResult);
    void onCancel(String msg);
}
