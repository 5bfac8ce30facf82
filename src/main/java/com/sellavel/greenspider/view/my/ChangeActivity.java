/*
 * Lets the user change their nickname using a title bar, with a back area and a "完成" action, and
 * one text field. Tapping the right area validates the text and, if it passes, posts it with the
 * stored token to UrlConfig.USER_SAVENAME. The reply's result code decides what happens next:
 * broadcast two refresh actions and close, hand off to login, or show the server's info message.
 * Tapping the left area just finishes, and all views come from ButterKnife binding in onCreate.
 */
package com.sellavel.greenspider.view.my;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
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
import com.sellavel.greenspider.common.UrlConfig;
import com.sellavel.greenspider.utils.BroadCastReceiverUtil;
import com.sellavel.greenspider.utils.CConfigure;
import com.sellavel.greenspider.utils.xutils.MyCallBack;
import com.sellavel.greenspider.utils.xutils.XUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.util.LogUtil;

public class ChangeActivity extends BaseActivity {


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
    @Bind(R.id.et_newcode)
    EditText etNewcode;
    private static int nameresult=20;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change);
        // Binding must follow setContentView, because the binder looks the views up in the content
        // just set; the two setText calls below would hit null fields otherwise.
        ButterKnife.bind(this);
        barTitle.setText("修改昵称");
        rightBarText.setText("完成");
    }

    @Override
    public void initTitle() {

    }

    @Override
    public void initContent() {

    }

    public void onLeftClick() {

    }

    @OnClick({R.id.rightBarL,R.id.leftBarL})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.leftBarL:
                this.finish();
                break;
            case R.id.rightBarL:
                // The checks run in order: empty raw text first, then trimmed length under two.
                // For example, "  a " is not empty but trims to "a" of length 1, so it gets the
                // too-short message, while "ab" passes.
                if (TextUtils.isEmpty(etNewcode.getText().toString())) {
                    Toast.makeText(this,"请输入您的昵称",Toast.LENGTH_SHORT).show();
                } else if (etNewcode.getText().toString().trim().length()<2) {
                    Toast.makeText(this,"您输入的昵称长度过短",Toast.LENGTH_SHORT).show();
                } else {
                    goinitdata(etNewcode.getText().toString());
                }
                break;
        }
    }
    private void goinitdata(String nickname) {

        Map<String, Object> map = new HashMap<String, Object>();

        map.put("token", CConfigure.obtainToken(this));
        // The body takes the nickname straight from etNewcode, untrimmed, so leading or trailing
        // spaces are sent as typed.
        map.put("nickname", etNewcode.getText().toString());

        // The JSON "result" field of the reply decides the outcome: "1" means saved, "-1" means
        // the token is no longer valid, and any other value shows the info text if it is
        // non-empty.
        XUtil.Post(UrlConfig.USER_SAVENAME, map, new MyCallBack<String>() {

            @Override

            public void onSuccess(String result) {

                super.onSuccess(result);


                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String re = jsonObject.getString("result");
                    if ("1".equals(re)) {
                        // Both action strings are sent through BroadCastReceiverUtil before
                        // finish(), and only receivers registered under these exact names are
                        // reached.
                        BroadCastReceiverUtil.sendBroadcast(ChangeActivity.this,"SettingActivity_refrash");
                        BroadCastReceiverUtil.sendBroadcast(ChangeActivity.this,"MyFragment_refrash");
                        finish();
                    } else if ("-1".equals(jsonObject.getString("result"))) {
                        toLogin(ChangeActivity.this, ChangeActivity.this, getString(R.string.token_invalid), null);
                    } else {
                        // An empty info string shows nothing, so in that case the user sees no
                        // message and the screen stays open.
                        if (!TextUtils.isEmpty(jsonObject.getString("info"))) {
                            MyToast(jsonObject.getString("info"));
                        }

                    }

                } catch (JSONException e) {
                    // A non-JSON body or a missing "result" or "info" key ends up here. It is
                    // logged and the user is told that saving failed.
                    e.printStackTrace();
                    MyToast("昵称保存失败");
                }
            }

            @Override

            public void onFinished() {

                super.onFinished();

            }


            @Override

            public void onError(Throwable ex, boolean isOnCallback) {

                super.onError(ex, isOnCallback);

                // Request failures are only logged; no message is shown and the typed nickname
                // stays in the field for another try.
                LogUtil.d("失败原因 : " + ex);

            }

        });

    }
}
