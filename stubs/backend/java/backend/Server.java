// Stand-in for the campus backend (the maker's server can't be had here): a small JDK HTTP server that answers the
// routes the app calls with {code, msg, obj} or {code, msg, rows, total}, from the seed data and what requests stored.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

public class Server {

    public interface Handler {
        Object handle(Req req) throws Exception;
    }

    /** Thrown by a handler to answer {code, msg} (still HTTP 200). */
    public static class Fail extends RuntimeException {
        public final int code;

        public Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    public final Store store;
    private final HttpServer http;
    private final List<String[]> patterns = new ArrayList<>();
    private final Map<String, Handler> routes = new LinkedHashMap<>();

    private Server(HttpServer http, Store store) {
        this.http = http;
        this.store = store;
    }

    /** Starts a server on 127.0.0.1:port (0 = any free port) over the given state. */
    public static Server start(int port, Store store) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        Server server = new Server(http, store);
        registerAll(server);
        http.createContext("/", server::serve);
        http.setExecutor(Executors.newFixedThreadPool(4));
        http.start();
        return server;
    }

    static void registerAll(Server s) {
        // account, system, upload, addresses, school information, campus payments (helper backend-1) below
        AccountRoutes.register(s);
        SystemRoutes.register(s);
        AddressRoutes.register(s);
        SchoolRoutes.register(s);
        PaymentRoutes.register(s);
        // shops, supermarkets, carts, favourites, coupons, orders, pay, evaluations, refunds, errands (backend-2) below
        ShopRoutes.register(s);
        SupermarketRoutes.register(s);
        CartRoutes.register(s);
        CollectionRoutes.register(s);
        CouponRoutes.register(s);
        OrderRoutes.register(s);
        PayRoutes.register(s);
        EvaluateRoutes.register(s);
        RefundRoutes.register(s);
        ErrandRoutes.register(s);
        Seeded.ensure(s.store);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    public void get(String path, Handler h) {
        route("GET", path, h);
    }

    public void post(String path, Handler h) {
        route("POST", path, h);
    }

    public void put(String path, Handler h) {
        route("PUT", path, h);
    }

    public void delete(String path, Handler h) {
        route("DELETE", path, h);
    }

    private void route(String method, String path, Handler h) {
        String key = method + " " + path;
        routes.put(key, h);
        patterns.add(key.split("/"));
    }

    private void serve(HttpExchange ex) throws IOException {
        String raw = ex.getRequestURI().getRawPath();
        // "//api/..." reaches the JDK server as authority "api": put it back, then fold repeated slashes
        if (ex.getRequestURI().getRawAuthority() != null) {
            raw = "/" + ex.getRequestURI().getRawAuthority() + raw;
        }
        String path = raw.replaceAll("/{2,}", "/");
        byte[] out;
        String type = "application/json;charset=UTF-8";
        try {
            if (path.startsWith("/files/") && "GET".equals(ex.getRequestMethod())) {
                Path file = store.file(path.substring(7).replace("/", ""));
                if (!Files.exists(file)) {
                    ex.sendResponseHeaders(404, -1);
                    return;
                }
                out = Files.readAllBytes(file);
                type = file.toString().endsWith(".png") ? "image/png" : "image/jpeg";
            } else {
                Object r = dispatch(ex, path);
                if (r instanceof Reply.Page) {
                    out = ((Reply.Page) r).html.getBytes(StandardCharsets.UTF_8);
                    type = "text/html;charset=UTF-8";
                } else {
                    // seed pictures are named "/files/x.png": make them URLs the phone can load
                    String host = ex.getRequestHeaders().getFirst("Host");
                    out = GSON.toJson(r).replace("\"/files/", "\"http://" + host + "/files/")
                            .getBytes(StandardCharsets.UTF_8);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            out = GSON.toJson(Reply.fail(500, String.valueOf(e))).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private Object dispatch(HttpExchange ex, String path) throws Exception {
        String[] parts = (ex.getRequestMethod() + " " + path).split("/");
        for (String[] p : patterns) {
            if (p.length != parts.length) {
                continue;
            }
            Map<String, String> params = new LinkedHashMap<>();
            boolean match = true;
            for (int i = 0; i < p.length && match; i++) {
                if (p[i].startsWith("{") && p[i].endsWith("}")) {
                    params.put(p[i].substring(1, p[i].length() - 1),
                            java.net.URLDecoder.decode(parts[i], StandardCharsets.UTF_8));
                } else {
                    match = p[i].equals(parts[i]);
                }
            }
            if (match) {
                Req req = new Req(this, ex, params);
                try {
                    synchronized (store) {
                        return Reply.wrap(routes.get(String.join("/", p)).handle(req));
                    }
                } catch (Fail f) {
                    return Reply.fail(f.code, f.getMessage());
                }
            }
        }
        return Reply.fail(404, "no route " + ex.getRequestMethod() + " " + path);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        Server s = start(port, Store.fresh());
        System.out.println("backend stand-in on " + s.baseUrl());
    }
}
