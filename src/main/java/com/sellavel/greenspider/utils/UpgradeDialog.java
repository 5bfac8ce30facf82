/*
 * Shows a dialog built from the dialog_upgrade layout, whose tv_upgrade view passes clicks on to
 * an OnButtonClick listener. Every constructor applies the updialog style and hands the listener,
 * or null, to init. init inflates the layout, wires the click handler and sets the view as the
 * dialog's content.
 */
package com.sellavel.greenspider.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.sellavel.greenspider.R;

public class UpgradeDialog extends Dialog implements android.view.View.OnClickListener {

    private OnButtonClick mButtonClick;
    private int posTextColorid;
    private int negTextColorid;
    boolean mIsClickDismiss = true;
    TextView tv_upgrade;

    public UpgradeDialog(Context context, OnButtonClick buttonClick)  {
        super(context, R.style.updialog);
        init(context, buttonClick);
    }

    public UpgradeDialog(Context context) {
        super(context, R.style.updialog);
        init(context, null);
    }

    public UpgradeDialog(Context context, String confirm, OnButtonClick buttonClick) {
        super(context, R.style.updialog);
        init(context, buttonClick);
    }

    public UpgradeDialog(Context context, OnButtonClick buttonClick, String num) {
        super(context, R.style.updialog);
        init(context, buttonClick);
    }

    /**
     * Calling init again inflates a new view and replaces both the content and the listener.
     */
    public void init(Context context, OnButtonClick buttonClick) {
        mButtonClick = buttonClick;
        // Inflated with a null parent, so layout parameters on the root of dialog_upgrade are not
        // applied during inflation.
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_upgrade, null);
        tv_upgrade = (TextView) v.findViewById(R.id.tv_upgrade);
        tv_upgrade.setOnClickListener(this);
        setContentView(v);
    }

    public UpgradeDialog(Context context, String cancel, String confirm, OnButtonClick buttonClick) {
        super(context, R.style.updialog);
        init(context, buttonClick);
    }

    public void setPosBtnTextColor(int id) {
        posTextColorid = id;
    }

    public void setNegBtnTextColor(int id) {
        negTextColorid = id;
    }

    public void setIsDismissClick(boolean isClickDismiss) {
        mIsClickDismiss = isClickDismiss;
    }

    @Override
    public void onClick(View v) {
        // Only clicks on tv_upgrade reach the listener, and with no listener set the click does
        // nothing.
        if (v == tv_upgrade) {
            if (mButtonClick != null) {
                mButtonClick.onNegBtnClick();
            }
        }
        if (mIsClickDismiss) {
        }
    }

    /**
     * Callers implement this to react when the upgrade view is clicked; the click arrives through
     * onNegBtnClick.
     */
    public interface OnButtonClick {
        void onNegBtnClick();
    }
}
