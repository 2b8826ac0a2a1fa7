package cn.tormebex.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

import static cn.tormebex.server.StandInServer.fail;
import static cn.tormebex.server.StandInServer.find;
import static cn.tormebex.server.StandInServer.list;
import static cn.tormebex.server.StandInServer.obj;
import static cn.tormebex.server.StandInServer.ok;

/**
 * Part of the stand-in for the app's backend (see StandInServer).
 * Questions and answers: the question list and the user's own, page by page; a question with its
 * answers; answering, the asker's replies and the asker's reward to a good answer; asking. Seed key
 * "question": "questions", each with its author's account and its "comments" (the answers), names
 * resolved from the users; "reward_goods", the coins of each reward tier by the goods_id the ask
 * screen sends; "reward_days", the days a new question stays open; "share_content", the text a
 * shared question carries. Asking pays the tier's coins from
 * the asker's balance (MasterPaths.spend) into the question's total_reward, which the reward hands to
 * the answerer.
 */
public class QuestionPaths {

    static void register(StandInServer s) {
        s.on("krzhiliaodownloadquestionandanswerlist/", c -> ok(obj("question_and_answer_list", page(s, c, false))));
        s.on("krzhiliaodownloaduserquestionandanswerlist/", c -> ok(obj("question_and_answer_list", page(s, c, true))));
        s.on("krzhiliaodownloadquestionandanswer/", c -> {
            JsonObject q = question(s, c.num("question_id"));
            JsonObject u = c.userOrNull();
            JsonObject detail = item(s, q, u == null ? "" : u.get("user_account").getAsString());
            detail.add("comment_list", c.page(detail.remove("comment_list").getAsJsonArray()));
            detail.add("share_title", q.get("question"));
            detail.add("share_content", s.data("question").get("share_content"));
            return ok(detail);
        });
        s.on("krzhiliaouploaduseranswer/", c -> {
            JsonObject u = c.user();
            u.addProperty("comment_date", LocalDate.now().toString());
            int id = 0;
            for (JsonElement e : s.data("question").getAsJsonArray("questions")) {
                for (JsonElement a : list(e.getAsJsonObject(), "comments")) {
                    id = Math.max(id, a.getAsJsonObject().get("comment_id").getAsInt());
                }
            }
            list(question(s, c.num("question_id")), "comments").add(obj("comment_id", id + 1, "user_account", u.get("user_account"),
                    "comment", c.str("content"), "author_reply", "", "reward", 0,
                    "create_time", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"))));
            return ok();
        });
        s.on("krzhiliaouploadauthoranswerreply/", c -> {
            JsonObject[] qa = asked(s, c);
            qa[1].addProperty("author_reply", c.str("content"));
            return ok();
        });
        s.on("krzhiliaouploadrewardtogoodanswer/", c -> {
            JsonObject[] qa = asked(s, c);
            if (qa[0].get("has_finished_reward").getAsBoolean()) {
                return fail(-1, "already rewarded");
            }
            int coins = qa[0].get("total_reward").getAsInt();
            JsonObject answerer = s.user(qa[1].get("user_account").getAsString());
            answerer.addProperty("user_zhi_coins", answerer.get("user_zhi_coins").getAsInt() + coins);
            qa[1].addProperty("reward", coins);
            qa[0].addProperty("has_finished_reward", true);
            return ok();
        });
        s.on("krzhiliaouploadquestionwithzhicoins/", c -> {
            JsonObject u = c.user();
            JsonElement tier = s.data("question").getAsJsonObject("reward_goods").get(c.str("goods_id"));
            if (tier == null) {
                return fail(-1, "no goods");
            }
            if (!MasterPaths.spend(u, tier.getAsInt())) {
                return fail(-1, "zhi coins not enough");
            }
            JsonArray questions = s.data("question").getAsJsonArray("questions");
            int id = 0;
            for (JsonElement e : questions) {
                id = Math.max(id, e.getAsJsonObject().get("question_id").getAsInt());
            }
            questions.add(obj("question_id", id + 1, "author_account", u.get("user_account"), "question", c.str("question"),
                    "left_days", s.data("question").get("reward_days"), "total_reward", tier.getAsInt(), "is_recommend", 0,
                    "has_finished_reward", false, "anonymous", c.str("is_open").equals("true")));
            return ok(obj("question_id", id + 1));
        });
    }

    /** A page of the questions as the lists show them, only the caller's own when mine. */
    private static JsonArray page(StandInServer s, StandInServer.Call c, boolean mine) {
        JsonObject u = mine ? c.user() : c.userOrNull();
        String me = u == null ? "" : u.get("user_account").getAsString();
        int skip = c.num("page") * c.num("page_size");
        JsonArray page = new JsonArray();
        for (JsonElement e : s.data("question").getAsJsonArray("questions")) {
            JsonObject q = e.getAsJsonObject();
            if ((!mine || me.equals(q.get("author_account").getAsString())) && skip-- <= 0 && page.size() < c.num("page_size")) {
                page.add(item(s, q, me));
            }
        }
        return page;
    }

    private static JsonObject question(StandInServer s, int id) {
        JsonObject q = find(s.data("question").getAsJsonArray("questions"), "question_id", id);
        if (q == null) {
            throw new StandInServer.Reply(fail(-1, "no question"));
        }
        return q;
    }

    /** The question and the answer of the request's comment_id, refused unless the caller asked it. */
    private static JsonObject[] asked(StandInServer s, StandInServer.Call c) {
        String me = c.user().get("user_account").getAsString();
        for (JsonElement e : s.data("question").getAsJsonArray("questions")) {
            JsonObject a = find(list(e.getAsJsonObject(), "comments"), "comment_id", c.num("comment_id"));
            if (a != null && me.equals(e.getAsJsonObject().get("author_account").getAsString())) {
                return new JsonObject[]{e.getAsJsonObject(), a};
            }
        }
        throw new StandInServer.Reply(fail(-1, "not the asker"));
    }

    /**
     * A question as the screens show it to the user with account me; an answer's is_author tells
     * that the asker wrote it.
     */
    static JsonObject item(StandInServer s, JsonObject q, String me) {
        String author = q.get("author_account").getAsString();
        JsonArray comments = new JsonArray();
        for (JsonElement e : list(q, "comments")) {
            JsonObject a = e.getAsJsonObject();
            JsonObject by = s.user(a.get("user_account").getAsString());
            comments.add(obj("comment_id", a.get("comment_id"), "comment", a.get("comment"),
                    "author_reply", a.get("author_reply"), "create_time", a.get("create_time"), "reward", a.get("reward"),
                    "comment_user_nickname", by.get("user_nickname"), "comment_user_image", by.get("user_image_url"),
                    "is_author", author.equals(a.get("user_account").getAsString())));
        }
        return obj("question_id", q.get("question_id"), "question", q.get("question"),
                "left_days", q.get("left_days"), "total_reward", q.get("total_reward"),
                "is_recommend", q.get("is_recommend"), "has_finished_reward", q.get("has_finished_reward"),
                "author_nickname", q.has("anonymous") && q.get("anonymous").getAsBoolean() ? "匿名用户" : s.user(author).get("user_nickname"),
                "is_author", me.equals(author), "answer_count", comments.size(), "comment_list", comments);
    }
}
