/*
 * Drives the signed-in app through the home tab, the event screens, the push landing page and the
 * share on the scores page, and checks each step against the server's seeded or recorded data read
 * through server.data and server.user. Each test signs in by launching the login screen and
 * following it to the main screen. Private helpers wrap the repeated steps: taking the next
 * started screen and checking its class, swiping the banner pager to a described item, finding a
 * shown dialog by a view id, building the landing page from a payload, and uploading a document
 * through a local object store. The static port in objectStore is the only state shared between
 * tests.
 */
package cn.tormebex.brailledisplay.jobs;

import static cn.tormebex.server.StandInServer.contains;
import static cn.tormebex.server.StandInServer.find;
import static cn.tormebex.server.StandInServer.list;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import cn.tormebex.brailledisplay.AppTestBase;
import cn.tormebex.brailledisplay.R;
import cn.tormebex.brailledisplay.http.bean.DownloadMasterCourseHourAndDocBean;
import cn.tormebex.brailledisplay.http.model.DownloadMasterCourseHourAndDocModel;
import cn.tormebex.brailledisplay.ui.activity.ActivityDetialActivity;
import cn.tormebex.brailledisplay.ui.activity.ActivityEndDetialActivity;
import cn.tormebex.brailledisplay.ui.activity.ActivityEnrollActivity;
import cn.tormebex.brailledisplay.ui.guide.GuideActivity;
import cn.tormebex.brailledisplay.ui.html.UserClockInActivity;
import cn.tormebex.brailledisplay.ui.job.JobAdvancedBlockCourseHourListActivity;
import cn.tormebex.brailledisplay.ui.live.LiveDetailActivity;
import cn.tormebex.brailledisplay.ui.live.LiveRoomDetailAudienceActivity;
import cn.tormebex.brailledisplay.ui.live.LiveRoomDetailAuthor2Activity;
import cn.tormebex.brailledisplay.ui.login.LoginActivity;
import cn.tormebex.brailledisplay.ui.main.MainActivity;
import cn.tormebex.brailledisplay.ui.master.AppDownloadActicity;
import cn.tormebex.brailledisplay.ui.master.GrandMasterCourseAuditionActivity;
import cn.tormebex.brailledisplay.ui.master.GrandMasterCoursePayActivity;
import cn.tormebex.brailledisplay.ui.order.ShoppingCenterActivity;
import cn.tormebex.brailledisplay.ui.person.CouponActivity;
import cn.tormebex.brailledisplay.ui.person.UserDocumentActivity;
import cn.tormebex.brailledisplay.ui.push.MiPushActivity;
import cn.tormebex.brailledisplay.ui.question.QuestionAndAnswerDetailActivity;
import cn.tormebex.brailledisplay.ui.trans.TransDocumentActivity;
import cn.tormebex.server.UserPaths;

import com.allenliu.versionchecklib.v2.builder.DownloadBuilder;
import com.google.gson.JsonObject;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The home tab, events, the push landing page and sharing. */
public class HomeEventsTest extends AppTestBase {

    /**
     * Phone used to sign in; the server's user record is read back under this key in the
     * assertions.
     */
    private static final String PHONE = "13800000001";
    /**
     * Port of the local object store, 0 until translateDocument first starts it; being static,
     * later calls in the same class load reuse the running store instead of starting another.
     */
    private static int objectStore;

    @Test
    public void homeTabShowsTheServersBannersListsAndPopUpsAndReactsToTaps() throws Exception {
        // The home data is changed before signing in, so the first home load already sees the
        // coupon pop-up turned on and version 1.1.0; both dialogs below depend on this.
        JsonObject home = server.data("home");
        home.getAsJsonObject("coupon_pop").addProperty("is_pop", true);
        home.getAsJsonObject("app_version").addProperty("app_version", "1.1.0");
        Application app = RuntimeEnvironment.getApplication();
        // Fine location is granted and the network provider enabled before sign-in, so the home
        // tab can register for location without a prompt; the six-fix block below relies on it.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        Activity main = signedIn(PHONE);
        waitFor(() -> findText(root(main), "盲文朗读连麦") != null && findText(root(main), "中医推拿手法") != null);
        assertTrue(findText(root(main), "推拿师经验分享") != null && findText(root(main), "读屏软件入门") != null);
        // The ended event's title must not appear among the home lists; that event is reached only
        // through its banner in a later test.
        assertNull(findText(root(main), "新年读书分享"));

        // A newer version on the server: its dialog downloads the package that the server serves.
        Dialog update = dialog(R.id.tv_update_now);
        assertEquals("1.1.0实用新功能上线", ((TextView) update.findViewById(R.id.tv_update_title)).getText().toString());
        // uiData is private, so it is read by reflection on DownloadBuilder.current; the tap waits
        // until it is set, so the update button acts on a builder that has its UI data.
        Field uiData = DownloadBuilder.class.getDeclaredField("uiData");
        uiData.setAccessible(true);
        waitFor(() -> { try { return uiData.get(DownloadBuilder.current) != null; } catch (Exception e) { throw new AssertionError(e); } });
        tap(update.findViewById(R.id.tv_update_now));
        // A non-zero length only shows that writing started; the byte comparison then checks that
        // the whole file is the package the server serves.
        File apk = new File(main.getExternalFilesDir(null), "tormebex/app.apk");
        waitFor(() -> apk.length() > 0);
        assertEquals("知了 1.1.0", new String(Files.readAllBytes(apk.toPath()), StandardCharsets.UTF_8));

        // The coupon pop-up leads to its unpaid course's audition.
        Dialog coupon = dialog(R.id.btn_to_use_coupon);
        assertEquals("10", ((TextView) coupon.findViewById(R.id.tv_coupon_fee)).getText().toString());
        tap(coupon.findViewById(R.id.btn_to_use_coupon));
        // Course 1 is the coupon's unpaid course, so the pop-up's button opens that course's
        // audition.
        assertEquals(1, started(main, GrandMasterCourseAuditionActivity.class).getIntExtra("course_id", 0));

        // The sixth location fix is reported.
        for (int i = 0; i < 6; i++) {
            for (String provider : lm.getAllProviders()) {
                Location l = new Location(provider);
                l.setLatitude(31.25);
                l.setLongitude(121.5);
                shadowOf(lm).simulateLocation(l);
            }
        }
        // The user record has a longitude only once the fix has been reported, so this is the
        // wait, and the joined string checks both coordinates.
        waitFor(() -> server.user(PHONE).has("longitude"));
        assertEquals("31.25 121.5", server.user(PHONE).get("latitude").getAsString() + " " + server.user(PHONE).get("longitude").getAsString());

        // A banner tap is reported and opens its page; so do a course row and the entries.
        tapBanner(main, "积分商城上新");
        started(main, ShoppingCenterActivity.class);
        // The banner tap is recorded under this phone in the home data's banner_clicks list.
        waitFor(() -> contains(list(home, "banner_clicks"), PHONE));
        // Row 0 of the new-learning list belongs to course 3, which the audition intent must
        // carry.
        tap(((RecyclerView) main.findViewById(R.id.new_learning_books_rv)).getChildAt(0));
        assertEquals(3, started(main, GrandMasterCourseAuditionActivity.class).getIntExtra("course_id", 0));
        assertEquals("文档翻译", text(main, R.id.iv_more_translate)); // the entry shows its word
        tap(main.findViewById(R.id.iv_more_translate));
        // The shadow only records the started intent, so the translation screen is built from that
        // intent and run by hand.
        Activity trans = Robolectric.buildActivity(TransDocumentActivity.class, started(main, TransDocumentActivity.class)).setup().get();
        translateDocument(trans, "左列是一二三点。");
        tap(main.findViewById(R.id.iv_master_course_software));
        // The software entry's screen holds the app download entry, and the screen that entry
        // opens lists only some of the server's apps.
        Activity courses = follow(main);
        tap(courses.findViewById(R.id.ll_app_download));
        Activity apps = follow(courses);
        assertTrue(apps instanceof AppDownloadActicity);
        waitFor(() -> findText(root(apps), "读屏助手") != null && findText(root(apps), "有声阅读") != null);
        assertNull(findText(root(apps), "穴位速查"));
    }

    @Test
    public void homeTabAnswersTheLocationRequestThatTheMainScreenHandsOn() {
        // The home tab asks for the location through the main screen, which hands the answer on.
        Activity main = signedIn(PHONE);
        // The home tab asked with request code 0, so the same code is handed back below to reach
        // its handler through the main screen.
        assertEquals(0, shadowOf(main).getLastRequestedPermission().requestCode);
        String[] location = {Manifest.permission.ACCESS_FINE_LOCATION};
        Application app = RuntimeEnvironment.getApplication();
        // Denied: the tab says so and leaves for the home screen.
        shadowOf(app).denyPermissions(location);
        // Denied: a toast and an intent with the home category are expected; the permission shadow
        // is set to match the result passed in.
        main.onRequestPermissionsResult(0, location, new int[]{PackageManager.PERMISSION_DENIED});
        assertTrue(ShadowToast.showedCustomToast("请手动开启权限", R.id.toast_content));
        assertTrue(shadowOf(main).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
        shadowOf(app).grantPermissions(location);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // The provider is enabled before the granted result, so granting registers a location
        // listener.
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        main.onRequestPermissionsResult(0, location, new int[]{PackageManager.PERMISSION_GRANTED});
        assertTrue(ShadowToast.showedCustomToast("权限被授予", R.id.toast_content));
        // Locating runs while the tab is shown, and only then.
        assertEquals(1, shadowOf(lm).getLocationUpdateListeners().size());
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(main);
        assertTrue(shadowOf(lm).getLocationUpdateListeners().isEmpty());
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(main);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, shadowOf(lm).getLocationUpdateListeners().size());
    }

    @Test
    public void eventsShowTheirPagesAndEnrolWithTheRightCodeOnly() {
        // A phone of its own; the enrolment checks below read this user's record.
        String phone = "13900000007";
        Activity main = signedIn(phone);
        tapBanner(main, "新年读书分享回顾");
        Activity ended = follow(main);
        assertTrue(ended instanceof ActivityEndDetialActivity);
        waitFor(() -> text(ended, R.id.tv_course_list_title).equals("新年读书分享"));
        assertEquals("新年读书心得", text(ended, R.id.tv_live_topic));
        // The ended event's button offers the live audio instead of enrolment.
        assertEquals("收听直播音频", text(ended, R.id.btn_enroll));
        // An ended event without a course asks its screen's model for the hours of course 0, which is no course.
        List<String> replies = new ArrayList<>();
        // The model is built directly with the ended screen as its context and asked for course 0;
        // whichever of the three callbacks fires adds one entry, so the list must end up holding
        // exactly one failure message.
        new DownloadMasterCourseHourAndDocModel(ended, new DownloadMasterCourseHourAndDocModel.KrZhiliaoDownloadMasterCourseHourAndDocInterface() {
            @Override
            public void KrZhiliaoDownloadMasterCourseHourAndDocSuccess(boolean isAuthor, DownloadMasterCourseHourAndDocBean.DataBean dataBean) {
                replies.add("success");
            }

            @Override
            public void KrZhiliaoDownloadMasterCourseHourAndDocFail(String msg) {
                replies.add(msg);
            }

            @Override
            public void KrZhiliaoDownloadMasterCourseHourAndDocError() {
                replies.add("error");
            }
        }).KrZhiliaoDownloadMasterCourseHourAndDoc(0);
        waitFor(() -> !replies.isEmpty());
        assertEquals("[内容不存在]", replies.toString());
        tapBanner(main, "每日打卡领积分");
        Activity clockIn = follow(main);
        assertTrue(clockIn instanceof UserClockInActivity);
        // The clock-in banner loads the scores share page with the user id in its query.
        assertTrue(shadowOf((WebView) clockIn.findViewById(R.id.wv_web_page)).getLastLoadedUrl().contains("zhiliaoscoreshare.html?userId="));

        // No screen starts the event detail; opened for an event taking enrolments, it leads to the form.
        Activity open = detail(1, 1);
        waitFor(() -> text(open, R.id.tv_course_list_title).equals("春季盲文朗读会"));
        tap(open.findViewById(R.id.btn_enroll));
        Activity form = follow(open);
        assertTrue(form instanceof ActivityEnrollActivity);
        WebView page = form.findViewById(R.id.wv_enroll);
        waitFor(() -> shadowOf(page).getLastLoadedUrl() != null);
        // The form loads the event's file from the server with the user id appended as a query.
        assertTrue(shadowOf(page).getLastLoadedUrl().startsWith(server.fileUrl("event", "1") + "?userId="));

        // An event under way takes an invite code: a wrong one is refused, the right one enrols.
        Activity live = detail(4, 2);
        waitFor(() -> text(live, R.id.btn_enroll).equals("提交并进入直播间"));
        EditText code = live.findViewById(R.id.et_enroll_code);
        code.setText("LD2099");
        tap(live.findViewById(R.id.btn_enroll));
        waitFor(() -> ShadowToast.showedCustomToast("请输入正确邀请码", R.id.toast_content));
        // The wrong code leaves live 4 out of the user's enrolled_live_ids.
        assertFalse(contains(list(server.user(phone), "enrolled_live_ids"), 4));
        code.setText("LD2030");
        tap(live.findViewById(R.id.btn_enroll));
        // The right code opens the audience room for live 4, records the enrolment and marks that
        // code as used by this phone.
        assertEquals(4, started(live, LiveRoomDetailAudienceActivity.class).getIntExtra("live_id", 0));
        assertTrue(contains(list(server.user(phone), "enrolled_live_ids"), 4));
        assertEquals(phone, find(server.data("event").getAsJsonArray("enroll_codes"), "code", "LD2030").get("used_by").getAsString());
    }

    @Test
    public void pushPayloadOfEachTypeOpensItsPageThenTheMainScreen() {
        signIn(PHONE);
        // Each row pairs a payload with the screen the landing page must start; push turns the
        // single quotes into double quotes, and an empty payload leads to the guide.
        Object[][] pushes = {
                {"{}", GuideActivity.class},
                {"{'type':1,'type_id':1}", GrandMasterCourseAuditionActivity.class},
                {"{'type':2,'type_id':3,'activity_status':3}", ActivityEndDetialActivity.class},
                {"{'type':2,'type_id':1,'activity_status':1}", LiveDetailActivity.class},
                {"{'type':2,'type_id':4,'activity_status':2,'activity_type':2}", LiveRoomDetailAuthor2Activity.class},
                {"{'type':3}", CouponActivity.class},
                {"{'type':4,'type_id':1,'has_payed':true}", JobAdvancedBlockCourseHourListActivity.class},
                {"{'type':5,'h5_url':'" + server.fileUrl("event", "1") + "'}", UserClockInActivity.class},
                {"{'type':6,'type_id':1,'block_id':3}", GrandMasterCoursePayActivity.class},
                {"{'type':7,'type_id':2}", QuestionAndAnswerDetailActivity.class},
        };
        // Each payload gets a fresh landing page, and started consumes that page's next started
        // screen.
        for (Object[] push : pushes) {
            started(push((String) push[0]), (Class<?>) push[1]);
        }
        // Type 8 opens the mall and finishes the landing page at once.
        Activity landing = push("{'type':8}");
        Intent mall = started(landing, ShoppingCenterActivity.class);
        assertTrue(landing.isFinishing());
        // The page's result brings up the main screen.
        shadowOf(landing).receiveResult(mall, 1000, new Intent());
        started(landing, MainActivity.class);
        // A page opened for its result keeps the landing page open until that result comes.
        Activity waiting = push("{'type':7,'type_id':2}");
        Intent question = started(waiting, QuestionAndAnswerDetailActivity.class);
        assertFalse(waiting.isFinishing());
        shadowOf(waiting).receiveResult(question, 1000, new Intent());
        started(waiting, MainActivity.class);
    }

    @Test
    public void shareFromTheScoresPageIsRecordedAndEarnsItsPoints() {
        Activity main = signedIn(PHONE);
        tap(main.findViewById(R.id.tv_main_tab_person));
        tap(main.findViewById(R.id.ll_person_scores));
        Activity scores = follow(main);
        // The score starts at 120 in the server data; waiting for it means the page has loaded
        // before sharing.
        waitFor(() -> text(scores, R.id.tv_score_score).equals("120"));
        tap(scores.findViewById(R.id.btn_score_share));
        // The share sheet is a popup window, so it is taken as the application's latest popup.
        View sheet = shadowOf((Application) RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        tap(sheet.findViewById(R.id.ll_wechat));
        // A recorded share adds 10 points, 120 to 130, and its first share record carries
        // region_id 3.
        waitFor(() -> server.user(PHONE).get("user_score").getAsInt() == 130);
        assertTrue(ShadowToast.showedCustomToast("分享成功", R.id.toast_content));
        assertEquals(3, list(server.user(PHONE), "shares").get(0).getAsJsonObject().get("region_id").getAsInt());
        tap(scores.findViewById(R.id.iv_back));
        tap(main.findViewById(R.id.ll_person_scores));
        // Reopening the page must show the new score of 130 from the server.
        Activity again = follow(main);
        waitFor(() -> text(again, R.id.tv_score_score).equals("130"));
    }

    /**
     * Picks a txt file on the document translation screen, with the object store reached through
     * the proxy setting, and sees it listed translated under My documents.
     */
    private static void translateDocument(Activity trans, String content) throws Exception {
        // oss is private and read by reflection; the pick is answered only after the screen has
        // set this field.
        Field oss = TransDocumentActivity.class.getDeclaredField("oss");
        oss.setAccessible(true);
        waitFor(() -> { try { return oss.get(trans) != null; } catch (Exception e) { throw new AssertionError(e); } });
        // The select button starts a picker for a result, answered below with a file written to
        // the app's files folder.
        tap(trans.findViewById(R.id.btn_trans_document_select));
        File picked = new File(trans.getFilesDir(), "notes.txt");
        Files.write(picked.toPath(), content.getBytes(StandardCharsets.UTF_8));
        // The store is started once and its port kept in objectStore for later calls.
        if (objectStore == 0) {
            objectStore = UserPaths.startObjectStore(server);
        }
        // The HTTP proxy properties send the app's plain-HTTP requests to the local store on its
        // port.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(objectStore));
        // The picker's result is answered with RESULT_OK and the file's URI, and the screen
        // finishing marks the upload as done.
        try {
            shadowOf(trans).receiveResult(shadowOf(trans).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                    new Intent().setData(Uri.fromFile(picked)));
            waitFor(trans::isFinishing);
        } finally {
            // Cleared in finally, so the proxy stays set only for this upload, even when the wait
            // fails.
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
        }
        // The documents screen is built from the intent the translation screen started, as the
        // shadow does not run it.
        Activity docs = Robolectric.buildActivity(UserDocumentActivity.class, started(trans, UserDocumentActivity.class)).setup().get();
        RecyclerView list = docs.findViewById(R.id.rv_document);
        // Three documents are listed; scrolling to position 2 lays out the last row so its title
        // can be found.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        list.scrollToPosition(2);
        waitFor(() -> findText(list, "notes.txt") != null);
        // The row is the title's parent; its button reads as checkable, and the server's record
        // for notes.txt holds the uploaded text.
        View row = (View) findText(list, "notes.txt").getParent();
        assertEquals("查看", ((TextView) row.findViewById(R.id.btn_document_item_check)).getText().toString());
        assertEquals(content, find(list(server.user(PHONE), "documents"), "doc_title", "notes.txt").get("text").getAsString());
    }

    /**
     * Launches the login screen, signs in with this phone and returns the screen that login
     * starts.
     */
    private static Activity signedIn(String phone) {
        Activity login = launch();
        signIn((LoginActivity) login, phone);
        return follow(login);
    }

    /**
     * Builds the event detail screen directly with these extras, since no screen starts it.
     */
    private static Activity detail(int liveId, int status) {
        return Robolectric.buildActivity(ActivityDetialActivity.class,
                new Intent().putExtra("live_id", liveId).putExtra("activity_status", status)).setup().get();
    }

    /** The push landing page as a tapped notification with this custom payload starts it. */
    private static Activity push(String custom) {
        // The payload is wrapped as {"body":{"custom":...}}; e.g. "{'type':3}" becomes
        // {"body":{"custom":{"type":3}}} after the quotes are swapped.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MiPushActivity.class)
                .putExtra("body", ("{'body':{'custom':" + custom + "}}").replace('\'', '"'));
        return Robolectric.buildActivity(MiPushActivity.class, intent).setup().get();
    }

    /** Waits for the next of the app's screens that a starts, checks that it is a cls and returns its intent. */
    private static Intent started(Activity a, Class<?> cls) {
        // A one-slot array, since the lambda cannot assign a local; each poll consumes a started
        // intent, so intents without a component are dropped until one with a component comes.
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(a).getNextStartedActivity()) != null && next[0].getComponent() != null);
        assertEquals(cls.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    /** Swipes the home tab's banner until the one with this description shows, and taps it. */
    private static void tapBanner(Activity main, String name) {
        // The pager is the first child of the banner container.
        ViewPager pager = (ViewPager) ((ViewGroup) main.findViewById(R.id.ll_viewpager)).getChildAt(0);
        ArrayList<View> found = new ArrayList<>();
        // At most ten steps forward without animation, idling the looper so each page is laid out;
        // content descriptions are matched, and if none matches, found.get(0) throws.
        for (int i = 0; i < 10 && found.isEmpty(); i++) {
            pager.setCurrentItem(pager.getCurrentItem() + 1, false);
            shadowOf(Looper.getMainLooper()).idle();
            pager.findViewsWithText(found, name, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        }
        tap(found.get(0));
    }

    /** The shown dialog holding the view with this id. */
    private static Dialog dialog(int id) {
        // Every shown dialog is checked on each poll; if several hold the id, the last one found
        // is returned.
        Dialog[] d = new Dialog[1];
        waitFor(() -> {
            for (Dialog shown : ShadowDialog.getShownDialogs()) {
                if (shown.isShowing() && shown.findViewById(id) != null) {
                    d[0] = shown;
                }
            }
            return d[0] != null;
        });
        return d[0];
    }
}
