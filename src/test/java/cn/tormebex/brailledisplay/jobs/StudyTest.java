package cn.tormebex.brailledisplay.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.speech.tts.TextToSpeech;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import androidx.test.platform.app.InstrumentationRegistry;

import cn.tormebex.brailledisplay.AppTestBase;
import cn.tormebex.brailledisplay.R;
import cn.tormebex.brailledisplay.http.api.HttpConstant;
import cn.tormebex.brailledisplay.ui.html.UserClockInActivity;
import cn.tormebex.brailledisplay.ui.learning.LearningActivity;
import cn.tormebex.brailledisplay.ui.learning.LearningCourseHourListActivity;
import cn.tormebex.brailledisplay.ui.learning.TestingActivity;
import cn.tormebex.brailledisplay.ui.learning.TestingResultActivity;
import cn.tormebex.brailledisplay.ui.login.LoginActivity;
import cn.tormebex.brailledisplay.ui.person.LearnedBrailleActivity;
import cn.tormebex.server.StandInServer;

import com.google.gson.JsonObject;

import java.io.File;
import java.time.LocalDate;
import java.util.Locale;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;

/** Learning a braille course hour, taking its test, and the learned braille list. */
public class StudyTest extends AppTestBase {

    private static final String PHONE = "13800000001";

    @Test
    public void learnAnHourToItsEndAndSeeItLearned() throws Exception {
        // The user's clock-in run of 3 days ended before yesterday: learning today starts a new one.
        server.user(PHONE).addProperty("learn_date", LocalDate.now().minusDays(2).toString());
        Activity main = home();
        Activity study = studyScreen(main);
        waitFor(() -> findText(study.getWindow().getDecorView(), "盲文数字") != null);
        tap(row(study, R.id.braille_study_all_books_rv, 0));
        Activity hours = follow(study);
        assertTrue(hours instanceof LearningCourseHourListActivity);
        waitFor(() -> text(hours, R.id.tv_learning_hour_num).equals("解锁0/3课"));
        tap(row(hours, R.id.rv_learning_data, 0));
        Activity learning = follow(hours);
        assertTrue(learning instanceof LearningActivity);
        // The first item's sound comes from the server into the player's cache.
        waitFor(() -> text(learning, R.id.tv_braille_dot_num).equals("b\n(1,2)"));
        File cache = new File(learning.getCacheDir(), "video-cache");
        waitFor(() -> cache.list() != null && cache.list().length > 0);
        tap(learning.findViewById(R.id.iv_play_next));
        tap(learning.findViewById(R.id.iv_play_next));
        // The last item has no sound: the app speaks it.
        assertEquals("m\n(1,3,4)", text(learning, R.id.tv_braille_dot_num));
        assertTrue(lastSpoken().startsWith("m"));
        tap(learning.findViewById(R.id.iv_play_next));
        waitFor(() -> server.user(PHONE).getAsJsonArray("learned_hour_ids").toString().equals("[101]"));
        assertTrue(fetch(HttpConstant.BASE_URL_SHARE + "zhiliaoscoreshare.html?userId=1").contains("已连续打卡 1 天"));
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_choose_testing).performClick();
        assertTrue(learning.isFinishing());

        // Back on the hour list, it counts the hour learned; the course is now being learned, at that hour.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(hours);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(hours);
        waitFor(() -> text(hours, R.id.tv_learning_hour_num).equals("解锁1/3课"));
        Activity again = studyScreen(main);
        waitFor(() -> findText(again.getWindow().getDecorView(), "第1课 声母一") != null);
    }

    @Test
    public void takeAnHourTestAndSeeTheWrongAnswers() throws Exception {
        StandInServer.list(server.user(PHONE), "learned_hour_ids").add(101);
        Activity study = studyScreen(home());
        waitFor(() -> findText(study.getWindow().getDecorView(), "第1课 声母一") != null);
        // A learned hour offers learning or testing.
        tap(row(study, R.id.braille_study_learning_books_rv, 0).findViewById(R.id.ll_learning_course_hour_title));
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_choose_testing).performClick();
        Activity testing = follow(study);
        assertTrue(testing instanceof TestingActivity);
        // The device's speech engine comes up; a right answer moves on once "回答正确" is spoken.
        ShadowTextToSpeech.addLanguageAvailability(Locale.CHINA);
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        waitFor(() -> text(testing, R.id.tv_testing_content_dot_num).equals("[b]"));
        tap(testing.findViewById(R.id.ll_select_a));
        waitFor(() -> text(testing, R.id.tv_testing_content_dot_num).equals("[p]"));
        tap(testing.findViewById(R.id.ll_select_a));
        tap(testing.findViewById(R.id.tv_test_next));
        assertEquals("[m]", text(testing, R.id.tv_testing_content_dot_num));
        tap(testing.findViewById(R.id.ll_select_b));
        Activity result = follow(testing);
        assertTrue(result instanceof TestingResultActivity);

        JsonObject recorded = server.data("study").getAsJsonArray("results").get(0).getAsJsonObject();
        assertEquals(2, recorded.get("right").getAsInt());
        assertEquals(1, recorded.get("wrong").getAsInt());
        assertEquals("2", text(result, R.id.tv_result_right_num));
        assertEquals("测试通过", text(result, R.id.tv_test_result));
        // A first pass is offered the clock-in, whose page shows the user's clock-in days and score.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_clock_in_detail));
        Activity clockIn = follow(result);
        assertTrue(clockIn instanceof UserClockInActivity);
        String html = fetch(shadowOf((WebView) clockIn.findViewById(R.id.wv_web_page)).getLastLoadedUrl());
        assertTrue(html, html.contains("点字小明的打卡") && html.contains("已连续打卡 3 天") && html.contains("积分 120"));
        // The one wrong answer is listed with its right dots, and replays them.
        RecyclerView wrong = result.findViewById(R.id.rv_test_result_error_list);
        assertEquals(1, wrong.getAdapter().getItemCount());
        assertNotNull(findText(row(result, R.id.rv_test_result_error_list, 0), "p (1,2,3,4)"));
        tap(wrong.getChildAt(0));
        assertTrue(lastSpoken().startsWith("p一，二，三，四，点"));
        // On to the next hour.
        tap(result.findViewById(R.id.btn_test_result_next_step));
        Activity next = follow(result);
        waitFor(() -> text(next, R.id.tv_braille_dot_num).equals("d\n(1,4,5)"));
    }

    @Test
    public void noTestLeftTodayOffersSharingInstead() {
        StandInServer.list(server.user(PHONE), "learned_hour_ids").add(101);
        server.data("study").addProperty("daily_test_limit", 0);
        Activity study = studyScreen(home());
        tap(row(study, R.id.braille_study_learning_books_rv, 0).findViewById(R.id.ll_learning_course_hour_title));
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_choose_testing).performClick();
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.tv_brush_upper_limit_share));
        assertTrue(follow(study) == study);
    }

    @Test
    public void unsignedUserSignsInFirstThenSeesTheLearnedBraille() {
        Activity login = launch();
        login.findViewById(R.id.btn_login_jump).performClick();
        Activity main = follow(login);
        main.findViewById(R.id.tv_main_tab_person).performClick();
        tap(main.findViewById(R.id.fragment_person_learning));
        Activity signIn = follow(main);
        assertTrue(signIn instanceof LoginActivity);
        StandInServer.list(server.user(PHONE), "learned_hour_ids").add(201);
        signIn((LoginActivity) signIn, PHONE);
        // The sign-in screen hands the tap back to the Me tab, which goes on to the list.
        shadowOf(main).receiveResult(signIn.getIntent(), shadowOf(signIn).getResultCode(), shadowOf(signIn).getResultIntent());
        Activity learned = follow(main);
        assertTrue(learned instanceof LearnedBrailleActivity);
        waitFor(() -> findText(learned.getWindow().getDecorView(), "1 (3,4,5,6)(1)") != null);
        // An item without a sound is spoken: its content, then its dots.
        tap(row(learned, R.id.subtitle_rv, 1));
        assertTrue(lastSpoken().startsWith("2三，四，五，六，点"));
    }

    /** Starts the app and signs in; returns the main screen. */
    private static Activity home() {
        Activity login = launch();
        signIn((LoginActivity) login, PHONE);
        return follow(login);
    }

    /** Opens the braille study treasure from the home tab. */
    private static Activity studyScreen(Activity main) {
        tap(main.findViewById(R.id.iv_master_course_braille));
        return follow(main);
    }

    private static View row(Activity a, int list, int position) {
        RecyclerView rv = a.findViewById(list);
        waitFor(() -> rv.getChildCount() > position);
        return rv.getChildAt(position);
    }

    private static String lastSpoken() {
        return shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText();
    }
}
