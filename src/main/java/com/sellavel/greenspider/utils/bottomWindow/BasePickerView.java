/*
 * A bottom sheet built by hand inside the Activity's content view. The constructor assembles a
 * dimmed full-screen layer that holds a white container pinned to the bottom, and subclasses fill
 * that container through contentContainer. show() attaches the layer and slides the container in;
 * dismiss() slides it out and removes the layer once the animation has run.
 */
package com.sellavel.greenspider.utils.bottomWindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import com.sellavel.greenspider.utils.PickerViewAnimateUtil;

/**
 * 选择器的底部弹出层：盖在 Activity 内容之上，内容从底部滑入/滑出，点外面关闭
 */
public class BasePickerView {
    protected final Context context;
    protected final ViewGroup contentContainer;
    private final ViewGroup decorView;
    private final FrameLayout rootView;
    private boolean dismissing;

    public BasePickerView(Context context) {
        this.context = context;
        // The context must be an Activity or this cast fails; the overlay is added to the
        // android.R.id.content view.
        decorView = (ViewGroup) ((Activity) context).getWindow().getDecorView().findViewById(android.R.id.content);
        rootView = new FrameLayout(context);
        rootView.setBackgroundColor(0x60000000);
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        contentContainer = new FrameLayout(context);
        contentContainer.setBackgroundColor(Color.WHITE);
        // Clickable so that taps inside the sheet stop here and don't reach the dimmed layer,
        // which would dismiss.
        contentContainer.setClickable(true);
        rootView.addView(contentContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    public void show() {
        // Already attached; adding a view that already has a parent would throw.
        if (rootView.getParent() != null) return;
        decorView.addView(rootView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        contentContainer.startAnimation(AnimationUtils.loadAnimation(context,
                PickerViewAnimateUtil.getAnimationResource(Gravity.BOTTOM, true)));
    }

    public void dismiss() {
        // Not shown, or an exit is already pending; a second call would schedule a second removal.
        if (rootView.getParent() == null || dismissing) return;
        dismissing = true;
        Animation out = AnimationUtils.loadAnimation(context, PickerViewAnimateUtil.getAnimationResource(Gravity.BOTTOM, false));
        contentContainer.startAnimation(out);
        // Removal waits for the animation's duration so the slide-out stays visible, then clears
        // the flag so the sheet can be shown again.
        rootView.postDelayed(new Runnable() {
            @Override
            public void run() {
                decorView.removeView(rootView);
                dismissing = false;
            }
        }, out.getDuration());
    }
}
