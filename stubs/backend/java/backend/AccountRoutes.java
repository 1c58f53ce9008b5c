package backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.UUID;

import static backend.Fields.find;
import static backend.Fields.list;
import static backend.Fields.need;
import static backend.Fields.s;

/**
 * 用户模块 (A1-A10): SMS codes (printed to the log, which stands for the phone), sign-up, login, tokens and their
 * refresh and revoking, the account and its nickname and portrait, the school list.
 */
final class AccountRoutes {

    /** An SMS code holds this long. */
    static final long CODE_TTL = 5 * 60 * 1000L;

    private static final Random RANDOM = new Random();

    private AccountRoutes() {
    }

    static void register(Server s) {
        // pre-registered students of the seed (their earlier records are seed data too)
        for (JsonObject u : list(s.store.seedList("students"))) {
            s.store.table("users").put(s(u, "id"), u);
        }
        String p = "/api/school/schoolStudent/";
        s.get(p + "sendPhoneCode", AccountRoutes::sendPhoneCode);
        s.post(p + "login", req -> {
            JsonObject sms = checkCode(req, "1");
            JsonObject user = userByPhone(req.store, s(sms, "phone"));
            if (user == null) {
                throw new Server.Fail(500, "用户未注册");
            }
            req.store.table("smsCodes").remove(s(sms, "uid"));
            return issue(req.store, s(user, "id"));
        });
        s.post(p + "register", req -> {
            JsonObject sms = checkCode(req, "2");
            String phone = s(sms, "phone");
            if (userByPhone(req.store, phone) != null) {
                throw new Server.Fail(500, "该手机号已注册");
            }
            String schoolId = req.str("schoolId");
            if (find(list(req.store.seedList("schools")), "id", schoolId) == null) {
                throw new Server.Fail(500, "请选择学院");
            }
            JsonObject user = new JsonObject();
            user.addProperty("id", req.store.nextId());
            user.addProperty("phoneNumber", phone);
            user.addProperty("studentNumber", need(req.str("studentNumber"), "请输入学号"));
            user.addProperty("schoolId", schoolId);
            user.addProperty("nickname", "用户" + phone.substring(Math.max(0, phone.length() - 4)));
            user.addProperty("portrait", "");
            user.addProperty("realName", false);
            user.addProperty("createTime", Fields.now());
            req.store.table("users").put(s(user, "id"), user);
            req.store.table("smsCodes").remove(s(sms, "uid"));
            req.store.log("新用户 " + phone + " 注册");
            return issue(req.store, s(user, "id"));
        });
        s.post(p + "refreshToken", req -> {
            JsonObject old = req.store.table("refreshTokens").remove(req.str("refreshToken"));
            if (old == null) {
                throw new Server.Fail(401, "请重新登录");
            }
            req.store.table("tokens").remove(s(old, "token"));
            return issue(req.store, s(old, "userId"));
        });
        s.post(p + "logout", req -> {
            req.user();
            JsonObject session = req.store.table("tokens").remove(req.token());
            req.store.table("refreshTokens").remove(s(session, "refreshToken"));
            return "退出成功";
        });
        s.post(p + "myAccountNicknameChange", req -> {
            JsonObject user = req.user();
            String nickname = need(req.str("nickname"), "请输入昵称");
            if (user.get("realName").getAsBoolean()) {
                throw new Server.Fail(500, "已实名认证，不能修改昵称");
            }
            user.addProperty("nickname", nickname);
            return "修改成功";
        });
        s.post(p + "myAccountPortraitChange", req -> {
            JsonObject user = req.user();
            user.addProperty("portrait", need(req.str("portrait"), "请上传头像"));
            return "修改成功";
        });
        s.get(p + "myAccount", req -> {
            JsonObject user = req.user();
            JsonObject r = Fields.pick(user, "id", "portrait", "nickname", "phoneNumber", "studentNumber", "schoolId",
                    "realName");
            r.addProperty("schoolName", schoolName(req.store, s(user, "schoolId")));
            return r;
        });
        s.get("/api/school/schoolStudent/whetherRealName", req -> req.user().get("realName").getAsBoolean());
        s.get("/api/school/school/getSelect", req -> {
            List<Object> r = new ArrayList<>();
            for (JsonObject school : list(req.store.seedList("schools"))) {
                r.add(Reply.map("label", s(school, "name"), "value", s(school, "id")));
            }
            return r;
        });
    }

    /** A1: a fresh code for the phone and purpose ("1" login, "2" sign-up); earlier ones of that pair lapse. */
    private static Object sendPhoneCode(Req req) {
        String phone = req.query("phoneNumber").trim();
        String type = req.query("type");
        if (!phone.matches("1\\d{10}")) {
            throw new Server.Fail(500, "请输入正确的手机号");
        }
        if (!type.equals("1") && !type.equals("2")) {
            throw new Server.Fail(500, "验证码类型错误");
        }
        boolean known = userByPhone(req.store, phone) != null;
        if (type.equals("1") && !known) {
            throw new Server.Fail(403, "您还没有注册哟,请注册后登录");
        }
        if (type.equals("2") && known) {
            throw new Server.Fail(500, "该手机号已注册");
        }
        req.store.table("smsCodes").values()
                .removeIf(o -> s(o, "phone").equals(phone) && s(o, "type").equals(type));
        JsonObject sms = new JsonObject();
        String uid = UUID.randomUUID().toString().replace("-", "");
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        sms.addProperty("uid", uid);
        sms.addProperty("phone", phone);
        sms.addProperty("type", type);
        sms.addProperty("code", code);
        sms.addProperty("expiresAt", System.currentTimeMillis() + CODE_TTL);
        req.store.table("smsCodes").put(uid, sms);
        req.store.log("短信 " + phone + " " + (type.equals("1") ? "登录" : "注册") + "验证码 " + code);
        return uid;
    }

    /** The SMS record behind the body's uid when phone, code and purpose match and it has not lapsed. */
    private static JsonObject checkCode(Req req, String type) {
        JsonObject sms = req.store.table("smsCodes").get(req.str("uid"));
        if (sms == null || !s(sms, "type").equals(type)) {
            throw new Server.Fail(500, "验证码已失效，请重新获取");
        }
        if (sms.get("expiresAt").getAsLong() < System.currentTimeMillis()) {
            req.store.table("smsCodes").remove(s(sms, "uid"));
            throw new Server.Fail(500, "验证码已过期，请重新获取");
        }
        if (!s(sms, "phone").equals(req.str("username").trim()) || !s(sms, "code").equals(req.str("code").trim())) {
            throw new Server.Fail(500, "验证码错误");
        }
        return sms;
    }

    /** A new token pair for the user: {token, refreshToken}. */
    private static Object issue(Store store, String userId) {
        String token = UUID.randomUUID().toString().replace("-", "");
        String refresh = UUID.randomUUID().toString().replace("-", "");
        JsonObject session = new JsonObject();
        session.addProperty("userId", userId);
        session.addProperty("token", token);
        session.addProperty("refreshToken", refresh);
        store.table("tokens").put(token, session);
        store.table("refreshTokens").put(refresh, session);
        return Reply.map("token", token, "refreshToken", refresh);
    }

    static JsonObject userByPhone(Store store, String phone) {
        return find(store.table("users").values(), "phoneNumber", phone);
    }

    static String schoolName(Store store, String schoolId) {
        return s(find(list(store.seedList("schools")), "id", schoolId), "name");
    }
}
