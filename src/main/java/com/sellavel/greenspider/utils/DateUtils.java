/*
 * Builds date and half-hour time lists for pickers. getMonthDay returns num day labels, starting
 * on the given calendar's date, each with a weekday name from WEEK. getTimeMin calls it only to
 * get the day count, then returns one list of half-hour slots per day: the first day starts at the
 * given time, and later days cover all 24 hours. getTimestamp converts a formatted date string to
 * epoch seconds.
 */
package com.sellavel.greenspider.utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 日期工具类
 * 
 */
public class DateUtils {
    /**
     * Indexed by Calendar.DAY_OF_WEEK minus one, since Calendar counts Sunday as 1 through
     * Saturday as 7.
     */
    public static String[] WEEK = { "周日", "周一", "周二", "周三", "周四", "周五", "周六" };

    public static List<String> getMonthDay(Calendar calendar, int num) {
        // A fresh calendar gets the caller's fields one by one, so the caller's calendar is not
        // advanced; its seconds and milliseconds stay at the current time.
        Calendar mCalendar = Calendar.getInstance();
        // 设置起始时间的日历的年月日信息
        mCalendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR));
        mCalendar.set(Calendar.MONTH, calendar.get(Calendar.MONTH));
        mCalendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH));
        mCalendar.set(Calendar.HOUR_OF_DAY, calendar.get(Calendar.HOUR_OF_DAY));
        mCalendar.set(Calendar.MINUTE, calendar.get(Calendar.MINUTE));
        // 创建一个装载年月日日期的list
        List<String> monthDays = new ArrayList<String>();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
        // A num of 0 or less gives an empty list.
        for (int i = 0; i < num; i++) {
            if (i == 0) {
                mCalendar.set(Calendar.DAY_OF_MONTH, mCalendar.get(Calendar.DAY_OF_MONTH));
                int dayForWeek = mCalendar.get(Calendar.DAY_OF_WEEK);

                if (dayForWeek < 1 || dayForWeek > 7) {
                    return null;
                }
                String day = WEEK[dayForWeek - 1];

                // The first label joins date and weekday with three spaces, while later labels use
                // one.
                monthDays.add(sdf.format(mCalendar.getTime()) + "   " + day);
            } else {
                // Calendar is lenient, so going one past the month's last day rolls over: 31
                // January plus one reads back as 1 February.
                mCalendar.set(Calendar.DAY_OF_MONTH, mCalendar.get(Calendar.DAY_OF_MONTH) + 1);

                int dayForWeek = mCalendar.get(Calendar.DAY_OF_WEEK);
                if (dayForWeek < 1 || dayForWeek > 7) {
                    return null;
                }
                String day = WEEK[dayForWeek - 1];

                monthDays.add(sdf.format(mCalendar.getTime()) + " " + day);
            }

        }
        return monthDays;
    }

    public static List<List<String>> getTimeMin(Calendar calendar, int num) {
        Calendar mCalendar = Calendar.getInstance();
        // 设置起始时间的日历的年月日信息
        mCalendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR));
        mCalendar.set(Calendar.MONTH, calendar.get(Calendar.MONTH));
        mCalendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH));
        mCalendar.set(Calendar.HOUR_OF_DAY, calendar.get(Calendar.HOUR_OF_DAY));
        mCalendar.set(Calendar.MINUTE, calendar.get(Calendar.MINUTE));

        // Only the size of this list is used, giving one slot list per day.
        List<String> monthDays = DateUtils.getMonthDay(mCalendar, num);
        List<List<String>> records = new ArrayList<List<String>>();
        for (int i = 0; i < monthDays.size(); i++) {
            List<String> min = new ArrayList<String>();
            if (i == 0) {
                SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
                // Splits the start time into hour and minute, so 09:00 gives h 9 and m 0.
                String[] t = sdf.format(mCalendar.getTime()).split(":");
                int h = Integer.parseInt(t[0]);
                int m = Integer.parseInt(t[1]);
                // At minute 0 the first day starts with 9:00 and 9:30; at any other minute it
                // starts with that exact time and no zero padding, so 9:05 gives "9:5". Both cases
                // then add whole and half hours from h+1 through 23.
                if (0 == m) {
                    min.add(h + ":" + m + "0");
                    min.add(h + ":" + "30");
                } else {
                    min.add(h + ":" + m);
                }
                for (int j = h+1; j <= 23; j++) {

                    min.add(j + ":" + "00");
                    min.add(j + ":" + "30");


                }

            } else {
                // Later days list all 48 slots from 00:00 to 23:30, with hours below 10
                // zero-padded.
                for (int j = 0; j < 24; j++) {
                    if (j < 10) {

                        min.add("0" + j + ":" + "00");

                        min.add("0" + j + ":" + "30");

                    } else {

                        min.add(j + ":" + "00");

                        min.add(j + ":" + "30");

                    }
                }
            }
            records.add(min);
        }
        return records;
    }

    /**
     * 把指定格式的时间改为10位数的时间戳
     * 
     * @param time
     *            时间，如：2015-10-10 12:20:20
     * @param timeType
     *            时间格式，如：yyyy-MM-dd HH:mm:ss
     * @return
     */
    public static String getTimestamp(String time, String timeType) {
        // Parses time with the given pattern in the default time zone. It keeps the whole seconds
        // of the epoch milliseconds, so 1,700,000,000,123 ms gives "1700000000". Returns
        // null when parsing fails.
        SimpleDateFormat sdr = new SimpleDateFormat(timeType, Locale.CHINA);

        Date date;
        String times = null;
        try {
            date = sdr.parse(time);

            long l = date.getTime();
            String stf = String.valueOf(l);
            times = String.valueOf(l / 1000);//取秒数

        } catch (Exception e) {
            e.printStackTrace();
        }
        return times;
    }
}
