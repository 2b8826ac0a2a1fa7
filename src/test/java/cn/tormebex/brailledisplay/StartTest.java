package cn.tormebex.brailledisplay;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import cn.tormebex.brailledisplay.ui.login.LoginActivity;
import cn.tormebex.brailledisplay.ui.main.MainActivity;

import org.junit.Test;

/** The start: from the launcher through the sign-in page to the main screen and its four tabs. */
public class StartTest extends AppTestBase {

    @Test
    public void newUserSkipsSignInAndSeesTheTabs() {
        Activity login = launch();
        assertTrue(login instanceof LoginActivity);
        login.findViewById(R.id.btn_login_jump).performClick();
        Activity main = follow(login);
        assertTrue(main instanceof MainActivity);
        View screen = main.getWindow().getDecorView();
        // Home: the seed's recommended and new courses and an activity.
        waitFor(() -> findText(screen, "盲文基础十讲") != null && findText(screen, "中医推拿手法") != null
                && findText(screen, "春季盲文朗读会") != null);
        main.findViewById(R.id.tv_main_tab_translation).performClick();
        waitFor(() -> main.findViewById(R.id.et_translate_content).isShown());
        main.findViewById(R.id.tv_main_tab_official).performClick();
        waitFor(() -> findText(screen, "盲文的声调怎么标？") != null && findText(screen, "推拿师老周") != null);
        main.findViewById(R.id.tv_main_tab_person).performClick();
        waitFor(() -> main.findViewById(R.id.ll_user_no_login).isShown());
    }
}
