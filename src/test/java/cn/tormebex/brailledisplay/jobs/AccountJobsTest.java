/*
 * Drives the account screens end to end against the server, which is reseeded before each test.
 * Each test launches or builds activities under Robolectric, taps views and then waits until the
 * server's JSON or the screen shows that the step took effect. signedInMain signs the seeded user
 * in and returns the main screen. comeBack replays pause and resume so a screen reloads as it does
 * when the user returns to it. Server state is read and changed directly through server.user and
 * server.data, and the avatar upload goes to a local object store through the system HTTP proxy
 * properties.
 */
package cn.tormebex.brailledisplay.jobs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import cn.tormebex.brailledisplay.AppTestBase;
import cn.tormebex.brailledisplay.R;
import cn.tormebex.brailledisplay.service.TimerService;
import cn.tormebex.brailledisplay.ui.html.BannerDetailActivity;
import cn.tormebex.brailledisplay.ui.login.AgreementActivity;
import cn.tormebex.brailledisplay.ui.login.IdentitySelectionActivity;
import cn.tormebex.brailledisplay.ui.login.LoginActivity;
import cn.tormebex.brailledisplay.ui.login.PrivacyPolicyActivity;
import cn.tormebex.brailledisplay.ui.main.MainActivity;
import cn.tormebex.brailledisplay.ui.person.SettingActivity;
import cn.tormebex.brailledisplay.ui.person.UserDocumentActivity;
import cn.tormebex.brailledisplay.ui.person.VersionActivity;
import cn.tormebex.brailledisplay.ui.person.WifiActivity;
import cn.tormebex.brailledisplay.utils.SPUtils;
import cn.tormebex.server.UserPaths;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.File;
import java.nio.file.Files;
import java.util.Base64;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

/** Sign-up and sign-in, settings, the Me tab and its pages, usage reports. */
public class AccountJobsTest extends AppTestBase {

    /**
     * A user the seeded server knows; on the Me tab it shows the nickname 点字小明.
     */
    private static final String PHONE = "13800000001";

    /**
     * Port of the object store, 0 until the first avatar upload starts it; being static, later
     * tests in this class reuse it instead of starting another.
     */
    private static int objectStore;

    @Test
    public void newUserSignsUpPicksIdentityAndInterests() {
        Activity login = launch();
        assertTrue(login instanceof LoginActivity);
        // tap, not performClick, so the queued re-enabling of clicks runs before the next tap;
        // follow then returns the screen this tap started.
        tap(login.findViewById(R.id.agreement_tv));
        Activity agreement = follow(login);
        assertTrue(agreement instanceof AgreementActivity);
        assertNotNull(findText(root(agreement), "注册或登录即表示你同意本协议"));
        // The sign-in screen is still the one whose started screens follow reads, so the same
        // login is passed again.
        tap(login.findViewById(R.id.tv_privacy_policy));
        Activity privacy = follow(login);
        assertTrue(privacy instanceof PrivacyPolicyActivity);
        assertNotNull(findText(root(privacy), "本应用收集哪些信息"));
        // A number the server does not know is registered on the way.
        signIn((LoginActivity) login, "13912345678");
        // After sign-in the login screen starts the main screen.
        assertTrue(follow(login) instanceof MainActivity);
        JsonObject u = server.user("13912345678");
        // The new user's nickname ends with the number's last four digits, 5678.
        assertEquals("知了5678", u.get("user_nickname").getAsString());

        // The next start asks for the job, then the interests.
        Activity pick = launch();
        assertTrue(pick instanceof IdentitySelectionActivity);
        waitFor(() -> pick.findViewById(R.id.btn_select).isShown());
        // The click goes to the row that holds the 推拿按摩 label, the label's parent, not to the
        // label itself.
        tap((View) findText(pick.findViewById(R.id.rv_identity_selection_job), "推拿按摩").getParent());
        // The first press saves the job, which the server then holds (checked below), and brings
        // up the interest list.
        tap(pick.findViewById(R.id.btn_select));
        waitFor(() -> pick.findViewById(R.id.ll_identity_selection_interest).isShown());
        assertEquals("推拿按摩", u.get("user_job").getAsString());
        tap(findText(pick.findViewById(R.id.rv_identity_selection_interest), "阅读"));
        tap(findText(pick.findViewById(R.id.rv_identity_selection_interest), "编程"));
        tap(pick.findViewById(R.id.btn_select));
        // Waits until a start is queued, so follow does not begin before the screen has moved on.
        waitFor(() -> shadowOf(pick).peekNextStartedActivity() != null);
        assertTrue(follow(pick) instanceof MainActivity);
        // Interests are stored in the order they were tapped.
        assertEquals("[\"阅读\",\"编程\"]", u.get("user_interest").toString());
        // With job and interests set, the next start goes straight to the main screen.
        assertTrue(launch() instanceof MainActivity);
    }

    @Test
    public void settingsLabelsKeepTheSavedJobAndLetAnInterestGo() {
        // The server's jobs come in an order of its own; the user has a job and two interests.
        JsonArray jobs = new JsonArray();
        // Puts 教师 in front, so every job shifts by one place; the saved job must still be found by
        // its name, not by its position.
        jobs.add("教师");
        jobs.addAll(server.data("user").getAsJsonArray("job_list"));
        server.data("user").add("job_list", jobs);
        JsonObject u = server.user(PHONE);
        JsonArray interests = new JsonArray();
        interests.add("阅读");
        interests.add("编程");
        u.add("user_interest", interests);
        Activity main = signedInMain();
        tap(main.findViewById(R.id.tv_main_tab_person));
        waitFor(() -> findText(root(main), "点字小明") != null);
        tap(main.findViewById(R.id.edit_ll));
        Activity setting = follow(main);
        tap(setting.findViewById(R.id.rl_grade));
        Activity labels = follow(setting);
        assertTrue(labels instanceof IdentitySelectionActivity);
        waitFor(() -> labels.findViewById(R.id.btn_select).isShown());

        // The saved job stands chosen, and 阅读 goes with a tap.
        tap(labels.findViewById(R.id.btn_select));
        waitFor(() -> labels.findViewById(R.id.ll_identity_selection_interest).isShown());
        // Pressing without choosing keeps the seeded user's job, 学生.
        assertEquals("学生", u.get("user_job").getAsString());
        // Tapping an interest that is already chosen unchooses it.
        tap(findText(labels.findViewById(R.id.rv_identity_selection_interest), "阅读"));
        tap(labels.findViewById(R.id.btn_select));
        waitFor(labels::isFinishing);
        assertEquals("[\"编程\"]", u.get("user_interest").toString());

        // The server fails on the user's information: the lists come all the same.
        server.data("mall").remove("messages");
        // Same intent as the screen before, built anew once the server has lost the data.
        Activity again = Robolectric.buildActivity(IdentitySelectionActivity.class, labels.getIntent()).setup().get();
        // The button showing means the lists loaded despite the failure.
        waitFor(() -> again.findViewById(R.id.btn_select).isShown());
    }

    @Test
    public void signInRefusesAnEmptyOrInvalidPhoneAndAWrongCode() {
        Activity login = launch();
        EditText phone = login.findViewById(R.id.et_user_name_one);
        EditText code = login.findViewById(R.id.et_code);
        // With an empty phone field, only the toast appears and no request is made.
        tap(login.findViewById(R.id.tv_send_code));
        assertTrue(ShadowToast.showedCustomToast("请输入手机号", R.id.toast_content));
        phone.setText("12345678901");
        tap(login.findViewById(R.id.tv_send_code));
        assertTrue(ShadowToast.showedCustomToast("请输入正确的手机号", R.id.toast_content));
        // An invalid number is cleared from the field, and no code is recorded as sent.
        assertEquals("", phone.getText().toString());
        assertFalse(server.data("user").has("sent_codes"));

        phone.setText(PHONE);
        View invite = login.findViewById(R.id.ll_invite_code);
        // INVISIBLE marks "no reply yet": the reply sets the field to another visibility, which
        // the wait below looks for.
        invite.setVisibility(View.INVISIBLE);
        tap(login.findViewById(R.id.tv_send_code));
        waitFor(() -> invite.getVisibility() != View.INVISIBLE);
        // 000000 is not the code the server sent, so the sign-in must be refused.
        code.setText("000000");
        tap(login.findViewById(R.id.bt_login));
        assertTrue(ShadowToast.showedCustomToast("请输入正确的验证码", R.id.toast_content));
        assertEquals("", code.getText().toString());
        assertFalse(login.isFinishing());
        // A refused code opens no session on the server.
        assertTrue(server.sessions.isEmpty());
    }

    @Test
    public void settingsChangeNicknameAndAvatarThenLogOut() throws Exception {
        Activity main = signedInMain();
        View me = main.getWindow().getDecorView();
        tap(main.findViewById(R.id.tv_main_tab_person));
        waitFor(() -> findText(me, "点字小明") != null);
        tap(main.findViewById(R.id.edit_ll));
        Activity setting = follow(main);
        assertTrue(setting instanceof SettingActivity);
        JsonObject u = server.user(PHONE);

        tap(setting.findViewById(R.id.rl_nickname));
        // The latest dialog is the nickname editor that the tap opened.
        Dialog nickname = ShadowDialog.getLatestDialog();
        ((EditText) nickname.findViewById(R.id.et_history_custom)).setText("小明同学");
        tap(nickname.findViewById(R.id.tv_yes));
        // The server has taken the new nickname before the screen label is checked.
        waitFor(() -> u.get("user_nickname").getAsString().equals("小明同学"));
        assertEquals("小明同学", ((TextView) setting.findViewById(R.id.tv_nickname)).getText().toString());

        // Avatar: a photo picked from the gallery, cropped, put into the object store through the OSS SDK.
        waitFor(() -> u.has("oss_key_id"));
        // Granted up front, so picking a photo goes ahead without a permission request.
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // Mounted storage lets the photo file be written under the external storage directory.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File photo = new File(Environment.getExternalStorageDirectory(), "picked.jpg");
        photo.getParentFile().mkdirs();
        // The picked photo's bytes don't matter; the upload must carry the crop output, whose
        // bytes differ.
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        tap(setting.findViewById(R.id.rl_header));
        // The gallery choice sits in the popup window the header tap opened.
        tap(shadowOf((Application) RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.text_select_gallery));
        ShadowActivity.IntentForResult gallery = shadowOf(setting).getNextStartedActivityForResult();
        // The gallery returns the photo's file URI, and the app answers with a crop request.
        shadowOf(setting).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        ShadowActivity.IntentForResult crop = shadowOf(setting).getNextStartedActivityForResult();
        byte[] cropped = "cropped avatar".getBytes();
        // Writes the crop output to the path named in EXTRA_OUTPUT, as a crop app would.
        Files.write(new File(((Uri) crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()).toPath(), cropped);
        // Started only once; later tests reuse the saved port.
        if (objectStore == 0) {
            objectStore = UserPaths.startObjectStore(server);
        }
        // Sends the app's HTTP requests through the local object store as proxy; the finally block
        // clears this so later requests go direct.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(objectStore));
        try {
            shadowOf(setting).receiveResult(crop.intent, Activity.RESULT_OK, null);
            // The profile's image URL ends with the bucket path and the user's number.
            waitFor(() -> u.get("user_image_url").getAsString().equals("https://media-bucket.example/zhiliao_headimages/android/" + PHONE));
        } finally {
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
        }
        // The store keeps each object as Base64 under bucket/key; decoded, it must equal the
        // cropped bytes.
        String stored = server.data("user").getAsJsonObject("objects").get("media-bucket/zhiliao_headimages/android/" + PHONE).getAsString();
        assertArrayEquals(cropped, Base64.getDecoder().decode(stored));

        // Back on the Me tab, the new name; then log out there.
        tap(setting.findViewById(R.id.iv_back));
        // Resuming the main screen reloads the profile, which now shows the new name.
        comeBack(main);
        waitFor(() -> findText(me, "小明同学") != null);
        tap(main.findViewById(R.id.edit_ll));
        Activity again = follow(main);
        tap(again.findViewById(R.id.logout_btn));
        // The dialog's confirm button; logging out closes the settings screen.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_brush_upper_limit_detail));
        assertTrue(again.isFinishing());
        comeBack(main);
        assertTrue(main.findViewById(R.id.ll_user_no_login).isShown());
        assertFalse(main.findViewById(R.id.ll_user_login).isShown());
        // The stored token is emptied to "".
        assertEquals("", SPUtils.getAccess_token_original());
    }

    @Test
    public void meTabShowsProfileVersionDocumentsAndInvite() throws Exception {
        Activity main = signedInMain();
        View me = main.getWindow().getDecorView();
        tap(main.findViewById(R.id.tv_main_tab_person));
        waitFor(() -> findText(me, "点字小明") != null);
        // Score and message count come from the seeded user.
        assertEquals("120", text(main, R.id.tv_person_scores));
        assertEquals("2", text(main, R.id.tv_kr_person_msg_num));

        tap(main.findViewById(R.id.ll_kr_person_app_version));
        Activity version = follow(main);
        assertTrue(version instanceof VersionActivity);
        // The current version is the app's own, 1.0.0; the latest check then waits for the
        // server's reply.
        assertEquals("当前版本 V1.0.0", text(version, R.id.tv_version_current));
        waitFor(() -> text(version, R.id.tv_version_latest).equals("已是最新版本"));

        // My documents: the one still translating is deleted.
        tap(main.findViewById(R.id.ll_kr_person_user_document));
        Activity docs = follow(main);
        assertTrue(docs instanceof UserDocumentActivity);
        View list = docs.findViewById(R.id.rv_document);
        waitFor(() -> findText(list, "推拿手法讲义.pdf") != null);
        assertNotNull(findText(list, "盲文基础知识.txt"));
        // Row 1 is 推拿手法讲义.pdf, the document still translating; the dialog's button named share
        // deletes it.
        tap(((RecyclerView) list).getChildAt(1).findViewById(R.id.btn_document_item_update));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_brush_upper_limit_share));
        waitFor(() -> findText(list, "推拿手法讲义.pdf") == null);
        assertNotNull(findText(list, "盲文基础知识.txt"));
        // The server now holds one document for the user.
        assertEquals(1, server.user(PHONE).getAsJsonArray("documents").size());
        // Reading it, the user turns the phone: the list screen is made anew, and the reading
        // progress comes back to it before its list.
        tap(((RecyclerView) list).getChildAt(0).findViewById(R.id.btn_document_item_check));
        // The reading screen that the check button started.
        Intent reading = shadowOf(docs).getNextStartedActivity();
        // Created but not yet started, as a screen rebuilt after the phone turns; the result
        // arrives before start and resume.
        ActivityController<UserDocumentActivity> turned = Robolectric.buildActivity(UserDocumentActivity.class, docs.getIntent()).create();
        // Request code 1001 carries a reading progress of 40 percent.
        shadowOf(turned.get()).receiveResult(reading, 1001, new Intent().putExtra("reading_percent", 40));
        turned.start().resume().visible();
        // The rebuilt screen still loads its list after taking the result.
        waitFor(() -> findText(turned.get().findViewById(R.id.rv_document), "盲文基础知识.txt") != null);

        // The Me tab has no Wi-Fi entry: the page is opened by its intent, once the translation tab
        // has set up the speech.
        assertNull(findText(me, "WiFi"));
        tap(main.findViewById(R.id.tv_main_tab_translation));
        Activity wifi = Robolectric.buildActivity(WifiActivity.class, new Intent(main, WifiActivity.class)).setup().get();
        assertEquals("选择设备工作WiFi", text(wifi, R.id.tv_title));
        tap(wifi.findViewById(R.id.next_btn));
        // With the Wi-Fi name empty, next only speaks a prompt.
        assertEquals("请输入wifi名称", shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText());
        EditText password = wifi.findViewById(R.id.wifi_pwd_et);
        // The password starts hidden; the eye icon switches it to plain text.
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);
        tap(wifi.findViewById(R.id.show_pwd_iv));
        assertTrue(password.getTransformationMethod() instanceof HideReturnsTransformationMethod);

        // Inviting a friend opens the invitation page.
        tap(main.findViewById(R.id.tv_kr_person_invite));
        Activity invite = follow(main);
        assertTrue(invite instanceof BannerDetailActivity);
        // The WebView shadow records the URL but loads nothing, so fetch reads the page itself.
        String url = shadowOf((WebView) invite.findViewById(R.id.wv_web_page)).getLastLoadedUrl();
        assertTrue(url.endsWith("zhiliaoinvite_page1.html") && fetch(url).contains("邀请你和我一起终身学习"));
    }

    @Test
    public void startUpPagesAndTimeInAppAreReported() {
        signedInMain();
        JsonObject u = server.user(PHONE);
        // The start-up page record carries the account, an empty from_page and routine "1".
        waitFor(() -> server.data("home").getAsJsonArray("page_routines").toString()
                .contains("{\"user_account\":\"" + PHONE + "\",\"from_page\":\"\",\"page_routine\":\"1\"}"));

        // The timer service that the launcher started reports time in the app.
        Intent timer = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedService();
        // The launcher started TimerService; creating it runs its reporting of time in the app.
        assertEquals(TimerService.class.getName(), timer.getComponent().getClassName());
        Robolectric.buildService(TimerService.class, timer).create();
        waitFor(() -> server.data("user").has("using_periods")
                && server.data("user").getAsJsonArray("using_periods").toString().contains(PHONE));

        // A start while signed in is counted for the user.
        assertNull(u.get("startup_count"));
        // The first launch came before sign-in and went uncounted; this one, made while signed in,
        // makes the count exactly 1.
        launch();
        waitFor(() -> u.has("startup_count"));
        assertEquals(1, u.get("startup_count").getAsInt());
    }

    /** Starts the app and signs in on its sign-in page; returns the main screen it lands on. */
    private static Activity signedInMain() {
        // The first screen of a fresh start is the sign-in page.
        Activity login = launch();
        signIn((LoginActivity) login, PHONE);
        Activity main = follow(login);
        assertTrue(main instanceof MainActivity);
        return main;
    }

    /** What the system does when the user comes back to a screen. */
    private static void comeBack(Activity a) {
        // Pause then resume runs the screen's onResume refresh; idle runs the work it posts.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(a);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(a);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
