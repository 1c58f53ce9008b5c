package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import static backend.Fields.find;
import static backend.Fields.list;
import static backend.Fields.money;
import static backend.Fields.pick;
import static backend.Fields.s;

/**
 * 校园缴费 (P3-P9): the living-payment tiles, the air-conditioner rental's buildings, dorms, years and rates from the
 * seed, its orders (table "airPayments") recomputed from the rates, and the pay route, which only computes the
 * payment parameters: billing can't be had here, so nothing is ever marked paid (seed records may be paid).
 */
final class PaymentRoutes {

    private PaymentRoutes() {
    }

    static void register(Server s) {
        for (JsonObject r : list(s.store.seedList("air_payments"))) {
            s.store.table("airPayments").put(s(r, "id"), r);
        }
        String p = "/api/school/";
        s.get(p + "schoolPayFunction/getList", req -> {
            List<JsonObject> r = list(req.store.seedList("pay_functions"));
            return Reply.rows(r, r.size());
        });
        s.get(p + "air-payment/baseinfo", req -> {
            JsonObject user = req.user();
            String schoolId = s(user, "schoolId");
            JsonObject rates = rates(req.store, schoolId);
            JsonObject r = new JsonObject();
            r.addProperty("schoolName", AccountRoutes.schoolName(req.store, schoolId));
            JsonArray buildings = new JsonArray();
            for (JsonObject b : Fields.where(list(req.store.seedList("buildings")), "schoolId", schoolId)) {
                buildings.add(pick(b, "id", "buildingName"));
            }
            r.add("schoolBuildingList", buildings);
            r.add("schoolYearsList", rates.get("years"));
            r.add("schoolStudent", pick(user, "schoolId", "nickname", "studentNumber", "phoneNumber"));
            r.add("airPerAmount", pick(rates, "perAirAmount", "perDepositAmount"));
            return r;
        });
        s.get(p + "school-dorm/list", req -> {
            req.user();
            List<JsonObject> r = new ArrayList<>();
            for (JsonObject d : Fields.where(list(req.store.seedList("dorms")), "buildingId", req.query("collectionId"))) {
                if (s(d, "dormName").contains(req.query("dormName").trim())) {
                    r.add(pick(d, "id", "dormName"));
                }
            }
            return Reply.rows(r, r.size());
        });
        s.post(p + "air-payment/submit", PaymentRoutes::submit);
        s.get(p + "air-payment/list", req -> {
            List<JsonObject> r = new ArrayList<>();
            for (JsonObject o : Fields.mine(req.store, "airPayments", req.userId())) {
                r.add(pick(o, "id", "airAmount", "airIcon", "createTime", "depositAmount", "depositStatus", "dormName",
                        "payStatus", "schoolYear", "studentCount", "totalAmount"));
            }
            return Reply.rows(r, r.size());
        });
        s.get(p + "air-payment/detail", req -> {
            JsonObject o = Fields.own(req.store, "airPayments", req.query("id"), req.userId());
            JsonObject r = pick(o, "id", "airAmount", "depositAmount", "totalAmount", "schoolName", "dormName",
                    "schoolYear", "createTime", "studentCount", "payStatus");
            r.add("paymentStudents", o.get("paymentStudents"));
            return r;
        });
        s.get(p + "air-payment/pay", req -> {
            JsonObject o = Fields.own(req.store, "airPayments", req.query("orderId"), req.userId());
            if (!s(o, "payStatus").equals("0")) {
                throw new Server.Fail(500, "该订单已支付");
            }
            Object params = payParams(req.store, req.query("payType"), s(o, "id"), s(o, "totalAmount"),
                    "空调租赁-" + s(o, "dormName"));
            o.addProperty("payType", req.query("payType"));
            return params;
        });
    }

    /** P6: checks the order against the school's seed, recomputes its amounts and keeps it unpaid. */
    private static Object submit(Req req) {
        JsonObject user = req.user();
        String schoolId = s(user, "schoolId");
        JsonObject body = req.body();
        JsonObject building = find(list(req.store.seedList("buildings")), "id", s(body, "buildingId"));
        if (building == null || !s(building, "schoolId").equals(schoolId)) {
            throw new Server.Fail(500, "请选择楼栋");
        }
        JsonObject dorm = find(list(req.store.seedList("dorms")), "id", s(body, "dormId"));
        if (dorm == null || !s(dorm, "buildingId").equals(s(building, "id"))) {
            throw new Server.Fail(500, "请选择宿舍");
        }
        JsonObject rates = rates(req.store, schoolId);
        JsonObject years = find(list(rates.getAsJsonArray("years")), "id", s(body, "payYearsId"));
        if (years == null) {
            throw new Server.Fail(500, "请选择缴费年限");
        }
        int count;
        try {
            count = Integer.parseInt(s(body, "studentCount").trim());
        } catch (NumberFormatException e) {
            count = 0;
        }
        if (count < 1) {
            throw new Server.Fail(500, "请输入缴费人数");
        }
        JsonElement given = body.get("studentList");
        JsonArray students = new JsonArray();
        if (given != null && given.isJsonArray()) {
            for (JsonObject st : list(given.getAsJsonArray())) {
                if (s(st, "studentName").isEmpty() || s(st, "studentNumber").isEmpty()
                        || s(st, "studentMobile").isEmpty()) {
                    throw new Server.Fail(500, "请完善成员信息");
                }
                students.add(pick(st, "studentName", "studentNumber", "studentMobile"));
            }
        }
        if (students.size() != count) {
            throw new Server.Fail(500, "缴费人数与成员信息不一致");
        }
        // the fee rule of the screen: the yearly fee times the years, the deposit per payer
        double air = Double.parseDouble(s(rates, "perAirAmount")) * Integer.parseInt(s(years, "yearsValue"));
        double deposit = Double.parseDouble(s(rates, "perDepositAmount")) * count;
        double total = air + deposit;
        check(body, "airAmount", air);
        check(body, "depositAmount", deposit);
        check(body, "totalAmount", total);
        JsonObject o = new JsonObject();
        o.addProperty("id", req.store.nextId());
        o.addProperty("userId", s(user, "id"));
        o.addProperty("schoolName", AccountRoutes.schoolName(req.store, schoolId));
        o.addProperty("buildingName", s(building, "buildingName"));
        o.addProperty("dormId", s(dorm, "id"));
        o.addProperty("dormName", s(dorm, "dormName"));
        o.addProperty("yearsId", s(years, "id"));
        o.addProperty("schoolYear", s(years, "yearsName"));
        o.addProperty("studentCount", String.valueOf(count));
        o.addProperty("perAirAmount", s(rates, "perAirAmount"));
        o.addProperty("perDepositAmount", s(rates, "perDepositAmount"));
        o.addProperty("airAmount", money(air));
        o.addProperty("depositAmount", money(deposit));
        o.addProperty("totalAmount", money(total));
        o.add("paymentStudents", students);
        o.addProperty("payStatus", "0");
        o.addProperty("depositStatus", "0");
        o.addProperty("airIcon", "");
        o.addProperty("payType", "");
        o.addProperty("createTime", Fields.now());
        req.store.table("airPayments").put(s(o, "id"), o);
        return s(o, "id");
    }

    /** A client amount must match the one computed here (when it is sent). */
    private static void check(JsonObject body, String key, double expected) {
        String v = s(body, key).trim();
        if (v.isEmpty()) {
            return;
        }
        try {
            if (Math.abs(Double.parseDouble(v) - expected) < 0.005) {
                return;
            }
        } catch (NumberFormatException ignored) {
            // answered below
        }
        throw new Server.Fail(500, "金额有误，请重新选择");
    }

    private static JsonObject rates(Store store, String schoolId) {
        JsonObject rates = find(list(store.seedList("air_rates")), "schoolId", schoolId);
        if (rates == null) {
            throw new Server.Fail(500, "本校暂未开通空调缴费");
        }
        return rates;
    }

    /**
     * The payment parameters of an order: payType "1" an Alipay order string in {form}, "2" the WeChat request
     * fields. Billing can't be had here, so the SDKs never complete and nothing becomes paid.
     */
    static Object payParams(Store store, String payType, String orderNo, String amount, String subject) {
        JsonObject config = store.seed("config").getAsJsonObject();
        String stamp = String.valueOf(System.currentTimeMillis() / 1000);
        if (payType.equals("1")) {
            String biz = Server.GSON.toJson(Reply.map("out_trade_no", orderNo, "total_amount", amount,
                    "subject", subject, "product_code", "QUICK_MSECURITY_PAY"));
            // The timestamp here is in epoch seconds, whereas Alipay's API expects "yyyy-MM-dd
            // HH:mm:ss".
            String content = "app_id=" + s(config, "alipayAppId") + "&biz_content="
                    + URLEncoder.encode(biz, StandardCharsets.UTF_8) + "&charset=utf-8&method=alipay.trade.app.pay"
                    + "&sign_type=RSA2&timestamp=" + stamp + "&version=1.0";
            // The sign here is a lowercase hex SHA-256 of the content string. Alipay's RSA2 sign
            // is a Base64 SHA256withRSA signature made with the merchant's private key.
            return Reply.map("form", content + "&sign=" + digest(content));
        }
        if (payType.equals("2")) {
            // The prepayid comes from a digest of the order number and the time, while WeChat Pay
            // returns it from a unified order request.
            String prepay = "wx" + digest(orderNo + stamp).substring(0, 30);
            String nonce = UUID.randomUUID().toString().replace("-", "");
            String content = "appid=" + s(config, "wxAppId") + "&noncestr=" + nonce + "&package=Sign=WXPay&partnerid="
                    + s(config, "wxPartnerId") + "&prepayid=" + prepay + "&timestamp=" + stamp;
            // The sign is the uppercase hex SHA-256 of the sorted fields with no key. WeChat Pay's
            // APP sign is the MD5 over those fields followed by "&key=" and the merchant API key.
            return Reply.map("appid", s(config, "wxAppId"), "partnerid", s(config, "wxPartnerId"),
                    "prepayid", prepay, "noncestr", nonce, "timestamp", stamp, "package", "Sign=WXPay",
                    "sign", digest(content).toUpperCase(), "orderNo", orderNo);
        }
        throw new Server.Fail(500, "请选择支付宝或微信支付");
    }

    private static String digest(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
