package backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static backend.Fields.s;

/** 收藏 (L1-L4): the user's favourite shops of both kinds in table "collections" {id, userId, businessId,
 * businessType "1" takeout / "2" supermarket, createTime}; the star routes toggle. */
final class CollectionRoutes {

    private CollectionRoutes() {
    }

    static void register(Server s) {
        s.get("/api/takeout/takeout/getMyCollection", req -> {
            double[] from = Catalog.userPoint(req);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject c : Fields.mine(req.store, "collections", req.userId())) {
                JsonObject shop = Catalog.shop(req.store, s(c, "businessId"));
                JsonObject card = Catalog.card(req, shop, from);
                JsonObject r = Fields.pick(card, "businessId", "businessType", "monthlySales", "deliveryMoney",
                        "distanceToKm", "deliveryTime", "logo", "fullReductionList");
                r.addProperty("collectionId", s(c, "id"));
                r.addProperty("name", s(shop, "name"));
                r.addProperty("score", s(card, "storeScore"));
                r.addProperty("backgroundImage", s(shop, "backgroundImage"));
                r.addProperty("startingPrice", s(shop, "startingPrice"));
                rows.add(r);
            }
            return rows;
        });
        s.get("/api/school/studentTakeoutCollection/deleteCollection", req -> {
            JsonObject c = Fields.own(req.store, "collections", req.query("collectionId"), req.userId());
            req.store.table("collections").remove(s(c, "id"));
            return new JsonObject();
        });
        s.get("/api/school/studentTakeoutCollection/star", req -> star(req, req.query("takeoutId"), "1"));
        s.get("/api/school/studentSupermarketCollection/star", req -> star(req, req.query("supermarket"), "2"));
    }

    static JsonObject find(Store store, String userId, String shopId) {
        for (JsonObject c : store.table("collections").values()) {
            if (s(c, "userId").equals(userId) && s(c, "businessId").equals(shopId)) {
                return c;
            }
        }
        return null;
    }

    static JsonObject add(Store store, String userId, JsonObject shop, long at) {
        JsonObject c = new JsonObject();
        c.addProperty("id", store.nextId());
        c.addProperty("userId", userId);
        c.addProperty("businessId", s(shop, "id"));
        c.addProperty("businessType", s(shop, "businessType"));
        c.addProperty("createTime", String.valueOf(at));
        store.table("collections").put(s(c, "id"), c);
        return c;
    }

    private static Object star(Req req, String shopId, String type) {
        String userId = req.userId();
        JsonObject shop = Catalog.shop(req.store, shopId, type);
        JsonObject c = find(req.store, userId, shopId);
        if (c != null) {
            req.store.table("collections").remove(s(c, "id"));
            return "已取消收藏";
        }
        add(req.store, userId, shop, System.currentTimeMillis());
        return "收藏成功";
    }
}
