/*
 * Shows a server-supplied list of rentable car types, optionally filtered by category tabs, and
 * lets the user favourite a car or pick one. onCreate reads the launching extras, initTitle sets
 * up the toolbar, list and tab visibility, and initContent copies the extras into fields and calls
 * getDatas. On success, getDatas builds the tabs once and rebuilds the adapter through showData.
 * Tab selection and favourite toggles both call getDatas again with carcate_id1, so that field
 * holds the category currently shown. A pick either returns car_id straight to the caller or goes
 * through ChooseCarDetailActivity, whose result is forwarded back.
 */
package com.sellavel.greenspider.view.rentcar;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.sellavel.greenspider.R;
import com.sellavel.greenspider.common.BaseActivity;
import com.sellavel.greenspider.common.BaseRVAdapter;
import com.sellavel.greenspider.common.BaseViewHolder;
import com.sellavel.greenspider.common.UrlConfig;
import com.sellavel.greenspider.model.bean.CarTypeListBean;
import com.sellavel.greenspider.model.bean.event.EventChooseCar;
import com.sellavel.greenspider.utils.ActivityUtils;
import com.sellavel.greenspider.utils.CConfigure;
import com.sellavel.greenspider.utils.CommonUtils;
import com.sellavel.greenspider.utils.xutils.MyCallBack;
import com.sellavel.greenspider.utils.xutils.XUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class ChooseCarTypeActivity extends BaseActivity {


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
    @Bind(R.id.car_list_recycler)
    RecyclerView carListRecycler;
    @Bind(R.id.pt_tabs)
    TabLayout mTabLayout;
    @Bind(R.id.pt_line)
    ImageView ptLine;
    /**
     * Cars currently shown. Each successful getDatas replaces the whole list, and the adapter's
     * bind and click code reads it by position.
     */
    private List<CarTypeListBean.CarListBean> datalist = new ArrayList<>();
    private BaseRVAdapter myBaseAdapter;
    private Bundle bundle;
    private String title;
    /**
     * Tab labels. The list stays empty until the first successful load, which is what limits tab
     * building to once. After initRecyclerView the 'all' label sits at index 0, so tab index i
     * above 0 maps to category index i - 1.
     */
    private List<String> mFragmentsTitle = new ArrayList<>();
    /**
     * Category id of the list currently shown, with "0" meaning all; a favourite toggle reloads
     * with it. initContent overwrites it from the extras, and it becomes null if "carcate_id" is
     * absent.
     */
    private String carcate_id1 = "0";
    /**
     * Launch mode from the "type" extra, defaulting to 0. A value of 1 makes a pick return
     * directly to the caller instead of opening the detail screen.
     */
    private int type;
    /**
     * Request code for the detail screen, checked in onActivityResult; the same number 2 is passed
     * as the result code when that screen's data is forwarded.
     */
    private final int CAR_TYPE = 2;
    /**
     * Set only by getHomeDate from an EventChooseCar event, so it stays null if no event arrives.
     * When it equals "1", the detail screen is opened without car_id.
     */
    private String isHome;
    private CarTypeListBean mCarTypeListBean;
    private boolean isSpecialMeal = false;
    /**
     * Shop ids and pickup and return dates copied from the extras and passed unchanged to the
     * detail screen.
     */
    private String get_shop_id, return_shop_id, dateHuan, dateGet;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_car_type);
        // Views are bound first because initTitle, initContent and the network callbacks all use
        // the bound fields.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        // Extras are read before initTitle and initContent. Both skip their bundle work when it is
        // null, so without extras no data is requested.
        bundle = getIntent().getExtras();
        if (getIntent() != null) {
            type = getIntent().getIntExtra("type", 0);
        }
        initTitle();
        initContent();


    }

    @Override
    public void initTitle() {
        toolBar.setTitle("");
        barTitle.setText("选择车型");
        leftBarIcon.setVisibility(View.VISIBLE);
        leftBarText.setVisibility(View.GONE);
        rightBarText.setVisibility(View.GONE);
        rightBarIcon.setVisibility(View.GONE);
        toolBar.setNavigationIcon(null);
        CommonUtils.loadBackground(leftBarIcon, resources.getDrawable(R.drawable.ic_white_back));
        leftBarL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityUtils.getInstance().closeSelf(ChooseCarTypeActivity.this);
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        carListRecycler.setLayoutManager(layoutManager);
        // The tabs are shown only for the isSpecialMeal flow; with no extras the layout's own
        // visibility is kept.
        if (bundle != null) {
            isSpecialMeal = bundle.getBoolean("isSpecialMeal");
            //判断是否显示选项卡
            if (isSpecialMeal) {
                mTabLayout.setVisibility(View.VISIBLE);
            } else {
                mTabLayout.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public void initContent() {
        if (bundle != null) {
            carcate_id1 = bundle.getString("carcate_id");
            title = bundle.getString("title");
            isSpecialMeal = bundle.getBoolean("isSpecialMeal");
            get_shop_id = bundle.getString("get_shop_id");
            return_shop_id = bundle.getString("return_shop_id");
            dateGet = bundle.getString("dateGet");
            dateHuan = bundle.getString("dateHuan");
            getDatas(carcate_id1);

        }

    }

    /**
     * Posts the category id and the login token to the car type list endpoint; "0" asks for every
     * category. This callback is the only place datalist and mCarTypeListBean are refreshed.
     */
    private void getDatas(String carcate_id) {
        Map<String, Object> maps = new HashMap<>();
        maps.put("carcate_id", carcate_id);
        maps.put("token", CConfigure.obtainToken(this));
        XUtil.Post(UrlConfig.CAR_TYPE_LIST, maps, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // ButterKnife.unbind in onDestroy nulls the view fields, so a response arriving
                // after the screen is gone is dropped here.
                if (carListRecycler == null) {
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String re = jsonObject.getString("result");
                    // A result of "1" is success. "-1" means an invalid token and sends the user
                    // to login. Any other value shows the server's info text if it is non-empty.
                    if ("1".equals(re)) {
                        Gson gson = new Gson();
                        mCarTypeListBean = gson.fromJson(result, CarTypeListBean.class);
                        datalist = mCarTypeListBean.getCar_list();
                        // Tabs are built only from the first successful response. Later loads
                        // reuse them, so selecting a tab does not append a second set.
                        if (mFragmentsTitle.size() == 0) {
                            for (int i = 0; i < mCarTypeListBean.getCarcate_list().size(); i++) {
                                mFragmentsTitle.add(mCarTypeListBean.getCarcate_list().get(i).getClassname());
                            }
                            initRecyclerView(mFragmentsTitle);
                        }
                        // A new adapter is created on every successful load, holding the freshly
                        // parsed datalist.
                        showData();

                    } else if ("-1".equals(jsonObject.getString("result"))) {
                        toLogin(ChooseCarTypeActivity.this, ChooseCarTypeActivity.this, resources.getString(R.string.token_invalid), rightBarText);
                    } else {

                        if (!TextUtils.isEmpty(jsonObject.getString("info"))) {
                            MyToast(jsonObject.getString("info"));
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
        });
    }

    /**
     * Fills the tab bar from the category names. titles is the same list object as
     * mFragmentsTitle, so inserting the 'all' label at index 0 also lengthens titles, and the loop
     * adds one tab per category plus the 'all' tab.
     */
    private void initRecyclerView(List<String> titles) {
        mFragmentsTitle = titles;

        mFragmentsTitle.add(0, "全部");
        for (int i = 0; i < titles.size(); i++) {
            mTabLayout.addTab(mTabLayout.newTab().setText(mFragmentsTitle.get(i)), i);
        }
        mTabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.colorPrimary));
        //添加点击tab的监听
        mTabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (mCarTypeListBean != null) {
                    // Example: with categories A and B the tabs are [all, A, B]. Selecting tab 2
                    // loads carcate_list.get(1), which is B, while tab 0 loads id "0".
                    if (tab.getPosition() == 0) {
                        carcate_id1 = "0";
                        getDatas(carcate_id1);
                    } else {
                        carcate_id1 = mCarTypeListBean.getCarcate_list().get(tab.getPosition() - 1).getCarcate_id();
                        getDatas(carcate_id1);
                    }
                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });


    }

    /**
     * Receives EventChooseCar on the main thread and stores its isHome flag, which later decides
     * whether car_id is sent to the detail screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getHomeDate(EventChooseCar eventChooseCar) {
        if (eventChooseCar != null) {
            //判断是主页自助租车/车辆租赁
            if ("1".equals(eventChooseCar.isHome)) {

            }
        }
        isHome = eventChooseCar.isHome;
    }

    /**
     * Builds an adapter over the current datalist and installs it. Each bound row shows the photo,
     * prices, saving and favourite state, and wires the favourite button and the row click.
     */
    private void showData() {
        myBaseAdapter = new BaseRVAdapter(this, datalist) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.item_youhui_choose_car_type;
            }

            @Override
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            public void onBind(BaseViewHolder holder, final int position) {
                ImageView car_pic_iv = holder.getImageView(R.id.car_pic_iv);
                final TextView type_price_tv = holder.getTextView(R.id.type_price_tv);
                TextView car_atrr_one = holder.getTextView(R.id.car_atrr_one);
                TextView car_price_tv = holder.getTextView(R.id.car_price_tv);
                TextView car_type_tv = holder.getTextView(R.id.car_type_tv);
                TextView can_choose_driver = holder.getTextView(R.id.can_choose_driver);
                final TextView btn_collection = holder.getTextView(R.id.btn_collection);
                TextView sheng_price = holder.getTextView(R.id.sheng_price);
                TextView original_price = holder.getTextView(R.id.original_price);
                Glide.with(ChooseCarTypeActivity.this)
                        .load(datalist.get(position).getPic())
                        .into(car_pic_iv);
                type_price_tv.setText(datalist.get(position).getPrice_label());
                car_atrr_one.setText(datalist.get(position).getCar_type());
                car_price_tv.setText("¥" + datalist.get(position).getPrice());
                car_type_tv.setText(datalist.get(position).getClassname());
                can_choose_driver.setText(datalist.get(position).getWeight());
                original_price.setText("原¥" + datalist.get(position).getOprice());
                // Both prices must parse as numbers. Example: oprice "300" and price "258.5" give
                // 41.5, shown with two decimals as 41.50.
                double save = Double.parseDouble(datalist.get(position).getOprice()) - Double.parseDouble(datalist.get(position).getPrice());
                sheng_price.setText("省¥" + String.format("%.2f", save));
                original_price.setPaintFlags(sheng_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                //判断是否收藏过
                if (!TextUtils.isEmpty(datalist.get(position).getIs_collection()) && "0".equals(datalist.get(position).getIs_collection())) {
                    btn_collection.setBackgroundResource(R.mipmap.ic_cart_love_normal);
                } else if (!TextUtils.isEmpty(datalist.get(position).getIs_collection()) && "1".equals(datalist.get(position).getIs_collection())) {
                    btn_collection.setBackgroundResource(R.mipmap.ic_cart_love);

                }
                //收藏
                btn_collection.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Sends the car's state as read from datalist at click time; the reload
                        // after the request repaints the button.
                        setCollectionTv(CConfigure.obtainToken(ChooseCarTypeActivity.this), datalist.get(position).getCar_id(), datalist.get(position).getIs_collection(), btn_collection);
                    }
                });
                // The handler's own position argument, not the bound position, selects the car.
                myBaseAdapter.addItemClickListener(new OnItemClickListener() {
                    @Override
                    public void itemSelect(int position) {
                        // Mode 1 returns car_id and title to the caller with RESULT_OK and
                        // finishes this screen.
                        if (type == 1) {
                            Intent intent = new Intent();
                            intent.putExtra("car_id", datalist.get(position).getCar_id());
                            intent.putExtra("title", title);
                            setResult(RESULT_OK, intent);
                            finish();
                        } else {
                            Bundle bundle = new Bundle();
                            // car_id is sent unless isHome equals "1", so a null isHome still
                            // includes it.
                            if (TextUtils.isEmpty(isHome) || !"1".equals(isHome)) {
                                bundle.putString("car_id", datalist.get(position).getCar_id());
                            }
                            bundle.putString("title", title);
                            bundle.putBoolean("isSpecialMeal", isSpecialMeal);
                            bundle.putString("dateHuan", dateHuan);
                            bundle.putString("dateGet", dateGet);
                            bundle.putString("className", datalist.get(position).getClassname());
                            bundle.putString("get_shop_id", get_shop_id);
                            bundle.putString("return_shop_id", return_shop_id);
                            bundle.putString("isHome", isHome);
                            // Started for a result with CAR_TYPE, so onActivityResult can pass the
                            // detail screen's answer on.
                            ActivityUtils.getInstance().showActivityForResult(ChooseCarTypeActivity.this, CAR_TYPE, ChooseCarDetailActivity.class, bundle);
                        }

                    }
                });
            }

        };
        carListRecycler.setAdapter(myBaseAdapter);
    }

    //添加或者取消收藏
    private void setCollectionTv(String token, String car_id, final String is_collection, final TextView btn_collection) {
        Map<String, Object> maps = new HashMap<>();
        maps.put("token", token);
        maps.put("car_id", car_id);
        maps.put("is_collection", is_collection);

        XUtil.Post(UrlConfig.COLLECTION_DO, maps, new MyCallBack<String>() {


            @Override
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (carListRecycler == null) {
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // Reloads the current category on every parseable response, error results
                    // included. If "info" is missing, getString throws and the "-1" login check
                    // below is not reached.
                    getDatas(carcate_id1);
                    MyToast(jsonObject.getString("info"));
                    if ("-1".equals(jsonObject.getString("result"))) {
                        toLogin(ChooseCarTypeActivity.this, ChooseCarTypeActivity.this, resources.getString(R.string.token_invalid), null);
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the detail screen's result is handled. Non-null data is forwarded to this screen's
        // caller with result code 2 and this screen closes, while null data leaves it open.
        if (requestCode == CAR_TYPE) {
            if (data != null) {
                setResult(2, data);
                ActivityUtils.getInstance().closeSelf(ChooseCarTypeActivity.this);
            }

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding nulls the view fields that the network callbacks check, and unregistering
        // stops event delivery to a destroyed screen.
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }
}
