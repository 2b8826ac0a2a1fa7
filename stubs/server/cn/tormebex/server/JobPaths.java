package cn.tormebex.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import static cn.tormebex.server.StandInServer.contains;
import static cn.tormebex.server.StandInServer.fail;
import static cn.tormebex.server.StandInServer.find;
import static cn.tormebex.server.StandInServer.list;
import static cn.tormebex.server.StandInServer.map;
import static cn.tormebex.server.StandInServer.obj;
import static cn.tormebex.server.StandInServer.ok;

/**
 * Part of the stand-in for the app's backend (see StandInServer).
 * Job-advanced blocks, seed key "job": the block and blind-school details; a block's courses (their
 * ids apart from the master courses', as the audition's description call takes either kind), a
 * course's hours (with subscribe, thumb-up, comments, has-read and the text's reading position)
 * and its audition; a block's documents, whose text is served at /files/job/docID.txt (an hour's
 * at /files/job/hourID.txt, its audio at hourID.wav), with the reading position; the paid subjects, their tests, a test's
 * questions and its result, scored against the test held (shared with "test_share_content"); the ability test ("ability_tests", one
 * per question, each scoring one of "ability_items"), its answers and the ability report.
 * On the user: "payed_job_course_ids" and "payed_job_subject_ids" (written by the coin payments,
 * or by test code), "job_subscribe_course_ids", "job_thumbup_course_ids",
 * "job_subscribe_block_ids", "job_learned_hour_ids", "job_orders" (course id to reversed order),
 * "job_reading" ("docID" or "hourID" to the line reached), "job_test_scores" (test id to last
 * score) and "ability_scores" (item to score).
 */
public class JobPaths {

    static void register(StandInServer s) {
        s.onFile("job", name -> {
            JsonObject o = null;
            if (name.matches("doc\\d+\\.txt")) {
                o = find(job(s, "docs"), "doc_id", name.replaceAll("\\D", ""));
            } else if (name.matches("hour\\d+\\.txt")) {
                o = find(job(s, "hours"), "course_hour_id", name.replaceAll("\\D", ""));
            } else if (name.matches("hour\\d+\\.wav")) {
                return find(job(s, "hours"), "course_hour_id", name.replaceAll("\\D", "")) == null ? null : StandInServer.silentWav();
            }
            return o == null ? null : String.join("\n", lines(o)) + "\n";
        });
        s.on("krzhiliaodownloadjobadvancedblockdetail/", c -> {
            JsonObject b = one(s, "blocks", "block_id", c.num("block_id"));
            int id = b.get("block_id").getAsInt();
            return ok(obj("block_name", b.get("block_name"), "block_description", b.get("block_description"),
                    "course_count", where(job(s, "courses"), "block_id", id).size(),
                    "doc_count", where(job(s, "docs"), "block_id", id).size(),
                    "mock_test_count", where(job(s, "subjects"), "block_id", b.get("mock_block_id").getAsInt()).size(),
                    "payment_test_count", where(job(s, "subjects"), "block_id", id).size(),
                    "share_title", b.get("share_title"), "share_content", b.get("share_content")));
        });
        s.on("krzhiliaodownloadblindschoolblockdetail/", c -> {
            JsonObject b = s.data("job").getAsJsonObject("blind_school");
            int middle = b.get("middle_block_id").getAsInt();
            int high = b.get("high_block_id").getAsInt();
            return ok(obj("block_description", b.get("block_description"),
                    "braille_course_count", s.data("study").getAsJsonArray("courses").size(),
                    "middle_school_payment_test_count", where(job(s, "subjects"), "block_id", middle).size(),
                    "middle_school_doc_count", where(job(s, "docs"), "block_id", middle).size(),
                    "high_school_payment_test_count", where(job(s, "subjects"), "block_id", high).size(),
                    "high_school_doc_count", where(job(s, "docs"), "block_id", high).size(),
                    "share_title", b.get("share_title"), "share_content", b.get("share_content")));
        });

        // Courses and hours.
        s.on("krzhiliaodownloadjobadvancedcourselist/", c -> {
            JsonObject u = c.userOrNull();
            return ok(obj("job_advanced_course_list", page(c, where(job(s, "courses"), "block_id", c.num("block_id")), course -> {
                int id = course.get("course_id").getAsInt();
                List<JsonObject> hours = where(job(s, "hours"), "course_id", id);
                boolean learned = false;
                for (JsonObject h : hours) {
                    learned |= has(u, "job_learned_hour_ids", h.get("course_hour_id").getAsInt());
                }
                return obj("course_id", id, "course_name", course.get("course_name"), "author_name", course.get("author_name"),
                        "course_hour_count", hours.size(), "total_course_hour", hours.size(), "course_fee", course.get("course_fee"),
                        "is_reversed_order", reversed(u, course), "is_learned", learned,
                        "has_payed", has(u, "payed_job_course_ids", id));
            })));
        });
        s.on("krzhiliaodownloadjobadvancedcoursehourlist/", c -> {
            JsonObject u = c.userOrNull();
            JsonObject course = one(s, "courses", "course_id", c.num("course_id"));
            int id = course.get("course_id").getAsInt();
            if (u != null && c.body.has("is_reversed_order")) {
                map(u, "job_orders").addProperty(String.valueOf(id), c.body.get("is_reversed_order").getAsBoolean());
            }
            List<JsonObject> hours = where(job(s, "hours"), "course_id", id);
            if (reversed(u, course)) {
                Collections.reverse(hours);
            }
            JsonArray hourList = new JsonArray();
            JsonArray comments = new JsonArray();
            for (JsonObject h : hours) {
                int hid = h.get("course_hour_id").getAsInt();
                hourList.add(obj("course_hour_id", hid, "course_hour_name", h.get("course_hour_name"),
                        "reading_time", h.get("reading_time"), "is_learned", has(u, "job_learned_hour_ids", hid)));
                for (JsonObject m : where(job(s, "comments"), "course_hour_id", hid)) {
                    comments.add(comment(s, course, m));
                }
            }
            return ok(obj("course_name", course.get("course_name"), "author_name", course.get("author_name"),
                    "course_hour_count", hours.size(), "broadcast_count", course.get("broadcast_count"),
                    "share_count", course.get("share_count"), "thumb_up_count", users(s, "job_thumbup_course_ids", id),
                    "is_thumb_up", has(u, "job_thumbup_course_ids", id), "is_subscribe", has(u, "job_subscribe_course_ids", id),
                    "is_reversed_order", reversed(u, course), "share_title", course.get("share_title"),
                    "share_content", course.get("share_content"), "master_brief", course.get("master_brief"),
                    "what_will_you_achieve", course.get("what_will_you_achieve"), "who_can_learn", course.get("who_can_learn"),
                    "job_advanced_course_hour_list", hourList, "recommend_comment_list", comments));
        });
        s.on("krzhiliaodownloadjobadvancedcourseaudition/", c -> {
            JsonObject u = c.userOrNull();
            JsonObject course = one(s, "courses", "course_id", c.num("course_id"));
            int id = course.get("course_id").getAsInt();
            List<JsonObject> hours = where(job(s, "hours"), "course_id", id);
            JsonArray first = new JsonArray();
            int learned = 0;
            for (JsonObject h : hours) {
                int hid = h.get("course_hour_id").getAsInt();
                learned += has(u, "job_learned_hour_ids", hid) ? 1 : 0;
                if (first.size() == 0) {
                    first.add(obj("course_hour_id", hid, "course_hour_name", h.get("course_hour_name"),
                            "reading_time", h.get("reading_time"), "words_count", words(h), "audio_url", audio(s, hid),
                            "is_learned", has(u, "job_learned_hour_ids", hid)));
                }
            }
            return ok(obj("course_id", id, "course_name", course.get("course_name"), "author_name", course.get("author_name"),
                    "course_hour_count", hours.size(), "course_img_url", "", "learned_course_number", learned,
                    "share_title", course.get("share_title"), "share_content", course.get("share_content"),
                    "master_brief", course.get("master_brief"), "what_will_you_achieve", course.get("what_will_you_achieve"),
                    "who_can_learn", course.get("who_can_learn"), "job_advanced_course_hour_list", first));
        });
        s.on("krzhiliaodownloadjobadvancedcoursehourdetail/", c -> {
            JsonObject u = c.user();
            JsonObject h = one(s, "hours", "course_hour_id", c.num("course_hour_id"));
            int hid = h.get("course_hour_id").getAsInt();
            JsonObject course = one(s, "courses", "course_id", h.get("course_id").getAsInt());
            if (!has(u, "payed_job_course_ids", course.get("course_id").getAsInt())) {
                return fail(1, "请先购买课程");
            }
            return ok(obj("course_hour_id", hid, "course_hour_name", h.get("course_hour_name"),
                    "course_name", course.get("course_name"), "course_img_url", "", "reading_time", h.get("reading_time"),
                    "audio_url", audio(s, hid), "txt_url", s.fileUrl("job", "hour" + hid + ".txt"),
                    "reading_percent", reading(u, "hour" + hid)));
        });
        s.on("krzhiliaodownloadjobadvancedcoursehourcommentlist/", c -> {
            JsonObject u = c.userOrNull();
            JsonObject h = one(s, "hours", "course_hour_id", c.num("course_hour_id"));
            JsonObject course = one(s, "courses", "course_id", h.get("course_id").getAsInt());
            List<JsonObject> comments = where(job(s, "comments"), "course_hour_id", h.get("course_hour_id").getAsInt());
            Collections.reverse(comments);
            return ok(obj("is_author", author(u, course),
                    "job_advanced_course_hour_comment_list", page(c, comments, m -> comment(s, course, m))));
        });
        s.on("krzhiliaouploaduserjobadvancedcoursehourcomment/", c -> {
            JsonObject u = c.user();
            JsonObject h = one(s, "hours", "course_hour_id", c.num("course_hour_id"));
            JsonArray comments = job(s, "comments");
            u.addProperty("comment_date", LocalDate.now().toString());
            int id = 1;
            for (JsonElement e : comments) {
                id = Math.max(id, e.getAsJsonObject().get("comment_id").getAsInt() + 1);
            }
            comments.add(obj("comment_id", id, "course_hour_id", h.get("course_hour_id"), "user_account", u.get("user_account"),
                    "comment", c.str("content"), "author_reply", "",
                    "create_time", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"))));
            return ok();
        });
        s.on("krzhiliaouploadauthorjobadvancedcoursehourreply/", c -> {
            JsonObject u = c.user();
            JsonObject m = one(s, "comments", "comment_id", c.num("comment_id"));
            JsonObject h = one(s, "hours", "course_hour_id", m.get("course_hour_id").getAsInt());
            if (!author(u, one(s, "courses", "course_id", h.get("course_id").getAsInt()))) {
                return fail(1, "只有作者可以回复");
            }
            m.addProperty("author_reply", c.str("content"));
            return ok();
        });
        s.on("krzhiliaouploadjobadvancedcoursesubscribe/", c -> ok(obj("is_subscribe",
                toggle(c.user(), "job_subscribe_course_ids", one(s, "courses", "course_id", c.num("course_id")).get("course_id").getAsInt()))));
        s.on("krzhiliaouploadjobadvancedthumbup/", c -> ok(obj("is_thumb_up",
                toggle(c.user(), "job_thumbup_course_ids", one(s, "courses", "course_id", c.num("course_id")).get("course_id").getAsInt()))));
        s.on("krzhiliaouploadjobadvancedcoursehourhasread/", c -> {
            JsonObject u = c.user();
            int hid = one(s, "hours", "course_hour_id", c.num("course_hour_id")).get("course_hour_id").getAsInt();
            MallPaths.learnedToday(u);
            if (!has(u, "job_learned_hour_ids", hid)) {
                list(u, "job_learned_hour_ids").add(hid);
            }
            return ok();
        });
        s.on("krzhiliaouploadjobadvancedcoursehourtxtreadingpercent/", c -> {
            JsonObject u = c.user();
            int hid = one(s, "hours", "course_hour_id", c.num("course_hour_id")).get("course_hour_id").getAsInt();
            map(u, "job_reading").addProperty("hour" + hid, c.num("start_read_character_pos"));
            return ok();
        });

        // Documents.
        s.on("krzhiliaodownloadjobadvanceddoclist/", c -> {
            JsonObject u = c.userOrNull();
            return ok(obj("doc_list", page(c, where(job(s, "docs"), "block_id", c.num("block_id")), d -> {
                int id = d.get("doc_id").getAsInt();
                return obj("doc_id", id, "doc_name", d.get("doc_name"), "words_count", words(d),
                        "txt_url", s.fileUrl("job", "doc" + id + ".txt"), "reading_percent", reading(u, "doc" + id));
            })));
        });
        s.on("krzhiliaouploaduserjobadvanceddocreadingpercent/", c -> {
            JsonObject u = c.user();
            int id = one(s, "docs", "doc_id", c.num("doc_id")).get("doc_id").getAsInt();
            map(u, "job_reading").addProperty("doc" + id, c.num("percent"));
            return ok();
        });

        // Paid subjects and their tests.
        s.on("krzhiliaodownloadjobadvancedpaymentsubjectlist/", c -> {
            JsonObject u = c.userOrNull();
            int blockId = one(s, "blocks", "block_id", c.num("block_id")).get("block_id").getAsInt();
            return ok(obj("is_subscribe", has(u, "job_subscribe_block_ids", blockId),
                    "job_advanced_subject_list", page(c, where(job(s, "subjects"), "block_id", blockId), subject -> {
                        int id = subject.get("subject_id").getAsInt();
                        List<JsonObject> tests = where(job(s, "tests"), "subject_id", id);
                        int questions = 0;
                        for (JsonObject t : tests) {
                            questions += t.getAsJsonArray("questions").size();
                        }
                        int testId = tests.get(0).get("test_id").getAsInt();
                        return obj("subject_id", id, "subject_name", subject.get("subject_name"),
                                "subject_fee", subject.get("subject_fee"), "image_url", subject.get("image_url"),
                                "create_time", subject.get("create_time"), "test_count", questions, "test_id", testId,
                                "has_payed", has(u, "payed_job_subject_ids", id),
                                "has_tested", score(u, testId) >= 0, "last_score", Math.max(score(u, testId), 0));
                    })));
        });
        s.on("krzhiliaouploadjobadvancedblocksubscribe/", c -> ok(obj("is_subscribe",
                toggle(c.user(), "job_subscribe_block_ids", one(s, "blocks", "block_id", c.num("block_id")).get("block_id").getAsInt()))));
        s.on("krzhiliaodownloadjobadvancedpaymenttestlist/", c -> {
            JsonObject u = c.userOrNull();
            int subjectId = one(s, "subjects", "subject_id", c.num("subject_id")).get("subject_id").getAsInt();
            return ok(obj("job_advanced_test_list", page(c, where(job(s, "tests"), "subject_id", subjectId), t -> {
                int id = t.get("test_id").getAsInt();
                return obj("test_id", id, "test_name", t.get("test_name"), "test_count", t.getAsJsonArray("questions").size(),
                        "has_tested", score(u, id) >= 0, "last_score", Math.max(score(u, id), 0));
            })));
        });
        s.on("krzhiliaodownloadjobadvancedpaymenttestdetaillist/", c -> {
            JsonObject t = paidTest(s, c);
            List<JsonObject> questions = new ArrayList<>();
            for (JsonElement e : t.getAsJsonArray("questions")) {
                questions.add(e.getAsJsonObject());
            }
            JsonArray page = page(c, questions, q -> q);
            // The screen steps back a page when one past the end is refused.
            return page.size() == 0 ? fail(1, "没有更多试题") : ok(obj("test_detail_list", page));
        });
        s.on("krzhiliaouploadjobadvancedpaymenttestresult/", c -> {
            JsonObject t = paidTest(s, c);
            int score = StandInServer.score(t.getAsJsonArray("questions"), c.num("right_choice_num"), c.num("wrong_choice_num"));
            if (score < 0) {
                return fail(1, "成绩与试题不符");
            }
            int id = t.get("test_id").getAsInt();
            map(c.user(), "job_test_scores").addProperty(String.valueOf(id), score);
            return ok(obj("test_id", id, "share_title", "我在《" + t.get("test_name").getAsString() + "》中得了" + score + "分",
                    "share_content", s.data("job").get("test_share_content")));
        });

        // The ability test and report.
        s.on("krzhiliaodownloadlearningabilitytests/", c -> {
            JsonArray tests = new JsonArray();
            for (JsonObject q : where(job(s, "ability_tests"), "block_id", c.num("block_id"))) {
                tests.add(obj("test_id", q.get("test_id"), "question", q.get("question"), "choice_A", q.get("choice_A"),
                        "choice_B", q.get("choice_B"), "choice_C", q.get("choice_C"), "choice_D", q.get("choice_D")));
            }
            return ok(obj("test_list", tests));
        });
        s.on("krzhiliaouploadlearningabilitytestsanswer/", c -> {
            JsonObject u = c.user();
            JsonArray ids = c.body.getAsJsonArray("test_ids");
            JsonArray answers = c.body.getAsJsonArray("answer_list");
            if (ids == null || answers == null || ids.size() == 0 || ids.size() != answers.size()) {
                return fail(1, "答案与题目不符");
            }
            // Right answers and questions per item, in the order asked.
            Map<String, int[]> tally = new LinkedHashMap<>();
            int right = 0;
            for (int i = 0; i < ids.size(); i++) {
                JsonObject q = one(s, "ability_tests", "test_id", ids.get(i).getAsInt());
                int[] t = tally.computeIfAbsent(q.get("item").getAsString(), k -> new int[2]);
                boolean hit = q.get("right_choice").getAsString().equals(answers.get(i).getAsString());
                t[0] += hit ? 1 : 0;
                t[1]++;
                right += hit ? 1 : 0;
            }
            JsonObject scores = map(u, "ability_scores");
            JsonArray scoreList = new JsonArray();
            List<String> weak = new ArrayList<>();
            JsonArray recommend = new JsonArray();
            for (Map.Entry<String, int[]> e : tally.entrySet()) {
                JsonObject item = one(s, "ability_items", "item", e.getKey());
                int score = e.getValue()[0] * 100 / e.getValue()[1];
                scores.addProperty(e.getKey(), score);
                scoreList.add(obj("ability_name", item.get("name"), "score", score));
                if (score < 60) {
                    weak.add(item.get("name").getAsString());
                    recommend.addAll(courses(s, u, item));
                }
            }
            String comment = "本次答对" + right + "题，共" + ids.size() + "题。"
                    + (weak.isEmpty() ? "各项表现都不错，继续保持！" : String.join("、", weak) + "还需加强。");
            return ok(obj("comment", comment, "score_list", scoreList, "recommend_course_list", recommend));
        });
        s.on("krzhiliaodownloaduserabilityreport/", c -> {
            JsonObject u = c.user();
            if (!u.has("ability_scores")) {
                return ok(obj("is_tested", false));
            }
            JsonObject report = obj("is_tested", true);
            int level = 0;
            List<String> weak = new ArrayList<>();
            JsonArray blocks = new JsonArray();
            for (JsonElement e : job(s, "ability_items")) {
                JsonObject item = e.getAsJsonObject();
                String key = item.get("item").getAsString();
                int score = ability(u, key);
                report.addProperty(key + "_score", score);
                if (score >= 60) {
                    level++;
                } else {
                    weak.add(item.get("name").getAsString());
                    blocks.add(obj("block_id", item.get("block_id"), "block_title", item.get("name"),
                            "block_course_number", courses(s, u, item).size(), "img_url", ""));
                }
            }
            // The share of the other users whose scores add up to less.
            int lower = 0;
            JsonArray users = s.data("user").getAsJsonArray("users");
            for (JsonElement e : users) {
                lower += e != u && total(s, e.getAsJsonObject()) < total(s, u) ? 1 : 0;
            }
            report.addProperty("ranking", users.size() > 1 ? (float) lower / (users.size() - 1) : 0f);
            report.addProperty("level", level);
            report.addProperty("comment", weak.isEmpty() ? "八项能力均已达标" : String.join("、", weak) + "有待提高");
            report.add("recommend_block_list", blocks);
            return ok(report);
        });
    }

    private static JsonArray job(StandInServer s, String key) {
        return s.data("job").getAsJsonArray(key);
    }

    /** The object of data.job.key whose idKey is id, or the call ends with a refusal. */
    private static JsonObject one(StandInServer s, String key, String idKey, Object id) {
        JsonObject o = find(job(s, key), idKey, id);
        if (o == null) {
            throw new StandInServer.Reply(fail(1, "内容不存在"));
        }
        return o;
    }

    private static List<JsonObject> where(JsonArray array, String key, int value) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : array) {
            if (e.getAsJsonObject().get(key).getAsInt() == value) {
                found.add(e.getAsJsonObject());
            }
        }
        return found;
    }

    /** The rows of the page the call asks for ("page" from 0, "page_size"). */
    private static JsonArray page(StandInServer.Call c, List<JsonObject> all, Function<JsonObject, JsonObject> row) {
        JsonArray page = new JsonArray();
        int size = c.num("page_size") > 0 ? c.num("page_size") : all.size();
        for (int i = c.num("page") * size; i < Math.min(all.size(), (c.num("page") + 1) * size); i++) {
            page.add(row.apply(all.get(i)));
        }
        return page;
    }

    private static JsonObject paidTest(StandInServer s, StandInServer.Call c) {
        JsonObject t = one(s, "tests", "test_id", c.num("test_id"));
        if (!has(c.user(), "payed_job_subject_ids", t.get("subject_id").getAsInt())) {
            throw new StandInServer.Reply(fail(1, "请先购买试题"));
        }
        return t;
    }

    private static boolean has(JsonObject u, String key, int id) {
        return u != null && contains(list(u, key), id);
    }

    private static boolean toggle(JsonObject u, String key, int id) {
        JsonArray ids = list(u, key);
        for (int i = 0; i < ids.size(); i++) {
            if (ids.get(i).getAsInt() == id) {
                ids.remove(i);
                return false;
            }
        }
        ids.add(id);
        return true;
    }

    /** How many users have id in their list under key. */
    private static int users(StandInServer s, String key, int id) {
        int n = 0;
        for (JsonElement e : s.data("user").getAsJsonArray("users")) {
            n += has(e.getAsJsonObject(), key, id) ? 1 : 0;
        }
        return n;
    }

    private static int reading(JsonObject u, String key) {
        return u != null && map(u, "job_reading").has(key) ? map(u, "job_reading").get(key).getAsInt() : 0;
    }

    /** The user's last score in the test, or -1 before the first. */
    private static int score(JsonObject u, int testId) {
        return u != null && map(u, "job_test_scores").has(String.valueOf(testId))
                ? map(u, "job_test_scores").get(String.valueOf(testId)).getAsInt() : -1;
    }

    private static boolean reversed(JsonObject u, JsonObject course) {
        String id = course.get("course_id").getAsString();
        return u != null && map(u, "job_orders").has(id) ? map(u, "job_orders").get(id).getAsBoolean()
                : course.get("is_reversed_order").getAsBoolean();
    }

    private static boolean author(JsonObject u, JsonObject course) {
        return u != null && course.get("author_account").getAsString().equals(u.get("user_account").getAsString());
    }

    private static List<String> lines(JsonObject o) {
        List<String> lines = new ArrayList<>();
        for (JsonElement e : o.getAsJsonArray("lines")) {
            lines.add(e.getAsString());
        }
        return lines;
    }

    private static int words(JsonObject o) {
        return String.join("", lines(o)).length();
    }

    private static String audio(StandInServer s, int hourId) {
        return s.fileUrl("job", "hour" + hourId + ".wav");
    }

    private static JsonObject comment(StandInServer s, JsonObject course, JsonObject m) {
        JsonObject writer = s.user(m.get("user_account").getAsString());
        return obj("comment_id", m.get("comment_id"), "is_author", author(writer, course),
                "comment_user_nickname", writer == null ? "" : writer.get("user_nickname"),
                "comment_user_image", writer == null ? "" : writer.get("user_image_url"),
                "comment", m.get("comment"), "author_reply", m.get("author_reply"), "create_time", m.get("create_time"));
    }

    private static int ability(JsonObject u, String item) {
        JsonObject scores = u.getAsJsonObject("ability_scores");
        return scores != null && scores.has(item) ? scores.get(item).getAsInt() : 0;
    }

    private static int total(StandInServer s, JsonObject u) {
        int sum = 0;
        for (JsonElement e : job(s, "ability_items")) {
            sum += ability(u, e.getAsJsonObject().get("item").getAsString());
        }
        return sum;
    }

    /** The courses that train an ability item: the master courses of its block, and the job-advanced ones of its "job_block_id". */
    private static JsonArray courses(StandInServer s, JsonObject u, JsonObject item) {
        JsonArray courses = new JsonArray();
        for (JsonObject m : where(s.data("master").getAsJsonArray("courses"), "block_id", item.get("block_id").getAsInt())) {
            courses.add(MasterPaths.base(m, u));
        }
        if (item.has("job_block_id")) {
            for (JsonObject j : where(job(s, "courses"), "block_id", item.get("job_block_id").getAsInt())) {
                courses.add(asMaster(s, u, j));
            }
        }
        return courses;
    }

    /** A job-advanced course in the master courses' field names (master_or_advanced_job_course 2), for the lists and the description that show both kinds. */
    static JsonObject asMaster(StandInServer s, JsonObject u, JsonObject j) {
        int id = j.get("course_id").getAsInt();
        int hours = where(job(s, "hours"), "course_id", id).size();
        JsonObject o = obj("course_id", id, "course_name", j.get("course_name"), "author", j.get("author_name"),
                "course_hour_count", hours, "total_course_hour", hours, "course_fee", j.get("course_fee"),
                "course_img", "", "course_img_url", "", "broadcast_count", j.get("broadcast_count").getAsString(),
                "is_reversed_order", reversed(u, j), "master_or_advanced_job_course", 2,
                "has_payed", has(u, "payed_job_course_ids", id));
        for (String key : new String[]{"author_name", "master_brief", "what_will_you_achieve", "who_can_learn", "share_title", "share_content"}) {
            o.add(key, j.get(key));
        }
        return o;
    }
}
