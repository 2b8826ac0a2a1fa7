/*
 * Static helpers that read the current time through Calendar or a freshly built SimpleDateFormat,
 * using the default time zone and locale. The day-boundary helpers return milliseconds for the
 * start and end of today and for the end of tomorrow. judgeTime uses those bounds to label a
 * parsed date as today or tomorrow, and calculateRemainTime counts down a 72-hour window from a
 * parsed timestamp and formats it as days, hours and minutes.
 */
package cn.tormebex.brailledisplay.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 时间工具类
 */

public class TimeUtil {
    /**
     * 获取当前时间的毫秒数
     *
     * @return 当前时间
     */
    public static long getCurrentMills() {
        Calendar calendar = Calendar.getInstance();
        long time = calendar.getTimeInMillis();
        return time;
    }

    /**
     * 获取当前时间的秒数
     *
     * @return 当前时间
     */
    public static int getCurrentSecond() {
        Calendar calendar = Calendar.getInstance();
        int time = (int) (calendar.getTimeInMillis() / 1000);
        return time;
    }

    /**
     * 获取当前时间，格式yyyy/MM/dd HH:mm
     *
     * @return 当前时间
     */
    public static String getCurrentDateMinute() {
        SimpleDateFormat df = new SimpleDateFormat("yyyy/MM/dd HH:mm");
        return df.format(new Date());
    }

    /**
     * 获取当前时间，格式yyyyMMddHHmmss
     *
     * @return 当前时间
     */
    public static String getCurrentDateSecond() {
        SimpleDateFormat df = new SimpleDateFormat("yyyyMMddHHmmss");
        return df.format(new Date());
    }

    /**
     * 获取当前时间，格式自定义
     *
     * @return 当前时间
     */
    public static String getCurrentDate(String format) {
        SimpleDateFormat df = new SimpleDateFormat(format);
        return df.format(new Date());
    }

    /**
     * 获取当天0点时间戳
     */
    public static long getToday0Time() {
        Calendar todayStart = Calendar.getInstance();
        todayStart.set(Calendar.HOUR_OF_DAY, 0);
        todayStart.set(Calendar.MINUTE, 0);
        todayStart.set(Calendar.SECOND, 0);
        todayStart.set(Calendar.MILLISECOND, 0);
        return todayStart.getTimeInMillis();
    }

    /**
     * 获取当天24点时间戳
     */
    public static long getToday24Time() {
        Calendar todayEnd = Calendar.getInstance();
        // The end of the day is 23:59:59.999 rather than the next midnight, so the inclusive <=
        // checks in judgeTime cover the whole day and nothing more.
        todayEnd.set(Calendar.HOUR_OF_DAY, 23);
        todayEnd.set(Calendar.MINUTE, 59);
        todayEnd.set(Calendar.SECOND, 59);
        todayEnd.set(Calendar.MILLISECOND, 999);
        return todayEnd.getTimeInMillis();
    }

    /**
     * 获取明天24点时间戳
     */
    public static long getTomorrow24Time() {
        Calendar todayEnd = Calendar.getInstance();
        // On the last day of a month the next day starts a new month, so the date is built
        // explicitly: for example the 31st of January becomes the 1st of February.
        if (todayEnd.get(Calendar.DAY_OF_MONTH) == todayEnd.getActualMaximum(Calendar.DAY_OF_MONTH)) {
            // getActualMaximum(MONTH) is December, so on the last day of the year this moves to
            // the first day of the next year's first month.
            if (todayEnd.get(Calendar.MONTH) == todayEnd.getActualMaximum(Calendar.MONTH)) {
                todayEnd.set(todayEnd.get(Calendar.YEAR) + 1, todayEnd.getActualMinimum(Calendar.MONTH), 1, 23, 59, 59);
                todayEnd.set(Calendar.MILLISECOND, 999);
            } else {
                todayEnd.set(todayEnd.get(Calendar.YEAR), todayEnd.get(Calendar.MONTH) + 1, 1, 23, 59, 59);
                todayEnd.set(Calendar.MILLISECOND, 999);
            }
        } else {
            // On any other day it only adds one to the day of the month, keeping 23:59:59.999.
            todayEnd.set(todayEnd.get(Calendar.YEAR), todayEnd.get(Calendar.MONTH), todayEnd.get(Calendar.DAY_OF_MONTH) + 1, 23, 59, 59);
            todayEnd.set(Calendar.MILLISECOND, 999);
        }
        return todayEnd.getTimeInMillis();
    }

    public static String judgeTime(String time) {
        if (TextUtils.isEmpty(time)) {
            return null;
        }
        String newStr = null;
        // Input must match this pattern, such as 2 digits of month, day, hour and minute after a
        // 4-digit year; a parse failure prints the stack trace and returns null.
        SimpleDateFormat form = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
        try {
            Date date = form.parse(time);
            if (date.getTime() >= getToday0Time() && date.getTime() <= getToday24Time()) {
                newStr = "今天";
            } else if (date.getTime() > getToday24Time() && date.getTime() <= getTomorrow24Time()) {
                newStr = "明天";
            } else {
                newStr = time;
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }

        return newStr;
    }

    public static String calculateRemainTime(String time) {
        String newStr = null;
        long l = System.currentTimeMillis();
        // The input uses a two-digit year, dashes and seconds, a different pattern from judgeTime.
        SimpleDateFormat form = new SimpleDateFormat( "yy-MM-dd HH:mm:ss");
        try {
            Date date = form.parse(time);
            long timeDifference = l - date.getTime();
            // Time left is 72 hours (259,200,000 ms) minus the time elapsed since the parsed
            // moment, and it is negative once the window has passed.
            long t =(3600000 * 72)-timeDifference;
            // Rounds positive values up to a whole minute: for example 90,000 ms gives a remainder
            // of 30,000 and becomes 120,000. Java's % is negative for a negative t, so an expired
            // window is left as it is.
            t = t % 60000 > 0 ? t + 60000 - t % 60000 : t;
             // Example: t = 93,720,000 gives day 1, then hour 26 − 24 = 2, min 1562 − 1440 − 120 =
             // 2 and s 0, so the result is 1天2时2分.
             long day = t/(24 * 60 * 60 * 1000);
            long hour = ((t/(60 * 60 * 1000)) - day * 24);
            long min = ((t / (60 * 1000)) - day * 24 * 60 - hour * 60);
            long s = (t/1000 - day * 24 * 60 * 60 - hour * 60 * 60 - min * 60);
            // Expired windows are clamped at each unit, so 30 minutes past the deadline yields
            // 0天0时0分.
            if (day < 0){
                newStr = "0天";
            } else {
                newStr = day+"天";
            }

             if (hour < 0) {
                newStr = newStr + 0 + "时";
             } else {
                newStr = newStr + hour + "时";
            }
             if (min < 0 ){
                 min = 0;
             }

             if (s > 0){
                 min = min + 1;
             }
            newStr = newStr + min+"分";

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return newStr;
    }
}
