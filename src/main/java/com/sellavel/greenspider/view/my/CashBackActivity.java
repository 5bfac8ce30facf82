/*
 * Shows the cashback screen. After binding views it sets the bar title and labels the right-hand
 * text. Tapping that text opens CashBackDetailActivity through ActivityUtils, and tapping the back
 * area closes the screen.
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
import com.sellavel.greenspider.utils.ActivityUtils;

/**
 * 我的返现
 */

public class CashBackActivity extends BaseActivity {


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
    @Bind(R.id.imageButton)
    TextView imageButton;
    @Bind(R.id.textView6)
    TextView textView6;

    @Bind(R.id.rl_header)
    RelativeLayout rlHeader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cashback);
        ButterKnife.bind(this);
        // initTitle writes into barTitle and rightBarText, so it has to run after ButterKnife.bind
        // or those fields are still null.
        initTitle();
        initContent();
    }

    @Override
    public void initTitle() {
        barTitle.setText("我的返现");
        rightBarText.setText("明细");
    }

    /**
     * Package-private access is enough, because the binder in the same package calls this method
     * directly.
     */
    @OnClick(R.id.rightBarText)
    void setRightBarText() {
        ActivityUtils.getInstance().showActivity(this,CashBackDetailActivity.class);
    }

    @Override
    public void initContent() {

    }

    @OnClick(R.id.leftBarL)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding after super.onDestroy clears the view fields, so no later code may touch them.
        ButterKnife.unbind(this);
    }
}
