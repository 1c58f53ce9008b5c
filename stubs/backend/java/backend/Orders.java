package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import static backend.Catalog.MINUTE;
import static backend.Catalog.yuan;
import static backend.Fields.list;
import static backend.Fields.s;

/**
 * 订单 of both kinds in one table "orders" (one id space, so the supermarket screens' calls of takeout routes find
 * them) and their flow records in table "orderFlows" {id, orderId, status, description, createTime}.
 * <p>
 * Status (int orderStatus): 1 待付款, 2 商家备货中, 10 骑手配送中, 3 待评价 (delivered), 4 已完成 (evaluated),
 * 5 退款审核中, 6 退款中, 8 已退款, 9 退款被拒绝, 7 已取消. No merchant or rider app exists, so a paid order moves on
 * by time when it is read: the rider picks it up after the shop's preparing minutes and delivers it at the expected
 * time; a refund is agreed 5 minutes after the application and paid back 10 minutes after it. An unpaid order is
 * cancelled at its pay deadline (15 minutes). Nothing here pays an order: the pay routes only hand out payment
 * parameters; orders in later states come from the seed (Seeded), whose payments go through {@link #paid}.
 */
final class Orders {

    static final long PAY_TIME = 15 * MINUTE;
    static final long REFUND_AGREE = 5 * MINUTE;
    static final long REFUND_DONE = 10 * MINUTE;

    private Orders() {
    }

    static String statusText(int status) {
        switch (status) {
            case 1:
                return "待付款";
            case 2:
                return "商家备货中";
            case 3:
                return "待评价";
            case 4:
                return "已完成";
            case 5:
                return "退款审核中";
            case 6:
                return "退款中";
            case 7:
                return "已取消";
            case 8:
                return "已退款";
            case 9:
                return "退款被拒绝";
            case 10:
                return "骑手配送中";
            default:
                return "";
        }
    }

    static int status(JsonObject o) {
        return o.get("orderStatus").getAsInt();
    }

    static boolean supermarket(JsonObject o) {
        return s(o, "kind").equals("supermarket");
    }

    static boolean paidSince(JsonObject o, long since) {
        return !s(o, "payTime").isEmpty() && Catalog.num(s(o, "payTime")) >= since;
    }

    /** The user's order (not deleted) by id, brought up to date; "订单不存在" otherwise. */
    static JsonObject own(Store store, String id, String userId) {
        JsonObject o = store.table("orders").get(id);
        if (o == null || !s(o, "userId").equals(userId) || o.get("deleted").getAsBoolean()) {
            throw new Server.Fail(500, "订单不存在");
        }
        refresh(store, o, System.currentTimeMillis());
        return o;
    }

    /** The user's orders of a kind, not deleted, newest first, brought up to date. */
    static List<JsonObject> mine(Store store, String userId, String kind) {
        List<JsonObject> r = new ArrayList<>();
        long now = System.currentTimeMillis();
        for (JsonObject o : Fields.mine(store, "orders", userId)) {
            if ((kind == null || s(o, "kind").equals(kind)) && !o.get("deleted").getAsBoolean()) {
                refresh(store, o, now);
                r.add(o);
            }
        }
        r.sort((a, b) -> Long.compare(Long.parseLong(s(b, "createTime")), Long.parseLong(s(a, "createTime"))));
        return r;
    }

    static void flow(Store store, JsonObject o, String description, long at) {
        JsonObject f = new JsonObject();
        f.addProperty("id", store.nextId());
        f.addProperty("orderId", s(o, "id"));
        f.addProperty("status", String.valueOf(status(o)));
        f.addProperty("description", description);
        f.addProperty("createTime", String.valueOf(at));
        store.table("orderFlows").put(s(f, "id"), f);
    }

    static void setStatus(Store store, JsonObject o, int status, String description, long at) {
        o.addProperty("orderStatus", status);
        flow(store, o, description, at);
    }

    /** A new unpaid order from a priced bill, to the address, using the bill's coupons. */
    static JsonObject create(Store store, String userId, Pricing.Bill b, String tableware, String remarks, long at) {
        JsonObject shop = b.shop;
        JsonObject a = b.address;
        JsonObject o = new JsonObject();
        String id = store.nextId();
        o.addProperty("id", id);
        o.addProperty("orderNumber", new SimpleDateFormat("yyyyMMddHHmmss", Locale.ROOT).format(new Date(at)) + id);
        o.addProperty("kind", Catalog.takeout(shop) ? "takeout" : "supermarket");
        o.addProperty("userId", userId);
        o.addProperty("shopId", s(shop, "id"));
        JsonArray lines = new JsonArray();
        for (JsonObject l : list(b.lines)) {
            // each order line gets its own id (the refund screens' itemInfoId)
            l.addProperty("lineId", store.nextId());
            lines.add(l);
        }
        o.add("lines", lines);
        o.addProperty("addressId", s(a, "id"));
        o.addProperty("receivingAddress", s(a, "address") + s(a, "houseNumber"));
        o.addProperty("sendOrderUserInfo", s(a, "consigneeName") + (s(a, "consigneeGender").equals("1") ? "女士" : "先生")
                + " " + s(a, "consigneeMobile"));
        o.addProperty("latitude", s(a, "latitude"));
        o.addProperty("longitude", s(a, "longitude"));
        o.addProperty("originalMoney", yuan(b.original));
        o.addProperty("goodsMoney", yuan(b.goods));
        o.addProperty("packingFee", yuan(b.packing));
        o.addProperty("distributionFee", yuan(b.delivery));
        o.addProperty("discountAmountMoney", yuan(b.discount));
        o.addProperty("payMoney", yuan(b.pay));
        o.add("amountInfoList", b.amountInfoList);
        o.addProperty("fullReductionId", b.fullReductionId);
        JsonArray coupons = new JsonArray();
        b.couponIds.forEach(coupons::add);
        o.add("couponIds", coupons);
        o.addProperty("quantityTableware", tableware);
        o.addProperty("remarks", remarks);
        o.addProperty("orderStatus", 1);
        o.addProperty("createTime", String.valueOf(at));
        o.addProperty("payDeadline", String.valueOf(at + PAY_TIME));
        o.addProperty("prepMinutes", (int) Catalog.num(s(shop, "prepMinutes")));
        o.addProperty("deliverMinutes", (int) ((b.eta - at) / MINUTE));
        o.addProperty("payType", "");
        o.addProperty("payTime", "");
        o.addProperty("riderId", "");
        o.addProperty("deliveredTime", "");
        o.addProperty("deleted", false);
        store.table("orders").put(id, o);
        CouponRoutes.use(store, b.couponIds, id, at);
        flow(store, o, "订单已提交，请在15分钟内完成支付", at);
        return o;
    }

    /** Records a payment ("1" 支付宝, "2" 微信): only the seed's earlier orders (and tests) come here. */
    static void paid(Store store, JsonObject o, String payType, long at) {
        o.addProperty("payType", payType);
        o.addProperty("payTime", String.valueOf(at));
        setStatus(store, o, 2, "支付成功，商家已接单，正在备货", at);
    }

    /** Moves the order on to where the time "at" has brought it (see the class comment). */
    static void refresh(Store store, JsonObject o, long at) {
        while (true) {
            int st = status(o);
            long paid = (long) Catalog.num(s(o, "payTime"));
            JsonObject refund = RefundRoutes.latest(store, s(o, "id"));
            long applied = refund == null ? 0 : (long) Catalog.num(s(refund, "applyTime"));
            if (st == 1 && at > (long) Catalog.num(s(o, "payDeadline"))) {
                CouponRoutes.release(store, s(o, "id"));
                setStatus(store, o, 7, "超时未支付，订单已自动取消", (long) Catalog.num(s(o, "payDeadline")));
            } else if (st == 2 && at >= paid + o.get("prepMinutes").getAsInt() * MINUTE) {
                List<JsonObject> riders = list(store.seedList("riders"));
                JsonObject rider = riders.get((int) (Long.parseLong(s(o, "id")) % riders.size()));
                o.addProperty("riderId", s(rider, "id"));
                setStatus(store, o, 10, "骑手" + s(rider, "name") + "已取货，正在为您配送",
                        paid + o.get("prepMinutes").getAsInt() * MINUTE);
            } else if (st == 10 && at >= paid + o.get("deliverMinutes").getAsInt() * MINUTE) {
                long t = paid + o.get("deliverMinutes").getAsInt() * MINUTE;
                o.addProperty("deliveredTime", String.valueOf(t));
                setStatus(store, o, 3, "订单已送达，欢迎评价", t);
            } else if (st == 5 && refund != null && at >= applied + REFUND_AGREE) {
                RefundRoutes.step(refund, "1", "商家同意退款", "商家已同意您的退款申请，退款处理中", applied + REFUND_AGREE);
                setStatus(store, o, 6, "商家同意退款，退款处理中", applied + REFUND_AGREE);
            } else if (st == 6 && refund != null && at >= applied + REFUND_DONE) {
                refund.addProperty("actualRefundAmount", s(refund, "applyRefundAmount"));
                refund.addProperty("done", true);
                if (RefundRoutes.whole(store, o)) {
                    refund.addProperty("redPackNumber", String.valueOf(CouponRoutes.release(store, s(o, "id"))));
                }
                RefundRoutes.step(refund, "1", "退款成功", "¥" + s(refund, "applyRefundAmount") + "已原路退回",
                        applied + REFUND_DONE);
                setStatus(store, o, 8, "退款成功，已原路退回", applied + REFUND_DONE);
            } else {
                return;
            }
        }
    }

    static JsonObject rider(Store store, JsonObject o) {
        return Fields.find(list(store.seedList("riders")), "id", s(o, "riderId"));
    }

    /** Units of the order. */
    static int units(JsonObject o) {
        int n = 0;
        for (JsonObject l : list(o.getAsJsonArray("lines"))) {
            n += l.get("count").getAsInt();
        }
        return n;
    }
}
