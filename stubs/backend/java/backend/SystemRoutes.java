package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import static backend.Fields.list;
import static backend.Fields.pick;
import static backend.Fields.s;

/** System and home (S1-S3) and the image upload (U1), whose files are served back under /files/. */
final class SystemRoutes {

    private SystemRoutes() {
    }

    static void register(Server s) {
        s.get("/api/system/sys-banner/showList", req -> banners(req.store, "system"));
        s.get("/api/system/sysConfig/servicePhone", req -> s(req.store.seed("config").getAsJsonObject(), "servicePhone"));
        s.get("/api/school/school/index", req -> {
            JsonObject home = new JsonObject();
            home.add("bannerList", Server.GSON.toJsonTree(banners(req.store, "system")));
            home.add("functionalModuleList", req.store.seedList("home_modules"));
            List<JsonObject> headlines = SchoolRoutes.headlines(req.store);
            JsonArray latest = new JsonArray();
            JsonArray news = new JsonArray();
            for (JsonObject h : headlines.subList(0, Math.min(3, headlines.size()))) {
                latest.add(pick(h, "id", "imageUrl", "title", "briefIntroduction", "views", "createTime"));
            }
            for (JsonObject h : headlines.subList(0, Math.min(5, headlines.size()))) {
                news.add(pick(h, "title", "createTime"));
            }
            home.add("schoolHeadlinesList", latest);
            home.add("newsList", news);
            JsonArray activities = new JsonArray();
            List<JsonObject> all = list(req.store.seedList("activities"));
            for (JsonObject a : all.subList(0, Math.min(5, all.size()))) {
                activities.add(pick(a, "id", "image", "title"));
            }
            home.add("schoolActivitiesList", activities);
            return home;
        });
        s.post("/api/school/upload/image", req -> {
            req.user();
            byte[] data = req.part("file");
            String ext = data == null ? null : imageType(data);
            if (ext == null) {
                throw new Server.Fail(500, "请上传图片");
            }
            String name = UUID.randomUUID().toString().replace("-", "") + ext;
            Files.write(req.store.uploads().resolve(name), data);
            return req.origin() + "/files/" + name;
        });
    }

    /** A banner list of the seed ("system", "activities", "postgraduate"), in its order. */
    static List<JsonObject> banners(Store store, String kind) {
        return new ArrayList<>(list(store.seed("banners").getAsJsonObject().getAsJsonArray(kind)));
    }

    /** The file ending of a JPEG, PNG, GIF or WebP picture, else null. */
    private static String imageType(byte[] d) {
        if (d.length > 3 && (d[0] & 0xff) == 0xff && (d[1] & 0xff) == 0xd8) {
            return ".jpg";
        }
        if (d.length > 8 && (d[0] & 0xff) == 0x89 && d[1] == 'P' && d[2] == 'N' && d[3] == 'G') {
            return ".png";
        }
        if (d.length > 6 && d[0] == 'G' && d[1] == 'I' && d[2] == 'F') {
            return ".gif";
        }
        if (d.length > 12 && d[0] == 'R' && d[1] == 'I' && d[8] == 'W' && d[9] == 'E') {
            return ".webp";
        }
        return null;
    }
}
