/*
 * Application subclass that keeps a static reference to itself and initialises xUtils when it is
 * created. It also holds a list of activities that callers register with addActivity and
 * unregister with removeActivity. gotoLoginActivity finishes every tracked activity, empties the
 * list and opens the login screen.
 */
package com.sellavel.greenspider.common;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.sellavel.greenspider.view.common.LoginActivity;

import org.xutils.x;

import java.util.ArrayList;
import java.util.List;

/**
 * 全局管理类：保存打开的Activity，初始化xUtils
 */
public class GsApplication extends Application {
    private static GsApplication instance;
    private final List<Activity> activities = new ArrayList<>();

    /**
     * Returns null until onCreate has run.
     */
    public static GsApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        x.Ext.init(this);
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * 关闭所有页面，去登录页面
     */
    public void gotoLoginActivity() {
        // Loops over a copy, so a removeActivity call made while finishing cannot change the list
        // being iterated.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        activities.clear();
        Intent intent = new Intent(this, LoginActivity.class);
        // NEW_TASK is needed because the start comes from the Application context, not from an
        // Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }
}
