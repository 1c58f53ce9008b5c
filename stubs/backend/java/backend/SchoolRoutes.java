package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static backend.Fields.find;
import static backend.Fields.list;
import static backend.Fields.need;
import static backend.Fields.pick;
import static backend.Fields.s;

/**
 * School information (Q1-Q23): headlines, activities, study articles, postgraduate majors, notices and literature,
 * lost and found from the seed; repairs, reports, suggestions and rentals that students submit; the content pages
 * the app opens in its web view, which count the views.
 */
final class SchoolRoutes {

    private SchoolRoutes() {
    }

    static void register(Server s) {
        String p = "/api/school/";
        for (JsonObject r : list(s.store.seedList("leasings"))) {
            s.store.table("leasings").put(s(r, "id"), r);
        }
        s.get(p + "school-department/selectList", req -> {
            JsonObject user = req.optUser();
            List<Object> r = new ArrayList<>();
            for (JsonObject d : list(req.store.seedList("departments"))) {
                if (user == null || s(d, "schoolId").equals(s(user, "schoolId"))) {
                    r.add(Reply.map("label", s(d, "name"), "value", s(d, "id")));
                }
            }
            return r;
        });
        s.get(p + "schoolActivitiesBanner/showList", req -> rows(SystemRoutes.banners(req.store, "activities")));
        s.get(p + "school-postgraduate-exam-banner/showList",
                req -> rows(SystemRoutes.banners(req.store, "postgraduate")));
        s.get(p + "schoolActivities/showList", req -> Reply.page(list(req.store.seedList("activities")), req));
        s.get(p + "school-headlines/showList", req -> Reply.page(headlines(req.store), req));
        s.get(p + "school-party-government-learning/showList",
                req -> Reply.page(withViews(req.store, "articles"), req));
        s.get(p + "school-postgraduate-exam-major/showList", req -> Reply.page(list(req.store.seedList("majors")), req));
        s.get(p + "school-postgraduate-exam-notice-type/showList",
                req -> rows(list(req.store.seedList("notice_types"))));
        s.get(p + "school-postgraduate-exam-notice/showList", req -> {
            List<JsonObject> r = list(req.store.seedList("notices"));
            String type = req.query("noticeTypeId");
            return Reply.page(type.isEmpty() ? r : Fields.where(r, "noticeTypeId", type), req);
        });
        s.get(p + "school-postgraduate-exam-literature/showList",
                req -> Reply.page(containing(list(req.store.seedList("literature")), "title", req.query("title")), req));
        s.get(p + "school-lost-and-found/showList", req -> {
            List<JsonObject> r = containing(list(req.store.seedList("lost_items")), "name", req.query("name"));
            r.sort((x, y) -> Long.compare(Long.parseLong(s(y, "time")), Long.parseLong(s(x, "time"))));
            return Reply.page(r, req);
        });
        // content pages (the web view opens .../getContent/{id}.html); headlines and articles count their views
        page(s, "schoolActivitiesPage", "activities");
        page(s, "schoolHeadlinesPage", "headlines");
        page(s, "schoolPartyGovernmentLearningPage", "articles");
        page(s, "schoolPostgraduateExamLiteraturePage", "literature");
        page(s, "schoolPostgraduateExamMajorPage", "majors");

        s.get(p + "school-repair-type/list", req -> rows(list(req.store.seedList("repair_types"))));
        s.post(p + "school-repair-report/submitReport", req -> {
            String userId = req.userId();
            JsonObject type = find(list(req.store.seedList("repair_types")), "id", req.str("repairTypeId"));
            if (type == null) {
                throw new Server.Fail(500, "请选择报修类型");
            }
            JsonObject r = record(req, userId);
            String where = need(req.str("addressId"), "请选择报修地址");
            JsonObject address = req.store.table("addresses").get(where);
            if (address != null && s(address, "userId").equals(userId)) {
                where = s(address, "address") + s(address, "houseNumber");
            }
            r.addProperty("content", need(req.str("content"), "请输入报修内容"));
            r.addProperty("repairTypeId", s(type, "id"));
            r.addProperty("repairTypeName", s(type, "iconName"));
            String hotline = req.str("repairMobile");
            r.addProperty("repairMobile", hotline.isEmpty() ? s(type, "mobile") : hotline);
            r.addProperty("addressId", req.str("addressId"));
            r.addProperty("detailedAddress", where);
            r.addProperty("status", 0);
            req.store.table("repairs").put(s(r, "id"), r);
            return s(r, "id");
        });
        s.get(p + "school-repair-report/list", req -> {
            List<JsonObject> r = new ArrayList<>();
            for (JsonObject o : Fields.mine(req.store, "repairs", req.userId())) {
                JsonObject row = pick(o, "id", "repairTypeName", "content", "detailedAddress", "createTime", "status");
                row.addProperty("imageUrl", first(o));
                r.add(row);
            }
            return Reply.page(r, req);
        });
        s.get(p + "school-repair-report/detail", req -> {
            JsonObject o = Fields.own(req.store, "repairs", req.query("id"), req.userId());
            JsonObject r = pick(o, "id", "repairTypeName", "repairMobile", "detailedAddress", "name", "mobile",
                    "content", "createTime", "status");
            r.add("imageList", images(o, "repairReportImg"));
            return r;
        });
        s.get(p + "school-report-type/list", req -> rows(list(req.store.seedList("report_types"))));
        s.post(p + "school-report-record/submitReport", req -> {
            String userId = req.userId();
            JsonObject type = find(list(req.store.seedList("report_types")), "id", req.str("reportTypeId"));
            if (type == null) {
                throw new Server.Fail(500, "请选择报事类型");
            }
            JsonObject r = record(req, userId);
            r.addProperty("address", need(req.str("address"), "请输入地址"));
            r.addProperty("content", need(req.str("content"), "请输入内容"));
            r.addProperty("reportTypeId", s(type, "id"));
            r.addProperty("reportTypeName", s(type, "reportType"));
            req.store.table("reports").put(s(r, "id"), r);
            return s(r, "id");
        });
        s.get(p + "school-report-record/list", req -> {
            List<JsonObject> r = new ArrayList<>();
            for (JsonObject o : Fields.mine(req.store, "reports", req.userId())) {
                JsonObject row = pick(o, "id", "reportTypeName", "content", "address", "createTime");
                row.addProperty("imageUrl", first(o));
                r.add(row);
            }
            return Reply.page(r, req);
        });
        s.get(p + "school-report-record/detail", req -> {
            JsonObject o = Fields.own(req.store, "reports", req.query("id"), req.userId());
            JsonObject r = pick(o, "id", "reportTypeName", "address", "name", "mobile", "content", "createTime");
            r.add("imageList", images(o, "reportRecordImg"));
            return r;
        });
        s.post(p + "school-suggestion/create", req -> {
            JsonObject user = req.user();
            JsonObject r = new JsonObject();
            r.addProperty("id", req.store.nextId());
            r.addProperty("userId", s(user, "id"));
            r.addProperty("schoolId", s(user, "schoolId"));
            r.addProperty("suggestionContent", need(req.str("suggestionContent"), "请输入建议内容"));
            r.addProperty("createTime", Fields.now());
            req.store.table("suggestions").put(s(r, "id"), r);
            return s(r, "id");
        });
        s.post(p + "school-goods-leasing/create", req -> {
            JsonObject user = req.user();
            JsonObject dept = find(list(req.store.seedList("departments")), "id", req.str("departmentId"));
            if (dept == null || !s(dept, "schoolId").equals(s(user, "schoolId"))) {
                throw new Server.Fail(500, "请选择院系");
            }
            JsonObject r = new JsonObject();
            r.addProperty("id", req.store.nextId());
            r.addProperty("userId", s(user, "id"));
            r.addProperty("leaseholder", need(req.str("leaseholder"), "请输入租借人"));
            r.addProperty("departmentId", s(dept, "id"));
            r.addProperty("leaseholderMobile", need(req.str("leaseholderMobile"), "请输入联系电话"));
            String items = need(req.str("rentalItems"), "请输入租借物品");
            r.addProperty("rentalItems", items);
            r.addProperty("rentalTime", need(req.str("rentalTime"), "请选择租借时间"));
            r.addProperty("usageTime", need(req.str("usageTime"), "请输入使用时长"));
            // the deposit is that of each rentable item the request names
            int deposit = 0;
            for (JsonObject g : list(req.store.seedList("rental_goods"))) {
                if (items.contains(s(g, "name"))) {
                    deposit += g.get("deposit").getAsInt();
                }
            }
            r.addProperty("deposit", deposit);
            r.addProperty("returnTime", "");
            r.addProperty("leaseStatus", 0);
            r.addProperty("schoolId", s(user, "schoolId"));
            r.addProperty("createUserId", s(user, "id"));
            r.addProperty("updateUserId", s(user, "id"));
            r.addProperty("createTime", Fields.now());
            r.addProperty("updateTime", Fields.now());
            req.store.table("leasings").put(s(r, "id"), r);
            return s(r, "id");
        });
        s.get(p + "school-goods-leasing/myRecord",
                req -> Reply.page(Fields.mine(req.store, "leasings", req.userId()), req));
        s.get(p + "school-goods-leasing/details",
                req -> Fields.own(req.store, "leasings", req.query("id"), req.userId()));
    }

    /** The headlines of the seed with their view counts. */
    static List<JsonObject> headlines(Store store) {
        return withViews(store, "headlines");
    }

    /** The seed rows with "views" raised by the pages read since the start. */
    private static List<JsonObject> withViews(Store store, String seed) {
        List<JsonObject> rows = list(store.seedList(seed));
        for (JsonObject o : rows) {
            JsonObject seen = store.table("views").get(seed + ":" + s(o, "id"));
            if (seen != null) {
                o.addProperty("views", String.valueOf(Long.parseLong(s(o, "views")) + seen.get("n").getAsLong()));
            }
        }
        return rows;
    }

    private static void page(Server s, String name, String seed) {
        s.get("/api/school/" + name + "/getContent/{id}", req -> {
            String id = req.path("id").replaceAll("\\.html$", "");
            JsonObject o = find(list(req.store.seedList(seed)), "id", id);
            if (o == null) {
                return new Reply.Page("<html><body><p>内容不存在</p></body></html>");
            }
            if (o.has("views")) {
                JsonObject seen = req.store.table("views").computeIfAbsent(seed + ":" + id, k -> new JsonObject());
                seen.addProperty("n", seen.has("n") ? seen.get("n").getAsLong() + 1 : 1);
            }
            String title = html(o.has("title") ? s(o, "title") : s(o, "majorName"));
            return new Reply.Page("<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>"
                    + title + "</h3><p>" + html(s(o, "content")) + "</p></body></html>");
        });
    }

    private static String html(String t) {
        return t.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /** A {rows, total} reply of a whole (unpaged) list. */
    private static Reply rows(List<JsonObject> all) {
        return Reply.rows(all, all.size());
    }

    /** The rows whose field contains the search text ("" = all). */
    private static List<JsonObject> containing(List<JsonObject> rows, String key, String text) {
        List<JsonObject> r = new ArrayList<>();
        for (JsonObject o : rows) {
            if (s(o, key).contains(text.trim())) {
                r.add(o);
            }
        }
        return r;
    }

    /** A new record of the user with the contact fields and the uploaded pictures of the body. */
    private static JsonObject record(Req req, String userId) {
        JsonObject r = new JsonObject();
        r.addProperty("name", need(req.str("name"), "请输入联系人"));
        r.addProperty("mobile", need(req.str("mobile"), "请输入联系电话"));
        r.addProperty("id", req.store.nextId());
        r.addProperty("userId", userId);
        JsonArray urls = new JsonArray();
        JsonElement given = req.body().get("imageUrls");
        if (given != null && given.isJsonArray()) {
            for (JsonElement e : given.getAsJsonArray()) {
                if (!e.isJsonNull() && !e.getAsString().isEmpty()) {
                    urls.add(e.getAsString());
                }
            }
        }
        r.add("imageUrls", urls);
        r.addProperty("createTime", Fields.now());
        return r;
    }

    private static String first(JsonObject o) {
        JsonArray urls = o.getAsJsonArray("imageUrls");
        return urls.size() == 0 ? "" : urls.get(0).getAsString();
    }

    private static JsonArray images(JsonObject o, String key) {
        JsonArray r = new JsonArray();
        for (JsonElement e : o.getAsJsonArray("imageUrls")) {
            JsonObject img = new JsonObject();
            img.add(key, e);
            r.add(img);
        }
        return r;
    }
}
