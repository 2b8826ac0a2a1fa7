package cn.tormebex.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static cn.tormebex.server.StandInServer.list;
import static cn.tormebex.server.StandInServer.obj;
import static cn.tormebex.server.StandInServer.ok;

/**
 * Questions and answers: the question list, page by page. Seed key "question": "questions", each
 * with its author's account and its "comments" (the answers), names resolved from the users.
 */
public class QuestionPaths {

    static void register(StandInServer s) {
        s.on("krzhiliaodownloadquestionandanswerlist/", c -> {
            JsonObject u = c.userOrNull();
            String me = u == null ? "" : u.get("user_account").getAsString();
            JsonArray all = s.data("question").getAsJsonArray("questions");
            int size = c.num("page_size");
            JsonArray page = new JsonArray();
            for (int i = c.num("page") * size; i < all.size() && page.size() < size; i++) {
                page.add(item(s, all.get(i).getAsJsonObject(), me));
            }
            return ok(obj("question_and_answer_list", page));
        });
    }

    /** A question as the list shows it to the user with account me. */
    static JsonObject item(StandInServer s, JsonObject q, String me) {
        String author = q.get("author_account").getAsString();
        JsonArray comments = new JsonArray();
        for (JsonElement e : list(q, "comments")) {
            JsonObject a = e.getAsJsonObject();
            JsonObject by = s.user(a.get("user_account").getAsString());
            comments.add(obj("comment_id", a.get("comment_id"), "comment", a.get("comment"),
                    "author_reply", a.get("author_reply"), "create_time", a.get("create_time"), "reward", a.get("reward"),
                    "comment_user_nickname", by.get("user_nickname"), "comment_user_image", by.get("user_image_url"),
                    "is_author", me.equals(a.get("user_account").getAsString())));
        }
        return obj("question_id", q.get("question_id"), "question", q.get("question"),
                "left_days", q.get("left_days"), "total_reward", q.get("total_reward"),
                "is_recommend", q.get("is_recommend"), "has_finished_reward", q.get("has_finished_reward"),
                "author_nickname", s.user(author).get("user_nickname"), "is_author", me.equals(author),
                "answer_count", comments.size(), "comment_list", comments);
    }
}
