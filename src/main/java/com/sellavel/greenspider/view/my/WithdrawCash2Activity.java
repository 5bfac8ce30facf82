/*
 * Lets the user withdraw wallet money to a bank card. onCreate binds the views, shows the balance
 * from the intent's "blance" extra, and starts a wallet request whose reply fills in the default
 * card and balance. The user can swap the card through BankCardChooseActivity, which answers in
 * onActivityResult and replaces the shared id field. The next button or the all button then posts
 * token, that id and an amount to the collect URL. A success reply schedules withDrawRunnable to
 * close the screen a second later; onDestroy cancels it and unbinds the views.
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

public class WithdrawCash2Activity extends BaseActivity {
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

    /**
     * Request code shared by startActivityForResult and the check in onActivityResult; the two
     * must match or a chosen card is ignored.
     */
    private static final int CHOSE_ADDRESS = 100;
    @Bind(R.id.weihao)
    TextView weihao;
    @Bind(R.id.bank_type)
    TextView bank_type;
    private String str_weihao;
    private String str_money;
    /**
     * Bank id sent as bank_id. getData sets it from the server's default card and a card picked in
     * the chooser overwrites it, whichever arrives last; it stays null until one of them does.
     */
    private String id;
    private String bank_type1;
    /**
     * Parsed wallet reply; null until getData succeeds, which is why the withdraw callbacks check
     * it before reading the wallet.
     */
    private WithDraawCashBankBean data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topup);
        ButterKnife.bind(this);
        barTitle.setText("提现");
        // getData only starts an asynchronous request, so initContent runs first and shows the
        // intent balance; when the reply arrives, setData replaces that text.
        getData();
        initContent();
    }

    @Override
    public void initTitle() {

    }

    @Override
    public void initContent() {
        // With extra "12.50" the label reads 可用余额 12.50元 (available balance 12.50 yuan); a missing
        // or empty extra shows 0.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("blance"))) {
            useYue.setText("可用余额 " + getIntent().getStringExtra("blance") + "元");
        } else {
            useYue.setText("可用余额 0元");
        }
    }

    @OnClick({R.id.leftBarIcon, R.id.leftBarL, R.id.ll_choice_bank, R.id.tv_all_with, R.id.tv_next, R.id.leftBarText,
            R.id.barTitle, R.id.rightBarIcon, R.id.rightBarText, R.id.rightBarL, R.id.toolBar, R.id.tv_money,
            R.id.use_yue})
    public void onViewClicked(View view) {
        // Only four ids act here; clicks on the other bound views, such as leftBarIcon or
        // tv_money, fall through with no effect.
        switch (view.getId()) {
            case R.id.leftBarL:
                finish();
                break;
            case R.id.ll_choice_bank:
                Intent intent = new Intent(this, BankCardChooseActivity.class);
                startActivityForResult(intent, CHOSE_ADDRESS);
                break;
            case R.id.tv_next:
                SureWithCash();
                break;
            case R.id.tv_all_with:
                // The all button does nothing when the intent carried no balance.
                if (!TextUtils.isEmpty(getIntent().getStringExtra("blance"))){
                    postDataAll();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results for other requests, or a chooser closed without RESULT_OK, leave the current
        // card unchanged; the superclass call runs in every case.
        if (requestCode == CHOSE_ADDRESS && RESULT_OK == resultCode) {
            // The chooser returns id and card as serializable extras and bank_type as a string; a
            // card extra of 1234 shows as 尾号1234 (ending 1234).
            id = (String) data.getSerializableExtra("id");
            weihao.setText("尾号" + (String) data.getSerializableExtra("card"));
            bank_type1 = data.getStringExtra("bank_type");
            bank_type.setText(bank_type1);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void SureWithCash() {
        // An empty amount only prompts 请输入提现金额 (enter the amount); any other text is sent as
        // typed, with no numeric check here.
        if (TextUtils.isEmpty(tvMoney.getText())) {
            MyToast("请输入提现金额");
        } else {
            postData();
        }
    }


    /**
     * Withdraws the whole balance. It sends the same request as postData and handles the reply the
     * same way, but money is the intent's balance string, not the typed amount.
     */
    private void postDataAll() {
        Map<String, Object> map = new HashMap<>();
        map.put("token", CConfigure.obtainToken(this));
        map.put("bank_id", id);
        if (!TextUtils.isEmpty(getIntent().getStringExtra("blance"))){
            map.put("money", getIntent().getStringExtra("blance"));
        }else {
            map.put("money", 0);
        }
        XUtil.Post(UrlConfig.POST_COLLECT, map, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String re = jsonObject.getString("result");
                    // result 1 is success, and -1 goes to toLogin with the token-invalid text. Any
                    // other code shows info when it is non-empty. A missing key throws
                    // JSONException, which is only printed.
                    if ("1".equals(re)) {
                        MyToast("提现成功");
                        if (data != null) {
                            // Refills the amount box with the wallet value getData read at
                            // start-up.
                            tvMoney.setText(data.getInfo().getWallet());
                        }
                        // The screen closes one second after the success message; mHandler is
                        // inherited from BaseActivity.
                        mHandler.postDelayed(withDrawRunnable, 1000);
                    } else if ("-1".equals(jsonObject.getString("result"))) {
                        toLogin(WithdrawCash2Activity.this, WithdrawCash2Activity.this,
                                getString(R.string.token_invalid), null);
                    } else if (!"".equals(jsonObject.getString("info"))) {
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
                // Transport failures are only logged; no message is shown and the screen stays
                // open.
                LogUtil.d("失败原因 : " + ex);
            }
        });
    }

    private void postData() {
        Map<String, Object> map = new HashMap<>();
        map.put("token", CConfigure.obtainToken(this));
        map.put("bank_id", id);
        // The amount is the EditText content as typed, e.g. "50" or "50.00".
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
                        if (data != null) {
                            tvMoney.setText(data.getInfo().getWallet());
                        }
                        mHandler.postDelayed(withDrawRunnable, 1000);
                    } else if ("-1".equals(jsonObject.getString("result"))) {
                        toLogin(WithdrawCash2Activity.this, WithdrawCash2Activity.this,
                                getString(R.string.token_invalid), null);
                    } else if (!"".equals(jsonObject.getString("info"))) {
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
     * Closes this activity through ActivityUtils; it is held in a field so onDestroy can remove
     * the same instance from mHandler.
     */
    Runnable withDrawRunnable = new Runnable() {

        @Override
        public void run() {
            ActivityUtils.getInstance().closeSelf(WithdrawCash2Activity.this);
        }
    };

    /**
     * Loads the wallet and default card. On result 1 the whole reply is mapped onto
     * WithDraawCashBankBean, giving data, id and the tail-number text; other results follow the
     * same -1/info rules as the withdraw calls.
     */
    private void getData() {
        Map<String, Object> map = new HashMap<>();
        map.put("token", CConfigure.obtainToken(this));
        XUtil.Post(UrlConfig.WALLET_WITHDRAW, map, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject json = new JSONObject(result);
                    String re = json.getString("result");
                    if ("1".equals(re)) {
                        Gson gson = new Gson();
                        data = gson.fromJson(result, WithDraawCashBankBean.class);
                        id = data.getInfo().getBank().getBank_id();
                        str_weihao = "尾号" + data.getInfo().getBank().getBankcard();
                        setData();
                    } else if ("-1".equals(json.getString("result"))) {
                        toLogin(WithdrawCash2Activity.this, WithdrawCash2Activity.this,
                                getString(R.string.token_invalid), null);
                    } else if (!"".equals(json.getString("info"))) {
                        MyToast(json.getString("info"));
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

    private void setData() {
        // After onDestroy, unbind has nulled the fields, so a late reply returns here without
        // touching views.
        if (weihao == null) {
            return;
        }
        weihao.setText(str_weihao);
        // Replaces initContent's label with the server's figure, so the server value wins once it
        // arrives.
        useYue.setText("可用余额  " + data.getInfo().getWallet() + "元");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        // Cancelling the pending close keeps withDrawRunnable from running against a destroyed
        // activity.
        if (mHandler != null) {
            mHandler.removeCallbacks(withDrawRunnable);
        }
    }
}
