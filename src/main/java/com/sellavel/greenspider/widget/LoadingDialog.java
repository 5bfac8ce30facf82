/*
 * Dialog with a loading layout and a message line; setMessage replaces the text shown.
 */
package com.sellavel.greenspider.widget;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.sellavel.greenspider.R;

/**
 * 加载对话框：转圈加提示文字
 */
public class LoadingDialog extends Dialog {
    private TextView messageTv;

    public LoadingDialog(Context context) {
        super(context, R.style.LoadingDialogStyle);
        setContentView(R.layout.widget_loading_dialog);
        // Must follow setContentView, or the lookup finds no view and setMessage would fail.
        messageTv = (TextView) findViewById(R.id.loading_message);
    }

    public void setMessage(String message) {
        messageTv.setText(message);
    }
}
