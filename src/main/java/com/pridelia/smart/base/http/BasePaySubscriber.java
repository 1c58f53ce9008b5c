/*
 * Reads a raw okhttp response body as JSON for payment requests and reports the obj field as a
 * string on code 200, otherwise the msg field.
 */
package com.pridelia.smart.base.http;

import android.content.Context;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pridelia.smart.http.utils.LogUtils;

import okhttp3.ResponseBody;

import org.json.JSONObject;

/**
 * 支付时用
 */
public abstract class BasePaySubscriber extends BaseSubscriber {

    public BasePaySubscriber() {
    }

    public BasePaySubscriber(Context context) {
        super(context);
    }

    public BasePaySubscriber(SmartRefreshLayout smartRefreshLayout) {
        super(smartRefreshLayout);
    }

    @Override
    public void onNext(Object responseBody) {
        // Any failure, such as a non-ResponseBody item, a read error or invalid JSON, is logged
        // with its stack trace and reported as a cancelled payment.
        try {//转为json字符串
            String json = new String(((ResponseBody) responseBody).bytes());
            LogUtils.e(json);
            JSONObject jsonObject = new JSONObject(json);//转为json
            // optInt yields 0 when code is missing, so such a body goes to handleFail, whose
            // message falls back to 支付失败 when msg is absent.
            if (jsonObject.optInt("code") == 200) {
                handleSuccess(jsonObject.optString("obj"));
            } else {
                handleFail(jsonObject.optString("msg", "支付失败"));
            }
        } catch (Exception e) {
            StringBuilder sb = new StringBuilder();
            StackTraceElement[] traceElements = e.getStackTrace();
            for (StackTraceElement traceElement : traceElements) {
                sb.append(traceElement.toString());
                sb.append("\n");
            }
            LogUtils.e(sb.toString());
            LogUtils.e(e.toString());
            handleFail("支付取消");
        }
    }


    /**
     * 支付成功
     *
     * @param data 支付成功返回的数据
     */
    public abstract void handleSuccess(Object data);
}
