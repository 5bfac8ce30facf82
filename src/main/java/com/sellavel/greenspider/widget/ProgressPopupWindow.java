/*
 * Shows a full-screen loading popup whose icon plays a frame animation from the moment
 * showProgress builds it. The caller must still show the window; dismissView stops the animation
 * and closes it. Background dimming through CommonUtils.backgroundAlpha is optional, while a
 * PoponDismissListener for the activity is always installed.
 */
package com.sellavel.greenspider.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.sellavel.greenspider.R;
import com.sellavel.greenspider.listener.PoponDismissListener;
import com.sellavel.greenspider.utils.CommonUtils;

/**
 * 进度条弹窗
 */

public class ProgressPopupWindow extends PopupWindow {
    private Context context;
    private Activity aty;
    private ImageView progressIcon;
    private AnimationDrawable animation;

    public ProgressPopupWindow(Context con, Activity activity) {
        this.context = con;
        this.aty = activity;
    }

    /**
     * isCover picks whether the activity background gets the 0.4 alpha; with false the content
     * behind stays as it is, but the dismiss listener is still set.
     */
    public void showProgress(boolean isCover) {
         View view = LayoutInflater.from(context).inflate(R.layout.layout_widget_loadanim, null);
        progressIcon = (ImageView) view.findViewById(R.id.progressIcon);
        // The icon's background in R.layout.layout_widget_loadanim must be an AnimationDrawable,
        // or this cast throws ClassCastException.
        animation = (AnimationDrawable) progressIcon.getBackground();
        // The animation starts before the popup is shown, so it is already running when the window
        // appears.
        animation.start();
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setOnDismissListener(new PoponDismissListener(aty));
        if (isCover) CommonUtils.backgroundAlpha(aty, 0.4f);
    }

    public void dismissView() {
        // animation is nulled after stopping, so a second dismissView call skips the stop instead
        // of reusing the stopped drawable.
        if (animation != null) {
            animation.stop();
            animation = null;
        }
        setOnDismissListener(new PoponDismissListener(aty));
        dismiss();
    }
}
