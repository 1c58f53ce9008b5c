package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static backend.Catalog.cents;
import static backend.Catalog.yuan;
import static backend.Fields.list;
import static backend.Fields.s;

/**
 * 退款 (R1-R8) of both order kinds, in table "refunds" {id, orderId, userId, items [{itemId, itemInfoId, name,
 * image, price, refundNumber}], refundReason, refundReasonDesc, imageUrl, applyRefundAmount, actualRefundAmount,
 * deliveryFee, packageFee, refundChannel, redPackNumber, auditStatus "0" pending / "1" agreed / "2" refused,
 * applyTime, done, flowRecords [{status, description, createTime}]}. The amount is the paid price of the units
 * (goods less their share of the order's reductions, plus their packing), the delivery fee when the last units go,
 * never more than what was paid and not yet refunded.
 */
final class RefundRoutes {

    private RefundRoutes() {
    }

    static void register(Server s) {
        for (String p : new String[]{"/api/takeout/takeout-refund-order/", "/api/supermarket/supermarket-refund-order/"}) {
            s.post(p + "apply/calculatePrice", req -> {
                JsonObject o = Orders.own(req.store, req.str("orderId"), req.userId());
                return yuan(price(req.store, o, wanted(req.body().get("items")))[0]);
            });
            s.post(p + "apply", RefundRoutes::apply);
            s.get(p + "apply/detail", RefundRoutes::detail);
            s.get(p + "refundOrderDetail/orderId", RefundRoutes::progress);
        }
    }

    static JsonObject latest(Store store, String orderId) {
        JsonObject r = null;
        for (JsonObject x : store.table("refunds").values()) {
            if (s(x, "orderId").equals(orderId)) {
                r = x;
            }
        }
        return r;
    }

    static void step(JsonObject refund, String auditStatus, String status, String description, long at) {
        refund.addProperty("auditStatus", auditStatus);
        JsonObject f = new JsonObject();
        f.addProperty("status", status);
        f.addProperty("description", description);
        f.addProperty("createTime", String.valueOf(at));
        refund.getAsJsonArray("flowRecords").add(f);
    }

    /** Units of an order line in refunds not refused (done: only in refunds paid back). */
    static int refunded(Store store, String orderId, String lineId, boolean done) {
        int n = 0;
        for (JsonObject r : store.table("refunds").values()) {
            if (s(r, "orderId").equals(orderId) && !s(r, "auditStatus").equals("2")
                    && (!done || r.get("done").getAsBoolean())) {
                for (JsonObject i : list(r.getAsJsonArray("items"))) {
                    if (s(i, "itemInfoId").equals(lineId)) {
                        n += i.get("refundNumber").getAsInt();
                    }
                }
            }
        }
        return n;
    }

    /** Every unit of the order is in a refund not refused. */
    static boolean whole(Store store, JsonObject o) {
        for (JsonObject l : list(o.getAsJsonArray("lines"))) {
            if (refunded(store, s(o, "id"), s(l, "lineId"), false) < l.get("count").getAsInt()) {
                return false;
            }
        }
        return true;
    }

    /** (order line, units) pairs from [{itemId, itemInfoId, refundNumber}]. */
    private static List<Object[]> wanted(JsonElement items) {
        List<Object[]> r = new ArrayList<>();
        for (JsonObject i : items == null || !items.isJsonArray() ? new ArrayList<JsonObject>()
                : list(items.getAsJsonArray())) {
            r.add(new Object[]{s(i, "itemInfoId"), s(i, "itemId"), (int) Catalog.num(s(i, "refundNumber"))});
        }
        return r;
    }

    /**
     * {amount, delivery fee in it, packing in it} for the wanted units, each line's units clamped to what is
     * still refundable; the chosen lines and units are put into "chosen" when it is given.
     */
    private static long[] price(Store store, JsonObject o, List<Object[]> wanted, JsonArray chosen) {
        String orderId = s(o, "id");
        long goods = 0;
        long packing = 0;
        int units = 0;
        List<String> seen = new ArrayList<>();
        for (Object[] w : wanted) {
            JsonObject line = null;
            for (JsonObject l : list(o.getAsJsonArray("lines"))) {
                if (s(l, "lineId").equals(w[0]) || ((String) w[0]).isEmpty() && s(l, "itemId").equals(w[1])) {
                    line = l;
                }
            }
            if (line == null || seen.contains(s(line, "lineId"))) {
                continue;
            }
            seen.add(s(line, "lineId"));
            int left = line.get("count").getAsInt() - refunded(store, orderId, s(line, "lineId"), false);
            int n = Math.max(0, Math.min((Integer) w[2], left));
            if (n == 0) {
                continue;
            }
            goods += cents(line, "presentPrice") * n;
            packing += cents(line, "packingFee") * n;
            units += n;
            if (chosen != null) {
                JsonObject i = new JsonObject();
                i.addProperty("itemId", s(line, "itemId"));
                i.addProperty("itemInfoId", s(line, "lineId"));
                i.addProperty("name", s(line, "name"));
                i.addProperty("image", s(line, "mainImg"));
                i.addProperty("price", s(line, "presentPrice"));
                i.addProperty("refundNumber", n);
                chosen.add(i);
            }
        }
        int before = 0;
        long refundedMoney = 0;
        for (JsonObject l : list(o.getAsJsonArray("lines"))) {
            before += refunded(store, orderId, s(l, "lineId"), false);
        }
        for (JsonObject r : store.table("refunds").values()) {
            if (s(r, "orderId").equals(orderId) && !s(r, "auditStatus").equals("2")) {
                refundedMoney += cents(r, "applyRefundAmount");
            }
        }
        long all = cents(o, "goodsMoney");
        long share = all == 0 ? 0 : Math.round((double) cents(o, "discountAmountMoney") * goods / all);
        long delivery = units > 0 && before + units == Orders.units(o) ? cents(o, "distributionFee") : 0;
        long amount = Math.max(0, Math.min(goods - share + packing + delivery, cents(o, "payMoney") - refundedMoney));
        return new long[]{amount, delivery, packing};
    }

    static long[] price(Store store, JsonObject o, List<Object[]> wanted) {
        return price(store, o, wanted, null);
    }

    /** Applies for a refund of the units: the order waits for the shop (status 5). */
    static JsonObject create(Store store, JsonObject o, String reason, String desc, JsonArray images,
                             List<Object[]> wanted, long at) {
        if (s(o, "payTime").isEmpty() || !Arrays.asList(2, 3, 9, 10).contains(Orders.status(o))) {
            throw new Server.Fail(500, "当前订单不能申请退款");
        }
        if (reason.isEmpty()) {
            throw new Server.Fail(500, "请选择退款原因");
        }
        JsonArray chosen = new JsonArray();
        long[] p = price(store, o, wanted, chosen);
        if (chosen.size() == 0) {
            throw new Server.Fail(500, "请选择退款商品");
        }
        JsonObject r = new JsonObject();
        r.addProperty("id", store.nextId());
        r.addProperty("orderId", s(o, "id"));
        r.addProperty("userId", s(o, "userId"));
        r.add("items", chosen);
        r.addProperty("refundReason", reason);
        r.addProperty("refundReasonDesc", desc);
        r.add("imageUrl", images);
        r.addProperty("applyRefundAmount", yuan(p[0]));
        r.addProperty("actualRefundAmount", "0.00");
        r.addProperty("deliveryFee", yuan(p[1]));
        r.addProperty("packageFee", yuan(p[2]));
        r.addProperty("refundChannel", s(o, "payType"));
        r.addProperty("redPackNumber", "0");
        r.addProperty("applyTime", String.valueOf(at));
        r.addProperty("done", false);
        r.add("flowRecords", new JsonArray());
        store.table("refunds").put(s(r, "id"), r);
        step(r, "0", "退款申请已提交", "退款原因：" + reason + "，等待商家处理", at);
        Orders.setStatus(store, o, 5, "已申请退款¥" + yuan(p[0]) + "，等待商家处理", at);
        return r;
    }

    /** The shop refuses the open refund (the seed's earlier orders; there is no merchant app). */
    static void refuse(Store store, JsonObject o, String why, long at) {
        step(latest(store, s(o, "id")), "2", "商家拒绝退款", why, at);
        Orders.setStatus(store, o, 9, "商家拒绝退款：" + why, at);
    }

    private static Object apply(Req req) {
        JsonObject o = Orders.own(req.store, req.str("orderId"), req.userId());
        JsonElement images = req.body().get("imageUrl");
        create(req.store, o, req.str("refundReason"), req.str("refundReasonDesc"),
                images != null && images.isJsonArray() ? images.getAsJsonArray() : new JsonArray(),
                wanted(req.body().get("foodInfoList")), System.currentTimeMillis());
        return "提交成功";
    }

    /** R3/R7: what can still be refunded, and the reasons. */
    private static Object detail(Req req) {
        JsonObject o = Orders.own(req.store, req.query("orderId"), req.userId());
        JsonObject shop = Catalog.shop(req.store, s(o, "shopId"));
        JsonArray items = new JsonArray();
        for (JsonObject l : list(o.getAsJsonArray("lines"))) {
            int left = l.get("count").getAsInt() - refunded(req.store, s(o, "id"), s(l, "lineId"), false);
            if (left > 0) {
                JsonObject i = new JsonObject();
                i.addProperty("itemId", s(l, "itemId"));
                i.addProperty("itemInfoId", s(l, "lineId"));
                i.addProperty("itemName", s(l, "name"));
                i.addProperty("itemImage", s(l, "mainImg"));
                i.addProperty("itemNumber", String.valueOf(left));
                i.addProperty("num", "1");
                i.addProperty("check", false);
                items.add(i);
            }
        }
        JsonArray reasons = new JsonArray();
        for (JsonElement e : req.store.seedList("refund_reasons")) {
            JsonObject x = new JsonObject();
            x.addProperty("refundReason", e.getAsString());
            x.addProperty("check", false);
            reasons.add(x);
        }
        JsonObject r = new JsonObject();
        r.addProperty("merchantName", s(shop, "name"));
        r.addProperty("merchantPhone", s(shop, "phone"));
        r.addProperty("deliveryPrice", s(o, "distributionFee"));
        r.addProperty("refundPrice", "0.00");
        r.add("canRefundItemList", items);
        r.add("refundReasonList", reasons);
        return r;
    }

    /** R4/R8: the order's latest refund, its steps newest first. */
    private static Object progress(Req req) {
        JsonObject o = Orders.own(req.store, req.query("orderId"), req.userId());
        JsonObject refund = latest(req.store, s(o, "id"));
        if (refund == null) {
            throw new Server.Fail(500, "暂无退款记录");
        }
        JsonObject r = Fields.pick(refund, "auditStatus", "deliveryFee", "packageFee", "actualRefundAmount",
                "redPackNumber", "refundReason", "refundReasonDesc", "refundChannel");
        r.add("imageUrl", refund.getAsJsonArray("imageUrl"));
        JsonArray foods = new JsonArray();
        for (JsonObject i : list(refund.getAsJsonArray("items"))) {
            JsonObject f = new JsonObject();
            f.addProperty("foodImage", s(i, "image"));
            f.addProperty("foodName", s(i, "name"));
            f.addProperty("foodNumber", s(i, "refundNumber"));
            f.addProperty("foodPrice", s(i, "price"));
            foods.add(f);
        }
        r.add("refundOrderFoods", foods);
        JsonArray steps = new JsonArray();
        List<JsonObject> all = list(refund.getAsJsonArray("flowRecords"));
        for (int i = all.size() - 1; i >= 0; i--) {
            steps.add(all.get(i));
        }
        r.add("refundOrderFlowRecords", steps);
        return r;
    }
}
