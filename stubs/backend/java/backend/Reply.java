package backend;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The three reply shapes the app reads: {code, msg, obj} and {code, msg, rows, total}. */
public class Reply extends LinkedHashMap<String, Object> {

    public static Reply ok(Object obj) {
        Reply r = new Reply();
        r.put("code", 200);
        r.put("msg", "操作成功");
        r.put("obj", obj);
        return r;
    }

    public static Reply rows(List<?> rows, int total) {
        Reply r = new Reply();
        r.put("code", 200);
        r.put("msg", "查询成功");
        r.put("rows", rows);
        r.put("total", total);
        return r;
    }

    /** One page (pageNum from 1) of the list; past the end an empty page. */
    public static Reply page(List<?> all, Req req) {
        int num = Math.max(1, req.intQuery("pageNum", 1));
        int size = Math.max(1, req.intQuery("pageSize", 10));
        int from = Math.min(all.size(), (num - 1) * size);
        return rows(all.subList(from, Math.min(all.size(), from + size)), all.size());
    }

    public static Reply fail(int code, String msg) {
        Reply r = new Reply();
        r.put("code", code);
        r.put("msg", msg);
        r.put("obj", null);
        return r;
    }

    /** A web page (content pages the app opens in its web view), answered as HTML. */
    public static class Page {
        final String html;

        public Page(String html) {
            this.html = html;
        }
    }

    static Object wrap(Object result) {
        return result instanceof Reply || result instanceof Page ? result : ok(result);
    }

    public static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            m.put(String.valueOf(kv[i]), kv[i + 1]);
        }
        return m;
    }
}
