/*
 * Sets up the toolbar of the screen titled "申请入驻网点" (apply to join a service point). onCreate
 * inflates the layout, binds the views, then fills the title bar. initContent adds nothing, and
 * onDestroy releases the bindings.
 */
package com.sellavel.greenspider.view.dot;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sellavel.greenspider.R;
import com.sellavel.greenspider.common.BaseActivity;
import com.sellavel.greenspider.utils.CommonUtils;

public class ApplyInDotActivity extends BaseActivity {
    @Bind(R.id.toolBar)
    Toolbar toolBar;
    @Bind(R.id.leftBarIcon)
    ImageView leftBarIcon;
    @Bind(R.id.barTitle)
    TextView barTitle;
    @Bind(R.id.rightBarIcon)
    ImageView rightBarIcon;
    @Bind(R.id.leftBarText)
    TextView leftBarText;
    @Bind(R.id.rightBarText)
    TextView rightBarText;
    @Bind(R.id.rightBarL)
    RelativeLayout rightBarL;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_in_dot);
        // Binding must follow setContentView, since the binder looks the views up in the inflated
        // layout. It must also come before initTitle, which reads the bound fields.
        ButterKnife.bind(this);

        initTitle();
        initContent();
    }

    @Override
    public void initTitle() {
        toolBar.setTitle("");
        barTitle.setText("申请入驻网点");
        leftBarIcon.setVisibility(View.VISIBLE);
        leftBarText.setVisibility(View.GONE);
        rightBarText.setVisibility(View.GONE);
        rightBarIcon.setVisibility(View.GONE);
        toolBar.setNavigationIcon(null);
        CommonUtils.loadBackground(leftBarIcon, resources.getDrawable(R.drawable.title_back));
    }

    @Override
    public void initContent() {

    }

    /**
     * unbind runs after super.onDestroy and nulls all seven toolbar fields.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }
}
