/*
 * Shows a confirmation screen after an evaluation and offers two exits. The finish button opens
 * AllDSEvaluatActivity with the incoming id plus type 1 and closes this screen, while the left
 * toolbar area just closes it. Views are bound in onCreate before the title text is set, and both
 * clicks go through onViewClicked.
 */
package com.sellavel.greenspider.view.common;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sellavel.greenspider.R;
import com.sellavel.greenspider.common.BaseActivity;

public class EvaluteSuccessActivity extends BaseActivity{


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
        setContentView(R.layout.activity_evalute_success);
        // Binding must come after setContentView, since the views are looked up in the inflated
        // layout; barTitle is null before it.
        ButterKnife.bind(this);
        barTitle.setText("评价");
    }

    @Override
    public void initTitle() {

    }

    @Override
    public void initContent() {

    }

    @OnClick({R.id.btn_finished, R.id.leftBarL})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_finished:
                Intent intent = new Intent(EvaluteSuccessActivity.this,AllDSEvaluatActivity.class);
                // getStringExtra returns null when the starting intent carried no id, so the extra
                // may be forwarded as null.
                if (getIntent()!=null){
                    intent.putExtra("id",getIntent().getStringExtra("id"));
                }
                intent.putExtra("type",1);
                startActivity(intent);
                finish();
                break;
            case R.id.leftBarL:
                finish();
                break;
        }
    }
}
