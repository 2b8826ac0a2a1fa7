package cn.tormebex.brailledisplay.utils;

import android.app.DownloadManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;

import java.util.regex.Pattern;

/**
 * Small rules the screens share: the app's version, time stamps and durations, phone numbers.
 */
public class MyUtils {

    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");

    public static String getAppVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** Seconds since 1970. */
    public static int getTimetemp() {
        return (int) (System.currentTimeMillis() / 1000);
    }

    /** Below 0 when version1 is older than version2, 0 when equal, above 0 when newer. */
    public static int compareVersion(String version1, String version2) {
        String[] a = version1.split("\\.");
        String[] b = version2.split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? Integer.parseInt(a[i].trim()) : 0;
            int y = i < b.length ? Integer.parseInt(b[i].trim()) : 0;
            if (x != y) {
                return x < y ? -1 : 1;
            }
        }
        return 0;
    }

    /** True when the text holds an emoji: a character beyond the BMP or a sign from 0x2600 to 0x27BF. */
    public static boolean containsEmoji(String source) {
        for (int i = 0; i < source.length(); i++) {
            char c = source.charAt(i);
            if (Character.isSurrogate(c) || (c >= 0x2600 && c <= 0x27BF)) {
                return true;
            }
        }
        return false;
    }

    /** An eleven-digit mainland mobile number. */
    public static boolean validatePhoneNumber(String phone) {
        return phone != null && PHONE.matcher(phone).matches();
    }

    /** 95 gives "01:35". */
    public static String secondToMinute(int second) {
        return String.format("%02d:%02d", second / 60, second % 60);
    }

    /** 95 gives "1分35秒", for the screen reader. */
    public static String secondToMinuteContent(int second) {
        return second / 60 + "分" + second % 60 + "秒";
    }

    /** A reading time in seconds, as minutes: 95 gives "2分钟", rounded up. */
    public static String getMinuteToSecond(int second) {
        return (second + 59) / 60 + "分钟";
    }

    /** Hands the package's download to the system, which offers to install it when done. */
    public static void DownloadAndInstall(Context context, String url) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, Uri.parse(url).getLastPathSegment());
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        ((DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
    }
}
