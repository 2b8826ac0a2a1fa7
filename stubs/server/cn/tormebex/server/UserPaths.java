package cn.tormebex.server;

import com.google.gson.JsonObject;

import java.util.Random;
import java.util.UUID;

import static cn.tormebex.server.StandInServer.fail;
import static cn.tormebex.server.StandInServer.find;
import static cn.tormebex.server.StandInServer.list;
import static cn.tormebex.server.StandInServer.obj;
import static cn.tormebex.server.StandInServer.ok;

/**
 * Sign-in and the user's own information: send code, register, login, logout, mobile token and
 * user information. Seed key "user": "users" (the accounts) and "new_user" (what register copies).
 * The codes sent are kept per phone (user.sent_codes) until a login uses them; no SMS goes out,
 * so the reply carries the code.
 */
public class UserPaths {

    static void register(StandInServer s) {
        Random random = new Random();
        s.on("krhomesendmessage/", c -> {
            String phone = c.str("user_account");
            String code = String.valueOf(100000 + random.nextInt(900000));
            codes(s).addProperty(phone, code);
            return ok(obj("code", code, "is_inviting", s.user(phone) == null));
        });
        s.on("krhomeregister/", c -> {
            String phone = c.str("user_account");
            if (!codes(s).has(phone)) {
                return fail(-1, "error code");
            }
            if (s.user(phone) == null) {
                JsonObject u = s.data("user").getAsJsonObject("new_user").deepCopy();
                u.addProperty("user_id", s.data("user").getAsJsonArray("users").size() + 1);
                u.addProperty("user_account", phone);
                u.addProperty("user_nickname", "知了" + phone.substring(phone.length() - 4));
                u.addProperty("invite_code", Integer.toString(100000 + random.nextInt(900000)));
                s.data("user").getAsJsonArray("users").add(u);
            }
            return ok();
        });
        s.on("krhomelogin/", c -> {
            String phone = c.str("user_account");
            JsonObject u = s.user(phone);
            if (!codes(s).has(phone)) {
                return fail(-1, "access forbidden");
            }
            if (u == null) {
                return fail(-1, "need register");
            }
            String invite = c.str("invite_code");
            if (!invite.isEmpty() && find(s.data("user").getAsJsonArray("users"), "invite_code", invite) == null) {
                return fail(-1, "error code");
            }
            codes(s).remove(phone);
            String token = UUID.randomUUID().toString().replace("-", "");
            s.sessions.put(token, phone);
            return ok(obj("access_token_original", token, "user_id", u.get("user_id")));
        });
        s.on("KrHomeLogout/", c -> {
            c.user();
            s.sessions.remove(c.str("access_token_original"));
            return ok();
        });
        s.on("krhomeuploadmobiletoken/", c -> {
            c.user().addProperty("mobile_token", c.str("mobile_token"));
            return ok();
        });
        s.on("krhomedownloaduserinformation/", c -> {
            JsonObject u = c.user().deepCopy();
            u.addProperty("subscribe_course_count", String.valueOf(list(u, "subscribed_course_ids").size()));
            return ok(u);
        });
    }

    private static JsonObject codes(StandInServer s) {
        if (!s.data("user").has("sent_codes")) {
            s.data("user").add("sent_codes", new JsonObject());
        }
        return s.data("user").getAsJsonObject("sent_codes");
    }
}
