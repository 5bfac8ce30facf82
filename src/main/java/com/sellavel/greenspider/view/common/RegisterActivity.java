/*
 * Registration screen that checks the form on the device and posts it through XUtil. onCreate
 * binds the views, then initTitle sets up the toolbar and initContent wires the code and register
 * buttons, disables the agree checkbox and asks AgreementPresenter for the agreement, which comes
 * back through the IAgreementView callbacks. The code button starts a countdown and posts a code
 * request. The register button runs its checks in order and then posts telephone, password and
 * code. Both requests read a JSON reply in which a "result" of "1" means success; otherwise the
 * reply's "info" text is shown.
 */
package com.sellavel.greenspider.view.common;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.sellavel.greenspider.R;
import com.sellavel.greenspider.common.BaseActivity;
import com.sellavel.greenspider.common.UrlConfig;
import com.sellavel.greenspider.model.bean.requestbody.AgreeRequestBody;
import com.sellavel.greenspider.model.bean.responebody.AgreResponseBean;
import com.sellavel.greenspider.presenter.AgreementPresenter;
import com.sellavel.greenspider.presenter.iview.IAgreementView;
import com.sellavel.greenspider.utils.ActivityUtils;
import com.sellavel.greenspider.utils.Base64Util;
import com.sellavel.greenspider.utils.Base64UtilS;
import com.sellavel.greenspider.utils.CountDownTimerUtils;
import com.sellavel.greenspider.utils.Utils;
import com.sellavel.greenspider.utils.xutils.MyCallBack;
import com.sellavel.greenspider.utils.xutils.XUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

/**
 * 注册：手机号、短信验证码、密码（两次），同意注册协议后提交；协议内容由 AgreementPresenter 获取
 */
public class RegisterActivity extends BaseActivity implements IAgreementView {
    /** 短信验证码类型：注册 */
    private static final int CODE_TYPE_REGISTER = 1;

    private EditText phoneEt;
    private EditText codeEt;
    private EditText pwdEt;
    private EditText surePwdEt;
    private TextView btnCode;
    private TextView tvAgreement;
    private CheckBox cbAgree;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        // Every view is looked up before initContent runs, because it adds listeners to btnCode
        // and disables cbAgree.
        phoneEt = (EditText) findViewById(R.id.phone_et);
        codeEt = (EditText) findViewById(R.id.code_et);
        pwdEt = (EditText) findViewById(R.id.pwd_et);
        surePwdEt = (EditText) findViewById(R.id.sure_code_et);
        btnCode = (TextView) findViewById(R.id.btn_code);
        tvAgreement = (TextView) findViewById(R.id.tv_register_agreement);
        cbAgree = (CheckBox) findViewById(R.id.cb_register_agree);
        initTitle();
        initContent();
    }

    @Override
    public void initTitle() {
        ((Toolbar) findViewById(R.id.toolBar)).setTitle("");
        ((TextView) findViewById(R.id.barTitle)).setText("注册");
        findViewById(R.id.leftBarIcon).setVisibility(View.VISIBLE);
        findViewById(R.id.leftBarText).setVisibility(View.GONE);
        findViewById(R.id.rightBarText).setVisibility(View.GONE);
        findViewById(R.id.rightBarIcon).setVisibility(View.GONE);
        findViewById(R.id.leftBarL).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.getInstance().closeSelf(RegisterActivity.this);
            }
        });
    }

    @Override
    public void initContent() {
        btnCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getCodesClick();
            }
        });
        findViewById(R.id.btn_register).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                registerClick();
            }
        });
        // 协议到达前不能勾选同意
        onWidgetEnable(false);
        // The presenter gets this activity as both context and view, together with the retrofit
        // instance inherited from the base class; it sends an empty AgreeRequestBody.
        new AgreementPresenter(this, this, retrofit).obtainAgreement(new AgreeRequestBody());
    }

    private void getCodesClick() {
        if (TextUtils.isEmpty(phoneEt.getText())) {
            MyToast("请输入手机号");
            return;
        }
        // The countdown on btnCode (60000 ms, one tick per 1000 ms) starts before the request is
        // sent and runs whether or not the server accepts it. The only check here is that the
        // phone field is not empty.
        new CountDownTimerUtils(btnCode, 60000, 1000).start();
        getCode(phoneEt.getText().toString(), CODE_TYPE_REGISTER);
    }

    private void registerClick() {
        // The checks run in a fixed order and only the first failure is shown. For example, a
        // 5-character password that passes isLetterDigit gets the 6~12 length toast, and the
        // agreement box is checked last.
        String pwd = pwdEt.getText().toString();
        if (TextUtils.isEmpty(phoneEt.getText())) {
            MyToast("请输入手机号");
        } else if (TextUtils.isEmpty(codeEt.getText().toString().trim())) {
            MyToast("请输入验证码");
        } else if (!Utils.isLetterDigit(pwd)) {
            MyToast("密码需要是字母和数字的混合");
        } else if (pwd.length() < 6 || pwd.length() > 12) {
            MyToast("请输入6~12位格式密码");
        } else if (!pwd.equals(surePwdEt.getText().toString())) {
            MyToast("两次密码不一致");
        } else if (!cbAgree.isChecked()) {
            MyToast("请阅读并同意用户注册协议");
        } else {
            // The code is sent trimmed, as it was checked. The password and phone are sent exactly
            // as typed.
            register(phoneEt.getText().toString(), pwd, codeEt.getText().toString().trim());
        }
    }

    private void register(String telephone, String password, String code) {
        Map<String, Object> maps = new HashMap<>();
        maps.put("telephone", telephone);
        maps.put("password", password);
        maps.put("code", code);
        XUtil.Post(UrlConfig.USER_REGISTER, maps, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // getString throws JSONException when "result" is missing; that ends in the
                    // catch below with no toast. Any other result value shows "info", but only if
                    // it is not empty.
                    if ("1".equals(jsonObject.getString("result"))) {
                        MyToast("注册成功");
                        // 回到登录页
                        ActivityUtils.getInstance().closeSelf(RegisterActivity.this);
                    } else if (!TextUtils.isEmpty(jsonObject.optString("info"))) {
                        MyToast(jsonObject.getString("info"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void getCode(String telephone, int codetype) {
        Map<String, Object> maps = new HashMap<>();
        // Math.random() is below 1, so after truncation the length is between 0 and 6.
        int randomLength = (int) (Math.random() * 7);
        // The "other" field is built from that random length with the Base64Util helpers, wrapped
        // in fixed text, encoded with Base64UtilS and trimmed.
        maps.put("other", Base64UtilS.encodedString("UNO" + Base64Util.randString(randomLength + Base64Util.getStringString(randomLength)) + "HACHA").trim());
        maps.put("telephone", telephone);
        // codetype is stored as an Integer; XUtil sends it as the string "1".
        maps.put("codetype", codetype);
        XUtil.Post(UrlConfig.MESSAGE_CODE, maps, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if ("1".equals(jsonObject.getString("result"))) {
                        MyToast("验证码已发送,请注意查收!");
                    } else if (!TextUtils.isEmpty(jsonObject.optString("info"))) {
                        MyToast(jsonObject.getString("info"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void obtainAgreementSuccess(Response<String> response) {
        AgreResponseBean bean = null;
        // The body is parsed only for a 2xx response that has a body. Otherwise bean stays null
        // and the failure text below is shown.
        if (response.isSuccessful() && response.body() != null) {
            bean = new Gson().fromJson(response.body(), AgreResponseBean.class);
        }
        // A parsed bean with no obj, or with an empty detail, is handled the same way as a failed
        // load.
        if (bean == null || bean.obj == null || TextUtils.isEmpty(bean.obj.detail)) {
            tvAgreement.setText("注册协议加载失败");
            return;
        }
        // 协议正文为 HTML
        tvAgreement.setText(Html.fromHtml(bean.obj.detail));
    }

    @Override
    public void obtainAgreFailure() {
        tvAgreement.setText("注册协议加载失败");
    }

    @Override
    public void onWidgetEnable(boolean enable) {
        // Only the agree checkbox changes here; the code and register buttons stay usable either
        // way.
        cbAgree.setEnabled(enable);
    }
}
