// Stand-in for the NetEase player kit's LogUtil: hands the message on to android.util.Log.
package com.netease.neliveplayer.playerkit.common.log;

import android.util.Log;

public class LogUtil {

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
