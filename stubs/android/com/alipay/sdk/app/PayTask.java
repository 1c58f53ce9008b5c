package com.alipay.sdk.app;

import android.app.Activity;
import android.net.Uri;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Plain stand-in for Alipay's PayTask (billing can't be had here). pay() always answers unpaid: the user cancelled,
 * resultStatus 6001, in the "resultStatus={..};memo={..};result={..}" form that alipay/PayResult parses.
 * {@link #paid} is the one exception: only test code sets it, and then pay() answers 9000 with a result JSON built
 * from the order string's biz_content (out_trade_no, total_amount) and a trade number made here.
 */
public class PayTask {
    /** Set by tests only. Never set by the app or the start command. */
    public static volatile boolean paid = false;

    public PayTask(Activity activity) {
    }

    /** Blocks like the real call; must not run on the main thread. */
    public String pay(String orderInfo, boolean isShowPayLoading) {
        if (!paid) {
            return "resultStatus={6001};memo={用户中途取消};result={}";
        }
        JsonObject biz = bizContent(orderInfo);
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
        JsonObject response = new JsonObject();
        response.addProperty("code", "10000");
        response.addProperty("msg", "Success");
        response.addProperty("app_id", param(orderInfo, "app_id"));
        response.addProperty("out_trade_no", biz.has("out_trade_no") ? biz.get("out_trade_no").getAsString() : "");
        response.addProperty("trade_no", new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date())
                + String.format(Locale.US, "%06d", (int) (Math.random() * 1000000)));
        response.addProperty("total_amount", biz.has("total_amount") ? biz.get("total_amount").getAsString() : "");
        response.addProperty("charset", "utf-8");
        response.addProperty("timestamp", now);
        JsonObject result = new JsonObject();
        result.add("alipay_trade_app_pay_response", response);
        result.addProperty("sign", "");
        result.addProperty("sign_type", "RSA2");
        return "resultStatus={9000};memo={};result={" + result + "}";
    }

    /** A parameter of the URL-encoded order string, or "" when it is missing. */
    private static String param(String orderInfo, String key) {
        String value = Uri.parse("alipay://pay/?" + orderInfo).getQueryParameter(key);
        return value == null ? "" : value;
    }

    private static JsonObject bizContent(String orderInfo) {
        try {
            return JsonParser.parseString(param(orderInfo, "biz_content")).getAsJsonObject();
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }
}
