/*
 * Runs a cash withdrawal screen: it shows the available balance, lets the user choose between two
 * account fields, validates the form and posts a withdrawal request. onCreate binds the views,
 * calls getData, which fetches wallet and default bank details into data, id and str_weihao and
 * shows them through setData, and calls initContent, which shows the balance passed in the blance
 * extra. Every click arrives in onViewClicked, where the two options set payType and tv_next
 * validates the form and calls withDrawMoney, whose success opens MainActivity. onActivityResult
 * stores a bank chosen in BankCardChooseActivity in id, which postData and postDataAll send to
 * POST_COLLECT before withDrawRunnable closes the screen.
 */
package com.sellavel.greenspider.view.my;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.sellavel.greenspider.utils.ActivityUtils;
import com.sellavel.greenspider.utils.CConfigure;
import com.sellavel.greenspider.utils.xutils.MyCallBack;
import com.sellavel.greenspider.utils.xutils.XUtil;
import com.sellavel.greenspider.view.my.bean.WithDraawCashBankBean;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.util.LogUtil;

/*
* 提现
* */
public class WithdrawCashActivity extends BaseActivity {


    /**
     * Request code given to startActivityForResult for the bank card chooser and matched again in
     * onActivityResult; a result that comes back under any other code is ignored there.
     */
    private static final int CHOSE_ADDRESS = 100;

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
    @Bind(R.id.ll_choice_bank)
    LinearLayout llChoiceBank;
    @Bind(R.id.tv_money)
    EditText tvMoney;
    @Bind(R.id.use_yue)
    TextView useYue;
    @Bind(R.id.tv_all_with)
    TextView tvAllWith;
    @Bind(R.id.tv_next)
    TextView tvNext;
    @Bind(R.id.weihao)
    TextView weihao;
    @Bind(R.id.bank_type)
    TextView bank_type;
    /**
     * Built by getData from a prefix plus the card number in the server reply, then shown by
     * setData.
     */
    private String str_weihao;
    private String str_money;
    /**
     * Parsed reply of getData; it stays null until that request succeeds, and setData and the
     * POST_COLLECT success paths read its wallet value.
     */
    private WithDraawCashBankBean data;

    /**
     * Bank id sent as bank_id by postData and postDataAll; getData sets it from the server reply,
     * and a result from the chooser overwrites it.
     */
    private String id;
    private String bank_type1;
    @Bind(R.id.et_account)
    EditText etAccount;
    @Bind(R.id.ll_alipay)
    LinearLayout llAlipay;
    @Bind(R.id.et_weixin)
    EditText etWeixin;
    @Bind(R.id.ll_weixin)
    LinearLayout llWeixin;
    @Bind(R.id.real_name_et)
    EditText realNameEt;
    private String etAccountAlipay;
    private String etAccountWeiXin;
    private String etMoney;
    /**
     * Selects which account field tv_next checks and reads, and is sent as the type parameter.
     * onViewClicked sets it to 1 or 2, and the default of 1 makes etAccount's path apply before
     * the user picks anything.
     */
    private int payType = 1;//1支付宝2微信

    /**
     * ButterKnife.bind must run after setContentView so the views exist, and before barTitle is
     * touched. initContent first shows the balance from the intent; if getData's reply succeeds,
     * setData replaces that text with the server's wallet value.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topup);
        ButterKnife.bind(this);
        barTitle.setText("提现");
        getData();
        initContent();


    }


    @Override
    public void initTitle() {

    }

    /**
     * Reads the extra named blance. A null or empty value shows zero, and any other text is shown
     * unchanged, so an extra of 12.50 gives 可用余额 12.50元.
     */
    @Override
    public void initContent() {
        if (!TextUtils.isEmpty(getIntent().getStringExtra("blance"))) {
            useYue.setText("可用余额 " + getIntent().getStringExtra("blance") + "元");
        } else {
            useYue.setText("可用余额 0元");
        }
    }

    /**
     * Single handler for the fifteen ids wired in the binder, dispatching on getId; ids without a
     * case here, such as barTitle or toolBar, do nothing.
     */
    @OnClick({R.id.leftBarIcon, R.id.leftBarText, R.id.leftBarL, R.id.barTitle,
            R.id.rightBarIcon, R.id.rightBarText, R.id.rightBarL, R.id.toolBar,
            R.id.ll_choice_bank, R.id.tv_money, R.id.use_yue, R.id.tv_all_with,
            R.id.tv_next, R.id.ll_alipay, R.id.ll_weixin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_choice_bank:
                // The chosen bank comes back in onActivityResult under CHOSE_ADDRESS.
                Intent intent = new Intent(this, BankCardChooseActivity.class);
                startActivityForResult(intent, CHOSE_ADDRESS);
                break;
            // Each option shows its own account field, hides the other one and records payType, so
            // tv_next validates and sends the field that is visible.
            case R.id.ll_alipay:
            case R.id.et_account:
                etAccount.setVisibility(View.VISIBLE);
                etWeixin.setVisibility(View.GONE);
                payType = 1;
                break;
            case R.id.ll_weixin:
            case R.id.et_weixin:
                etAccount.setVisibility(View.GONE);
                etWeixin.setVisibility(View.VISIBLE);
                payType = 2;
                break;
            case R.id.tv_all_with:
                if (!TextUtils.isEmpty(getIntent().getStringExtra("blance"))) {

                }
                break;
            case R.id.tv_next:
                // The checks stop at the first failure with a toast, in this order: the account
                // for the current payType, the amount, then the real name. For example, with
                // payType 2 and an empty etWeixin only the second account prompt appears and
                // nothing is sent. The amount is only checked for being non-empty, not parsed.
                etMoney = tvMoney.getText().toString().trim();
                etAccountAlipay = etAccount.getText().toString().trim();
                etAccountWeiXin = etWeixin.getText().toString().trim();
                if (TextUtils.isEmpty(etAccountAlipay) && payType == 1) {
                    MyToast("请输入支付宝账号");
                    return;
                }
                if (TextUtils.isEmpty(etAccountWeiXin) && payType == 2) {
                    MyToast("请输入微信账号");
                    return;
                }

                if (TextUtils.isEmpty(etMoney)) {
                    MyToast("请输入提现金额");
                    return;
                }
                if (!TextUtils.isEmpty(etAccountAlipay) && payType == 1 &&
                        TextUtils.isEmpty(realNameEt.getText().toString().trim())) {
                    MyToast("请输入真实姓名");
                    return;
                }

                if (!TextUtils.isEmpty(etAccountWeiXin) && payType == 2 &&
                        TextUtils.isEmpty(realNameEt.getText().toString().trim())) {
                    MyToast("请输入真实姓名");
                    return;
                }
                // payType 1 sends etAccount's text, and any other nonzero value sends etWeixin's;
                // the amount goes out as the trimmed string.
                if (payType == 0) {
                    SureWithCash();
                } else if (1 == payType) {
                    withDrawMoney(etMoney, realNameEt.getText().toString().trim(), etAccountAlipay);
                } else {
                    withDrawMoney(etMoney, realNameEt.getText().toString().trim(), etAccountWeiXin);
                }
                break;
            // Only leftBarL closes the screen; leftBarIcon and leftBarText have no case of their
            // own.
            case R.id.leftBarL:
                finish();
                break;

        }
    }

    /**
     * Posts the withdrawal application. The account text fills both bank_id and bankcard, and type
     * carries payType. optString gives an empty string for a missing key, so only a reply that is
     * not valid JSON reaches the catch, which just prints the stack trace.
     */
    private void withDrawMoney(String money, String realname, String bankcard) {
        Map<String, Object> params = new HashMap<>();
        params.put("token", CConfigure.obtainToken(this));
        params.put("bank_id", bankcard);
        params.put("money", money);
        params.put("type", payType);
        params.put("realname", realname);
        params.put("bankcard", bankcard);
        XUtil.Post(UrlConfig.WALLET_WITH_DRAW_APPLY, params, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // result 1 shows the server's info text, opens MainActivity and finishes this
                    // screen; -1 means the token was rejected and hands off to toLogin; any other
                    // value only shows info.
                    if ("1".equals(jsonObject.optString("result"))) {
                        MyToast(jsonObject.optString("info"));
                        ActivityUtils.getInstance().showActivity(WithdrawCashActivity.this,MainActivity.class);
                        finish();
                    } else if ("-1".equals(jsonObject.optString("result"))) {
                        toLogin(WithdrawCashActivity.this, WithdrawCashActivity.this,
                                resources.getString(R.string.token_invalid), rightBarText);
                    } else {
                        MyToast(jsonObject.optString("info"));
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
     * -1 equals Activity.RESULT_OK, so a cancelled chooser leaves id and both labels unchanged.
     * The card extra is appended to the prefix, so a card value of 1234 shows 尾号1234.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == CHOSE_ADDRESS && -1 == resultCode) {
            id = (String) data.getSerializableExtra("id");
            weihao.setText("尾号" + (String) data.getSerializableExtra("card"));
            bank_type1 = data.getStringExtra("bank_type");
            bank_type.setText(bank_type1);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Checks the amount again, this time on the untrimmed text, then posts through postData.
     */
    private void SureWithCash() {
        if (TextUtils.isEmpty(tvMoney.getText())) {
            MyToast("请输入提现金额");
        } else {
            postData();

        }


    }

    /**
     * Posts the whole balance from the blance extra, or the number 0 when that extra is empty,
     * together with the current id. getString throws JSONException when result or info is missing,
     * and the catch only prints it, so such a reply shows nothing to the user.
     */
    private void postDataAll() {
        Map<String, Object> map = new HashMap<>();
        map.put("token", CConfigure.obtainToken(this));
        map.put("bank_id", id);
        if (!TextUtils.isEmpty(getIntent().getStringExtra("blance")))
            map.put("money", getIntent().getStringExtra("blance"));
        else
            map.put("money", 0);

        XUtil.Post(UrlConfig.POST_COLLECT, map, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String re = jsonObject.getString("result");
                    if ("1".equals(re)) {
                        MyToast("提现成功");
                        tvMoney.setText(data.getInfo().getWallet());
                        // The screen closes itself one second later through withDrawRunnable;
                        // onDestroy removes that runnable if the activity is destroyed first.
                        mHandler.postDelayed(withDrawRunnable, 1000);
                    } else if ("-1".equals(jsonObject.getString("result"))) {
                        toLogin(WithdrawCashActivity.this, WithdrawCashActivity.this,
                                getString(R.string.token_invalid), null);
                    } else if (!TextUtils.isEmpty(jsonObject.getString("info"))) {
                        MyToast(jsonObject.getString("info"));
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

    /**
     * Posted with a 1000 ms delay after a successful POST_COLLECT reply and removed in onDestroy;
     * it closes this activity through ActivityUtils.
     */
    Runnable withDrawRunnable = new Runnable() {
        @Override
        public void run() {
            ActivityUtils.getInstance().closeSelf(WithdrawCashActivity.this);
        }
    };

    /**
     * Sends the same request and handles the reply the same way as postDataAll, except that money
     * is the untrimmed text of tvMoney instead of the intent balance.
     */
    private void postData() {
        Map<String, Object> map = new HashMap<>();
        map.put("token", CConfigure.obtainToken(this));
        map.put("bank_id", id);
        map.put("money", tvMoney.getText().toString());
        XUtil.Post(UrlConfig.POST_COLLECT, map, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String re = jsonObject.getString("result");
                    if ("1".equals(re)) {
                        MyToast("提现成功");
                        // Reads data, so this step depends on getData having succeeded earlier.
                        tvMoney.setText(data.getInfo().getWallet());
                        mHandler.postDelayed(withDrawRunnable, 1000);
                    } else if ("-1".equals(jsonObject.getString("result"))) {
                        toLogin(WithdrawCashActivity.this, WithdrawCashActivity.this,
                                getString(R.string.token_invalid), null);
                    } else if (!TextUtils.isEmpty(jsonObject.getString("info"))) {
                        MyToast(jsonObject.getString("info"));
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

    /**
     * Loads the wallet and default bank details. On result 1 Gson parses the whole reply into
     * data, id takes the default bank's id, and the tail label is prepared before setData shows
     * it. A missing result key throws and is only printed.
     */
    private void getData() {
        Map<String, Object> map = new HashMap<>();
        map.put("token", CConfigure.obtainToken(this));
        XUtil.Post(UrlConfig.WALLET_WITHDRAW, map, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String re = jsonObject.getString("result");
                    if ("1".equals(re)) {
                        Gson gson = new Gson();
                        data = gson.fromJson(result, WithDraawCashBankBean.class);
                        id = data.getInfo().getBank().getBank_id();
                        str_weihao = "尾号" + data.getInfo().getBank().getBankcard();
                        setData();

                    } else if ("-1".equals(jsonObject.getString("result"))) {
                        toLogin(WithdrawCashActivity.this, WithdrawCashActivity.this,
                                getString(R.string.token_invalid), null);
                    } else if (!TextUtils.isEmpty(jsonObject.getString("info"))) {
                        MyToast(jsonObject.getString("info"));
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

    /**
     * weihao is null once onDestroy has unbound the views, so a reply that arrives after that
     * returns here without touching them. useYue is cleared in the same unbind, so this one check
     * covers it too.
     */
    private void setData() {
        if (weihao == null) {
            return;
        }
        weihao.setText(str_weihao);
        useYue.setText("可用余额  "+data.getInfo().getWallet() + "元");

    }

    /**
     * unbind clears the view fields that setData checks, and removing withDrawRunnable stops a
     * pending close from running on an activity that is already destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        if(mHandler != null){
            mHandler.removeCallbacks(withDrawRunnable);
        }
    }
}
