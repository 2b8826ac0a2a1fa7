package cn.tormebex.server;

import cn.tormebex.brailledisplay.http.api.HttpConstant;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import static cn.tormebex.server.StandInServer.contains;
import static cn.tormebex.server.StandInServer.fail;
import static cn.tormebex.server.StandInServer.find;
import static cn.tormebex.server.StandInServer.list;
import static cn.tormebex.server.StandInServer.obj;
import static cn.tormebex.server.StandInServer.ok;

/**
 * Part of the stand-in for the app's backend (see StandInServer).
 * Live rooms: a live's detail and enrolment, the room's advertised card, its comments, rewards
 * with coins, the author's start and stop, and a user's NetEase account (also asked for at
 * sign-in). Seed key "live": "lives", each with its author and co-host ("author_account",
 * "partner_account"), its "fee" in coins (paid through MasterPaths: user.payed_live_ids), its
 * "comments" and its "advertise"d item. An enrolment adds to user.enrolled_live_ids and to the
 * live's "entered" accounts. A comment or a gift is also published through the MQTT broker on the
 * room's topic live/LIVE_ID as {"nc": nickname, "pl": kind + text}, kind "1" a comment and "2" to
 * "5" the gifts, as the room screens read it.
 */
public class LivePaths {

    /** The gifts' prices in coins, as the audience screen sends them; the gift at i is kind i + 2. */
    private static final int[] GIFT_COINS = {1, 5, 10, 50};
    private static final String[] GIFT_NAMES = {"喜欢", "棒棒糖", "拖拉机", "火箭"};

    private static MqttClient broker;

    static void register(StandInServer s) {
        s.on("krzhiliaodownloadgotocheckdetail/", c -> {
            JsonObject live = live(s, c);
            JsonObject u = c.userOrNull();
            int payed = 0;
            for (JsonElement e : s.data("user").getAsJsonArray("users")) {
                payed += contains(list(e.getAsJsonObject(), "payed_live_ids"), live.get("live_id").getAsInt()) ? 1 : 0;
            }
            return ok(obj("live_id", live.get("live_id"), "live_name", live.get("activity_name"), "live_topic", live.get("live_topic"),
                    "author_name", author(s, live), "img_url", "", "start_live_time", live.get("start_live_time"), "payed_count", payed,
                    "is_payed", u != null && (role(live, u) > 0 || contains(list(u, "payed_live_ids"), live.get("live_id").getAsInt())),
                    "share_title", live.get("activity_name"), "share_content", live.get("live_topic")));
        });
        s.on("krzhiliaouploadenrollcode/", c -> {
            JsonObject live = live(s, c);
            JsonObject u = c.user();
            int id = live.get("live_id").getAsInt();
            if (role(live, u) == 0 && live.get("fee").getAsInt() > 0 && !contains(list(u, "payed_live_ids"), id)) {
                return fail(-1, "not payed");
            }
            if (!contains(list(u, "enrolled_live_ids"), id)) {
                list(u, "enrolled_live_ids").add(id);
            }
            if (!contains(list(live, "entered"), u.get("user_account").getAsString())) {
                list(live, "entered").add(u.get("user_account"));
            }
            return ok(obj("live_id", id, "live_name", live.get("activity_name"), "author_name", author(s, live), "img_url", "",
                    "is_author", role(live, u), "enter_count", list(live, "entered").size(), "net_ease_cid", "kr-live-" + id,
                    "activity_type", live.get("activity_type"), "share_title", live.get("activity_name"), "share_content", live.get("live_topic")));
        });
        s.on("krzhiliaodownloadadvertiseinlive/", c -> {
            JsonObject live = live(s, c);
            JsonObject u = c.user();
            if (!live.has("advertise")) {
                return ok(obj("course_name", ""));
            }
            JsonObject ad = live.getAsJsonObject("advertise").deepCopy();
            JsonObject course = find(s.data("master").getAsJsonArray("courses"), "course_id", ad.get("type_id").getAsInt());
            ad.add("course_name", course.get("course_name"));
            ad.add("image_url", course.get("course_img"));
            ad.addProperty("has_payed", contains(list(u, "payed_course_ids"), ad.get("type_id").getAsInt()));
            return ok(ad);
        });
        s.on("krzhiliaodownloadstartliveinteractcomment/", c -> {
            JsonObject live = live(s, c);
            JsonArray all = list(live, "comments");
            JsonArray page = new JsonArray();
            // Newest first, 20 a page.
            for (int i = all.size() - 1 - c.num("page") * 20; i >= 0 && page.size() < 20; i--) {
                page.add(all.get(i));
            }
            return ok(obj("enter_count", list(live, "entered").size(), "comment_list", page));
        });
        s.on("krzhiliaouploadstartliveinteractcomment/", c -> {
            JsonObject live = live(s, c);
            JsonObject u = c.user();
            String content = c.str("content");
            if (content.isEmpty()) {
                return fail(-1, "empty comment");
            }
            if (!contains(list(u, "enrolled_live_ids"), live.get("live_id").getAsInt())) {
                return fail(-1, "not enrolled");
            }
            say(live, u, 1, content);
            return ok();
        });
        s.on("krzhiliaorewardlivebyzhicoins/", c -> {
            JsonObject live = live(s, c);
            JsonObject u = c.user();
            int gift = 0;
            while (gift < GIFT_COINS.length && GIFT_COINS[gift] != c.num("amount")) {
                gift++;
            }
            if (gift == GIFT_COINS.length) {
                return fail(-1, "no such gift");
            }
            if (!MasterPaths.spend(u, GIFT_COINS[gift])) {
                return fail(-1, "zhi coins not enough");
            }
            say(live, u, gift + 2, "送了一个" + GIFT_NAMES[gift]);
            return ok(obj("user_score", u.get("user_score")));
        });
        s.on("krzhiliaocreateorrefreshuserneteaseaccount/", c -> {
            JsonObject u = c.user();
            u.addProperty("netease_account", "kr" + u.get("user_id").getAsString());
            u.addProperty("netease_token", UUID.randomUUID().toString().replace("-", ""));
            return ok(obj("netease_account", u.get("netease_account"), "netease_token", u.get("netease_token")));
        });
        s.on("krzhiliaorequeststartliveroom/", c -> {
            JsonObject live = live(s, c);
            JsonObject u = c.user();
            int role = role(live, u);
            if (role == 0) {
                return fail(-1, "not author");
            }
            String cid = "kr-live-" + live.get("live_id").getAsString();
            // The author pushes the room's sound; the co-host calls the author.
            JsonObject partner = s.user(role == 2 ? live.get("author_account").getAsString()
                    : live.has("partner_account") ? live.get("partner_account").getAsString() : "");
            if (role == 1) {
                live.addProperty("is_living", true);
            }
            return ok(obj("live_id", live.get("live_id"), "net_ease_cid", cid, "net_ease_pushUrl", role == 1 ? "rtmp://push.stand-in/live/" + cid : "",
                    "yours_netease_account", "kr" + u.get("user_id").getAsString(),
                    "partner_netease_account", partner == null ? "" : "kr" + partner.get("user_id").getAsString()));
        });
        s.on("krzhiliaouploadstoplive/", c -> {
            JsonObject live = live(s, c);
            if (role(live, c.user()) != 1) {
                return fail(-1, "not author");
            }
            live.addProperty("is_living", false);
            return ok();
        });
    }

    /** The live of the request's live_id, or the call ends with a refusal; EventPaths uses it too. */
    static JsonObject live(StandInServer s, StandInServer.Call c) {
        JsonObject live = find(s.data("live").getAsJsonArray("lives"), "live_id", c.num("live_id"));
        if (live == null) {
            throw new StandInServer.Reply(fail(-1, "no such live"));
        }
        return live;
    }

    /** 1 for the live's author, 2 for its co-host, 0 for everyone else. */
    private static int role(JsonObject live, JsonObject u) {
        String account = u.get("user_account").getAsString();
        return account.equals(live.get("author_account").getAsString()) ? 1
                : live.has("partner_account") && account.equals(live.get("partner_account").getAsString()) ? 2 : 0;
    }

    private static String author(StandInServer s, JsonObject live) {
        return s.user(live.get("author_account").getAsString()).get("user_nickname").getAsString();
    }

    /** Keeps a comment or a gift in the room's list and publishes it to the room's topic. */
    private static void say(JsonObject live, JsonObject u, int type, String text) {
        JsonArray comments = list(live, "comments");
        String nickname = u.get("user_nickname").getAsString();
        String pl = type + (type == 1 ? text : "");
        try {
            if (broker == null || !broker.isConnected()) {
                broker = new MqttClient(HttpConstant.MQTT_URL, MqttClient.generateClientId(), new MemoryPersistence());
                broker.connect();
            }
            broker.publish("live/" + live.get("live_id").getAsString(), obj("nc", nickname, "pl", pl).toString().getBytes(StandardCharsets.UTF_8), 0, false);
        } catch (MqttException e) {
            throw new IllegalStateException(e);
        }
        comments.add(obj("comment_id", comments.size() + 1, "comment_user_nickname", nickname, "type", type, "comment", text));
    }
}
