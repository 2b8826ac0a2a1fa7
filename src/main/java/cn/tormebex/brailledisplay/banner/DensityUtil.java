package cn.tormebex.brailledisplay.banner;

import android.content.Context;

/**
 * Turns dp into pixels for the banner's dots.
 */
public class DensityUtil {

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
