/*
 * Checks Chinese-to-braille translation on the translation tab and in the braille translation
 * treasure. Expected dots come from the lou_translate command with liblouis's zh-chn table, so
 * that tool must be installed where the tests run. Each Unicode braille character it outputs is
 * split into dot numbers 1 to 8. The tests build the shown and spoken strings from those dots and
 * compare them with the screen and the last speech. Braille input goes through the popup keyboard,
 * one cell of dot keys at a time, each confirmed.
 */
package cn.tormebex.brailledisplay.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import cn.tormebex.brailledisplay.AppTestBase;
import cn.tormebex.brailledisplay.R;
import cn.tormebex.brailledisplay.ui.login.LoginActivity;
import cn.tormebex.brailledisplay.ui.study.KrBrailleTranslationActivity;
import cn.tormebex.server.StandInServer;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/** Chinese to braille on the translation tab and in the braille translation treasure. */
public class TranslateTest extends AppTestBase {

    /**
     * Names of dots 1 to 6, indexed by dot − 1.
     */
    private static final String NAMES = "一二三四五六";

    @Test
    public void translationTabShowsAndSpeaksTheDotsOfTypedChinese() throws Exception {
        Activity login = launch();
        login.findViewById(R.id.btn_login_jump).performClick();
        Activity main = follow(login);
        main.findViewById(R.id.tv_main_tab_translation).performClick();
        EditText input = main.findViewById(R.id.et_translate_content);
        TextView dotNum = main.findViewById(R.id.tv_braille_dot_num);
        String text = "我爱学习盲文。";
        // Asks liblouis for the cells of the same text, so the expected dots follow the installed
        // table.
        List<List<Integer>> cells = cells(text);
        input.setText(text);
        tap(main.findViewById(R.id.btn_translate));
        // Keeps the list's own formatting and swaps only the outer brackets: a single cell [[3,
        // 4]] becomes "(3, 4)", while the inner "], [" between cells stays as it is.
        String shown = text + "\n" + cells.toString().replace("[[", "(").replace("]]", ")");
        waitFor(() -> dotNum.getText().toString().equals(shown));
        // The tab shows one cell holding every dot of the text, and speaks the text and those dots.
        int bits = 0;
        for (List<Integer> cell : cells) {
            for (int dot : cell) {
                // Sets bit dot − 1 for each dot, so the cells are merged. For cells (3,4) and
                // (2,5,6), bits = 4 + 8 + 2 + 16 + 32 = 62.
                bits |= 1 << dot - 1;
            }
        }
        String spoken = text;
        for (int dot = 1; dot <= 6; dot++) {
            // Adds the names of the set dots in order from 1 to 6. For bits 62 the text is
            // followed by the names of dots 2 through 6.
            spoken += (bits & 1 << dot - 1) != 0 ? NAMES.charAt(dot - 1) + "，" : "";
        }
        // Unicode braille patterns start at 0x2800, and the low 8 bits give the dots, so 0x2800 +
        // 62 is the one character holding all of them.
        assertEquals(String.valueOf((char) (0x2800 + bits)), ((TextView) main.findViewById(R.id.tv_braille_dot)).getText().toString());
        assertEquals(spoken + "点", lastSpoken());

        // The server gives a recording that does not load: the dots are still spoken.
        String path = "krzhiliaouploadtranslatecontent/";
        StandInServer.Handler plain = server.handler(path);
        // A file URL for a sound the tests expect will not load; addException on the next line
        // makes the shadow player fail with an IOException when given this source.
        String sound = server.fileUrl("sound", "missing.mp3");
        ShadowMediaPlayer.addException(DataSource.toDataSource(sound), new IOException("not found"));
        // Serves the normal reply with a recording URL added to its data.
        server.on(path, c -> {
            JsonObject reply = plain.handle(c);
            reply.getAsJsonObject("data").addProperty("braille_sound_url", sound);
            return reply;
        });
        try {
            shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).clearLastSpokenText();
            input.setText(text);
            tap(main.findViewById(R.id.btn_translate));
            waitFor(() -> lastSpoken() != null);
            // Drops the text from the expected speech, leaving only the dot names and the closing
            // word.
            assertEquals(spoken.substring(text.length()) + "点", lastSpoken());
        } finally {
            // Puts the normal handler back even if an assertion fails, so later steps get plain
            // replies.
            server.on(path, plain);
        }
        input.setText("");
        tap(main.findViewById(R.id.btn_translate));
        // An empty input only brings up a toast and the empty-state view.
        assertTrue(ShadowToast.showedCustomToast("请输入翻译内容", R.id.toast_content));
        assertTrue(main.findViewById(R.id.ll_null).isShown());
    }

    @Test
    public void treasureTranslatesChineseAndMathToBrailleAndBack() throws Exception {
        Activity login = launch();
        signIn((LoginActivity) login, "13800000001");
        Activity main = follow(login);
        tap(main.findViewById(R.id.iv_master_course_braille));
        Activity study = follow(main);
        tap(study.findViewById(R.id.ll_document_trans));
        Activity a = follow(study);
        assertTrue(a instanceof KrBrailleTranslationActivity);
        TextView dotNum = a.findViewById(R.id.tv_braille_dot_num);

        // Chinese to braille, one character: 中 is (3,4)(2,5,6) in liblouis's zh-chn table.
        EditText input = a.findViewById(R.id.et_translate_content);
        // Robolectric keeps the focus a tap would give in its shadow.
        shadowOf(a).setCurrentFocus(input);
        // Per the comment above, 中 gives cells (3,4) and (2,5,6). The speech lists each cell's
        // dots, each followed by the closing word and a comma.
        input.setText("中");
        tap(a.findViewById(R.id.btn_translate));
        waitFor(() -> dotNum.getText().toString().equals("中\n(3,4)(2,5,6)"));
        assertEquals("中三，四，点, 二，五，六，点, ", lastSpoken());

        // Braille to Chinese: pick the type, leave the screen and come back, then key in the cells
        // of 中 on the braille keyboard.
        pick(a, "盲文翻译成汉字");
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(a);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(a);
        shadowOf(a).setCurrentFocus(a.findViewById(R.id.tv_translate_content));
        tap(a.findViewById(R.id.tv_translate_content));
        View keys = popup().getContentView();
        // Keys in the cells that liblouis gives for 中, and builds the expected text and speech at
        // the same time.
        List<List<Integer>> cells = cells("中");
        String shown = "";
        String spoken = "中";
        for (List<Integer> cell : cells) {
            key(keys, cell);
            for (int dot : cell) {
                spoken += NAMES.charAt(dot - 1) + "，";
            }
            // Converts "[3, 4]" to "(3,4)": spaces removed, brackets swapped.
            shown += cell.toString().replace(" ", "").replace('[', '(').replace(']', ')');
            spoken += "点, ";
        }
        tap(a.findViewById(R.id.btn_braille_translate));
        // Picking the type hid the result of the first translation.
        waitFor(() -> a.findViewById(R.id.ll_translate_result).isShown());
        assertEquals("中\n" + shown, dotNum.getText().toString());
        assertEquals(spoken, lastSpoken());
        // Clears the last speech first, so the check below proves the play button itself spoke.
        shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).clearLastSpokenText();
        tap(a.findViewById(R.id.ll_trans_result_play));
        assertEquals(spoken, lastSpoken());

        // Translating with no cells keyed in is refused on the screen.
        tap(a.findViewById(R.id.btn_braille_translate));
        // The toast is checked after the second of these two taps.
        tap(a.findViewById(R.id.btn_braille_translate));
        assertTrue(ShadowToast.showedCustomToast("请输入翻译内容", R.id.toast_content));

        // Math: a typed description lists the symbols that hold it; the title picked shows its braille.
        pick(a, "数学翻译成盲文");
        EditText description = a.findViewById(R.id.et_translate_content01);
        shadowOf(a).setCurrentFocus(description);
        description.setText("号");
        RecyclerView titles = a.findViewById(R.id.rv_fragment_translate);
        // Four titles contain the typed description.
        waitFor(() -> titles.getAdapter() != null && titles.getAdapter().getItemCount() == 4);
        // Scrolls to position 2 so the wanted title's row gets laid out.
        titles.scrollToPosition(2);
        waitFor(() -> findText(titles, "乘号") != null);
        tap(findText(titles, "乘号"));
        assertEquals("乘号\n(2,3,6)", dotNum.getText().toString());
        // And back: a symbol's cells give its description.
        key(brailleKeyboard(a, "盲文翻译成数学"), Arrays.asList(2, 3, 5, 6));
        tap(a.findViewById(R.id.btn_braille_translate));
        waitFor(() -> dotNum.getText().toString().equals("等号\n(2,3,5,6)"));
    }

    /** Picks a translation type, scrolling the picker's list to it. */
    private static void pick(Activity a, String type) {
        tap(a.findViewById(R.id.ll_fragment_title_source));
        View picker = popup().getContentView();
        RecyclerView types = picker.findViewById(R.id.rv_pop_select_trans_type);
        // An array so the lambda can advance it. Each poll that misses the text scrolls to the
        // next position, wrapping at the item count.
        int[] next = {0};
        waitFor(() -> {
            if (findText(picker, type) != null) {
                return true;
            }
            types.scrollToPosition(next[0]++ % types.getAdapter().getItemCount());
            return false;
        });
        ((View) findText(picker, type).getParent()).performClick();
    }

    /** Picks a type from braille and opens the braille keyboard; returns its keys. */
    private static View brailleKeyboard(Activity a, String type) {
        pick(a, type);
        // Sets focus as a tap would before opening the keyboard, as the treasure test does.
        shadowOf(a).setCurrentFocus(a.findViewById(R.id.tv_translate_content));
        tap(a.findViewById(R.id.tv_translate_content));
        return popup().getContentView();
    }

    /** Keys in one cell's dots and confirms it. */
    private static void key(View keys, List<Integer> cell) {
        for (int dot : cell) {
            // Maps dot n to the key at index n − 1, so a cell may hold only dots 1 to 6; dot 7 or
            // 8 would index past the array.
            keys.findViewById(new int[]{R.id.tv_input_num_01, R.id.tv_input_num_02, R.id.tv_input_num_03,
                    R.id.tv_input_num_04, R.id.tv_input_num_05, R.id.tv_input_num_06}[dot - 1]).performClick();
        }
        // Confirming ends the cell; without it the next dots would join the same cell.
        keys.findViewById(R.id.tv_input_num_confirm).performClick();
    }

    private static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static String lastSpoken() {
        return shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText();
    }

    /** What liblouis gives for the text, each Unicode braille cell as its dot numbers. */
    private static List<List<Integer>> cells(String text) throws Exception {
        // unicode.dis makes the output Unicode braille characters, and zh-chn.ctb is the Chinese
        // table. Error output is discarded, so a failure shows up only as empty or wrong cells.
        Process p = new ProcessBuilder("lou_translate", "unicode.dis,zh-chn.ctb")
                .redirectError(ProcessBuilder.Redirect.DISCARD).start();
        p.getOutputStream().write(text.getBytes(StandardCharsets.UTF_8));
        // Closing the input signals the end of the text, so lou_translate can finish and its
        // output can be read in full.
        p.getOutputStream().close();
        List<List<Integer>> cells = new ArrayList<>();
        // trim drops the trailing line break, so each remaining character is one cell.
        for (char ch : new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8).trim().toCharArray()) {
            List<Integer> cell = new ArrayList<>();
            for (int dot = 1; dot <= 8; dot++) {
                // Subtracts the braille block's base and tests bit dot − 1. For example, 0x280C
                // gives 12, which is dots 3 and 4.
                if ((ch - 0x2800 & 1 << dot - 1) != 0) {
                    cell.add(dot);
                }
            }
            cells.add(cell);
        }
        return cells;
    }
}
