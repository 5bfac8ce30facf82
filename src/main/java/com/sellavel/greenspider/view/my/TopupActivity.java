/*
 * Runs a wallet top-up screen where the user enters an amount and picks a bank card, Alipay or
 * WeChat. onCreate binds the views, asks the server whether Alipay is enabled, registers the
 * WeChat API and loads the user's cards, showing the first one. Tapping next posts the amount and
 * payTag to create an order. For Alipay or WeChat, the order number is then posted again to fetch
 * payment data. That data starts Alipay's PayTask on a worker thread, with the result returned
 * through mHandler, or sends a WeChat PayReq. payTag and orderInfo are shared state that these
 * callbacks read when they run.
 */
package com.sellavel.greenspider.view.my;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.sellavel.greenspider.R;
import com.sellavel.greenspider.common.BaseActivity;
import com.sellavel.greenspider.common.UrlConfig;
import com.sellavel.greenspider.model.bean.PayResult;
import com.sellavel.greenspider.utils.BroadCastReceiverUtil;
import com.sellavel.greenspider.utils.CConfigure;
import com.sellavel.greenspider.utils.xutils.MyCallBack;
import com.sellavel.greenspider.utils.xutils.XUtil;
import com.sellavel.greenspider.view.common.PayForSuccessActivity;
import com.sellavel.greenspider.view.my.bean.BankListBean;
import com.sellavel.greenspider.view.my.bean.ChongzhiBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.util.LogUtil;

/**
 * 充值页面
 */
public class TopupActivity extends BaseActivity {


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
    @Bind(R.id.tv_money)
    EditText tvMoney;
    @Bind(R.id.tv_next)
    TextView tvNext;
    @Bind(R.id.ll_topup_bank)
    LinearLayout llTopupBank;
    @Bind(R.id.tv_four)
    TextView tvFour;
    @Bind(R.id.card_type)
    TextView card_type;
    @Bind(R.id.alipayIcon)
    ImageView alipayIcon;
    @Bind(R.id.alipayChoiceIcon)
    ImageView alipayChoiceIcon;
    @Bind(R.id.alipayL)
    RelativeLayout alipayL;
    @Bind(R.id.wxIcon)
    ImageView wxIcon;
    @Bind(R.id.wxChoiceIcon)
    ImageView wxChoiceIcon;
    @Bind(R.id.ChoiceIcon)
    ImageView ChoiceIcon;
    @Bind(R.id.cardL)
    LinearLayout cardL;
    @Bind(R.id.payWxL)
    RelativeLayout payWxL;
    //银行卡需要的参数
    private Bundle bundle;
    private String rentMoney;
    private String deposit;
    //判断是否选择卡的标志
    private static final int CHOSE_ADDRESS = 100;
    private String str_card;
    private String str_type;
    /**
     * Card id returned by the picker, set only when a pick succeeds.
     */
    private String id;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topup2);
        // Binding must follow setContentView, because the binder looks up views in the inflated
        // layout and fails on any missing id.
        ButterKnife.bind(this);
        barTitle.setText("充值");
        // canAlipay and getData return at once and fill the UI from network callbacks. initContent
        // runs synchronously before either response, so msgApi already exists before any payment
        // flow can reach payForFun.
        canAlipay();
        initContent();
        getData();
    }

    @Override
    public void initTitle() {

    }

    @Override
    public void initContent() {
        // The false argument turns off signature checking. registerApp registers
        // UrlConfig.WX_APP_ID with WeChat so that later sendReq calls on msgApi target that app.
        msgApi = WXAPIFactory.createWXAPI(this, UrlConfig.WX_APP_ID, false);
        msgApi.registerApp(UrlConfig.WX_APP_ID);

    }

    /**
     * tv_money is listed but has no case below, so tapping the amount field does nothing here. The
     * other three ids close the screen, submit the top-up, or open the card picker.
     */
    @OnClick({R.id.tv_next, R.id.leftBarL, R.id.ll_topup_bank, R.id.tv_money})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.leftBarL:
                finish();
                break;
            case R.id.tv_next:
                SureTopop();
                break;
            case R.id.ll_topup_bank://跳转到银行卡选择页面
                Intent intent = new Intent(this, BankCardChooseActivity.class);
                // The picked card comes back through onActivityResult under CHOSE_ADDRESS.
                startActivityForResult(intent, CHOSE_ADDRESS);
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case CHOSE_ADDRESS:
                // Only RESULT_OK is handled; a cancelled pick leaves the card shown earlier. Only
                // the last digits in tvFour change here, and card_type keeps the text from
                // setData.
                if (RESULT_OK == resultCode) {
                    id = (String) data.getSerializableExtra("id");
                    tvFour.setText("尾号" + (String) data.getSerializableExtra("card"));
                }
                break;
        }
        // super runs for every request code, handled or not.
        super.onActivityResult(requestCode, resultCode, data);
    }

    //判断能否使用支付宝
    private void canAlipay() {
        Map<String, Object> maps = new HashMap<>();

        // Posted with an empty map and no token. alipayL is shown only when both result and info
        // are the string "1", and any other value hides it. A missing key throws JSONException,
        // which is only printed, so the row keeps its layout visibility.
        XUtil.Post(UrlConfig.IS_USE_ALIPEY, maps, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String re = jsonObject.getString("result");
                    if ("1".equals(re)) {
                        String string = jsonObject.getString("info");
                        if ("1".equals(string)) {
                            //支付宝支付开通
                            alipayL.setVisibility(View.VISIBLE);

                        } else {
                            alipayL.setVisibility(View.GONE);

                        }

                    } else {
                        alipayL.setVisibility(View.GONE);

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

    private void getData() {
        Map<String, Object> maps = new HashMap<>();
        maps.put("token", CConfigure.obtainToken(this));
        XUtil.Post(UrlConfig.GET_BANK_LIST, maps, new MyCallBack<String>() {


            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                String re = result;
                try {
                    JSONObject jsonObject = new JSONObject(re);
                    String fruit = jsonObject.getString("result");
                    // On result "1" Gson parses the whole response into BankListBean, and its list
                    // replaces data. That list may be null if it is absent, and setData returns
                    // early in that case.
                    if ("1".equals(fruit)) {

                        Gson gson = new Gson();
                        BankListBean youH = gson.fromJson(result, BankListBean.class);
                        data = youH.getList();
                        setData();

                    } else {
                        // getString throws if info is absent. The JSONException is then printed
                        // and no toast appears.
                        String string = jsonObject.getString("info");
                        if (!TextUtils.isEmpty(string)) {
                            MyToast(string);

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

    //支付宝
    private static final int SDK_PAY_FLAG = 1;

    public void aliPayFunc() {
        // orderInfo must already hold the order string set by payForFun's Alipay branch.
        Log.e("支付参数s", "payV2: orderinfo-----" + orderInfo);

        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // payV2 blocks until the Alipay flow ends, so it runs on a new thread. The true
                // argument lets the SDK show its loading UI.
                PayTask alipay = new PayTask(TopupActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Log.i("msp", result.toString());

                // The result map is sent through mHandler so that the toast and screen changes in
                // handleMessage run on the main thread.
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * The no-argument Handler binds to the Looper of the thread that creates the activity, which
     * is the main thread, so handleMessage runs there.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    // Only status "9000" counts as success. Any other status code is shown raw in
                    // a toast, and the screen stays open so the user can retry.
                    String resultStatus = payResult.getResultStatus();

                    LogUtil.e("TAGorderInfo:" + resultInfo + "---" + resultStatus);
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        MyToast("支付成功!");
                        // On success the wallet screen is told by broadcast, the success screen
                        // opens with type 1, and this activity finishes.
                        BroadCastReceiverUtil.sendBroadcast(TopupActivity.this, "MyWalletActivity");
                        Intent intent = new Intent(TopupActivity.this, PayForSuccessActivity.class);
                        intent.putExtra("type", 1);
                        startActivity(intent);
                        finish();
                    } else {
                        MyToast("" + resultStatus);


                    }
                    break;
                }

                default:
                    break;
            }
        }
    };
    private String order_no;
    /**
     * Written by payForFun for Alipay and read by aliPayFunc on the worker thread.
     */
    private String orderInfo;

    //展示银行卡数据
    private void setData() {
        // A null or empty list leaves both labels as they are.
        if (data == null || data.isEmpty()) {
            return;
        }

        // Only the first card in the list is shown.
        card_type.setText(data.get(0).getBankname());
        tvFour.setText("尾号" + data.get(0).getBankcard());


    }

    // 确定充值
    private void SureTopop() {
        // Only emptiness is checked here; the text goes to the server as typed.
        if (TextUtils.isEmpty(tvMoney.getText())) {
            MyToast("请输入充值金额");
        } else {

            initdata();
        }

    }

    // 4:储蓄卡 3：支付宝 2：微信
    private int payTag = 4;
    /**
     * Replaced wholesale by the list in getData's response.
     */
    private List<BankListBean.ListBean> data = new ArrayList<>();

    @OnClick(R.id.payWxL)
    void payWxL() {
        payTag = 2;
        Glide.with(this).load(R.mipmap.ic_choice).into(wxChoiceIcon);
        Glide.with(this).load(R.mipmap.ic_unchoice).into(alipayChoiceIcon);
        Glide.with(this).load(R.mipmap.ic_unchoice).into(ChoiceIcon);
    }

    @OnClick(R.id.alipayL)
    void alipayL() {
        payTag = 3;

        Glide.with(this).load(R.mipmap.ic_unchoice).into(wxChoiceIcon);
        Glide.with(this).load(R.mipmap.ic_choice).into(alipayChoiceIcon);
        Glide.with(this).load(R.mipmap.ic_unchoice).into(ChoiceIcon);
    }

    @OnClick(R.id.cardL)
    void cardL() {
        payTag = 4;
        Glide.with(this).load(R.mipmap.ic_unchoice).into(wxChoiceIcon);
        Glide.with(this).load(R.mipmap.ic_choice).into(ChoiceIcon);
        Glide.with(this).load(R.mipmap.ic_unchoice).into(alipayChoiceIcon);
    }

    private void initdata() {
        Map<String, Object> map = new HashMap<>();
        map.put("token", CConfigure.obtainToken(this));//token(必传)
        // money is the raw EditText text.
        map.put("money", tvMoney.getText().toString());
        map.put("type", payTag);//4:储蓄卡 3：支付宝 2：微信
        XUtil.Post(UrlConfig.WALLET_CHARGE_WALLET, map, new MyCallBack<String>() {


            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Gson gson = new Gson();
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String flog = jsonObject.getString("result");
                    // Going on requires result "1" and a nonempty order_no. An empty order_no ends
                    // silently.
                    if ("1".equals(flog)) {
                        ChongzhiBean data = gson.fromJson(result, ChongzhiBean.class);
                        String order_no = data.getOrder_no();
                        if (!TextUtils.isEmpty(order_no)) {
                            // payTag is read when the response arrives, so the row selected at
                            // that moment decides the branch. With 4, for the card row, no payment
                            // request is made and only a notice is shown.
                            if (payTag == 3 || payTag == 2) {
                                // With Alipay selected, for example, this sends pay_way "3" and
                                // type "2".
                                payForFun(order_no, "" + payTag, "2");
                            } else {
                                MyToast("功能升级中...");
                            }
                        }


                    } else {
                        String string = jsonObject.getString("info");
                        if (!TextUtils.isEmpty(string)) {
                            MyToast(string);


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
                // The failure is logged at debug level after the base handler runs.
                LogUtil.d("充值失败原因 : " + ex);
            }
        });

    }
    //支付的方式  pay_way 3支付宝  2微信      type   2=充值
    private void payForFun(String order_no, String pay_way, String type) {
        Map<String, Object> maps = new HashMap<>();
        maps.put("token", CConfigure.obtainToken(this));
        maps.put("order_no", order_no);
        maps.put("pay_way", pay_way);
        maps.put("type", type);
        XUtil.Post(UrlConfig.PAY_PAY_INDEX, maps, new MyCallBack<String>() {

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);

                try {
                    JSONObject jsonObject = new JSONObject(result);

                    String flag = jsonObject.getString("result");
                    // A result of -1 sends the user to log in and stops. Any other result except
                    // "1" shows info and stops.
                    if ("-1".equals(flag)) {
                        toLogin(TopupActivity.this, TopupActivity.this, TopupActivity.this.getString(R.string.token_invalid), null);
                        return;
                    }
                    if (!"1".equals(flag)) {
                        MyToast(jsonObject.optString("info"));
                        return;
                    }
                    /**
                     * 调去支付宝
                     */
                    if (payTag == 3) {
                        //调取支付宝支付
                        orderInfo = jsonObject.getString("info");
                        aliPayFunc();
                    } else if (payTag == 2) {
                        /**
                         * 调去微信
                         */
                        if (msgApi.isWXAppInstalled()) {
                            String appid = jsonObject.optString("appid");
                            String noncestr = jsonObject.optString("noncestr");
                            // package is read with getString, so a missing key throws
                            // JSONException and skips both payForWX and the toast below. The other
                            // fields use optString and fall back to empty strings.
                            String package2 = jsonObject.getString("package");
                            String partnerid = jsonObject.optString("partnerid");
                            String prepayid = jsonObject.optString("prepayid");
                            String timestamp = jsonObject.optString("timestamp");
                            String sign = jsonObject.optString("sign");
                            payForWX(appid, partnerid, prepayid, package2, noncestr, timestamp, sign);
                        } else {
                            MyToast("未安装微信,请安装微信支付!");
                        }
                    }
                    //  重新登录
                    if ("-1".equals(jsonObject.optString("result"))) {
                        toLogin(TopupActivity.this, TopupActivity.this, resources.getString(R.string.token_invalid), null);
                    } else if (payTag != 3) {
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
     * Created in initContent during onCreate and used by payForFun and payForWX.
     */
    private IWXAPI msgApi;

    /**
     * Copies the server-supplied fields into a PayReq and hands it to WeChat through msgApi. The
     * payment outcome is not awaited here.
     */
    private void payForWX(String appId, String partnerId, String prepayId, String packageValue, String nonceStr, String timeStamp, String sign) {
        PayReq request = new PayReq();
        request.appId = appId;
        request.partnerId = partnerId;
        request.prepayId = prepayId;
        request.packageValue = packageValue;
        request.nonceStr = nonceStr;
        request.timeStamp = timeStamp;
        request.sign = sign;
        msgApi.sendReq(request);
    }
}
