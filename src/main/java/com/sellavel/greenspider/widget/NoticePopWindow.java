/*
 * Builds a full-screen notice popup with a message and one button, which notifies an optional
 * OnNoticeListener and then dismisses. showUi only prepares the window, so the caller must show it
 * afterwards. It installs a PoponDismissListener for the activity and calls
 * CommonUtils.backgroundAlpha with 0.4; dismissView sets the dismiss listener again before
 * closing.
 */
package com.sellavel.greenspider.widget;

import android.app.Activity;
import android.content.Context;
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
 * 消息通知 popwindow
 */
public class NoticePopWindow extends PopupWindow {
    private Activity aty;
    private Context mContext;
    private OnNoticeListener noticeListener;
    public NoticePopWindow(Context mContext, Activity aty) {
        this.mContext = mContext;
        this.aty = aty;
    }

    /**
     * Each call inflates a new layout and replaces the content view, so any earlier message view
     * is discarded.
     */
    public void showUi(String msg){
        View view = LayoutInflater.from(mContext).inflate(R.layout.widget_notice, null);
        TextView messagetext = (TextView) view.findViewById(R.id.messagetext);
        RelativeLayout sureBtnL = (RelativeLayout) view.findViewById(R.id.sureBtnL);
        messagetext.setText(msg);
        sureBtnL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is checked at click time, so it can be set after showUi; onSure
                // runs before the popup is dismissed.
                if (noticeListener == null) {
                    dismissView();
                } else {
                    noticeListener.onSure();
                    dismissView();
                }
            }
        });
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setAnimationStyle(R.style.animationPop01);
        setFocusable(true);
        setOnDismissListener(new PoponDismissListener(aty));
        CommonUtils.backgroundAlpha(aty, 0.4f);
    }

    public void setNoticeListener(OnNoticeListener noticeListener) {
        this.noticeListener = noticeListener;
    }

    public void dismissView(){
        // Dismissals through this method also set PoponDismissListener for aty.
        setOnDismissListener(new PoponDismissListener(aty));
        dismiss();
    }

    /**
     * Has only onSure because the notice layout has a single button.
     */
    public interface OnNoticeListener {
        void onSure();
    }
}
