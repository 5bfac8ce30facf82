/*
 * Shows a car-rental order summary built from the launching intent's extras. The user can change
 * car and driver counts, pick a coupon and accept the agreement, after which the order is posted
 * and the payment screen opens. onCreate binds views, reads the extras, fills the toolbar and
 * content, and starts the agreement-URL request. Every count or coupon change recomputes allMoney,
 * shown as the total, and rentMoneys, handed to payment, from the same string price fields, so
 * those fields must hold parseable numbers. When isBus is "1" and rentTime is "0", the driver
 * count follows the car count and the driver buttons are disabled. Server replies are JSON whose
 * result is "1" for success, "-1" for an invalid token, and otherwise carries a message in info.
 */
package com.sellavel.greenspider.view.rentcar;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.sellavel.greenspider.R;
import com.sellavel.greenspider.common.BaseActivity;
import com.sellavel.greenspider.common.UrlConfig;
import com.sellavel.greenspider.listener.PoponDismissListener;
import com.sellavel.greenspider.model.bean.OrderSuccessBean;
import com.sellavel.greenspider.utils.ActivityUtils;
import com.sellavel.greenspider.utils.CConfigure;
import com.sellavel.greenspider.utils.CommonUtils;
import com.sellavel.greenspider.utils.LogUtils;
import com.sellavel.greenspider.utils.xutils.MyCallBack;
import com.sellavel.greenspider.utils.xutils.XUtil;
import com.sellavel.greenspider.view.common.SurePayForActivity;
import com.sellavel.greenspider.view.common.WebActivity;
import com.sellavel.greenspider.view.my.CouponActivity;
import com.sellavel.greenspider.widget.ConfirmPopWindow;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 类 名： RentCarSureOrdersActivity.
 */
public class RentCarSureOrdersActivity extends BaseActivity {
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
    @Bind(R.id.ic_car_pic)
    ImageView icCarPic;
    @Bind(R.id.car_type_tv)
    TextView carTypeTv;
    @Bind(R.id.car_attribute_ll)
    LinearLayout carAttributeLl;
    @Bind(R.id.get_cat_date)
    TextView getCatDate;//取车时间
    @Bind(R.id.get_car_times)
    TextView getCarTimes;
    @Bind(R.id.huan_cat_date)
    TextView huanCatDate;//还车时间
    @Bind(R.id.huan_car_times)
    TextView huanCarTimes;
    @Bind(R.id.car_num_add_iv)
    TextView carNumAddIv;//加
    @Bind(R.id.car_num_tv)
    TextView carNumTv;//数量
    @Bind(R.id.car_num_reduce_iv)
    TextView carNumReduceIv;//减
    @Bind(R.id.number_tv)
    TextView numberTv;
    @Bind(R.id.drivers_money)
    TextView driversMoney;
    @Bind(R.id.deposit_money)
    TextView depositMoney;
    @Bind(R.id.btn_sure_order)
    Button btnSureOrder;
    /**
     * Intent extras, kept for the whole lifetime because onActivityResult reads from it again; it
     * is null when the activity was started without extras.
     */
    private Bundle bundle;
    /**
     * These strings are copied from the extras in initContent. The price-like ones are re-parsed
     * with Double.parseDouble on every recompute, so a null value throws NullPointerException and
     * a non-numeric one throws NumberFormatException.
     */
    private String car_id;//车辆id
    private String get_shop_id;// 取车店id
    private String return_shop_id;// 还车店id
    private String start_time;// 取车时间
    private String end_time;// 还车时间
    private String isBus;//公司用车
    private String rentTime;
    private String driver_price;//司机价格
    private String price;//车辆价格
    /**
     * couponPrice and couponId stay null until a coupon comes back from CouponActivity. Each
     * recompute checks couponPrice for emptiness to decide whether to subtract it.
     */
    private String couponPrice;//优惠券面值
    private String couponId;//优惠券id
    private String driversId;//司机id
    private String deposit;// 押金
    private String default_deposit;// 默认押金
    /**
     * Number of cars; starts at 1, and the decrement handler never takes it below 1.
     */
    private int shop_num = 1;
    /**
     * Number of drivers; starts at 0, and the decrement handler never takes it below 0. In the
     * company-car case it is set equal to shop_num.
     */
    private int driversNum = 0;
    @Bind(R.id.car_attribute)
    TextView car_attribute;
    @Bind(R.id.use_coupon_rl)
    RelativeLayout use_coupon_rl;
    @Bind(R.id.num_car)
    TextView numCar;
    @Bind(R.id.driver_num)
    TextView driverNum;
    @Bind(R.id.youhui_money)
    TextView youhuiMoney;
    @Bind(R.id.choice_tv)
    TextView choiceTv;
    @Bind(R.id.total_money)
    TextView total_money;
    @Bind(R.id.choose_coupon)
    TextView choose_coupon;
    @Bind(R.id.driver_num_reduce_iv)
    TextView driverNumReduceIv;
    @Bind(R.id.driver_num_tv)
    TextView driverNumTv;
    @Bind(R.id.driver_num_add_iv)
    TextView driverNumAddIv;
    @Bind(R.id.total_tv)
    TextView totalTv;
    @Bind(R.id.scrollView)
    ScrollView scrollView;
    @Bind(R.id.user_agreement_tv)
    TextView user_agreement_tv;
    @Bind(R.id.default_deposit_money)
    TextView default_deposit_money;
    private String url;
    /**
     * Request code for the coupon picker, matched in onActivityResult.
     */
    private final int RESULT_COUPON = 1;
    private final int RESULT_DRIVER_NUM = 2;
    /**
     * Order total: cars × price × days + drivers × driver_price × days + cars × (deposit +
     * default_deposit) − coupon. With price 200, shop_num 2, rent_days 3, driver_price 100,
     * driversNum 1, deposit 500, default_deposit 300 and coupon 50, this gives 1200 + 300 + 1000 +
     * 600 − 50 = 3050.
     */
    private double allMoney; //所有费用
    /**
     * Daily rent for all cars plus drivers, minus any coupon, with no days or deposits counted.
     * With the numbers above it is 200×2 + 100×1 − 50 = 450. It is sent to the payment screen.
     */
    private String rentMoneys; //租车费用（含司机）
    /**
     * Parsed with Integer.parseInt, so the extra must be a whole number string; "2.5" would throw.
     */
    private String rent_days;  //租车天数


    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rent_car_sure_orders);
        // Binding must come before initTitle and initContent, because both write to bound views.
        ButterKnife.bind(this);
        // The extras are read before initContent, which depends on bundle.
        bundle = getIntent().getExtras();
        initTitle();
        initContent();
    }


    @Override
    public void initTitle() {
        // Clears the toolbar's own title and navigation icon so that only the custom bar views
        // show. The custom title reads "Confirm order".
        toolBar.setTitle("");
        barTitle.setText("确认订单");
        leftBarIcon.setVisibility(View.VISIBLE);
        leftBarText.setVisibility(View.GONE);
        rightBarText.setVisibility(View.GONE);
        rightBarIcon.setVisibility(View.GONE);
        toolBar.setNavigationIcon(null);
        CommonUtils.loadBackground(leftBarIcon, resources.getDrawable(R.drawable.ic_white_back));
        leftBarL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The custom back area closes this activity through the shared ActivityUtils
                // helper.
                ActivityUtils.getInstance().closeSelf(RentCarSureOrdersActivity.this);
            }
        });
    }

    @Override
    public void initContent() {
        // Without extras nothing is filled and every price field stays null, but the agreement URL
        // is still requested below.
        if (bundle != null) {
            Glide.with(this).load(bundle.getString("pic")).into(icCarPic);
            carTypeTv.setText(bundle.getString("classname"));
            car_attribute.setText(bundle.getString("car_type"));
            getCatDate.setText(bundle.getString("start_date"));
            getCarTimes.setText(bundle.getString("sTcityD"));
            huanCatDate.setText(bundle.getString("end_date"));
            huanCarTimes.setText(bundle.getString("end_weekT"));
            car_id = bundle.getString("car_id");
            price = bundle.getString("price");
            driver_price = bundle.getString("driver_price");
            deposit = bundle.getString("deposit");
            get_shop_id = bundle.getString("get_shop_id");
            return_shop_id = bundle.getString("return_shop_id");
            start_time = bundle.getString("start_time");
            end_time = bundle.getString("end_time");
            isBus = bundle.getString("isBus");
            rentTime = bundle.getString("rentTime");
            default_deposit = bundle.getString("default_deposit");
            rent_days = bundle.getString("rent_days");
            default_deposit_money.setText("¥ " + CommonUtils.obtainMonyFormat1(Double.parseDouble(default_deposit)));
            // Daily price for shop_num cars, which is 1 at this point.
            numberTv.setText("¥ " + CommonUtils.obtainMonyFormat1(Double.parseDouble(price) * shop_num) + " /日均");
            // driversNum is still 0 here, so the driver cost shown is zero unless the company-car
            // branch below changes it.
            driversMoney.setText("¥ " + CommonUtils.obtainMonyFormat1(Double.parseDouble(driver_price) * driversNum));
            depositMoney.setText("¥ " + CommonUtils.obtainMonyFormat1(Double.parseDouble(deposit)));
            // Initial total before any coupon. With price 200, 1 car, 3 days, no drivers, deposit
            // 500 and default_deposit 300, it is 600 + 0 + 500 + 300 = 1400.
            allMoney = (Double.parseDouble(price) * shop_num) * Integer.parseInt(rent_days) + ((Double.parseDouble(driver_price) * driversNum) * Integer.parseInt(rent_days)) + (Double.parseDouble(deposit) * shop_num) + (Double.parseDouble(default_deposit) * shop_num);
            total_money.setText("¥ " + CommonUtils.obtainMonyFormat1(allMoney));
            // Daily rent including drivers and excluding deposits, stored as a plain string.
            rentMoneys = "" + (Double.parseDouble(price) * shop_num + (Double.parseDouble(driver_price) * driversNum));
            // Company-car case (isBus "1", rentTime "0"): one driver per car is required. The
            // counts and totals are recomputed with driversNum = shop_num.
            if (!TextUtils.isEmpty(isBus) && isBus.equals("1") && !TextUtils.isEmpty(rentTime) && rentTime.equals("0")) {
                driversNum = shop_num;
                driverNumTv.setText("" + driversNum);
                driversMoney.setText("¥ " + Double.parseDouble(driver_price) * driversNum);
                allMoney = (Double.parseDouble(price) * shop_num) * Integer.parseInt(rent_days) + ((Double.parseDouble(driver_price) * driversNum) * Integer.parseInt(rent_days)) + (Double.parseDouble(deposit) * shop_num) + (Double.parseDouble(default_deposit) * shop_num);
                total_money.setText("¥ " + CommonUtils.obtainMonyFormat1(allMoney));
                rentMoneys = "" + (Double.parseDouble(price) * shop_num + (Double.parseDouble(driver_price) * driversNum));
                // Disables both driver buttons so the driver count can only change through the
                // car-count handlers.
                driverNumAddIv.setClickable(false);
                driverNumReduceIv.setClickable(false);
            } else {
                driverNumAddIv.setClickable(true);
                driverNumReduceIv.setClickable(true);
            }
        }
        // Runs whether or not extras were present.
        getArgreement();
    }

    /**
     * 租车订单协议
     */
    private void getArgreement() {
        Map<String, Object> maps = new HashMap<>();
        // The session token is the only parameter of the agreement request.
        maps.put("token", CConfigure.obtainToken(this));
        XUtil.Post(UrlConfig.HELP_ORDER_AGREEMENT, maps, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // On success, info holds the agreement URL. Until this arrives, tapping the
                    // agreement link does nothing.
                    if ("1".equals(jsonObject.getString("result"))) {
                        url = jsonObject.getString("info");
                    } else if ("-1".equals(jsonObject.getString("result"))) {
                        // An invalid token hands off to the base activity's login prompt with the
                        // invalid-token message.
                        toLogin(RentCarSureOrdersActivity.this, RentCarSureOrdersActivity.this, resources.getString(R.string.token_invalid), rightBarText);
                    } else {
                        // Other results show the server's info text as a toast, but only when it
                        // is non-empty.
                        if (!TextUtils.isEmpty(jsonObject.getString("info"))) {
                            MyToast(jsonObject.getString("info"));
                        }
                    }
                } catch (JSONException e) {
                    // Malformed JSON or a missing key lands here and is only printed, leaving url
                    // unset.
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

    @OnClick(R.id.user_agreement_tv)
    void setUser_agreement_tv() {
        // Opens the web page only after getArgreement has stored a URL.
        if (!TextUtils.isEmpty(url)) {
            Bundle bundle = new Bundle();
            bundle.putString("title", resources.getString(R.string.order_agressment));
            bundle.putString("url", url);
            ActivityUtils.getInstance().showActivity(this, WebActivity.class, bundle);
        }
    }

    /**
     * Agreement acceptance; starts accepted, is flipped by the checkbox, and must be true for
     * setBtnSureOrder to submit.
     */
    private boolean isChooseAgree = true;

    @OnClick(R.id.choice_tv)
    void setChoiceTv() {
        // Each tap swaps the icon and the flag together, so the visible state always matches
        // isChooseAgree.
        if (!isChooseAgree) {
            choiceTv.setBackgroundResource(R.mipmap.ic_choice);
            isChooseAgree = true;
        } else {
            choiceTv.setBackgroundResource(R.mipmap.ic_unchoice);
            isChooseAgree = false;
        }
    }

    @OnClick(R.id.car_num_add_iv)
    void setCarNumAddIvClick() {
        // There is no upper limit on the car count.
        shop_num++;
        carNumTv.setText("" + shop_num);
        numberTv.setText("¥ " + CommonUtils.obtainMoneyFormat01(Double.parseDouble(price) * shop_num));
        // In the company-car case, drivers track cars one to one. Going from 1 to 2 cars also
        // makes driversNum 2 and doubles the driver cost.
        if (!TextUtils.isEmpty(isBus) && isBus.equals("1") && !TextUtils.isEmpty(rentTime) && rentTime.equals("0")) {
            driversNum = shop_num;
            driverNumTv.setText("" + driversNum);
            driversMoney.setText("¥ " + CommonUtils.obtainMonyFormat1(Double.parseDouble(driver_price) * driversNum));
            driverNumAddIv.setClickable(false);
            driverNumReduceIv.setClickable(false);
            // The coupon is subtracted once from the whole total, not once per car. With 2 cars
            // the example total is 3050 − 50, not − 100.
            if (!TextUtils.isEmpty(couponPrice)) {
                allMoney = (Double.parseDouble(price) * shop_num) * Integer.parseInt(rent_days) + ((Double.parseDouble(driver_price) * driversNum) * Integer.parseInt(rent_days)) + (Double.parseDouble(deposit) * shop_num) + (Double.parseDouble(default_deposit) * shop_num) - Double.parseDouble(couponPrice);
                total_money.setText("¥ " + CommonUtils.obtainMonyFormat1(allMoney));
                rentMoneys = "" + CommonUtils.obtainMonyFormat1((Double.parseDouble(price) * shop_num) + (Double.parseDouble(driver_price) * driversNum) - Double.parseDouble(couponPrice));
            } else {
                allMoney = (Double.parseDouble(price) * shop_num) * Integer.parseInt(rent_days) + ((Double.parseDouble(driver_price) * driversNum) * Integer.parseInt(rent_days)) + (Double.parseDouble(deposit) * shop_num) + (Double.parseDouble(default_deposit) * shop_num);
                total_money.setText("¥ " + CommonUtils.obtainMonyFormat1(allMoney));
                // rentMoneys is stored formatted here, unlike the plain string built in
                // initContent.
                rentMoneys = "" + CommonUtils.obtainMonyFormat1((Double.parseDouble(price) * shop_num) + (Double.parseDouble(driver_price) * driversNum));
            }
        } else {
            // Outside the company-car case the driver buttons are re-enabled, and the total uses
            // whatever driver count the user chose.
            driverNumAddIv.setClickable(true);
            driverNumReduceIv.setClickable(true);
            if (!TextUtils.isEmpty(couponPrice)) {
                allMoney = (Double.parseDouble(price) * shop_num) * Integer.parseInt(rent_days) + ((Double.parseDouble(driver_price) * driversNum) * Integer.parseInt(rent_days)) + (Double.parseDouble(deposit) * shop_num) + (Double.parseDouble(default_deposit) * shop_num) - Double.parseDouble(couponPrice);
                total_money.setText("¥ " + CommonUtils.obtainMonyFormat1(allMoney));
                rentMoneys = "" + CommonUtils.obtainMonyFormat1((Double.parseDouble(price) * shop_num) + (Double.parseDouble(driver_price) * driversNum) - Double.parseDouble(couponPrice));
            } else {
                allMoney = (Double.parseDouble(price) * shop_num) * Integer.parseInt(rent_days) + ((Double.parseDouble(driver_price) * driversNum) * Integer.parseInt(rent_days)) + (Double.parseDouble(deposit) * shop_num) + (Double.parseDouble(default_deposit) * shop_num);
                total_money.setText("¥ " + CommonUtils.obtainMonyFormat1(allMoney));
                rentMoneys = "" + CommonUtils.obtainMonyFormat1((Double.parseDouble(price) * shop_num) + (Double.parseDouble(driver_price) * driversNum));
            }
        }
    }

    @OnClick(R.id.car_num_reduce_iv)
    void setCarNumReduceIvClick() {
        // At one car a tap does nothing, keeping at least one car in the order.
        if (shop_num > 1) {
            shop_num--;
            carNumTv.setText("" + shop_num);
            numberTv.setText("¥ " + CommonUtils.obtainMoneyFormat01(Double.parseDouble(price) * shop_num));
            if (!TextUtils.isEmpty(isBus) && isBus.equals("1") && !TextUtils.isEmpty(rentTime) && rentTime.equals("0")) {
                // The company-car rule lowers the driver count together with the car count.
                driversNum = shop_num;
                driverNumTv.setText("" + driversNum);
                driversMoney.setText("¥ " + CommonUtils.obtainMonyFormat1(Double.parseDouble(driver_price) * driversNum));
                if (!TextUtils.isEmpty(couponPrice)) {
                    allMoney = (Double.parseDouble(price) * shop_num) * Integer.parseInt(rent_days) + ((Double.parseDouble(driver_price) * driversNum) * Integer.parseInt(rent_days)) + (Double.parseDouble(deposit) * shop_num) + (Double.parseDouble(default_deposit) * shop_num) - Double.parseDouble(couponPrice);
                    total_money.setText("¥ " + CommonUtils.obtainMonyFormat1(allMoney));
                    rentMoneys = "" + CommonUtils.obtainMonyFormat1((Double.parseDouble(price) * shop_num) + (Double.parseDouble(driver_price) * driversNum) - Double.parseDouble(couponPrice));
                } else {
                    allMoney = (Double.parseDouble(price) * shop_num) * Integer.parseInt(rent_days) + ((Double.parseDouble(driver_price) * driversNum) * Integer.parseInt(rent_days)) + (Double.parseDouble(deposit) * shop_num) + (Double.parseDouble(default_deposit) * shop_num);
                    total_money.setText("¥ " + CommonUtils.obtainMonyFormat1(allMoney));
                    rentMoneys = "" + CommonUtils.obtainMonyFormat1((Double.parseDouble(price) * shop_num) + (Double.parseDouble(driver_price) * driversNum));
                }
                driverNumAddIv.setClickable(false);
                driverNumReduceIv.setClickable(false);
            } else {
                driverNumAddIv.setClickable(true);
                driverNumReduceIv.setClickable(true);
                if (!TextUtils.isEmpty(couponPrice)) {
                    allMoney = (Double.parseDouble(price) * shop_num) * Integer.parseInt(rent_days) + ((Double.parseDouble(driver_price) * driversNum) * Integer.parseInt(rent_days)) + (Double.parseDouble(deposit) * shop_num) + (Double.parseDouble(default_deposit) * shop_num) - Double.parseDouble(couponPrice);
                    total_money.setText("¥ " + CommonUtils.obtainMonyFormat1(allMoney));
                    rentMoneys = "" + CommonUtils.obtainMonyFormat1((Double.parseDouble(price) * shop_num) + (Double.parseDouble(driver_price) * driversNum) - Double.parseDouble(couponPrice));
                } else {
                    allMoney = (Double.parseDouble(price) * shop_num) * Integer.parseInt(rent_days) + ((Double.parseDouble(driver_price) * driversNum) * Integer.parseInt(rent_days)) + (Double.parseDouble(deposit) * shop_num) + (Double.parseDouble(default_deposit) * shop_num);
                    total_money.setText("¥ " + CommonUtils.obtainMonyFormat1(allMoney));
                    rentMoneys = "" + CommonUtils.obtainMonyFormat1((Double.parseDouble(price) * shop_num) + (Double.parseDouble(driver_price) * driversNum));
                }
            }
        }
    }

    @OnClick(R.id.driver_num_add_iv)
    void setDriverNumAddIv() {
        // Only outside the company-car case may drivers be added by hand. In that case the count
        // is tied to shop_num instead.
        if (TextUtils.isEmpty(isBus) || !isBus.equals("1") || TextUtils.isEmpty(rentTime) || !rentTime.equals("0")) {
            // Both branches apply the same increment and recompute; they differ only in the log
            // label.
            if (driversNum == 0) {
                driversNum++;
                driverNumTv.setText("" + driversNum);
                driversMoney.setText("¥ " + CommonUtils.obtainMonyFormat1(Double.parseDouble(driver_price) * driversNum));
                // Logs the driver price, the formatted driver cost and the new count at error
                // level.
                LogUtils.e("=======加=1=====" + driver_price + "=============" + CommonUtils.obtainMonyFormat1((Double.parseDouble(driver_price) * driversNum)) + "==========" + driversNum);
                if (!TextUtils.isEmpty(couponPrice)) {
                    allMoney = (Double.parseDouble(price) * shop_num) * Integer.parseInt(rent_days) + ((Double.parseDouble(driver_price) * driversNum) * Integer.parseInt(rent_days)) + (Double.parseDouble(deposit) * shop_num) + (Double.parseDouble(default_deposit) * shop_num) - Double.parseDouble(couponPrice);
                    total_money.setText("¥ " + CommonUtils.obtainMonyFormat1(allMoney));
                    rentMoneys = "" + CommonUtils.obtainMonyFormat1((Double.parseDouble(price) * shop_num) + (Double.parseDouble(driver_price) * driversNum) - Double.parseDouble(couponPrice));
                } else {
                    allMoney = (Double.parseDouble(price) * shop_num) * Integer.parseInt(rent_days) + ((Double.parseDouble(driver_price) * driversNum) * Integer.parseInt(rent_days)) + (Double.parseDouble(deposit) * shop_num) + (Double.parseDouble(default_deposit) * shop_num);
                    total_money.setText("¥ " + CommonUtils.obtainMonyFormat1(allMoney));
                    rentMoneys = "" + CommonUtils.obtainMonyFormat1((Double.parseDouble(price) * shop_num) + (Double.parseDouble(driver_price) * driversNum));
                }
            } else {
                driversNum++;
                driverNumTv.setText("" + driversNum);
                driversMoney.setText("¥ " + CommonUtils.obtainMonyFormat1(Double.parseDouble(driver_price) * driversNum));
                LogUtils.e("========加=2====" + driver_price + "=============" + CommonUtils.obtainMonyFormat1((Double.parseDouble(driver_price) * driversNum)) + "==========" + driversNum);
                if (!TextUtils.isEmpty(couponPrice)) {
                    allMoney = (Double.parseDouble(price) * shop_num) * Integer.parseInt(rent_days) + ((Double.parseDouble(driver_price) * driversNum) * Integer.parseInt(rent_days)) + (Double.parseDouble(deposit) * shop_num) + (Double.parseDouble(default_deposit) * shop_num) - Double.parseDouble(couponPrice);
                    total_money.setText("¥ " + CommonUtils.obtainMonyFormat1(allMoney));
                    rentMoneys = "" + CommonUtils.obtainMonyFormat1((Double.parseDouble(price) * shop_num) + (Double.parseDouble(driver_price) * driversNum) - Double.parseDouble(couponPrice));
                } else {
                    allMoney = (Double.parseDouble(price) * shop_num) * Integer.parseInt(rent_days) + ((Double.parseDouble(driver_price) * driversNum) * Integer.parseInt(rent_days)) + (Double.parseDouble(deposit) * shop_num) + (Double.parseDouble(default_deposit) * shop_num);
                    total_money.setText("¥ " + CommonUtils.obtainMonyFormat1(allMoney));
                    rentMoneys = "" + CommonUtils.obtainMonyFormat1((Double.parseDouble(price) * shop_num) + (Double.parseDouble(driver_price) * driversNum));
                }
            }
        }
    }

    @OnClick(R.id.driver_num_reduce_iv)
    void setDriverNumReduceIv() {
        // At 0 neither branch runs, so the driver count never goes negative. The branches for 1
        // and above 1 do the same update apart from the log label.
        if (driversNum == 1) {
            driversNum--;
            driverNumTv.setText("" + driversNum);
            driversMoney.setText("¥ " + CommonUtils.obtainMonyFormat1(Double.parseDouble(driver_price) * driversNum));
            LogUtils.e("========减=1====" + driver_price + "=============" + CommonUtils.obtainMonyFormat1((Double.parseDouble(driver_price) * driversNum)) + "==========" + driversNum);
            if (!TextUtils.isEmpty(couponPrice)) {
                allMoney = (Double.parseDouble(price) * shop_num) * Integer.parseInt(rent_days) + ((Double.parseDouble(driver_price) * driversNum) * Integer.parseInt(rent_days)) + (Double.parseDouble(deposit) * shop_num) + (Double.parseDouble(default_deposit) * shop_num) - Double.parseDouble(couponPrice);
                total_money.setText("¥ " + CommonUtils.obtainMonyFormat1(allMoney));
                rentMoneys = "" + CommonUtils.obtainMonyFormat1((Double.parseDouble(price) * shop_num) + (Double.parseDouble(driver_price) * driversNum) - Double.parseDouble(couponPrice));
            } else {
                allMoney = (Double.parseDouble(price) * shop_num) * Integer.parseInt(rent_days) + ((Double.parseDouble(driver_price) * driversNum) * Integer.parseInt(rent_days)) + (Double.parseDouble(deposit) * shop_num) + (Double.parseDouble(default_deposit) * shop_num);
                total_money.setText("¥ " + CommonUtils.obtainMonyFormat1(allMoney));
                // Going from one driver to zero, the total drops by driver_price × rent_days. For
                // example, 100 × 3 = 300.
                rentMoneys = "" + CommonUtils.obtainMonyFormat1((Double.parseDouble(price) * shop_num) + (Double.parseDouble(driver_price) * driversNum));
            }
        } else if (driversNum > 1) {
            driversNum--;
            driverNumTv.setText("" + driversNum);
            driversMoney.setText("¥ " + CommonUtils.obtainMonyFormat1(Double.parseDouble(driver_price) * driversNum));
            LogUtils.e("========减=2====" + driver_price + "=============" + CommonUtils.obtainMonyFormat1((Double.parseDouble(driver_price) * driversNum)) + "==========" + driversNum);
            if (!TextUtils.isEmpty(couponPrice)) {
                allMoney = (Double.parseDouble(price) * shop_num) * Integer.parseInt(rent_days) + ((Double.parseDouble(driver_price) * driversNum) * Integer.parseInt(rent_days)) + (Double.parseDouble(deposit) * shop_num) + (Double.parseDouble(default_deposit) * shop_num) - Double.parseDouble(couponPrice);
                total_money.setText("¥ " + CommonUtils.obtainMonyFormat1(allMoney));
                rentMoneys = "" + CommonUtils.obtainMonyFormat1((Double.parseDouble(price) * shop_num) + (Double.parseDouble(driver_price) * driversNum) - Double.parseDouble(couponPrice));
            } else {
                allMoney = (Double.parseDouble(price) * shop_num) * Integer.parseInt(rent_days) + ((Double.parseDouble(driver_price) * driversNum) * Integer.parseInt(rent_days)) + (Double.parseDouble(deposit) * shop_num) + (Double.parseDouble(default_deposit) * shop_num);
                total_money.setText("¥ " + CommonUtils.obtainMonyFormat1(allMoney));
                rentMoneys = "" + CommonUtils.obtainMonyFormat1((Double.parseDouble(price) * shop_num) + (Double.parseDouble(driver_price) * driversNum));
            }
        }
    }

    /**
     * 点击我的优惠券
     */
    @OnClick(R.id.use_coupon_rl)
    void setUse_coupon_rl() {
        // Starts CouponActivity for a result under RESULT_COUPON, passing the flag "isVisiable" =
        // "true". The chosen coupon comes back in onActivityResult.
        Bundle bundle = new Bundle();
        bundle.putString("isVisiable", "true");
        ActivityUtils.getInstance().showActivityForResult(this, RESULT_COUPON, CouponActivity.class, bundle);
    }

    /**
     * 确认预约
     */
    @OnClick(R.id.btn_sure_order)
    void setBtnSureOrder() {
        // Without agreement acceptance, a toast is shown and the form scrolls to the bottom
        // instead of submitting.
        if (isChooseAgree) {
            // In the company-car case a confirmation popup is shown first. It is created on first
            // use and reused afterwards.
            if (!TextUtils.isEmpty(isBus) && isBus.equals("1") && !TextUtils.isEmpty(rentTime) && rentTime.equals("0")) {
                if (confirmPop == null) {
                    confirmPop = new ConfirmPopWindow(this, this);
                }
                // The popup's buttons read "Book now" and "Cancel".
                confirmPop.showUi(resources.getString(R.string.right_order), "立即预约", "取消");
                confirmPop.showAtLocation(toolBar, Gravity.CENTER, 0, 0);
                // The listener is set again on every tap, replacing the previous one.
                confirmPop.setConfirmListener(new ConfirmPopWindow.OnConfirmListener() {
                    @Override
                    public void onSure() {

                    }

                    @Override
                    public void onCancel() {
                        setRentCar(CConfigure.obtainToken(RentCarSureOrdersActivity.this), car_id, get_shop_id, return_shop_id, start_time, end_time,
                                shop_num + "", driversNum + "", couponId, driversId);
                    }
                });
                confirmPop.setOnDismissListener(new PoponDismissListener(this));
            } else {
                // Outside the company-car case, when no coupon was picked, "0" is sent as the
                // coupon id.
                if (!TextUtils.isEmpty(couponId)) {
                    setRentCar(CConfigure.obtainToken(RentCarSureOrdersActivity.this), car_id, get_shop_id, return_shop_id, start_time, end_time,
                            shop_num + "", driversNum + "", couponId, driversId);
                } else {
                    setRentCar(CConfigure.obtainToken(RentCarSureOrdersActivity.this), car_id, get_shop_id, return_shop_id, start_time, end_time, shop_num + "", driversNum + "", "0", driversId);
                }
            }
        } else {
            MyToast(resources.getString(R.string.choose_aggress));
            scrollView.fullScroll(View.FOCUS_DOWN);
        }
    }

    /**
     * 提交预约租车
     */
    private void setRentCar(String token, String car_id, String get_shop_id, String return_shop_id, String start_time,
                            String end_time, String car_nums, String driver_nums, String couponid_str, String driver_id_str) {
        // Every parameter is sent as given; unset ids such as driversId go in as null values.
        Map<String, Object> maps = new HashMap<>();
        maps.put("token", token);
        maps.put("car_id", car_id);
        maps.put("get_shop_id", get_shop_id);
        maps.put("return_shop_id", return_shop_id);
        maps.put("start_time", start_time);
        maps.put("end_time", end_time);
        maps.put("car_nums", car_nums);
        maps.put("driver_nums", driver_nums);
        maps.put("couponid_str", couponid_str);
        maps.put("driver_id_str", driver_id_str);
        XUtil.Post(UrlConfig.ORDER_MAKER_RENT_ORDER, maps, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // On success the same JSON is parsed again with Gson to get order_no and
                    // order_id. These are passed with rentMoneys and deposit to the payment
                    // screen, and this activity is left open.
                    if ("1".equals(jsonObject.getString("result"))) {
                        Gson gson = new Gson();
                        OrderSuccessBean orderSuccessBean = gson.fromJson(result, OrderSuccessBean.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("order_no", orderSuccessBean.getOrder_no());
                        bundle.putString("rentMoney", rentMoneys);
                        bundle.putString("deposit", deposit);
                        bundle.putString("order_id", orderSuccessBean.getOrder_id());
                        ActivityUtils.getInstance().showActivity(RentCarSureOrdersActivity.this, SurePayForActivity.class, bundle);
                    } else if ("-1".equals(jsonObject.getString("result"))) {
                        // Same token-expiry and message handling as the agreement request.
                        toLogin(RentCarSureOrdersActivity.this, RentCarSureOrdersActivity.this, resources.getString(R.string.token_invalid), rightBarText);
                    } else {
                        if (!TextUtils.isEmpty(jsonObject.getString("info"))) {
                            MyToast(jsonObject.getString("info"));
                        }
                    }
                } catch (JSONException e) {
                    // Malformed JSON is only printed, and no payment screen opens.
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


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Dispatches on the request code, and acts only when a data intent came back.
        switch (requestCode) {
            case RESULT_COUPON:
                if (data != null) {
                    // The picker returns both the coupon id and its face value as string extras.
                    couponId = data.getStringExtra("couponId");
                    couponPrice = data.getStringExtra("couponPrice");
                    youhuiMoney.setText("- ¥ " + CommonUtils.obtainMonyFormat1(Double.parseDouble(couponPrice)));
                    // The row text reads "One coupon selected".
                    choose_coupon.setText("已选择一张优惠券");
                    if (!TextUtils.isEmpty(couponPrice)) {
                        // Recomputes the total with the coupon subtracted once. For example, 1400
                        // − 50 = 1350 for the single-car case above.
                        allMoney = (Double.parseDouble(price) * shop_num) * Integer.parseInt(rent_days) + ((Double.parseDouble(driver_price) * driversNum) * Integer.parseInt(rent_days)) + (Double.parseDouble(deposit) * shop_num) + (Double.parseDouble(default_deposit) * shop_num) - Double.parseDouble(couponPrice);
                        total_money.setText("¥ " + CommonUtils.obtainMonyFormat1(allMoney));
                    } else {
                        allMoney = (Double.parseDouble(price) * shop_num) * Integer.parseInt(rent_days) + ((Double.parseDouble(driver_price) * driversNum) * Integer.parseInt(rent_days)) + (Double.parseDouble(deposit) + Double.parseDouble(default_deposit)) * shop_num;
                        total_money.setText("¥ " + CommonUtils.obtainMonyFormat1(allMoney));
                    }
                }
                break;
            case RESULT_DRIVER_NUM:
                if (data != null) {
                    driversId = bundle.getString("idS");
                    // getIntExtra falls back to the current driver count if the extra is absent.
                    driversNum = data.getIntExtra("driversNum", driversNum);
                    driversMoney.setText("¥ " + CommonUtils.obtainMonyFormat1(Double.parseDouble(driver_price) * driversNum));
                    if (!TextUtils.isEmpty(couponPrice)) {
                        allMoney = (Double.parseDouble(price) * shop_num) * Integer.parseInt(rent_days) + ((Double.parseDouble(driver_price) * driversNum) * Integer.parseInt(rent_days)) + (Double.parseDouble(deposit) * shop_num) - (Double.parseDouble(couponPrice) * shop_num);
                        total_money.setText("¥ " + CommonUtils.obtainMonyFormat1(allMoney));
                    } else {
                        allMoney = (Double.parseDouble(price) * shop_num) * Integer.parseInt(rent_days) + ((Double.parseDouble(driver_price) * driversNum) * Integer.parseInt(rent_days)) + (Double.parseDouble(default_deposit) * shop_num) + (Double.parseDouble(deposit) * shop_num);
                        total_money.setText("¥ " + CommonUtils.obtainMonyFormat1(allMoney));
                    }
                }
                break;

            default:
                break;
        }
    }

    @Override

    protected void onDestroy() {
        super.onDestroy();
        // Unbinds after the base class has finished destroying, nulling every bound view field.
        ButterKnife.unbind(this);
    }

}
