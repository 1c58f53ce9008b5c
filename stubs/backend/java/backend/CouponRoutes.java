package backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static backend.Catalog.cents;
import static backend.Fields.list;
import static backend.Fields.s;

/**
 * 优惠券 (C1-C5): templates from the seed (stock, per-user limit, validity, shop or platform "used" 5), the coupons
 * users hold in table "userCoupons" {id, templateId, userId, state "0" unused / "1" used, orderId, receiveTime,
 * useTime}, used by an order on creation and given back when it is cancelled or fully refunded.
 */
final class CouponRoutes {

    private CouponRoutes() {
    }

    static void register(Server s) {
        String t = "/api/takeout/takeoutCoupon/";
        s.get(t + "getMyCoupon", CouponRoutes::myCoupons);
        s.get(t + "couponCenter", req -> {
            JsonObject user = req.optUser();
            long now = System.currentTimeMillis();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject template : list(req.store.seedList("coupons"))) {
                if (now >= Catalog.num(s(template, "startTime")) && now <= Catalog.num(s(template, "endTime"))) {
                    JsonObject r = row(req.store, template, "");
                    r.addProperty("id", s(template, "id"));
                    r.addProperty("receiveStatus", centreStatus(req.store, template, user));
                    r.addProperty("businessType", s(template, "businessType"));
                    r.addProperty("businessId", s(template, "businessId"));
                    rows.add(r);
                }
            }
            return Reply.page(rows, req);
        });
        s.get(t + "historyCoupon", req -> {
            long now = System.currentTimeMillis();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject c : Fields.mine(req.store, "userCoupons", req.userId())) {
                JsonObject template = template(req.store, s(c, "templateId"));
                boolean used = s(c, "state").equals("1");
                if (used || now > Catalog.num(s(template, "endTime"))) {
                    JsonObject r = row(req.store, template, s(c, "id"));
                    r.addProperty("usageStatus", used ? "1" : "0");
                    rows.add(r);
                }
            }
            return Reply.page(rows, req);
        });
        s.get("/api/school/studentCoupon/receiveTakeoutCoupon", req -> receive(req, "takeout"));
        s.get("/api/school/studentCoupon/receiveSupermarketCoupon", req -> receive(req, "supermarket"));
    }

    static JsonObject template(Store store, String id) {
        return Fields.find(list(store.seedList("coupons")), "id", id);
    }

    /** The user's coupon by id for an order; another user's or an unknown one is "优惠券不可用". */
    static JsonObject held(Store store, String id, String userId) {
        JsonObject c = store.table("userCoupons").get(id);
        if (c == null || !s(c, "userId").equals(userId)) {
            throw new Server.Fail(500, "优惠券不可用");
        }
        return c;
    }

    /**
     * Why the coupon can't take money off an order of the shop with that goods subtotal, or null when it can:
     * unused, within its validity, of the shop's kind, of that shop or the platform, threshold reached, and only a
     * stackable coupon (type "2") beside a full reduction or discounted goods.
     */
    static String unusable(JsonObject coupon, JsonObject template, JsonObject shop, long goods, boolean haveDiscount,
                           long now) {
        if (!s(coupon, "state").equals("0")) {
            return "优惠券已使用";
        }
        if (now < Catalog.num(s(template, "startTime")) || now > Catalog.num(s(template, "endTime"))) {
            return "优惠券不在有效期内";
        }
        String kind = Catalog.takeout(shop) ? "takeout" : "supermarket";
        String only = s(template, "businessId");
        if (!s(template, "businessType").equals(kind) || !only.isEmpty() && !only.equals(s(shop, "id"))) {
            return "该优惠券不适用于本店";
        }
        if (goods < cents(template, "threshold")) {
            return "未满" + Catalog.plain(cents(template, "threshold")) + "元，不可使用该优惠券";
        }
        if (haveDiscount && !s(template, "type").equals("2")) {
            return "该优惠券不可与满减或特价同享";
        }
        return null;
    }

    static void use(Store store, List<String> ids, String orderId, long at) {
        for (String id : ids) {
            JsonObject c = store.table("userCoupons").get(id);
            c.addProperty("state", "1");
            c.addProperty("orderId", orderId);
            c.addProperty("useTime", String.valueOf(at));
        }
    }

    /** Gives back the coupons an order used. */
    static int release(Store store, String orderId) {
        int n = 0;
        for (JsonObject c : store.table("userCoupons").values()) {
            if (s(c, "orderId").equals(orderId) && s(c, "state").equals("1")) {
                c.addProperty("state", "0");
                c.addProperty("orderId", "");
                c.addProperty("useTime", "");
                n++;
            }
        }
        return n;
    }

    static JsonObject give(Store store, String userId, JsonObject template, long at) {
        JsonObject c = new JsonObject();
        c.addProperty("id", store.nextId());
        c.addProperty("templateId", s(template, "id"));
        c.addProperty("userId", userId);
        c.addProperty("state", "0");
        c.addProperty("orderId", "");
        c.addProperty("receiveTime", String.valueOf(at));
        c.addProperty("useTime", "");
        store.table("userCoupons").put(s(c, "id"), c);
        return c;
    }

    private static List<JsonObject> claims(Store store, String templateId, String userId) {
        List<JsonObject> r = new ArrayList<>();
        for (JsonObject c : store.table("userCoupons").values()) {
            if (s(c, "templateId").equals(templateId) && (userId == null || s(c, "userId").equals(userId))) {
                r.add(c);
            }
        }
        return r;
    }

    /** Coupon centre status: "1" the user holds an unused one, "2" sold out or limit reached, else "0". */
    private static String centreStatus(Store store, JsonObject template, JsonObject user) {
        List<JsonObject> mine = user == null ? new ArrayList<>() : claims(store, s(template, "id"), s(user, "id"));
        for (JsonObject c : mine) {
            if (s(c, "state").equals("0")) {
                return "1";
            }
        }
        boolean soldOut = claims(store, s(template, "id"), null).size() >= template.get("totalStock").getAsInt();
        return soldOut || mine.size() >= template.get("perUserLimit").getAsInt() ? "2" : "0";
    }

    /** C4/C5: one coupon of the template for the user; answers the row's new status. */
    private static Object receive(Req req, String kind) {
        JsonObject user = req.user();
        JsonObject template = template(req.store, req.query("couponId"));
        long now = System.currentTimeMillis();
        if (template == null || !s(template, "businessType").equals(kind)) {
            throw new Server.Fail(500, "优惠券不存在");
        }
        if (now < Catalog.num(s(template, "startTime")) || now > Catalog.num(s(template, "endTime"))) {
            throw new Server.Fail(500, "优惠券不在领取时间内");
        }
        if (claims(req.store, s(template, "id"), null).size() >= template.get("totalStock").getAsInt()) {
            throw new Server.Fail(500, "优惠券已领完");
        }
        if (claims(req.store, s(template, "id"), s(user, "id")).size() >= template.get("perUserLimit").getAsInt()) {
            throw new Server.Fail(500, "已达到领取上限");
        }
        give(req.store, s(user, "id"), template, now);
        return centreStatus(req.store, template, user);
    }

    /**
     * C1: the user's unused, unexpired coupons of the kind, "1" usable for this order first, then "2". The order is
     * the user's cart of the shop, priced as the settlement prices it, so a coupon is judged on the same goods
     * subtotal and discount there and here (the money the app sends is what is left to pay, not that subtotal).
     */
    private static Object myCoupons(Req req) {
        String userId = req.userId();
        String kind = req.query("businessType");
        JsonObject shop = Catalog.shop(req.store, req.query("businessId"));
        long now = System.currentTimeMillis();
        List<JsonObject> lines = shop == null ? new ArrayList<>() : CartRoutes.lines(req.store, userId, s(shop, "id"));
        Pricing.Bill bill = lines.isEmpty() ? null
                : Pricing.settle(req.store, userId, shop, lines, null, new ArrayList<>(), now);
        List<JsonObject> usable = new ArrayList<>();
        List<JsonObject> other = new ArrayList<>();
        for (JsonObject c : Fields.mine(req.store, "userCoupons", userId)) {
            JsonObject template = template(req.store, s(c, "templateId"));
            if (!s(c, "state").equals("0") || now > Catalog.num(s(template, "endTime"))
                    || !s(template, "businessType").equals(kind)) {
                continue;
            }
            boolean ok = bill != null && unusable(c, template, shop, bill.goods, bill.haveDiscount, now) == null;
            JsonObject r = row(req.store, template, s(c, "id"));
            r.addProperty("receiveStatus", ok ? "1" : "2");
            (ok ? usable : other).add(r);
        }
        usable.addAll(other);
        return Reply.page(usable, req);
    }

    /** The fields all coupon rows share. */
    private static JsonObject row(Store store, JsonObject template, String id) {
        JsonObject r = Fields.pick(template, "title", "type", "startTime", "endTime", "used");
        r.addProperty("id", id);
        r.addProperty("discountAmount", Catalog.plain(cents(template, "discountAmount")));
        r.add("limitDescriptionList", template.getAsJsonArray("limitDescriptionList"));
        JsonObject shop = Catalog.shop(store, s(template, "businessId"));
        r.addProperty("logo", shop == null ? "" : s(shop, "logo"));
        return r;
    }
}
