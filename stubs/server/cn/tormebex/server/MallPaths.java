package cn.tormebex.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import static cn.tormebex.server.StandInServer.contains;
import static cn.tormebex.server.StandInServer.fail;
import static cn.tormebex.server.StandInServer.find;
import static cn.tormebex.server.StandInServer.list;
import static cn.tormebex.server.StandInServer.map;
import static cn.tormebex.server.StandInServer.md5;
import static cn.tormebex.server.StandInServer.obj;
import static cn.tormebex.server.StandInServer.ok;

/**
 * Part of the stand-in for the app's backend (see StandInServer).
 * The points mall and its orders, payment signing and query, redeem codes, points, coupons, the
 * master messages and the search. Seed key "mall": "goods" (the mall), "score_coupons" (the coupon
 * tiers bought with points, by goods_id), "krnavi_scores" (the achievement score that a KrNavi user
 * may collect once, by account), "messages" (each with its user_account), "wechat_partner_id".
 * mall.orders holds every signed order, unpaid: only test code pays one, so query-pay answers
 * unpaid otherwise. mall.cdkeys holds the redeem codes that test code added. On the user: "received" (the address last sent with an order),
 * "coupons" (rows of the coupon list; whoever uses one removes it), "daily_score_date",
 * "krnavi_achieved"; the score detail also reads HomePaths' "share_date" and the "learn_date" and
 * "comment_date" that learning and commenting set (in StudyPaths, MasterPaths, JobPaths and
 * QuestionPaths). Learning also counts the run of learning days, "clock_in_days"
 * ({@link #learnedToday}); the clock-in page shows it and the score. The search reads the
 * other domains' courses, tests, documents and questions at request time.
 */
public class MallPaths {

    static void register(StandInServer s) {
        s.on("krzhiliaodownloadshoppingmalllist/", c -> ok(obj("goods_list", goods(s).deepCopy())));
        s.on("krzhiliaodownloadgoodsdetail/", c -> {
            JsonObject g = find(goods(s), "goods_id", c.num("goods_id"));
            return g == null ? fail(-1, "no goods") : ok(g.deepCopy());
        });
        s.on("krzhiliaodownloaduserreceivedinformation/", c -> {
            JsonObject u = c.user();
            return ok(u.has("received") ? u.get("received").deepCopy() : new JsonObject());
        });
        s.on("krzhiliaosignalipay/", c -> {
            String no = order(s, c).get("order").getAsString();
            return ok(obj("sign", "out_trade_no=" + no + "&sign=" + md5(no + c.str("access_token_original")), "order", no));
        });
        s.on("krzhiliaosignwechatpay/", c -> {
            JsonObject o = order(s, c);
            o.addProperty("prepay_id", "wx" + md5(o.get("order").getAsString()).substring(0, 16).toLowerCase());
            return ok(obj("prepay_id", o.get("prepay_id"), "order", o.get("order")));
        });
        s.on("krzhiliaosignprepayidwechatpay/", c -> {
            JsonObject o = find(orders(s), "prepay_id", c.str("prepay_id"));
            if (o == null) {
                return fail(-1, "no order");
            }
            String nonce = md5(c.str("prepay_id") + c.str("timestamp")).substring(0, 16);
            return ok(obj("partnerid", s.data("mall").get("wechat_partner_id"), "prepayid", o.get("prepay_id"),
                    "noncestr", nonce, "timestamp", c.str("timestamp"), "sign", md5(o.get("prepay_id").getAsString() + nonce)));
        });
        s.on("krzhiliaoquerypay/", c -> {
            JsonObject o = find(orders(s), "order", c.str("order"));
            boolean paid = o != null && o.get("user_account").equals(c.user().get("user_account")) && o.get("paid").getAsBoolean();
            return paid ? ok() : fail(-1, "unpaid");
        });
        s.on("krzhiliaodownloaduserorderlist/", c -> {
            JsonElement me = c.user().get("user_account");
            JsonArray mine = new JsonArray();
            for (int i = orders(s).size() - 1; i >= 0; i--) {
                JsonObject o = orders(s).get(i).getAsJsonObject();
                if (o.get("paid").getAsBoolean() && o.get("user_account").equals(me) && o.has("goods_id")) {
                    JsonObject g = find(goods(s), "goods_id", o.get("goods_id"));
                    mine.add(obj("order_id", o.get("order_id"), "goods_title", g.get("goods_title"), "goods_image", g.get("goods_image"),
                            "order_fee", g.get("price"), "price_description", g.get("price_description"),
                            "express_number", o.get("express_number"), "is_received_goods", o.has("is_received_goods")));
                }
            }
            return ok(obj("order_list", c.page(mine)));
        });
        s.on("krzhiliaouploaduserisreceivedgoods/", c -> {
            JsonObject o = find(orders(s), "order_id", c.num("order_id"));
            if (o == null || !o.get("user_account").equals(c.user().get("user_account")) || !o.has("express_number")) {
                return fail(-1, "no order");
            }
            o.addProperty("is_received_goods", true);
            return ok();
        });
        s.on("krzhiliaogetzhicoinsbycdkey/", c -> {
            JsonObject u = c.user();
            JsonElement coins = cdkeys(s).remove(c.str("cdkey"));
            if (coins == null) {
                return fail(-1, "兑换码无效");
            }
            u.addProperty("user_zhi_coins", u.get("user_zhi_coins").getAsInt() + coins.getAsInt());
            return ok();
        });
        s.on("krzhiliaodownloaduserscoredetail/", c -> {
            JsonObject u = c.user();
            JsonElement krnavi = s.data("mall").getAsJsonObject("krnavi_scores").get(u.get("user_account").getAsString());
            return ok(obj("user_score", u.get("user_score"), "clock_in_days", u.get("clock_in_days"),
                    "is_achieve_daily_score", today().equals(text(u, "daily_score_date")),
                    "is_clock_in", today().equals(text(u, "learn_date")), "is_comment", today().equals(text(u, "comment_date")),
                    "is_share_app", today().equals(text(u, "share_date")),
                    "is_krnavi_user", krnavi != null, "krnavi_score", krnavi == null ? 0 : krnavi.getAsInt(),
                    "is_krnavi_achieve_score", u.has("krnavi_achieved")));
        });
        // The clock-in page that UserClockInActivity shows: the user's clock-in days and score.
        s.onPage("zhiliaoscoreshare.html", q -> {
            JsonObject u = find(s.data("user").getAsJsonArray("users"), "user_id", q.get("userId"));
            return u == null ? null : StandInServer.html(text(u, "user_nickname") + "的打卡",
                    "已连续打卡 " + text(u, "clock_in_days") + " 天", "积分 " + text(u, "user_score"));
        });
        s.on("krzhiliaouploaduserdailyachievescore/", c -> {
            JsonObject u = c.user();
            if (today().equals(text(u, "daily_score_date"))) {
                return fail(-1, "already achieved");
            }
            u.addProperty("daily_score_date", today());
            u.addProperty("user_score", u.get("user_score").getAsInt() + c.num("score_daily"));
            return ok();
        });
        s.on("krzhiliaouploadkrnaviuserachievescore/", c -> {
            JsonObject u = c.user();
            JsonElement krnavi = s.data("mall").getAsJsonObject("krnavi_scores").get(u.get("user_account").getAsString());
            if (krnavi == null || u.has("krnavi_achieved")) {
                return fail(-1, "no score");
            }
            u.addProperty("krnavi_achieved", true);
            u.addProperty("user_score", u.get("user_score").getAsInt() + krnavi.getAsInt());
            return ok();
        });
        s.on("krzhiliaodownloadcouponlist/", c -> ok(obj("coupon_list", list(c.user(), "coupons").deepCopy())));
        s.on("krzhiliaopaycouponbyscore/", c -> {
            JsonObject u = c.user();
            JsonObject tier = find(s.data("mall").getAsJsonArray("score_coupons"), "goods_id", c.num("goods_id"));
            if (tier == null) {
                return fail(-1, "no goods");
            }
            int left = u.get("user_score").getAsInt() - tier.get("score").getAsInt();
            if (left < 0) {
                return fail(-1, "积分不足");
            }
            u.addProperty("user_score", left);
            JsonObject coupon = tier.getAsJsonObject("coupon").deepCopy();
            JsonObject mall = s.data("mall");
            int id = mall.has("last_coupon_id") ? mall.get("last_coupon_id").getAsInt() + 1 : 1;
            mall.addProperty("last_coupon_id", id);
            coupon.addProperty("coupon_id", id);
            coupon.addProperty("expiry_time", LocalDate.now().plusDays(30).toString());
            list(u, "coupons").add(coupon);
            return ok();
        });
        s.on("krzhiliaodownloadmastermessage/", c -> {
            JsonObject u = c.user();
            JsonArray mine = new JsonArray();
            for (JsonElement e : s.data("mall").getAsJsonArray("messages")) {
                if (e.getAsJsonObject().get("user_account").equals(u.get("user_account"))) {
                    mine.add(e.deepCopy());
                }
            }
            return ok(obj("is_master", u.get("is_master"), "message_list", c.page(mine)));
        });
        s.on("krzhiliaosearchcourse/", c -> search(s, c));
    }

    /**
     * A new unpaid order for the signing call: a recharge, or an order of the mall's goods when the
     * order page sent the receiver's fields; an address sent is kept as the user's received information.
     */
    private static JsonObject order(StandInServer s, StandInServer.Call c) {
        JsonObject u = c.user();
        int id = orders(s).size() + 1;
        JsonObject o = obj("order_id", id, "order", String.format("KR%08d", id), "user_account", u.get("user_account"),
                "id", c.num("id"), "type", c.num("type"), "paid", false);
        if (c.body.has("address") && find(goods(s), "goods_id", c.num("id")) != null) {
            o.addProperty("goods_id", c.num("id"));
        }
        if (!c.str("address").isEmpty()) {
            u.add("received", obj("receive_name", c.str("user_name"), "receive_tel", c.str("phone"), "receive_address", c.str("address")));
        }
        orders(s).add(o);
        return o;
    }

    /**
     * Everything whose name holds the query: master and job-advanced courses, paid-test subjects,
     * documents and questions, each list read from its domain when present.
     */
    private static JsonObject search(StandInServer s, StandInServer.Call c) {
        JsonObject u = c.userOrNull();
        String q = c.str("name").toLowerCase();
        JsonArray master = new JsonArray();
        for (JsonObject o : matches(s, "master", "courses", "course_name", q)) {
            master.add(MasterPaths.base(o, u));
        }
        JsonArray job = new JsonArray();
        for (JsonObject o : matches(s, "job", "courses", "course_name", q)) {
            o.addProperty("has_payed", u != null && contains(list(u, "payed_job_course_ids"), o.get("course_id")));
            job.add(o);
        }
        JsonArray subjects = new JsonArray();
        for (JsonObject o : matches(s, "job", "subjects", "subject_name", q)) {
            o.addProperty("has_payed", u != null && contains(list(u, "payed_job_subject_ids"), o.get("subject_id")));
            subjects.add(o);
        }
        JsonArray docs = new JsonArray();
        for (JsonObject o : matches(s, "job", "docs", "doc_name", q)) {
            String key = "doc" + o.get("doc_id").getAsString();
            JsonObject read = u != null && u.has("job_reading") ? u.getAsJsonObject("job_reading") : new JsonObject();
            docs.add(obj("doc_id", o.get("doc_id"), "doc_name", o.get("doc_name"), "block_id", o.get("block_id"),
                    "txt_url", s.fileUrl("job", key + ".txt"), "reading_percent", read.has(key) ? read.get(key) : 0));
        }
        JsonArray questions = new JsonArray();
        for (JsonObject o : matches(s, "question", "questions", "question", q)) {
            questions.add(obj("question_id", o.get("question_id"), "question", o.get("question")));
        }
        return ok(obj("master_course_list", master, "job_advanced_block_list", job, "subject_list", subjects,
                "doc_list", docs, "question_and_answer_list", questions));
    }

    /** Copies of the objects in data.domain.key whose field holds the query; none when either is absent. */
    private static List<JsonObject> matches(StandInServer s, String domain, String key, String field, String q) {
        List<JsonObject> found = new ArrayList<>();
        JsonObject d = s.data(domain);
        if (d != null && d.has(key)) {
            for (JsonElement e : d.getAsJsonArray(key)) {
                if (text(e.getAsJsonObject(), field).toLowerCase().contains(q)) {
                    found.add(e.getAsJsonObject().deepCopy());
                }
            }
        }
        return found;
    }

    private static JsonArray goods(StandInServer s) {
        return s.data("mall").getAsJsonArray("goods");
    }

    private static JsonArray orders(StandInServer s) {
        return list(s.data("mall"), "orders");
    }

    private static JsonObject cdkeys(StandInServer s) {
        return map(s.data("mall"), "cdkeys");
    }

    private static String text(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    /**
     * Records learning today: the day's first learning lengthens the clock-in run when the previous
     * learning day was yesterday and starts a new run of 1 otherwise; a second one that day changes nothing.
     */
    static void learnedToday(JsonObject u) {
        if (today().equals(text(u, "learn_date"))) {
            return;
        }
        boolean yesterday = LocalDate.now().minusDays(1).toString().equals(text(u, "learn_date"));
        u.addProperty("clock_in_days", yesterday ? u.get("clock_in_days").getAsInt() + 1 : 1);
        u.addProperty("learn_date", today());
    }

    private static String today() {
        return LocalDate.now().toString();
    }
}
