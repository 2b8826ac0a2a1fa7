/*
 * Sends error-level messages to the player kit's LogUtil only when HttpConstant.isDebug is set,
 * and splits text longer than 4000 characters into consecutive pieces.
 */
package cn.tormebex.brailledisplay.utils;

import cn.tormebex.brailledisplay.http.api.HttpConstant;

import com.netease.neliveplayer.playerkit.common.log.LogUtil;

public class LogUtils {

    //过长的日志分段输出
    public static void e(String tag, String msg) {
        if (HttpConstant.isDebug) {
            if (msg.length() > 4000) {
                // For a 9000-character message, the pieces are 0-4000, 4000-8000 and 8000-9000;
                // the last piece is cut at the string's end.
                for (int i = 0; i < msg.length(); i += 4000) {
                    if (i + 4000 < msg.length()) {
                        LogUtil.e(tag, msg.substring(i, i + 4000));
                    } else {
                        LogUtil.e(tag, msg.substring(i, msg.length()));
                    }
                }
            } else {
                LogUtil.e(tag, msg);
            }
        }
    }
}
