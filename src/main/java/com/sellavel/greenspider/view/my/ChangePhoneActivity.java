/*
 * Lets the user replace the account's phone number. The current number arrives as the "phone"
 * extra and is shown in etChika. Each "get code" button asks the server to send a verification
 * code, and the submit button posts both codes together with the new number. onViewClicked
 * dispatches the four bound clicks, while getCode and initdata each post a form map through XUtil
 * and read the "result" field of the JSON reply: "1" is success, "-1" sends the user to login with
 * the token_invalid message, and any other value shows the server's "info" text. A successful
 * change broadcasts "SettingActivity_refrash" and closes the screen.
 */
package com.sellavel.greenspider.view.my;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sellavel.greenspider.R;
import com.sellavel.greenspider.common.BaseActivity;
import com.sellavel.greenspider.common.UrlConfig;
import com.sellavel.greenspider.utils.Base64Util;
import com.sellavel.greenspider.utils.Base64UtilS;
import com.sellavel.greenspider.utils.BroadCastReceiverUtil;
import com.sellavel.greenspider.utils.CConfigure;
import com.sellavel.greenspider.utils.CountDownTimerUtils;
import com.sellavel.greenspider.utils.xutils.MyCallBack;
import com.sellavel.greenspider.utils.xutils.XUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.util.LogUtil;

/**
 * The fields below are filled by the matching binder when ButterKnife.bind runs in onCreate, and
 * they are null before that call and after unbind.
 */
public class ChangePhoneActivity extends BaseActivity {


    /**
     * Holds the current number: it is filled from the "phone" extra in onCreate and read back as
     * the target of the first code request.
     */
    @Bind(R.id.et_chika)
    TextView etChika;
    /**
     * Takes the code sent to the current number; gainData checks it first and initdata sends it as
     * oldcode.
     */
    @Bind(R.id.et_shenfenhao)
    EditText etShenfenhao;
    @Bind(R.id.tv_code_phone)
    TextView tvCodePhone;
    /**
     * Holds the new number, read as the target of the second code request and sent as telephone on
     * submit.
     */
    @Bind(R.id.et_chikaphone)
    TextView etChikaphone;
    /**
     * Takes the code sent to the new number, which initdata sends as newcode.
     */
    @Bind(R.id.et_newcode)
    EditText etNewcode;
    @Bind(R.id.tv_new_code_phone)
    TextView tvNewCodePhone;
    @Bind(R.id.tv_sure_submit)
    TextView tvSureSubmit;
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
        setContentView(R.layout.activity_change_phone);
        // bind must come after setContentView, because the views are looked up in the inflated
        // layout, and before any bound field is used.
        ButterKnife.bind(this);
        Intent intent=getIntent();
        // A missing extra gives null, which setText shows as empty text, so the first code request
        // would then send an empty number.
        String phone=intent.getStringExtra("phone");
        etChika.setText(phone);
        barTitle.setText("修改手机号");

    }

    @Override
    public void initTitle() {

    }

    @Override
    public void initContent() {

    }

    @OnClick({R.id.tv_sure_submit, R.id.tv_code_phone, R.id.tv_new_code_phone,R.id.leftBarL})
    public void onViewClicked(View view) {
        // One handler serves all four bound views, choosing its action by id.
        switch (view.getId()) {
            case R.id.tv_sure_submit:
                //确认修改  提交服务器
                gainData();
                break;
            case R.id.tv_code_phone:
                //原手机号验证
                CountDownTimerUtils mCountDownTimerUtils = new CountDownTimerUtils(tvCodePhone, 60000, 1000);
                mCountDownTimerUtils.start();
                // Code type 555 is sent with the number in etChika, while the new-number branch
                // below sends 666 with etChikaphone instead.
                getCode(etChika.getText().toString(),555);
                break;
            case R.id.tv_new_code_phone:
                //新手机号验证
                CountDownTimerUtils mCountDownTimerUtils1 = new CountDownTimerUtils(tvNewCodePhone, 60000, 1000);
                mCountDownTimerUtils1.start();
                // The new number is not checked here, so an empty etChikaphone still starts the
                // timer and posts an empty telephone.
                getCode(etChikaphone.getText().toString(),666);
                break;
            case R.id.leftBarL:
                finish();
                break;
        }
    }

    /**
     * Posts one code request, and the reply only produces a toast or a login redirect, without
     * changing any field on the screen.
     */
    private void getCode(String telephone, int codetype) {
        Map<String, Object> maps = new HashMap<>();
        //随机请求校验串
        int t=(int)(Math.random()*7);
        String f= Base64Util.randString(t+ Base64Util.getStringString(t));
        // The value sent as other wraps f between two fixed markers before Base64UtilS encodes it,
        // and trim removes surrounding whitespace from the encoded text.
        maps.put("other", Base64UtilS.encodedString("UNO"+f+"HACHA").trim());
        maps.put("telephone", telephone);
        maps.put("codetype", codetype);
        XUtil.Post(UrlConfig.MESSAGE_CODE, maps, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);

                    // getString throws JSONException when result or info is missing, and the catch
                    // below only prints it, so the user then sees nothing.
                    if ("1".equals(jsonObject.getString("result"))) {
                        MyToast("发送成功");
                    } else {
                        if("-1".equals(jsonObject.getString("result"))){
                            toLogin(ChangePhoneActivity.this,ChangePhoneActivity.this,getString(R.string.token_invalid),null);
                        }else{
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
            }
        });
    }

    /**
     * The checks run in the order old code, new code, new number, and only the first empty one is
     * reported; with all three empty the user sees only the old-code prompt.
     */
    private void gainData() {
        if(TextUtils.isEmpty(etShenfenhao.getText())){
            MyToast("请输入原手机验证码");
        }else if(TextUtils.isEmpty(etNewcode.getText())){
            MyToast("请输新手机号验证码");
        }else if(TextUtils.isEmpty(etChikaphone.getText())){
            MyToast("请输入新手机号");
        }else{
            initdata(etShenfenhao.getText().toString(),etNewcode.getText().toString(),etShenfenhao.getText().toString());
        }

    }

    /**
     * 上传 新手机号 和 验证码
     *
     * @param oldCode      原手机号验证码
     * @param newCode      新手机号验证码
     * @param oldCodeAgain 原手机号验证码(再来一次)
     */
    private void initdata(String oldCode, String newCode, String oldCodeAgain) {
        // The map is built from the text fields as they stand when submit is tapped, plus the
        // saved login token from CConfigure.
        Map<String, Object> map = new HashMap<>();
        map.put("token", CConfigure.obtainToken(this));
        map.put("oldcode", etShenfenhao.getText().toString());
        map.put("newcode", etNewcode.getText().toString());
        map.put("telephone", etChikaphone.getText().toString());
        XUtil.Post(UrlConfig.USER_MODIFYTEL, map, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String re = jsonObject.getString("result");
                    if ("1".equals(re)) {
                        MyToast("修改成功");

                        // Screens registered for the "SettingActivity_refrash" action learn of the
                        // change through this broadcast, which is sent before this activity
                        // finishes.
                        BroadCastReceiverUtil.sendBroadcast(ChangePhoneActivity.this,"SettingActivity_refrash");

                        ChangePhoneActivity.this.finish();

                    } else {
                        if ("-1".equals(jsonObject.getString("result"))) {
                            toLogin(ChangePhoneActivity.this, ChangePhoneActivity.this, getString(R.string.token_invalid), null);
                        } else {
                            // An empty info shows nothing, so such a failure leaves the user on
                            // the screen with no message.
                            if (!TextUtils.isEmpty(jsonObject.getString("info"))) {
                                MyToast(jsonObject.getString("info"));
                            }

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
                // Network failures are only logged, and the user stays on the screen with no
                // message.
                LogUtil.d("失败原因 : " + ex);
            }
        });
    }

}
