package cn.tormebex.brailledisplay.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import cn.tormebex.brailledisplay.AppTestBase;
import cn.tormebex.brailledisplay.R;
import cn.tormebex.brailledisplay.ui.login.LoginActivity;
import cn.tormebex.brailledisplay.ui.main.MainActivity;
import cn.tormebex.brailledisplay.ui.question.AskQuestionActivity;
import cn.tormebex.brailledisplay.ui.question.AskQuestionRuleActivity;
import cn.tormebex.brailledisplay.ui.question.QuestionAndAnswerDetailActivity;

import com.google.gson.JsonArray;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Questions and answers. */
public class QuestionsTest extends AppTestBase {

    /**
     * The asker, who signs in from the launcher.
     */
    private static final String PHONE = "13800000001";
    /**
     * The second account, used only to answer the new question.
     */
    private static final String OTHER = "13800000002";

    @Test
    public void readTwoQuestionsAnswerOneAndAskingIsRefusedWithoutTextOrCoins() {
        Activity main = official();
        // The official list shows an answer's text on the question's row.
        assertNotNull(row(main, "声调符号写在韵母后面。"));
        Activity first = open(main, "盲文的声调怎么标？");
        waitFor(() -> findText(root(first), "声调符号写在韵母后面。") != null);
        assertEquals("1个回答", text(first, R.id.tv_answer_num));
        tap(first.findViewById(R.id.iv_back));
        Activity second = open(main, "推拿考证需要学多久？");
        waitFor(() -> text(second, R.id.tv_answer_num).equals("0个回答"));
        // The comment entry opens the answer popup that send fills in.
        tap(second.findViewById(R.id.ll_question_and_answer_comment));
        send("先学手法，再考证，大约一年。");
        waitFor(() -> text(second, R.id.tv_answer_num).equals("1个回答"));
        assertNotNull(findText(root(second), "先学手法，再考证，大约一年。"));
        assertNotNull(findText(root(second), "点字小明"));

        tap(main.findViewById(R.id.ll_official_ask_question));
        Activity ask = follow(main);
        tap(ask.findViewById(R.id.tv_ask_question_rule));
        // Only checks which activity the rule link started, without following it.
        assertEquals(AskQuestionRuleActivity.class.getName(), shadowOf(ask).getNextStartedActivity().getComponent().getClassName());
        tap(ask.findViewById(R.id.btn_submit));
        assertTrue(ShadowToast.showedCustomToast("输入内容不能为空", R.id.toast_content));
        ((EditText) ask.findViewById(R.id.et_content)).setText("盲文打字机哪里买？");
        // Picks a reward while holding no coins, which brings up a dialog urging a top-up instead
        // of selecting it.
        tap(ask.findViewById(R.id.ll_score_excharge_02));
        assertNotNull(findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "当前知币数不足，请立即充值"));
        tap(ask.findViewById(R.id.btn_submit));
        assertTrue(ShadowToast.showedCustomToast("请选择悬赏金额", R.id.toast_content));
        // Three questions were on the server before this test, so none was added.
        assertEquals(3, questions().size());
    }

    @Test
    public void coinsGivenByTestCodeAskAQuestionListedInMyQuestionsWhoseRewardPaysTheAnswerer() {
        giveCoins(PHONE, 3);
        Activity main = official();
        tap(main.findViewById(R.id.ll_official_ask_question));
        AskQuestionActivity ask = (AskQuestionActivity) follow(main);
        // Waits until the screen has loaded the balance into its field, so the reward option is
        // checked against 3 coins.
        waitFor(() -> ask.userZhiCoins == 3);
        ((EditText) ask.findViewById(R.id.et_content)).setText("盲文打字机哪里买？");
        // This option is the 3-coin reward, as the posted question's label shows.
        tap(ask.findViewById(R.id.ll_score_excharge_02));
        tap(ask.findViewById(R.id.btn_submit));
        Activity asked = follow(ask);
        waitFor(() -> text(asked, R.id.tv_activity_list_item_ask_author_pay).equals("悬赏3知币"));
        // The 3 coins leave the asker when the question is posted: 3 − 3 = 0.
        assertEquals(0, coins(PHONE));

        tap(main.findViewById(R.id.tv_main_tab_person));
        tap(main.findViewById(R.id.fragment_person_question));
        Activity mine = follow(main);
        // Called only to wait until the new question is laid out in my questions.
        row(mine, "盲文打字机哪里买？");
        assertNotNull(row(mine, "盲文的声调怎么标？"));
        // My questions lists three entries, including the new one and the older one found above.
        assertEquals(3, ((RecyclerView) mine.findViewById(R.id.rv_activitys_list)).getAdapter().getItemCount());

        // Another user answers; the asker replies and rewards the answer.
        signIn(OTHER);
        // Index 3 is the fourth question, the one just asked, because three existed before.
        int id = questions().get(3).getAsJsonObject().get("question_id").getAsInt();
        Activity other = Robolectric.buildActivity(QuestionAndAnswerDetailActivity.class,
                new Intent().putExtra("question_id", id)).setup().get();
        waitFor(() -> text(other, R.id.tv_activity_list_item_ask_question).equals("盲文打字机哪里买？"));
        tap(other.findViewById(R.id.ll_question_and_answer_comment));
        send("盲文书店有卖。");
        waitFor(() -> findText(root(other), "盲文书店有卖。") != null);
        signIn(PHONE);
        Activity detail = open(mine, "盲文打字机哪里买？");
        waitFor(() -> findText(root(detail), "盲文书店有卖。") != null);
        // Replying and rewarding both use icons on the first answer's row.
        tap(answer(detail).findViewById(R.id.iv_author_recomment));
        send("谢谢！");
        waitFor(() -> findText(root(detail), "谢谢！") != null);
        tap(answer(detail).findViewById(R.id.iv_author_reward));
        waitFor(() -> findText(root(detail), "获得3知币打赏") != null);
        // The reward moves the 3 coins to the answerer; the asker's balance stays at 0.
        assertEquals(3, coins(OTHER));
        assertEquals(0, coins(PHONE));
    }

    /** From the launcher: signs in and opens the official tab; returns the main screen. */
    private Activity official() {
        Activity login = launch();
        signIn((LoginActivity) login, PHONE);
        Activity main = follow(login);
        tap(main.findViewById(R.id.tv_main_tab_official));
        return main;
    }

    /** The row of the list screen (the main screen's official tab or my questions) showing the text, scrolled to. */
    private static View row(Activity a, String text) {
        // On the main screen, the list lives in the fragment tagged "official", so only that
        // fragment's view is searched; any other screen is searched whole.
        View page = a instanceof MainActivity
                ? ((MainActivity) a).getSupportFragmentManager().findFragmentByTag("official").getView() : root(a);
        RecyclerView rv = page.findViewById(R.id.rv_activitys_list);
        waitFor(() -> {
            // Each poll scrolls through the positions one by one, idling the looper after each so
            // the row is built, and stops once the text appears. A missing adapter ends the loop
            // early and the poll is retried.
            for (int i = 0; rv.getAdapter() != null && i < rv.getAdapter().getItemCount() && findText(rv, text) == null; i++) {
                rv.scrollToPosition(i);
                shadowOf(Looper.getMainLooper()).idle();
            }
            return findText(rv, text) != null;
        });
        // Returns the text view itself, not its row.
        return findText(rv, text);
    }

    /** Taps the answers entry of the question's row and returns the detail page it opens. */
    private static Activity open(Activity list, String question) {
        View v = row(list, question);
        // Climbs from the text to the view directly under the RecyclerView, so the entry tapped
        // belongs to that question's row and not another.
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        tap(v.findViewById(R.id.ll_activity_list_item_sign_up));
        return follow(list);
    }

    /** Types into the answer box that is showing and sends it. */
    private static void send(String text) {
        // The answer box is the popup window created last.
        View box = shadowOf((Application) RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((EditText) box.findViewById(R.id.et_pop_master_class_comment)).setText(text);
        tap(box.findViewById(R.id.ll_pop_master_class_send));
    }

    private static View answer(Activity detail) {
        // The first child laid out, which is the first answer shown; it is null if the list has no
        // rows yet.
        return ((RecyclerView) detail.findViewById(R.id.rv_question_and_answer_comment)).getChildAt(0);
    }

    private static JsonArray questions() {
        return server.data("question").getAsJsonArray("questions");
    }

    private static int coins(String phone) {
        // Reads the balance from the server's record, not from any screen.
        return server.user(phone).get("user_zhi_coins").getAsInt();
    }
}
