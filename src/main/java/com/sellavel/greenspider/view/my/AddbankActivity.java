/*
 * Shows the screen for adding a bank card. onCreate inflates activity_addbank, binds the views
 * through ButterKnife and sets the toolbar title. All ten bound views share one click handler,
 * which closes the screen from the left bar area or opens NestaddBankActivity from the submit
 * view.
 */
package com.sellavel.greenspider.view.my;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sellavel.greenspider.R;
import com.sellavel.greenspider.common.BaseActivity;

public class AddbankActivity extends BaseActivity {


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
    @Bind(R.id.et_kahao)
    EditText etKahao;
    @Bind(R.id.tv_submit)
    TextView tvSubmit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addbank);
        // Binding must come after setContentView so the views exist, and before the barTitle call
        // below, which would otherwise hit a null field.
        ButterKnife.bind(this);
        barTitle.setText("添加银行卡");
    }

    @Override
    public void initTitle() {

    }

    @Override
    public void initContent() {

    }

    @OnClick({R.id.leftBarIcon, R.id.leftBarText, R.id.leftBarL, R.id.barTitle, R.id.rightBarIcon,
            R.id.rightBarText, R.id.rightBarL, R.id.toolBar, R.id.et_kahao, R.id.tv_submit})
    public void onViewClicked(View view) {
        // Only leftBarL and tv_submit have cases; clicks on the other eight bound ids leave the
        // switch with no effect.
        switch (view.getId()) {
            case R.id.leftBarL:
                finish();
                break;
            case R.id.tv_submit:
                // No finish follows, so this screen stays on the back stack beneath
                // NestaddBankActivity.
                Intent intent = new Intent(AddbankActivity.this, NestaddBankActivity.class);
                startActivity(intent);
                break;
        }
    }
}
