/*
 * Bottom sheet offering two map choices plus cancel. Subclasses implement badiu and gaode; a click
 * on either row runs its method, and every click then closes the dialog.
 */
package com.sellavel.greenspider.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.sellavel.greenspider.R;

/**
 * 导航地图选择：百度 / 高德，选中后回调对应方法并关闭
 */
public abstract class MapChoseDialog extends Dialog implements View.OnClickListener {

    public MapChoseDialog(Context context) {
        super(context);
        // requestWindowFeature has to be called before setContentView installs the content.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_map_chose);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            // Full screen width, height of its content, pinned to the bottom edge.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        findViewById(R.id.tv_map_baidu).setOnClickListener(this);
        findViewById(R.id.tv_map_gaode).setOnClickListener(this);
        findViewById(R.id.tv_map_cancel).setOnClickListener(this);
    }

    public abstract void badiu();

    public abstract void gaode();

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_map_baidu) {
            badiu();
        } else if (id == R.id.tv_map_gaode) {
            gaode();
        }
        // Reached after either callback and for cancel, so the dialog closes on every click.
        dismiss();
    }
}
