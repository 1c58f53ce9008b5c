package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static backend.Catalog.yuan;
import static backend.Fields.list;
import static backend.Fields.s;

/** 外卖订单 (O1-O12) and 商超订单 (O13-O22): checkout, order creation, lists, detail, cancel, delete, re-order. */
final class OrderRoutes {

    private OrderRoutes() {
    }

    static void register(Server s) {
        String t = "/api/takeout/takeoutOrder/";
        String m = "/api/supermarket/supermarketOrder/";
        s.post(t + "calculatedAmount", req -> amount(req, req.str("takeoutId"), "foodIdList", "foodId",
                "foodSpecificationsList"));
        s.post(m + "calculatedAmount", req -> amount(req, req.str("supermarketId"), "goodsIdList", "goodsId",
                "goodsSpecificationsDtoList"));
        // O2/O4 (and the supermarket screens' re-order, which sends a supermarket id here)
        s.post(t + "getSendOrderData", req -> sendOrderData(req, req.str("takeoutId"), false));
        s.get(t + "getSendOrderData", req -> sendOrderData(req, req.query("takeoutId"), false));
        s.post(m + "getSendOrderData", req -> sendOrderData(req, req.str("supermarketId"), true));
        s.post(t + "sendOrder", req -> sendOrder(req, req.str("takeoutId"), "1"));
        s.post(m + "sendOrder", req -> sendOrder(req, req.str("supermarketId"), "2"));
        s.get(t + "orderList", req -> orders(req, "takeout"));
        s.get(m + "orderList", req -> orders(req, "supermarket"));
        s.get(t + "cancelOrder/{orderId}", OrderRoutes::cancel);
        s.get(m + "cancelOrder/{orderId}", OrderRoutes::cancel);
        s.get(t + "getOrderInfo/{orderId}", OrderRoutes::info);
        s.get(m + "getOrderInfo/{orderId}", OrderRoutes::info);
        s.get(t + "getTakeoutAndDistributorByOrderId", OrderRoutes::shopAndRider);
        s.get(m + "getSupermarketAndDistributorByOrderId", OrderRoutes::shopAndRider);
        s.get("/api/takeout/order-flow-record/listByOrderId", req -> {
            JsonObject o = Orders.own(req.store, req.query("orderId"), req.userId());
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject f : req.store.table("orderFlows").values()) {
                if (s(f, "orderId").equals(s(o, "id"))) {
                    rows.add(Fields.pick(f, "orderId", "status", "description", "createTime"));
                }
            }
            rows.sort((a, b) -> Long.compare(Long.parseLong(s(b, "createTime")), Long.parseLong(s(a, "createTime"))));
            return Reply.rows(rows, rows.size());
        });
        s.get(t + "oneMoreOrder/{orderId}", OrderRoutes::oneMore);
        s.get(m + "oneMoreOrder/{orderId}", OrderRoutes::oneMore);
        s.delete(t + "studentDeleteOrder/{orderId}", OrderRoutes::delete);
        s.delete(m + "studentDeleteOrder/{orderId}", OrderRoutes::delete);
    }

    /** The user's address by id, else "请选择收货地址"; as AddressBean fields. */
    static JsonObject address(Store store, String id, String userId) {
        JsonObject a = store.table("addresses").get(id);
        if (a == null || !s(a, "userId").equals(userId)) {
            throw new Server.Fail(500, "请选择收货地址");
        }
        return bean(a);
    }

    private static JsonObject bean(JsonObject a) {
        return a == null ? null : Fields.pick(a, "id", "address", "houseNumber", "consigneeName", "consigneeGender",
                "consigneeMobile", "latitude", "longitude", "defaultState");
    }

    /** O2-O4, O14, O15: the user's cart of the shop priced for the chosen (or default) address and coupons. */
    private static Object sendOrderData(Req req, String shopId, boolean supermarketNames) {
        String userId = req.userId();
        JsonObject shop = Catalog.shop(req.store, shopId);
        if (shop == null) {
            throw new Server.Fail(500, "商家不存在");
        }
        String addressId = req.str("addressId");
        JsonObject address = addressId.isEmpty() ? bean(AddressRoutes.defaultAddress(req.store, userId))
                : address(req.store, addressId, userId);
        Pricing.Bill b = Pricing.settle(req.store, userId, shop, CartRoutes.lines(req.store, userId, shopId), address,
                Pricing.ids(req, "couponIdListStr"), System.currentTimeMillis());
        return b.toJson(supermarketNames);
    }

    /** O5/O16: an unpaid order from the cart, with a pay deadline; the cart of that shop is emptied. */
    private static Object sendOrder(Req req, String shopId, String type) {
        String userId = req.userId();
        JsonObject shop = Catalog.shop(req.store, shopId, type);
        if (req.str("addressId").isEmpty()) {
            throw new Server.Fail(500, "请选择收货地址");
        }
        JsonObject address = address(req.store, req.str("addressId"), userId);
        if (Catalog.stopBusiness(shop)) {
            throw new Server.Fail(500, "商家休息中，暂不接单");
        }
        List<JsonObject> lines = CartRoutes.lines(req.store, userId, shopId);
        long now = System.currentTimeMillis();
        Pricing.Bill b = Pricing.settle(req.store, userId, shop, lines, address, Pricing.ids(req, "couponIdList"), now);
        String tableware = req.str("quantityTableware").matches("\\d+") ? req.str("quantityTableware") : "";
        JsonObject o = Orders.create(req.store, userId, b, tableware, req.str("remarks"), now);
        for (JsonObject line : lines) {
            req.store.table("cartLines").remove(s(line, "id"));
        }
        JsonObject r = new JsonObject();
        r.addProperty("orderId", s(o, "id"));
        r.addProperty("payMoney", s(o, "payMoney"));
        r.addProperty("payRemainingTime", String.valueOf(Orders.PAY_TIME / 1000));
        return r;
    }

    /**
     * O1/O13: an explicit selection (one entry per unit), as the spec dialogs show it: payMoney is what the goods
     * with their chosen options cost; packing, reductions, delivery and coupons are the checkout's.
     */
    private static Object amount(Req req, String shopId, String listKey, String itemKey, String specKey) {
        String userId = req.userId();
        JsonObject shop = Catalog.shop(req.store, shopId);
        if (shop == null) {
            throw new Server.Fail(500, "商家不存在");
        }
        List<JsonObject> lines = new ArrayList<>();
        JsonElement entries = req.body().get(listKey);
        for (JsonObject e : entries == null || !entries.isJsonArray() ? new ArrayList<JsonObject>()
                : list(entries.getAsJsonArray())) {
            JsonObject item = Catalog.item(req.store, s(e, itemKey));
            if (item == null || !s(item, "shopId").equals(shopId)) {
                throw new Server.Fail(500, "商品不存在");
            }
            List<String[]> answers = new ArrayList<>();
            JsonElement specs = e.get(specKey);
            for (JsonObject a : specs == null || !specs.isJsonArray() ? new ArrayList<JsonObject>()
                    : list(specs.getAsJsonArray())) {
                answers.add(new String[]{s(a, "specificationsId"), s(a, "specificationsKey")});
            }
            JsonArray chosen = Catalog.chooseSpecs(item, answers);
            JsonObject line = null;
            for (JsonObject l : lines) {
                if (s(l, "itemId").equals(s(item, "id")) && l.get("specs").equals(chosen)) {
                    line = l;
                }
            }
            if (line == null) {
                line = new JsonObject();
                line.addProperty("id", "");
                line.addProperty("itemId", s(item, "id"));
                line.add("specs", chosen);
                line.addProperty("count", 0);
                lines.add(line);
            }
            line.addProperty("count", line.get("count").getAsInt() + 1);
        }
        Pricing.Bill b = Pricing.settle(req.store, userId, shop, lines, null, Collections.emptyList(),
                System.currentTimeMillis());
        JsonObject r = new JsonObject();
        r.addProperty("originalMoney", yuan(b.original));
        r.addProperty("packingFee", yuan(b.packing));
        r.addProperty("discountAmountMoney", yuan(b.discount));
        r.addProperty("payMoney", yuan(b.goods));
        r.addProperty("count", String.valueOf(b.count));
        return r;
    }

    /** O6/O17 with the tab code: "" all, "1" 待评价 (delivered, not evaluated), "2" 退款 (with a refund). */
    private static Object orders(Req req, String kind) {
        String tab = req.query("orderStatus");
        boolean supermarket = kind.equals("supermarket");
        long now = System.currentTimeMillis();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : Orders.mine(req.store, req.userId(), kind)) {
            int st = Orders.status(o);
            if (tab.equals("1") && st != 3 || tab.equals("2") && !Arrays.asList(5, 6, 8, 9).contains(st)) {
                continue;
            }
            JsonObject shop = Catalog.shop(req.store, s(o, "shopId"));
            JsonObject rider = Orders.rider(req.store, o);
            List<JsonObject> lines = list(o.getAsJsonArray("lines"));
            JsonObject r = new JsonObject();
            r.addProperty("id", s(o, "id"));
            r.addProperty("storeId", s(shop, "id"));
            r.addProperty("storeName", s(shop, "name"));
            r.addProperty("storeLogo", s(shop, "logo"));
            r.addProperty("storePhone", s(shop, "phone"));
            r.addProperty("horsemanPhone", s(rider, "phone"));
            r.addProperty(supermarket ? "goodsName" : "foodName", s(lines.get(0), "name"));
            r.addProperty(supermarket ? "goodsCount" : "foodCount", String.valueOf(Orders.units(o)));
            r.addProperty("createTime", s(o, "createTime"));
            r.addProperty("actualMoney", s(o, "payMoney"));
            r.addProperty("orderStatus", st);
            r.addProperty("orderStatusStr", Orders.statusText(st));
            long left = st == 1 ? Math.max(0, (long) Catalog.num(s(o, "payDeadline")) - now) / 1000 : 0;
            r.addProperty("remainingPaymentTime", String.valueOf(left));
            rows.add(r);
        }
        return Reply.page(rows, req);
    }

    /** O7/O20: an unpaid order is cancelled and its coupons come back; one already cancelled (also by its pay
     * deadline) stays cancelled; a paid one goes through a refund. */
    private static Object cancel(Req req) {
        JsonObject o = Orders.own(req.store, req.path("orderId"), req.userId());
        int st = Orders.status(o);
        if (st == 1) {
            CouponRoutes.release(req.store, s(o, "id"));
            Orders.setStatus(req.store, o, 7, "订单已取消", System.currentTimeMillis());
        } else if (st != 7) {
            throw new Server.Fail(500, "订单已支付，如需取消请申请退款");
        }
        return "订单已取消";
    }

    /** O12/O22: finished, refunding, refunded or cancelled orders leave the user's lists. */
    private static Object delete(Req req) {
        JsonObject o = Orders.own(req.store, req.path("orderId"), req.userId());
        if (!Arrays.asList(4, 6, 7, 8).contains(Orders.status(o))) {
            throw new Server.Fail(500, "当前订单不能删除");
        }
        o.addProperty("deleted", true);
        return "删除成功";
    }

    /** O8/O18. */
    private static Object info(Req req) {
        JsonObject o = Orders.own(req.store, req.path("orderId"), req.userId());
        boolean supermarket = Orders.supermarket(o);
        JsonObject shop = Catalog.shop(req.store, s(o, "shopId"));
        JsonObject rider = Orders.rider(req.store, o);
        int st = Orders.status(o);
        JsonObject r = Fields.pick(o, "packingFee", "distributionFee", "discountAmountMoney", "payMoney",
                "receivingAddress", "sendOrderUserInfo", "remarks", "orderNumber");
        r.addProperty("orderId", s(o, "id"));
        r.addProperty("businessId", s(shop, "id"));
        r.addProperty("businessPhone", s(shop, "phone"));
        r.addProperty("horsemanName", s(rider, "name"));
        r.addProperty("horsemanPhone", s(rider, "phone"));
        r.addProperty("customerServicePhone", s(req.store.seed("config").getAsJsonObject(), "servicePhone"));
        r.addProperty("orderStatus", st);
        r.addProperty("orderStatusStr", Orders.statusText(st));
        r.addProperty("payType", s(o, "payTime").isEmpty() ? "未支付" : s(o, "payType").equals("2") ? "微信支付" : "支付宝");
        r.addProperty("sendOrderTime", s(o, "createTime"));
        String delivered = s(o, "deliveredTime");
        long expected = (long) Catalog.num(s(o, "payTime").isEmpty() ? s(o, "createTime") : s(o, "payTime"))
                + o.get("deliverMinutes").getAsInt() * Catalog.MINUTE;
        r.addProperty("deliveryTime", delivered.isEmpty() ? "预计" + Catalog.clock(expected) + "送达"
                : Catalog.clock((long) Catalog.num(delivered)) + "已送达");
        r.add("amountInfoList", o.getAsJsonArray("amountInfoList"));
        JsonObject refund = RefundRoutes.latest(req.store, s(o, "id"));
        JsonObject last = new JsonObject();
        JsonArray steps = refund == null ? new JsonArray() : refund.getAsJsonArray("flowRecords");
        last.addProperty("status", steps.size() == 0 ? "" : s(steps.get(steps.size() - 1).getAsJsonObject(), "status"));
        last.addProperty("description", steps.size() == 0 ? ""
                : s(steps.get(steps.size() - 1).getAsJsonObject(), "description"));
        r.add("refundOrderFlowRecord", last);
        JsonArray rows = new JsonArray();
        for (JsonObject l : list(o.getAsJsonArray("lines"))) {
            JsonObject x = new JsonObject();
            x.addProperty("mainImg", s(l, "mainImg"));
            x.addProperty(supermarket ? "goodsName" : "foodName", s(l, "name"));
            x.addProperty("count", s(l, "count"));
            x.addProperty("presentPrice", s(l, "presentPrice"));
            x.add(supermarket ? "supermarketSpecificationsInfoDataVoList" : "takeoutSpecificationsInfoDataVoList",
                    Catalog.specRows(l.getAsJsonArray("specs")));
            rows.add(x);
        }
        r.add("shoppingCartDetailsVoList", rows);
        return r;
    }

    /** O9/O19: the order's shop and rider (empty until a rider took it). */
    private static Object shopAndRider(Req req) {
        JsonObject o = Orders.own(req.store, req.query("orderId"), req.userId());
        JsonObject shop = Catalog.shop(req.store, s(o, "shopId"));
        JsonObject rider = Orders.rider(req.store, o);
        JsonObject r = new JsonObject();
        r.addProperty("businessId", s(shop, "id"));
        r.addProperty("businessName", s(shop, "name"));
        r.addProperty("businessHeadPortrait", s(shop, "logo"));
        r.addProperty("horsemanId", s(rider, "id"));
        r.addProperty("horsemanName", s(rider, "name"));
        r.addProperty("horsemanHeadPortrait", s(rider, "headPortrait"));
        return r;
    }

    /** O11/O21: the order's goods go back into the shop's cart (in place of what was there), priced again. */
    private static Object oneMore(Req req) {
        String userId = req.userId();
        JsonObject o = Orders.own(req.store, req.path("orderId"), userId);
        JsonObject shop = Catalog.shop(req.store, s(o, "shopId"));
        for (JsonObject line : CartRoutes.lines(req.store, userId, s(shop, "id"))) {
            req.store.table("cartLines").remove(s(line, "id"));
        }
        int skipped = 0;
        for (JsonObject l : list(o.getAsJsonArray("lines"))) {
            JsonObject item = Catalog.item(req.store, s(l, "itemId"));
            List<String[]> answers = new ArrayList<>();
            for (JsonObject c : list(l.getAsJsonArray("specs"))) {
                answers.add(new String[]{s(c, "id"), s(c, "optionId")});
            }
            try {
                if (item == null || !s(item, "shopId").equals(s(shop, "id"))) {
                    throw new Server.Fail(500, "商品已下架");
                }
                CartRoutes.put(req.store, userId, item, Catalog.chooseSpecs(item, answers), l.get("count").getAsInt());
            } catch (Server.Fail f) {
                skipped++;
            }
        }
        if (skipped == o.getAsJsonArray("lines").size()) {
            throw new Server.Fail(500, "商品已下架，无法再来一单");
        }
        JsonObject address = bean(AddressRoutes.defaultAddress(req.store, userId));
        Pricing.Bill b = Pricing.settle(req.store, userId, shop, CartRoutes.lines(req.store, userId, s(shop, "id")),
                address, Collections.emptyList(), System.currentTimeMillis());
        Reply r = Reply.ok(b.toJson(false));
        if (skipped > 0) {
            r.put("msg", skipped + "件商品已下架，其余已加入购物车");
        }
        return r;
    }
}
