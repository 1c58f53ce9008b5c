/*
 * Runs the blocking Alipay SDK pay call on its own thread and posts the raw result string to the
 * given handler, with what set to SDK_PAY_FLAG.
 */
package com.pridelia.smart.alipay;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

/**
 * 支付宝支付  支付线程
 */
public class AliPayThread extends Thread {

    /**
     * Must match case 1 in AlipayHander.
     */
    public static final int SDK_PAY_FLAG = 1;

    Activity activity;
    String payInfo;//支付签名
    Handler handler;


    public AliPayThread(Activity activity, String payInfo, Handler handler) {
        this.payInfo = payInfo;
        this.handler = handler;
        this.activity = activity;
    }

    @Override
    public void run() {
        String result = AlipayAPI.pay(activity, payInfo);

        Message msg = new Message();
        msg.what = SDK_PAY_FLAG;
        msg.obj = result;
        handler.sendMessage(msg);
    }


}
