/*
 * Lets the user change their password from three fields: old, new and a confirmation. Tapping
 * tv_sure_submit runs initdata, which checks the fields in order. When every check passes,
 * goinitdata posts the token with the old and new passwords to UrlConfig.USER_MODIFYPASS. The
 * reply's result code decides whether to toast success and close, hand off to login, or show the
 * server's info text. The back area finishes the screen, and all views come from ButterKnife
 * binding done in onCreate after setContentView.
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
import com.sellavel.greenspider.utils.CConfigure;
import com.sellavel.greenspider.utils.xutils.MyCallBack;
import com.sellavel.greenspider.utils.xutils.XUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.util.LogUtil;

public class ChangeCodeActivity extends BaseActivity {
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
    @Bind(R.id.passwade_old_tv)
    TextView passwadeOldTv;
    @Bind(R.id.passwade_old_et)
    EditText passwadeOldEt;
    @Bind(R.id.passwade_new_tv)
    TextView passwadeNewTv;
    @Bind(R.id.passwade_new_et)
    EditText passwadeNewEt;
    @Bind(R.id.passwade_sure_tv)
    TextView passwadeSureTv;
    @Bind(R.id.passwade_sure_et)
    EditText passwadeSureEt;
    @Bind(R.id.tv_sure_submit)
    TextView tvSureSubmit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_code_activity);
        ButterKnife.bind(this);
        // Only the title is set here, because submission goes through tv_sure_submit and not
        // through the right bar.
        barTitle.setText("修改密码");
    }

    @Override
    public void initTitle() {

    }

    @Override
    public void initContent() {

    }


    @OnClick({R.id.leftBarL, R.id.tv_sure_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.leftBarL:
                this.finish();
                break;
            case R.id.tv_sure_submit:
                initdata();
                break;
        }
    }

    private void initdata() {
        // The first failing check wins and shows one message, in this order: old empty, new empty,
        // confirmation empty, mismatch. For example, old "a1", new "b2" and confirm "b3" pass the
        // emptiness checks and stop at the mismatch message.
        if (TextUtils.isEmpty(passwadeOldEt.getText())) {
            MyToast("请输入原密码");
        } else if (TextUtils.isEmpty(passwadeNewEt.getText())) {
            MyToast("请输入新密码");
        } else if (TextUtils.isEmpty(passwadeSureEt.getText())) {
            MyToast("请确认密码");
        } else if (!passwadeSureEt.getText().toString().equals(passwadeNewEt.getText().toString())) {
            MyToast("确认密码不一样");
        } else {
            goinitdata(passwadeOldEt.getText().toString(), passwadeNewEt.getText().toString(), passwadeSureEt.getText().toString());
        }
    }

    private void goinitdata(String oldPwd, String newPwd, String surePwd) {

        Map<String, Object> map = new HashMap<String, Object>();

        // Only the token and the old and new passwords go into the body; the confirmation is
        // checked locally and not sent.
        map.put("token", CConfigure.obtainToken(this));
        map.put("oldpwd", passwadeOldEt.getText().toString());
        map.put("newpwd", passwadeNewEt.getText().toString());

        XUtil.Post(UrlConfig.USER_MODIFYPASS, map, new MyCallBack<String>() {

            @Override

            public void onSuccess(String result) {

                super.onSuccess(result);


                try {
                    // "1" means changed and "-1" means the token is no longer valid; any other
                    // value is treated as an error, and its info text is shown when non-empty.
                    JSONObject jsonObject = new JSONObject(result);
                    String re = jsonObject.getString("result");
                    if ("1".equals(re)) {
                        // The toast is shown before finish(), and a Toast stays on screen after
                        // its activity closes, so the user still sees the confirmation.
                        Toast.makeText(ChangeCodeActivity.this, "修改成功", Toast.LENGTH_SHORT).show();
                        finish();
                    } else if ("-1".equals(jsonObject.getString("result"))) {
                        toLogin(ChangeCodeActivity.this, ChangeCodeActivity.this, getString(R.string.token_invalid), null);
                    } else {
                        if (!TextUtils.isEmpty(jsonObject.getString("info"))) {
                            MyToast(jsonObject.getString("info"));
                        }

                    }

                } catch (JSONException e) {
                    // A non-JSON body or a missing "result" or "info" key ends up here; it is
                    // logged and a failure message is shown to the user.
                    e.printStackTrace();
                    MyToast("修改失败");
                }
            }

            @Override

            public void onFinished() {

                super.onFinished();

            }


            @Override

            public void onError(Throwable ex, boolean isOnCallback) {

                super.onError(ex, isOnCallback);

                // Request failures are only logged; the fields keep their contents and the screen
                // stays open.
                LogUtil.d("失败原因 : " + ex);

            }

        });

    }

}
