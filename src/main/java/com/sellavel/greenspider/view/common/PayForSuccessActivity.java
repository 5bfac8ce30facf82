/*
 * Payment-complete screen. The intent's int extra "type" selects the mode. 1 means a recharge: the
 * button is relabelled, and finishing opens MyWalletActivity. Any other value, or a missing extra,
 * sends the user to MainActivity. initTitle sets up the toolbar header, and the left bar area
 * closes the screen.
 */
package com.sellavel.greenspider.view.common;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sellavel.greenspider.MainActivity;
import com.sellavel.greenspider.R;
import com.sellavel.greenspider.common.BaseActivity;
import com.sellavel.greenspider.utils.ActivityUtils;
import com.sellavel.greenspider.utils.CommonUtils;
import com.sellavel.greenspider.view.my.MyWalletActivity;

public class PayForSuccessActivity extends BaseActivity {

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
    @Bind(R.id.btn_finished)
    Button btnFinished;
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_for_success);
        ButterKnife.bind(this);
        // getIntExtra falls back to 0 when the extra is absent, so only an explicit 1 changes the
        // label; a type of 2 keeps the layout's default text.
        if (getIntent() != null && getIntent().getIntExtra("type", 0) == 1) {
            //说明是充值成功
            btnFinished.setText("完成");
        }
        initTitle();
        initContent();
    }

    @Override
    public void initTitle() {
        // An empty toolbar title and a null navigation icon leave barTitle as the only title
        // shown.
        toolBar.setTitle("");
        barTitle.setText("支付完成");
        // All four side views are hidden, so the header shows only the centred text.
        leftBarIcon.setVisibility(View.GONE);
        leftBarText.setVisibility(View.GONE);
        rightBarText.setVisibility(View.GONE);
        rightBarIcon.setVisibility(View.GONE);
        toolBar.setNavigationIcon(null);
        CommonUtils.loadBackground(leftBarIcon, resources.getDrawable(R.drawable.ic_white_back));
        // The left area closes this screen through closeSelf, while the finish button navigates
        // elsewhere.
        leftBarL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.getInstance().closeSelf(PayForSuccessActivity.this);
            }
        });
    }

    @Override
    public void initContent() {

    }


    /**
     * 点击完成按钮的处理事件
     */
    @OnClick(R.id.btn_finished)
    void setBtnFinished() {
        // For type 1, MyWalletActivity is opened; otherwise MainActivity is opened.
        if (getIntent() != null && getIntent().getIntExtra("type", 0) == 1) {
            // Repeats the test from onCreate, so the button's label and its destination always
            // agree.
            ActivityUtils.getInstance().skipActivity(this, MyWalletActivity.class);
        } else {
            ActivityUtils.getInstance().skipActivity(this, MainActivity.class);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with ButterKnife.bind in onCreate and nulls the nine bound fields.
        ButterKnife.unbind(this);
    }
}
