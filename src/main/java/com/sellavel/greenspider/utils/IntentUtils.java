/*
 * Opens a URL with ACTION_VIEW; if no app can handle it, startActivity throws
 * ActivityNotFoundException.
 */
package com.sellavel.greenspider.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * 常用 Intent
 */
public class IntentUtils {
    /**
     * 用浏览器打开网址
     */
    public static void openBrowser(Context context, String url) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
