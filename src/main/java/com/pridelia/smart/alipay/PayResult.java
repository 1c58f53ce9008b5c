/*
 * Parses the SDK's raw result string, made of key={value} segments joined by semicolons, into
 * status, result and memo fields, then converts the result text to a ResultData via GsonUtil.
 */
package com.pridelia.smart.alipay;

import android.text.TextUtils;

import com.pridelia.smart.utils.GsonUtil;

/**
 * 支付宝支付  支付结果处理类
 */
public class PayResult {
    private String resultStatus;
    private String result;
    private String memo;
    private ResultData resultData = null;

    public PayResult(String rawResult) {

        // An empty or null input leaves every field null.
        if (TextUtils.isEmpty(rawResult)) {
            return;
        }

        // A segment is kept only when it starts with its key.
        String[] resultParams = rawResult.split(";");
        for (String resultParam : resultParams) {
            if (resultParam.startsWith("resultStatus")) {
                resultStatus = gatValue(resultParam, "resultStatus");

            }
            if (resultParam.startsWith("result")) {
                result = gatValue(resultParam, "result");
            }
            if (resultParam.startsWith("memo")) {
                memo = gatValue(resultParam, "memo");
            }
        }
        resultData = GsonUtil.parseJsonWithGson(result, ResultData.class);

    }

    @Override
    public String toString() {
        // Rebuilds the key={value} form, joined by semicolons.
        return "resultStatus={" + resultStatus + "};memo={" + memo
                + "};result={" + result + "}";
    }

    /**
     * Takes the text after key={ up to the last } in the segment; for example memo={ok} gives ok.
     */
    private String gatValue(String content, String key) {
        String prefix = key + "={";
        return content.substring(content.indexOf(prefix) + prefix.length(),
                content.lastIndexOf("}"));
    }

    /**
     * @return the resultStatus
     */
    public String getResultStatus() {
        return resultStatus;
    }

    /**
     * @return the memo
     */
    public String getMemo() {
        return memo;
    }

    /**
     * @return the result
     */
    public String getResult() {
        return result;
    }

    public ResultData getResultData() {
        return resultData;
    }
}
