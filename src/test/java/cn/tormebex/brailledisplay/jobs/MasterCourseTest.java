package cn.tormebex.brailledisplay.jobs;

import static cn.tormebex.server.StandInServer.contains;
import static cn.tormebex.server.StandInServer.list;
import static cn.tormebex.server.StandInServer.obj;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import cn.tormebex.brailledisplay.AppTestBase;
import cn.tormebex.brailledisplay.R;
import cn.tormebex.brailledisplay.ui.login.LoginActivity;
import cn.tormebex.brailledisplay.ui.master.GrandMasterCourseAuditionActivity;
import cn.tormebex.brailledisplay.ui.master.GrandMasterCourseGuideActivity;
import cn.tormebex.brailledisplay.ui.master.GrandMasterCourseHourListActivity;
import cn.tormebex.brailledisplay.ui.trans.DocumentDetailActivity;

import com.google.gson.JsonObject;

import java.time.Duration;
import java.time.LocalDate;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Master courses, a course hour, and paying with coins. */
@Config(shadows = MasterCourseTest.SpeedShadow.class)
public class MasterCourseTest extends AppTestBase {

    /**
     * The account every test signs in with; it is also the key passed to server.user to read or
     * seed that user's record.
     */
    private static final String PHONE = "13800000001";
    /**
     * Overwritten by the create listener each time the app builds a MediaPlayer, so it always
     * points at the newest player's shadow. Being static, it carries over between tests until the
     * next player is created.
     */
    private static SpeedShadow player;

    /** Robolectric's MediaPlayer plus the playback speed, which it leaves to native code. */
    @Implements(MediaPlayer.class)
    public static class SpeedShadow extends ShadowMediaPlayer {
        float speed = 1;

        @Implementation
        protected PlaybackParams getPlaybackParams() {
            // Builds new params from the stored speed, so code that reads the params after setting
            // them sees the speed it last set; any other fields come back as defaults.
            return new PlaybackParams().setSpeed(speed);
        }

        @Implementation
        protected void setPlaybackParams(PlaybackParams params) {
            // Keeps only the speed from the params; the rest are dropped.
            speed = params.getSpeed();
        }
    }

    @Before
    public void audio() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(180000, 0));
        // The cast holds because @Config registers SpeedShadow as the MediaPlayer shadow.
        ShadowMediaPlayer.setCreateListener((p, shadow) -> player = (SpeedShadow) shadow);
    }

    @Test
    public void browseCoursesSubscribeThumbUpGuideAndAudition() {
        Activity main = signedIn();
        // Marks course 1's test as paid for this user, so tapping it later opens the test itself.
        list(server.user(PHONE), "payed_master_test_ids").add(1);
        tap(main.findViewById(R.id.iv_master_course_software));
        Activity courses = follow(main);
        waitFor(() -> findText(root(courses), "盲文基础十讲") != null);
        // Position 1 is the second course in the list, the unpaid one priced at 30 coins.
        View second = row(courses, R.id.rv_grand_master_course_list, 1);
        assertTrue(findText(second, "读屏软件入门") != null && findText(second, "30知币") != null);

        // An unpaid course opens its audition, which plays the first hour.
        tap(second);
        Activity audition = follow(courses);
        assertTrue(audition instanceof GrandMasterCourseAuditionActivity);
        waitFor(() -> text(audition, R.id.tv_course_detail_title).equals("第1讲 打开读屏"));
        assertEquals("王老师是读屏软件的老用户。", text(audition, R.id.tv_master_guide_author_about));
        assertTrue(player.isReallyPlaying());
        tap(audition.findViewById(R.id.iv_back));

        // The course page: hours, recommended comment, paid test; thumb-up and subscribe change it.
        tap(main.findViewById(R.id.tv_headline_course_review));
        Activity page = follow(main);
        waitFor(() -> findText(root(page), "第2讲 声母的写法") != null);
        assertTrue(findText(root(page), "六个点一下就记住了。") != null && findText(root(page), "盲文基础小测") != null);
        assertEquals("1", text(page, R.id.tv_thumps_up_num));
        tap(page.findViewById(R.id.ll_thumps_up_num));
        waitFor(() -> text(page, R.id.tv_thumps_up_num).equals("2"));
        assertTrue(((ImageView) page.findViewById(R.id.iv_subscribe)).getDrawable() != null); // its mark shows
        tap(page.findViewById(R.id.ll_subscribe));
        waitFor(() -> text(page, R.id.tv_subscribe).equals("已订阅"));
        // Subscribing is checked on the server as well as on the button label.
        assertTrue(contains(list(server.user(PHONE), "subscribed_course_ids"), 1));
        tap(page.findViewById(R.id.ll_thumps_up_num));
        waitFor(() -> text(page, R.id.tv_thumps_up_num).equals("1"));

        // The paid test (paid by test code) opens, is answered, 2 of 3 right, and scored.
        tap(row(page, R.id.rv_course_hour_test, 0));
        Activity test = follow(page);
        waitFor(() -> findText(root(test), "一个盲文方由几个点组成") != null);
        // Answers b, a and a in turn, tapping next after each; the result screen then reports 2
        // right.
        for (int choice : new int[]{R.id.ll_select_b, R.id.ll_select_a, R.id.ll_select_a}) {
            tap(test.findViewById(choice));
            tap(test.findViewById(R.id.tv_test_next));
        }
        assertEquals("2", text(follow(test), R.id.tv_result_right_num));
        // With 2 of 3 right, the stored score of 66 matches 200/3 rounded down.
        assertEquals(66, server.user(PHONE).getAsJsonObject("master_test_scores").get("1").getAsInt());

        // No screen starts the guide; opened for a course, it shows it and leads to its audition.
        Activity guide = Robolectric.buildActivity(GrandMasterCourseGuideActivity.class,
                new Intent().putExtra("course_id", 2)).setup().get();
        waitFor(() -> text(guide, R.id.tv_course_list_title).equals("读屏软件入门"));
        assertEquals("30知币", text(guide, R.id.tv_course_list_hour));
        // There the hour's audio does not load, and the hour is not shown as playing.
        ShadowMediaPlayer.setMediaInfoProvider(source -> null);
        tap(guide.findViewById(R.id.btn_master_guide_audition));
        Activity failed = follow(guide);
        assertTrue(failed instanceof GrandMasterCourseAuditionActivity);
        waitFor(() -> text(failed, R.id.tv_course_detail_title).equals("第1讲 打开读屏"));
        assertEquals("播放", failed.findViewById(R.id.exo_play).getContentDescription());
        tap(failed.findViewById(R.id.exo_play));
        tap(failed.findViewById(R.id.iv_back));
    }

    /**
     * Covers the clock-in count on first and repeated learning, the speed popup, the headset
     * broadcast, comments and the hour's text.
     */
    @Test
    public void hourPlaysAtChosenSpeedPausesOnHeadsetShowsTextAndTakesComments() {
        // The user last learned yesterday, on the third day of a clock-in run: learning today adds one.
        server.user(PHONE).addProperty("learn_date", LocalDate.now().minusDays(1).toString());
        Activity main = signedIn();
        tap(main.findViewById(R.id.tv_headline_course_review));
        Activity page = follow(main);
        waitFor(() -> findText(root(page), "第1讲 认识六个点") != null);
        tap(row(page, R.id.rv_grand_master_hour_course_list, 0));
        Activity hour = follow(page);
        waitFor(() -> text(hour, R.id.tv_course_detail_title).equals("第1讲 认识六个点"));
        // 180000 ms from the media info provider, shown as minutes and seconds.
        assertEquals("03:00", text(hour, R.id.tv_duration));
        assertTrue(player.isReallyPlaying());
        // Opening the hour records hour 11 as learned on the server.
        assertTrue(contains(list(server.user(PHONE), "learned_master_hour_ids"), 11));
        assertEquals(4, server.user(PHONE).get("clock_in_days").getAsInt());

        // Speed.
        tap(hour.findViewById(R.id.tv_player_rate));
        // The speed choices appear in the popup window created last, not inside the activity's own
        // views.
        View rates = shadowOf((Application) RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        waitFor(() -> findText(rates, "1.5倍") != null);
        // Taps the text's parent view rather than the text view itself.
        tap((View) findText(rates, "1.5倍").getParent());
        assertEquals("1.5倍速", text(hour, R.id.tv_player_rate));
        // The app applied the chosen speed through setPlaybackParams, which SpeedShadow stored.
        assertEquals(1.5f, player.speed, 0);

        // Pulling out the headset pauses.
        hour.sendBroadcast(new Intent(Intent.ACTION_HEADSET_PLUG).putExtra("state", 0));
        // The broadcast reaches receivers only when the main looper runs, so it is idled before
        // checking the player.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(player.isReallyPlaying());
        assertEquals("播放", hour.findViewById(R.id.exo_play).getContentDescription());

        // A comment is posted and listed.
        tap(hour.findViewById(R.id.tv_grandmaster_course_comment));
        View box = shadowOf((Application) RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((EditText) box.findViewById(R.id.et_pop_master_class_comment)).setText("左右两列我记住了");
        tap(box.findViewById(R.id.ll_pop_master_class_send));
        waitFor(() -> findText(root(hour), "左右两列我记住了") != null);
        // The comment already on the server stays listed next to the new one.
        assertTrue(findText(root(hour), "六个点一下就记住了。") != null);

        // The hour's text, fetched from the server, line by line.
        tap(hour.findViewById(R.id.ll_grandmaster_course_comment_num));
        Activity doc = follow(hour);
        assertTrue(doc instanceof DocumentDetailActivity);
        waitFor(() -> findText(root(doc), "右边一列是4、5、6点。") != null);

        // The next hour is learned the same day: the run stays.
        tap(hour.findViewById(R.id.exo_next));
        waitFor(() -> contains(list(server.user(PHONE), "learned_master_hour_ids"), 12));
        assertEquals(4, server.user(PHONE).get("clock_in_days").getAsInt());
    }

    @Test
    public void payingACourseWithCoinsAndACouponOpensIt() {
        // 25 coins against a 30-coin course plus a 10-coin coupon: the screen asks for 30 − 10 =
        // 20 and leaves 25 − 20 = 5.
        giveCoins(PHONE, 25);
        list(server.user(PHONE), "coupons").add(obj("coupon_id", 7, "coupon_name", "满减券", "coupon_money", 10,
                "coupon_type", 2, "coupon_pay_content_id", 0));
        Activity pay = payScreenOfCourse2();
        waitFor(() -> text(pay, R.id.tv_pay_coins).equals("仅需支付：20知币"));
        assertEquals("-10", text(pay, R.id.tv_user_pay_coupon));
        assertEquals("余额 25知币", text(pay, R.id.tv_user_coins));
        tap(pay.findViewById(R.id.btn_pay));
        waitFor(() -> text(pay, R.id.tv_pay_result_title).equals("购买成功"));
        JsonObject u = server.user(PHONE);
        assertEquals(5, u.get("user_zhi_coins").getAsInt());
        // The coupon is used up by the purchase.
        assertEquals(0, list(u, "coupons").size());
        tap(pay.findViewById(R.id.btn_pay_result));
        Activity page = follow(pay);
        assertTrue(page instanceof GrandMasterCourseHourListActivity);
        waitFor(() -> findText(root(page), "第2讲 常用手势") != null);
        // Row 1 is the second hour, which opens only once the course is paid.
        tap(row(page, R.id.rv_grand_master_hour_course_list, 1));
        Activity hour = follow(page);
        waitFor(() -> text(hour, R.id.tv_course_detail_title).equals("第2讲 常用手势"));
    }

    @Test
    public void payingWithTooFewCoinsIsRefused() {
        // No coins are given, so the balance is 0 against a 30-coin course.
        Activity pay = payScreenOfCourse2();
        waitFor(() -> text(pay, R.id.tv_user_coins).equals("余额 0知币(不足支付）"));
        assertFalse(pay.findViewById(R.id.btn_pay).isEnabled());
        // Even when the request is sent, the server refuses it and nothing is bought.
        tap(pay.findViewById(R.id.btn_pay));
        waitFor(() -> text(pay, R.id.tv_pay_result_title).equals("购买失败"));
        // Neither the paid-course list nor the balance changes after the refusal.
        assertFalse(contains(list(server.user(PHONE), "payed_course_ids"), 2));
        assertEquals(0, server.user(PHONE).get("user_zhi_coins").getAsInt());
    }

    /** The pay screen reached from the block's list, the unpaid course's audition and its learn button. */
    private Activity payScreenOfCourse2() {
        // Same route as the first test: open the software course block, pick the second course,
        // wait for its audition.
        Activity main = signedIn();
        tap(main.findViewById(R.id.iv_master_course_software));
        Activity courses = follow(main);
        waitFor(() -> findText(root(courses), "盲文基础十讲") != null);
        tap(row(courses, R.id.rv_grand_master_course_list, 1));
        Activity audition = follow(courses);
        waitFor(() -> text(audition, R.id.tv_course_detail_title).equals("第1讲 打开读屏"));
        // The audition's learn button leads to the pay screen for an unpaid course.
        tap(audition.findViewById(R.id.tv_grand_master_course_audition_learning));
        return follow(audition);
    }

    private Activity signedIn() {
        // Launches the app, signs in on the login screen and returns the screen it opens next.
        Activity login = launch();
        signIn((LoginActivity) login, PHONE);
        return follow(login);
    }

    /** A list's row, scrolled to as a user does: the list lays out only the rows that fit. */
    private static View row(Activity a, int list, int i) {
        // Scrolls first because the list builds rows only for visible positions.
        RecyclerView rv = a.findViewById(list);
        rv.scrollToPosition(i);
        // Runs 100 ms of the main looper so the scroll's layout pass happens. Without it,
        // findViewHolderForAdapterPosition returns null and the next line throws.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }
}
