/*
 * Turns the SDK result message into a PayResult and reports it by its resultStatus: "9000" goes to
 * the listener's onSuccess, "8000" is ignored, and any other status, including a missing one,
 * calls onCancel, shows a toast and logs the message.
 */
package com.pridelia.smart.alipay;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.pridelia.smart.http.utils.LogUtils;
import com.pridelia.smart.utils.ToastUtils;

public class AlipayHander extends Handler {
    private OnAlipayListener onAlipayListener = null;

    /**
     * With no listener the handler only shows the toast and logs for non-success statuses.
     */
    public AlipayHander() {
    }

    public AlipayHander(OnAlipayListener onAlipayListener) {
        this.onAlipayListener = onAlipayListener;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        switch (msg.what) {
            // Matches AliPayThread.SDK_PAY_FLAG; other message codes are ignored.
            case 1:
                PayResult payResult = new PayResult((String) msg.obj);

                // 获取订单状态
                String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                    if (onAlipayListener != null) {
                        onAlipayListener.onSuccess(payResult);
                    }
                } else if(!TextUtils.equals(resultStatus, "8000")) {
                    // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                    if (onAlipayListener != null) {
                        onAlipayListener.onCancel("支付取消");
                    }
                    ToastUtils.showShortSafe("支付取消");
                    LogUtils.e(msg.toString());
                }
                break;

            default:
                break;
        }
    }
}
