/*
 * Lists rental car types fetched from the server, filtered by category tabs, and lets the user
 * pick one. onCreate reads the launching intent; initTitle sets up the toolbar and requests the
 * unfiltered list; initContent copies the caller's extras into fields. The first successful reply
 * builds the tabs, with a leading all-categories tab, and selects the tab given by position. Every
 * successful reply rebuilds the list adapter from datalist. Picking a car either returns its id
 * straight to the caller (type 1) or opens the detail screen, whose result is then passed back
 * through this screen.
 */
package com.sellavel.greenspider.view.rentcar;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.design.widget.TabLayout;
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

public class ChooseCarTypeFHomeActivity extends BaseActivity {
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
     * Rows currently shown. Each successful list reply replaces this list wholesale rather than
     * appending to it.
     */
    private List<CarTypeListBean.CarListBean> datalist = new ArrayList<>();
    /**
     * Tab labels. While this list is empty, the next successful reply fills it and builds the
     * tabs, so the tabs are built once.
     */
    private List<String> mFragmentsTitle = new ArrayList<>();
    /**
     * Category id sent with list requests, and sent again after a favourite toggle. "0" is what
     * the leading all-categories tab sends.
     */
    private String carcate_id1 = "0";
    private CarTypeListBean mCarTypeListBean;
    private String title;//经过改变title
    private String get_shop_id;
    private String return_shop_id;
    private BaseRVAdapter myBaseAdapter;
    /**
     * Read from the "type" intent extra, defaulting to 0. A value of 1 makes a row tap return the
     * chosen car to the caller instead of opening the detail screen.
     */
    private int type;//页面类型
    /**
     * Request code for the detail screen, checked again in onActivityResult.
     */
    private final int CAR_TYPE = 2;//进入选车型
    private String dateGet;
    private String dateHuan;
    private boolean isSpecialMeal = false;
    private Bundle bundle;
    /**
     * Category index from the caller. The matching tab is position + 1 because tab 0 is the
     * all-categories tab, so 0 selects the first real category.
     */
    private int position;
    private String isHome;//是不是从首页来的

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_car_type);
        // Views must be bound before initTitle touches the toolbar; ButterKnife.unbind in
        // onDestroy clears them again.
        ButterKnife.bind(this);
        // Paired with the unregister in onDestroy, so getHomeDate stops receiving events once the
        // screen is gone.
        EventBus.getDefault().register(this);
            bundle = getIntent().getExtras();
        if (getIntent() != null) type = getIntent().getIntExtra("type", 0);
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
            public void onClick(View v) {
                ActivityUtils.getInstance().closeSelf(ChooseCarTypeFHomeActivity.this);
            }
        });
        carListRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mTabLayout.setVisibility(View.VISIBLE);
        // Starts with category "0", the unfiltered list.
        getDatas("0");
    }

    @Override
    public void initContent() {
        // Without extras every field keeps its default, so position stays 0 and carcate_id1 stays
        // "0".
        if (bundle != null) {
            carcate_id1 = bundle.getString("carcate_id");
            title = bundle.getString("title");
            isSpecialMeal = bundle.getBoolean("isSpecialMeal");
            get_shop_id = bundle.getString("get_shop_id");
            return_shop_id = bundle.getString("return_shop_id");
            dateGet = bundle.getString("dateGet");
            dateHuan = bundle.getString("dateHuan");
            position = bundle.getInt("position", 0);
            carcate_id1 = bundle.getString("carcate_id");
            isHome = bundle.getString("isHome");
        }
    }

    /**
     * Posts the category id and the stored token to the car-type list endpoint, then dispatches on
     * the reply's "result" string. "1" parses the whole reply into CarTypeListBean and refreshes
     * the list. "-1" sends the user to log in. Any other value shows the server's non-empty "info"
     * text as a toast.
     */
    private void getDatas(String carcate_id) {
        Map<String, Object> maps = new HashMap<>();
        maps.put("carcate_id", carcate_id);
        maps.put("token", CConfigure.obtainToken(this));
        XUtil.Post(UrlConfig.CAR_TYPE_LIST, maps, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String re = jsonObject.getString("result");
                    if ("1".equals(re)) {
                        Gson gson = new Gson();
                        mCarTypeListBean = gson.fromJson(result, CarTypeListBean.class);
                        datalist = mCarTypeListBean.getCar_list();
                        // Tabs come only from the first successful reply; later replies, such as
                        // those after switching tabs, only swap the rows.
                        if (mFragmentsTitle.size() == 0) {
                            for (int i = 0; i < mCarTypeListBean.getCarcate_list().size(); i++) {
                                mFragmentsTitle.add(mCarTypeListBean.getCarcate_list().get(i).getClassname());
                            }
                            initRecyclerView(mFragmentsTitle);
                        }
                        showData();
                    } else if ("-1".equals(jsonObject.getString("result"))) {
                        toLogin(ChooseCarTypeFHomeActivity.this, ChooseCarTypeFHomeActivity.this, resources.getString(R.string.token_invalid), rightBarText);
                    } else {
                        if (!TextUtils.isEmpty(jsonObject.getString("info"))) {
                            MyToast(jsonObject.getString("info"));
                        }
                    }
                } catch (JSONException e) {
                    // A reply that isn't JSON, or that lacks a queried key, is only logged, and
                    // the list stays as it was.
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
     * titles is the same list object as mFragmentsTitle, so inserting "全部" at index 0 also
     * lengthens the loop. With categories A and B, the tabs become 全部, A, B at indexes 0, 1 and 2.
     */
    private void initRecyclerView(List<String> titles) {
        this.mFragmentsTitle = titles;
        mFragmentsTitle.add(0, "全部");
        for (int i = 0; i < titles.size(); i++) {
            mTabLayout.addTab(mTabLayout.newTab().setText(mFragmentsTitle.get(i)), i);
        }
        mTabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.colorPrimary));
        mTabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab i > 0 maps to category i - 1 of the last parsed reply, and tab 0 requests
                // category "0". For example, selecting tab 2 sends the id of the second category.
                if (mCarTypeListBean != null) {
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
        // Selects the caller's category; position + 1 skips the all-categories tab. position must
        // be below the number of categories, or getTabAt returns null.
        mTabLayout.getTabAt(position + 1).select();
        getDatas(carcate_id1);
    }

    /**
     * Receives EventChooseCar on the main thread and keeps its isHome flag, which is forwarded to
     * the detail screen when a row is tapped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getHomeDate(EventChooseCar eventChooseCar) {
        if (eventChooseCar != null) {
            if ("1".equals(eventChooseCar.isHome)) {

            }
        }
        isHome = eventChooseCar.isHome;
    }

    /**
     * Creates a new adapter over the current datalist on each call and installs it, so every reply
     * redraws the list from scratch.
     */
    private void showData() {
        myBaseAdapter = new BaseRVAdapter(this, datalist) {
            @Override
            public int getLayoutId(int i) {
                return R.layout.item_youhui_choose_car_type;
            }

            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onBind(final BaseViewHolder holder, final int position) {
                ImageView car_pic_iv = holder.getImageView(R.id.car_pic_iv);
                TextView type_price_tv = holder.getTextView(R.id.type_price_tv);
                TextView car_atrr_one = holder.getTextView(R.id.car_atrr_one);
                TextView car_price_tv = holder.getTextView(R.id.car_price_tv);
                TextView car_type_tv = holder.getTextView(R.id.car_type_tv);
                TextView can_choose_driver = holder.getTextView(R.id.can_choose_driver);
                TextView btn_collection = holder.getTextView(R.id.btn_collection);
                TextView sheng_price = holder.getTextView(R.id.sheng_price);
                TextView original_price = holder.getTextView(R.id.original_price);

                Glide.with(ChooseCarTypeFHomeActivity.this).load(datalist.get(position).getPic()).into(car_pic_iv);

                type_price_tv.setText(datalist.get(position).getPrice_label());
                car_atrr_one.setText(datalist.get(position).getCar_type());
                car_price_tv.setText("¥" + datalist.get(position).getPrice());
                car_type_tv.setText(datalist.get(position).getClassname());
                can_choose_driver.setText(datalist.get(position).getWeight());
                original_price.setText("原¥" + datalist.get(position).getOprice());

                // Adds strike-through to the original-price text.
                original_price.setPaintFlags(sheng_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);//删除线
                // The saving is the original price minus the current price, both parsed from
                // strings. For example, oprice "300" and price "258.5" give 41.5, shown as
                // "省¥41.50" with two decimals.
                double save = Double.parseDouble(datalist.get(position).getOprice()) - Double.parseDouble(datalist.get(position).getPrice());

                sheng_price.setText("省¥" + String.format("%.2f", save));

                //------------------------------------ 收藏模块 ----------------------------------------
                if (!TextUtils.isEmpty(datalist.get(position).getIs_collection()) && "0".equals(datalist.get(position).getIs_collection())) {
                    // An is_collection of "0" shows the empty heart and "1" the filled one; any
                    // other value leaves the background as it is.
                    btn_collection.setBackgroundResource(R.mipmap.ic_cart_love_normal);
                } else if (!TextUtils.isEmpty(datalist.get(position).getIs_collection()) && "1".equals(datalist.get(position).getIs_collection())) {
                    btn_collection.setBackgroundResource(R.mipmap.ic_cart_love);
                }
                //--------------------------收藏---------------
                btn_collection.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Sends the current is_collection value. The list fetched after the reply
                        // then redraws the heart.
                        setCollectionTv(CConfigure.obtainToken(ChooseCarTypeFHomeActivity.this), datalist.get(position).getCar_id(), datalist.get(position).getIs_collection(), btn_collection);
                    }
                });
                // The listener is registered from onBind, so it is set again each time a row
                // binds. Its own position parameter shadows the bound row's position.
                myBaseAdapter.addItemClickListener(new BaseRVAdapter.OnItemClickListener() {
                    @Override
                    public void itemSelect(int position) {
                        // With type 1, the car id and this screen's title go back to the caller
                        // with RESULT_OK. Other types open ChooseCarDetailActivity with request
                        // code CAR_TYPE, passing isHome and fixed rent flags.
                        if (type == 1) {
                            Intent intent = new Intent();
                            intent.putExtra("car_id", datalist.get(position).getCar_id());
                            intent.putExtra("title", title);
                            setResult(RESULT_OK, intent);
                            finish();
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putString("car_id", datalist.get(position).getCar_id());
                            bundle.putBoolean("isSpecialMeal", isSpecialMeal);
                            bundle.putString("className", datalist.get(position).getClassname());
                            bundle.putString("isHome", isHome);
                            bundle.putBoolean("isSetResult", false);
                            bundle.putString("title", "租车");
                            bundle.putBoolean("isRent", true);
                            ActivityUtils.getInstance().showActivityForResult(ChooseCarTypeFHomeActivity.this, CAR_TYPE, ChooseCarDetailActivity.class, bundle);

                        }
                    }
                });
            }
        };
        carListRecycler.setAdapter(myBaseAdapter);
    }

    /**
     * Posts the token, the car id and its current favourite flag to the favourite endpoint. "-1"
     * sends the user to log in; any other result re-fetches the current category and toasts the
     * "info" text.
     */
    private void setCollectionTv(String token, String car_id, String is_collection, final TextView btn_collection) {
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
                    if ("-1".equals(jsonObject.getString("result"))) {
                        toLogin(ChooseCarTypeFHomeActivity.this, ChooseCarTypeFHomeActivity.this, resources.getString(R.string.token_invalid), null);

                    } else {
                        getDatas(carcate_id1);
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
    //-----------------------------------activity几个接口回调方法--------------------------------------------------------


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a detail-screen reply that carries data is forwarded. It is passed on with result
        // code 2 and this screen closes, so the caller receives the detail screen's data directly.
        if (requestCode == CAR_TYPE && data != null) {
            setResult(2, data);
            ActivityUtils.getInstance().closeSelf(this);
        }
    }


    @Override
    protected void onDestroy() {
        // Unbinding and unregistering here match the bind and register in onCreate.
        super.onDestroy();
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }

}
