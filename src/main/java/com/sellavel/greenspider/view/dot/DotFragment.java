/*
 * Shows a map of nearby shops: once the view exists it asks for location permission where the
 * platform needs it, takes a single high-accuracy fix, centres the map there and posts the
 * position to the keyword-search endpoint to drop a marker for each returned shop. Shop data can
 * also arrive from a local broadcast with action "DotFragment", an EventDotBean on EventBus or a
 * search-screen result, and each of these can centre the map and add markers. Tapping a marker
 * looks the shop up in searchList or mDatas, fills the SearchPopWindow shared through MainActivity
 * and wires its confirm button to open StoreDetailsActivity. Registrations made in onCreateView
 * and onActivityCreated are undone in onDestroyView, and onDetach drops the activity reference.
 */
package com.sellavel.greenspider.view.dot;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.animation.Animation;
import com.amap.api.maps.model.animation.ScaleAnimation;
import com.google.gson.Gson;
import com.sellavel.greenspider.MainActivity;
import com.sellavel.greenspider.R;
import com.sellavel.greenspider.common.UrlConfig;
import com.sellavel.greenspider.listener.PermissionListener;
import com.sellavel.greenspider.model.bean.AllSearchShopListBean;
import com.sellavel.greenspider.model.bean.ShopIndexBean;
import com.sellavel.greenspider.model.bean.event.EventDotBean;
import com.sellavel.greenspider.utils.ActivityUtils;
import com.sellavel.greenspider.utils.BroadCastReceiverUtil;
import com.sellavel.greenspider.utils.CConfigure;
import com.sellavel.greenspider.utils.CommonUtils;
import com.sellavel.greenspider.utils.LogUtils;
import com.sellavel.greenspider.utils.xutils.MyCallBack;
import com.sellavel.greenspider.utils.xutils.XUtil;
import com.sellavel.greenspider.widget.SearchPopWindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 附近
 */
public class DotFragment extends Fragment implements AMap.OnMapClickListener, AMap.OnMarkerClickListener, BroadCastReceiverUtil.OnReceiveBroadcast {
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
    @Bind(R.id.titleL)
    RelativeLayout titleL;
    @Bind(R.id.map_rl)
    RelativeLayout map_rl;
    @Bind(R.id.reset_location)
    ImageView reset_location;
    @Bind(R.id.leftBarL)
    RelativeLayout leftBarL;
    @Bind(R.id.searchIcon)
    ImageView searchIcon;
    @Bind(R.id.map_view_dot)
    MapView mapViewDot;

    @Bind(R.id.search_shop_name)
    TextView searchShopName;
    @Bind(R.id.charging_money)
    TextView chargingMoney;
    @Bind(R.id.charging_pile)
    TextView chargingPile;
    @Bind(R.id.parking_money)
    TextView parkingMoney;
    @Bind(R.id.distance)
    TextView distance;
    @Bind(R.id.can_huan_car_iv)
    ImageView canHuanCarIv;
    @Bind(R.id.can_huan_car_tv)
    TextView canHuanCarTv;
    @Bind(R.id.can_other_place)
    ImageView canOtherPlace;
    @Bind(R.id.other_place_tv)
    TextView otherPlaceTv;
    @Bind(R.id.repair_car_iv)
    ImageView repairCarIv;
    @Bind(R.id.repair_tv)
    TextView repairTv;
    @Bind(R.id.search_ll)
    LinearLayout searchLl;


    /**
     * The inflated fragment_dot layout; the broadcast popup is anchored to it and onDestroyView
     * removes it from parentV.
     */
    private View rootView;
    /**
     * Cast from getActivity in onAttach, so this fragment must be hosted by MainActivity; it is
     * nulled in onDetach, which the keyword-search callback checks before using it.
     */
    private MainActivity rootAty;
    /**
     * Handle returned by the registration in onCreateView, kept so onDestroyView can unregister it
     * once and then null it.
     */
    private BroadcastReceiver broadcastReceiver;

    public AMapLocationClientOption mLocationOption = null;
    /**
     * Created in initLocation; runnableLocation and onDestroyView both use it, so it must exist
     * before the posted runnable runs.
     */
    public AMapLocationClient mLocationClient = null;


    /**
     * Obtained in onActivityCreated and nulled in onDestroyView; the keyword-search callback
     * returns early when it is null, so a late response never draws on a destroyed map.
     */
    private AMap aMap;
    /**
     * Refers to the same R.id.map_view_dot view as mapViewDot, fetched again with findViewById;
     * the fragment forwards its lifecycle calls to it.
     */
    private MapView map_view_dot;
    private ViewGroup parentV;
    /**
     * longitude, latitude and adaddress hold the last successful fix; they stay 0, 0 and null
     * until the location listener reports one, and reset_location and the StoreDetailsActivity
     * extras read them.
     */
    private double longitude; // 经度
    private double latitude; // 纬度
    private String adaddress; // 地址
    /**
     * Shops from getShopIndex and from EventDotBean events; it is only ever appended to, and
     * marker clicks consult it when isSearch is false.
     */
    private List<ShopIndexBean.ListBean> mDatas = new ArrayList<>();

    /**
     * Request code for DotSearchActivity; onActivityResult matches it as the literal case 1.
     */
    private final int REQUEST_SEARCH = 1;
    /**
     * Set only by the broadcast path; once true, marker clicks look only in searchList.
     */
    private boolean isSearch = false;
    /**
     * Shops from the keyword search or the broadcast's "car" list; the broadcast replaces the
     * reference, while the search callback clears and refills whatever list it points to.
     */
    private ArrayList<AllSearchShopListBean.ListBean> searchList = new ArrayList<>();
    /**
     * Overwritten by the broadcast's "car_position" extra, which may set it to null.
     */
    private AllSearchShopListBean.ListBean searchData = new AllSearchShopListBean.ListBean();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        rootAty = (MainActivity) getActivity();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Registers for the "DotFragment" action and routes matching intents to onReceive; doing
        // it here pairs it with the unregister in onDestroyView.
        broadcastReceiver = BroadCastReceiverUtil.registerBroadcastReceiver(rootAty, new String[]{"DotFragment"}, this);
        // Uses the activity's inflater field, reachable because onAttach already set rootAty;
        // attachToRoot is false because the fragment manager adds the returned view itself.
        rootView = rootAty.inflater.inflate(R.layout.fragment_dot, container, false);
        // Fills the @Bind fields; they are usable from here until ButterKnife.unbind in
        // onDestroyView.
        ButterKnife.bind(this, rootView);

        // Remembered so onDestroyView can remove rootView from the container.
        parentV = container;

        // EventBus rejects registering the same subscriber twice, so this relies on the unregister
        // in onDestroyView running before the next onCreateView.
        EventBus.getDefault().register(this);

        return rootView;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Only the action registered in onCreateView is handled; anything else falls through to
        // the empty default.
        switch (intent.getAction()) {
            case "DotFragment":
                // Replaces the field with the extra's list; a missing extra keeps the current
                // searchList.
                ArrayList<AllSearchShopListBean.ListBean> carList = (ArrayList<AllSearchShopListBean.ListBean>) intent.getSerializableExtra("car");
                if (carList != null) {
                    searchList = carList;
                    // Centres on the first shop with the zoom-18 overload, which also adds a
                    // default-icon pin, then the loop adds car markers; the list must be non-empty
                    // and every coordinate must parse as a double.
                    setCenterLocation(Double.parseDouble(searchList.get(0).getLatitude()), Double.parseDouble(searchList.get(0).getLongitude()));
                    // From here on marker clicks resolve only against searchList, including after
                    // later keyword searches refill it.
                    isSearch = true;
                    for (int i = 0; i < searchList.size(); i++) {
                        setMarkers(Double.parseDouble(searchList.get(i).getLatitude()), Double.parseDouble(searchList.get(i).getLongitude()));
                    }
                }

                // Read independently of "car", so one intent can carry both; when both are present
                // this single shop ends up as the camera target.
                searchData = (AllSearchShopListBean.ListBean) intent.getSerializableExtra("car_position");
                if (searchData != null) {
                    setCenterLocation(Double.parseDouble(searchData.getLatitude()), Double.parseDouble(searchData.getLongitude()));
                    setMarkers(Double.parseDouble(searchData.getLatitude()), Double.parseDouble(searchData.getLongitude()));

                    final String shop_name = searchData.getShop_name();
                    final String distance = searchData.getDistance();
                    final String is_can_rent = searchData.getIs_can_rent();
                    final String is_charging = searchData.getIs_charging();
                    final String is_modify = searchData.getIs_modify();
                    final String parking_price = searchData.getParking_price();
                    final String charging_price = searchData.getCharging_price();
                    final String charge_pile_nums = searchData.getCharge_pile_nums();
                    final String shop_id = searchData.getShop_id();
                    // The popup lives on MainActivity and is created on first use, so every caller
                    // in this fragment shares one instance.
                    if (rootAty.searchPopWin == null) {
                        rootAty.searchPopWin = new SearchPopWindow(rootAty, rootAty);
                    }
                    rootAty.searchPopWin.showUi();
                    // The previous shop's confirm listener is cleared before the popup is
                    // refilled, and the new one is set after the content and icons.
                    rootAty.searchPopWin.setConfirmListener(null);
                    rootAty.searchPopWin.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
                    rootAty.searchPopWin.setContent(shop_name, "充电费用: " + charging_price, "充电桩: " + charge_pile_nums, "停车费用: " + parking_price,
                            "距您: " + distance);

                    boolean isRentCar;
                    boolean isRecharging;
                    boolean isRepaire;
                    // Each flag is true only for the exact string "1" and false for any other
                    // value; all three fields must be non-null for equals to be called.
                    if (is_can_rent.equals("1")) {     // 是否可以换车
                        isRentCar = true;
                    } else {
                        isRentCar = false;
                    }

                    if (is_charging.equals("1")) {    // 是否可以充电
                        isRecharging = true;
                    } else {
                        isRecharging = false;
                    }

                    if (is_modify.equals("1")) {   // 是否可以维修
                        isRepaire = true;
                    } else {
                        isRepaire = false;
                    }
                    rootAty.searchPopWin.setImageViewChoose(isRentCar, isRecharging, isRepaire);

                    // Confirm opens StoreDetailsActivity with only shop_id, whereas marker clicks
                    // also pass address, name and both positions.
                    rootAty.searchPopWin.setConfirmListener(new SearchPopWindow.OnConfirmListener() {
                        @Override
                        public void onItemClickListener() {
                            Bundle bundle = new Bundle();
                            bundle.putString("shop_id", shop_id);
                            bundle.putString("shop_id", shop_id);
                            ActivityUtils.getInstance().showActivity(rootAty, StoreDetailsActivity.class, bundle);
                        }
                    });
                }

                break;
            default:
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initView posts runnableLocation, which calls mLocationClient.startLocation, so the
        // client built by initLocation on the next line must exist by the time that runnable runs.
        initView();
        initLocation();

        /**aMap地图初始化*/
        map_view_dot = (MapView) rootView.findViewById(R.id.map_view_dot);
        // MapView needs its own onCreate with the saved state before getMap is used; onResume,
        // onPause, onSaveInstanceState and onDestroyView forward the rest of its lifecycle.
        map_view_dot.onCreate(savedInstanceState);
        // The null check keeps an existing map object; onDestroyView nulls aMap so a recreated
        // view fetches a fresh one.
        if (aMap == null) {
            aMap = map_view_dot.getMap();
        }
        // 隐藏高德地图水印
        aMap.getUiSettings().setLogoBottomMargin(-50);
    }

    @OnClick(R.id.titleL)
    void setTitleLGoToSearch() {
        // Started for result with REQUEST_SEARCH so onActivityResult receives the chosen shops.
        ActivityUtils.getInstance().showActivityForResult(rootAty, REQUEST_SEARCH, DotSearchActivity.class);
    }

    /**
     * 商户首页
     */
    private void getShopIndex(String longitude, String latitude) {
        Map<String, Object> maps = new HashMap<>();
        maps.put("longitude", longitude);
        maps.put("latitude", latitude);

        // XUtil posts the map to SHOP_INDEX and hands the raw body to onSuccess, where the JSON
        // "result" field selects the branch.
        XUtil.Post(UrlConfig.SHOP_INDEX, maps, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                String re = result;
                try {
                    JSONObject jsonObject = new JSONObject(re);
                    // For result "1" the whole body is parsed into ShopIndexBean and its list
                    // appended to mDatas without clearing, then a marker is drawn for every entry
                    // in mDatas, including entries from earlier calls.
                    if ("1".equals(jsonObject.getString("result"))) {
                        Gson gson = new Gson();
                        ShopIndexBean shopIndexBean = gson.fromJson(re, ShopIndexBean.class);
                        mDatas.addAll(shopIndexBean.getList());
                        for (int i = 0; i < mDatas.size(); i++) {
                            setMarkers(Double.parseDouble(mDatas.get(i).getLatitude()), Double.parseDouble(mDatas.get(i).getLongitude()));
                        }
                    } else if ("-1".equals(jsonObject.getString("result"))) {
                        // Result "-1" hands off to MainActivity.toLogin with the token-invalid
                        // string; any other result with a non-empty info does nothing here.
                        rootAty.toLogin(rootAty, rootAty, rootAty.resources.getString(R.string.token_invalid), rightBarText);
                    } else if (!TextUtils.isEmpty(jsonObject.getString("info"))) {
                    }

                } catch (JSONException e) {
                    // A body that is not a JSON object, or that lacks "result", ends here and no
                    // markers are drawn.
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
     * 关键字搜索
     * <p>
     *
     * @param longitude0 经度
     * @param latitude0  纬度
     * @param keywords0  关键字
     */
    private void getShopKeyWordsShopList(String longitude0, String latitude0, String keywords0) {
        Map<String, Object> maps = new HashMap<>();
        // Unlike getShopIndex this request also carries the saved token; the location listener
        // calls it with an empty keyword string.
        maps.put("token", CConfigure.obtainToken(rootAty));
        maps.put("longitude", longitude0);
        maps.put("latitude", latitude0);
        maps.put("keywords", keywords0);

        XUtil.Post(UrlConfig.SHOP_GET_KEY_WORDS_SHOP_LIST, maps, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // The response can arrive after onDestroyView or onDetach, which null aMap and
                // rootAty, so this guard skips drawing on a torn-down view.
                if (rootAty == null || aMap == null) {
                    return;
                }
                try {
                    LogUtils.e("===TAG网点=====" + result);
                    JSONObject jsonObject = new JSONObject(result);
                    if ("1".equals(jsonObject.getString("result"))) {
                        Gson gson = new Gson();
                        AllSearchShopListBean searchShopListBean = gson.fromJson(result, AllSearchShopListBean.class);
                        // The list is cleared and refilled in place, so old entries vanish from
                        // marker lookups, though their markers stay on the map.
                        if (searchList != null) {
                            searchList.clear();
                        }
                        searchList.addAll(searchShopListBean.getList());
                        for (int i = 0; i < searchList.size(); i++) {
                            Log.e("==网点集合长度===", i + "");
                            // Entries with an empty latitude or longitude stay in the list
                            // without markers.
                            if (!TextUtils.isEmpty(searchList.get(i).getLatitude()) && !TextUtils.isEmpty(searchList.get(i).getLongitude())) {
                                setMarkers(Double.parseDouble(searchList.get(i).getLatitude()), Double.parseDouble(searchList.get(i).getLongitude()));
                            }

                        }


                    } else if ("-1".equals(jsonObject.getString("result"))) {
                        rootAty.toLogin(rootAty, rootAty, rootAty.resources.getString(R.string.token_invalid), rightBarText);
                    } else if (!TextUtils.isEmpty(jsonObject.getString("info"))) {
                        // Any other result with a non-empty info is shown as a toast.
                        rootAty.MyToast(jsonObject.getString("info"));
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
     * Posts the location-permission runnable to MainActivity's handler, then sets the toolbar to a
     * plain title with only the right-hand text button, whose container opens DotListActivity.
     */
    private void initView() {

        ((MainActivity) rootAty).mHandler.post(runnableLocation);
        toolBar.setTitle("");
        barTitle.setText("附近");
        leftBarIcon.setVisibility(View.GONE);
        leftBarText.setVisibility(View.GONE);

        // 右边
        rightBarText.setVisibility(View.VISIBLE);
        rightBarIcon.setVisibility(View.GONE);
        rightBarText.setText("列表");

        toolBar.setNavigationIcon(null);
        CommonUtils.loadBackground(leftBarIcon, rootAty.resources.getDrawable(R.drawable.title_back));

        // The whole right container is the click target, not only rightBarText, and the Bundle
        // passed is empty.
        rightBarL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                ActivityUtils.getInstance().showActivity(rootAty, bundle, DotListActivity.class);
            }
        });
    }

    @OnClick(R.id.reset_location)
    void setReset_location() {
        // Re-centres on the last fix at zoom 16 and adds another pin there on each tap; before any
        // fix it uses 0, 0.
        setCenterLocation(latitude, longitude, adaddress);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Forwarding lets the map restore its state through the savedInstanceState later passed to
        // map_view_dot.onCreate.
        map_view_dot.onSaveInstanceState(outState);
    }

    /**
     * 初始化定位
     */
    private void initLocation() {
        //初始化client
        mLocationClient = new AMapLocationClient(getContext());
        // Builds the client and attaches the options and listener; starting it is left to
        // runnableLocation once permission is settled.
        mLocationOption = getDefaultOption();
        //设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        // 设置定位监听
        mLocationClient.setLocationListener(mAMapLocationListener);
        // Runs after setLocationOption and sets to true the flag that getDefaultOption set to
        // false on the same object.
        mLocationOption.setOnceLocationLatest(true);
    }

    private AMapLocationClientOption getDefaultOption() {
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//设置定位模式为高精度模式
        mOption.setGpsFirst(false);//设置不优先使用gps
        mOption.setHttpTimeOut(30000);//设置网络请求超时时间为30秒
        mOption.setNeedAddress(true);//设置返回逆地理地址信息
        mOption.setOnceLocation(true);//设置单次定位
        mOption.setOnceLocationLatest(false);//设置不等待wifi刷新
        // setLocationProtocol is static, so it sets the protocol for every
        // AMapLocationClientOption in the process, not only this one.
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);//设置网络请求的协议为HTTP
        mOption.setSensorEnable(false);//设置不使用传感器
        mOption.setWifiScan(true); //设置开启wifi扫描
        mOption.setLocationCacheEnable(false); //设置不使用缓存定位
        return mOption;
    }

    /**
     * 高德地图设置中心坐标
     * <p>
     *
     * @param latitude  纬度
     * @param longi     经度
     * @param adaddress 地址
     */
    private void setCenterLocation(double latitude, double longi, String adaddress) {

        // CameraPosition takes target, zoom, tilt and bearing, so this is zoom 16 with no tilt and
        // bearing 0; the pin uses ic_piont.
        CameraUpdate mCameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(latitude, longi), 16, 0, 0));
        aMap.moveCamera(mCameraUpdate);
        LatLng latLng = new LatLng(latitude, longi);
        MarkerOptions markerOption = new MarkerOptions();
        markerOption.position(latLng);
        markerOption.visible(true);
        markerOption.draggable(true);
        markerOption.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.ic_piont)));
        // Each call adds a new marker and never removes earlier ones.
        aMap.addMarker(markerOption);

        // setOnMarkerClickListener replaces the previous listener, so repeating it in every marker
        // helper leaves one listener, whichever helper runs first.
        aMap.setOnMarkerClickListener(this);
    }

    private void setCenterLocation(double latitude, double longi) {
        // Same steps as the three-argument overload but at zoom 18 with the default marker icon.
        CameraUpdate mCameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(latitude, longi), 18, 0, 0));
        aMap.moveCamera(mCameraUpdate);
        LatLng latLng = new LatLng(latitude, longi);
        MarkerOptions markerOption = new MarkerOptions();
        markerOption.position(latLng);
        markerOption.visible(true);
        markerOption.draggable(true);
        markerOption.setFlat(false);

        aMap.addMarker(markerOption);

        aMap.setOnMarkerClickListener(this);
    }

    /**
     * 标记多个点
     * <p>
     *
     * @param latitude 纬度
     * @param longi    经度
     */
    private void setMarkers(double latitude, double longi) {
        LatLng latLng = new LatLng(latitude, longi);
        // Shop markers use ic_car_location at zIndex 5 and are not draggable, unlike the draggable
        // centre pins.
        MarkerOptions ooA = new MarkerOptions().position(latLng).icon(BitmapDescriptorFactory.
                fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.ic_car_location))).zIndex(5).draggable(false);
        //动画效果
        Animation markerAnimation = new ScaleAnimation(0, 1, 0, 1);
        markerAnimation.setDuration(1000);
        Marker marker = aMap.addMarker(ooA);
        marker.setAnimation(markerAnimation);
        aMap.setOnMarkerClickListener(this);
    }


    @Override
    public void onMapClick(LatLng latLng) {
    }

    /**
     * Finds the shop by comparing each entry's parsed latitude exactly with the marker's latitude;
     * longitude is not compared, so if two shops share a latitude both match and the later one's
     * content and confirm action end up in the popup.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {

        // isSearch comes from the broadcast path; otherwise mDatas is used when non-empty and
        // searchList only as a fallback, so keyword results are not consulted once any
        // EventDotBean has arrived.
        if (isSearch) {
            Bundle bundle = new Bundle();
            for (int i = 0; i < searchList.size(); i++) {
                // finalI lets the confirm listener read the matched entry, which it fetches from
                // the list again when tapped, so a list changed in between gives different data.
                final int finalI = i;
                if (Double.parseDouble(searchList.get(i).getLatitude()) == marker.getPosition().latitude) {
                    bundle.putString("shop_id", searchList.get(i).getShop_id());
                    if (rootAty.searchPopWin == null) {
                        rootAty.searchPopWin = new SearchPopWindow(rootAty, rootAty);
                    }
                    rootAty.searchPopWin.showUi();
                    rootAty.searchPopWin.setConfirmListener(null);
                    // Marker popups anchor to toolBar, whereas the broadcast popup anchors to
                    // rootView.
                    rootAty.searchPopWin.showAtLocation(toolBar, Gravity.BOTTOM, 0, 0);
                    rootAty.searchPopWin.setContent(searchList.get(i).getShop_name(), "充电费用: " + searchList.get(i).getCharging_price(), "充电桩: " + searchList.get(i).getCharge_pile_nums(),
                            "停车费用: " + searchList.get(i).getParking_price(), "距您: " + searchList.get(i).getDistance());


                    boolean isRentCar;
                    boolean isRecharging;
                    boolean isRepaire;
                    if (searchList.get(i).getIs_can_rent().equals("1")) {
                        isRentCar = true;
                    } else {
                        isRentCar = false;
                    }

                    if (searchList.get(i).getIs_charging().equals("1")) {
                        isRecharging = true;
                    } else {
                        isRecharging = false;
                    }

                    if (searchList.get(i).getIs_modify().equals("1")) {
                        isRepaire = true;
                    } else {
                        isRepaire = false;
                    }
                    rootAty.searchPopWin.setImageViewChoose(isRentCar, isRecharging, isRepaire);

                    rootAty.searchPopWin.setConfirmListener(new SearchPopWindow.OnConfirmListener() {
                        @Override
                        public void onItemClickListener() {
                            Bundle bundle = new Bundle();
                            bundle.putString("shop_id", searchList.get(finalI).getShop_id());
                            bundle.putString("shopAddress", searchList.get(finalI).getAddress());
                            bundle.putString("shopName", searchList.get(finalI).getShop_name());
                            bundle.putString("latitude", searchList.get(finalI).getLatitude());
                            bundle.putString("longitude", searchList.get(finalI).getLongitude());
                            // Along with the shop's string coordinates the extras carry the
                            // device's last fix as doubles, so StoreDetailsActivity gets both
                            // positions.
                            bundle.putDouble("currentLatitude", latitude);
                            bundle.putDouble("currentLongitude", longitude);
                            ActivityUtils.getInstance().showActivity(rootAty, StoreDetailsActivity.class, bundle);
                        }
                    });
                }
            }
        } else {
            // searchList, filled by the location-triggered keyword search, is used only when no
            // shop came from getShopIndex or an event.
            if (mDatas.size() != 0) {
                Bundle bundle = new Bundle();
                for (int i = 0; i < mDatas.size(); i++) {
                    final int finalI = i;
                    if (Double.parseDouble(mDatas.get(i).getLatitude()) == marker.getPosition().latitude) {
                        bundle.putString("shop_id", mDatas.get(i).getShop_id());
                        if (rootAty.searchPopWin == null) {
                            rootAty.searchPopWin = new SearchPopWindow(rootAty, rootAty);
                        }
                        rootAty.searchPopWin.showUi();
                        rootAty.searchPopWin.setConfirmListener(null);
                        rootAty.searchPopWin.showAtLocation(toolBar, Gravity.BOTTOM, 0, 0);
                        rootAty.searchPopWin.setContent(mDatas.get(i).getShop_name(), "充电费用: " + mDatas.get(i).getCharging_price(), "充电桩: " + mDatas.get(i).getCharge_pile_nums(),
                                "停车费用: " + mDatas.get(i).getParking_price(), "距您: " + mDatas.get(i).getDistance());


                        boolean isRentCar;
                        boolean isRecharging;
                        boolean isRepaire;
                        if (mDatas.get(i).getIs_can_rent().equals("1")) {  //可以换车
                            isRentCar = true;
                        } else {
                            isRentCar = false;
                        }

                        if (mDatas.get(i).getIs_charging().equals("1")) {  // 可以充电
                            isRecharging = true;
                        } else {
                            isRecharging = false;
                        }

                        if (mDatas.get(i).getIs_modify().equals("1")) {  //可以进厂维修
                            isRepaire = true;
                        } else {
                            isRepaire = false;
                        }
                        rootAty.searchPopWin.setImageViewChoose(isRentCar, isRecharging, isRepaire);

                        rootAty.searchPopWin.setConfirmListener(new SearchPopWindow.OnConfirmListener() {
                            @Override
                            public void onItemClickListener() {
                                Bundle bundle = new Bundle();
                                bundle.putString("shop_id", mDatas.get(finalI).getShop_id());
                                bundle.putString("shopAddress", mDatas.get(finalI).getAddress());
                                bundle.putString("shopName", mDatas.get(finalI).getShop_name());
                                bundle.putString("latitude", mDatas.get(finalI).getLatitude());
                                bundle.putString("longitude", mDatas.get(finalI).getLongitude());
                                bundle.putDouble("currentLatitude", latitude);
                                bundle.putDouble("currentLongitude", longitude);
                                ActivityUtils.getInstance().showActivity(rootAty, StoreDetailsActivity.class, bundle);
                            }
                        });
                    }
                }
            } else if (searchList.size() != 0) {
                for (int i = 0; i < searchList.size(); i++) {
                    if (Double.parseDouble(searchList.get(i).getLatitude()) == marker.getPosition().latitude) {
                        Bundle bundle = new Bundle();
                        bundle.putString("shop_id", searchList.get(i).getShop_id());
                        if (rootAty.searchPopWin == null) {
                            rootAty.searchPopWin = new SearchPopWindow(rootAty, rootAty);
                        }
                        rootAty.searchPopWin.showUi();
                        rootAty.searchPopWin.setConfirmListener(null);
                        rootAty.searchPopWin.showAtLocation(toolBar, Gravity.BOTTOM, 0, 0);
                        rootAty.searchPopWin.setContent(searchList.get(i).getShop_name(), "充电费用: " + searchList.get(i).getCharging_price(), "充电桩: " + searchList.get(i).getCharge_pile_nums(),
                                "停车费用: " + searchList.get(i).getParking_price(), "距您: " + searchList.get(i).getDistance());


                        boolean isRentCar;
                        boolean isRecharging;
                        boolean isRepaire;
                        if (searchList.get(i).getIs_can_rent().equals("1")) {
                            isRentCar = true;
                        } else {
                            isRentCar = false;
                        }

                        if (searchList.get(i).getIs_charging().equals("1")) {
                            isRecharging = true;
                        } else {
                            isRecharging = false;
                        }

                        if (searchList.get(i).getIs_modify().equals("1")) {
                            isRepaire = true;
                        } else {
                            isRepaire = false;
                        }
                        rootAty.searchPopWin.setImageViewChoose(isRentCar, isRecharging, isRepaire);
                        final int finalI = i;
                        rootAty.searchPopWin.setConfirmListener(new SearchPopWindow.OnConfirmListener() {
                            @Override
                            public void onItemClickListener() {
                                Bundle bundle = new Bundle();
                                bundle.putString("shop_id", searchList.get(finalI).getShop_id());
                                bundle.putString("shopAddress", searchList.get(finalI).getAddress());
                                bundle.putString("shopName", searchList.get(finalI).getShop_name());
                                bundle.putString("latitude", searchList.get(finalI).getLatitude());
                                bundle.putString("longitude", searchList.get(finalI).getLongitude());
                                bundle.putDouble("currentLatitude", latitude);
                                bundle.putDouble("currentLongitude", longitude);
                                ActivityUtils.getInstance().showActivity(rootAty, StoreDetailsActivity.class, bundle);
                            }
                        });
                    }
                }
            }
        }


        // Returning false leaves the event unconsumed, so the map's default marker behaviour also
        // runs.
        return false;
    }

    /**
     * Sets each of three icons to ic_can_logo when its flag is true and ic_can_not otherwise, with
     * isCharge driving canOtherPlace; it writes this fragment's bound views, while the popups call
     * SearchPopWindow's method of the same name.
     */
    public void setImageViewChoose(boolean isHuanCar, boolean isCharge, boolean isRepair) {
        if (isHuanCar) {
            canHuanCarIv.setBackgroundResource(R.mipmap.ic_can_logo);
        } else {
            canHuanCarIv.setBackgroundResource(R.mipmap.ic_can_not);
        }

        if (isCharge) {
            canOtherPlace.setBackgroundResource(R.mipmap.ic_can_logo);
        } else {
            canOtherPlace.setBackgroundResource(R.mipmap.ic_can_not);
        }

        if (isRepair) {
            repairCarIv.setBackgroundResource(R.mipmap.ic_can_logo);
        } else {
            repairCarIv.setBackgroundResource(R.mipmap.ic_can_not);
        }
    }

    /**
     * 请求定位权限并开始定位
     */
    Runnable runnableLocation = new Runnable() {
        @RequiresApi(api = Build.VERSION_CODES.M)
        @Override
        public void run() {
            // Runtime permissions apply from API 23 (M); on older versions the manifest grant is
            // enough and location starts directly.
            if (Build.VERSION_CODES.M <= CommonUtils.getSDKVersion()) {
                rootAty.requestRunPermisssion(new String[]{
                                Manifest.permission.ACCESS_FINE_LOCATION,
                                Manifest.permission.ACCESS_COARSE_LOCATION},
                        new PermissionListener() {
                            @Override
                            public void onGranted() {
                                // Starts the single fix configured in getDefaultOption; its result
                                // arrives in mAMapLocationListener.
                                mLocationClient.startLocation();
                            }

                            @Override
                            public void onDenied(List<String> deniedPermission) {
                                // Without permission no fix happens, so the map keeps its default
                                // view and no shop search is made.
                                rootAty.MyToast(rootAty.resources.getString(R.string.permission_location));
                            }
                        });
            } else {
                mLocationClient.startLocation();
            }

        }
    };

    /**
     * 声明AMapLocationListener监听，定位成功后会调用接口
     */
    AMapLocationListener mAMapLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation location) {
            // A null location shows a failure toast; a non-null one with a non-zero error code
            // gives the user no message.
            if (null != location) {
                //errCode等于0代表定位成功，其他的为定位失败
                if (location.getErrorCode() == 0) {
                    // 定位成功回调信息，设置相关消息
                    longitude = location.getLongitude();
                    latitude = location.getLatitude();

                    LogUtils.e("=====longitude=================", longitude + "");
                    LogUtils.e("=====latitude=================", latitude + "");


                    String province = location.getProvince();
                    String city = location.getCity();
                    adaddress = location.getAddress();
                    // The fix is stored first so reset_location and the StoreDetailsActivity
                    // extras see it, then the pin and the keyword search follow.
                    setCenterLocation(latitude, longitude, adaddress);
                    // Coordinates are sent as strings by concatenating with "", so 114.3 becomes
                    // "114.3".
                    getShopKeyWordsShopList("" + longitude, "" + latitude, "");

                    Log.e("====定位成功加载Maker图标=====", "");
                    // Saved as one "latitude,longitude" string, so latitude 30.5 and longitude
                    // 114.3 give "30.5,114.3".
                    CConfigure.saveLocation(rootAty, latitude + "," + longitude);
                } else {
                    //定位失败时，可以通过ErrCode（错误码）信息来确定失败的原因，errInfo是错误信息
                    location.getErrorCode();
                    String errorText = location.getErrorInfo() + location.getLocationDetail();
                }
            }else{
                rootAty.MyToast("定位失败!");
            }
        }
    };


    /**
     * 收到网点事件后处理
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEventDot(EventDotBean eventDotBean) {
        // ThreadMode.MAIN delivers on the UI thread, so the map and popup are touched directly
        // whichever thread posted the event.
        if (eventDotBean != null) {
            final String shop_name = eventDotBean.shop_name;
            final String distance = eventDotBean.distance;
            final String is_can_rent = eventDotBean.is_can_rent;
            final String is_charging = eventDotBean.is_charging;
            final String is_modify = eventDotBean.is_modify;
            final String parking_price = eventDotBean.parking_price;
            final String charging_price = eventDotBean.charging_price;
            final String charge_pile_nums = eventDotBean.charge_pile_nums;
            final String shop_id = eventDotBean.shop_id;
            final String la = eventDotBean.latitude;
            final String lon = eventDotBean.longitude;

            if (rootAty.searchPopWin == null) {
                rootAty.searchPopWin = new SearchPopWindow(rootAty, rootAty);
            }
            rootAty.searchPopWin.showUi();
            rootAty.searchPopWin.setConfirmListener(null);
            rootAty.searchPopWin.showAtLocation(toolBar, Gravity.BOTTOM, 0, 0);
            rootAty.searchPopWin.setContent(shop_name, "充电费用: " + charging_price, "充电桩: " + charge_pile_nums, "停车费用: " + parking_price, "距您: " + distance);


            boolean isRentCar;
            boolean isRecharging;
            boolean isRepaire;
            if (is_can_rent.equals("1")) {
                isRentCar = true;
            } else {
                isRentCar = false;
            }

            if (is_charging.equals("1")) {
                isRecharging = true;
            } else {
                isRecharging = false;
            }

            if (is_modify.equals("1")) {
                isRepaire = true;
            } else {
                isRepaire = false;
            }

            // Appending the shop to mDatas makes later marker clicks find it while isSearch is
            // false; the constructor receives the device's adaddress rather than an event field.
            mDatas.add(new ShopIndexBean.ListBean(shop_id, shop_name, la, lon, adaddress,
                    distance, is_can_rent, is_charging, is_modify,
                    charge_pile_nums, charging_price, parking_price));

            // The shop marker goes in first, then the zoom-18 centre adds a default pin at the
            // same point and moves the camera there.
            setMarkers(Double.parseDouble(la), Double.parseDouble(lon));
            setCenterLocation(Double.parseDouble(la), Double.parseDouble(lon));

            rootAty.searchPopWin.setImageViewChoose(isRentCar, isRecharging, isRepaire);
            // Confirm here passes only shop_id to StoreDetailsActivity.
            rootAty.searchPopWin.setConfirmListener(new SearchPopWindow.OnConfirmListener() {
                @Override
                public void onItemClickListener() {
                    Bundle bundle = new Bundle();
                    bundle.putString("shop_id", shop_id);
                    ActivityUtils.getInstance().showActivity(rootAty, StoreDetailsActivity.class, bundle);
                }
            });
        }
    }

    /**
     * 搜索结果处理函数
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    // The list is held in a local that shadows the searchList field, so it drives
                    // the camera and markers but is not stored for marker-click lookups.
                    ArrayList<AllSearchShopListBean.ListBean> searchList = (ArrayList<AllSearchShopListBean.ListBean>) data.getSerializableExtra("car");
                    // A missing or empty list exits the switch without touching the map.
                    if (searchList == null || searchList.isEmpty()) {
                        break;
                    }
                    // Centres on the first result at zoom 18, then adds a shop marker for each;
                    // every coordinate must parse as a double.
                    setCenterLocation(Double.parseDouble(searchList.get(0).getLatitude()), Double.parseDouble(searchList.get(0).getLongitude()));
                    for (int i = 0; i < searchList.size(); i++) {
                        setMarkers(Double.parseDouble(searchList.get(i).getLatitude()), Double.parseDouble(searchList.get(i).getLongitude()));
                    }
                }
                break;
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Teardown detaches and unbinds the view, then releases the pending location runnable, the
        // location client, the map, the popup, the broadcast receiver and the EventBus
        // subscription.
        if (null != parentV)
            parentV.removeView(rootView);
        ButterKnife.unbind(this);
        // Removing runnableLocation stops a post that has not run yet from starting location on a
        // destroyed client.
        if (rootAty != null && ((MainActivity) rootAty).mHandler != null) {
            ((MainActivity) rootAty).mHandler.removeCallbacks(runnableLocation);
        }
        if (null != mLocationClient) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        if (map_view_dot != null) {
            map_view_dot.onDestroy();
        }
        // Nulling aMap lets the keyword-search callback detect the torn-down view and lets
        // onActivityCreated fetch a new map.
        aMap = null;
        // rootAty is still set here because onDetach, which clears it, runs after onDestroyView.
        if (rootAty.searchPopWin != null) {
            rootAty.searchPopWin.dismissView();
        }
        if (broadcastReceiver != null) {
            BroadCastReceiverUtil.unRegisterBroadcastReceiver(rootAty, broadcastReceiver);
            broadcastReceiver = null;
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // map_view_dot is null until onActivityCreated has run, hence the check here and in
        // onPause.
        if (map_view_dot != null) {
            map_view_dot.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (map_view_dot != null) {
            map_view_dot.onPause();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so pending callbacks see null instead of a departed activity; the keyword-search
        // callback checks for it.
        rootAty = null;
    }
}
