/*
 * Shows the user's wallet balance and links to the withdraw, top-up, bank-card, deposit and detail
 * screens. The balance comes from goData, which posts the stored token to the wallet endpoint,
 * stores the returned info string in money and renders it into textView6. goData runs from
 * initdata during onCreate when textView6 already has text, again on every onResume, and whenever
 * a broadcast with action "MyWalletActivity" arrives. The receiver registered in onCreate is
 * unregistered in onDestroy. money is later passed to the withdraw screen, so it is null until a
 * request has succeeded.
 */
package com.sellavel.greenspider.view.my;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sellavel.greenspider.R;
import com.sellavel.greenspider.common.BaseActivity;
import com.sellavel.greenspider.common.UrlConfig;
import com.sellavel.greenspider.utils.ActivityUtils;
import com.sellavel.greenspider.utils.BroadCastReceiverUtil;
import com.sellavel.greenspider.utils.CConfigure;
import com.sellavel.greenspider.utils.xutils.MyCallBack;
import com.sellavel.greenspider.utils.xutils.XUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MyWalletActivity extends BaseActivity implements BroadCastReceiverUtil.OnReceiveBroadcast {
    @Bind(R.id.imageButton)
    TextView imageButton;
    @Bind(R.id.rl_header)
    RelativeLayout rlHeader;
    @Bind(R.id.tv_withdraw_cash)
    TextView tvWithdrawCash;
    @Bind(R.id.tv_topup)
    TextView tvTopup;
    @Bind(R.id.tv_bankcard)
    TextView tvBankcard;
    @Bind(R.id.tv_bankcard_yajin)
    TextView tvBankcardYajin;
    @Bind(R.id.textView6)
    TextView textView6;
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
    /**
     * Raw balance string from the last successful wallet reply; null before the first one.
     */
    private String money;
    private BroadcastReceiver broadcastReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_wallet);
        // Registering here lets other screens trigger a refresh by sending this action; the
        // receiver is kept so that onDestroy can unregister it.
        broadcastReceiver = BroadCastReceiverUtil.registerBroadcastReceiver(this, new String[]{"MyWalletActivity"}, this);
        ButterKnife.bind(this);
        barTitle.setText("我的钱包");
        rightBarText.setText("明细");
        initdata();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        switch (action) {
            case "MyWalletActivity":
                goData();
                break;
        }
    }

    private void initdata() {
        // Checks the text textView6 has from the layout at this point, before any request; the
        // onResume call that follows onCreate fetches the balance either way.
        if (TextUtils.isEmpty(textView6.getText())) {
            MyToast("没有余额");
        } else {
            goData();
        }
    }

    private void goData() {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("token", CConfigure.obtainToken(this));
        XUtil.Post(UrlConfig.WALLET_INDEX, map, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String re = jsonObject.getString("result");
                    if ("1".equals(re)) {
                        // optString returns an empty string when info is absent, so money is never
                        // null after this line.
                        money = jsonObject.optString("info");
                        // Splits at the first dot: the integer part with its dot is shown big and
                        // the fraction doubly small. For example, "123.45" gives indexOf 3, so the
                        // parts are "123." and "45". With no dot, indexOf is -1, the first part is
                        // empty and the whole string is shown small.
                        textView6.setText(Html.fromHtml("<big>" + money.substring(0, (money.indexOf(".") + 1)) + "</big><small><small>" + money.substring((money.indexOf(".") + 1)) + "</small></small>"));
                    } else if ("-1".equals(jsonObject.getString("result"))) {
                        toLogin(MyWalletActivity.this, MyWalletActivity.this, getString(R.string.token_invalid), null);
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
                // Failures are only logged; the balance keeps its previous text.
                Log.e("TAG", "exp======================================" + ex);
            }
        });
    }

    @Override
    public void initTitle() {

    }

    @Override
    public void initContent() {

    }

    /**
     * Fetches again each time the screen returns to the foreground, so the balance is refreshed
     * after any screen opened from here closes.
     */
    @Override
    protected void onResume() {
        super.onResume();
        goData();
    }

    @OnClick({R.id.tv_withdraw_cash, R.id.tv_topup, R.id.leftBarL, R.id.rightBarText, R.id.tv_bankcard, R.id.tv_bankcard_yajin, R.id.imageButton, R.id.rl_header, R.id.textView6})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // 提现
            case R.id.tv_withdraw_cash:
                // The extra key is blance; money may still be null if no reply has arrived yet.
                Intent intent = new Intent(this, WithdrawCashActivity.class);
                intent.putExtra("blance", money);
                startActivity(intent);
                break;
            // 充值
            case R.id.tv_topup:
                startActivity(new Intent(this, TopupActivity.class));
                break;
            // 银行卡
            case R.id.tv_bankcard:
                startActivity(new Intent(this, BankCadeActivity.class));
                break;
            // 响应押金
            case R.id.tv_bankcard_yajin:
                startActivity(new Intent(this, DepositActivity.class));
                break;

            case R.id.leftBarL:
                finish();
                break;

            case R.id.rightBarText:
                Bundle bu = new Bundle();
                // An empty Bundle is passed, and showActivity is left to open DetailActivity with
                // it.
                ActivityUtils.getInstance().showActivity(this, bu, DetailActivity.class);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check and reset make unregistering happen at most once.
        if (broadcastReceiver != null) {
            BroadCastReceiverUtil.unRegisterBroadcastReceiver(this, broadcastReceiver);
            broadcastReceiver = null;
        }
    }
}
