/*
 * Logs through android.util.Log, under the GreenSpider tag or a given tag, only while the public
 * isDebug flag is true. String.valueOf turns a null message into "null".
 */
package com.sellavel.greenspider.utils;

import android.util.Log;

/**
 * 日志，isDebug 为 false 时不输出
 */
public class LogUtils {
    public static boolean isDebug = true;
    private static final String TAG = "GreenSpider";

    public static void d(String msg) {
        if (isDebug) Log.d(TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        if (isDebug) Log.e(TAG, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        if (isDebug) Log.e(tag, String.valueOf(msg));
    }
}
