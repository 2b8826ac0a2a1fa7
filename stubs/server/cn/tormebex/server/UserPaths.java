package cn.tormebex.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.Random;
import java.util.UUID;

import static cn.tormebex.server.StandInServer.fail;
import static cn.tormebex.server.StandInServer.find;
import static cn.tormebex.server.StandInServer.list;
import static cn.tormebex.server.StandInServer.map;
import static cn.tormebex.server.StandInServer.obj;
import static cn.tormebex.server.StandInServer.ok;

/**
 * Part of the stand-in for the app's backend (see StandInServer).
 * Sign-in and the user's own information: send code, register, login, logout, mobile token, user
 * information, nickname, image, job and interests, the OSS token, the user's documents and the
 * time-in-app report, and the invitation page. Seed key "user": "users" (the accounts, each with
 * its "documents"), "new_user" (what register copies), "job_list", "interest_list" and
 * "invitation" (the invitation page's lines). The Me tab's message count is the number of the
 * user's messages in mall.messages. The codes sent are kept per phone (user.sent_codes) until a
 * login uses them; no SMS goes out, so the reply carries the code.
 * Time-in-app reports are kept in user.using_periods, objects put into the stand-in object store
 * (see {@link #startObjectStore}) in user.objects.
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
            int messages = 0;
            for (JsonElement m : s.data("mall").getAsJsonArray("messages")) {
                messages += m.getAsJsonObject().get("user_account").equals(u.get("user_account")) ? 1 : 0;
            }
            u.addProperty("message_count", messages);
            return ok(u);
        });
        s.on("krhomeupdateusernickname/", c -> {
            c.user().addProperty("user_nickname", c.str("user_nickname"));
            return ok();
        });
        s.on("krhomeupdateuserimage/", c -> {
            c.user().addProperty("user_image_url", c.str("user_image_url"));
            return ok();
        });
        // The invitation page of the Me tab's 邀请好友; it names no user.
        s.onPage("zhiliaoinvite_page1.html", q -> {
            List<String> lines = new ArrayList<>();
            s.data("user").getAsJsonArray("invitation").forEach(e -> lines.add(e.getAsString()));
            return StandInServer.html("邀请好友", lines.toArray(new String[0]));
        });
        s.on("krzhiliaodownloadjoblist/", c -> ok(obj("job_list", s.data("user").get("job_list"))));
        s.on("krzhiliaodownloadinterestlist/", c -> ok(obj("interest_list", s.data("user").get("interest_list"))));
        s.on("krzhiliaouploaduserjob/", c -> {
            c.user().addProperty("user_job", c.str("user_job"));
            return ok();
        });
        s.on("krzhiliaouploaduserinterest/", c -> {
            c.user().add("user_interest", c.body.getAsJsonArray("user_interest"));
            return ok();
        });
        s.on("krhomedownloadaliyunosstoken/", c -> {
            // Credentials of the user's own, which the object store checks.
            JsonObject u = c.user();
            u.addProperty("oss_key_id", "STS." + UUID.randomUUID().toString().replace("-", ""));
            u.addProperty("oss_token", UUID.randomUUID().toString().replace("-", ""));
            return ok(obj("AccessKeyId", u.get("oss_key_id"), "AccessKeySecret", UUID.randomUUID().toString(),
                    "SecurityToken", u.get("oss_token")));
        });
        s.onFile("user", name -> {
            for (JsonElement e : s.data("user").getAsJsonArray("users")) {
                JsonObject doc = find(list(e.getAsJsonObject(), "documents"), "doc_id", name.replaceAll("\\D", ""));
                if (doc != null) {
                    return doc.get("text").getAsString();
                }
            }
            return null;
        });
        s.on("krzhiliaodownloaduserdoclist/", c -> {
            JsonArray page = new JsonArray();
            for (JsonElement e : c.page(list(c.user(), "documents"))) {
                JsonObject doc = e.getAsJsonObject().deepCopy();
                doc.remove("text");
                doc.addProperty("standard_doc_url", s.fileUrl("user", "doc" + doc.get("doc_id").getAsInt() + ".txt"));
                page.add(doc);
            }
            return ok(obj("doc_list", page));
        });
        s.on("krzhiliaodeleteuserdoc/", c -> {
            JsonArray docs = list(c.user(), "documents");
            JsonObject doc = find(docs, "doc_id", c.num("doc_id"));
            if (doc == null) {
                return fail(-1, "no document");
            }
            docs.remove(doc);
            return ok();
        });
        s.on("krzhiliaouploaduserdocument/", c -> {
            int id = 0;
            for (JsonElement e : s.data("user").getAsJsonArray("users")) {
                for (JsonElement d : list(e.getAsJsonObject(), "documents")) {
                    id = Math.max(id, d.getAsJsonObject().get("doc_id").getAsInt());
                }
            }
            // Status 0: still being translated.
            list(c.user(), "documents").add(obj("doc_id", id + 1, "doc_title", c.str("title"), "original_doc_type", c.str("tag"),
                    "doc_status", 0, "reading_percent", 0, "storage_url", c.str("storage_url"), "text", ""));
            return ok(obj("doc_id", id + 1));
        });
        s.on("krzhiliaouploaduserdocreadingpercent/", c -> {
            JsonObject doc = find(list(c.user(), "documents"), "doc_id", c.num("doc_id"));
            if (doc == null) {
                return fail(-1, "no document");
            }
            doc.addProperty("reading_percent", c.num("percent"));
            return ok();
        });
        s.on("krzhiliaouploaduserusingappperiod/", c -> {
            JsonObject u = c.userOrNull();
            list(s.data("user"), "using_periods").add(obj("user_account", u == null ? "" : u.get("user_account").getAsString(),
                    "at", System.currentTimeMillis()));
            return ok();
        });
    }

    /**
     * Starts the stand-in of the OSS object store for s on a free port of 127.0.0.1 and returns the
     * port. The OSS SDK reaches it when the run names it as the JVM's HTTP proxy (http.proxyHost
     * 127.0.0.1, http.proxyPort this port; the SDK then also leaves out its HTTPDNS look-up): a PUT
     * of http://BUCKET.ENDPOINT/KEY signed with an access key id and security token that the OSS
     * token path handed out is kept, Base64, in data.user.objects under "BUCKET/KEY"; anything else
     * answers 403.
     */
    public static int startObjectStore(StandInServer s) throws IOException {
        HttpServer store = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        store.createContext("/", ex -> {
            byte[] body = ex.getRequestBody().readAllBytes();
            String auth = String.valueOf(ex.getRequestHeaders().getFirst("Authorization"));
            String keyId = auth.startsWith("OSS ") && auth.indexOf(':') > 0 ? auth.substring(4, auth.indexOf(':')) : "";
            boolean kept = false;
            synchronized (s) {
                JsonObject u = find(s.data("user").getAsJsonArray("users"), "oss_key_id", keyId);
                if (ex.getRequestMethod().equals("PUT") && u != null
                        && u.get("oss_token").getAsString().equals(ex.getRequestHeaders().getFirst("x-oss-security-token"))) {
                    String bucket = ex.getRequestHeaders().getFirst("Host").split("\\.")[0];
                    map(s.data("user"), "objects").addProperty(bucket + ex.getRequestURI().getPath(),
                            Base64.getEncoder().encodeToString(body));
                    kept = true;
                }
            }
            ex.getResponseHeaders().set("ETag", "\"" + Integer.toHexString(Arrays.hashCode(body)) + "\"");
            ex.sendResponseHeaders(kept ? 200 : 403, -1);
            ex.close();
        });
        store.start();
        return store.getAddress().getPort();
    }

    private static JsonObject codes(StandInServer s) {
        return map(s.data("user"), "sent_codes");
    }
}
