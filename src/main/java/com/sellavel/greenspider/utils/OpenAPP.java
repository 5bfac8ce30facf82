/*
 * Launches Baidu or Amap driving navigation through their URI schemes. Each public method first
 * checks through PackageManager that the map app is installed, and shows a toast and returns if it
 * is not. It then builds a scheme URI, and start opens it pinned to that package with
 * FLAG_ACTIVITY_NEW_TASK, which lets a non-Activity Context launch it.
 */
package com.sellavel.greenspider.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.widget.Toast;

/**
 * 调起第三方地图 App 导航
 */
public class OpenAPP {
    private static final String BAIDU_MAP = "com.baidu.BaiduMap";
    private static final String GAODE_MAP = "com.autonavi.minimap";

    /**
     * 百度地图驾车路线：起点、终点均为 纬度,经度（国测局坐标）
     */
    public static void goToBaiduMap(Context context, String originLat, String originLng, String destLat, String destLng) {
        if (!isInstalled(context, BAIDU_MAP)) {
            Toast.makeText(context, "您尚未安装百度地图", Toast.LENGTH_SHORT).show();
            return;
        }
        // Coordinates are joined as given, in lat,lng order, and declared gcj02 through
        // coord_type; src carries this app's package name.
        String uri = "baidumap://map/direction?origin=latlng:" + originLat + "," + originLng + "|name:我的位置"
                + "&destination=latlng:" + destLat + "," + destLng + "|name:目的地"
                + "&coord_type=gcj02&mode=driving&src=" + context.getPackageName();
        start(context, uri, BAIDU_MAP);
    }

    /**
     * 高德地图驾车路线到终点（注意参数为 经度、纬度），起点为当前位置
     */
    public static void goTominimap(Context context, String destLng, String destLat) {
        if (!isInstalled(context, GAODE_MAP)) {
            Toast.makeText(context, "您尚未安装高德地图", Toast.LENGTH_SHORT).show();
            return;
        }
        // Mind the argument order: goTominimap takes longitude first, while the URI places dlat
        // before dlon.
        String uri = "amapuri://route/plan/?sourceApplication=" + context.getPackageName()
                + "&dlat=" + destLat + "&dlon=" + destLng + "&dname=目的地&dev=0&t=0";
        start(context, uri, GAODE_MAP);
    }

    private static void start(Context context, String uri, String pkg) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        // setPackage limits resolution to the app just checked, so no chooser appears.
        intent.setPackage(pkg);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * getPackageInfo throws NameNotFoundException for a missing package, and that is how absence
     * is detected.
     */
    private static boolean isInstalled(Context context, String pkg) {
        try {
            context.getPackageManager().getPackageInfo(pkg, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
