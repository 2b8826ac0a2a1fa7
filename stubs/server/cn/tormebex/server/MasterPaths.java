package cn.tormebex.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.Date;

import static cn.tormebex.server.StandInServer.contains;
import static cn.tormebex.server.StandInServer.fail;
import static cn.tormebex.server.StandInServer.find;
import static cn.tormebex.server.StandInServer.list;
import static cn.tormebex.server.StandInServer.map;
import static cn.tormebex.server.StandInServer.obj;
import static cn.tormebex.server.StandInServer.ok;

/**
 * Part of the stand-in for the app's backend (see StandInServer).
 * Master courses and coin payments. Seed key "master": "courses" (each with its "hours", paid
 * "tests" with their "questions", and the accounts that gave it a thumb-up) and "comments" on the
 * hours. A course's hours open when it is free, paid (user.payed_course_ids) or the user is its
 * author; the hours' audio and text are made by this server under /files/master/. Per user:
 * subscribed_course_ids, learned_master_hour_ids, payed_master_test_ids, master_order (course id
 * to reversed order), master_txt_positions (hour id to the line read) and master_test_scores
 * (test id to the last score).
 *
 * Coin quotes and payments for every item the pay screen sells: master courses and tests here,
 * job-advanced courses and subjects in data.job.courses / data.job.subjects (payed_job_course_ids,
 * payed_job_subject_ids) and text lives in data.live.lives ("fee"; payed_live_ids). The balance is
 * the user's user_zhi_coins, lowered only through {@link #spend}; a coupon is one of the user's
 * "coupons" (the coupon list's fields). Coins come only from test code (given, or a redeem code
 * that it added); QuestionPaths' reward moves coins that an asker paid.
 */
public class MasterPaths {

    static void register(StandInServer s) {
        s.onFile("master", name -> {
            String[] p = name.split("\\.");
            if (p[1].equals("wav")) {
                return StandInServer.silentWav();
            }
            JsonObject hour = find(list(courseOfHour(s, Integer.parseInt(p[0])), "hours"), "course_hour_id", p[0]);
            StringBuilder b = new StringBuilder(hour.get("course_hour_name").getAsString());
            for (JsonElement line : hour.getAsJsonArray("text")) {
                b.append('\n').append(line.getAsString());
            }
            return b.toString();
        });
        s.on("krzhiliaodownloadmastercourselist/", c -> {
            JsonObject u = c.userOrNull();
            JsonArray all = new JsonArray();
            for (JsonElement e : courses(s)) {
                if (e.getAsJsonObject().get("block_id").getAsInt() == c.num("category_id")) {
                    all.add(base(e.getAsJsonObject(), u));
                }
            }
            return ok(obj("master_course_list", c.page(all)));
        });
        // The audition asks here for a course of either kind: master and job-advanced courses share one id space.
        s.on("krzhiliaodownloadmastercoursedescription/", c -> {
            JsonObject course = course(s, c.num("course_id"));
            JsonObject job = find(s.data("job").getAsJsonArray("courses"), "course_id", c.num("course_id"));
            return course != null ? ok(base(course, c.userOrNull()))
                    : job != null ? ok(JobPaths.asMaster(s, c.userOrNull(), job)) : fail(1, "内容不存在");
        });
        s.on("krzhiliaodownloadmastercourseaudition/", c -> {
            JsonObject course = course(s, c.num("course_id"));
            if (course == null) {
                return fail(1, "内容不存在");
            }
            JsonObject o = base(course, c.userOrNull());
            JsonObject first = list(course, "hours").get(0).getAsJsonObject();
            o.add("master_course_hour_list", one(hourItem(s, c.userOrNull(), first)));
            return ok(o);
        });
        s.on("krzhiliaodownloadmastercoursehouranddoc/", c -> {
            JsonObject course = course(s, c.num("course_id"));
            if (course == null) {
                return fail(1, "内容不存在"); // an ended event without a course asks for course 0
            }
            JsonObject u = c.userOrNull();
            if (c.body.has("is_reversed_order")) {
                map(c.user(), "master_order").addProperty(course.get("course_id").getAsString(), c.body.get("is_reversed_order").getAsBoolean());
            }
            JsonObject o = base(course, u);
            JsonArray seeded = list(course, "hours");
            boolean reversed = o.get("is_reversed_order").getAsBoolean();
            JsonArray hours = new JsonArray();
            int learned = 0;
            for (int i = 0; i < seeded.size(); i++) {
                JsonObject h = hourItem(s, u, seeded.get(reversed ? seeded.size() - 1 - i : i).getAsJsonObject());
                learned += h.get("is_learned").getAsBoolean() ? 1 : 0;
                hours.add(h);
            }
            JsonArray tests = new JsonArray();
            for (JsonElement e : list(course, "tests")) {
                JsonObject t = e.getAsJsonObject().deepCopy();
                t.remove("questions");
                t.addProperty("has_payed", u != null && contains(list(u, "payed_master_test_ids"), t.get("test_id").getAsInt()));
                tests.add(t);
            }
            JsonArray recommended = new JsonArray();
            for (JsonElement e : comments(s)) {
                JsonObject k = e.getAsJsonObject();
                if (k.get("is_recommend").getAsBoolean() && find(list(course, "hours"), "course_hour_id", k.get("course_hour_id").getAsInt()) != null) {
                    recommended.add(comment(s, course, k));
                }
            }
            JsonArray thumbs = list(course, "thumb_up_accounts");
            o.addProperty("thumb_up_count", thumbs.size());
            o.addProperty("is_thumb_up", u != null && contains(thumbs, u.get("user_account").getAsString()));
            o.addProperty("is_subscribe", u != null && contains(list(u, "subscribed_course_ids"), course.get("course_id").getAsInt()));
            o.addProperty("learned_course_number", learned);
            o.add("master_course_hour_list", hours);
            o.add("master_course_test_list", tests);
            o.add("recommend_comment_list", recommended);
            return ok(o);
        });
        // A paid (or free) test: its questions page by page and its result, scored against it.
        s.on("krzhiliaodownloadmastercoursetestdetaillist/", c -> {
            JsonArray page = c.page(paidTest(s, c).getAsJsonArray("questions"));
            // The screen steps back a page when one past the end is refused.
            return page.size() == 0 ? fail(1, "没有更多试题") : ok(obj("test_detail_list", page));
        });
        s.on("krzhiliaouploadmastercoursetestresult/", c -> {
            JsonObject t = paidTest(s, c);
            int score = StandInServer.score(t.getAsJsonArray("questions"), c.num("right_choice_num"), c.num("wrong_choice_num"));
            if (score < 0) {
                return fail(1, "成绩与试题不符");
            }
            map(c.user(), "master_test_scores").addProperty(t.get("test_id").getAsString(), score);
            return ok(obj("test_id", t.get("test_id")));
        });
        s.on("krzhiliaouploadmastercoursesubscribe/", c -> ok(obj("is_subscribe", toggle(list(c.user(), "subscribed_course_ids"), c.num("course_id")))));
        s.on("krzhiliaouploadmastercoursethumbup/", c -> ok(obj("is_thumb_up",
                toggle(list(course(s, c.num("course_id")), "thumb_up_accounts"), c.user().get("user_account").getAsString()))));
        s.on("krzhiliaodownloadmastercoursehourdetail/", c -> {
            JsonObject u = c.user();
            int id = c.num("course_hour_id");
            JsonObject course = courseOfHour(s, id);
            int courseId = course.get("course_id").getAsInt();
            if (course.get("course_fee").getAsInt() > 0 && !contains(list(u, "payed_course_ids"), courseId) && !author(course, u)) {
                return fail(-1, "not payed");
            }
            JsonObject hour = find(list(course, "hours"), "course_hour_id", id);
            JsonObject positions = map(u, "master_txt_positions");
            return ok(obj("course_hour_id", id, "course_hour_name", hour.get("course_hour_name"),
                    "course_name", course.get("course_name"), "course_img_url", course.get("course_img"),
                    "reading_time", hour.get("reading_time"),
                    "audio_url", s.fileUrl("master", id + ".wav"), "txt_url", s.fileUrl("master", id + ".txt"),
                    "reading_percent", positions.has(String.valueOf(id)) ? positions.get(String.valueOf(id)).getAsInt() : 0));
        });
        s.on("krzhiliaouploadmastercoursehourhasread/", c -> {
            JsonArray learned = list(c.user(), "learned_master_hour_ids");
            MallPaths.learnedToday(c.user());
            if (!contains(learned, c.num("course_hour_id"))) {
                learned.add(c.num("course_hour_id"));
            }
            return ok();
        });
        s.on("krzhiliaouploadmastercoursehourtxtreadingpercent/", c -> {
            map(c.user(), "master_txt_positions").addProperty(c.str("course_hour_id"), c.num("start_read_character_pos"));
            return ok();
        });
        s.on("krzhiliaodownloadmastercoursehourcommentlist/", c -> {
            JsonObject u = c.user();
            int id = c.num("course_hour_id");
            JsonObject course = courseOfHour(s, id);
            JsonArray all = new JsonArray();
            JsonArray comments = comments(s);
            for (int i = comments.size() - 1; i >= 0; i--) {
                if (comments.get(i).getAsJsonObject().get("course_hour_id").getAsInt() == id) {
                    all.add(comment(s, course, comments.get(i).getAsJsonObject()));
                }
            }
            return ok(obj("is_author", author(course, u), "master_course_hour_comment_list", c.page(all)));
        });
        s.on("krzhiliaouploadusermastercoursehourcomment/", c -> {
            JsonObject u = c.user();
            u.addProperty("comment_date", LocalDate.now().toString());
            JsonArray comments = comments(s);
            comments.add(obj("comment_id", comments.size() + 1, "course_hour_id", c.num("course_hour_id"),
                    "user_account", u.get("user_account"), "comment", c.str("content"), "author_reply", "",
                    "create_time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()), "is_recommend", false));
            return ok();
        });
        s.on("krzhiliaouploadauthormastercoursehourreply/", c -> {
            JsonObject k = find(comments(s), "comment_id", c.num("comment_id"));
            if (!author(courseOfHour(s, k.get("course_hour_id").getAsInt()), c.user())) {
                return fail(-1, "not author");
            }
            k.addProperty("author_reply", c.str("content"));
            return ok();
        });

        // Coin quotes and payments; the coupon type that names the item (3 master, 4 job-advanced
        // course) lets a coupon for that very item apply, besides the order coupons (type 2).
        s.on("krzhiliaorequestmastercoursebyzhicoins/", c -> {
            JsonObject course = course(s, c.num("course_id"));
            int fee = course.get("course_fee").getAsInt();
            JsonObject o = quote(c, fee, 3, c.num("course_id"));
            o.add("course_id", course.get("course_id"));
            o.add("course_name", course.get("course_name"));
            o.add("course_img_url", course.get("course_img"));
            o.addProperty("course_fee", fee);
            return ok(o);
        });
        s.on("krzhiliaopaymastercoursebyzhicoins/", c ->
                pay(c, course(s, c.num("course_id")).get("course_fee").getAsInt(), 3, c.num("course_id"), "payed_course_ids"));
        s.on("krzhiliaorequestmastertestbyzhicoins/", c -> {
            JsonObject test = test(s, c.num("test_id"));
            JsonObject o = quote(c, test.get("fee").getAsInt(), 0, c.num("test_id"));
            o.add("test_id", test.get("test_id"));
            o.add("test_name", test.get("test_name"));
            o.addProperty("img_url", "");
            o.add("fee", test.get("fee"));
            return ok(o);
        });
        s.on("krzhiliaopaymastertestbyzhicoins/", c ->
                pay(c, test(s, c.num("test_id")).get("fee").getAsInt(), 0, c.num("test_id"), "payed_master_test_ids"));
        s.on("krzhiliaorequestjobadvancedcoursebyzhicoins/", c -> {
            JsonObject course = find(s.data("job").getAsJsonArray("courses"), "course_id", c.num("course_id"));
            int fee = course.get("course_fee").getAsInt();
            JsonObject o = quote(c, fee, 4, c.num("course_id"));
            o.add("subject_id", course.get("course_id"));
            o.add("course_name", course.get("course_name"));
            o.add("course_img_url", course.get("course_img_url"));
            o.addProperty("course_fee", fee);
            return ok(o);
        });
        s.on("krzhiliaopayjobadvancedcoursebyzhicoins/", c -> pay(c,
                find(s.data("job").getAsJsonArray("courses"), "course_id", c.num("course_id")).get("course_fee").getAsInt(),
                4, c.num("course_id"), "payed_job_course_ids"));
        s.on("krzhiliaorequestjobadvancedpaymenttestbyzhicoins/", c -> {
            JsonObject subject = find(s.data("job").getAsJsonArray("subjects"), "subject_id", c.num("subject_id"));
            int fee = subject.get("subject_fee").getAsInt();
            JsonObject o = quote(c, fee, 0, c.num("subject_id"));
            o.add("subject_id", subject.get("subject_id"));
            o.add("subject_name", subject.get("subject_name"));
            o.add("course_img_url", subject.get("image_url"));
            o.addProperty("subject_fee", fee);
            return ok(o);
        });
        s.on("krzhiliaopayjobadvancedpaymenttestbyzhicoins/", c -> pay(c,
                find(s.data("job").getAsJsonArray("subjects"), "subject_id", c.num("subject_id")).get("subject_fee").getAsInt(),
                0, c.num("subject_id"), "payed_job_subject_ids"));
        s.on("krzhiliaorequestactivitybyzhicoins/", c -> {
            JsonObject live = find(s.data("live").getAsJsonArray("lives"), "live_id", c.num("live_id"));
            int fee = live.get("fee").getAsInt();
            JsonObject o = quote(c, fee, 0, c.num("live_id"));
            o.add("live_id", live.get("live_id"));
            o.add("live_name", live.get("activity_name"));
            o.addProperty("img_url", "");
            o.addProperty("fee", fee);
            return ok(o);
        });
        s.on("krzhiliaopayactivitybyzhicoins/", c -> pay(c,
                find(s.data("live").getAsJsonArray("lives"), "live_id", c.num("live_id")).get("fee").getAsInt(),
                0, c.num("live_id"), "payed_live_ids"));
    }

    /** Takes n coins from the user's balance; false, leaving the balance as it is, when it holds fewer. */
    public static boolean spend(JsonObject user, int n) {
        int coins = user.get("user_zhi_coins").getAsInt();
        if (coins < n) {
            return false;
        }
        user.addProperty("user_zhi_coins", coins - n);
        return true;
    }

    /** The price of an item for the user: the coupon that applies, the balance and what is left to pay. */
    private static JsonObject quote(StandInServer.Call c, int fee, int type, int id) {
        JsonObject u = c.user();
        JsonObject k = coupon(u, c.num("coupon_id"), fee, type, id);
        int off = k == null ? 0 : k.get("coupon_money").getAsInt();
        return obj("coupon_id", k != null ? k.get("coupon_id").getAsInt() : c.num("coupon_id") == -1 ? -1 : 0, "coupon", off,
                "user_zhi_coins", u.get("user_zhi_coins"), "pay_zhi_coins", fee - off);
    }

    /** Pays for an item: the balance drops by the quoted price, the coupon is used and the item is the user's. */
    private static JsonObject pay(StandInServer.Call c, int fee, int type, int id, String paidKey) {
        JsonObject u = c.user();
        JsonArray paid = list(u, paidKey);
        if (contains(paid, id)) {
            return fail(-1, "already payed");
        }
        JsonObject k = coupon(u, c.num("coupon_id"), fee, type, id);
        if (!spend(u, fee - (k == null ? 0 : k.get("coupon_money").getAsInt()))) {
            return fail(-1, "zhi coins not enough");
        }
        list(u, "coupons").remove(k);
        paid.add(id);
        return ok();
    }

    /**
     * The user's coupon for a payment: the one asked for when it applies, the biggest that applies
     * when 0 is asked, none for -1. A coupon applies when it is below the fee and is an order coupon
     * (type 2) or one of the item's type for this item.
     */
    private static JsonObject coupon(JsonObject u, int asked, int fee, int type, int id) {
        JsonObject best = null;
        for (JsonElement e : list(u, "coupons")) {
            JsonObject k = e.getAsJsonObject();
            int t = k.get("coupon_type").getAsInt();
            boolean applies = k.get("coupon_money").getAsFloat() < fee
                    && (t == 2 || t == type && k.get("coupon_pay_content_id").getAsInt() == id);
            if (applies && (k.get("coupon_id").getAsInt() == asked
                    || asked == 0 && (best == null || k.get("coupon_money").getAsFloat() > best.get("coupon_money").getAsFloat()))) {
                best = k;
            }
        }
        return asked == -1 ? null : best;
    }

    private static JsonArray courses(StandInServer s) {
        return s.data("master").getAsJsonArray("courses");
    }

    private static JsonArray comments(StandInServer s) {
        return s.data("master").getAsJsonArray("comments");
    }

    private static JsonObject course(StandInServer s, int id) {
        return find(courses(s), "course_id", id);
    }

    private static JsonObject courseOfHour(StandInServer s, int hourId) {
        for (JsonElement e : courses(s)) {
            if (find(list(e.getAsJsonObject(), "hours"), "course_hour_id", hourId) != null) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject test(StandInServer s, int id) {
        for (JsonElement e : courses(s)) {
            JsonObject t = find(list(e.getAsJsonObject(), "tests"), "test_id", id);
            if (t != null) {
                return t;
            }
        }
        return null;
    }

    /** The test asked for when it is free or the user paid for it; else the call ends refused. */
    private static JsonObject paidTest(StandInServer s, StandInServer.Call c) {
        JsonObject t = test(s, c.num("test_id"));
        if (t.get("fee").getAsInt() > 0 && !contains(list(c.user(), "payed_master_test_ids"), t.get("test_id").getAsInt())) {
            throw new StandInServer.Reply(fail(1, "请先购买试题"));
        }
        return t;
    }

    private static boolean author(JsonObject course, JsonObject u) {
        return u != null && course.get("author_account").getAsString().equals(u.get("user_account").getAsString());
    }

    /** Adds the value to the array or takes it out; true when it is in afterwards. */
    private static boolean toggle(JsonArray array, Object value) {
        for (int i = 0; i < array.size(); i++) {
            if (array.get(i).getAsString().equals(String.valueOf(value))) {
                array.remove(i);
                return false;
            }
        }
        array.add(String.valueOf(value));
        return true;
    }

    /** A course in the field names of the list, description and page beans, for the user; other domains list master courses with it. */
    static JsonObject base(JsonObject course, JsonObject u) {
        JsonObject o = course.deepCopy();
        o.remove("hours");
        o.remove("tests");
        o.remove("thumb_up_accounts");
        String id = course.get("course_id").getAsString();
        o.add("author_name", course.get("author"));
        o.add("course_img_url", course.get("course_img"));
        o.addProperty("has_payed", u != null && contains(list(u, "payed_course_ids"), course.get("course_id").getAsInt()));
        o.addProperty("is_author", author(course, u));
        o.addProperty("is_reversed_order", u != null && map(u, "master_order").has(id)
                ? u.getAsJsonObject("master_order").get(id).getAsBoolean() : course.get("is_reversed_order").getAsBoolean());
        o.addProperty("share_title", course.get("course_name").getAsString());
        o.add("share_content", course.get("master_brief"));
        return o;
    }

    private static JsonObject hourItem(StandInServer s, JsonObject u, JsonObject hour) {
        JsonObject h = hour.deepCopy();
        h.remove("text");
        h.addProperty("is_learned", u != null && contains(list(u, "learned_master_hour_ids"), hour.get("course_hour_id").getAsInt()));
        h.addProperty("audio_url", s.fileUrl("master", hour.get("course_hour_id").getAsInt() + ".wav"));
        return h;
    }

    private static JsonArray one(JsonObject o) {
        JsonArray a = new JsonArray();
        a.add(o);
        return a;
    }

    private static JsonObject comment(StandInServer s, JsonObject course, JsonObject k) {
        JsonObject u = s.user(k.get("user_account").getAsString());
        return obj("comment_id", k.get("comment_id"), "is_author", author(course, u),
                "comment_user_nickname", u.get("user_nickname"), "comment_user_image", u.get("user_image_url"),
                "comment", k.get("comment"), "author_reply", k.get("author_reply"), "create_time", k.get("create_time"));
    }
}
