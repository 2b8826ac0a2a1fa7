package cn.tormebex.brailledisplay.utils;

import android.view.View;

/**
 * Keeps a view from taking a second click for one second.
 */
public class ViewClickDelayed {

    public static void viewDelayed1s(final View view) {
        view.setClickable(false);
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                view.setClickable(true);
            }
        }, 1000);
    }
}
