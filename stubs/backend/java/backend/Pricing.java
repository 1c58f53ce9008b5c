package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static backend.Catalog.cents;
import static backend.Catalog.yuan;
import static backend.Fields.list;
import static backend.Fields.s;

/**
 * 结算: the one pricing function of checkout, order creation, re-order, the amount preview and the coupon picker
 * (backend_api.md 8.0).
 * Goods subtotal from the lines (present price plus options), packing fees, the delivery fee for the address's
 * distance, the best full reduction, the coupons, and what is left to pay (at least 0.01).
 */
final class Pricing {

    /** A priced order-to-be. */
    static final class Bill {
        JsonObject shop;
        JsonObject address;
        final JsonArray lines = new JsonArray();
        final JsonArray amountInfoList = new JsonArray();
        final List<String> couponIds = new ArrayList<>();
        long original;
        long goods;
        long packing;
        long delivery;
        long discount;
        long pay;
        int count;
        boolean haveDiscount;
        String fullReductionId = "";
        long eta;

        /** SendOrderDataBean (takeout names) or ShopSendOrderDataBean (supermarket names). */
        JsonObject toJson(boolean supermarket) {
            JsonObject b = new JsonObject();
            b.addProperty("businessName", s(shop, "name"));
            b.add("studentAddress", address == null ? new JsonObject() : address);
            b.addProperty("originalMoney", yuan(original));
            b.addProperty("packingFee", yuan(packing));
            b.addProperty("distributionFee", yuan(delivery));
            b.addProperty("discountAmountMoney", yuan(discount));
            b.addProperty("payMoney", yuan(pay));
            b.addProperty("haveDiscount", haveDiscount);
            b.addProperty("estimatedTime", Catalog.clock(eta));
            b.addProperty("estimatedTimeDescribe", "立即送出，预计" + Catalog.clock(eta) + "送达");
            b.add("amountInfoList", amountInfoList);
            if (supermarket) {
                b.addProperty("estimatedTimeMillis", String.valueOf(eta));
                b.addProperty("fullReductionId", fullReductionId);
            }
            JsonArray rows = new JsonArray();
            for (JsonObject l : list(lines)) {
                JsonObject r = new JsonObject();
                if (supermarket) {
                    r.addProperty("goodsId", s(l, "itemId"));
                    r.addProperty("goodsName", s(l, "name"));
                    r.addProperty("supermarketShoppingCartInfoId", s(l, "lineId"));
                    r.addProperty("count", s(l, "count"));
                    r.add("supermarketSpecificationsInfoDataVoList", Catalog.specRows(l.getAsJsonArray("specs")));
                } else {
                    r.addProperty("foodId", s(l, "itemId"));
                    r.addProperty("foodName", s(l, "name"));
                    r.addProperty("takeoutShoppingCartInfoId", s(l, "lineId"));
                    r.addProperty("count", l.get("count").getAsInt());
                    r.add("takeoutSpecificationsInfoDataVoList", Catalog.specRows(l.getAsJsonArray("specs")));
                }
                r.addProperty("mainImg", s(l, "mainImg"));
                r.addProperty("presentPrice", s(l, "presentPrice"));
                r.addProperty("originalPrice", s(l, "originalPrice"));
                rows.add(r);
            }
            b.add("shoppingCartDetailsVoList", rows);
            return b;
        }
    }

    private Pricing() {
    }

    /**
     * Prices lines {id, itemId, specs, count} of a shop for a user. The address (or null) gives the delivery
     * distance; coupon ids that don't pass the coupon rule fail with the reason. Lines whose goods left the menu
     * are dropped; nothing left fails with "购物车为空".
     */
    static Bill settle(Store store, String userId, JsonObject shop, List<JsonObject> lines, JsonObject address,
                       List<String> couponIds, long now) {
        Bill b = new Bill();
        b.shop = shop;
        b.address = address;
        long plainGoods = 0;
        for (JsonObject line : lines) {
            JsonObject item = Catalog.item(store, s(line, "itemId"));
            if (item == null || !s(item, "shopId").equals(s(shop, "id"))) {
                continue;
            }
            JsonArray specs = line.getAsJsonArray("specs");
            int n = line.get("count").getAsInt();
            long unit = cents(item, "presentPrice") + Catalog.specMoney(specs);
            long was = cents(item, "originalPrice") + Catalog.specMoney(specs);
            JsonObject l = new JsonObject();
            l.addProperty("lineId", s(line, "id"));
            l.addProperty("itemId", s(item, "id"));
            l.addProperty("name", s(item, "title"));
            l.addProperty("mainImg", s(item, "mainImg"));
            l.addProperty("presentPrice", yuan(unit));
            l.addProperty("originalPrice", yuan(was));
            l.addProperty("packingFee", s(item, "packingFee"));
            l.addProperty("count", n);
            l.add("specs", specs);
            b.lines.add(l);
            b.goods += unit * n;
            b.original += was * n;
            b.packing += cents(item, "packingFee") * n;
            b.count += n;
            if (unit < was) {
                b.haveDiscount = true;
            } else {
                plainGoods += unit * n;
            }
        }
        if (b.count == 0) {
            throw new Server.Fail(500, "购物车为空");
        }
        double km = Catalog.km(Catalog.known(address == null ? null : Catalog.point(address))
                ? Catalog.point(address) : Catalog.schoolPoint(store, s(shop, "schoolId")), Catalog.point(shop));
        b.delivery = Catalog.deliveryFee(shop, km);
        b.eta = now + Catalog.deliveryMinutes(shop, km) * Catalog.MINUTE;
        // the best full reduction reached; rules without "withSpecial" count only goods sold at full price
        JsonObject best = null;
        for (JsonObject rule : list(shop.getAsJsonArray("fullReductions"))) {
            long base = rule.get("withSpecial").getAsBoolean() ? b.goods : plainGoods;
            if (base >= cents(rule, "fullMoney")
                    && (best == null || cents(rule, "reductionMoney") > cents(best, "reductionMoney"))) {
                best = rule;
            }
        }
        if (best != null) {
            b.haveDiscount = true;
            b.fullReductionId = s(best, "id");
            b.discount += cents(best, "reductionMoney");
            b.amountInfoList.add(row("满" + Catalog.plain(cents(best, "fullMoney")) + "减"
                    + Catalog.plain(cents(best, "reductionMoney")), cents(best, "reductionMoney")));
        }
        for (String id : couponIds) {
            JsonObject coupon = CouponRoutes.held(store, id, userId);
            JsonObject template = CouponRoutes.template(store, s(coupon, "templateId"));
            String why = CouponRoutes.unusable(coupon, template, shop, b.goods, b.haveDiscount, now);
            if (why != null) {
                throw new Server.Fail(500, why);
            }
            b.couponIds.add(id);
            b.discount += cents(template, "discountAmount");
            b.amountInfoList.add(row(s(template, "title"), cents(template, "discountAmount")));
        }
        b.pay = Math.max(1, b.goods + b.packing + b.delivery - b.discount);
        return b;
    }

    private static JsonObject row(String describe, long money) {
        JsonObject r = new JsonObject();
        r.addProperty("describe", describe);
        r.addProperty("money", Catalog.plain(money));
        return r;
    }

    /** Coupon ids from "a,b" or a JSON list, blanks dropped. */
    static List<String> ids(Req req, String key) {
        List<String> r = new ArrayList<>();
        com.google.gson.JsonElement e = req.body().get(key);
        if (e != null && e.isJsonArray()) {
            for (com.google.gson.JsonElement x : e.getAsJsonArray()) {
                if (!x.isJsonNull() && !x.getAsString().trim().isEmpty()) {
                    r.add(x.getAsString().trim());
                }
            }
        } else {
            for (String x : req.str(key).split(",")) {
                if (!x.trim().isEmpty()) {
                    r.add(x.trim());
                }
            }
        }
        return r;
    }
}
