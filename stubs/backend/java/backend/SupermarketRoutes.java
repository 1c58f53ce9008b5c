package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static backend.Fields.list;
import static backend.Fields.s;

/** 商超 (M1-M9): supermarket lists and search, categories, banners, a supermarket's page, its two-level goods. */
final class SupermarketRoutes {

    private SupermarketRoutes() {
    }

    static void register(Server s) {
        String m = "/api/supermarket/supermarket/";
        s.get(m + "supermarketList", req -> supermarkets(req, ""));
        s.get(m + "searchNearbySupermarket", req -> supermarkets(req, req.query("keyword").trim()));
        s.get("/api/supermarket/supermarketCategory/noDisableList", req -> ShopRoutes.categories(req.store, "supermarket"));
        s.get("/api/supermarket/supermarketBanner/noDisableList",
                req -> req.store.seed("shop_banners").getAsJsonObject().getAsJsonArray("supermarket"));
        s.get(m + "supermarketIntroduction/{supermarketId}", req -> {
            JsonObject shop = Catalog.shop(req.store, req.path("supermarketId"), "2");
            JsonObject r = ShopRoutes.introduction(req, shop);
            for (String k : new String[]{"longitude", "latitude", "schoolId", "categoryId", "businessLicense",
                    "deliverySatisfaction", "weixinAccount", "weixinNickname", "alipayAccount", "alipayNickname"}) {
                r.addProperty(k, s(shop, k));
            }
            r.addProperty("contactNumber", s(shop, "phone"));
            r.addProperty("supermarketBusinessLicense", s(shop, "businessLicense"));
            r.addProperty("ownDistributionFee", ShopRoutes.fee(req, shop));
            r.addProperty("disableFlag", "0");
            return r;
        });
        s.get(m + "supermarketInfo/{supermarketId}", req -> {
            JsonObject shop = Catalog.shop(req.store, req.path("supermarketId"), "2");
            JsonObject r = Fields.pick(shop, "id", "logo", "backgroundImage", "address", "startBusinessTime",
                    "endBusinessTime", "notice", "businessLicense", "deliverySatisfaction");
            r.addProperty("supermarketName", s(shop, "name"));
            r.addProperty("supermarketPhone", s(shop, "phone"));
            r.addProperty("supermarketBusinessLicense", s(shop, "businessLicense"));
            return r;
        });
        s.get(m + "getDeliveryMoney", req -> ShopRoutes.fee(req, Catalog.shop(req.store, req.query("supermarketId"), "2")));
        s.get("/api/supermarket/supermarketGoods/supermarketGoodsListBySupermarketId/{supermarketId}", req -> {
            JsonObject shop = Catalog.shop(req.store, req.path("supermarketId"), "2");
            JsonObject user = req.optUser();
            List<JsonObject> cats = Fields.where(list(req.store.seedList("goods_categories")), "shopId", s(shop, "id"));
            JsonArray tree = new JsonArray();
            for (JsonObject top : Fields.where(cats, "parentId", "")) {
                JsonArray subs = new JsonArray();
                for (JsonObject sub : Fields.where(cats, "parentId", s(top, "id"))) {
                    JsonArray goods = new JsonArray();
                    for (JsonObject item : Fields.where(Catalog.goodsOf(req.store, s(shop, "id")), "categoryId", s(sub, "id"))) {
                        goods.add(goods(req.store, item, user));
                    }
                    JsonObject r = new JsonObject();
                    r.addProperty("categoryName", s(sub, "categoryName"));
                    r.add("supermarketGoodsInfoList", goods);
                    subs.add(r);
                }
                JsonObject r = new JsonObject();
                r.addProperty("categoryName", s(top, "categoryName"));
                r.add("categoryInfoList", subs);
                tree.add(r);
            }
            return tree;
        });
        s.get("/api/supermarket/supermarketGoods/getInfoById/{id}", req -> {
            JsonObject item = Catalog.item(req.store, req.path("id"));
            if (item == null || Catalog.takeout(Catalog.shop(req.store, s(item, "shopId")))) {
                throw new Server.Fail(500, "商品不存在");
            }
            JsonObject r = goods(req.store, item, req.optUser());
            r.addProperty("supermarketId", s(item, "shopId"));
            r.add("images", item.getAsJsonArray("images"));
            return r;
        });
    }

    /** M1/M2: supermarkets of a category, or whose name or goods hold the keyword; sorted and paged. */
    private static Object supermarkets(Req req, String keyword) {
        String categoryId = req.query("categoryId");
        double[] from = Catalog.userPoint(req);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject shop : Catalog.visible(req, "2")) {
            boolean hit = keyword.isEmpty() || s(shop, "name").contains(keyword);
            for (JsonObject item : Catalog.goodsOf(req.store, s(shop, "id"))) {
                hit |= s(item, "title").contains(keyword);
            }
            if (hit && (categoryId.isEmpty() || s(shop, "categoryId").equals(categoryId))) {
                JsonObject card = Catalog.card(req, shop, from);
                card.remove("businessType");
                rows.add(card);
            }
        }
        Catalog.sort(rows, req.query("sort"));
        return Reply.page(Catalog.clean(rows), req);
    }

    /** A goods entry (SupermarketGoodsInfoListBean) with the user's units of it in the cart. */
    private static JsonObject goods(Store store, JsonObject item, JsonObject user) {
        JsonObject r = new JsonObject();
        r.addProperty("supermarketGoodsId", s(item, "id"));
        r.addProperty("mainImg", s(item, "mainImg"));
        r.addProperty("title", s(item, "title"));
        r.addProperty("monthlySales", String.valueOf(Catalog.itemSales(store, item)));
        r.addProperty("describe", s(item, "describe"));
        r.addProperty("presentPrice", s(item, "presentPrice"));
        r.addProperty("originalPrice", s(item, "originalPrice"));
        r.addProperty("discount", Catalog.discount(item));
        r.addProperty("minPayNumber", s(item, "minPayNumber"));
        r.addProperty("shoppingCartNumber", CartRoutes.units(store, user, s(item, "id")));
        r.add("supermarketSpecificationsInfoList", Catalog.specGroups(item));
        return r;
    }
}
