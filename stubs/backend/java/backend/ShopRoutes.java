package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static backend.Catalog.cents;
import static backend.Fields.list;
import static backend.Fields.s;

/** 外卖商家 (T1-T13): lists, searches, the campus shopping home, a shop's page and menu, the delivery fee. */
final class ShopRoutes {

    private ShopRoutes() {
    }

    static void register(Server s) {
        String t = "/api/takeout/takeout/";
        s.get(t + "takeoutList", req -> cards(req, Catalog.visible(req, "1"), req.query("categoryId"), "", false));
        s.get(t + "searchTakeoutOrFood", req -> cards(req, Catalog.visible(req, "1"), req.query("categoryId"),
                req.query("keyword").trim(), true));
        s.get(t + "searchBusinessOrFood", req -> cards(req, Catalog.visible(req, ""), req.query("categoryId"),
                req.query("keyword").trim(), true));
        s.get(t + "nearbyStore", req -> {
            List<JsonObject> rows = new ArrayList<>();
            double[] from = Catalog.userPoint(req);
            for (JsonObject shop : Catalog.visible(req, "")) {
                rows.add(Catalog.card(req, shop, from));
            }
            Catalog.sort(rows, "2");
            for (JsonObject r : rows) {
                // NearbyStoreBean reads deliveryMoney as a double
                r.addProperty("deliveryMoney", Catalog.num(s(r, "deliveryMoney")));
            }
            return Reply.page(Catalog.clean(rows), req);
        });
        s.get(t + "goodStoreRecommend", req -> Reply.page(recommended(req), req));
        s.get(t + "campusPurchaseAllData", req -> {
            JsonObject banners = req.store.seed("shop_banners").getAsJsonObject();
            List<JsonObject> shops = recommended(req);
            JsonObject r = new JsonObject();
            r.add("campusShoppBannerList", banners.getAsJsonArray("campusShopping"));
            r.add("campusShoppFunctionList", banners.getAsJsonArray("functions"));
            r.add("goodStoreRecommendVoList", Server.GSON.toJsonTree(shops.subList(0, Math.min(4, shops.size()))));
            return r;
        });
        s.get(t + "takeoutIntroduction/{takeoutId}", req -> introduction(req, Catalog.shop(req.store,
                req.path("takeoutId"), "1")));
        s.get(t + "takeoutInfo/{takeoutId}", req -> {
            JsonObject shop = Catalog.shop(req.store, req.path("takeoutId"), "1");
            JsonObject r = Fields.pick(shop, "id", "logo", "address", "longitude", "latitude", "startBusinessTime",
                    "endBusinessTime", "notice", "businessLicense", "deliverySatisfaction");
            r.addProperty("storeName", s(shop, "name"));
            r.addProperty("storePhone", s(shop, "phone"));
            r.add("images", imagesOf(shop));
            return r;
        });
        s.get(t + "getDeliveryMoney", req -> fee(req, Catalog.shop(req.store, req.query("takeoutId"), "1")));
        s.get("/api/takeout/takeoutCategory/noDisableList", req -> categories(req.store, "takeout"));
        s.get("/api/takeout/takeoutFood/takeoutFoodListByTakeoutId/{takeoutId}", req -> {
            JsonObject shop = Catalog.shop(req.store, req.path("takeoutId"), "1");
            JsonObject user = req.optUser();
            JsonArray menu = new JsonArray();
            for (JsonObject c : Fields.where(list(req.store.seedList("goods_categories")), "shopId", s(shop, "id"))) {
                JsonArray foods = new JsonArray();
                for (JsonObject item : Fields.where(Catalog.goodsOf(req.store, s(shop, "id")), "categoryId", s(c, "id"))) {
                    foods.add(food(req.store, item, user));
                }
                JsonObject r = new JsonObject();
                r.addProperty("id", s(c, "id"));
                r.addProperty("categoryName", s(c, "categoryName"));
                r.add("takeoutFoodInfoList", foods);
                menu.add(r);
            }
            return menu;
        });
        s.get("/api/takeout/takeoutFood/getInfoById/{id}", req -> {
            JsonObject item = Catalog.item(req.store, req.path("id"));
            if (item == null || !Catalog.takeout(Catalog.shop(req.store, s(item, "shopId")))) {
                throw new Server.Fail(500, "商品不存在");
            }
            JsonObject r = food(req.store, item, req.optUser());
            r.addProperty("takeoutId", s(item, "shopId"));
            r.add("images", item.getAsJsonArray("images"));
            return r;
        });
        s.get("/api/takeout/takeoutFood/hotSale", req -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject shop : Catalog.visible(req, "1")) {
                boolean closed = Catalog.stopBusiness(shop);
                for (JsonObject item : Catalog.goodsOf(req.store, s(shop, "id"))) {
                    JsonObject r = Catalog.goodsBean(item);
                    r.addProperty("monthlySales", String.valueOf(Catalog.itemSales(req.store, item)));
                    r.addProperty("takeoutId", s(shop, "id"));
                    r.addProperty("stopBusiness", closed);
                    rows.add(r);
                }
            }
            rows.sort(Comparator.comparingInt(r -> -(int) Catalog.num(s(r, "monthlySales"))));
            List<JsonObject> top = rows.subList(0, Math.min(10, rows.size()));
            return Reply.rows(top, top.size());
        });
    }

    /** T1, T2, T13: shops of a category, those whose name or goods hold the keyword (with the matching goods). */
    private static Object cards(Req req, List<JsonObject> shops, String categoryId, String keyword, boolean search) {
        double[] from = Catalog.userPoint(req);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject shop : shops) {
            if (!categoryId.isEmpty() && !s(shop, "categoryId").equals(categoryId)) {
                continue;
            }
            List<JsonObject> goods = Catalog.goodsOf(req.store, s(shop, "id"));
            List<JsonObject> hits = new ArrayList<>();
            for (JsonObject item : goods) {
                if (!keyword.isEmpty() && s(item, "title").contains(keyword)) {
                    hits.add(item);
                }
            }
            if (!keyword.isEmpty() && hits.isEmpty() && !s(shop, "name").contains(keyword)) {
                continue;
            }
            JsonObject card = Catalog.card(req, shop, from);
            JsonArray preview = new JsonArray();
            for (JsonObject item : (hits.isEmpty() ? goods : hits).subList(0, Math.min(3, (hits.isEmpty() ? goods : hits).size()))) {
                preview.add(Catalog.goodsBean(item));
            }
            card.add("takeoutFoodList", preview);
            if (search) {
                card.remove("distanceToKm");
            }
            rows.add(card);
        }
        Catalog.sort(rows, req.query("sort"));
        return Reply.page(Catalog.clean(rows), req);
    }

    /** T9: recommended shops of both kinds, most seen first, then best score. */
    private static List<JsonObject> recommended(Req req) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject shop : Catalog.visible(req, "")) {
            if (shop.get("recommend").getAsBoolean()) {
                JsonObject r = new JsonObject();
                r.addProperty("businessId", s(shop, "id"));
                r.addProperty("businessName", s(shop, "name"));
                r.addProperty("stopBusiness", Catalog.stopBusiness(shop));
                r.addProperty("logo", s(shop, "logo"));
                r.addProperty("storeType", Catalog.takeout(shop) ? 1 : 2);
                r.addProperty("seeCount", Catalog.seeCount(req.store, shop));
                r.addProperty("_score", Catalog.storeScore(req.store, shop));
                rows.add(r);
            }
        }
        rows.sort(Comparator.<JsonObject>comparingInt(r -> -r.get("seeCount").getAsInt())
                .thenComparingDouble(r -> -Catalog.num(s(r, "_score"))));
        rows.forEach(r -> r.remove("_score"));
        return rows;
    }

    /** A menu entry (TakeoutFoodInfoListBean) with the user's units of it in the cart. */
    private static JsonObject food(Store store, JsonObject item, JsonObject user) {
        JsonObject r = new JsonObject();
        r.addProperty("foodId", s(item, "id"));
        r.addProperty("mainImg", s(item, "mainImg"));
        r.addProperty("title", s(item, "title"));
        r.addProperty("monthlySales", String.valueOf(Catalog.itemSales(store, item)));
        r.addProperty("ingredients", s(item, "describe"));
        r.addProperty("presentPrice", s(item, "presentPrice"));
        r.addProperty("originalPrice", s(item, "originalPrice"));
        r.addProperty("discount", Catalog.discount(item));
        r.addProperty("packingFee", s(item, "packingFee"));
        r.addProperty("minPayNumber", s(item, "minPayNumber"));
        r.addProperty("shoppingCartNumber", CartRoutes.units(store, user, s(item, "id")));
        r.add("takeoutSpecificationsInfoList", Catalog.specGroups(item));
        return r;
    }

    /** T3 (M4 has its own names): the header of a shop's page; each call counts a view. */
    static JsonObject introduction(Req req, JsonObject shop) {
        JsonObject views = req.store.table("shopViews").computeIfAbsent(s(shop, "id"), k -> {
            JsonObject v = new JsonObject();
            v.addProperty("count", 0);
            return v;
        });
        views.addProperty("count", views.get("count").getAsInt() + 1);
        JsonObject user = req.optUser();
        JsonObject r = new JsonObject();
        r.addProperty("id", s(shop, "id"));
        r.addProperty("logo", s(shop, "logo"));
        r.addProperty("backgroundImage", s(shop, "backgroundImage"));
        r.addProperty("notice", s(shop, "notice"));
        r.addProperty("propaganda", s(shop, "propaganda"));
        r.addProperty("address", s(shop, "address"));
        r.addProperty("startingPrice", s(shop, "startingPrice"));
        r.addProperty("startBusinessTime", s(shop, "startBusinessTime"));
        r.addProperty("endBusinessTime", s(shop, "endBusinessTime"));
        r.addProperty("seeCount", String.valueOf(Catalog.seeCount(req.store, shop)));
        r.addProperty("monthlySales", String.valueOf(Catalog.monthlySales(req.store, shop)));
        r.addProperty("tasteScore", Catalog.score(req.store, shop, "tasteScore", "tasteScore"));
        r.addProperty("packingScore", Catalog.score(req.store, shop, "packingScore", "packingScore"));
        r.addProperty("distributorScore", Catalog.score(req.store, shop, "distributorScore", "distributorScore"));
        r.addProperty("userWhetherCollect", user != null && CollectionRoutes.find(req.store, s(user, "id"), s(shop, "id")) != null);
        boolean takeout = Catalog.takeout(shop);
        r.addProperty(takeout ? "storeName" : "supermarketName", s(shop, "name"));
        r.addProperty(takeout ? "storePhone" : "supermarketPhone", s(shop, "phone"));
        r.addProperty(takeout ? "storeScore" : "supermarketScore", Catalog.storeScore(req.store, shop));
        if (takeout) {
            r.addProperty("stopBusiness", Catalog.stopBusiness(shop));
        } else {
            // SupermarketIntroductionBean holds it as a string
            r.addProperty("stopBusiness", String.valueOf(Catalog.stopBusiness(shop)));
        }
        r.add("fullReductionStrList", Catalog.fullReductionTexts(shop));
        JsonArray coupons = new JsonArray();
        long now = System.currentTimeMillis();
        for (JsonObject template : Fields.where(list(req.store.seedList("coupons")), "businessId", s(shop, "id"))) {
            if (now >= Catalog.num(s(template, "startTime")) && now <= Catalog.num(s(template, "endTime"))) {
                JsonObject c = Fields.pick(template, "id", "title", "type", "endTime");
                c.addProperty("discountAmount", Catalog.plain(cents(template, "discountAmount")));
                boolean held = false;
                for (JsonObject u : req.store.table("userCoupons").values()) {
                    held |= user != null && s(u, "userId").equals(s(user, "id")) && s(u, "templateId").equals(s(template, "id"));
                }
                c.addProperty("whetherReceive", held);
                coupons.add(c);
            }
        }
        r.add(takeout ? "takeoutCouponBoList" : "supermarketCouponBoList", coupons);
        return r;
    }

    /** T7/M9: the delivery fee from the given point (or the user's place) to the shop. */
    static String fee(Req req, JsonObject shop) {
        return Catalog.yuan(Catalog.deliveryFee(shop, Catalog.km(Catalog.userPoint(req), Catalog.point(shop))));
    }

    /** T12/M3: the enabled shop categories in order. */
    static List<JsonObject> categories(Store store, String kind) {
        List<JsonObject> all = list(store.seed("shop_categories").getAsJsonObject().getAsJsonArray(kind));
        all.sort(Comparator.comparingInt(c -> (int) Catalog.num(s(c, "sort"))));
        List<JsonObject> r = new ArrayList<>();
        for (JsonObject c : all) {
            if (s(c, "disableFlag").equals("0")) {
                r.add(Fields.pick(c, "id", "categoryName", "categoryIcon"));
            }
        }
        return r;
    }

    static JsonArray imagesOf(JsonObject shop) {
        JsonArray r = new JsonArray();
        r.add(s(shop, "backgroundImage"));
        r.add(s(shop, "businessLicense"));
        return r;
    }
}
