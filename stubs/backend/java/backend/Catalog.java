package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import static backend.Fields.list;
import static backend.Fields.s;

/**
 * 商家目录: the shops (takeout "1" and supermarket "2"), their goods, categories and full-reduction rules from the
 * seed, and what is computed from them for one request: distance from the user's fix, delivery fee and time, score,
 * monthly sales, open or closed. Money is kept in cents and shown with two decimals.
 */
final class Catalog {

    static final long MINUTE = 60 * 1000L;
    static final long DAY = 24 * 60 * MINUTE;

    private Catalog() {
    }

    // ---------------------------------------------------------------- seed lookups

    static List<JsonObject> shops(Store store) {
        return list(store.seedList("shops"));
    }

    static JsonObject shop(Store store, String id) {
        return Fields.find(shops(store), "id", id);
    }

    /** The shop of that kind ("1" takeout, "2" supermarket), or "商家不存在". */
    static JsonObject shop(Store store, String id, String type) {
        JsonObject shop = shop(store, id);
        if (shop == null || !s(shop, "businessType").equals(type)) {
            throw new Server.Fail(500, "商家不存在");
        }
        return shop;
    }

    static boolean takeout(JsonObject shop) {
        return s(shop, "businessType").equals("1");
    }

    static List<JsonObject> goods(Store store) {
        return list(store.seedList("goods"));
    }

    static List<JsonObject> goodsOf(Store store, String shopId) {
        return Fields.where(goods(store), "shopId", shopId);
    }

    static JsonObject item(Store store, String id) {
        return Fields.find(goods(store), "id", id);
    }

    /** The shops of the user's school (all when nobody is logged in), of one kind or both (type ""). */
    static List<JsonObject> visible(Req req, String type) {
        JsonObject user = req.optUser();
        String school = user == null ? "" : s(user, "schoolId");
        List<JsonObject> r = new ArrayList<>();
        for (JsonObject shop : shops(req.store)) {
            if ((type.isEmpty() || s(shop, "businessType").equals(type))
                    && (school.isEmpty() || s(shop, "schoolId").equals(school))) {
                r.add(shop);
            }
        }
        return r;
    }

    // ---------------------------------------------------------------- money

    static long cents(String yuan) {
        try {
            return Math.round(Double.parseDouble(yuan.trim()) * 100);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static long cents(JsonObject o, String key) {
        return cents(s(o, key));
    }

    static String yuan(long cents) {
        return String.format(Locale.ROOT, "%d.%02d", cents / 100, Math.abs(cents % 100));
    }

    /** Money without trailing zeros, for texts such as "满30减5". */
    static String plain(long cents) {
        return new java.math.BigDecimal(cents).movePointLeft(2).stripTrailingZeros().toPlainString();
    }

    // ---------------------------------------------------------------- place, distance, fee, time

    static double num(String v) {
        try {
            return Double.parseDouble(v.trim());
        } catch (NumberFormatException | NullPointerException e) {
            return 0;
        }
    }

    static double[] point(JsonObject o) {
        return new double[]{num(s(o, "latitude")), num(s(o, "longitude"))};
    }

    static boolean known(double[] p) {
        return p != null && (p[0] != 0 || p[1] != 0);
    }

    /** Great-circle distance in km. */
    static double km(double[] a, double[] b) {
        double r = 6371.0;
        double dLat = Math.toRadians(b[0] - a[0]);
        double dLng = Math.toRadians(b[1] - a[1]);
        double h = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(a[0])) * Math.cos(Math.toRadians(b[0])) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * r * Math.asin(Math.sqrt(h));
    }

    /** The school's place: the middle of its shops (all shops when the school has none). */
    static double[] schoolPoint(Store store, String schoolId) {
        List<JsonObject> all = shops(store);
        List<JsonObject> mine = Fields.where(all, "schoolId", schoolId);
        double lat = 0;
        double lng = 0;
        for (JsonObject shop : mine.isEmpty() ? all : mine) {
            lat += num(s(shop, "latitude"));
            lng += num(s(shop, "longitude"));
        }
        int n = Math.max(1, (mine.isEmpty() ? all : mine).size());
        return new double[]{lat / n, lng / n};
    }

    /** Where the user is: the request's fix, else the default address, else the school ("0.0" before a fix). */
    static double[] userPoint(Req req) {
        double[] fix = {num(req.query("latitude")), num(req.query("longitude"))};
        if (known(fix)) {
            return fix;
        }
        JsonObject user = req.optUser();
        if (user != null) {
            JsonObject address = AddressRoutes.defaultAddress(req.store, s(user, "id"));
            if (address != null && known(point(address))) {
                return point(address);
            }
        }
        return schoolPoint(req.store, user == null ? "" : s(user, "schoolId"));
    }

    /** Delivery fee: the shop's base fee, plus its fee per started km beyond its free radius. */
    static long deliveryFee(JsonObject shop, double km) {
        double extra = Math.max(0, km - num(s(shop, "freeKm")));
        return cents(shop, "deliveryFee") + (long) Math.ceil(extra - 1e-9) * cents(shop, "perKmFee");
    }

    /** Minutes from order to door: the shop's preparing time, 10 minutes of pick-up and hand-over, the ride at
     * 150 m a minute. */
    static int deliveryMinutes(JsonObject shop, double km) {
        return (int) num(s(shop, "prepMinutes")) + 10 + (int) Math.ceil(km * 1000 / 150);
    }

    static String distanceText(double km) {
        return km < 1 ? Math.round(km * 1000) + "m" : String.format(Locale.ROOT, "%.1fkm", km);
    }

    static String clock(long millis) {
        return new SimpleDateFormat("HH:mm", Locale.ROOT).format(new Date(millis));
    }

    // ---------------------------------------------------------------- shop state computed from what users did

    /** Closed for a rest or outside its business hours ("HH:mm", end "24:00" = midnight). */
    static boolean stopBusiness(JsonObject shop) {
        if (shop.get("rest").getAsBoolean()) {
            return true;
        }
        String now = clock(System.currentTimeMillis());
        return now.compareTo(s(shop, "startBusinessTime")) < 0 || now.compareTo(s(shop, "endBusinessTime")) >= 0;
    }

    static List<JsonObject> evaluations(Store store, String shopId) {
        List<JsonObject> r = new ArrayList<>();
        for (JsonObject e : store.table("evaluations").values()) {
            if (s(e, "takeoutId").equals(shopId)) {
                r.add(e);
            }
        }
        return r;
    }

    /** The average of a score over the shop's evaluations, one decimal; the seed value when none gave it. */
    static String score(Store store, JsonObject shop, String evalKey, String seedKey) {
        double sum = 0;
        int n = 0;
        for (JsonObject e : evaluations(store, s(shop, "id"))) {
            String v = s(e, evalKey);
            if (!v.isEmpty()) {
                // the rider is rated 1 满意, 2 一般, 3 不满意: as stars 5, 3, 1
                sum += evalKey.equals("distributorScore") ? 7 - 2 * num(v) : num(v);
                n++;
            }
        }
        return n == 0 ? s(shop, seedKey) : String.format(Locale.ROOT, "%.1f", sum / n);
    }

    static String storeScore(Store store, JsonObject shop) {
        return score(store, shop, "evaluateScore", "score");
    }

    /** Orders paid in the last 30 days and not refunded, over the seed's base. */
    static int monthlySales(Store store, JsonObject shop) {
        int n = (int) num(s(shop, "monthlySales"));
        long since = System.currentTimeMillis() - 30 * DAY;
        for (JsonObject o : store.table("orders").values()) {
            if (s(o, "shopId").equals(s(shop, "id")) && Orders.paidSince(o, since) && o.get("orderStatus").getAsInt() != 8) {
                n++;
            }
        }
        return n;
    }

    /** Units of the goods sold in the last 30 days, less the refunded ones, over the seed's base. */
    static int itemSales(Store store, JsonObject item) {
        int n = (int) num(s(item, "monthlySales"));
        long since = System.currentTimeMillis() - 30 * DAY;
        for (JsonObject o : store.table("orders").values()) {
            if (s(o, "shopId").equals(s(item, "shopId")) && Orders.paidSince(o, since)) {
                for (JsonObject line : list(o.getAsJsonArray("lines"))) {
                    if (s(line, "itemId").equals(s(item, "id"))) {
                        n += line.get("count").getAsInt() - RefundRoutes.refunded(store, s(o, "id"), s(line, "lineId"), true);
                    }
                }
            }
        }
        return n;
    }

    static int seeCount(Store store, JsonObject shop) {
        JsonObject views = store.table("shopViews").get(s(shop, "id"));
        return (int) num(s(shop, "seeCount")) + (views == null ? 0 : views.get("count").getAsInt());
    }

    static JsonArray fullReductionTexts(JsonObject shop) {
        JsonArray r = new JsonArray();
        for (JsonElement e : shop.getAsJsonArray("fullReductions")) {
            JsonObject rule = e.getAsJsonObject();
            r.add("满" + plain(cents(rule, "fullMoney")) + "减" + plain(cents(rule, "reductionMoney")));
        }
        return r;
    }

    /** The discount of a goods as the menu shows it: "8.5" for 15% off, "10" for none. */
    static String discount(JsonObject item) {
        long now = cents(item, "presentPrice");
        long was = cents(item, "originalPrice");
        if (was <= 0 || now >= was) {
            return "10";
        }
        return new java.math.BigDecimal(now * 10.0 / was).setScale(1, java.math.RoundingMode.HALF_UP)
                .stripTrailingZeros().toPlainString();
    }

    static JsonObject goodsBean(JsonObject item) {
        JsonObject g = new JsonObject();
        g.addProperty("id", s(item, "id"));
        g.addProperty("image", s(item, "mainImg"));
        g.addProperty("title", s(item, "title"));
        g.addProperty("presentPrice", s(item, "presentPrice"));
        return g;
    }

    /** A shop row of the lists (TakeoutListBean, ShopGoodsBean, NearbyStoreBean, SupermarketListBean). */
    static JsonObject card(Req req, JsonObject shop, double[] from) {
        double km = km(from, point(shop));
        JsonObject c = new JsonObject();
        c.addProperty("businessId", s(shop, "id"));
        c.addProperty("businessName", s(shop, "name"));
        c.addProperty("businessType", s(shop, "businessType"));
        c.addProperty("storeScore", storeScore(req.store, shop));
        c.addProperty("distance", distanceText(km));
        c.addProperty("distanceToKm", String.format(Locale.ROOT, "%.1f", km));
        c.addProperty("deliveryTime", String.valueOf(deliveryMinutes(shop, km)));
        c.addProperty("deliveryMoney", yuan(deliveryFee(shop, km)));
        c.addProperty("propaganda", s(shop, "propaganda"));
        c.addProperty("monthlySales", String.valueOf(monthlySales(req.store, shop)));
        c.addProperty("logo", s(shop, "logo"));
        c.addProperty("optimizationSelect", shop.get("optimizationSelect").getAsBoolean());
        c.addProperty("stopBusiness", stopBusiness(shop));
        c.add("fullReductionList", fullReductionTexts(shop));
        c.addProperty("_km", km);
        return c;
    }

    /** Sorts rows of card(): "0" 综合 (优选, score, distance), "1" 销量, "2" 距离, "3" 好评; closed shops last. */
    static void sort(List<JsonObject> cards, String sort) {
        Comparator<JsonObject> byKm = Comparator.comparingDouble(c -> c.get("_km").getAsDouble());
        Comparator<JsonObject> byScore = Comparator.comparingDouble(c -> -num(s(c, "storeScore")));
        Comparator<JsonObject> bySales = Comparator.comparingInt(c -> -(int) num(s(c, "monthlySales")));
        Comparator<JsonObject> order;
        switch (sort) {
            case "1":
                order = bySales.thenComparing(byKm);
                break;
            case "2":
                order = byKm;
                break;
            case "3":
                order = byScore.thenComparing(byKm);
                break;
            default:
                order = Comparator.<JsonObject, Boolean>comparing(c -> !c.get("optimizationSelect").getAsBoolean())
                        .thenComparing(byScore).thenComparing(byKm);
        }
        cards.sort(Comparator.<JsonObject, Boolean>comparing(c -> c.get("stopBusiness").getAsBoolean()).thenComparing(order));
    }

    /** The rows without the sort helper field. */
    static List<JsonObject> clean(List<JsonObject> cards) {
        for (JsonObject c : cards) {
            c.remove("_km");
        }
        return cards;
    }

    // ---------------------------------------------------------------- specifications

    /** Spec groups as the menus show them: {id, name, content:[{id, name, money, isb}]}, the first option marked. */
    static JsonArray specGroups(JsonObject item) {
        JsonArray groups = new JsonArray();
        for (JsonObject g : list(item.getAsJsonArray("specs"))) {
            JsonArray content = new JsonArray();
            int i = 0;
            for (JsonObject option : list(g.getAsJsonArray("content"))) {
                option.addProperty("isb", i++ == 0 ? "0" : "1");
                content.add(option);
            }
            g.add("content", content);
            groups.add(g);
        }
        return groups;
    }

    /**
     * The chosen options of a goods from (group id, option name or id) pairs: [{id (group), group, name (option),
     * optionId, money}] in the goods' group order. Every group must be answered with one of its options.
     */
    static JsonArray chooseSpecs(JsonObject item, List<String[]> answers) {
        JsonArray chosen = new JsonArray();
        for (JsonObject g : list(item.getAsJsonArray("specs"))) {
            JsonObject pick = null;
            for (String[] a : answers) {
                if (a[0].equals(s(g, "id"))) {
                    for (JsonObject option : list(g.getAsJsonArray("content"))) {
                        if (s(option, "name").equals(a[1]) || s(option, "id").equals(a[1])) {
                            pick = option;
                        }
                    }
                    if (pick == null) {
                        throw new Server.Fail(500, "所选规格不存在");
                    }
                }
            }
            if (pick == null) {
                throw new Server.Fail(500, "请选择" + s(g, "name"));
            }
            JsonObject c = new JsonObject();
            c.addProperty("id", s(g, "id"));
            c.addProperty("group", s(g, "name"));
            c.addProperty("name", s(pick, "name"));
            c.addProperty("optionId", s(pick, "id"));
            c.addProperty("money", s(pick, "money"));
            chosen.add(c);
        }
        return chosen;
    }

    static long specMoney(JsonArray chosen) {
        long sum = 0;
        for (JsonObject c : list(chosen)) {
            sum += cents(c, "money");
        }
        return sum;
    }

    /** The spec rows of a cart or order line: [{id, name, money}]. */
    static JsonArray specRows(JsonArray chosen) {
        JsonArray r = new JsonArray();
        for (JsonObject c : list(chosen)) {
            r.add(Fields.pick(c, "id", "name", "money"));
        }
        return r;
    }
}
