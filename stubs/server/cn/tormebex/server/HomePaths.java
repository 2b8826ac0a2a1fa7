package cn.tormebex.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;

import static cn.tormebex.server.StandInServer.contains;
import static cn.tormebex.server.StandInServer.find;
import static cn.tormebex.server.StandInServer.list;
import static cn.tormebex.server.StandInServer.obj;
import static cn.tormebex.server.StandInServer.ok;

/**
 * Part of the stand-in for the app's backend (see StandInServer).
 * The paths the home tab and the start call: start-up report, banners and their clicks, latest
 * activities, the new and recommended course lists (ids into data.master.courses), coupon pop-up and
 * the has-payed check, app version, page routine and region; a block's app download list ("apps");
 * shares. Seed key "home"; activities are data.live.lives. The app's update package and the apps
 * are served as files under "app". A share is kept in the user's "shares"; the first of a day adds
 * "share_score" to user_score and sets "share_date", which the score detail reads.
 */
public class HomePaths {

    static void register(StandInServer s) {
        s.on("krzhiliaouploaduserstartupapp/", c -> {
            JsonObject u = c.userOrNull();
            boolean coupon = false;
            if (u != null) {
                int count = u.has("startup_count") ? u.get("startup_count").getAsInt() + 1 : 1;
                u.addProperty("startup_count", count);
                coupon = count == 1 && s.data("home").get("startup_coupon").getAsBoolean();
            }
            return ok(obj("is_receiving_coupon", coupon));
        });
        s.on("krzhiliaodownloadbannerlist/", c -> {
            JsonObject u = c.userOrNull();
            JsonArray banners = new JsonArray();
            for (JsonElement e : s.data("home").getAsJsonArray("banners")) {
                JsonObject b = e.getAsJsonObject().deepCopy();
                int type = b.get("type").getAsInt();
                int id = b.get("type_id").getAsInt();
                b.addProperty("has_payed", u != null && (type == 1 && contains(list(u, "payed_course_ids"), id)
                        || type == 4 && contains(list(u, "payed_job_course_ids"), id)));
                b.addProperty("is_author", type == 2 && u != null && contains(list(u, "enrolled_live_ids"), id) ? 1 : 0);
                banners.add(b);
            }
            return ok(obj("banner_list", banners));
        });
        s.on("krzhiliaodownloadlatestactivity/", c -> {
            JsonObject u = c.userOrNull();
            JsonArray activities = new JsonArray();
            for (JsonElement e : s.data("live").getAsJsonArray("lives")) {
                JsonObject live = e.getAsJsonObject();
                if (live.get("activity_status").getAsInt() != 3) {
                    int id = live.get("live_id").getAsInt();
                    activities.add(obj("live_id", id,
                            "activity_name", live.get("activity_name"),
                            "activity_description", live.get("activity_description"),
                            "start_live_time", live.get("start_live_time"),
                            "activity_type", live.get("activity_type"),
                            "activity_status", live.get("activity_status"),
                            "is_author", u != null && contains(list(u, "enrolled_live_ids"), id) ? 1 : 0));
                }
            }
            return ok(obj("review_course_id", s.data("home").get("review_course_id"), "activity_list", activities));
        });
        s.on("krzhiliaodownloaduserrecommendcourselist/", c -> ok(courses(s, c, "new_course_ids")));
        s.on("krzhiliaodownloaduserrecommendcourse2list/", c -> ok(courses(s, c, "recommend_course_ids")));
        s.on("krzhiliaodownloadcouponpopwindow/", c -> {
            JsonObject u = c.userOrNull();
            JsonObject pop = s.data("home").getAsJsonObject("coupon_pop").deepCopy();
            // A pop-up shows once to each signed-in user, when the seed holds one.
            boolean show = u != null && pop.get("is_pop").getAsBoolean() && !u.has("coupon_popped");
            if (show) {
                u.addProperty("coupon_popped", true);
            }
            pop.addProperty("is_pop", show);
            return ok(pop);
        });
        s.on("krhomedownloadappversion/", c -> ok(s.data("home").getAsJsonObject("app_version").deepCopy()));
        s.onFile("app", name -> {
            if (name.equals("app_package/app.apk")) {
                return "知了 " + s.data("home").getAsJsonObject("app_version").get("app_version").getAsString();
            }
            JsonObject app = find(s.data("home").getAsJsonArray("apps"), "app_file", name);
            return app == null ? null : app.get("app_name").getAsString();
        });
        s.on("krzhiliaouploaduserclickbanner/", c -> {
            JsonObject u = c.userOrNull();
            list(s.data("home"), "banner_clicks").add(u == null ? "" : u.get("user_account").getAsString());
            return ok();
        });
        s.on("krzhiliaorequestcoursehaspayed/", c -> ok(obj("is_payed",
                contains(list(c.user(), c.num("type") == 2 ? "payed_job_course_ids" : "payed_course_ids"), c.num("type_id")))));
        s.on("krzhiliaodownloadblockappdownloadlist/", c -> {
            JsonArray apps = new JsonArray();
            int skip = c.num("page") * c.num("page_size");
            for (JsonElement e : s.data("home").getAsJsonArray("apps")) {
                JsonObject a = e.getAsJsonObject();
                if (a.get("block_id").getAsInt() == c.num("block_id") && skip-- <= 0 && apps.size() < c.num("page_size")) {
                    apps.add(obj("app_name", a.get("app_name"), "app_description", a.get("app_description"), "app_logo", "",
                            "app_download_url", s.fileUrl("app", a.get("app_file").getAsString())));
                }
            }
            return ok(obj("app_list", apps));
        });
        s.on("krzhiliaouploadusershare/", c -> {
            JsonObject u = c.user();
            String today = LocalDate.now().toString();
            list(u, "shares").add(obj("region_id", c.num("region_id"), "id", c.num("id"), "open_type", c.num("open_type"), "date", today));
            if (!u.has("share_date") || !u.get("share_date").getAsString().equals(today)) {
                u.addProperty("share_date", today);
                u.addProperty("user_score", u.get("user_score").getAsInt() + s.data("home").get("share_score").getAsInt());
            }
            return ok();
        });
        s.on("krzhiliaouploaduserpageroutine/", c -> {
            JsonObject u = c.userOrNull();
            list(s.data("home"), "page_routines").add(obj("user_account", u == null ? "" : u.get("user_account").getAsString(),
                    "from_page", c.str("from_page"), "page_routine", c.str("page_routine")));
            return ok();
        });
        s.on("krzhiliaouploaduserregion/", c -> {
            JsonObject u = c.user();
            u.addProperty("longitude", c.str("longitude"));
            u.addProperty("latitude", c.str("latitude"));
            return ok();
        });
    }

    /** The master courses listed under the home key, as MasterPaths lists them for the caller. */
    private static JsonObject courses(StandInServer s, StandInServer.Call c, String key) {
        JsonObject u = c.userOrNull();
        JsonArray courses = new JsonArray();
        for (JsonElement id : s.data("home").getAsJsonArray(key)) {
            courses.add(MasterPaths.base(find(s.data("master").getAsJsonArray("courses"), "course_id", id.getAsInt()), u));
        }
        return obj("recommend_course_list", courses);
    }
}
