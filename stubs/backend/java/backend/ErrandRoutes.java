package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Calendar;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static backend.Catalog.MINUTE;
import static backend.Catalog.cents;
import static backend.Catalog.yuan;
import static backend.Fields.list;
import static backend.Fields.s;

/**
 * 跑腿 (X1-X4): quick-pick tags from the seed, and one fee rule for the fee preview and the order: a base fee for the
 * first km, then per started km, per started kg above 5 kg, and a night fee from 22:00 to 7:00. Errand orders of
 * each user in table "errandOrders".
 */
final class ErrandRoutes {

    static final long BASE = 300;
    static final long PER_KM = 100;
    static final long PER_KG = 100;
    static final long NIGHT = 200;

    private ErrandRoutes() {
    }

    static void register(Server s) {
        String p = "/api/run-errands/";
        s.get(p + "errand-tags/list", req -> {
            List<JsonObject> tags = list(req.store.seedList("errand_tags"));
            return Reply.rows(tags, tags.size());
        });
        s.get(p + "errandOrder/info", req -> {
            String userId = req.userId();
            JsonObject address = AddressRoutes.defaultAddress(req.store, userId);
            double[] to = address == null || !Catalog.known(Catalog.point(address))
                    ? Catalog.userPoint(req) : Catalog.point(address);
            JsonObject r = fee(Catalog.km(nearestShop(req.store, to), to), 0, System.currentTimeMillis());
            if (address != null) {
                r.add("defaultAddress", Fields.pick(address, "id", "address", "houseNumber", "consigneeName",
                        "consigneeGender", "consigneeMobile", "latitude", "longitude", "defaultState"));
            }
            return r;
        });
        s.get(p + "errandOrder/calculateFee", req -> {
            String userId = req.userId();
            JsonObject address = req.query("addressId").isEmpty() ? AddressRoutes.defaultAddress(req.store, userId)
                    : Fields.own(req.store, "addresses", req.query("addressId"), userId);
            double[] to = address == null || !Catalog.known(Catalog.point(address))
                    ? Catalog.userPoint(req) : Catalog.point(address);
            double[] from = {Catalog.num(req.query("lat")), Catalog.num(req.query("lon"))};
            if (near(req.query("nearBuy")) || !Catalog.known(from)) {
                from = nearestShop(req.store, to);
            }
            JsonObject r = fee(Catalog.km(from, to), kg(req.query("weight")), System.currentTimeMillis());
            r.addProperty("defaultAddress", address == null ? "" : s(address, "address") + s(address, "houseNumber"));
            return r;
        });
        s.post(p + "errandOrder/create", ErrandRoutes::create);
    }

    /**
     * The fee for a distance (km), a weight (kg) and a time: {errandFee, arrivedDate ("HH:mm"), details [{desc, fee}]}.
     */
    static JsonObject fee(double km, double kg, long at) {
        JsonArray details = new JsonArray();
        long total = part(details, "基础配送费（含1公里）", BASE);
        total += part(details, String.format("距离附加费（%.1f公里）", km), (long) Math.ceil(Math.max(0, km - 1) - 1e-9) * PER_KM);
        total += part(details, String.format("重量附加费（%.1f公斤）", kg), (long) Math.ceil(Math.max(0, kg - 5) - 1e-9) * PER_KG);
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(at);
        int hour = c.get(Calendar.HOUR_OF_DAY);
        total += part(details, "夜间服务费", hour >= 22 || hour < 7 ? NIGHT : 0);
        JsonObject r = new JsonObject();
        r.addProperty("errandFee", yuan(total));
        r.addProperty("arrivedDate", Catalog.clock(at + (15 + (long) Math.ceil(km * 1000 / 200)) * MINUTE));
        r.add("details", details);
        return r;
    }

    private static long part(JsonArray details, String desc, long fee) {
        if (fee > 0) {
            JsonObject d = new JsonObject();
            d.addProperty("desc", desc);
            d.addProperty("fee", yuan(fee));
            details.add(d);
        }
        return fee;
    }

    private static boolean near(String v) {
        return v.equals("1") || v.equalsIgnoreCase("true");
    }

    /** The first number of a text such as "3", "2.5kg" or "文件 1公斤". */
    static double kg(String text) {
        Matcher m = Pattern.compile("\\d+(\\.\\d+)?").matcher(text);
        return m.find() ? Double.parseDouble(m.group()) : 0;
    }

    private static double[] nearestShop(Store store, double[] to) {
        double[] best = null;
        for (JsonObject shop : Catalog.shops(store)) {
            if (best == null || Catalog.km(Catalog.point(shop), to) < Catalog.km(best, to)) {
                best = Catalog.point(shop);
            }
        }
        return best;
    }

    /** A place from a "lat"/"lng" pair of the body, else from the user's address of the id field, else null. */
    private static double[] place(Req req, String userId, String lat, String lng, String addressId) {
        double[] p = {Catalog.num(req.str(lat)), Catalog.num(req.str(lng))};
        if (Catalog.known(p)) {
            return p;
        }
        if (!req.str(addressId).isEmpty()) {
            return Catalog.point(Fields.own(req.store, "addresses", req.str(addressId), userId));
        }
        return null;
    }

    /** X4: the fee worked out again by the same rule (the body's amount is not taken), an unpaid errand order. */
    private static Object create(Req req) {
        String userId = req.userId();
        double[] to = place(req, userId, "deliverLat", "deliverLng", "deliverAddressId");
        if (to == null || !Catalog.known(to)) {
            throw new Server.Fail(500, "请选择送达地址");
        }
        double[] from = place(req, userId, "pickupLat", "pickupLng", "pickupAddressId");
        if (from == null || !Catalog.known(from)) {
            from = nearestShop(req.store, to);
        }
        long now = System.currentTimeMillis();
        double km = Catalog.km(from, to);
        JsonObject fee = fee(km, kg(req.str("goodsTypeWeight")), now);
        long tip = Math.max(0, cents(req.str("errandFee")));
        long goods = Math.max(0, cents(req.str("goodsPrice")));
        JsonObject o = Fields.pick(req.body(), "type", "description", "goodsImage", "goodsTypeWeight", "remark",
                "pickupAddressId", "pickupAddress", "deliverAddressId", "deliverAddress", "sendOffCertificate");
        String id = req.store.nextId();
        o.addProperty("id", id);
        o.addProperty("userId", userId);
        o.addProperty("pickupLat", from[0]);
        o.addProperty("pickupLng", from[1]);
        o.addProperty("deliverLat", to[0]);
        o.addProperty("deliverLng", to[1]);
        o.addProperty("distance", Catalog.distanceText(km));
        o.addProperty("deliveryFee", s(fee, "errandFee"));
        o.add("details", fee.getAsJsonArray("details"));
        o.addProperty("arrivedDate", s(fee, "arrivedDate"));
        o.addProperty("errandFee", yuan(tip));
        o.addProperty("goodsPrice", yuan(goods));
        o.addProperty("payMoney", yuan(cents(s(fee, "errandFee")) + tip + goods));
        o.addProperty("orderStatus", 1);
        o.addProperty("createTime", String.valueOf(now));
        o.addProperty("payDeadline", String.valueOf(now + Orders.PAY_TIME));
        req.store.table("errandOrders").put(id, o);
        JsonObject r = new JsonObject();
        r.addProperty("orderId", id);
        r.addProperty("payMoney", s(o, "payMoney"));
        r.addProperty("payRemainingTime", String.valueOf(Orders.PAY_TIME / 1000));
        return r;
    }
}
