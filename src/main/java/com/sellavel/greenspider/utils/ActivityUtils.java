/*
 * Wraps Activity navigation in a lazily created singleton. Its methods build explicit Intents for
 * a target class, optionally attach a Bundle, and then start the target, start it for a result, or
 * finish the given Activity.
 */
package com.sellavel.greenspider.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * 页面跳转
 */
public class ActivityUtils {
    private static ActivityUtils instance;

    /**
     * Created on first call; the instance keeps no state of its own.
     */
    public static ActivityUtils getInstance() {
        if (instance == null) {
            instance = new ActivityUtils();
        }
        return instance;
    }

    /**
     * 关闭当前页面
     */
    public void closeSelf(Activity aty) {
        aty.finish();
    }

    public void showActivity(Activity aty, Class<?> cls) {
        aty.startActivity(new Intent(aty, cls));
    }

    public void showActivity(Activity aty, Class<?> cls, Bundle extras) {
        Intent intent = new Intent(aty, cls);
        // A null Bundle is skipped, so the target starts with no extras.
        if (extras != null) {
            intent.putExtras(extras);
        }
        aty.startActivity(intent);
    }

    public void showActivity(Activity aty, Bundle extras, Class<?> cls) {
        // Same as the class-then-Bundle overload, with the arguments reordered.
        showActivity(aty, cls, extras);
    }

    public void showActivity(Activity aty, Intent intent) {
        aty.startActivity(intent);
    }

    /**
     * 跳转并关闭当前页面
     */
    public void skipActivity(Activity aty, Class<?> cls) {
        // The target is started before the current Activity finishes, so the current page closes
        // once the new one is launched.
        showActivity(aty, cls);
        aty.finish();
    }

    public void showActivityForResult(Activity aty, int requestCode, Class<?> cls) {
        aty.startActivityForResult(new Intent(aty, cls), requestCode);
    }

    public void showActivityForResult(Activity aty, int requestCode, Class<?> cls, Bundle extras) {
        Intent intent = new Intent(aty, cls);
        if (extras != null) {
            intent.putExtras(extras);
        }
        aty.startActivityForResult(intent, requestCode);
    }
}
