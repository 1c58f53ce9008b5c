package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

/** One request: query, path parameters, JSON body, multipart file, and the user behind the token. */
public class Req {

    public final Store store;
    public final String method;
    private final HttpExchange ex;
    private final Map<String, String> params;
    private final Map<String, String> query = new LinkedHashMap<>();
    private final byte[] body;

    Req(Server server, HttpExchange ex, Map<String, String> params) throws IOException {
        this.store = server.store;
        this.ex = ex;
        this.method = ex.getRequestMethod();
        this.params = params;
        String q = ex.getRequestURI().getRawQuery();
        if (q != null) {
            for (String kv : q.split("&")) {
                int i = kv.indexOf('=');
                String k = URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), StandardCharsets.UTF_8);
                query.put(k, i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
            }
        }
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        ex.getRequestBody().transferTo(bos);
        this.body = bos.toByteArray();
    }

    public String path(String name) {
        return params.get(name);
    }

    /** A query value, "" when absent. */
    public String query(String name) {
        String v = query.get(name);
        return v == null ? "" : v;
    }

    public int intQuery(String name, int def) {
        try {
            return Integer.parseInt(query(name).trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** The JSON body ({} when empty). */
    public JsonObject body() {
        if (body.length == 0) {
            return new JsonObject();
        }
        JsonElement e = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
        return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    /** A body field as a string, "" when absent or null. */
    public String str(String name) {
        JsonElement e = body().get(name);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    public String header(String name) {
        String v = ex.getRequestHeaders().getFirst(name);
        return v == null ? "" : v;
    }

    /** "http://host:port" as the client reached us, for URLs the phone loads. */
    public String origin() {
        String host = header("Host");
        return "http://" + (host.isEmpty() ? "127.0.0.1:" + ex.getLocalAddress().getPort() : host);
    }

    public String token() {
        String t = header("Authorization");
        if (t.startsWith("Bearer ")) {
            t = t.substring(7);
        }
        return t.isEmpty() ? query("token") : t.trim();
    }

    /** The logged-in user, or null. */
    public JsonObject optUser() {
        JsonObject session = store.table("tokens").get(token());
        return session == null ? null : store.table("users").get(session.get("userId").getAsString());
    }

    /** The logged-in user; answers 401 when the token is missing or revoked. */
    public JsonObject user() {
        JsonObject u = optUser();
        if (u == null) {
            throw new Server.Fail(401, "请重新登录");
        }
        return u;
    }

    public String userId() {
        return user().get("id").getAsString();
    }

    /** The bytes of the multipart part with the given name, or null. */
    public byte[] part(String name) {
        String type = header("Content-Type");
        int b = type.indexOf("boundary=");
        if (b < 0) {
            return null;
        }
        byte[] boundary = ("--" + type.substring(b + 9).replace("\"", "")).getBytes(StandardCharsets.ISO_8859_1);
        String all = new String(body, StandardCharsets.ISO_8859_1);
        String sep = new String(boundary, StandardCharsets.ISO_8859_1);
        for (String chunk : all.split(java.util.regex.Pattern.quote(sep))) {
            int headEnd = chunk.indexOf("\r\n\r\n");
            if (headEnd < 0 || !chunk.substring(0, headEnd).contains("name=\"" + name + "\"")) {
                continue;
            }
            String data = chunk.substring(headEnd + 4);
            if (data.endsWith("\r\n")) {
                data = data.substring(0, data.length() - 2);
            }
            return Arrays.copyOf(data.getBytes(StandardCharsets.ISO_8859_1), data.length());
        }
        return null;
    }
}
