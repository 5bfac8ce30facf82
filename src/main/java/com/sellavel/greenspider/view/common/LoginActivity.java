/*
 * Login screen. onCreate binds the views and goes straight to MainActivity when a token is already
 * stored. It then wires the show-password checkbox and a password watcher that restyles the login
 * button. clickLogin checks that the phone and password fields are filled and that the password
 * length is valid. goToLogin then posts both to the login URL. A "result" of "1" saves the
 * returned token and opens MainActivity; any other result toasts the server's "info" text. The
 * register and forgot-password links open their own screens, and the back key and left bar icon
 * close this one.
 */
package com.sellavel.greenspider.view.common;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.sellavel.greenspider.MainActivity;
import com.sellavel.greenspider.R;
import com.sellavel.greenspider.common.BaseActivity;
import com.sellavel.greenspider.common.UrlConfig;
import com.sellavel.greenspider.model.bean.LoginBean;
import com.sellavel.greenspider.utils.ActivityUtils;
import com.sellavel.greenspider.utils.CConfigure;
import com.sellavel.greenspider.utils.LogUtils;
import com.sellavel.greenspider.utils.xutils.MyCallBack;
import com.sellavel.greenspider.utils.xutils.XUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends BaseActivity {

    @Bind(R.id.btn_login)
    Button btnLogin;
    @Bind(R.id.phone_et)
    EditText phoneEt;
    @Bind(R.id.phone_ll)
    LinearLayout phoneLl;
    @Bind(R.id.pwd_et)
    EditText pwdEt;
    @Bind(R.id.pwd_ll)
    RelativeLayout pwdLl;
    @Bind(R.id.register_btn)
    TextView registerBtn;
    @Bind(R.id.forget_pwd_btn)
    TextView forgetPwdBtn;
    @Bind(R.id.show_pwd_tv)
    CheckBox show_pwd_tv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Must run after setContentView, so the views exist, and before initContent and initTitle,
        // which use show_pwd_tv, pwdEt and btnLogin.
        ButterKnife.bind(this);
        //判断是不是已经登录过了
        if (!TextUtils.isEmpty(CConfigure.obtainToken(this))) {
            // onCreate does not return here; initContent and initTitle still run after the skip.
            ActivityUtils.getInstance().skipActivity(this, MainActivity.class);
        }
        initContent();
        initTitle();
    }

    @OnClick(R.id.leftBarIcon)
    void setLeftBarIcon() {
        finish();
    }

    /**
     * Despite its name, this sets no title; it only installs the watcher that styles the login
     * button.
     */
    @Override
    public void initTitle() {
        pwdEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the password field drives the style, and it is trimmed first. "   " counts
                // as empty and keeps the inactive login_btn_shape look, even though clickLogin
                // would accept it as non-empty.
                if (!TextUtils.isEmpty(s.toString().trim())) {
                    btnLogin.setBackgroundResource(R.drawable.order_btn_shape);
                    btnLogin.setTextColor(getResources().getColor(R.color.white));
                } else {
                    btnLogin.setBackgroundResource(R.drawable.login_btn_shape);
                    btnLogin.setTextColor(getResources().getColor(R.color.text_green));

                }
            }
        });
    }

    @Override
    public void initContent() {
        show_pwd_tv.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // Checked shows the password as plain text; unchecked masks it again.
                    pwdEt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    pwdEt.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
            }
        });
    }

    /**
     * 登录按钮的点击事件处理
     */
    @OnClick(R.id.btn_login)
    void clickLogin() {
        // TextUtils.isEmpty treats null and zero length as empty. Text made only of spaces passes
        // both checks and is sent as is.
        if (TextUtils.isEmpty(phoneEt.getText())) {
            MyToast("请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(pwdEt.getText())) {
            MyToast("请输入密码");
            return;
        }
        // Length is counted on the untrimmed text. "12345" (5) is rejected, "123456" (6) through
        // "123456789012" (12) pass, and 13 characters are rejected.
        if (pwdEt.getText().toString().length() < 6 || pwdEt.getText().toString().length() > 12) {
            MyToast("请输入6~12位格式密码");
            return;
        }
        // goToLogin reads both fields again itself, so these arguments only matter as long as they
        // match the fields.
        goToLogin(phoneEt.getText().toString(), pwdEt.getText().toString());
    }

    /**
     * @param phone 手机号
     * @param pwd   密码
     */
    private void goToLogin(String phone, String pwd) {
        // "telephone" and "password" are the form keys the login request carries.
        Map<String, Object> maps = new HashMap<>();
        maps.put("telephone", phoneEt.getText().toString());
        maps.put("password", pwdEt.getText().toString());
        // Results come back through the MyCallBack overrides below; only onSuccess adds behaviour,
        // while onFinished and onError just delegate.
        XUtil.Post(UrlConfig.LOGIN_URL, maps, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    LogUtils.d("登录信息 ======================");
                    //成功登录
                    JSONObject jsonObject = new JSONObject(result);
                    // A response without "result" throws JSONException. The catch below logs it
                    // and shows a toast.
                    String re = jsonObject.getString("result");
                    // Only the exact string "1" counts as success; calling equals on the literal
                    // also handles a null "re".
                    if ("1".equals(re)) {
                        Gson gson = new Gson();
                        // The whole response body is mapped onto LoginBean, which supplies the
                        // token saved next.
                        LoginBean loginBean = gson.fromJson(result, LoginBean.class);
                        //保存token
                        CConfigure.saveToken(LoginActivity.this, loginBean.getToken());
                        ActivityUtils.getInstance().skipActivity(LoginActivity.this, MainActivity.class);
                        return;
                    }
                    // On failure, a non-empty "info" text is toasted. A missing "info" key throws
                    // and is handled by the catch below.
                    if (!TextUtils.isEmpty(jsonObject.getString("info"))) {
                        MyToast(jsonObject.getString("info"));
                        return;
                    }

                } catch (JSONException e) {
                    // Parse errors are logged, and the user gets a login failed message.
                    e.printStackTrace();
                    MyToast("登录失败");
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
     * 前往注册界面
     */
    @OnClick(R.id.register_btn)
    void goToRegisterrClick() {
        // An empty Bundle is passed, so RegisterActivity gets no extras.
        Bundle bundle = new Bundle();
        ActivityUtils.getInstance().showActivity(this, bundle, RegisterActivity.class);
    }

    /**
     * 忘记密码
     */
    @OnClick(R.id.forget_pwd_btn)
    void goToforgetPwdClick() {
        Bundle bundle = new Bundle();
        ActivityUtils.getInstance().showActivity(this, bundle, ForgetPwdActivity.class);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //监听物理返回键是否按下
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // closeSelf runs on the key-down event; super.onKeyDown is still called
                // afterwards, so the default back handling also sees the key.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    ActivityUtils.getInstance().closeSelf(LoginActivity.this);
                }
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with ButterKnife.bind in onCreate and nulls the bound view fields.
        ButterKnife.unbind(this);
    }
}
