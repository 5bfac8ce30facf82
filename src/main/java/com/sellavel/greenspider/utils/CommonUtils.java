/*
 * Static helpers for dates, rental day counts, money formatting and window settings. The date
 * helpers build a new SimpleDateFormat with Locale.CHINA on each call, so they share no formatter
 * state. Day counting comes in two forms: getGapCount compares calendar dates through dayStart,
 * while getGapCountTime and getDateBetwween count whole minutes and round any part day up.
 * obtainHeaders combines the stored token with the version name from obtainShowVersion.
 */
package com.sellavel.greenspider.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Process;
import android.view.View;
import android.view.WindowManager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 常用工具：日期、天数、金额、窗口
 */
public class CommonUtils {
    /**
     * MINUTE is in milliseconds and DAY_MINUTES is 1440, so DAY_MINUTES * MINUTE is 86,400,000 ms,
     * one day.
     */
    private static final long MINUTE = 60 * 1000L;
    private static final long DAY_MINUTES = 24 * 60;

    // ---------- 日期 ----------

    /**
     * "周X" + "HH:mm"，与选择器拼出的文字相同（如 "周三10:30"）
     */
    public static String DateToWeekAndTime(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        // DAY_OF_WEEK runs from 1 (Sunday) to 7, so the index is 0 to 6 and WEEK must start with
        // Sunday.
        return DateUtils.WEEK[c.get(Calendar.DAY_OF_WEEK) - 1] + dateToString(date, "HH:mm");
    }

    /**
     * "MM-dd"
     */
    public static String obtainDateMD(Date date) {
        return dateToString(date, "MM-dd");
    }

    public static String obtainTimeFormatMD(long time) {
        return dateToString(new Date(time), "MM-dd");
    }

    public static String obtainTimeFormatHM(long time) {
        return dateToString(new Date(time), "HH:mm");
    }

    public static String dateToString(Date date, String pattern) {
        // SimpleDateFormat is not thread-safe, so a fresh one per call avoids sharing.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    public static Date stringToDate(String str, String pattern) throws ParseException {
        // Throws ParseException when the text does not match the pattern.
        return new SimpleDateFormat(pattern, Locale.CHINA).parse(str);
    }

    public static Date longToDate(long time, String pattern) throws ParseException {
        // Round-trips through text to drop anything finer than the pattern; for example,
        // yyyy-MM-dd turns any time of day into that day's midnight.
        return stringToDate(dateToString(new Date(time), pattern), pattern);
    }

    /**
     * 租车天数（不分先后，非负）：按整分钟计，不足24小时的部分算一天，
     * 如 24小时 = 1天，24小时30分 = 2天，同一时刻 = 0天
     */
    public static int getGapCountTime(Date start, Date end) {
        // Ordering the two dates first makes the result independent of argument order and never
        // negative.
        return getDateBetwween(new Date(Math.min(start.getTime(), end.getTime())),
                new Date(Math.max(start.getTime(), end.getTime())));
    }

    /**
     * 相隔的日历天数（只看年月日，非负）
     */
    public static int getGapCount(Date start, Date end) {
        // Both ends are cut to local midnight; for example, 23:00 one day and 01:00 the next give
        // 1, though only 2 hours apart.
        long days = (dayStart(end) - dayStart(start)) / (DAY_MINUTES * MINUTE);
        return (int) Math.abs(days);
    }

    /**
     * 有符号的租车天数 end - start，计法同 getGapCountTime：
     * 还车早于或等于取车时 <= 0
     */
    public static int getDateBetwween(Date start, Date end) {
        // Each time is truncated to whole minutes before subtracting, so 10:00:59 to 10:01:00
        // counts as 1 minute. The result is then rounded up: 1440 minutes gives 1, 1470 gives 2,
        // and -1470 gives -1.
        long minutes = end.getTime() / MINUTE - start.getTime() / MINUTE;
        // 向上取整：正数不足一天算一天（负数的整除本身就是向上取整）
        return (int) (minutes > 0 ? (minutes + DAY_MINUTES - 1) / DAY_MINUTES : minutes / DAY_MINUTES);
    }

    /**
     * Returns local midnight shifted by the zone and daylight offsets. Two such values then differ
     * by an exact multiple of 86,400,000 ms, so getGapCount's division is exact.
     */
    private static long dayStart(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        // Clearing hour, minute, second and millisecond moves the Calendar to local midnight of
        // the same day.
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        // 加上时区偏移，夏令时的日子也得整天数
        return c.getTimeInMillis() + c.get(Calendar.ZONE_OFFSET) + c.get(Calendar.DST_OFFSET);
    }

    // ---------- 金额 ----------

    public static String obtainMonyFormat1(double money) {
        // Locale.US keeps a dot as the decimal separator, e.g. 12.5 gives "12.50".
        return String.format(Locale.US, "%.2f", money);
    }

    public static String obtainMoneyFormat01(double money) {
        // Gives the same output as obtainMonyFormat1.
        return String.format(Locale.US, "%.2f", money);
    }

    /**
     * 保留两位小数
     */
    public static double obtainMoney(double money) {
        // Rounds half up at two decimals: 12.345678 becomes 1234.5678, rounds to 1235, then
        // becomes 12.35.
        return Math.round(money * 100) / 100.0;
    }

    public static boolean listIsNull(List<?> list) {
        // Treats null and empty the same.
        return list == null || list.isEmpty();
    }

    // ---------- 界面 ----------

    @SuppressWarnings("deprecation")
    public static void loadBackground(View view, Drawable drawable) {
        // setBackground exists from API 16; older versions use setBackgroundDrawable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            view.setBackground(drawable);
        } else {
            view.setBackgroundDrawable(drawable);
        }
    }

    /**
     * 设置窗口透明度，弹窗时 0.4 变暗，关闭时 1 恢复
     */
    public static void backgroundAlpha(Activity aty, float alpha) {
        WindowManager.LayoutParams lp = aty.getWindow().getAttributes();
        // 0 is fully transparent and 1 is opaque, and the value applies to the whole window.
        lp.alpha = alpha;
        aty.getWindow().setAttributes(lp);
    }

    public static View getRootView(Activity aty) {
        // android.R.id.content is the container that holds the Activity's layout.
        return aty.findViewById(android.R.id.content);
    }

    public static float px2dp(Context context, float px) {
        // density is 1 at mdpi, so 300 px at density 3 gives 100 dp.
        return px / context.getResources().getDisplayMetrics().density;
    }

    public static int getSDKVersion() {
        return Build.VERSION.SDK_INT;
    }

    // ---------- 应用 ----------

    /**
     * 退出应用：结束进程
     */
    public static void killAppDestory(Context context) {
        // Kills the app's own process at once, without running any Activity finishing callbacks.
        Process.killProcess(Process.myPid());
    }

    /**
     * 当前版本名 versionName
     */
    public static String obtainShowVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // The app's own package is looked up, and this fallback gives an empty version string.
            return "";
        }
    }

    /**
     * 请求头：token 与版本号
     */
    public static Map<String, String> obtainHeaders(Context context) {
        Map<String, String> headers = new HashMap<>();
        String token = CConfigure.obtainToken(context);
        // A missing token is sent as empty text, so the token key is always in the map.
        headers.put("token", token == null ? "" : token);
        headers.put("version", obtainShowVersion(context));
        return headers;
    }
}
