package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static backend.Catalog.cents;
import static backend.Catalog.yuan;
import static backend.Fields.list;
import static backend.Fields.s;

/**
 * 购物车 (K1-K10): one cart per user and shop in table "cartLines" {id, userId, shopId, itemId, specs [chosen options],
 * count, createTime}. The same goods with the same options is one line; a line's price is the goods' present price
 * plus its options' money.
 */
final class CartRoutes {

    private CartRoutes() {
    }

    static void register(Server s) {
        String t = "/api/takeout/takeoutShoppingCart/";
        String m = "/api/supermarket/supermarketShoppingCart/";
        s.get(t + "getShoppingCart/{takeoutId}", req -> cart(req, Catalog.shop(req.store, req.path("takeoutId"), "1")));
        s.get(m + "getShoppingCart/{supermarketId}",
                req -> cart(req, Catalog.shop(req.store, req.path("supermarketId"), "2")));
        s.post(t + "addShoppingCart", req -> add(req, req.str("takeoutId"), "1", "foodId"));
        s.post(m + "addShoppingCart", req -> add(req, req.str("supermarketId"), "2", "goodsId"));
        s.post(t + "addShoppingCartById", req -> step(req, req.str("shoppingCartId"), 1));
        s.post(m + "addShoppingCartById", req -> step(req, req.str("shoppingCartId"), 1));
        s.delete(t + "deleteShoppingCartFood", req -> step(req, req.query("id"), -1));
        s.delete(m + "deleteShoppingCartGoods", req -> step(req, req.query("id"), -1));
        s.delete(t + "clearShoppingCartFood/{takeoutId}", req -> clear(req, req.path("takeoutId")));
        s.delete(m + "clearShoppingCartFood/{supermarketId}", req -> clear(req, req.path("supermarketId")));
    }

    /** The user's lines for a shop, oldest first. */
    static List<JsonObject> lines(Store store, String userId, String shopId) {
        List<JsonObject> r = new ArrayList<>();
        for (JsonObject line : store.table("cartLines").values()) {
            if (s(line, "userId").equals(userId) && s(line, "shopId").equals(shopId)) {
                r.add(line);
            }
        }
        return r;
    }

    /** The user's units of one goods in the cart (all its lines), for the menus' shoppingCartNumber. */
    static int units(Store store, JsonObject user, String itemId) {
        int n = 0;
        if (user != null) {
            for (JsonObject line : store.table("cartLines").values()) {
                if (s(line, "userId").equals(s(user, "id")) && s(line, "itemId").equals(itemId)) {
                    n += line.get("count").getAsInt();
                }
            }
        }
        return n;
    }

    /** Adds units of a goods with chosen options: onto the line with the same choice, or a new line. */
    static JsonObject put(Store store, String userId, JsonObject item, JsonArray specs, int units) {
        for (JsonObject line : lines(store, userId, s(item, "shopId"))) {
            if (s(line, "itemId").equals(s(item, "id")) && line.get("specs").equals(specs)) {
                line.addProperty("count", line.get("count").getAsInt() + units);
                return line;
            }
        }
        JsonObject line = new JsonObject();
        line.addProperty("id", store.nextId());
        line.addProperty("userId", userId);
        line.addProperty("shopId", s(item, "shopId"));
        line.addProperty("itemId", s(item, "id"));
        line.add("specs", specs);
        // a goods sold from a least number starts there
        line.addProperty("count", Math.max(units, (int) Catalog.num(s(item, "minPayNumber"))));
        line.addProperty("createTime", Fields.now());
        store.table("cartLines").put(s(line, "id"), line);
        return line;
    }

    /** K2/K7: each entry of the list is one unit of a goods with its options {id: group id, value: option}. */
    private static Object add(Req req, String shopId, String type, String itemKey) {
        String userId = req.userId();
        JsonObject shop = Catalog.shop(req.store, shopId, type);
        if (Catalog.stopBusiness(shop)) {
            throw new Server.Fail(500, "商家休息中，暂不接单");
        }
        JsonElement entries = req.body().get("addShoppingCartDetailsDtoList");
        if (entries == null || !entries.isJsonArray() || entries.getAsJsonArray().size() == 0) {
            throw new Server.Fail(500, "请选择商品");
        }
        List<Object[]> units = new ArrayList<>();
        for (JsonObject entry : list(entries.getAsJsonArray())) {
            JsonObject item = Catalog.item(req.store, s(entry, itemKey));
            if (item == null || !s(item, "shopId").equals(shopId)) {
                throw new Server.Fail(500, "商品不存在");
            }
            List<String[]> answers = new ArrayList<>();
            JsonElement specs = entry.get("specificationsContentList");
            if (specs != null && specs.isJsonArray()) {
                for (JsonObject a : list(specs.getAsJsonArray())) {
                    answers.add(new String[]{s(a, "id"), s(a, "value")});
                }
            }
            units.add(new Object[]{item, Catalog.chooseSpecs(item, answers)});
        }
        for (Object[] u : units) {
            put(req.store, userId, (JsonObject) u[0], (JsonArray) u[1], 1);
        }
        return "加入成功";
    }

    /** K3/K8 one more, K5/K9 one less (the line goes at 0) of the user's line. */
    private static Object step(Req req, String lineId, int by) {
        JsonObject line = Fields.own(req.store, "cartLines", lineId, req.userId());
        int count = line.get("count").getAsInt() + by;
        if (count <= 0) {
            req.store.table("cartLines").remove(lineId);
        } else {
            line.addProperty("count", count);
        }
        return "操作成功";
    }

    private static Object clear(Req req, String shopId) {
        for (JsonObject line : lines(req.store, req.userId(), shopId)) {
            req.store.table("cartLines").remove(s(line, "id"));
        }
        return "已清空";
    }

    /** K1 ShoppingCartBean / K6 ShopShoppingCartBean. */
    private static Object cart(Req req, JsonObject shop) {
        boolean takeout = Catalog.takeout(shop);
        long total = 0;
        int count = 0;
        JsonArray rows = new JsonArray();
        for (JsonObject line : lines(req.store, req.userId(), s(shop, "id"))) {
            JsonObject item = Catalog.item(req.store, s(line, "itemId"));
            if (item == null) {
                continue;
            }
            JsonArray specs = line.getAsJsonArray("specs");
            long unit = cents(item, "presentPrice") + Catalog.specMoney(specs);
            int n = line.get("count").getAsInt();
            total += unit * n;
            count += n;
            JsonObject r = new JsonObject();
            if (takeout) {
                // the cart panel sends takeoutFoodId back as the line id
                r.addProperty("takeoutFoodId", s(line, "id"));
                r.addProperty("takeoutShoppingCartInfoId", s(line, "id"));
                r.addProperty("foodId", s(item, "id"));
                r.addProperty("foodName", s(item, "title"));
            } else {
                r.addProperty("supermarketShoppingCartInfoId", s(line, "id"));
                r.addProperty("goodsId", s(item, "id"));
                r.addProperty("goodsName", s(item, "title"));
            }
            r.addProperty("mainImg", s(item, "mainImg"));
            r.addProperty("presentPrice", yuan(unit));
            r.addProperty("originalPrice", yuan(cents(item, "originalPrice") + Catalog.specMoney(specs)));
            r.addProperty("count", String.valueOf(n));
            r.addProperty("packingFee", s(item, "packingFee"));
            r.add(takeout ? "takeoutSpecificationsInfoDataVoList" : "supermarketSpecificationsInfoDataVoList",
                    Catalog.specRows(specs));
            rows.add(r);
        }
        JsonObject bean = new JsonObject();
        bean.addProperty("payMoney", yuan(total));
        bean.addProperty(takeout ? "foodsCount" : "goodsCount", String.valueOf(count));
        bean.add("shoppingCartDetailsVoList", rows);
        return bean;
    }
}
