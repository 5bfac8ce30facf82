/*
 * Shows or hides a view by sliding it with the push_bottom_in and push_bottom_out animations, and
 * switches its visibility between VISIBLE and GONE.
 */
package com.sellavel.greenspider.utils.animationutils;

import android.content.Context;
import android.view.View;

import com.sellavel.greenspider.R;

//动画的工具类
public class AnimationUtils {

    //显示出动画的效果
    public static void animationShowView(Context context, View view) {
        // Only a GONE view is shown; an INVISIBLE or already visible view is left as it is.
        if (view.getVisibility() == View.GONE) {
            view.setVisibility(View.VISIBLE);
            android.view.animation.Animation showAnim = android.view.animation.AnimationUtils.loadAnimation(context, R.anim.push_bottom_in);
            view.startAnimation(showAnim);
        }

    }

    //隐藏动画的效果
    public static void animationDissmissView(Context context, final View view) {
        if (view.getVisibility() == View.VISIBLE) {
            android.view.animation.Animation hideAnim = android.view.animation.AnimationUtils.loadAnimation(context, R.anim.push_bottom_out);
            view.startAnimation(hideAnim);
            // The view stays VISIBLE while the hide animation runs and becomes GONE only at its
            // end, so a show call made mid-animation finds it VISIBLE and does nothing.
            hideAnim.setAnimationListener(new android.view.animation.Animation.AnimationListener() {
                @Override
                public void onAnimationStart(android.view.animation.Animation animation) {
                }

                @Override
                public void onAnimationEnd(android.view.animation.Animation animation) {
                    view.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(android.view.animation.Animation animation) {
                }
            });
        }

    }
}
