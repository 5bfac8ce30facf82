/*
 * Maps a picker's gravity and animation direction to a slide animation resource.
 */
package com.sellavel.greenspider.utils;

import android.view.Gravity;

import com.sellavel.greenspider.R;

/**
 * 动画工具类
 *
 */
public class PickerViewAnimateUtil {
    private static final int INVALID = -1;

    /**
     * 获取动画资源文件
     *
     * @param gravity
     * @param isInAnimation
     * @return
     */
    public static int getAnimationResource(int gravity, boolean isInAnimation) {
        // Only an exact Gravity.BOTTOM matches, so combined values such as BOTTOM |
        // CENTER_HORIZONTAL, like every other gravity, return INVALID (-1), which callers must
        // check before using the result as a resource id.
        switch (gravity) {
            case Gravity.BOTTOM:
                return isInAnimation ? R.anim.pickerview_slide_in_bottom : R.anim.pickerview_slide_out_bottom;
            default:
                return INVALID;
        }
    }
}
