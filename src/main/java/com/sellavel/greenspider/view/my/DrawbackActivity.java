/*
 * Shows the refund screen. onCreate inflates activity_drawback, binds the twelve annotated views
 * and sets the bar title. onViewClicked handles the two clickable views: the back area closes the
 * screen and the commit button shows a toast.
 */
package com.sellavel.greenspider.view.my;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sellavel.greenspider.R;
import com.sellavel.greenspider.common.BaseActivity;

//退款界面
public class DrawbackActivity extends BaseActivity {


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
    @Bind(R.id.textView13)
    TextView textView13;
    @Bind(R.id.textView12)
    TextView textView12;
    @Bind(R.id.textView123)
    TextView textView123;
    @Bind(R.id.btn_commit)
    Button btnCommit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drawback);
        // setContentView must run first, because bind searches the activity's view tree. bind must
        // also run before barTitle is used, since the field is null until then.
        ButterKnife.bind(this);
        barTitle.setText("退款");
    }

    /**
     * Both BaseActivity hooks are left empty here; the title text is set in onCreate.
     */
    @Override
    public void initTitle() {

    }

    @Override
    public void initContent() {

    }


    @OnClick({R.id.btn_commit, R.id.leftBarL})
    public void onViewClicked(View view) {
        // Only leftBarL and btn_commit are registered for this handler, so any other id falls
        // through the switch with no effect.
        switch (view.getId()) {
            case R.id.leftBarL:
                finish();
                break;
            case R.id.btn_commit:
                // The commit button only shows a short toast; nothing is sent or stored.
                Toast.makeText(this, "点击了提交", Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
