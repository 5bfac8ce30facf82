/*
 * Full-screen popup that shows a message and a notice in gradient text with a single button, and
 * passes 0.4f to CommonUtils.backgroundAlpha for the host activity. showUi builds and configures
 * the window but does not display it, so the caller shows it afterwards. The button runs the
 * optional confirm listener and then closes the window.
 */
package com.sellavel.greenspider.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;

import com.sellavel.greenspider.R;
import com.sellavel.greenspider.listener.PoponDismissListener;
import com.sellavel.greenspider.utils.CommonUtils;

public class TimeLimitPopWindow extends PopupWindow {
    private Context mContext;
    private Resources resources;
    private Activity aty;
    /**
     * Optional; when it is null the button only closes the window.
     */
    private OnConfirmListener confirmListener;

    public interface OnConfirmListener {
        public abstract void onSure();
    }

    public TimeLimitPopWindow(Context context, Activity aty) {
        this.mContext = context;
        this.aty = aty;
        resources = context.getResources();
    }

    /**
     * 顯示基本UI
     *
     * @param msg
     */
    public void showUi(String msg, String notice) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_join_pop, null);
        GradientTextView messagetext = (GradientTextView) view.findViewById(R.id.messagetext);
        GradientTextView notice_time = (GradientTextView) view.findViewById(R.id.notice_time);
        Button btn_know = (Button) view.findViewById(R.id.btn_know);
        messagetext.setText(msg);
        notice_time.setText(notice);
        btn_know.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener, if any, runs before the window closes, so it still sees the window
                // as showing.
                if (confirmListener == null) {
                    dismissView();
                } else {
                    confirmListener.onSure();
                    dismissView();
                }
            }
        });
        // A focusable window that matches the parent in both directions receives key events such
        // as back, and it covers the whole screen.
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setAnimationStyle(R.style.animationPop01);
        setFocusable(true);
        // The dismiss listener is built with the same activity that is passed to backgroundAlpha
        // below.
        setOnDismissListener(new PoponDismissListener(aty));

        CommonUtils.backgroundAlpha(aty, 0.4f);
    }

    public void setConfirmListener(OnConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    public void dismissView() {
        // The dismiss listener is also attached in showUi, so a dismiss from elsewhere, such as
        // the back key, restores the window too.
        setOnDismissListener(new PoponDismissListener(aty));
        dismiss();
    }


}
