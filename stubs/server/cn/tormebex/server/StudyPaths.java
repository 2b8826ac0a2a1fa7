package cn.tormebex.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;

import static cn.tormebex.server.StandInServer.contains;
import static cn.tormebex.server.StandInServer.fail;
import static cn.tormebex.server.StandInServer.find;
import static cn.tormebex.server.StandInServer.list;
import static cn.tormebex.server.StandInServer.obj;
import static cn.tormebex.server.StandInServer.ok;

/**
 * Part of the stand-in for the app's backend (see StandInServer).
 * Braille study: the user's course list, a course's hours, an hour's items and test, the learned
 * upload, the test result upload and its share, and the learned braille list. Seed key "study":
 * "courses", each with "hours", each with "items" (an item with "sound" links a tone served at
 * /files/study/CONTENT_ID.wav, one without leaves the app to speak it) and "tests"; and
 * "daily_test_limit", the tests a user may take of an hour a day. A user's learned hours are
 * "learned_hour_ids" on the user; test results are study.results, each with the user's account.
 * An hour is passed when a result of it has at least as many right answers as wrong ones.
 */
public class StudyPaths {

    static void register(StandInServer s) {
        s.onFile("study", name -> {
            JsonObject item = item(s, name.replace(".wav", ""));
            return item == null || !item.has("sound") ? null : tone(300 + 60 * item.getAsJsonArray("braille_display").size());
        });
        s.on("krzhiliaodownloaduserbraillecourselist/", c -> {
            JsonObject u = c.userOrNull();
            JsonArray learning = new JsonArray();
            JsonArray unlearn = new JsonArray();
            for (JsonElement e : courses(s)) {
                JsonObject course = e.getAsJsonObject();
                JsonArray hours = course.getAsJsonArray("hours");
                int total = 0;
                boolean started = false;
                JsonObject current = null;
                for (JsonElement h : hours) {
                    JsonObject hour = h.getAsJsonObject();
                    total += hour.getAsJsonArray("items").size();
                    started |= learned(u, hour);
                    // The hour to go on with: the first one not yet passed, else the last.
                    if (current == null && !passed(s, u, hour)) {
                        current = hour;
                    }
                }
                JsonObject row = new JsonObject();
                if (started) {
                    row = hourRow(s, u, current == null ? hours.get(hours.size() - 1).getAsJsonObject() : current);
                    row.addProperty("is_learning", row.get("is_learned").getAsBoolean());
                }
                for (String key : new String[]{"course_id", "course_name", "course_img"}) {
                    row.add(key, course.get(key));
                }
                row.addProperty("course_hour_count", hours.size());
                row.addProperty("total_content_count", total);
                (started ? learning : unlearn).add(row);
            }
            return ok(obj("learning_course_list", learning, "unlearn_course_list", unlearn));
        });
        s.on("krzhiliaodownloaduserbraillecoursehourlist/", c -> {
            JsonObject u = c.userOrNull();
            JsonObject course = find(courses(s), "course_id", c.num("course_id"));
            if (course == null) {
                return fail(-1, "no course");
            }
            JsonArray rows = new JsonArray();
            int learned = 0;
            boolean open = true;
            for (JsonElement h : course.getAsJsonArray("hours")) {
                JsonObject hour = h.getAsJsonObject();
                JsonObject row = hourRow(s, u, hour);
                // An hour unlocks when the one before it is passed.
                row.addProperty("is_locked", !open);
                open = passed(s, u, hour);
                learned += learned(u, hour) ? 1 : 0;
                rows.add(row);
            }
            return ok(obj("course_name", course.get("course_name"), "already_learned_count", learned, "course_hour_list", rows));
        });
        s.on("krzhiliaodownloaduserbraillecoursehourcontent/", c -> {
            JsonObject hour = hour(s, c.num("course_hour_id"));
            return hour == null ? fail(-1, "no course hour") : ok(obj("course_hour_content_list", items(s, hour)));
        });
        s.on("krzhiliaodownloaduserbraillecoursehourtest/", c -> {
            JsonObject u = c.user();
            JsonObject hour = hour(s, c.num("course_hour_id"));
            if (hour == null) {
                return fail(-1, "no course hour");
            }
            if (remaining(s, u, hour) <= 0) {
                return fail(-1, "test limit");
            }
            JsonArray tests = hour.getAsJsonArray("tests").deepCopy();
            for (JsonElement t : tests) {
                t.getAsJsonObject().addProperty("braille_sound_url", "");
            }
            return ok(obj("course_hour_test_list", tests));
        });
        s.on("krzhiliaouploaduserbraillecoursehourislearned/", c -> {
            JsonObject u = c.user();
            JsonObject hour = hour(s, c.num("course_hour_id"));
            if (hour == null) {
                return fail(-1, "no course hour");
            }
            MallPaths.learnedToday(u);
            if (!learned(u, hour)) {
                list(u, "learned_hour_ids").add(hour.get("course_hour_id"));
                u.addProperty("total_learning_count", u.get("total_learning_count").getAsInt() + hour.getAsJsonArray("items").size());
            }
            return ok();
        });
        s.on("krzhiliaouploaduserbraillecoursehourtestresult/", c -> {
            JsonObject u = c.user();
            JsonObject hour = hour(s, c.num("course_hour_id"));
            if (hour == null) {
                return fail(-1, "no course hour");
            }
            int right = c.num("right_choice_num");
            int wrong = c.num("wrong_choice_num");
            int total = hour.getAsJsonArray("tests").size();
            // Each question of the test held here is answered once, right or wrong.
            if (right < 0 || wrong < 0 || right + wrong != total) {
                return fail(-1, "answers do not match the test");
            }
            if (remaining(s, u, hour) <= 0) {
                return fail(-1, "test limit");
            }
            boolean first = right >= wrong && !passed(s, u, hour);
            JsonArray results = list(s.data("study"), "results");
            int testId = results.size() + 1;
            results.add(obj("test_id", testId, "user_account", u.get("user_account"), "course_hour_id", hour.get("course_hour_id"),
                    "date", LocalDate.now().toString(), "right", right, "wrong", wrong, "score", right * 100 / total,
                    "duration_time", c.num("duration_time")));
            return ok(obj("test_id", testId, "is_first_passed", first));
        });
        s.on("krzhiliaoshareuserbraillecoursehourtest/", c -> {
            JsonObject u = c.user();
            JsonObject course = find(courses(s), "course_id", c.num("course_id"));
            // The user's latest result in the course, ranked by the share of the course's results below it.
            JsonArray inCourse = new JsonArray();
            JsonObject mine = null;
            for (JsonElement e : list(s.data("study"), "results")) {
                JsonObject r = e.getAsJsonObject();
                if (course != null && find(course.getAsJsonArray("hours"), "course_hour_id", r.get("course_hour_id")) != null) {
                    inCourse.add(r);
                    mine = r.get("user_account").equals(u.get("user_account")) ? r : mine;
                }
            }
            if (mine == null) {
                return fail(-1, "no test result");
            }
            int score = mine.get("score").getAsInt();
            int below = 0;
            for (JsonElement e : inCourse) {
                below += e.getAsJsonObject().get("score").getAsInt() < score ? 1 : 0;
            }
            return ok(obj("ranking", (float) below / inCourse.size(), "test_score", score,
                    "total_learning_count", u.get("total_learning_count"), "right_answer_count", mine.get("right"),
                    "test_comment", score == 100 ? "满分通过" : mine.get("right").getAsInt() >= mine.get("wrong").getAsInt() ? "测试通过" : "再接再厉",
                    "user_nickname", u.get("user_nickname"), "user_image_url", u.get("user_image_url")));
        });
        s.on("krzhiliaodownloaduserlearnedbraillelist/", c -> {
            JsonObject u = c.user();
            // Status 1 asks for the items of the hours learned, any other for the rest.
            boolean wanted = c.num("status") == 1;
            JsonArray items = new JsonArray();
            for (JsonElement e : courses(s)) {
                for (JsonElement h : e.getAsJsonObject().getAsJsonArray("hours")) {
                    if (learned(u, h.getAsJsonObject()) == wanted) {
                        items.addAll(items(s, h.getAsJsonObject()));
                    }
                }
            }
            return ok(obj("learned_braille_list", items));
        });
    }

    private static JsonArray courses(StandInServer s) {
        return s.data("study").getAsJsonArray("courses");
    }

    private static JsonObject hour(StandInServer s, int id) {
        for (JsonElement e : courses(s)) {
            JsonObject hour = find(e.getAsJsonObject().getAsJsonArray("hours"), "course_hour_id", id);
            if (hour != null) {
                return hour;
            }
        }
        return null;
    }

    private static JsonObject item(StandInServer s, String contentId) {
        for (JsonElement e : courses(s)) {
            for (JsonElement h : e.getAsJsonObject().getAsJsonArray("hours")) {
                JsonObject item = find(h.getAsJsonObject().getAsJsonArray("items"), "content_id", contentId);
                if (item != null) {
                    return item;
                }
            }
        }
        return null;
    }

    /** An hour's items as the app reads them, with the address of each one's sound or "". */
    private static JsonArray items(StandInServer s, JsonObject hour) {
        JsonArray items = new JsonArray();
        for (JsonElement e : hour.getAsJsonArray("items")) {
            JsonObject item = e.getAsJsonObject().deepCopy();
            item.addProperty("braille_sound_url", item.has("sound") ? s.fileUrl("study", item.get("content_id") + ".wav") : "");
            item.remove("sound");
            items.add(item);
        }
        return items;
    }

    /** An hour as the lists show it to the user (u null: nobody signed in). */
    private static JsonObject hourRow(StandInServer s, JsonObject u, JsonObject hour) {
        JsonObject row = new JsonObject();
        for (String key : new String[]{"course_hour_id", "course_hour_name", "course_hour_description"}) {
            row.add(key, hour.get(key));
        }
        row.addProperty("course_hour_content_count", hour.getAsJsonArray("items").size());
        row.addProperty("is_learned", learned(u, hour));
        row.addProperty("is_tested", !results(s, u, hour, false).isEmpty());
        row.addProperty("remain_test_count", remaining(s, u, hour));
        // Shares are recorded by HomePaths' share upload in the user's "shares" (region 2 is the study pages).
        row.addProperty("is_activity_shared", u != null && find(list(u, "shares"), "region_id", 2) != null);
        return row;
    }

    private static boolean learned(JsonObject u, JsonObject hour) {
        return u != null && contains(list(u, "learned_hour_ids"), hour.get("course_hour_id").getAsInt());
    }

    private static boolean passed(StandInServer s, JsonObject u, JsonObject hour) {
        for (JsonElement e : results(s, u, hour, false)) {
            if (e.getAsJsonObject().get("right").getAsInt() >= e.getAsJsonObject().get("wrong").getAsInt()) {
                return true;
            }
        }
        return false;
    }

    private static int remaining(StandInServer s, JsonObject u, JsonObject hour) {
        return s.data("study").get("daily_test_limit").getAsInt() - results(s, u, hour, true).size();
    }

    /** The user's results of the hour, all or today's. */
    private static JsonArray results(StandInServer s, JsonObject u, JsonObject hour, boolean today) {
        JsonArray mine = new JsonArray();
        for (JsonElement e : list(s.data("study"), "results")) {
            JsonObject r = e.getAsJsonObject();
            if (u != null && r.get("user_account").equals(u.get("user_account")) && r.get("course_hour_id").equals(hour.get("course_hour_id"))
                    && (!today || r.get("date").getAsString().equals(LocalDate.now().toString()))) {
                mine.add(r);
            }
        }
        return mine;
    }

    /** A short tone as a WAV (8 kHz, 8-bit mono), every byte below 0x80 so it goes out unchanged as text. */
    private static String tone(int hz) {
        StringBuilder b = new StringBuilder("RIFF\u0064\u0006\0\0WAVEfmt \u0010\0\0\0\u0001\0\u0001\0\u0040\u001f\0\0\u0040\u001f\0\0\u0001\0\u0008\0data\u0040\u0006\0\0");
        for (int i = 0; i < 1600; i++) {
            b.append((char) (64 + 60 * Math.sin(2 * Math.PI * hz * i / 8000)));
        }
        return b.toString();
    }
}
