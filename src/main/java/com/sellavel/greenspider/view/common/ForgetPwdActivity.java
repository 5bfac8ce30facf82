/*
 * Lets a user reset a password with a phone number, a new password typed twice and an SMS code.
 * getCodesClick validates the phone and password, starts a 60-second countdown on btnCode and
 * posts a code request through getCode. getPwdClick repeats the checks, compares the two passwords
 * and posts the reset through registerFunc, which opens LoginActivity when the server answers
 * result 1. Views are bound in onCreate before initTitle and initContent run, and onDestroy
 * cancels the shared countdown timer before unbinding.
 */
package com.sellavel.greenspider.view.common;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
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
import com.sellavel.greenspider.utils.ActivityUtils;
import com.sellavel.greenspider.utils.Base64Util;
import com.sellavel.greenspider.utils.Base64UtilS;
import com.sellavel.greenspider.utils.CommonUtils;
import com.sellavel.greenspider.utils.CountDownTimerUtils;
import com.sellavel.greenspider.utils.Utils;
import com.sellavel.greenspider.utils.xutils.MyCallBack;
import com.sellavel.greenspider.utils.xutils.XUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

public class ForgetPwdActivity extends BaseActivity {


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
    @Bind(R.id.phone_et)
    EditText phoneEt;
    @Bind(R.id.pwd_et)
    EditText pwdEt;
    @Bind(R.id.sure_code_et)
    EditText sureCodeEt;
    @Bind(R.id.code_tv)
    TextView codeTv;
    @Bind(R.id.code_et)
    EditText codeEt;
    @Bind(R.id.btn_code)
    TextView btnCode;
    @Bind(R.id.btn_go_login)
    Button btnGoLogin;

    private CountDownTimerUtils mCountDownTimerUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_pwd);
        ButterKnife.bind(this);
        initTitle();
        initContent();
    }

    /**
     * Clears the toolbar's default title and navigation icon so only the custom bar shows, with
     * just the left back icon visible.
     */
    @Override
    public void initTitle() {
        toolBar.setTitle("");
        barTitle.setText("忘记密码");
        leftBarIcon.setVisibility(View.VISIBLE);
        leftBarText.setVisibility(View.GONE);
        rightBarText.setVisibility(View.GONE);
        rightBarIcon.setVisibility(View.GONE);
        toolBar.setNavigationIcon(null);
        CommonUtils.loadBackground(leftBarIcon,resources.getDrawable(R.drawable.title_back));
        // Tapping the left bar area closes the screen through ActivityUtils rather than calling
        // finish directly.
        leftBarL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.getInstance().closeSelf(ForgetPwdActivity.this);
            }
        });
    }

    @Override
    public void initContent() {

    }



    @OnClick(R.id.btn_code)
    void getCodesClick() {
        // TextUtils.isEmpty treats only null or zero length as empty, so a phone made only of
        // spaces passes this check.
        if (TextUtils.isEmpty(phoneEt.getText())) {
            MyToast("请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(pwdEt.getText())) {
            MyToast("请输入密码");
            return;
        }

        // The mix check runs first, so a short password that fails it shows only the mix message
        // and never the length message.
        if (!Utils.isLetterDigit(pwdEt.getText().toString())) {
            Toast.makeText(ForgetPwdActivity.this, "密码需要是字母和数字的混合", Toast.LENGTH_SHORT).show();
        } else if (pwdEt.getText().length() < 6) {
            Toast.makeText(ForgetPwdActivity.this, "密码最小为6位", Toast.LENGTH_SHORT).show();
        } else {
            // 60000 ms in total with 1000 ms ticks gives 60 one-second steps. A new timer is
            // created on each valid tap and the field keeps only the latest, which is the one
            // onDestroy cancels.
            mCountDownTimerUtils = new CountDownTimerUtils(btnCode, 60000, 1000);
            mCountDownTimerUtils.start();
            // Code type 2 is passed unchanged into the request's codetype field.
            getCode(phoneEt.getText().toString(), 2);
        }
    }

    @OnClick(R.id.btn_go_login)
    void getPwdClick() {
        if (TextUtils.isEmpty(phoneEt.getText())) {
            MyToast("请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(pwdEt.getText())) {
            MyToast("请输入密码");
            return;
        }
        // sureCodeEt holds the repeated password, not the SMS code; the SMS code comes from
        // codeEt.
        if (TextUtils.isEmpty(sureCodeEt.getText().toString())) {
            Toast.makeText(ForgetPwdActivity.this, "请输入确认密码",
                    Toast.LENGTH_SHORT).show();
        } else if (!Utils.isLetterDigit(pwdEt.getText().toString())) {
            Toast.makeText(ForgetPwdActivity.this, "密码需要是字母和数字的混合", Toast.LENGTH_SHORT).show();
        } else if (pwdEt.getText().length() < 6) {
            Toast.makeText(ForgetPwdActivity.this, "密码最小为6位", Toast.LENGTH_SHORT).show();
        } else {
            // The comparison is exact and untrimmed, so "abc123" and "abc123 " count as different.
            if (!sureCodeEt.getText().toString().equals(pwdEt.getText().toString())) {
                Toast.makeText(ForgetPwdActivity.this, "两次密码不一致", Toast.LENGTH_SHORT).show();
            } else {

                // Only the SMS code is trimmed; the phone and password are sent as typed.
                registerFunc(phoneEt.getText().toString(), pwdEt.getText().toString(),
                        codeEt.getText().toString().trim());


            }
        }
    }

    /**
     * Posts the phone, new password and SMS code as a form map to the reset endpoint, then reacts
     * to the JSON reply's result field.
     */
    private void registerFunc(String telephone, String password, String code) {
        Map<String, Object> maps = new HashMap<>();
        maps.put("telephone", telephone);
        maps.put("password", password);
        maps.put("code", code);

        XUtil.Post(UrlConfig.FORGET_PWD, maps, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String resultCode = jsonObject.getString("result");
                    // Any result value other than "1" falls through to showing the server's info
                    // message.
                    if ("1".equals(resultCode)) {

                        Intent loginIntent = new Intent(ForgetPwdActivity.this, LoginActivity.class);
                        startActivity(loginIntent);


                    } else {
                        // getString throws when info is absent, so a reply without it ends in the
                        // catch block and shows no message.
                        if (!TextUtils.isEmpty(jsonObject.getString("info"))) {
                            MyToast(jsonObject.getString("info"));
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFinished() {
                super.onFinished();

            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                super.onCancelled(cex);

            }
        });
    }

    private void getCode(String telephone, int codetype) {
        Map<String, Object> maps = new HashMap<>();
        // Math.random() is always below 1, so the cast gives a length from 0 to 6.
        int randomLength = (int) (Math.random() * 7);
        // The other value wraps a random string between UNO and HACHA, encodes it with Base64UtilS
        // and trims the result.
        maps.put("other", Base64UtilS.encodedString("UNO" + Base64Util.randString(randomLength + Base64Util.getStringString(randomLength)) + "HACHA").trim());
        maps.put("telephone", telephone);
        maps.put("codetype", codetype);
        XUtil.Post(UrlConfig.MESSAGE_CODE, maps, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);

                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String resultCode = jsonObject.getString("result");

                    // Only a successful reply is reported; other results show nothing, while the
                    // countdown started by getCodesClick keeps running.
                    if ("1".equals(resultCode)) {

                        MyToast("验证码已发送,请注意查收!");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFinished() {
                super.onFinished();

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

                super.onError(ex, isOnCallback);

            }
        });
    }

    /**
     * On a back key press the screen is closed through ActivityUtils, and the event is still
     * passed on to the default handling afterwards.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {

            ActivityUtils.getInstance().closeSelf(this);

        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * The timer is null until a code has been requested, hence the check. Unbinding after
     * super.onDestroy clears all the bound view fields.
     */
    @Override
    protected void onDestroy() {
        if (mCountDownTimerUtils != null) {
            mCountDownTimerUtils.cancel();
        }
        super.onDestroy();
        ButterKnife.unbind(this);
    }
}
