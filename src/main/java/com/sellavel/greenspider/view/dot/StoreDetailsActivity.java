/*
 * Shows one rental store: its name, rating, fees, services, address and phone, plus a list of the
 * cars it offers. onCreate binds the views, sets up the title bar and keeps the intent extras.
 * initContent then reads the store id and coordinates and sends two independent POST requests, one
 * for the store details and one for the car list. The details reply fills the header and replaces
 * the name, address and coordinates that came from the intent. The car reply is stored in
 * car_list, and the list adapter is built from it once that request finishes. Tapping a car's
 * heart sends a favourite request and reloads the list, while other taps open the reviews, a map
 * app or a confirmed phone call.
 */
package com.sellavel.greenspider.view.dot;

import android.Manifest;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.sellavel.greenspider.R;
import com.sellavel.greenspider.common.BaseActivity;
import com.sellavel.greenspider.common.BaseRVAdapter;
import com.sellavel.greenspider.common.BaseViewHolder;
import com.sellavel.greenspider.common.UrlConfig;
import com.sellavel.greenspider.listener.PermissionListener;
import com.sellavel.greenspider.listener.PoponDismissListener;
import com.sellavel.greenspider.model.ShopCarListBean;
import com.sellavel.greenspider.model.bean.ShopDetailBean;
import com.sellavel.greenspider.utils.ActivityUtils;
import com.sellavel.greenspider.utils.CConfigure;
import com.sellavel.greenspider.utils.CommonUtils;
import com.sellavel.greenspider.utils.OpenAPP;
import com.sellavel.greenspider.utils.xutils.MyCallBack;
import com.sellavel.greenspider.utils.xutils.XUtil;
import com.sellavel.greenspider.view.common.AllDSEvaluatActivity;
import com.sellavel.greenspider.view.rentcar.ChooseCarDetailActivity;
import com.sellavel.greenspider.widget.ConfirmPopWindow;
import com.sellavel.greenspider.widget.MapChoseDialog;
import com.sellavel.greenspider.widget.MyRecyclerView;
import com.sellavel.greenspider.widget.RatingBar;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 门店详情
 */
public class StoreDetailsActivity extends BaseActivity {

    @Bind(R.id.toolBar)
    Toolbar toolBar;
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
    @Bind(R.id.car_shop_name)
    TextView carShopName;
    @Bind(R.id.star2)
    RatingBar star2;
    @Bind(R.id.server_evaluate_code)
    TextView serverEvaluateCode;
    @Bind(R.id.evaluate_number)
    TextView evaluateNumber;
    @Bind(R.id.tv_chargePileNums)
    TextView chargePileNums;
    @Bind(R.id.server_starts_ll)
    RelativeLayout serverStartsLl;
    @Bind(R.id.img_logo)//门店详情
            ImageView shopDetailOne;
    @Bind(R.id.get_car_location_city)//门店地址
            TextView getCarLocationCity;
    @Bind(R.id.kefu_phone)//商家客服电话
            TextView kefuPhone;
    @Bind(R.id.cl_daohang)
    ConstraintLayout cl_daohang;
    @Bind(R.id.recycler)
    MyRecyclerView recycler;//门店车辆列表
    @Bind(R.id.car_chongdian_fee)
    TextView car_chongdian_fee;//充电费用
    @Bind(R.id.car_stop_fee)
    TextView car_stop_fee;//停车费用
    @Bind(R.id.can_huan_car_iv)//是否可在其他网点还车
            ImageView can_huan_car_iv;
    @Bind(R.id.can_other_place)//是否可充电
            ImageView can_other_place;
    @Bind(R.id.repair_car_iv)//是否可维修车辆
            ImageView repair_car_iv;
    /**
     * Intent extras kept from onCreate. It is null when the activity starts without extras, and
     * then nothing is loaded.
     */
    private Bundle bundle;
    /**
     * Store id from the extras. It is sent with both requests and every list reload, and passed to
     * the review and car detail screens.
     */
    private String shop_id;
    /**
     * Name and address start as the values passed in and are overwritten by the details reply. The
     * car row click reads them at tap time, so it passes whichever value was set last.
     */
    private String shopAddress;
    private String shopName;
    /**
     * Cars from the last successful list request. It stays null until one succeeds, and
     * initRecycler is only called when it is non-null.
     */
    private List<ShopCarListBean.CarListBean> car_list;
    /**
     * Store coordinates as strings, passed unchanged to the map apps and the car detail screen.
     * The details reply overwrites them as well.
     */
    private String longitude;//经度
    private String latitude;//纬度
    /**
     * The user's own position from the extras. Bundle.getDouble gives 0.0 when a key is absent,
     * and these values are only passed to the Baidu map call.
     */
    private double currentLatitude;
    private double currentLongitude;

    /**
     * Order matters here: views must be bound before initTitle and initContent touch them, and the
     * extras must be read before initContent checks bundle.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_details);
        ButterKnife.bind(this);
        bundle = getIntent().getExtras();
        initTitle();
        initContent();
    }

    /**
     * 门店车辆列表
     */
    private void initRecycler() {
        // Each call installs a fresh adapter over the current car_list. This is how a reload after
        // a favourite toggle shows the new heart states.
        recycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recycler.setAdapter(new BaseRVAdapter(this, car_list) {
            // Every row uses the same item layout, whatever the view type.
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.item_youhui_choose_car_type;
            }

            @Override
            public void onBind(BaseViewHolder holder, final int position) {
                ImageView car_pic_iv = holder.getImageView(R.id.car_pic_iv);//车辆图片
                TextView type_price_tv = holder.getTextView(R.id.type_price_tv);//价格类型
                TextView car_atrr_one = holder.getTextView(R.id.car_atrr_one);//车辆属性1
                TextView car_price_tv = holder.getTextView(R.id.car_price_tv);//车辆价格
                TextView car_type_tv = holder.getTextView(R.id.car_type_tv);//车辆类型
                TextView can_choose_driver = holder.getTextView(R.id.can_choose_driver);//可否选择司机
                TextView btn_collection = holder.getTextView(R.id.btn_collection);//收藏
                TextView sheng_price = holder.getTextView(R.id.sheng_price);//立省
                TextView original_price = holder.getTextView(R.id.original_price);//原价
                //车辆图片
                Glide.with(StoreDetailsActivity.this).load(car_list.get(position).getPic()).into(car_pic_iv);
                //价格类型
                type_price_tv.setText(car_list.get(position).getPrice_label());
                //车辆类型
                car_atrr_one.setText(car_list.get(position).getCar_type());
                //车辆价格
                car_price_tv.setText("¥" + car_list.get(position).getPrice());
                //车辆类型
                car_type_tv.setText(car_list.get(position).getClassname());
                //可否选择司机
                can_choose_driver.setText(car_list.get(position).getWeight());
                //原价
                original_price.setText("原¥" + car_list.get(position).getOprice());
                // The strike-through flag is OR-ed into the existing flags, so any other paint
                // flags already on the view are kept.
                original_price.setPaintFlags(original_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);//原价一行中间横线
                //立省
                sheng_price.setText("省¥ " + BigDecimal.valueOf(Double.parseDouble(car_list.get(position).getOprice())).subtract(BigDecimal.valueOf(Double.parseDouble(car_list.get(position).getPrice()))).toPlainString());
                //判断是否收藏
                if (!TextUtils.isEmpty(car_list.get(position).getIs_collection()) && "0".equals(car_list.get(position).getIs_collection())) {
                    // Only the exact values "0" (empty heart) and "1" (filled heart) change the
                    // background. Any other value, including empty or null, leaves whatever
                    // background the row view already had.
                    btn_collection.setBackgroundResource(R.mipmap.ic_cart_love_normal);
                } else if (!TextUtils.isEmpty(car_list.get(position).getIs_collection()) && "1".equals(car_list.get(position).getIs_collection())) {
                    btn_collection.setBackgroundResource(R.mipmap.ic_cart_love);
                }
                //点击收藏
                btn_collection.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Sends the car's current is_collection value as the list shows it. The
                        // button itself is not changed here; the new state only appears after the
                        // list reload that follows a successful reply.
                        setCollectionTv(CConfigure.obtainToken(StoreDetailsActivity.this), car_list.get(position).getCar_id(), car_list.get(position).getIs_collection(), btn_collection);
                    }
                });
                // Tapping the row opens ChooseCarDetailActivity with the car's class name and id,
                // plus the store's id, name, address and coordinates as they stand at tap time.
                holder.getView(R.id.item).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle = new Bundle();
                        bundle.putString("className", car_list.get(position).getClassname());
                        bundle.putString("car_id", car_list.get(position).getCar_id());
                        bundle.putString("title", "租车");
                        bundle.putBoolean("isSetResult", false);// isSetResult车辆信息做返回设置
                        bundle.putString("shopId", shop_id);
                        bundle.putString("shopAddress", shopAddress);
                        bundle.putString("shopName", shopName);
                        bundle.putString("longitude", longitude);
                        bundle.putString("latitude", latitude);
                        bundle.putString("shopId", shop_id);
                        ActivityUtils.getInstance().showActivity(StoreDetailsActivity.this, ChooseCarDetailActivity.class, bundle);
                    }
                });
            }
        });
    }


    /**
     * 标题栏
     **/
    @Override
    public void initTitle() {
        // The toolbar's own title and navigation icon are cleared, so only the custom barTitle and
        // left icon show. The left area closes the screen.
        toolBar.setTitle("");
        barTitle.setText("门店详情");
        leftBarIcon.setVisibility(View.VISIBLE);
        leftBarText.setVisibility(View.GONE);
        rightBarText.setVisibility(View.GONE);
        rightBarIcon.setVisibility(View.GONE);
        toolBar.setNavigationIcon(null);
        CommonUtils.loadBackground(leftBarIcon, resources.getDrawable(R.drawable.ic_white_back));
        leftBarL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityUtils.getInstance().closeSelf(StoreDetailsActivity.this);
            }
        });
    }

    /**
     * 读取传入的门店信息并加载数据
     **/
    @Override
    public void initContent() {
        // Without extras no request is sent and the views keep their layout defaults. The two
        // requests do not wait for each other, so either reply may arrive first.
        if (bundle != null) {
            shop_id = bundle.getString("shop_id");
            shopAddress = bundle.getString("shopAddress");
            shopName = bundle.getString("shopName");
            latitude = bundle.getString("latitude");
            longitude = bundle.getString("longitude");
            currentLatitude = bundle.getDouble("currentLatitude");
            currentLongitude = bundle.getDouble("currentLongitude");
            //门店详情
            getShopDetails(shop_id);
            //门店车辆
            getCarList(shop_id);
        }
    }

    /**
     * 门店详情
     **/
    private void getShopDetails(String shop_id) {
        // Posts the token and store id. Result "1" fills the header, "-1" means the token is no
        // longer valid and sends the user to log in, and any other result shows the server's info
        // text when it is not empty.
        final Map<String, Object> maps = new HashMap<>();
        maps.put("token", CConfigure.obtainToken(this));
        maps.put("shop_id", shop_id);
        XUtil.Post(UrlConfig.SHOP_LIST_DETAIL, maps, new MyCallBack<String>() {
            @Override
            public void onSuccess(final String result) {
                super.onSuccess(result);
                try {
                    // getString throws JSONException when result or info is missing. The catch
                    // below only prints it, so the screen stays as it was.
                    JSONObject jsonObject = new JSONObject(result);
                    if ("1".equals(jsonObject.getString("result"))) {
                        // The reply is read twice: as a JSONObject for the status fields, then
                        // with Gson into ShopDetailBean for the data.
                        Gson gson = new Gson();
                        ShopDetailBean shopDetailBean = gson.fromJson(result, ShopDetailBean.class);
                        // carShopName becomes null once onDestroy unbinds the views. This check
                        // therefore skips all UI updates for a reply that arrives after the screen
                        // is gone.
                        if (shopDetailBean != null && carShopName != null) {
                            //商店名称
                            carShopName.setText(shopDetailBean.getInfo().getShop_name());
                            // The rating bar only displays the score; taps on it are turned off.
                            star2.setClickable(false);
                            //设置评分多少分
                            star2.setStar(Float.valueOf(shopDetailBean.getInfo().getScore()));
                            //评几分
                            serverEvaluateCode.setText(shopDetailBean.getInfo().getScore() + "分");
                            //多少条评论
                            evaluateNumber.setText(shopDetailBean.getInfo().getComment_counts() + "条评论");
                            //充电桩数量
                            chargePileNums.setText("充电桩：" + shopDetailBean.getInfo().getCharge_pile_nums());
                            //充电费用
                            car_chongdian_fee.setText("充电费用：" + shopDetailBean.getInfo().getCharging_price());
                            //停车费用
                            car_stop_fee.setText("停车费用：" + shopDetailBean.getInfo().getParking_price());
                            // From here on the server's name, address and coordinates replace
                            // those from the intent, so navigation and the car detail screen use
                            // them.
                            shopName = shopDetailBean.getInfo().getShop_name();
                            shopAddress = shopDetailBean.getInfo().getAddress();
                            latitude = shopDetailBean.getInfo().getLatitude();
                            longitude = shopDetailBean.getInfo().getLongitude();
                            //是否可在其它门店还车
                            if (TextUtils.equals("1", shopDetailBean.getInfo().getIs_can_rent())) {
                                can_huan_car_iv.setBackgroundResource(R.mipmap.ic_can_logo);
                            } else {
                                can_huan_car_iv.setBackgroundResource(R.mipmap.ic_can_not);
                            }
                            //是否可充电
                            if (TextUtils.equals("1", shopDetailBean.getInfo().getIs_charging())) {
                                can_other_place.setBackgroundResource(R.mipmap.ic_can_logo);
                            } else {
                                can_other_place.setBackgroundResource(R.mipmap.ic_can_not);
                            }
                            //是否可维修车辆
                            if (TextUtils.equals("1", shopDetailBean.getInfo().getIs_modify())) {
                                repair_car_iv.setBackgroundResource(R.mipmap.ic_can_logo);
                            } else {
                                repair_car_iv.setBackgroundResource(R.mipmap.ic_can_not);
                            }
                            // The store image is loaded only when the slide list holds exactly one
                            // entry. With none or several entries, shopDetailOne keeps whatever
                            // image it had.
                            if (shopDetailBean.getInfo().getImg_slide().size() == 1) {
                                Glide.with(StoreDetailsActivity.this).load(shopDetailBean.getInfo().getImg_slide().get(0)).into(shopDetailOne);
                            }
                            //门店定位
                            getCarLocationCity.setText(shopDetailBean.getInfo().getAddress());
                            //商家客服电话
                            kefuPhone.setText(shopDetailBean.getInfo().getKefu_tel());
                            if (shopDetailBean.getInfo().getComment_list().size() > 0) {
                                Glide.with(StoreDetailsActivity.this).load(shopDetailBean.getInfo().getComment_list().get(0).getHeading());
                            }
                        }
                    } else if ("-1".equals(jsonObject.getString("result"))) {
                        // An invalid token is handed to toLogin together with the token-invalid
                        // message.
                        toLogin(StoreDetailsActivity.this, StoreDetailsActivity.this, resources.getString(R.string.token_invalid), rightBarText);
                    } else if (!TextUtils.isEmpty(jsonObject.getString("info"))) {
                        MyToast(jsonObject.getString("info"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }


            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }

            @Override
            public void onFinished() {
                super.onFinished();
            }
        });

    }

    /**
     * 门店车辆
     **/
    private void getCarList(String shop_id) {
        // Called on first load and again after every successful favourite request. carcate_id is
        // sent as the number 0, not a string.
        final Map<String, Object> maps = new HashMap<>();
        maps.put("token", CConfigure.obtainToken(this));
        maps.put("shop_id", shop_id);
        maps.put("carcate_id", 0);
        XUtil.Post(UrlConfig.CAR_SHOP_CAR_LIST, maps, new MyCallBack<String>() {
            @Override
            public void onSuccess(final String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if ("1".equals(jsonObject.getString("result"))) {
                        Gson gson = new Gson();
                        ShopCarListBean carListBean = gson.fromJson(result, ShopCarListBean.class);
                        if (carListBean != null) {
                            // Only the list is stored here. The adapter is built in onFinished,
                            // not in this method.
                            car_list = carListBean.getCar_list();
                        }
                    } else if ("-1".equals(jsonObject.getString("result"))) {
                        toLogin(StoreDetailsActivity.this, StoreDetailsActivity.this, resources.getString(R.string.token_invalid), rightBarText);
                    } else if (!TextUtils.isEmpty(jsonObject.getString("info"))) {
                        MyToast(jsonObject.getString("info"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }


            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);

            }

            @Override
            public void onFinished() {
                super.onFinished();
                // Uses whatever car_list holds at that point. After a failed reload that is the
                // previous list, which gets a new adapter again; before any success it is null and
                // no adapter is set.
                if (car_list != null) {
                    initRecycler();
                }
            }
        });
    }

    /**
     * 收藏
     **/
    private void setCollectionTv(String token, String car_id, String is_collection, final TextView btn_collection) {
        // Posts a favourite request for one car. The info text is toasted for every reply that
        // parses, "-1" sends the user to log in, and "1" reloads the car list so the hearts
        // redraw.
        final Map<String, Object> maps = new HashMap<>();
        maps.put("token", token);
        maps.put("car_id", car_id);
        maps.put("is_collection", is_collection);
        XUtil.Post(UrlConfig.COLLECTION_DO, maps, new MyCallBack<String>() {
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onSuccess(final String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // getString throws when info is missing. That skips the result checks as well
                    // and ends in the catch, so no reload happens.
                    MyToast(jsonObject.getString("info"));
                    if ("-1".equals(jsonObject.getString("result"))) {
                        toLogin(StoreDetailsActivity.this, StoreDetailsActivity.this, resources.getString(R.string.token_invalid), null);
                    } else if ("1".equals(jsonObject.getString("result"))) {
                        getCarList(shop_id);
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

    @OnClick(R.id.evaluate_number)
    void setEvaluateNumber() {
        // Opens the full review list for this store, passing type 2 together with the store id.
        Bundle bundle = new Bundle();
        bundle.putString("shop_id", shop_id);
        bundle.putInt("type", 2);
        ActivityUtils.getInstance().showActivity(this, AllDSEvaluatActivity.class, bundle);
    }

    /**
     * 导航
     **/
    @OnClick(R.id.cl_daohang)
    void setBtnOrderCar() {
        // The dialog offers two map apps. badiu passes the user's position and then the store's,
        // latitude before longitude in each pair. gaode passes only the store's coordinates, with
        // longitude first.
        new MapChoseDialog(this) {
            @Override
            public void badiu() {
                OpenAPP.goToBaiduMap(StoreDetailsActivity.this, String.valueOf(currentLatitude), String.valueOf(currentLongitude), latitude, longitude);
            }

            @Override
            public void gaode() {
                OpenAPP.goTominimap(StoreDetailsActivity.this, longitude, latitude);
            }
        }.show();

    }


    @OnClick(R.id.kefu_phone)
    void setKefuPhone() {
        // confirmPop is created once and reused. Its text and listeners are set again on every
        // tap.
        if (confirmPop == null) {
            confirmPop = new ConfirmPopWindow(this, this);
        }
        confirmPop.showUi(resources.getString(R.string.call_phone), null, null);
        // leftBarText is hidden, but it still supplies the window the popup is shown in; the popup
        // appears centred on the screen.
        confirmPop.showAtLocation(leftBarText, Gravity.CENTER, 0, 0);
        confirmPop.setConfirmListener(new ConfirmPopWindow.OnConfirmListener() {
            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public void onSure() {
                // 6.0及以上需先申请拨号权限
                if (Build.VERSION_CODES.M <= CommonUtils.getSDKVersion()) {
                    requestRunPermisssion(new String[]{Manifest.permission.CALL_PHONE}, new PermissionListener() {
                        @Override
                        public void onGranted() {
                            ActivityUtils.getInstance().showActivity(StoreDetailsActivity.this, new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + kefuPhone.getText().toString())));
                        }

                        @Override
                        public void onDenied(List<String> deniedPermission) {
                            MyToast(resources.getString(R.string.permission_call));
                        }
                    });
                } else {
                    ActivityUtils.getInstance().showActivity(StoreDetailsActivity.this, new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + kefuPhone.getText().toString())));
                }


                // The popup is dismissed as soon as the call or the permission request has been
                // started, without waiting for the permission answer.
                confirmPop.dismissView();
            }

            @Override
            public void onCancel() {
                confirmPop.dismissView();
            }
        });
        confirmPop.setOnDismissListener(new PoponDismissListener(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding nulls the view fields, and the carShopName check in the details reply relies
        // on that.
        ButterKnife.unbind(this);
    }

}
