/*
 * Static helpers that show Snackbars on a given view, coloured either by one of four state codes
 * or by the app's primary colour with an action button. showMsg, showInfoMsg and showAlertMsg all
 * go through switchType, which picks a background and hands it to setSnackbarColor together with
 * white bold text sized from the snack_size dimension.
 */
package com.sellavel.greenspider.widget;

import android.graphics.Color;
import android.support.design.widget.Snackbar;
import android.view.View;
import android.widget.TextView;

import com.sellavel.greenspider.R;
import com.sellavel.greenspider.utils.CommonUtils;

public class SnackbarUi {
    /**
     * State codes that switchType maps to backgrounds: INFO to blue, CONFIRM to green, WARNING to
     * orange and ALERT to red.
     */
    public static final int INFO = 1;
    public static final int CONFIRM = 2;
    public static final int WARNING = 3;
    public static final int ALERT = 4;
    //四种提示类型（信息、确认、警告、错误）对应的背景色
    public static int red = 0xfff44336;//红色
    /**
     * Each colour is ARGB with a full 0xff alpha, so the backgrounds are opaque.
     */
    public static int green = 0xff4caf50;//绿色
    public static int blue = 0xff44c9aa;//蓝色
    public static int orange = 0xffffc107;//橙色

    /**
     * 弹出短暂信息
     */
    public static void showMsg(View layout, String message,int state) {
        if (layout != null) {
            // LENGTH_INDEFINITE is replaced by the setDuration call below, so the bar hides after
            // 1000 ms.
            Snackbar snackbar = Snackbar.make(layout, message, Snackbar.LENGTH_INDEFINITE);
            //设置时长
            snackbar.setDuration(1000);
            switchType(snackbar,state);
            snackbar.show();
        }

    }

    public static void showInfoMsg(View layout, String message) {
        if (layout != null) {
            Snackbar snackbar = Snackbar.make(layout, message, Snackbar.LENGTH_INDEFINITE);
            //设置时长
            snackbar.setDuration(2000);
            switchType(snackbar,INFO);
            snackbar.show();
        }

    }

    public static void showAlertMsg(View layout, String message) {
        // This bar keeps LENGTH_INDEFINITE and uses the WARNING (orange) style, so it stays until
        // dismissed or replaced by another Snackbar.
        Snackbar snackbar = Snackbar.make(layout, message, Snackbar.LENGTH_INDEFINITE);
        switchType(snackbar,WARNING);
        snackbar.show();
    }

    /**
     * A state other than the four codes matches no case and leaves the Snackbar's default colours.
     */
    private static void switchType(Snackbar snackbar, int state) {
        switch (state) {
            case INFO:
                setSnackbarColor(snackbar,Color.WHITE, blue);
                break;
            case CONFIRM:
                setSnackbarColor(snackbar,Color.WHITE, green);
                break;
            case WARNING:
                setSnackbarColor(snackbar,Color.WHITE, orange);
                break;
            case ALERT:
                setSnackbarColor(snackbar,Color.WHITE, red);
                break;
        }
    }

    private static void setSnackbarColor(Snackbar snackbar, int messageColor, int backgroundColor) {
        View view = snackbar.getView();
        Snackbar.SnackbarLayout snackbarLayout = (Snackbar.SnackbarLayout) view;
        if (snackbarLayout != null) {
            snackbarLayout.setBackgroundColor(backgroundColor);
            TextView tv = (TextView) snackbarLayout.findViewById(R.id.snackbar_text);
            tv.setTextColor(messageColor);
            // The dimension is read in pixels, converted with CommonUtils.px2dp, and then passed
            // to setTextSize, which takes scaled-pixel units.
            tv.setTextSize(CommonUtils.px2dp(snackbarLayout.getContext(),snackbarLayout.getResources().getDimension(R.dimen.snack_size)));
            tv.getPaint().setFakeBoldText(true);
        }
    }

    /**
     * word is the bar text and msg is the action label. l handles the action tap, and callBack is
     * attached only when non-null. The bar is indefinite, so it stays until acted on or dismissed.
     */
    public static void showConfirm(View v, String word, String msg, View.OnClickListener l, Snackbar.Callback callBack){
        Snackbar snackbar = Snackbar.make(v,word, Snackbar.LENGTH_INDEFINITE);
        Snackbar.SnackbarLayout snackbarLayout = (Snackbar.SnackbarLayout) snackbar.getView();
        if (snackbarLayout != null) {
            snackbarLayout.setBackgroundColor(v.getResources().getColor(R.color.colorPrimary));
            TextView tv = (TextView) snackbarLayout.findViewById(R.id.snackbar_text);
            tv.setTextColor(Color.WHITE);
            tv.setTextSize(CommonUtils.px2dp(v.getContext(),v.getResources().getDimension(R.dimen.snack_size)));

        }
        snackbar.setActionTextColor(Color.WHITE);
        snackbar.setAction(msg,l);
        if (callBack != null ){
            snackbar.setCallback(callBack);
        }
        snackbar.show();

    }



}
