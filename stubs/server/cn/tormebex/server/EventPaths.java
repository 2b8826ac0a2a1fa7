package cn.tormebex.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static cn.tormebex.server.StandInServer.fail;
import static cn.tormebex.server.StandInServer.find;
import static cn.tormebex.server.StandInServer.obj;
import static cn.tormebex.server.StandInServer.ok;

/**
 * Part of the stand-in for the app's backend (see StandInServer).
 * Events, the lives of data.live seen as activities: the enrolment page's detail, the ended event's
 * detail and enrolment codes. Seed key "event": "events" (by live_id: limit_people, end_enroll_time
 * and, for an ended event, the master course_id and course_hour_id of its recording) and
 * "enroll_codes" (live_id and code; "used_by" is set to the account that first enrols with it). The
 * live domain's check detail and enrolment are wrapped: the detail adds enroll_status 1 for an event
 * entered with a code, and an enrolment that carries a code goes on only with one of the event's
 * codes that no other account has used. The enrolment page is served as the file event/LIVE_ID.
 */
public class EventPaths {

    static void register(StandInServer s) {
        StandInServer.Handler check = s.handler("krzhiliaodownloadgotocheckdetail/");
        s.on("krzhiliaodownloadgotocheckdetail/", c -> {
            JsonObject reply = check.handle(c);
            if (reply.get("status").getAsInt() == 0) {
                reply.getAsJsonObject("data").addProperty("enroll_status", code(s, c.num("live_id"), null) != null ? 1 : 0);
            }
            return reply;
        });
        StandInServer.Handler enrol = s.handler("krzhiliaouploadenrollcode/");
        s.on("krzhiliaouploadenrollcode/", c -> {
            if (c.str("enroll_code").isEmpty()) {
                return enrol.handle(c);
            }
            String me = c.user().get("user_account").getAsString();
            JsonObject code = code(s, c.num("live_id"), c.str("enroll_code"));
            if (code == null || code.has("used_by") && !code.get("used_by").getAsString().equals(me)) {
                return fail(-1, "can not join live");
            }
            JsonObject reply = enrol.handle(c);
            if (reply.get("status").getAsInt() == 0) {
                code.addProperty("used_by", me);
            }
            return reply;
        });
        s.on("krzhiliaodownloadgotoenrolldetail/", c -> {
            JsonObject live = LivePaths.live(s, c);
            JsonObject event = event(s, c.num("live_id"));
            return ok(obj("live_id", live.get("live_id"), "live_name", live.get("activity_name"), "live_topic", live.get("live_topic"),
                    "img_url", "", "limit_people", event.get("limit_people"), "end_enroll_time", event.get("end_enroll_time"),
                    "enroll_url", s.fileUrl("event", live.get("live_id").getAsString())));
        });
        s.onFile("event", name -> {
            JsonObject live = find(s.data("live").getAsJsonArray("lives"), "live_id", name);
            JsonObject event = find(s.data("event").getAsJsonArray("events"), "live_id", name);
            return live == null || event == null ? null : live.get("activity_name").getAsString() + " 报名：限额"
                    + event.get("limit_people").getAsInt() + "人，" + event.get("end_enroll_time").getAsString() + "截止";
        });
        s.on("krzhiliaodownloadgotooverdetail/", c -> {
            JsonObject live = LivePaths.live(s, c);
            JsonObject event = event(s, c.num("live_id"));
            return ok(obj("live_id", live.get("live_id"), "live_name", live.get("activity_name"), "live_topic", live.get("live_topic"),
                    "img_url", "", "limit_people", event.get("limit_people"), "end_enroll_time", event.get("end_enroll_time"),
                    "course_id", event.has("course_id") ? event.get("course_id").getAsInt() : 0,
                    "course_hour_id", event.has("course_hour_id") ? event.get("course_hour_id").getAsInt() : 0,
                    "is_reversed_order", false, "share_title", live.get("activity_name"), "share_content", live.get("live_topic")));
        });
    }

    private static JsonObject event(StandInServer s, int id) {
        return find(s.data("event").getAsJsonArray("events"), "live_id", id);
    }

    /** The event's code equal to the given one, or its first code when null; null when there is none. */
    private static JsonObject code(StandInServer s, int liveId, String given) {
        for (JsonElement e : s.data("event").getAsJsonArray("enroll_codes")) {
            JsonObject code = e.getAsJsonObject();
            if (code.get("live_id").getAsInt() == liveId && (given == null || code.get("code").getAsString().equals(given))) {
                return code;
            }
        }
        return null;
    }
}
