/*
 * Collects a phone number, bank card number, card holder name and ID number, checks that none is
 * empty, and posts them with the stored token to the add-bank endpoint. onViewClicked dispatches
 * by view id: the submit text starts bangding, and the left toolbar area closes the screen.
 * bangding checks the fields in a fixed order and then calls initdata. The callback parses the
 * JSON reply and either broadcasts and finishes, sends the user to login, or shows the server's
 * info text.
 */
package com.sellavel.greenspider.view.my;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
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

public class NestaddBankActivity extends BaseActivity {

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
    @Bind(R.id.tv_sure_submit)
    TextView tvSureSubmit;
    @Bind(R.id.et_chika)
    EditText etChika;
    @Bind(R.id.et_shenfenhao)
    EditText etShenfenhao;
    @Bind(R.id.et_kahao)
    EditText etKahao;
    @Bind(R.id.et_shoujihao)
    EditText etShoujihao;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nestadd_bank);
        ButterKnife.bind(this);
        barTitle.setText("添加银行卡");
    }

    @Override
    public void initTitle() {

    }

    @Override
    public void initContent() {

    }


    @OnClick({R.id.tv_sure_submit, R.id.leftBarL, R.id.leftBarIcon, R.id.leftBarText, R.id.barTitle,
            R.id.rightBarIcon, R.id.rightBarText, R.id.rightBarL, R.id.toolBar, R.id.et_shoujihao})
    public void onViewClicked(View view) {
        // Several ids listed in @OnClick have no case here, so clicks on them do nothing.
        switch (view.getId()) {
            case R.id.tv_sure_submit:
                bangding();
                break;
            case R.id.leftBarL:
                finish();
                break;
        }
    }

    private void bangding() {
        // The checks run phone, card, holder, then ID, and only the first empty field is reported.
        // TextUtils.isEmpty treats null or zero length as empty, so an input of only spaces
        // passes.
        if (TextUtils.isEmpty(etShoujihao.getText())) {
            MyToast("请输入手机号");
        } else if (TextUtils.isEmpty(etKahao.getText())) {
            MyToast("请输入卡号");
        } else if (TextUtils.isEmpty(etChika.getText())) {
            MyToast("请输入持卡人姓名");
        } else if (TextUtils.isEmpty(etShenfenhao.getText())) {
            MyToast("请输入身份证号");
        } else {
            initdata(etShoujihao.getText().toString(), etKahao.getText().toString(), etChika.getText().toString(), etShenfenhao.getText().toString());
        }
    }

    /**
     * Sends five form fields: the token from CConfigure plus the four inputs, each read from its
     * EditText when the request is built.
     */
    private void initdata(String mobile, String bankCard, String realName, String idCard) {
        Map<String, Object> map = new HashMap<>();
        map.put("token", CConfigure.obtainToken(this));
        map.put("realname", etChika.getText().toString());
        map.put("idcard", etShenfenhao.getText().toString());
        map.put("bankcard", etKahao.getText().toString());
        map.put("mobile", etShoujihao.getText().toString());
        XUtil.Post(UrlConfig.WALLET_ADD_BANK, map, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Log.e("TAG", "return" + result);

                try {
                    // getString throws JSONException when a key is missing, and the catch below
                    // swallows it. A reply without result, or without info in the last branch,
                    // therefore shows nothing to the user. A numeric result comes back as text, so
                    // {"result":1} takes the success branch.
                    JSONObject jsonObject = new JSONObject(result);
                    String re = jsonObject.getString("result");
                    if ("1".equals(re)) {
                        Gson gson = new Gson();
                        MyToast("添加成功");
                        // Announces the added card with the string BankCadeActivity_refrash
                        // through BroadCastReceiverUtil, then closes this screen.
                        BroadCastReceiverUtil.sendBroadcast(NestaddBankActivity.this, "BankCadeActivity_refrash");
                        finish();
                    } else if ("-1".equals(jsonObject.getString("result"))) {
                        // A result of -1 is handled as an invalid token, and toLogin receives the
                        // token_invalid message.
                        toLogin(NestaddBankActivity.this, NestaddBankActivity.this, getString(R.string.token_invalid), null);
                    } else {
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
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                LogUtil.d("失败原因 : " + ex);

            }
        });
    }


}
