/*
 * Saves and reads app state in named preference files through PreferenceHelper: login token, snap
 * token, push id, geo and centre location data, an init flag, an ad URL, member details and
 * several saved times. Each save/obtain pair uses the same file and key, and the clean methods
 * drop a whole file at once. The login token, memb_discount and memb_role all live in the
 * accountInfo file, so logout removes all three together.
 */
package com.sellavel.greenspider.utils;

import android.content.Context;
import android.text.TextUtils;

public class CConfigure {

    /**
     * 保存 Token
     *
     * @param context
     * @param token
     */
    public static void saveToken(Context context, String token) {
        // Kept in accountInfo beside the member data, and isLogin reads this same key, so saving
        // any non-null token marks the user as logged in.
        PreferenceHelper.writeString(context, "accountInfo", "token", token);
    }

    /**
     * 获取 Token
     *
     * @param context
     * @return
     */
    public static String obtainToken(Context context) {
        return PreferenceHelper.readString(context, "accountInfo", "token");
    }

    /**
     * 保存 速递Token
     *
     * @param context
     * @param token
     */
    public static void saveSnapToken(Context context, String token) {
        PreferenceHelper.writeString(context, "snapAccountInfo", "snaptoken", token);
    }

    /**
     * 获取 速递 Token
     *
     * @param context
     * @return
     */
    public static String obtainSnapToken(Context context) {
        return PreferenceHelper.readString(context, "snapAccountInfo", "snaptoken");
    }

    // 清除速递信息
    public static void cleanSnapData(Context context) {
        // Clears the whole snapAccountInfo file, and among the keys written by this class that
        // file holds only the snap token.
        PreferenceHelper.clean(context, "snapAccountInfo");
    }

    public static void clearUpgradeInfo(Context context) {
        // Clears the whole upgrade file; no method in this class writes to it.
        PreferenceHelper.clean(context, "upgrade");
    }

    /**
     * 是否处于登录状态
     *
     * @param context
     * @return
     */
    public static boolean isLogin(Context context) {
        String token = PreferenceHelper.readString(context, "accountInfo", "token");
        // Login is judged only by the token being non-null; its value is not checked.
        if (token != null) {
            return true;
        }
        return false;
    }

    /**
     * 退出登录
     *
     * @param context
     */
    public static void logout(Context context) {
        // Cleans the whole accountInfo file, which drops the token together with memb_discount and
        // memb_role stored by saveMemberType.
        PreferenceHelper.clean(context, "accountInfo");
    }

    /**
     * 保存推送ID
     *
     * @param context
     * @param cid
     */
    public static void savePushCId(Context context, String cid) {
        PreferenceHelper.writeString(context, "GEPushInfo", "cid", cid);
    }

    /**
     * 获取推送ID
     *
     * @param context
     * @return
     */
    public static String obtainPushCId(Context context) {
        return PreferenceHelper.readString(context, "GEPushInfo", "cid");
    }

    public static void saveGeoData(Context context, String geoData) {
        // Stored as one string under geoInfo/geoData, and obtainGeoData returns it unchanged.
        PreferenceHelper.writeString(context, "geoInfo", "geoData", geoData);
    }

    public static String obtainGeoData(Context context) {
        return PreferenceHelper.readString(context, "geoInfo", "geoData");
    }

    /**
     * 是否初始化
     * @param context
     * @return
     */
    public static boolean isInit(Context context) {
        String init = PreferenceHelper.readString(context, "initInfo", "init");
        // Any non-null stored value counts as initialised.
        if (init != null) {
            return true;
        }
        return false;
    }

    public static void saveInit(Context context) {
        // The stored text only has to be non-null for isInit to return true afterwards.
        PreferenceHelper.writeString(context, "initInfo", "init", "init");
    }


    /**
     * 保存获取广告的URL
     *
     * @param context
     * @param url
     */
    public static void saveAd(Context context, String url) {
        // The ad URL is kept as a plain string under adInfo/adUrl.
        PreferenceHelper.writeString(context, "adInfo", "adUrl", url);
    }

    /**
     * 获取广告的URL
     *
     * @param context
     * @return
     */
    public static String obtainAd(Context context) {
        return PreferenceHelper.readString(context, "adInfo", "adUrl");
    }

    /**
     * 保存会员打折信息
     *
     * @param context
     * @param memb_discount 1 普通会员
     */
    public static void saveMemberType(Context context, String memb_discount, int memb_role) {
        // The discount is stored as a string and the role as an int, both in accountInfo, where
        // isDiscountMember and isCommonMember read them back.
        PreferenceHelper.writeString(context, "accountInfo", "memb_discount", memb_discount);
        PreferenceHelper.writeInt(context, "accountInfo", "memb_role", memb_role);
    }

    /**
     * 判断是否是普通会员
     *
     * @param context
     * @return
     */
    public static boolean isCommonMember(Context context) {
        int memb_type = PreferenceHelper.readInt(context, "accountInfo", "memb_role");
        // The expression reduces to memb_role != 2: role 1 gives true, role 2 gives false, and any
        // other value, such as 3, also gives true.
        return 1 == memb_type || 2 != memb_type;
    }

    /**
     * 判断是否是折扣会员
     *
     * @param context
     * @return
     */
    public static boolean isDiscountMember(Context context) {
        String memb_discount = PreferenceHelper.readString(context, "accountInfo", "memb_discount");
        // A missing or empty discount means not a discount member; otherwise the text must parse
        // as a double, or Double.parseDouble throws NumberFormatException.
        if (!TextUtils.isEmpty(memb_discount)) {
            double money = CommonUtils.obtainMoney(Double.parseDouble(memb_discount));
            // Any value from CommonUtils.obtainMoney other than exactly 1 counts as a discount.
            if (1 != money) {
                return true;
            }
        }
        return false;
    }

    //保存当前中心位置
    public static void saveLocation(Context context, String center) {
        // Stored under centerLocation/center as a string, and obtainLocation returns it unchanged.
        PreferenceHelper.writeString(context, "centerLocation", "center", center);
    }

    //获取当前中心位置
    public static String obtainLocation(Context context) {
        return PreferenceHelper.readString(context, "centerLocation", "center");
    }

    //保存记录时间
    public static void saveTime(Context context, Long center) {
        // Uses the popwindowTime file and Time key that saveGetTime fills with a String, so
        // obtainTime and obtainGetTime each expect the type their matching save method wrote.
        PreferenceHelper.writeLong(context, "popwindowTime", "Time", center);
    }

    //获取记录时间
    public static Long obtainTime(Context context) {
        return PreferenceHelper.readLong(context, "popwindowTime", "Time");
    }

    //保存时间
    public static void saveBackTime(Context context, Long aLong) {
        // Uses the backTime file, which is separate from the BackTime file used by the boolean
        // flag; the two names differ only in letter case.
        PreferenceHelper.writeLong(context, "backTime", "bTime", aLong);
    }

    public static Long obtainBackTime(Context context) {
        return PreferenceHelper.readLong(context, "backTime", "bTime");
    }

    //保存布尔标记
    public static void saveBackTimeTrue(Context context, Boolean aLong) {
        PreferenceHelper.writeBoolean(context, "BackTime", "BTime", aLong);
    }

    public static boolean obtainBackTimeTrue(Context context) {
        // Reads the flag from saveBackTimeTrue; the value when nothing was saved is whatever
        // PreferenceHelper.readBoolean returns.
        boolean aBoolean=PreferenceHelper.readBoolean(context, "BackTime", "BTime");
        return aBoolean;
    }

    //保存time
    public static void  saveGetTime(Context context, String time) {
        // Writes a String under the same popwindowTime/Time key that saveTime fills with a long.
        PreferenceHelper.writeString(context, "popwindowTime", "Time", time);
    }

    public static String  obtainGetTime(Context context) {
        return PreferenceHelper.readString(context, "popwindowTime", "Time");
    }

}
