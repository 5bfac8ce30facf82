/*
 * Static wrappers over SharedPreferences, where each call names a preferences file, opened in
 * private mode, and a key. Writes use apply(), so they return before the data reaches disk. Reads
 * fall back to null, 0, 0L or false when the key is absent, so a missing key looks the same as a
 * stored default.
 */
package com.sellavel.greenspider.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 读写，每个file一个文件
 */
public class PreferenceHelper {

    private static SharedPreferences sp(Context context, String file) {
        return context.getSharedPreferences(file, Context.MODE_PRIVATE);
    }

    public static void writeString(Context context, String file, String key, String value) {
        sp(context, file).edit().putString(key, value).apply();
    }

    public static String readString(Context context, String file, String key) {
        return sp(context, file).getString(key, null);
    }

    public static void writeInt(Context context, String file, String key, int value) {
        sp(context, file).edit().putInt(key, value).apply();
    }

    public static int readInt(Context context, String file, String key) {
        return sp(context, file).getInt(key, 0);
    }

    public static void writeLong(Context context, String file, String key, long value) {
        sp(context, file).edit().putLong(key, value).apply();
    }

    public static long readLong(Context context, String file, String key) {
        return sp(context, file).getLong(key, 0L);
    }

    public static void writeBoolean(Context context, String file, String key, boolean value) {
        sp(context, file).edit().putBoolean(key, value).apply();
    }

    public static boolean readBoolean(Context context, String file, String key) {
        return sp(context, file).getBoolean(key, false);
    }

    /**
     * Removes every key in the named file only; other files keep their data.
     */
    public static void clean(Context context, String file) {
        sp(context, file).edit().clear().apply();
    }
}
