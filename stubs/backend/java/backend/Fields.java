package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/** Small JSON helpers of the account, school and campus-payment routes. */
final class Fields {

    private Fields() {
    }

    /** A field as a string, "" when absent or null. */
    static String s(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** Now, in epoch milliseconds as the app's DateUtils reads it. */
    static String now() {
        return String.valueOf(System.currentTimeMillis());
    }

    /** Money as the screens show it, e.g. "200.00". */
    static String money(double v) {
        return String.format(Locale.ROOT, "%.2f", v);
    }

    /** A copy with only the named fields (absent ones as ""). */
    static JsonObject pick(JsonObject o, String... keys) {
        JsonObject r = new JsonObject();
        for (String k : keys) {
            JsonElement e = o.get(k);
            r.add(k, e == null || e.isJsonNull() ? new JsonPrimitive("") : e);
        }
        return r;
    }

    static List<JsonObject> list(JsonArray a) {
        List<JsonObject> r = new ArrayList<>();
        for (JsonElement e : a) {
            r.add(e.getAsJsonObject());
        }
        return r;
    }

    /** The first row whose field equals the value, or null. */
    static JsonObject find(Iterable<JsonObject> rows, String key, String value) {
        for (JsonObject o : rows) {
            if (s(o, key).equals(value)) {
                return o;
            }
        }
        return null;
    }

    /** The rows whose field equals the value. */
    static List<JsonObject> where(Iterable<JsonObject> rows, String key, String value) {
        List<JsonObject> r = new ArrayList<>();
        for (JsonObject o : rows) {
            if (s(o, key).equals(value)) {
                r.add(o);
            }
        }
        return r;
    }

    /** The user's rows of a state table, newest first. */
    static List<JsonObject> mine(Store store, String table, String userId) {
        List<JsonObject> r = where(store.table(table).values(), "userId", userId);
        Collections.reverse(r);
        return r;
    }

    /** The user's row of a state table by id; answers "记录不存在" for another user's or an unknown id. */
    static JsonObject own(Store store, String table, String id, String userId) {
        JsonObject o = store.table(table).get(id);
        if (o == null || !s(o, "userId").equals(userId)) {
            throw new Server.Fail(500, "记录不存在");
        }
        return o;
    }

    /** Fails with the message when the value is empty. */
    static String need(String value, String msg) {
        if (value == null || value.trim().isEmpty()) {
            throw new Server.Fail(500, msg);
        }
        return value.trim();
    }
}
