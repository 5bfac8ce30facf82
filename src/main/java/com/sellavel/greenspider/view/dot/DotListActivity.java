/*
 * Shows a two-pane shop picker. The left list holds a built-in nearby-stores entry followed by the
 * districts returned for the current coordinates, and the right list holds the shops for whichever
 * left entry is checked. Coordinates come from the launching bundle, else from the stored
 * location, else from the search screen's result, and each new pair triggers both a district fetch
 * and a nearby-shop fetch. Tapping a left entry refetches the right list, and tapping a rentable
 * shop sets a result, may post EventBus events, and closes the screen. The flags isRent and
 * isSpecialMeal and the code RESULT_HUAN are read from the launching bundle and are passed on to
 * the search screen.
 */
package com.sellavel.greenspider.view.dot;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.sellavel.greenspider.R;
import com.sellavel.greenspider.common.BaseActivity;
import com.sellavel.greenspider.common.UrlConfig;
import com.sellavel.greenspider.model.bean.event.EventDotBean;
import com.sellavel.greenspider.model.bean.event.EventSpecialMealBean;
import com.sellavel.greenspider.model.bean.responebody.DotResponseBean;
import com.sellavel.greenspider.model.bean.responebody.ShopListBean;
import com.sellavel.greenspider.utils.ActivityUtils;
import com.sellavel.greenspider.utils.CConfigure;
import com.sellavel.greenspider.utils.CommonUtils;
import com.sellavel.greenspider.utils.xutils.MyCallBack;
import com.sellavel.greenspider.utils.xutils.XUtil;
import com.sellavel.greenspider.common.BaseRVAdapter;
import com.sellavel.greenspider.common.BaseViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 网点列表
 */
public class DotListActivity extends BaseActivity {
    /**
     * These view fields are filled by ButterKnife.bind in onCreate and set back to null by
     * ButterKnife.unbind in onDestroy.
     */
    @Bind(R.id.barTitle)
    TextView barTitle;
    @Bind(R.id.searchIcon)
    ImageView searchIcon;
    @Bind(R.id.leftBarIcon)
    ImageView leftBarIcon;
    @Bind(R.id.rightBarIcon)
    ImageView rightBarIcon;
    @Bind(R.id.leftBarText)
    TextView leftBarText;
    @Bind(R.id.rightBarText)
    TextView rightBarText;
    @Bind(R.id.leftBarL)
    RelativeLayout leftBarL;
    @Bind(R.id.rightBarL)
    RelativeLayout rightBarL;
    @Bind(R.id.titleL)
    RelativeLayout titleL;
    @Bind(R.id.toolBar)
    Toolbar toolBar;
    @Bind(R.id.recycler_left)
    RecyclerView recycler_left;
    @Bind(R.id.recycler_right)
    RecyclerView recycler_right;
    /**
     * Holds the last successful district response; its entries are copied into listdata after the
     * built-in entry.
     */
    private DotResponseBean dotResponseBean;
    private ShopListBean shopListBean;
    /**
     * Overwritten each time a left row is bound, so it only points at the row layout bound most
     * recently.
     */
    private RelativeLayout ll_city_name;
    /**
     * Stays null until the first successful district fetch reaches setLeftData, which is why later
     * code checks it before calling notifyDataSetChanged.
     */
    BaseRVAdapter dotLeftListAdapter;
    /**
     * Replaced by a new adapter on every successful shop fetch (see setRightData), so any older
     * instance no longer drives the right list.
     */
    BaseRVAdapter dotRightListAdapter;
    /**
     * The Earth's radius in metres; GetDistance divides the result by 1000 to give kilometres.
     */
    private double EARTH_RADIUS = 6378137;
    /**
     * After a successful district fetch, index 0 is always the built-in nearby entry. The same
     * list object is cleared and refilled, and the left adapter keeps a reference to it.
     */
    private List<DotResponseBean.ListBean> listdata=new ArrayList<>();
    /**
     * Replaced by the response's list on each successful fetch rather than refilled in place.
     */
    private List<ShopListBean.ListBean> listdata_right=new ArrayList<>();
    private Bundle bundle;
    /**
     * jd holds the longitude and wd the latitude, both as strings; an empty value means no
     * location has been found yet.
     */
    private String jd="";
    private String wd="";
    /**
     * Used as the request code for the search screen and as the result code for this screen. It
     * starts at 1 but is overwritten from the bundle key "resultCar", and Bundle.getInt gives 0
     * when that key is missing.
     */
    private int RESULT_HUAN=1;
    private boolean isRent=false,isSpecialMeal=false;

    /**
     * bind must run before initview, because initview sets layout managers on the bound
     * RecyclerViews. The bundle must be read before initview and initContent, because both of them
     * read it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dot_list);
        ButterKnife.bind(this);
        bundle = getIntent().getExtras();
        initview();
        initTitle();
        initContent();
    }

    /**
     * Passes the current mode flags and RESULT_HUAN to DotSearchActivity and starts it with
     * RESULT_HUAN as the request code; its answer arrives in onActivityResult.
     */
    @OnClick(R.id.titleL)
   void setTitleLGoToSearch(){
        Bundle bundle = new Bundle();
        bundle.putBoolean("isRent",isRent);
        bundle.putInt("resultCar",RESULT_HUAN);
        bundle.putBoolean("isSpecialMeal",isSpecialMeal);
        ActivityUtils.getInstance().showActivityForResult(this,RESULT_HUAN,DotSearchActivity.class,bundle);
    }
    /**
     * Reading the flags here overrides the field defaults. Bundle.getBoolean gives false for a
     * missing key, so an absent flag means false.
     */
    private void initview() {
        recycler_left.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        recycler_right.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        if (bundle!=null){
            RESULT_HUAN=bundle.getInt("resultCar");
            isRent=bundle.getBoolean("isRent");
            isSpecialMeal=bundle.getBoolean("isSpecialMeal");
        }
    }

    /**
     * Shows only the back icon and the title; the right-hand text and icon are hidden. Tapping the
     * left area closes the screen.
     */
    @Override
    public void initTitle() {
        toolBar.setTitle("");
        barTitle.setText("附近");
        leftBarIcon.setVisibility(View.VISIBLE);
        leftBarText.setVisibility(View.GONE);
        rightBarText.setVisibility(View.GONE);
        rightBarIcon.setVisibility(View.GONE);
        rightBarText.setText("地图");
        toolBar.setNavigationIcon(null);
        CommonUtils.loadBackground(leftBarIcon, resources.getDrawable(R.drawable.ic_white_back));
        leftBarL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityUtils.getInstance().closeSelf(DotListActivity.this);
            }
        });
    }

    //附近门店
    @Override
    public void initContent() {
        // Coordinates from the launching bundle are used only when both are non-empty; otherwise
        // jd and wd stay as they are.
        if (bundle!=null
                &&!TextUtils.isEmpty(bundle.getString("longitude"))
                &&!TextUtils.isEmpty(bundle.getString("latitude")) ){
            jd=bundle.getString("longitude");
            wd=bundle.getString("latitude");
        }
        if (!TextUtils.isEmpty(jd)&&!TextUtils.isEmpty(wd)){
            getLeftList(jd,wd);
            getShopIndex(jd,wd,"附近门店","附近门店");
        }else {
            // The stored location is read as "latitude,longitude": "30.5,114.3" gives wd = "30.5"
            // and jd = "114.3". When no location is stored, no request is made and both lists stay
            // empty.
            if (CConfigure.obtainLocation(this)!=null){
                String la=CConfigure.obtainLocation(this).substring(0,CConfigure.obtainLocation(this).indexOf(","));
                String lon=CConfigure.obtainLocation(this).substring(CConfigure.obtainLocation(this).indexOf(",")+1,CConfigure.obtainLocation(this).length());
                jd=lon;
                wd=la;
                getLeftList(jd,wd);
                getShopIndex(jd,wd,"附近门店","附近门店");
            }
        }

    }
    /**
     * Fetches the shops near the given point for the right list. city0 and district0 are passed on
     * to setRightData and end up in the selection result, so the nearby case sends the nearby
     * label for both.
     */
    private void getShopIndex(String longitude, String latitude,final String city0,final String district0) { //附近门店
        Map<String,Object> maps=new HashMap<>();
        maps.put("longitude",longitude);
        maps.put("latitude",latitude);
        XUtil.Post(UrlConfig.SHOP_INDEX, maps, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject= new JSONObject(result);
                    String re = jsonObject.getString("result");
                    // The "result" field decides the branch: "1" means success, and "-1" sends the
                    // user to the login flow with the token-invalid message.
                    if ("1".equals(re)) {
                        Gson gson = new Gson();
                        shopListBean = gson.fromJson(result, ShopListBean.class);
                        // The old list is cleared before the reference moves to the new list, so
                        // the adapter that shared the old list sees it empty.
                        if (listdata_right != null)
                            listdata_right.clear();
                        listdata_right = shopListBean.getList();
                        setRightData(listdata_right,city0,district0);
                        // At this point dotRightListAdapter is the new adapter just created by
                        // setRightData.
                        dotRightListAdapter.notifyDataSetChanged();
                    }else if ("-1".equals(jsonObject.getString("result"))){
                        toLogin(DotListActivity.this,DotListActivity.this,resources.getString(R.string.token_invalid),null);
                    }else {
                        // optString returns an empty string when "info" is missing, so the
                        // list is still cleared below.
                        if (!TextUtils.isEmpty(jsonObject.optString("info"))){
                            MyToast(jsonObject.optString("info"));
                        }
                        if (listdata_right != null){
                            listdata_right.clear();
                            if (dotRightListAdapter != null)
                                dotRightListAdapter.notifyDataSetChanged();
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
     * Fetches the districts near the given point. On success it rebuilds listdata and creates a
     * fresh left adapter.
     */
    private void getLeftList(String longitude, String latitude) {
        Map<String,Object> maps=new HashMap<>();
        maps.put("longitude",longitude);
        maps.put("latitude",latitude);
        XUtil.Post(UrlConfig.SHOP_NEAR_DISTRICT_DIST_URL, maps, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject= new JSONObject(result);
                    String re = jsonObject.getString("result");
                    if ("1".equals(re)) {
                        Gson gson = new Gson();
                        dotResponseBean = gson.fromJson(result, DotResponseBean.class);
                        if (listdata != null)
                            listdata.clear();
                        // The built-in first entry, checked by default, lets the user return to
                        // the nearby results; every server entry starts unchecked.
                        DotResponseBean.ListBean listBean=new DotResponseBean.ListBean();
                        listBean.setName("附近门店");
                        listBean.setCity("附近门店");
                        listBean.setChecked(true);
                        listdata.add(listBean);
                        for (int i = 0; i <dotResponseBean.getList().size() ; i++) {
                            DotResponseBean.ListBean listBean1 =dotResponseBean.getList().get(i);
                            listBean1.setChecked(false);
                            listdata.add(listBean1);
                        }
                        // Each successful fetch builds a new left adapter over the refilled
                        // listdata.
                        setLeftData();
                    }else {
                        // getString throws JSONException when "info" is missing; the catch below
                        // prints it and no message is shown.
                        if (!TextUtils.isEmpty(jsonObject.getString("info")))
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
     * Builds the left adapter. Each row's background shows its checked state, and tapping a row's
     * name changes which entry is checked.
     */
    private void setLeftData() {
        dotLeftListAdapter=new BaseRVAdapter(DotListActivity.this,listdata) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.item_dotlist_left;
            }

            @Override
            public void onBind(BaseViewHolder holder, final int position) {
                ll_city_name = holder.getRelayout(R.id.ll_city_name);
                if (listdata != null) {
                    // The checked entry is drawn white and all others gray.
                    if (listdata.get(position).isChecked()) {
                        ll_city_name.setBackgroundResource(R.color.colorWhite);
                    } else {
                        ll_city_name.setBackgroundResource(R.color.bg_gray);
                    }
                    // The divider is shown only under the last row; every other row keeps its
                    // space but hides it.
                    if (position==listdata.size()-1){
                        holder.getView(R.id.line).setVisibility(View.VISIBLE);
                    }else {
                        holder.getView(R.id.line).setVisibility(View.INVISIBLE);
                    }
                    holder.setTextView(R.id.cityName,listdata.get(position).getName());
                    holder.getTextView(R.id.cityName).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Keeps exactly one entry checked: the one whose position was captured
                            // when the row was bound.
                            for (int i = 0; i < listdata.size(); i++) {
                                DotResponseBean.ListBean listBean = listdata.get(i);
                                if (position == i) {
                                    listBean.setChecked(true);
                                } else {
                                    listBean.setChecked(false);
                                }
                            }
                            // A district's center is read as "longitude,latitude", the reverse of
                            // the stored location string: "114.3,30.5" gives lon = "114.3" and la
                            // = "30.5".
                            if (position!=0){
                                String lon=listdata.get(position).getCenter().substring(0,listdata.get(position).getCenter().indexOf(","));
                                String la=listdata.get(position).getCenter().substring(listdata.get(position).getCenter().indexOf(",")+1,listdata.get(position).getCenter().length());
                                getRightList(lon,la,listdata.get(position).getCity(),listdata.get(position).getName());
                            }else {
                                // The built-in entry has no center, so it asks again for shops
                                // near jd/wd.
                                getShopIndex(jd,wd,"附近门店","附近门店");
                            }
                            // Redraws every row so the backgrounds follow the new checked flags.
                            dotLeftListAdapter.notifyDataSetChanged();
                        }
                    });
                }
            }
        };
        recycler_left.setAdapter(dotLeftListAdapter);
    }

    /**
     * Fetches the shops of one district for the right list. Unlike the nearby request, it also
     * sends the stored token and the city and district names.
     */
    private void getRightList(String longitude, String latitude,final String city, final String district) {  //获取列表
        Map<String,Object> maps=new HashMap<>();
        maps.put("token", CConfigure.obtainToken(this));
        maps.put("longitude",longitude);
        maps.put("latitude",latitude);
        maps.put("city",city);
        maps.put("district",district);
        XUtil.Post(UrlConfig.SHOP_LIST_BYCITY, maps, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject= new JSONObject(result);
                    String re = jsonObject.getString("result");
                    if ("1".equals(re)){
                        Gson gson=new Gson();
                        shopListBean= gson.fromJson(result,ShopListBean.class);
                        if (listdata_right!=null)
                            listdata_right.clear();
                        listdata_right=shopListBean.getList();
                        setRightData(listdata_right,city,district);
                        dotRightListAdapter.notifyDataSetChanged();
                    }else if ("-1".equals(jsonObject.getString("result"))){
                        toLogin(DotListActivity.this,DotListActivity.this,resources.getString(R.string.token_invalid),null);
                    }else {
                        // getString throws JSONException when "info" is missing; the exception is
                        // caught below, so in that case the old list is not cleared.
                        if (!TextUtils.isEmpty(jsonObject.getString("info"))){
                            MyToast(jsonObject.getString("info"));
                        }
                        if (listdata_right!=null){
                            listdata_right.clear();
                            if (dotRightListAdapter!=null)
                                dotRightListAdapter.notifyDataSetChanged();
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
     * Creates a new right adapter over listData1. The city and distri values are captured so a tap
     * can report which district the shop came from.
     */
    private void setRightData(final List<ShopListBean.ListBean> listData1, final String city,final String distri) {
        dotRightListAdapter=new BaseRVAdapter(DotListActivity.this,listData1) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.item_dotlist_right;
            }

            @Override
            public void onBind(BaseViewHolder holder, int position) {
                RelativeLayout message_list_item = holder.getRelayout(R.id.message_list_item);
                holder.setTextView(R.id.car_shop_name,listData1.get(position).getShop_name());
                // Parses both coordinate pairs and computes the straight-line distance in
                // kilometres. A non-numeric value, including an empty jd or wd, throws
                // NumberFormatException, which is printed so the row still binds.
                try {
                    double o1=Double.parseDouble(jd);
                    double o2=Double.parseDouble(wd);
                    double n1=Double.parseDouble(listData1.get(position).getLatitude());
                    double n2=Double.parseDouble(listData1.get(position).getLongitude());
                    String distanceText=""+GetDistance(n2,n1,o1,o2);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                if (position==listData1.size()-1){
                    holder.getView(R.id.line).setVisibility(View.VISIBLE);
                }else {
                    holder.getView(R.id.line).setVisibility(View.INVISIBLE);
                }
                // The distance shown is the server's own "distance" string.
                holder.setTextView(R.id.car_shop_distance, listData1.get(position).getDistance());
                holder.setTextView(R.id.car_shop_details,listData1.get(position).getAddress());
                // When a shop has no name, a fallback name overwrites the empty name set above.
                if (TextUtils.isEmpty(listData1.get(position).getShop_name())){
                    holder.setTextView(R.id.car_shop_name,"未知店名");
                }
                // A shop counts as rentable only when is_can_rent equals "1"; rentable rows are
                // drawn white and the rest gray.
                if (!TextUtils.isEmpty(listData1.get(position).getIs_can_rent())&&listData1.get(position).getIs_can_rent().equals("1")){
                    message_list_item.setBackgroundResource(R.color.colorWhite);
                }else {
                    message_list_item.setBackgroundResource(R.color.bg_gray);
                }
            }
        };
        recycler_right.setAdapter(dotRightListAdapter);
        // Only rentable shops are picked. A rentable shop's details go back to the caller in the
        // result intent, and the flags decide which EventBus events are also posted.
        dotRightListAdapter.addItemClickListener(new BaseRVAdapter.OnItemClickListener() {
            @Override
            public void itemSelect(int position) {
                if (!TextUtils.isEmpty(listData1.get(position).getIs_can_rent())&&listData1.get(position).getIs_can_rent().equals("1")) {  //可租赁
                    Intent intent = new Intent();
                    intent.putExtra("shop_id",listData1.get(position).getShop_id());
                    intent.putExtra("shop_name", listData1.get(position).getShop_name());
                    intent.putExtra("city",city);
                    intent.putExtra("name",distri);
                    intent.putExtra("address",listData1.get(position).getAddress());
                    // RESULT_HUAN is used as the result code, so the caller sees the same code it
                    // passed in as "resultCar".
                    setResult(RESULT_HUAN,intent);
                    ActivityUtils.getInstance().closeSelf(DotListActivity.this);
                    // In special-meal mode, an EventSpecialMealBean carrying the shop id, name,
                    // city, district, address and RESULT_HUAN is posted.
                    if (isSpecialMeal){//特惠时传回指定店的信息
                        if (TextUtils.isEmpty(listData1.get(position).getIs_can_rent())||!listData1.get(position).getIs_can_rent().equals("1")){//不可租赁
                            MyToast(resources.getString(R.string.shop_no_zhichi));
                            return;
                        }else {
                            EventBus.getDefault().post(new EventSpecialMealBean(listData1.get(position).getShop_id(),listData1.get(position).getShop_name(),city,distri,
                            listData1.get(position).getAddress(),RESULT_HUAN));
                            ActivityUtils.getInstance().closeSelf(DotListActivity.this);
                        }
                    }
                    // When not in rent mode, an EventDotBean carrying the shop's pricing, charging
                    // and location fields is posted.
                    if (!isRent){
                        if (!TextUtils.isEmpty(listData1.get(position).getIs_can_rent())&&listData1.get(position).getIs_can_rent().equals("1")) {  //可租赁
                            EventBus.getDefault().post(new EventDotBean(listData1.get(position).getShop_name(), listData1.get(position).getDistance(),listData1.get(position).getIs_can_rent(),
                                    listData1.get(position).getIs_charging(),listData1.get(position).getIs_modify(), listData1.get(position).getParking_price(), listData1.get(position).getCharging_price(),listData1.get(position).getCharge_pile_nums(),
                                    listData1.get(position).getShop_id(),listData1.get(position).getLongitude(),listData1.get(position).getLatitude() ));
                            ActivityUtils.getInstance().closeSelf(DotListActivity.this);
                        }else {  //不可租赁
                            MyToast(resources.getString(R.string.shop_no_zhichi));
                        }
                    }
                }else {  //不可租赁
                    // Tapping a non-rentable shop only shows a message and leaves the screen open.
                    MyToast(resources.getString(R.string.shop_no_zhichi));
                }
            }
        });
    }

    /**
     * Converts degrees to radians: 180 gives π.
     */
    private double rad(double d){ 
        return d * Math.PI / 180.0; }

    //两点间距离(公里)
    private double GetDistance(double lon1,double lat1,double lon2, double lat2){
        // Returns the great-circle distance in kilometres between two longitude/latitude points
        // given in degrees, using the haversine formula.
        double radLat1 = rad(lat1);
        double radLat2 = rad(lat2);
        double a = radLat1 - radLat2;
        double b = rad(lon1) - rad(lon2);
        // Worked example: two points one degree of latitude apart on the same longitude give a =
        // 0.017453 and b = 0. The formula then gives s = 0.017453 rad, which becomes about 111.3
        // km after scaling by the radius.
        double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a/2),2) + Math.cos(radLat1)*Math.cos(radLat2)*Math.pow(Math.sin(b/2),2)));
        s = s * EARTH_RADIUS / 1000.0;
        return s; 
    }

    /**
     * Request codes 0 and 1 are handled the same way, matching the two values RESULT_HUAN can take
     * from the launching bundle. The returned coordinates replace jd/wd and both lists are fetched
     * again.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 0:
                if (data!=null){
                    jd=data.getStringExtra("longitude");
                    wd=data.getStringExtra("latitude");
                    data.getStringExtra("shop_id");
                    data.getStringExtra("shop_name");
                    data.getStringExtra("address");
                    getLeftList(jd,wd);
                    getShopIndex(jd,wd,"附近门店","附近门店");
                    // The left adapter is null until the first district fetch succeeds.
                    if (dotLeftListAdapter!=null)
                        dotLeftListAdapter.notifyDataSetChanged();
                }
                break;
            case 1:
                if (data!=null){
                    jd=data.getStringExtra("longitude");
                    wd=data.getStringExtra("latitude");
                    data.getStringExtra("shop_id");
                    data.getStringExtra("shop_name");
                    data.getStringExtra("address");
                    getLeftList(jd,wd);
                    getShopIndex(jd,wd,"附近门店","附近门店");
                    if (dotLeftListAdapter!=null)
                        dotLeftListAdapter.notifyDataSetChanged();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Unbinding nulls the bound view fields through the view binder's unbind.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }
}
