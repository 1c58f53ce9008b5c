package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static backend.Fields.list;
import static backend.Fields.s;

/**
 * 评价 (E1-E7): one evaluation per delivered order of either kind, in table "evaluations" {id, orderId, takeoutId
 * (the shop), distributorId, takeoutContent, distributorContent, evaluateScore, tasteScore, packingScore,
 * distributorScore, images, anonymous, businessContent, createUserId, createTime, disableFlag}. The shops' scores are
 * the averages over their evaluations (Catalog.score).
 */
final class EvaluateRoutes {

    private static final String[] STARS = {"", "极差", "差", "一般", "满意", "超赞"};
    private static final String[] RIDER = {"", "满意", "一般", "不满意"};

    private EvaluateRoutes() {
    }

    static void register(Server s) {
        String t = "/api/takeout/takeoutEvaluate/";
        s.get(t + "takeoutEvaluateListByTakeoutId", req -> page(req, req.query("takeoutId"), ""));
        s.get(t + "takeoutEvaluateList", req -> page(req, "", req.query("foodId")));
        s.get("/api/supermarket/supermarketEvaluate/supermarketEvaluateListBySupermarketId", req -> page(req,
                req.query("takeoutId").isEmpty() ? req.query("supermarketId") : req.query("takeoutId"),
                req.query("foodId")));
        s.post(t + "writeEvaluation", req -> {
            JsonObject o = Orders.own(req.store, req.str("orderId"), req.userId());
            JsonObject body = req.body();
            write(req.store, o, body, System.currentTimeMillis());
            return "评价成功";
        });
        s.get(t + "getToBeEvaluated", req -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject o : Orders.mine(req.store, req.userId(), null)) {
                if (Orders.status(o) != 3) {
                    continue;
                }
                JsonObject shop = Catalog.shop(req.store, s(o, "shopId"));
                JsonObject r = new JsonObject();
                r.addProperty("orderId", s(o, "id"));
                r.addProperty("businessType", s(o, "kind"));
                r.addProperty("businessLogo", s(shop, "logo"));
                r.addProperty("businessName", s(shop, "name"));
                r.addProperty("sendOrderTime", s(o, "createTime"));
                r.addProperty("allMoney", s(o, "payMoney"));
                r.addProperty("number", String.valueOf(Orders.units(o)));
                JsonArray foods = new JsonArray();
                for (JsonObject l : list(o.getAsJsonArray("lines"))) {
                    JsonObject f = new JsonObject();
                    f.addProperty("image", s(l, "mainImg"));
                    f.addProperty("foodTitle", s(l, "name"));
                    foods.add(f);
                }
                r.add("foodInfoList", foods);
                rows.add(r);
            }
            return Reply.page(rows, req);
        });
        s.get(t + "getAlreadyEvaluated", req -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject e : newest(Fields.mine(req.store, "evaluations", req.userId()))) {
                JsonObject o = req.store.table("orders").get(s(e, "orderId"));
                if (o.get("deleted").getAsBoolean()) {
                    continue;
                }
                JsonObject shop = Catalog.shop(req.store, s(e, "takeoutId"));
                int rider = (int) Catalog.num(s(e, "distributorScore"));
                JsonObject r = new JsonObject();
                r.addProperty("businessLogo", s(shop, "logo"));
                r.addProperty("businessName", s(shop, "name"));
                r.addProperty("sendOrderTime", s(o, "createTime"));
                r.addProperty("toBusinessEvaluated", STARS[(int) Catalog.num(s(e, "evaluateScore"))]);
                r.addProperty("toHorsemanEvaluated", ((rider >= 1 && rider <= 3 ? RIDER[rider] : "") + " "
                        + s(e, "distributorContent")).trim());
                r.addProperty("evaluatedContent", s(e, "takeoutContent"));
                r.addProperty("businessContent", s(e, "businessContent"));
                r.add("evaluatedImgList", images(e));
                rows.add(r);
            }
            return Reply.page(rows, req);
        });
    }

    /**
     * Evaluates a delivered order (status 3) once: the order is finished (4). An untouched taste or packing score
     * takes the overall one.
     */
    static JsonObject write(Store store, JsonObject o, JsonObject body, long at) {
        if (Fields.find(store.table("evaluations").values(), "orderId", s(o, "id")) != null) {
            throw new Server.Fail(500, "该订单已评价");
        }
        if (Orders.status(o) != 3) {
            throw new Server.Fail(500, "订单送达后才能评价");
        }
        String score = s(body, "evaluateScore");
        if (!score.matches("[1-5]")) {
            throw new Server.Fail(500, "请为商家评分");
        }
        JsonObject e = new JsonObject();
        e.addProperty("id", store.nextId());
        e.addProperty("orderId", s(o, "id"));
        e.addProperty("takeoutId", s(o, "shopId"));
        e.addProperty("distributorId", s(o, "riderId"));
        e.addProperty("takeoutContent", s(body, "takeoutContent"));
        e.addProperty("distributorContent", s(body, "distributorContent"));
        e.addProperty("evaluateScore", score);
        e.addProperty("tasteScore", s(body, "tasteScore").matches("[1-5]") ? s(body, "tasteScore") : score);
        e.addProperty("packingScore", s(body, "packingScore").matches("[1-5]") ? s(body, "packingScore") : score);
        e.addProperty("distributorScore", s(body, "distributorScore").matches("[1-3]") ? s(body, "distributorScore") : "");
        e.addProperty("images", s(body, "images"));
        e.addProperty("anonymous", body.has("anonymous") && body.get("anonymous").getAsBoolean());
        e.addProperty("businessContent", s(body, "businessContent"));
        e.addProperty("userId", s(o, "userId"));
        e.addProperty("createUserId", s(o, "userId"));
        e.addProperty("createTime", String.valueOf(at));
        e.addProperty("disableFlag", "0");
        store.table("evaluations").put(s(e, "id"), e);
        Orders.setStatus(store, o, 4, "您已评价，订单已完成", at);
        return e;
    }

    private static List<JsonObject> newest(List<JsonObject> evaluations) {
        evaluations.sort((a, b) -> Long.compare(Long.parseLong(s(b, "createTime")), Long.parseLong(s(a, "createTime"))));
        return evaluations;
    }

    private static JsonArray images(JsonObject e) {
        JsonArray r = new JsonArray();
        for (String url : s(e, "images").split(",")) {
            if (!url.trim().isEmpty()) {
                r.add(url.trim());
            }
        }
        return r;
    }

    /** E1, E2, E6, E7: a shop's evaluations, or those of orders with the goods, newest first. */
    private static Object page(Req req, String shopId, String itemId) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject e : newest(new ArrayList<>(req.store.table("evaluations").values()))) {
            JsonObject o = req.store.table("orders").get(s(e, "orderId"));
            boolean hasItem = Fields.find(list(o.getAsJsonArray("lines")), "itemId", itemId) != null;
            if (!shopId.isEmpty() && !s(e, "takeoutId").equals(shopId) || !itemId.isEmpty() && !hasItem) {
                continue;
            }
            JsonObject author = req.store.table("users").get(s(e, "createUserId"));
            boolean anonymous = e.get("anonymous").getAsBoolean();
            JsonObject r = Fields.pick(e, "id", "takeoutContent", "distributorContent", "evaluateScore", "createUserId",
                    "createTime", "disableFlag", "images", "takeoutId", "distributorId", "packingScore", "tasteScore",
                    "distributorScore", "orderId", "businessContent");
            r.addProperty("anonymous", anonymous);
            r.addProperty("evaluateName", anonymous || author == null ? "匿名用户" : s(author, "nickname"));
            r.addProperty("createUserPortrait", anonymous || author == null ? "" : s(author, "portrait"));
            long days = ((long) Catalog.num(s(e, "createTime")) - (long) Catalog.num(s(o, "createTime"))) / Catalog.DAY;
            r.addProperty("daysLater", days > 0 ? "下单" + days + "天后评价" : "");
            rows.add(r);
        }
        return Reply.page(rows, req);
    }
}
