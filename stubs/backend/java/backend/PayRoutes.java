package backend;

import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

import static backend.Fields.s;

/**
 * 订单支付 (P1, P2): the payment parameters of an unpaid order for the payment SDKs (an Alipay order string in
 * "form", the WeChat PayReq fields), from the order and the merchant settings of seed config. Billing can't be had
 * here and the SDK stand-ins answer unpaid, so no route marks an order paid; the balance holds nothing to pay with.
 */
final class PayRoutes {

    private PayRoutes() {
    }

    static void register(Server s) {
        s.get("/api/takeout/takeoutOrder/pay", PayRoutes::pay);
        s.get("/api/supermarket/supermarketOrder/pay", PayRoutes::pay);
    }

    private static Object pay(Req req) {
        JsonObject o = Orders.own(req.store, req.query("orderId"), req.userId());
        if (Orders.status(o) == 7) {
            throw new Server.Fail(500, "订单已取消，请重新下单");
        }
        if (Orders.status(o) != 1) {
            throw new Server.Fail(500, "订单已支付");
        }
        JsonObject config = req.store.seed("config").getAsJsonObject();
        String subject = s(Catalog.shop(req.store, s(o, "shopId")), "name") + "订单" + s(o, "orderNumber");
        long left = ((long) Catalog.num(s(o, "payDeadline")) - System.currentTimeMillis()) / 60000;
        JsonObject r = new JsonObject();
        switch (req.query("payType")) {
            case "1": {
                Map<String, String> p = new TreeMap<>();
                p.put("app_id", s(config, "alipayAppId"));
                p.put("method", "alipay.trade.app.pay");
                p.put("charset", "utf-8");
                p.put("sign_type", "RSA2");
                p.put("version", "1.0");
                p.put("timestamp", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date()));
                p.put("notify_url", req.origin() + "/api/pay/notify");
                p.put("biz_content", "{\"out_trade_no\":\"" + s(o, "orderNumber") + "\",\"total_amount\":\""
                        + s(o, "payMoney") + "\",\"subject\":\"" + subject + "\",\"product_code\":\"QUICK_MSECURITY_PAY\","
                        + "\"timeout_express\":\"" + Math.max(1, left) + "m\"}");
                StringBuilder form = new StringBuilder();
                for (Map.Entry<String, String> e : p.entrySet()) {
                    form.append(e.getKey()).append('=').append(URLEncoder.encode(e.getValue(), StandardCharsets.UTF_8))
                            .append('&');
                }
                // no merchant key exists here: a digest of the content stands where the RSA2 signature goes
                form.append("sign=").append(URLEncoder.encode(Base64.getEncoder().encodeToString(
                        digest("SHA-256", p.toString())), StandardCharsets.UTF_8));
                r.addProperty("form", form.toString());
                break;
            }
            case "2": {
                Map<String, String> p = new TreeMap<>();
                p.put("appid", s(config, "wxAppId"));
                p.put("partnerid", s(config, "wxPartnerId"));
                // The prepayid is built here from the current time and the order id, while WeChat
                // Pay issues a prepayid only in answer to a unified order request.
                p.put("prepayid", "wx" + new SimpleDateFormat("yyyyMMddHHmmss", Locale.ROOT).format(new Date())
                        + s(o, "id"));
                p.put("noncestr", UUID.randomUUID().toString().replace("-", ""));
                p.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
                p.put("package", "Sign=WXPay");
                StringBuilder text = new StringBuilder();
                for (Map.Entry<String, String> e : p.entrySet()) {
                    text.append(e.getKey()).append('=').append(e.getValue()).append('&');
                }
                // The sign is the uppercase MD5 of the sorted fields joined with a trailing '&'
                // and no key. WeChat Pay's APP sign is the MD5 of the sorted string followed by
                // "&key=" and the merchant API key.
                StringBuilder sign = new StringBuilder();
                for (byte b : digest("MD5", text.toString())) {
                    sign.append(String.format("%02X", b));
                }
                p.forEach(r::addProperty);
                r.addProperty("sign", sign.toString());
                r.addProperty("orderNo", s(o, "orderNumber"));
                break;
            }
            case "money":
                throw new Server.Fail(500, "余额不足");
            default:
                throw new Server.Fail(500, "请选择支付方式");
        }
        o.addProperty("chosenPayType", req.query("payType"));
        return r;
    }

    private static byte[] digest(String algorithm, String text) {
        try {
            return MessageDigest.getInstance(algorithm).digest(text.getBytes(StandardCharsets.UTF_8));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
