/*
 * Shows a screen whose toolbar title is set in onCreate after the views are bound. Tapping the
 * left toolbar area closes it.
 */
package com.sellavel.greenspider.view.my;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sellavel.greenspider.R;
import com.sellavel.greenspider.common.BaseActivity;

public class NewGuidanceActivity extends BaseActivity {

    @Bind(R.id.leftBarIcon)
    ImageView leftBarIcon;
    @Bind(R.id.leftBarText)
    TextView leftBarText;
    @Bind(R.id.leftBarL)
    RelativeLayout leftBarL;
    @Bind(R.id.barTitle)
    TextView barTitle;
    @Bind(R.id.rightBarIcon)
    ImageView rightBarIcon;
    @Bind(R.id.rightBarText)
    TextView rightBarText;
    @Bind(R.id.rightBarL)
    RelativeLayout rightBarL;
    @Bind(R.id.toolBar)
    Toolbar toolBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_guidance);
        // Must come after setContentView, because the views are found in the inflated layout, and
        // before barTitle is used.
        ButterKnife.bind(this);
        barTitle.setText("新手指导");
    }

    /**
     * Left empty, since all setup happens in onCreate.
     */
    @Override
    public void initTitle() {

    }

    @Override
    public void initContent() {

    }

    /**
     * Wired only to leftBarL; finish() closes this activity.
     */
    @OnClick(R.id.leftBarL)
    public void onViewClicked() {
        finish();
    }
}
