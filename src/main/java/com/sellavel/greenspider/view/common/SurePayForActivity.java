/*
 * Shows the confirm-payment screen for one order and takes that order through payment or
 * cancellation. onCreate reads the order extras, asks the server whether the Alipay row may be
 * shown, and fetches the order's rent, deposits, wallet balance and total. The four method rows
 * set payTag. The pay button, or the pay choice in the back dialog, posts that tag to the pay
 * endpoint. The reply then completes a wallet payment, launches WeChat through msgApi, or hands
 * orderInfo to the Alipay PayTask on a worker thread. The Alipay result and the delayed exit after
 * a cancel both run through mHandler. Most server callbacks check a bound view for null first,
 * because onDestroy clears the views.
 */
package com.sellavel.greenspider.view.common;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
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
import com.sellavel.greenspider.MainActivity;
import com.sellavel.greenspider.R;
import com.sellavel.greenspider.common.BaseActivity;
import com.sellavel.greenspider.common.UrlConfig;
import com.sellavel.greenspider.listener.PoponDismissListener;
import com.sellavel.greenspider.model.bean.PayResult;
import com.sellavel.greenspider.model.bean.SurePatForBean;
import com.sellavel.greenspider.utils.ActivityUtils;
import com.sellavel.greenspider.utils.CConfigure;
import com.sellavel.greenspider.utils.CommonUtils;
import com.sellavel.greenspider.utils.xutils.MyCallBack;
import com.sellavel.greenspider.utils.xutils.XUtil;
import com.sellavel.greenspider.view.my.AllOrderActivity;
import com.sellavel.greenspider.widget.ConfirmPopWindow;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.util.LogUtil;

/**
 * View fields are filled by the ButterKnife binding in onCreate. The private fields below hold
 * order data from the intent and from server replies.
 */
public class SurePayForActivity extends BaseActivity {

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
    @Bind(R.id.all_rent_money)
    TextView allRentMoney;
    @Bind(R.id.online_finish)
    TextView onlineFinish;
    @Bind(R.id.all_rent_money_tv)
    TextView allRentMoneyTv;
    @Bind(R.id.all_rent_choice)
    TextView allRentChoice;
    @Bind(R.id.deposit_rent_tv)
    TextView depositRentTv;
    @Bind(R.id.explain_tv)
    TextView explainTv;
    @Bind(R.id.deposit_money_tv)
    TextView depositMoneyTv;
    @Bind(R.id.deposit_rent_choice)
    TextView depositRentChoice;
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
    @Bind(R.id.payWxL)
    RelativeLayout payWxL;
    @Bind(R.id.otherIcon)
    ImageView otherIcon;
    @Bind(R.id.otherChoiceIcon)
    ImageView otherChoiceIcon;
    @Bind(R.id.payOtherL)
    RelativeLayout payOtherL;
    @Bind(R.id.btn_right_pay)
    Button btnRightPay;
    @Bind(R.id.all_money)
    TextView all_money;
    @Bind(R.id.blanceIcon)
    ImageView blanceIcon;
    @Bind(R.id.blanceChoiceIcon)
    ImageView blanceChoiceIcon;
    @Bind(R.id.blanceL)
    RelativeLayout blanceL;
    @Bind(R.id.blance_tv)
    TextView blance_tv;
    @Bind(R.id.default_deposit_rent_tv)
    TextView defaultDepositRentTv;
    @Bind(R.id.default_explain_tv)
    TextView defaultExplainTv;
    @Bind(R.id.default_deposit_money_tv)
    TextView defaultDepositMoneyTv;
    @Bind(R.id.default_deposit_rent_choice)
    TextView defaultDepositRentChoice;
    /**
     * rentMoney and deposit are read from the extras but never displayed. The amounts shown on
     * screen come from the getPayOrderInfo reply instead.
     */
    private String rentMoney;
    private String deposit;
    /**
     * order_no is needed both to fetch the order and to pay for it; when it is empty the pay
     * button does nothing. order_id is used only by the cancel request.
     */
    private String order_no;
    private Bundle bundle;
    private String order_id;

    /**
     * Selected payment method: 0 means none chosen yet, 1 wallet balance, 2 WeChat, 3 Alipay, and
     * 4 the other row, which only shows an upgrading notice. Its string form is sent as pay_way.
     * It is read again when the pay reply arrives, so the reply is handled according to the tag
     * current at that moment.
     */
    private int payTag = 0;//支付方式

    /**
     * Wallet amount text from the order reply. It is kept so the balance label can be restored
     * after an Alipay attempt that does not succeed.
     */
    private String blance;

    /**
     * Created and registered in initContent, which runs before any pay request can be sent, so it
     * exists when a WeChat reply is handled.
     */
    private IWXAPI msgApi;

    /**
     * Taken from the extras. When true, the back row goes straight to the order list; when false,
     * it opens the cancel-or-pay dialog.
     */
    private boolean isOrderCenter = false;
    /**
     * Order string from the pay reply's info field, read by aliPayFunc's worker thread.
     */
    private String orderInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before bind, and bind before initTitle touches any view.
        // canAlipay and initContent then start independent requests whose replies may arrive in
        // either order.
        setContentView(R.layout.activity_sure_pay_for);
        ButterKnife.bind(this);
        bundle = getIntent().getExtras();
        initTitle();

        canAlipay();

        initContent();
    }


    /**
     * Clearing the toolbar title and navigation icon leaves only the custom bar views showing. Of
     * these, only the left back icon stays visible.
     */
    @Override
    public void initTitle() {
        toolBar.setTitle("");
        barTitle.setText("确认支付");
        leftBarIcon.setVisibility(View.VISIBLE);
        leftBarText.setVisibility(View.GONE);
        rightBarText.setVisibility(View.GONE);
        rightBarIcon.setVisibility(View.GONE);
        toolBar.setNavigationIcon(null);
        CommonUtils.loadBackground(leftBarIcon, resources.getDrawable(R.drawable.ic_white_back));
    }

    @Override
    public void initContent() {
        // The app id is registered here, before payForWX can call sendReq on this instance.
        msgApi = WXAPIFactory.createWXAPI(this, UrlConfig.WX_APP_ID, false);
        msgApi.registerApp(UrlConfig.WX_APP_ID);

        // Without extras nothing is fetched and order_no stays null. The amounts then keep their
        // layout text, and the pay button does nothing.
        if (bundle != null) {
            order_no = bundle.getString("order_no");
            rentMoney = bundle.getString("rentMoney");
            deposit = bundle.getString("deposit");
            order_id = bundle.getString("order_id");

            isOrderCenter = bundle.getBoolean("isOrderCenter");

            getPayOrderInfo(order_no);
        }

        // The back row does not simply finish the activity. It either offers to cancel the order
        // or, when opened from the order centre, goes to AllOrderActivity.
        leftBarL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isOrderCenter) {
                    // The popup is created once and reused, but its message, position and
                    // listeners are set again on every tap.
                    if (confirmPop == null) {
                        confirmPop = new ConfirmPopWindow(SurePayForActivity.this, SurePayForActivity.this);
                    }
                    confirmPop.showUi("是否取消订单?", "取消", "立即支付");
                    confirmPop.showAtLocation(toolBar, Gravity.CENTER, 0, 0);
                    confirmPop.setConfirmListener(new ConfirmPopWindow.OnConfirmListener() {
                        @Override
                        public void onSure() {


                            // onSure repeats the pay button's checks, so paying from this dialog
                            // follows the same payTag rules, including the notice for tag 4.
                            if (!TextUtils.isEmpty(order_no)) {
                                if (payTag != 0) {//是否选择支付方法
                                    if (payTag == 4) {
                                        MyToast("功能升级中...");
                                    } else {
                                        payForFun(order_no, payTag + "", "1");
                                    }
                                } else {
                                    MyToast("请选择支付方式!");
                                }

                            }

                        }

                        @Override
                        public void onCancel() {

                            // The cancel request is sent only when the extras supplied an
                            // order_id; otherwise this choice just closes the dialog.
                            if (!TextUtils.isEmpty(order_id)) {
                                postCancal();
                            }

                        }
                    });
                    confirmPop.setOnDismissListener(new PoponDismissListener(SurePayForActivity.this));
                } else {

                    ActivityUtils.getInstance().skipActivity(SurePayForActivity.this, AllOrderActivity.class);
                }
            }
        });
    }

    /**
     * Posts the token and order_id to the cancel endpoint. A result of "1" shows a notice and
     * schedules closeActivityRunnable on mHandler after 1000 ms. A result of "-1" means the token
     * was rejected and sends the user to login. Any other result shows the server's info text. A
     * reply that cannot be parsed as JSON is only logged.
     */
    private void postCancal() {
        Map<String, Object> maps = new HashMap<>();
        maps.put("token", CConfigure.obtainToken(this));
        maps.put("order_id", order_id);
        XUtil.Post(UrlConfig.CANCAL_ORDER, maps, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // toolBar becomes null once unbind has run in onDestroy, so returning here keeps
                // the reply from touching cleared views.
                if (toolBar == null) {
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if ("1".equals(jsonObject.getString("result"))) {

                        MyToast("取消订单成功!");

                        // Posting through mHandler means onDestroy's removeCallbacksAndMessages
                        // drops this pending exit if the activity is destroyed within that second.
                        mHandler.postDelayed(closeActivityRunnable, 1000);

                    } else if ("-1".equals(jsonObject.getString("result"))) {

                        toLogin(SurePayForActivity.this, SurePayForActivity.this, resources.getString(R.string.token_invalid), null);

                    } else {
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
            }
        });
    }

    /**
     * Run by mHandler after a successful cancel; it moves to MainActivity through ActivityUtils.
     */
    Runnable closeActivityRunnable = new Runnable() {

        @Override
        public void run() {
            ActivityUtils.getInstance().skipActivity(SurePayForActivity.this, MainActivity.class);
        }
    };

    /**
     * Fetches the order's amounts and labels with the token and the order number. The request key
     * here is orderno, while the pay request uses order_no. Only results "1" and "-1" are acted
     * on; any other result leaves the screen unchanged.
     */
    private void getPayOrderInfo(String order_no) {
        Map<String, Object> maps = new HashMap<>();
        maps.put("token", CConfigure.obtainToken(this));
        maps.put("orderno", order_no);
        XUtil.Post(UrlConfig.ORDER_PAY_ORDER, maps, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (allRentMoneyTv == null) {
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if ("1".equals(jsonObject.getString("result"))) {
                        Gson gson = new Gson();
                        // Gson maps the whole reply onto SurePatForBean. Its info object supplies
                        // every amount and label used below as a string.
                        SurePatForBean surePatForBean = gson.fromJson(result, SurePatForBean.class);
                        allRentMoneyTv.setText("¥ " + surePatForBean.getInfo().getZujin());
                        depositMoneyTv.setText("¥ " + surePatForBean.getInfo().getCar_deposit());
                        defaultDepositMoneyTv.setText("¥ " + surePatForBean.getInfo().getDefault_deposit());
                        // Total = zujin + car_deposit + driver_fee + default_deposit −
                        // coupon_money, worked in double. For example, 200 + 500 + 0 + 100 − 20
                        // gives 780.0, which is shown as "¥ 780.0" because the double is
                        // concatenated as it is. The driver fee appears only inside this total.
                        all_money.setText("¥ "+(Double.parseDouble(surePatForBean.getInfo().getZujin()) + Double.parseDouble(surePatForBean.getInfo().getCar_deposit()) + Double.parseDouble(surePatForBean.getInfo().getDriver_fee())+Double.parseDouble(surePatForBean.getInfo().getDefault_deposit())-Double.parseDouble(surePatForBean.getInfo().getCoupon_money())));
                        blance_tv.setText("¥ " + surePatForBean.getInfo().getWallet());
                        // The raw wallet string is kept for the Alipay failure path in mHandler.
                        blance = surePatForBean.getInfo().getWallet();

                        onlineFinish.setText(surePatForBean.getInfo().getZu_label());
                        explainTv.setText(surePatForBean.getInfo().getCar_label());
                        defaultExplainTv.setText(surePatForBean.getInfo().getDefault_label());
                    } else if ("-1".equals(jsonObject.getString("result"))) {
                        toLogin(SurePayForActivity.this, SurePayForActivity.this, resources.getString(R.string.token_invalid), null);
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
     * Each of the four row handlers sets payTag and loads the chosen image into its own indicator
     * and the unchosen image into the other three, so exactly one row appears selected. This one
     * selects WeChat (2).
     */
    @OnClick(R.id.payWxL)
    void payWxL() {
        payTag = 2;
        Glide.with(this).load(R.mipmap.ic_choice).into(wxChoiceIcon);
        Glide.with(this).load(R.mipmap.ic_unchoice).into(alipayChoiceIcon);
        Glide.with(this).load(R.mipmap.ic_unchoice).into(otherChoiceIcon);
        Glide.with(this).load(R.mipmap.ic_unchoice).into(blanceChoiceIcon);
    }

    /**
     * Selects Alipay (3). Its row can be hidden by canAlipay, and then it cannot be tapped.
     */
    @OnClick(R.id.alipayL)
    void alipayL() {
        payTag = 3;
        Glide.with(this).load(R.mipmap.ic_unchoice).into(wxChoiceIcon);
        Glide.with(this).load(R.mipmap.ic_choice).into(alipayChoiceIcon);
        Glide.with(this).load(R.mipmap.ic_unchoice).into(otherChoiceIcon);
        Glide.with(this).load(R.mipmap.ic_unchoice).into(blanceChoiceIcon);

    }

    /**
     * Selects tag 4, which the pay paths answer only with a notice and never send.
     */
    @OnClick(R.id.payOtherL)
    void setPayOtherL() {
        payTag = 4;
        Glide.with(this).load(R.mipmap.ic_unchoice).into(wxChoiceIcon);
        Glide.with(this).load(R.mipmap.ic_unchoice).into(alipayChoiceIcon);
        Glide.with(this).load(R.mipmap.ic_choice).into(otherChoiceIcon);
        Glide.with(this).load(R.mipmap.ic_unchoice).into(blanceChoiceIcon);
    }

    /**
     * Selects wallet balance (1), which the pay reply treats as already settled.
     */
    @OnClick(R.id.blanceL)
    void setBlanceL() {
        payTag = 1;
        Glide.with(this).load(R.mipmap.ic_unchoice).into(wxChoiceIcon);
        Glide.with(this).load(R.mipmap.ic_unchoice).into(alipayChoiceIcon);
        Glide.with(this).load(R.mipmap.ic_unchoice).into(otherChoiceIcon);
        Glide.with(this).load(R.mipmap.ic_choice).into(blanceChoiceIcon);
    }


    /**
     * Nothing happens without an order number. With no method chosen the user is asked to pick
     * one, tag 4 shows a notice, and tags 1 to 3 go to payForFun with type "1".
     */
    @OnClick(R.id.btn_right_pay)
    void setBtnRightPay() {
        if (!TextUtils.isEmpty(order_no)) {
            if (payTag != 0) {//是否选择支付方法
                if (payTag == 4) {
                    if (4==payTag)
                    MyToast("功能升级中...");
                } else {
                    payForFun(order_no, payTag + "", "1");
                }
            } else {
                MyToast("请选择支付方式!");
            }

        }
    }

    /**
     * Asks the server, without a token, whether Alipay is offered. The row is shown only when both
     * result and info are "1"; any other reply hides it, and unparsable JSON leaves the layout's
     * visibility as it is.
     */
    private void canAlipay() {
        Map<String, Object> maps = new HashMap<>();
        XUtil.Post(UrlConfig.IS_USE_ALIPEY, maps, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String re = jsonObject.getString("result");
                    if ("1".equals(re)) {
                        if ("1".equals(jsonObject.getString("info"))) {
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

    /**
     * Posts token, order number, pay_way and type to the pay endpoint. On result "1" the current
     * payTag chooses the follow-up: wallet goes to the success screen, Alipay stores info and
     * starts the SDK, and WeChat builds a pay request. Result "-1" forces a new login, and other
     * results show info.
     */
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
                if (blance_tv == null) {
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // optString returns an empty string when result is missing, so such a reply
                    // falls through to the branch that shows the info text.
                    if ("1".equals(jsonObject.optString("result"))) {

                        if (payTag == 1) {
                            MyToast("支付成功!");
                            ActivityUtils.getInstance().skipActivity(SurePayForActivity.this, PayForSuccessActivity.class);
                        } else if (payTag == 3) {
                            blance_tv.setText("¥: ");
                            // The info field holds the order string that aliPayFunc passes to
                            // payV2.
                            orderInfo = jsonObject.getString("info");

                            aliPayFunc();
                        } else if (2 == payTag) {
                            // Each signing field is read from the top level of the reply.
                            // getString on package throws JSONException when that key is missing,
                            // and the catch below only logs it.
                            if (msgApi.isWXAppInstalled()) {
                                String appid = jsonObject.optString("appid");
                                String noncestr = jsonObject.optString("noncestr");
                                String packageValue = jsonObject.getString("package");
                                String partnerid = jsonObject.optString("partnerid");
                                String prepayid = jsonObject.optString("prepayid");
                                String timestamp = jsonObject.optString("timestamp");
                                String sign = jsonObject.optString("sign");

                                payForWX(appid, partnerid, prepayid, packageValue, noncestr, timestamp, sign);
                            } else {
                                MyToast("未安装微信,请安装微信支付!");
                            }

                        }

                    } else if ("-1".equals(jsonObject.optString("result"))) {
                        toLogin(SurePayForActivity.this, SurePayForActivity.this, resources.getString(R.string.token_invalid), null);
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
     * Copies the server-signed fields into a PayReq and sends it through msgApi. This method does
     * not wait for or observe the payment outcome.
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


    /**
     * The what code that marks a message from the Alipay worker thread as holding a payV2 result.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * This handler is created when the activity is constructed, which happens on the main thread,
     * so its messages and runnables run there. It receives the Alipay results and also runs the
     * delayed close after a cancel.
     */
    private Handler mHandler = new Handler() {
        @Override
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj is the map returned by payV2, and PayResult reads the result text
                    // and status code from it.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    LogUtil.e("TAGorderInfo:" + resultInfo + "---" + resultStatus);
                    if (TextUtils.equals(resultStatus, "9000")) {
                        MyToast("支付成功!");
                        ActivityUtils.getInstance().skipActivity(SurePayForActivity.this, PayForSuccessActivity.class);
                    } else {
                        // Any status other than "9000" puts the wallet amount back on the balance
                        // label. The null check covers a message handled after unbind. Only status
                        // "6001" also shows the cancelled notice.
                        if (blance_tv != null) {
                            blance_tv.setText("¥ " + blance);
                        }
                        // 判断resultStatus 为非"9000"则代表可能支付失败
                        if (TextUtils.equals(resultStatus, "6001")) {
                            MyToast("取消支付！");
                        }
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * 支付宝支付
     */
    public void aliPayFunc() {
        Log.e("支付参数s", "payV2: orderinfo-----" + orderInfo);
        // payV2 blocks until the Alipay flow ends, so it runs on a new thread. The second argument
        // asks the SDK to show its loading view. The result map is sent back through mHandler so
        // that all view work happens on the main thread.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(SurePayForActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Log.i("msp", result.toString());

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
     * Views are unbound first. Then every queued message and runnable on mHandler is removed,
     * including a pending closeActivityRunnable.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }
}
