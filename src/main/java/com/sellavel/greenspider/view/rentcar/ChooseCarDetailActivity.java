/*
 * Shows one rental car, loaded from the server by the car_id intent extra, and lets the user
 * favourite it, open all of its reviews, or confirm it. onCreate binds the views, then initTitle
 * copies rental parameters from the extras (dates, shop ids, coordinates, flags) and derives
 * rentTime, and initContent starts the detail request. The detail callback fills the views and
 * sets carDetailListBean and isCollection. Until it arrives, both the favourite handler and the
 * isBus extras are skipped. Confirming takes one of three paths: posting an order and opening the
 * order confirmation screen, returning result code 2 to the caller, or starting RentCarActivity
 * with a new bundle.
 */
package com.sellavel.greenspider.view.rentcar;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.sellavel.greenspider.R;
import com.sellavel.greenspider.common.BaseActivity;
import com.sellavel.greenspider.common.UrlConfig;
import com.sellavel.greenspider.model.bean.ChooseCarDetailBean;
import com.sellavel.greenspider.model.bean.RentOrderBean;
import com.sellavel.greenspider.utils.ActivityUtils;
import com.sellavel.greenspider.utils.CConfigure;
import com.sellavel.greenspider.utils.CommonUtils;
import com.sellavel.greenspider.utils.GlideImageLoader;
import com.sellavel.greenspider.utils.xutils.MyCallBack;
import com.sellavel.greenspider.utils.xutils.XUtil;
import com.sellavel.greenspider.view.common.AllDSEvaluatActivity;
import com.sellavel.greenspider.widget.RatingBar;
import com.youth.banner.Banner;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

/**
 * 预定车辆详情
 */

public class ChooseCarDetailActivity extends BaseActivity {

    @Bind(R.id.toolBar)
    Toolbar toolBar;

    /*顶部*/
    @Bind(R.id.leftBarIcon)
    ImageView leftBarIcon;
    @Bind(R.id.barTitle)
    TextView barTitle;
    @Bind(R.id.rightBarIcon)
    ImageView rightBarIcon;
    @Bind(R.id.leftBarText)
    TextView leftBarText;
    @Bind(R.id.rightBarText)
    TextView rightBarText;
    @Bind(R.id.rightBarL)
    RelativeLayout rightBarL;
    @Bind(R.id.leftBarL)
    RelativeLayout leftBarL;


    @Bind(R.id.car_banner)
    Banner carBanner;
    @Bind(R.id.car_type_tv)
    TextView carTypeTv;
    @Bind(R.id.car_price_tv)
    TextView carPriceTv;
    @Bind(R.id.car_attribute_tv)
    TextView carAttributeTv;
    @Bind(R.id.car_attribute_ll)
    LinearLayout carAttributeLl;
    @Bind(R.id.car_configuration)
    TextView carConfiguration;
    @Bind(R.id.car_old_tv)
    TextView carOldTv;//车辆车龄
    @Bind(R.id.ic_all_orders_iv)
    ImageView icAllOrdersIv;
    @Bind(R.id.all_orders_rl)
    RelativeLayout allOrdersRl;
    /**
     * Labelled by carEngine. It shows load weight in tons for logistics cars, and passenger count
     * for other cars.
     */
    @Bind(R.id.car_engine_tv)
    TextView carEngineTv;//载客
    @Bind(R.id.ic_engine_iv)
    ImageView icEngineIv;
    @Bind(R.id.wait_pay_rl)
    RelativeLayout waitPayRl;
    /**
     * Shows the response's car_type value, the same value that also starts the carAttribute
     * summary.
     */
    @Bind(R.id.car_gasoline_tv)
    TextView carGasolineTv;//汽车型号
    @Bind(R.id.ic_gasoline_iv)
    ImageView icGasolineIv;
    @Bind(R.id.wait_evaluate_rl)
    RelativeLayout waitEvaluateRl;
    @Bind(R.id.car_navigator_tv)
    TextView carNavigatorTv;//里程数
    @Bind(R.id.ic_navigator_iv)
    ImageView icNavigatorIv;
    @Bind(R.id.refund_rl)
    RelativeLayout refundRl;
    @Bind(R.id.dot_evaluate)
    TextView dotEvaluate;
    @Bind(R.id.evaluators_pic_iv)
    ImageView evaluatorsPicIv;

    /**
     * Shown only when the response has no comments, in which case user_evaluate_rl is hidden.
     */
    @Bind(R.id.no_evaluate_tv)
    TextView no_evaluate_tv;
    @Bind(R.id.dot_evaluate_tv)
    TextView dotEvaluateTv;//评论内容
    @Bind(R.id.evaluate_date)
    TextView evaluateDate;//评论时间
    @Bind(R.id.starBar)
    RatingBar starBar;
    @Bind(R.id.server_starts_ll_2)
    LinearLayout serverStartsLl2;
    /**
     * Its text is replaced with the total comment count once details load.
     */
    @Bind(R.id.btn_look_more_evaluate)
    TextView btnLookMoreEvaluate;
    /**
     * Its background reflects the server's is_collection value, with a filled or outlined heart.
     */
    @Bind(R.id.collection_tv)
    ImageView collectionTv;
    @Bind(R.id.btn_sure_car_num)
    Button btnSureCarNum;
    @Bind(R.id.btn_back)
    ImageView btnBack;
    @Bind(R.id.user_evaluate_rl)
    RelativeLayout user_evaluate_rl;

    @Bind(R.id.user_name_phone)
    TextView user_name_phone;


    /**
     * Holds a single summary line combining car type, seat count and the number of times the car
     * has been rented.
     */
    @Bind(R.id.car_attribute)
    TextView carAttribute;
    @Bind(R.id.car_old)
    TextView carOld;

    /**
     * Label for carEngineTv. It switches between "载重" (load) and "载客" (passengers) depending on
     * is_wuliu.
     */
    @Bind(R.id.car_engine)
    TextView carEngine;

    @Bind(R.id.car_gasoline)
    TextView carGasoline;

    @Bind(R.id.car_navigator)
    TextView carNavigator;


    /**
     * Stays null until a detail response with result "1" is parsed, and is replaced on each later
     * refresh, such as after a favourite change.
     */
    private ChooseCarDetailBean carDetailListBean;
    private List<String> slide_imgs = new ArrayList<>();
    /**
     * Set only when the car_id extra is non-empty. Otherwise it stays null and no detail request
     * is sent.
     */
    private String car_id;
    /**
     * Holds the launching intent's extras, which can be null. Every reader of this field checks
     * for null first.
     */
    private Bundle bundle;

    /**
     * Mirrors is_collection from the last detail response. Values other than "0" and "1" leave the
     * previous state unchanged.
     */
    private boolean isCollection = false;

    /**
     * Read from the extras only when the confirm button is pressed, and forwarded to
     * RentCarActivity.
     */
    private String shopAddress;

    private String isHome;


    /**
     * setContentView must run before ButterKnife.bind, and bundle must be read before initTitle
     * and initContent, because both of those read it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_car_detail);
        // 绑定ButterKnife
        ButterKnife.bind(this);

        bundle = this.getIntent().getExtras();
        initTitle();
        initContent();
    }

    /**
     * Besides setting the title, this stores every rental parameter that later requests and
     * screens need. Those fields stay at their defaults when there are no extras.
     */
    @Override
    public void initTitle() {
        toolBar.setTitle("");
        if (bundle != null && !TextUtils.isEmpty(bundle.getString("className"))) {
            barTitle.setText(bundle.getString("className"));
        } else {
            barTitle.setText("车辆详情");
        }
        if (bundle != null) {
            isRent = bundle.getBoolean("isRent");
            isSpecialMeal = bundle.getBoolean("isSpecialMeal");
            dateGet = bundle.getString("dateGet");
            dateHuan = bundle.getString("dateHuan");
            get_shop_id = bundle.getString("get_shop_id");
            return_shop_id = bundle.getString("return_shop_id");
            longitude = bundle.getString("longitude");
            latitude = bundle.getString("latitude");
            try {
                // rentTime stays null unless both dates are present. If the date helper returns 30
                // or more, rentTime is "1"; if it returns 29, rentTime is "0".
                if (dateGet != null && dateHuan != null) {
                    // 租期达到30天记为长租
                    if (CommonUtils.getDateBetwween(CommonUtils.stringToDate(dateGet, "yyyy-MM-dd HH:mm:ss"),
                            CommonUtils.stringToDate(dateHuan, "yyyy-MM-dd HH:mm:ss")) >= 30) {
                        rentTime = "1";
                    } else {
                        rentTime = "0";
                    }
                }


            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        leftBarIcon.setVisibility(View.VISIBLE);
        leftBarText.setVisibility(View.GONE);
        rightBarText.setVisibility(View.VISIBLE);
        rightBarIcon.setVisibility(View.GONE);
        rightBarText.setText("");
        // Removes the toolbar's own navigation icon, so leftBarIcon is the only back control shown
        // in the bar.
        toolBar.setNavigationIcon(null);
        CommonUtils.loadBackground(leftBarIcon, resources.getDrawable(R.drawable.ic_white_back));
        leftBarL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.getInstance().closeSelf(ChooseCarDetailActivity.this);
            }
        });
    }


    /**
     * Without a non-empty car_id the views keep their layout defaults, and the favourite button
     * stays inactive.
     */
    @Override
    public void initContent() {
        if (bundle != null && !TextUtils.isEmpty(bundle.getString("car_id"))) {
            car_id = bundle.getString("car_id");
            getCarListDetail(car_id);
        }

    }

    @OnClick(R.id.btn_back)
    void setBtnBack() {
        ActivityUtils.getInstance().closeSelf(this);
    }

    /**
     * Opens the full review list for this car, with type 1. car_id may be null if the extras had
     * none.
     */
    @OnClick(R.id.btn_look_more_evaluate)
    void setBtnLookMoreEvaluate() {
        /*查看更多评论*/
        Bundle bundle = new Bundle();
        bundle.putString("id", car_id);
        bundle.putInt("type", 1);
        ActivityUtils.getInstance().showActivity(this, AllDSEvaluatActivity.class, bundle);
    }

    /**
     * Sends "1" while the car is marked as a favourite and "0" otherwise. The new state is read
     * back from the refreshed details, not flipped locally.
     */
    @OnClick(R.id.collection_tv)
    void collectionOnClick() {
        // 收藏车辆
        if (carDetailListBean != null && carDetailListBean.getInfo() != null) {
            if (isCollection) {
                setCollectionTv(CConfigure.obtainToken(this), carDetailListBean.getInfo().getCar_id(), "1");
            } else {
                setCollectionTv(CConfigure.obtainToken(this), carDetailListBean.getInfo().getCar_id(), "0");
            }
        }

    }

    /**
     * The extras are read again on each tap, so isHome and the shop fields always reflect the
     * launching intent.
     */
    @OnClick(R.id.btn_sure_car_num)
    void setBtnSureCarNum() {

        // 确认使用此车：返回预约表单界面把数据带过去
        if (bundle != null) {
            isHome = bundle.getString("isHome");
        }

        String title = "";
        String shopId = "";
        // Defaults to true both when there are no extras and when the key is absent, so the
        // result-returning paths are the default.
        boolean isSetResult = true;
        if (bundle != null) {
            title = bundle.getString("title");
            shopId = bundle.getString("shopId");

            shopAddress = bundle.getString("shopAddress");
            shopName = bundle.getString("shopName");
            isSetResult = bundle.getBoolean("isSetResult", true);
        }

        if (isSetResult) {
            // For special-meal rentals the order is placed on the server right away, using the
            // dates and shops taken from the extras.
            if (isSpecialMeal) {
                rentCarRightNow(car_id, get_shop_id, return_shop_id, dateGet, dateHuan);
            } else {
                Intent i = new Intent(this, RentCarActivity.class);
                // When isHome is "1", car_id is left out of the result intent.
                if (!"1".equals(isHome)) {
                    i.putExtra("car_id", car_id);
                }
                if (carDetailListBean != null && carDetailListBean.getInfo() != null) {
                    i.putExtra("isBus", carDetailListBean.getInfo().getIs_bus());
                }

                i.putExtra("isRent", isRent);
                // The result must be set before the activity closes, so the caller receives code 2
                // along with these extras.
                this.setResult(2, i);
                ActivityUtils.getInstance().closeSelf(this);
            }


        } else {
            // Starts RentCarActivity as a new screen instead of returning a result. The shop,
            // location and isHome extras are added only when shopId is non-empty.
            Bundle bundle = new Bundle();
            bundle.putString("car_id", car_id);
            if (carDetailListBean != null && carDetailListBean.getInfo() != null) {
                bundle.putString("isBus", carDetailListBean.getInfo().getIs_bus());
            }
            bundle.putBoolean("isRent", isRent);
            if (!TextUtils.isEmpty(title)) {
                bundle.putString("title", title);
            }
            if (!TextUtils.isEmpty(shopId)) {
                bundle.putString("shopId", shopId);
                bundle.putString("shopAddress", shopAddress);
                bundle.putString("shopName", shopName);
                bundle.putBoolean("isRent", isRent);
                bundle.putString("longitude", longitude);
                bundle.putString("latitude", latitude);
                bundle.putString("isHome", isHome);
            }
            ActivityUtils.getInstance().showActivity(this, RentCarActivity.class, bundle);
        }


    }

    /**
     * The rental parameters from here down are filled by initTitle from the intent extras and read
     * when confirming.
     */
    private String get_shop_id;
    private String return_shop_id;
    private String dateGet;
    private String dateHuan;
    /**
     * "1" marks a rental of 30 or more days, and "0" a shorter one. It is null when the dates were
     * missing or failed to parse.
     */
    private String rentTime;
    private String longitude;
    private String latitude;
    private RentOrderBean rentOrderBean;
    private String isBus;
    private final int CAR_TYPE = 2;
    private boolean isRent = false;
    private boolean isSpecialMeal = false;

    /**
     * Posts the order with the user's token. On result "1" it parses a RentOrderBean and copies
     * car, shop, date and price fields into the confirmation screen's bundle. Any other result
     * only shows the server's info message.
     */
    private void rentCarRightNow(String car_id, String get_shop_id, String return_shop_id, String start_time, String end_time) {
        Map<String, Object> maps = new HashMap<>();
        maps.put("token", CConfigure.obtainToken(this));
        maps.put("car_id", car_id);
        maps.put("get_shop_id", get_shop_id);
        maps.put("return_shop_id", return_shop_id);
        maps.put("start_time", start_time);
        maps.put("end_time", end_time);

        XUtil.Post(UrlConfig.ORDER_RENT_CAR, maps, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // getString throws when "result" is missing. That exception is caught below
                    // and only printed.
                    if ("1".equals(jsonObject.getString("result"))) {
                        Gson gson = new Gson();
                        rentOrderBean = gson.fromJson(result, RentOrderBean.class);

                        Bundle bundle = new Bundle();
                        bundle.putString("car_id", rentOrderBean.getInfo().getCar_info().getCar_id());
                        bundle.putString("get_shop_id", rentOrderBean.getInfo().getGet_shop_info().getShop_id());
                        bundle.putString("pic", rentOrderBean.getInfo().getCar_info().getPic());
                        bundle.putString("return_shop_id", rentOrderBean.getInfo().getReturn_shop_info().getShop_id());
                        bundle.putString("classname", rentOrderBean.getInfo().getCar_info().getClassname());
                        bundle.putString("car_type", rentOrderBean.getInfo().getCar_info().getCar_type());
                        bundle.putString("start_date", rentOrderBean.getInfo().getGet_shop_info().getStart_date());
                        bundle.putString("start_time", rentOrderBean.getInfo().getGet_shop_info().getStart_time());
                        // Joins the pickup weekday and day text, a run of spaces, then city,
                        // district and shop name separated by " - ". The return line below is
                        // built the same way.
                        bundle.putString("sTcityD", rentOrderBean.getInfo().getGet_shop_info().getStart_week() + rentOrderBean.getInfo().getGet_shop_info().getStart_days() + "                   " + rentOrderBean.getInfo().getGet_shop_info().getCity() + " - " + rentOrderBean.getInfo().getGet_shop_info().getDistrict() + " - " + rentOrderBean.getInfo().getGet_shop_info().getShop_name());
                        bundle.putString("end_date", rentOrderBean.getInfo().getReturn_shop_info().getEnd_date());
                        bundle.putString("end_weekT", rentOrderBean.getInfo().getReturn_shop_info().getEnd_week() + rentOrderBean.getInfo().getReturn_shop_info().getEnd_days() + "                    " + rentOrderBean.getInfo().getReturn_shop_info().getCity() + " - " + rentOrderBean.getInfo().getReturn_shop_info().getDistrict() + " - " + rentOrderBean.getInfo().getReturn_shop_info().getShop_name());
                        bundle.putString("price", rentOrderBean.getInfo().getCar_info().getPrice());
                        bundle.putString("driver_price", rentOrderBean.getInfo().getCar_info().getDriver_price());
                        bundle.putString("deposit", rentOrderBean.getInfo().getCar_info().getDeposit());
                        bundle.putString("end_time",rentOrderBean.getInfo().getReturn_shop_info().getEnd_time());
                        // isBus comes from the car detail response, not the order response, so it
                        // is only passed when the details have loaded before the order is placed.
                        if (carDetailListBean != null && carDetailListBean.getInfo() != null) {
                            bundle.putString("isBus", carDetailListBean.getInfo().getIs_bus());
                        }
                        // May be null, as explained at the rentTime field.
                        bundle.putString("rentTime", rentTime);
                        bundle.putString("default_deposit", rentOrderBean.getInfo().getCar_info().getDefault_deposit());
                        bundle.putString("rent_days", rentOrderBean.getInfo().getCar_info().getRent_days());
                        ActivityUtils.getInstance().showActivity(ChooseCarDetailActivity.this, RentCarSureOrdersActivity.class, bundle);


                    } else {
                        // Any result other than "1", including "-1", shows the server's info text
                        // as a toast.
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
        });
    }

    /*收藏车辆*/
    private void setCollectionTv(String token, final String car_id, String is_collection) {
        // Posts the favourite change. On result "1" it reloads the details, so the heart icon and
        // isCollection follow the server. On "-1" it sends the user to log in.
        Map<String, Object> maps = new HashMap<>();
        maps.put("token", token);
        maps.put("car_id", car_id);
        maps.put("is_collection", is_collection);
        XUtil.Post(UrlConfig.COLLECTION_DO, maps, new MyCallBack<String>() {
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // optString returns an empty string when the key is missing, so a missing
                    // result falls through to the final else.
                    if ("1".equals(jsonObject.optString("result"))) {

                        // car_id is final so the callback can use it. Reloading is what updates
                        // the icon state after a change.
                        getCarListDetail(car_id);
                        MyToast(jsonObject.getString("info"));
                    } else if ("-1".equals(jsonObject.optString("result"))) {
                        // The "-1" result is treated as an invalid token: the user is sent to log
                        // in with the token_invalid message.
                        toLogin(ChooseCarDetailActivity.this, ChooseCarDetailActivity.this, resources.getString(R.string.token_invalid), null);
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
        });
    }

    /*获取车辆详情列表*/
    private void getCarListDetail(String car_id) {
        // Fetches the car by id and token. On result "1" it fills every detail view and updates
        // carDetailListBean and isCollection; on "-1" it sends the user to log in.
        Map<String, Object> maps = new HashMap<>();
        maps.put("car_id", car_id);
        maps.put("token", CConfigure.obtainToken(this));
        XUtil.Post(UrlConfig.CAR_CAR_INFO, maps, new MyCallBack<String>() {
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // Once onDestroy has unbound the views, carBanner is null, so a response that
                // arrives late is ignored here.
                if (carBanner == null) {
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String re = jsonObject.getString("result");
                    if ("1".equals(re)) {
                        Gson gson = new Gson();
                        carDetailListBean = gson.fromJson(result, ChooseCarDetailBean.class);
                        slide_imgs = carDetailListBean.getInfo().getSlide_imgs();
                        carBanner.setImages(slide_imgs);
                        // The image loader must be set before start(), which starts the banner
                        // with the slide images.
                        carBanner.setImageLoader(new GlideImageLoader());
                        carBanner.start();

                        carTypeTv.setText(carDetailListBean.getInfo().getClassname());
                        carPriceTv.setText("¥" + carDetailListBean.getInfo().getPrice());
                        // For example, car_type "SUV", max_nums "5" and has_nums "12" produce "SUV
                        // | 乘坐5人 | 已租12次".
                        carAttribute.setText(carDetailListBean.getInfo().getCar_type() + " | 乘坐" + carDetailListBean.getInfo().getMax_nums() + "人 | 已租" + carDetailListBean.getInfo().getHas_nums() + "次");
                        carOldTv.setText(carDetailListBean.getInfo().getCar_age() + "年");
                        // When is_wuliu is "1", the car shows weight followed by "吨" (tons). Any
                        // other value shows max_nums followed by "人" (people).
                        if ("1".equals(carDetailListBean.getInfo().getIs_wuliu())) {
                            carEngine.setText("载重");
                            carEngineTv.setText(carDetailListBean.getInfo().getWeight() + "吨");
                        } else {
                            carEngine.setText("载客");
                            carEngineTv.setText(carDetailListBean.getInfo().getMax_nums() + "人");
                        }

                        carGasolineTv.setText(carDetailListBean.getInfo().getCar_type());
                        carNavigatorTv.setText(carDetailListBean.getInfo().getCar_km() + "公里");

                        // Only the first comment is shown here. The rest are reached through
                        // btnLookMoreEvaluate.
                        if (carDetailListBean.getInfo().getComment_list().size() > 0) {

                            no_evaluate_tv.setVisibility(View.GONE);
                            user_evaluate_rl.setVisibility(View.VISIBLE);
                            starBar.setClickable(false);
                            // The first comment's car_score is parsed as a float, so "4.5" gives
                            // 4.5 stars. The bar is made non-clickable just before this, so it
                            // only displays the score.
                            starBar.setStar(Float.parseFloat(carDetailListBean.getInfo().getComment_list().get(0).getCar_score()));
                            Glide.with(ChooseCarDetailActivity.this)
                                    .load(carDetailListBean.getInfo().getComment_list().get(0).getHeadimg())
                                    .into(evaluatorsPicIv);
                            user_name_phone.setText(carDetailListBean.getInfo().getComment_list().get(0).getNickname());
                            dotEvaluateTv.setText(carDetailListBean.getInfo().getComment_list().get(0).getContent());//评价内容
                            evaluateDate.setText(carDetailListBean.getInfo().getComment_list().get(0).getAdd_time());//评价时间
                        } else {
                            no_evaluate_tv.setVisibility(View.VISIBLE);
                            user_evaluate_rl.setVisibility(View.GONE);
                        }


                        // "0" shows the outline heart and "1" the filled heart. An empty or other
                        // value keeps the current icon and flag.
                        if (!TextUtils.isEmpty(carDetailListBean.getInfo().getIs_collection()) && "0".equals(carDetailListBean.getInfo().getIs_collection())) {

                            collectionTv.setBackground(getDrawable(R.mipmap.ic_cart_love_normal));
                            isCollection = false;
                        } else if (!TextUtils.isEmpty(carDetailListBean.getInfo().getIs_collection()) && "1".equals(carDetailListBean.getInfo().getIs_collection())) {


                            collectionTv.setBackground(getDrawable(R.mipmap.ic_cart_love));
                            isCollection = true;
                        }

                        // Uses comment_counts from the response, so "12" gives "查看全部12条评价" (view
                        // all 12 reviews).
                        btnLookMoreEvaluate.setText("查看全部" + carDetailListBean.getInfo().getComment_counts() + "条评价");
                    } else if ("-1".equals(jsonObject.getString("result"))) {
                        toLogin(ChooseCarDetailActivity.this,ChooseCarDetailActivity.this,resources.getString(R.string.token_invalid),rightBarText);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                super.onCancelled(cex);
            }

            @Override
            public void onFinished() {
                super.onFinished();
            }
        });
    }

    /**
     * Filled from the extras when the confirm button is pressed, together with shopAddress.
     */
    private String shopName;


    /**
     * Unbinding clears the view fields, which lets getCarListDetail recognise and drop responses
     * that arrive after the screen is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }
}
