/*
 * A driving-licence verification form with two text inputs, two image areas for the card's front
 * and back, and a submit button. onCreate binds the views and sets the title. Every click is
 * routed to onViewClicked, which switches on the view id. The back area finishes the activity,
 * each image area shows a toast, and submit shows a toast, then opens RenZhengFinishDrivActivity
 * with an empty Bundle without reading either input.
 */
package com.sellavel.greenspider.view.my;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sellavel.greenspider.R;
import com.sellavel.greenspider.common.BaseActivity;
import com.sellavel.greenspider.utils.ActivityUtils;

public class RenZhengDrivActivity extends BaseActivity {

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
    @Bind(R.id.passwade_new_tv)
    TextView passwadeNewTv;
    @Bind(R.id.passwade_new_et)
    EditText passwadeNewEt;
    @Bind(R.id.passwade_sure_tv)
    TextView passwadeSureTv;
    @Bind(R.id.passwade_sure_et)
    EditText passwadeSureEt;
    @Bind(R.id.care_id_zheng)
    RelativeLayout careIdZheng;
    @Bind(R.id.care_id_fan)
    RelativeLayout careIdFan;
    @Bind(R.id.tv_sure_submit)
    TextView tvSureSubmit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ren_zheng_driv);
        ButterKnife.bind(this);
        // The title is set after bind, because barTitle is null until then.
        barTitle.setText("驾照认证");
    }

    @Override
    public void initTitle() {

    }

    @Override
    public void initContent() {

    }


    /**
     * One handler serves four ids. The view binder registers it on each, and an id listed here
     * with no matching case below does nothing when clicked.
     */
    @OnClick({R.id.leftBarL, R.id.tv_sure_submit, R.id.care_id_zheng, R.id.care_id_fan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.leftBarL:
                finish();
                break;

            case R.id.care_id_zheng:
                Toast.makeText(this, "应是调用相机", Toast.LENGTH_SHORT).show();

                break;
            case R.id.care_id_fan:
                Toast.makeText(this, "应是调用相机", Toast.LENGTH_SHORT).show();
                break;
            case R.id.tv_sure_submit:
                Toast.makeText(this, "点击了提交,应判断下再跳转", Toast.LENGTH_SHORT).show();
                // The Bundle carries no extras, so the next screen receives nothing typed into
                // passwadeNewEt or passwadeSureEt.
                Bundle bu = new Bundle();
                ActivityUtils.getInstance().showActivity(this, bu, RenZhengFinishDrivActivity.class);

                break;
        }
    }
}
