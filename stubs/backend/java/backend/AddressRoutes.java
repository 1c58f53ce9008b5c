package backend;

import com.google.gson.JsonObject;

import java.util.List;

import static backend.Fields.need;
import static backend.Fields.s;

/**
 * 收货地址 (B1-B4), per user, in table "addresses": {id, userId, address, houseNumber, consigneeName,
 * consigneeGender ("0" 先生 / "1" 女士), consigneeMobile, latitude, longitude, defaultState ("0" default / "1"),
 * createTime}. The app's prefix has a leading slash; the server folds the "//" it brings.
 */
final class AddressRoutes {

    private AddressRoutes() {
    }

    static void register(Server s) {
        String p = "/api/school/studentAddress/";
        s.get(p + "allAddress", req -> all(req.store, req.userId()));
        s.post(p + "addAddress", req -> {
            String userId = req.userId();
            JsonObject a = new JsonObject();
            a.addProperty("id", req.store.nextId());
            a.addProperty("userId", userId);
            fill(a, req);
            String gender = req.str("consigneeGender");
            a.addProperty("consigneeGender", gender.isEmpty() ? "0" : gender);
            a.addProperty("latitude", req.str("latitude"));
            a.addProperty("longitude", req.str("longitude"));
            a.addProperty("createTime", Fields.now());
            boolean first = all(req.store, userId).isEmpty();
            a.addProperty("defaultState", "1");
            req.store.table("addresses").put(s(a, "id"), a);
            if (first || req.str("defaultState").equals("0")) {
                makeDefault(req.store, a);
            }
            return s(a, "id");
        });
        s.put(p + "editAddress", req -> {
            JsonObject a = Fields.own(req.store, "addresses", req.str("id"), req.userId());
            fill(a, req);
            if (!req.str("consigneeGender").isEmpty()) {
                a.addProperty("consigneeGender", req.str("consigneeGender"));
            }
            // the coordinates are replaced by what is sent, and stay only when none are sent
            if (req.body().has("latitude") || req.body().has("longitude")) {
                a.addProperty("latitude", req.str("latitude"));
                a.addProperty("longitude", req.str("longitude"));
            }
            if (req.str("defaultState").equals("0")) {
                makeDefault(req.store, a);
            }
            return s(a, "id");
        });
        s.delete(p + "deleteById/{id}", req -> {
            String userId = req.userId();
            JsonObject a = Fields.own(req.store, "addresses", req.path("id"), userId);
            req.store.table("addresses").remove(s(a, "id"));
            List<JsonObject> rest = all(req.store, userId);
            if (s(a, "defaultState").equals("0") && !rest.isEmpty()) {
                makeDefault(req.store, rest.get(0));
            }
            return "删除成功";
        });
    }

    /** The user's addresses, the default first, then newest first. */
    static List<JsonObject> all(Store store, String userId) {
        List<JsonObject> r = Fields.mine(store, "addresses", userId);
        r.sort((x, y) -> s(x, "defaultState").compareTo(s(y, "defaultState")));
        return r;
    }

    /** The user's default address, or null when there is none. */
    static JsonObject defaultAddress(Store store, String userId) {
        List<JsonObject> r = all(store, userId);
        return r.isEmpty() ? null : r.get(0);
    }

    private static void fill(JsonObject a, Req req) {
        String name = need(req.str("consigneeName"), "请输入联系人姓名");
        String mobile = need(req.str("consigneeMobile"), "请输入手机号");
        String address = need(req.str("address"), "请选择收货地址");
        a.addProperty("houseNumber", need(req.str("houseNumber"), "请输入门牌号"));
        a.addProperty("consigneeName", name);
        a.addProperty("consigneeMobile", mobile);
        a.addProperty("address", address);
    }

    private static void makeDefault(Store store, JsonObject a) {
        for (JsonObject o : store.table("addresses").values()) {
            if (s(o, "userId").equals(s(a, "userId"))) {
                o.addProperty("defaultState", o == a ? "0" : "1");
            }
        }
    }
}
