/*
 * Dismiss callback that passes 1f to CommonUtils.backgroundAlpha for the held activity.
 */
package com.sellavel.greenspider.listener;

import android.app.Activity;
import android.widget.PopupWindow;

import com.sellavel.greenspider.utils.CommonUtils;

/**
 * 弹窗关闭后恢复背景透明度
 */
public class PoponDismissListener implements PopupWindow.OnDismissListener {
    /**
     * This reference is kept for as long as the popup holds the listener.
     */
    private final Activity aty;

    public PoponDismissListener(Activity aty) {
        this.aty = aty;
    }

    @Override
    public void onDismiss() {
        CommonUtils.backgroundAlpha(aty, 1f);
    }
}
