package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static backend.Catalog.DAY;
import static backend.Catalog.MINUTE;
import static backend.Fields.list;
import static backend.Fields.s;

/**
 * The seed student's earlier shopping (seed file seed_orders.json): coupons claimed, favourite shops and orders placed
 * minutes to days ago, paid, evaluated, refunded or left unpaid. They are put into the tables once per store, through
 * the same pricing and order steps as the routes, at the times the seed gives, and then brought up to now; so the
 * later order states (paid, delivering, delivered, finished, refunded, refund refused, cancelled) exist without any
 * route marking an order paid.
 */
final class Seeded {

    private Seeded() {
    }

    static void ensure(Store store) {
        if (store.table("seeded").containsKey("orders")) {
            return;
        }
        store.table("seeded").put("orders", new JsonObject());
        JsonObject seed = store.seed("seed_orders").getAsJsonObject();
        JsonObject user = Fields.find(store.table("users").values(), "phoneNumber", s(seed, "studentPhone"));
        if (user == null) {
            // the account routes put the seed students in; a store without them gets this one here
            user = Fields.find(list(store.seedList("students")), "phoneNumber", s(seed, "studentPhone"));
            store.table("users").put(s(user, "id"), user);
        }
        String userId = s(user, "id");
        long now = System.currentTimeMillis();
        for (JsonObject c : list(seed.getAsJsonArray("coupons"))) {
            CouponRoutes.give(store, userId, CouponRoutes.template(store, s(c, "templateId")),
                    now - c.get("daysAgo").getAsLong() * DAY);
        }
        for (JsonObject c : list(seed.getAsJsonArray("collections"))) {
            CollectionRoutes.add(store, userId, Catalog.shop(store, s(c, "businessId")),
                    now - c.get("daysAgo").getAsLong() * DAY);
        }
        JsonObject address = seed.getAsJsonObject("address");
        for (JsonObject spec : list(seed.getAsJsonArray("orders"))) {
            order(store, userId, address, spec, now);
        }
    }

    private static void order(Store store, String userId, JsonObject address, JsonObject spec, long now) {
        long t0 = now - spec.get("minutesAgo").getAsLong() * MINUTE;
        JsonObject shop = Catalog.shop(store, s(spec, "shopId"));
        List<JsonObject> lines = new ArrayList<>();
        for (JsonObject l : list(spec.getAsJsonArray("lines"))) {
            List<String[]> answers = new ArrayList<>();
            for (JsonElement a : l.getAsJsonArray("specs")) {
                answers.add(new String[]{a.getAsJsonArray().get(0).getAsString(), a.getAsJsonArray().get(1).getAsString()});
            }
            JsonObject line = new JsonObject();
            line.addProperty("id", "");
            line.addProperty("itemId", s(l, "itemId"));
            line.add("specs", Catalog.chooseSpecs(Catalog.item(store, s(l, "itemId")), answers));
            line.add("count", l.get("count"));
            lines.add(line);
        }
        List<String> coupons = new ArrayList<>();
        for (JsonObject c : store.table("userCoupons").values()) {
            if (s(c, "userId").equals(userId) && s(c, "templateId").equals(s(spec, "couponTemplateId"))) {
                coupons.add(s(c, "id"));
            }
        }
        Pricing.Bill b = Pricing.settle(store, userId, shop, lines, address, coupons, t0);
        JsonObject o = Orders.create(store, userId, b, "1", s(spec, "remarks"), t0);
        if (!s(spec, "payType").isEmpty()) {
            Orders.paid(store, o, s(spec, "payType"), t0 + MINUTE);
        }
        if (spec.has("evaluation")) {
            JsonObject e = spec.getAsJsonObject("evaluation");
            long at = t0 + e.get("minutesAfter").getAsLong() * MINUTE;
            Orders.refresh(store, o, at);
            EvaluateRoutes.write(store, o, e, at);
        }
        if (spec.has("refund")) {
            JsonObject r = spec.getAsJsonObject("refund");
            long at = t0 + r.get("minutesAfter").getAsLong() * MINUTE;
            Orders.refresh(store, o, at);
            List<Object[]> wanted = new ArrayList<>();
            JsonArray orderLines = o.getAsJsonArray("lines");
            for (JsonElement w : r.getAsJsonArray("lines")) {
                JsonObject line = orderLines.get(w.getAsJsonArray().get(0).getAsInt()).getAsJsonObject();
                wanted.add(new Object[]{s(line, "lineId"), s(line, "itemId"), w.getAsJsonArray().get(1).getAsInt()});
            }
            RefundRoutes.create(store, o, s(r, "reason"), s(r, "desc"), new JsonArray(), wanted, at);
            if (r.has("refused")) {
                RefundRoutes.refuse(store, o, s(r, "refused"), at + 3 * MINUTE);
            }
        }
        Orders.refresh(store, o, now);
    }
}
