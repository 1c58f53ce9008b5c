package com.pridelia.smart.alipay;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;

/**
 * 支付宝支付  支付结果操作
 */
public class AlipayAPI {
    /**
     * @param activity
     * @param orderInfo
     * @param sign       订单签名
     * @param signType   签名方式
     * @return
     */
    public static String pay(Activity activity, String orderInfo, String sign, String signType) {
        // The sign is wrapped in double quotes; signType is appended as is, with no key before it.
        String payInfo = orderInfo + "&" + "sign=\"" + sign + "\"" + "&" + signType;
        // 将订单信息 拼接参数 用拼接好的数据当做参数调用sdk  这里是同步的 在返回前会通信支付宝后台

        String ress = new PayTask(activity).pay(payInfo, true);    //true:通信成功后才会dismiss loading框
        return ress;
    }

    /**
     * Takes an already signed order string and passes it on unchanged.
     */
    public static String pay(Activity activity, String orderInfo) {

        return new PayTask(activity).pay(orderInfo, true);    //true:通信成功后才会dismiss loading框

    }

}
