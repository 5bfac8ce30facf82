/*
 * Builds a full-screen confirm popup with a message and two buttons, each of which notifies an
 * optional OnConfirmListener and then dismisses. showUi inflates a fresh layout, fills its text
 * and configures the window, but does not display it; the caller still has to show the popup
 * afterwards. showUi also calls CommonUtils.backgroundAlpha on the activity with 0.4 and installs
 * a PoponDismissListener for that activity, which dismissView sets again before closing.
 */
package com.sellavel.greenspider.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sellavel.greenspider.R;
import com.sellavel.greenspider.listener.PoponDismissListener;
import com.sellavel.greenspider.utils.CommonUtils;

/**
 * 确认弹窗
 */

public class ConfirmPopWindow extends PopupWindow {

    private Activity aty;
    private Context mContext;
    private Resources resources;
    private OnConfirmListener confirmListener;

    /**
     * con supplies the inflater and string resources; activity is the one handed to
     * CommonUtils.backgroundAlpha and PoponDismissListener.
     */
    public ConfirmPopWindow(Context con, Activity activity) {
        this.mContext = con;
        this.aty = activity;
        resources = mContext.getResources();
    }

    /**
     * Each call inflates a new view and replaces the window's content. Null or empty button labels
     * fall back to string resources: showUi(msg, null, "OK") labels the left button with
     * R.string.cancel and the right with "OK".
     */
    public void showUi(String msg, String leftBtnTag, String rightBtnTag) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.widget_confirm, null);
        TextView messagetext = (TextView) view.findViewById(R.id.messagetext);
        RelativeLayout sureBtnL = (RelativeLayout) view.findViewById(R.id.sureBtnL);
        RelativeLayout cancelBtnL = (RelativeLayout) view.findViewById(R.id.cancelBtnL);
        TextView cancelTag = (TextView) view.findViewById(R.id.cancelTag);
        TextView sureTag = (TextView) view.findViewById(R.id.sureTag);

        cancelTag.setText(TextUtils.isEmpty(leftBtnTag) ? resources.getString(R.string.cancel) : leftBtnTag);
        sureTag.setText(TextUtils.isEmpty(rightBtnTag) ? resources.getString(R.string.sure) : rightBtnTag);
        messagetext.setText(msg);
        sureBtnL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so setConfirmListener may be called before
                // or after showUi; with none set, a click only dismisses.
                if (confirmListener == null) {
                    dismissView();
                } else {
                    confirmListener.onSure();
                    dismissView();
                }
            }
        });
        cancelBtnL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (confirmListener == null) {
                    dismissView();
                } else {
                    // The callback runs before dismissal, so the popup is still showing while
                    // onCancel executes.
                    confirmListener.onCancel();
                    dismissView();
                }
            }
        });
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setAnimationStyle(R.style.animationPop01);
        // A focusable popup takes input focus, so the back key is delivered to it rather than to
        // the activity.
        setFocusable(true);
        CommonUtils.backgroundAlpha(aty, 0.4f);
        setOnDismissListener(new PoponDismissListener(aty));
    }

    public void setConfirmListener(OnConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    public void dismissView() {
        // The dismiss listener is also set in showUi, so a dismissal that bypasses this method
        // still restores the background.
        setOnDismissListener(new PoponDismissListener(aty));
        dismiss();
    }

    /**
     * onSure fires from the right button (sureBtnL) and onCancel from the left (cancelBtnL).
     */
    public interface OnConfirmListener {
        void onSure();

        void onCancel();
    }

}
