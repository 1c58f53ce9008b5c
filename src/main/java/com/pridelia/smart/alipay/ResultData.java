/*
 * Holds the synchronous result of an app payment, with one nested response object carrying the
 * amount, trade number and timestamp. Field names keep underscores to match the keys of the JSON
 * result they are read from.
 */
package com.pridelia.smart.alipay;

/**
 * 支付宝同步返回的 result
 */
public class ResultData {
    private AlipayTradeAppPayResponseBean alipay_trade_app_pay_response;

    public AlipayTradeAppPayResponseBean getAlipay_trade_app_pay_response() {
        return alipay_trade_app_pay_response;
    }

    public void setAlipay_trade_app_pay_response(AlipayTradeAppPayResponseBean alipay_trade_app_pay_response) {
        this.alipay_trade_app_pay_response = alipay_trade_app_pay_response;
    }

    public static class AlipayTradeAppPayResponseBean {
        /**
         * All values stay as strings, so the amount must be parsed before any arithmetic.
         */
        private String total_amount;
        private String trade_no;
        private String timestamp;

        public String getTotal_amount() {
            return total_amount;
        }

        public void setTotal_amount(String total_amount) {
            this.total_amount = total_amount;
        }

        public String getTrade_no() {
            return trade_no;
        }

        public void setTrade_no(String trade_no) {
            this.trade_no = trade_no;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(String timestamp) {
            this.timestamp = timestamp;
        }
    }
}
