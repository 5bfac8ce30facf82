/*
 * Shows a fixed screen whose toolbar title is set to a constant string, with all its views filled
 * by ButterKnife from the layout. Tapping the left toolbar area closes the activity.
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

public class RenZhengFinishDrivActivity extends BaseActivity {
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
    @Bind(R.id.textView2)
    TextView textView2;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_sex)
    TextView tvSex;
    @Bind(R.id.code_tv)
    TextView codeTv;
    @Bind(R.id.tv_renzheng_type)
    TextView tvRenzhengType;
    @Bind(R.id.tv_rz_jiahao)
    TextView tvRzJiahao;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before bind, or the required-view lookups find nothing and throw.
        setContentView(R.layout.activity_ren_zheng_finish_driv);
        ButterKnife.bind(this);
        // barTitle can be used here only because bind ran on the line above.
        barTitle.setText("已认证");
    }

    /**
     * Left empty; the title text is set in onCreate instead.
     */
    @Override
    public void initTitle() {

    }

    @Override
    public void initContent() {

    }

    /**
     * Reached through the debounced listener the generated binder attaches to leftBarL.
     */
    @OnClick(R.id.leftBarL)
    public void onViewClicked() {
        finish();
    }
}
