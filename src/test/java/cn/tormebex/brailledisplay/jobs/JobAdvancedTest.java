/*
 * Signs in, marks job items paid on the server and walks the job-advanced screens: course hours, a
 * document whose reading line is saved and offered again, paid tests that resume and are scored,
 * the ability test with its report, and buying a subject with coins. click idles the main looper
 * after each click so posted work runs before the next step; open pairs a click with follow to get
 * the started screen, and tapRow waits for a row's view holder before tapping. Assertions read the
 * signed-in user's server record through user().
 */
package cn.tormebex.brailledisplay.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.tormebex.brailledisplay.AppTestBase;
import cn.tormebex.brailledisplay.R;
import cn.tormebex.brailledisplay.ui.job.BlindSchoolBlockDetailActivity;
import cn.tormebex.brailledisplay.ui.job.JobAdvancedBlockPaymentTestResultActivity;
import cn.tormebex.brailledisplay.ui.login.LoginActivity;
import cn.tormebex.brailledisplay.ui.master.GrandMasterCourseAuditionActivity;
import cn.tormebex.brailledisplay.ui.master.GrandMasterCoursePayActivity;
import cn.tormebex.server.StandInServer;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Job-advanced blocks and documents, the paid tests, the ability test and its report. */
public class JobAdvancedTest extends AppTestBase {

    private static final String PHONE = "13800000001";

    @Test
    public void blockCourseAndDocumentKeepTheLineRead() {
        Activity main = signedIn();
        // Set before the block opens, so the screens opened below load after the payment.
        payJob(PHONE, "payed_job_course_ids", 4);
        Activity block = open(main, R.id.iv_master_course_test);
        waitFor(() -> shown(block, "2个课程") && shown(block, "1个文档") && shown(block, "1套模拟测试"));

        // Row 0 of the block's courses opens its hour list, where subscribing shows the subscribed
        // state and one like makes the count 1.
        Activity hours = follow(tapRow(open(block, R.id.ll_job_advanced_block_detail_course_count), R.id.rv_profession_list, 0));
        waitFor(() -> shown(hours, "推拿学基础") && shown(hours, "第二讲 基本手法") && shown(hours, "欢迎大家提问"));
        click(hours, R.id.ll_subscribe);
        waitFor(() -> shown(hours, "已订阅"));
        click(hours, R.id.ll_thumps_up_num);
        waitFor(() -> ((TextView) hours.findViewById(R.id.tv_thumps_up_num)).getText().toString().equals("1"));

        Activity doc = follow(tapRow(open(block, R.id.ll_job_advanced_block_detail_doc_count), R.id.rv_screens_list, 0));
        RecyclerView lines = doc.findViewById(R.id.rv_doc_detail_course);
        waitFor(() -> lines.getChildCount() > 0 && shown(doc, "推拿手法要点"));
        lines.smoothScrollToPosition(30);
        waitFor(() -> lines.getScrollState() == RecyclerView.SCROLL_STATE_IDLE
                && ((LinearLayoutManager) lines.getLayoutManager()).findLastVisibleItemPosition() >= 30);
        click(doc, R.id.iv_back);
        waitFor(doc::isFinishing);
        // Leaving the document saves the line reached under job_reading.doc1, which must be at
        // least 30.
        int line = user().getAsJsonObject("job_reading").get("doc1").getAsInt();
        assertTrue(line >= 30);

        // Opened again, the document offers to jump to the line reached.
        Activity again = follow(tapRow(open(block, R.id.ll_job_advanced_block_detail_doc_count), R.id.rv_screens_list, 0));
        waitFor(() -> shown(again, "上次阅读至" + line * 100 / 41 + "%处"));

        // The blind-school block (nothing in the app opens it) counts the middle and high school items.
        Activity school = Robolectric.buildActivity(BlindSchoolBlockDetailActivity.class).setup().get();
        waitFor(() -> shown(school, "盲校初中、高中的试题与文档"));
        assertEquals("1套模拟测试", text(school, R.id.tv_blind_school_middle_test_count));
        assertEquals("1个文档", text(school, R.id.tv_blind_school_high_doc_count));
    }

    @Test
    public void paidTestResumesAndIsScored() {
        Activity main = signedIn();
        // Subject 1 is marked paid, so its tests open instead of the payment screen.
        payJob(PHONE, "payed_job_subject_ids", 1);
        Activity subjects = open(open(main, R.id.iv_master_course_test), R.id.ll_job_advanced_block_detail_pay_test_count);
        Activity tests = follow(tapRow(subjects, R.id.rv_profession_list, 0));
        waitFor(() -> shown(tests, "推拿手法第一套") && shown(tests, "经络腧穴第二套"));

        // Three right answers, then leave; coming back starts at the fourth question.
        Activity test = follow(tapRow(tests, R.id.rv_profession_list, 0));
        waitFor(() -> shown(test, "用指端按压穴位"));
        // Each letter picks an answer, then moves to the next question.
        answer(test, "ABA");
        click(test, R.id.iv_back);
        Activity resumed = follow(tapRow(tests, R.id.rv_profession_list, 0));
        waitFor(() -> shown(resumed, "拿法常用于"));
        // Nine more: three of them wrong, so 9 of 12 are right.
        answer(resumed, "BAABBAABB");
        Activity result = follow(resumed);
        assertEquals("9", text(result, R.id.tv_result_right_num));
        assertEquals("测试通过", text(result, R.id.tv_test_result));
        assertEquals(75, user().getAsJsonObject("job_test_scores").get("1").getAsInt());
        Activity listed = follow(tapRow(subjects, R.id.rv_profession_list, 0));
        // The test list shows the question count and the last score.
        waitFor(() -> shown(listed, "12题 | 上次测试75分"));

        // The next test starts from the result screen.
        waitFor(() -> ((JobAdvancedBlockPaymentTestResultActivity) result).next_course_hour_id == 2);
        click(result, R.id.btn_test_result_next_step);
        // The result screen's result is passed back to the test screen by hand, using its own
        // intent, result code and data, which loads the second test's first question.
        shadowOf(resumed).receiveResult(result.getIntent(), shadowOf(result).getResultCode(), shadowOf(result).getResultIntent());
        waitFor(() -> shown(resumed, "足三里属于哪条经"));
    }

    @Test
    public void abilityTestBuildsTheReportFromTheAnswers() {
        Activity main = signedIn();
        // ABBB gives Lv.3 and a radar description without the braille item; CCAA gives Lv.0 and
        // names it.
        String[] all = ability(main, "ABBB", "各项表现都不错");
        assertEquals("您现在处于 Lv.3", all[0]);
        String[] none = ability(main, "CCAA", "工作软件、无障碍、盲文学习还需加强");
        assertEquals("您现在处于 Lv.0", none[0]);
        assertTrue(none[1].contains("盲文学习") && !all[1].contains("盲文学习"));
    }

    @Test
    public void unpaidCourseGoesToItsAuditionAndASubjectIsPaidWithCoins() {
        Activity block = open(signedIn(), R.id.iv_master_course_test);
        // Row 1 is a course not paid for, so it opens the audition, whose guide texts come from
        // the course itself.
        Activity audition = follow(tapRow(open(block, R.id.ll_job_advanced_block_detail_course_count), R.id.rv_profession_list, 1));
        assertTrue(audition instanceof GrandMasterCourseAuditionActivity);
        // The guide texts are this course's own: it has no author's brief.
        assertEquals("第一讲 十二经脉", text(audition, R.id.tv_course_detail_title));
        assertEquals("熟记十二经脉与常用穴位", text(audition, R.id.tv_master_guide_result_content));
        assertEquals("", text(audition, R.id.tv_master_guide_author_about));
        // Twenty coins match the subject's price, so buying leaves the balance at 0 and adds
        // subject 1 to the paid list.
        giveCoins(PHONE, 20);
        Activity pay = follow(tapRow(open(block, R.id.ll_job_advanced_block_detail_pay_test_count), R.id.rv_profession_list, 0));
        assertTrue(pay instanceof GrandMasterCoursePayActivity);
        waitFor(() -> text(pay, R.id.tv_pay_coins).equals("仅需支付：20知币"));
        click(pay, R.id.btn_pay);
        waitFor(() -> text(pay, R.id.tv_pay_result_title).equals("购买成功"));
        assertEquals(0, user().get("user_zhi_coins").getAsInt());
        assertTrue(StandInServer.contains(user().getAsJsonArray("payed_job_subject_ids"), 1));
    }

    /** Takes the work-software block's ability test with the given answers, then returns the report's level and radar description. */
    private String[] ability(Activity main, String answers, String comment) {
        // Maps 'A' to 'D' to the four choices by c - 'A'; any other letter indexes outside the
        // array. No next click is made between answers.
        click(main, R.id.tv_main_tab_books);
        Activity test = open(open(main, R.id.iv_master_course_software), R.id.ll_capability_report);
        waitFor(() -> shown(test, "读屏软件朗读下一行"));
        for (char c : answers.toCharArray()) {
            click(test, new int[]{R.id.ll_select_a, R.id.ll_select_b, R.id.ll_select_c, R.id.ll_select_d}[c - 'A']);
        }
        // The test screen shows the comment for these answers; then the report is opened from the
        // person tab.
        waitFor(() -> shown(test, comment) && shown(test, "工作软件    "));
        click(main, R.id.tv_main_tab_person);
        Activity report = open(main, R.id.tv_kr_person_capability_report);
        waitFor(() -> shown(report, "有待提高"));
        // Returns the level title and the radar view's content description.
        return new String[]{text(report, R.id.tv_level_title), report.findViewById(R.id.radarView).getContentDescription().toString()};
    }

    private Activity signedIn() {
        Activity login = launch();
        signIn((LoginActivity) login, PHONE);
        return follow(login);
    }

    private static JsonObject user() {
        return server.user(PHONE);
    }

    /** Clicks a view and lets the screen start what it starts. */
    private static Activity open(Activity a, int id) {
        click(a, id);
        return follow(a);
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a list's row (a document row's button) once it is shown; returns the screen. */
    private static Activity tapRow(Activity a, int list, int position) {
        RecyclerView rv = a.findViewById(list);
        waitFor(() -> rv.findViewHolderForAdapterPosition(position) != null);
        View row = rv.findViewHolderForAdapterPosition(position).itemView;
        View button = row.findViewById(R.id.btn_grand_master_doc_item_check);
        (button != null ? button : row).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    /** Picks each answer and goes on to the next question (on the last, finishes the test). */
    private static void answer(Activity test, String choices) {
        // Each letter picks A to D, then taps next; on the last question this finishes the test.
        for (char c : choices.toCharArray()) {
            click(test, new int[]{R.id.ll_select_a, R.id.ll_select_b, R.id.ll_select_c, R.id.ll_select_d}[c - 'A']);
            click(test, R.id.tv_test_next);
        }
    }

    /**
     * Searches the whole window from its decor view.
     */
    private static boolean shown(Activity a, String text) {
        return findText(a.getWindow().getDecorView(), text) != null;
    }

}
