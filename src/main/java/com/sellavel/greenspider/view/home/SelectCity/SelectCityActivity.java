/*
 * Shows cities in a letter-indexed list under three header rows and returns the picked city to the
 * caller. onCreate sets up the toolbar, the headers and the index bar, then asks the server for
 * the city list. A successful reply reaches initDatas, which attaches the adapters and decorations
 * and posts two delayed updates: the sorted body rows after one second and the header grids after
 * two. mSourceDatas is shared by the index bar and the decoration and holds the two header beans
 * followed by the sorted city beans. Any city tap puts its name in the "city" extra, sets
 * RESULT_OK (-1) and finishes.
 */
package com.sellavel.greenspider.view.home.SelectCity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.sellavel.greenspider.R;
import com.sellavel.greenspider.common.BaseActivity;
import com.sellavel.greenspider.common.UrlConfig;
import com.sellavel.greenspider.model.bean.ShopCityListBean;
import com.sellavel.greenspider.utils.ActivityUtils;
import com.sellavel.greenspider.utils.CommonUtils;
import com.sellavel.greenspider.utils.xutils.MyCallBack;
import com.sellavel.greenspider.utils.xutils.XUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *城市列表选择
 */

public class SelectCityActivity extends BaseActivity implements ActionBarClickListener{
    /**
     * Filled by SelectCityActivity$$ViewBinder when ButterKnife.bind runs and null before that, so
     * iniTitle has to run after the bind call.
     */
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
    @Bind(R.id.rv)
    RecyclerView rv;
    @Bind(R.id.indexBar)
    IndexBar indexBar;
    @Bind(R.id.tvSideBarHint)
    TextView tvSideBarHint;
    private static final String TAG = "SelectCityActivity";
    private TextView mTvSideBarHint;
    private IndexBar mIndexBar;
    private RecyclerView mRv;
    private LinearLayoutManager mManager;
    private List<BaseIndexPinyinBean> mSourceDatas;
    private SuspensionDecoration mDecoration;
    private Context mContext;
    private TextView tvCurrent;
    /**
     * Index 0 is the location header and index 1 the hot-city header; the two-second update reads
     * them by these positions.
     */
    private List<CityHeaderBean> mHeaderDatas;
    private HeaderRecyclerAndFooterWrapperAdapter mHeaderAdapter;
    private CityAdapter mAdapter;
    private List<CityBean> mBodyDatas;
    private Intent intent = new Intent();
    private String city;
    private List<String> locationCity;
    private String cityQu;
    private String longitude;
    private String latitude;
    private LocationBean locationBean=new LocationBean();
    /**
     * Stays empty until getShopCityList replaces it with the parsed server list.
     */
    private List<ShopCityListBean.CityListBean> cityData = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_city);
        mContext = this;
        ButterKnife.bind(this);
        iniTitle();
        if (Build.VERSION.SDK_INT >= 19) {
        }
        mRv = (RecyclerView) findViewById(R.id.rv);
        mRv.setLayoutManager(mManager = new LinearLayoutManager(this));
        mSourceDatas = new ArrayList<>();
        mHeaderDatas = new ArrayList<>();
        locationCity = new ArrayList<>();
        // Placeholder shown in the location header until the two-second update in initDatas
        // replaces it.
        locationCity.add("定位中...");

        mHeaderDatas.add(new CityHeaderBean(locationCity, "定位城市",""));
        List<String> hotCitys = new ArrayList<>();
        mHeaderDatas.add(new CityHeaderBean(hotCitys, "热门城市",""));

        // The header beans go into mSourceDatas first, so their positions line up with wrapper
        // header positions 1 and 2.
        mSourceDatas.addAll(mHeaderDatas);
        mAdapter = new CityAdapter(this, R.layout.item_select_city, mBodyDatas);
        mHeaderAdapter = new HeaderRecyclerAndFooterWrapperAdapter(mAdapter) {
            @Override
            protected void onBindHeaderHolder(ViewHolder holder, int headerPos, int layoutId, Object o) {
                // Header layouts are told apart by layout id. The top layout only hands its views
                // to the fields, while each item_header layout gets a nested three-column grid
                // built from its CityHeaderBean's city list.
                switch (layoutId) {
                    case R.layout.item_header_top:
                        tvCurrent = holder.getView(R.id.tvCurrent);
                        ll_currentaddress= holder.getView(R.id.ll_currentaddress);
                        break;
                    case R.layout.item_header:
                        CityHeaderBean meituanHeaderBean = (CityHeaderBean) o;
                        RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.rvCity);
                        recyclerView.setAdapter(new CommonAdapter<String>(mContext, R.layout.item_header_item, meituanHeaderBean.getCityList()) {
                            @Override
                            public void convert(ViewHolder holder, final String cityName) {
                                holder.setText(R.id.tvName, cityName);
                                //城市点击回调
                                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // A grid tap returns the name exactly as a body-row tap
                                        // does.
                                        intent.putExtra("city", cityName);
                                        setResult(-1, intent);
                                        finish();
                                    }
                                });
                            }
                        });
                        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));

                        break;
                }
            }
        };

        // Body rows are CityBean items, so the raw Object is cast back; long presses return false
        // and are not consumed.
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View view, Object o, int position) {
                CityBean cityBean = (CityBean) o;
                intent.putExtra("city", cityBean.getCity());
                setResult(-1, intent);
                finish();
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
                return false;
            }
        });
        // Key 0 is the top strip with an empty CityTopHeaderBean; keys 1 and 2 show the location
        // bean and the hot-city bean.
        mHeaderAdapter.setHeaderView(0, R.layout.item_header_top, new CityTopHeaderBean());
        mHeaderAdapter.setHeaderView(1, R.layout.item_header, mHeaderDatas.get(0));
        mHeaderAdapter.setHeaderView(2, R.layout.item_header, mHeaderDatas.get(1));
        mTvSideBarHint = (TextView) findViewById(R.id.tvSideBarHint);
        mIndexBar = (IndexBar) findViewById(R.id.indexBar);
        // Sends pressed letters to the hint view and scrolls through mManager. With the three
        // headers registered above, the offset is 3 - 2 = 1: only the top strip is skipped,
        // because the two city headers already sit at the start of mSourceDatas.
        mIndexBar.setmPressedShowTextView(mTvSideBarHint)
                .setNeedRealIndex(true)
                .setmLayoutManager(mManager)
                .setHeaderViewCount(mHeaderAdapter.getHeaderViewCount() - mHeaderDatas.size());//HeaderView 数量
        String[] data = new String[0];

        for(int i=0;i<cityData.size();i++){
            data[i]=cityData.get(i).getCity();
        }
        // mRv gets no adapter until this request succeeds and initDatas runs, so the list stays
        // blank until then.
        getShopCityList();
    }
    @Override
    public void initTitle() {

    }

    @Override
    public void initContent() {

    }

    /**
     * Shows only the back icon and the title, hides the right-hand controls, and clears the
     * toolbar's own title and navigation icon so only the custom bar views show.
     */
    private void iniTitle(){
        toolBar.setTitle("");
        barTitle.setText("选择城市");
        leftBarIcon.setVisibility(View.VISIBLE);
        leftBarText.setVisibility(View.GONE);
        rightBarText.setVisibility(View.GONE);
        rightBarIcon.setVisibility(View.GONE);
        rightBarText.setText("");
        toolBar.setNavigationIcon(null);
        CommonUtils.loadBackground(leftBarIcon, getResources().getDrawable(R.drawable.title_back));
        leftBarL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityUtils.getInstance().closeSelf(SelectCityActivity.this);
            }
        });
    }

    /**
     * Called with the city names from a successful reply. It attaches the header wrapper adapter,
     * then adds a section-title decoration with 35dp titles and 16sp black text on a 0xffefefef
     * background, plus a vertical divider. It then schedules the two data updates on the decor
     * view.
     */
    private void initDatas(final String[] data) {
        mRv.setAdapter(mHeaderAdapter);
        mRv.addItemDecoration(mDecoration = new SuspensionDecoration(this, mSourceDatas)
                .setmTitleHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 35, getResources().getDisplayMetrics()))
                .setColorTitleBg(0xffefefef)
                .setTitleFontSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics()))
                .setColorTitleFont(mContext.getResources().getColor(android.R.color.black))
                .setHeaderViewCount(mHeaderAdapter.getHeaderViewCount() - mHeaderDatas.size()));
        mRv.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));

        // Runs on the UI thread one second later and works on the data array captured from this
        // call.
        getWindow().getDecorView().postDelayed(new Runnable() {
            @Override
            public void run() {
                // 将从网络获取到的数据，组装成IndexBar需要的数据源
                mBodyDatas = new ArrayList<>();
                for (int i = 0; i < data.length; i++) {
                    CityBean cityBean = new CityBean();
                    cityBean.setCity(data[i]);
                    mBodyDatas.add(cityBean);
                }
                // Sorting happens before setDatas, so the adapter, mSourceDatas and the decoration
                // all receive the same sorted order.
                mIndexBar.getDataHelper().sortSourceDatas(mBodyDatas);
                mAdapter.setDatas(mBodyDatas);
                mHeaderAdapter.notifyDataSetChanged();//告诉adapter数据更新过了
                // Appended after the header beans, so index positions match the adapter rows below
                // the top strip.
                mSourceDatas.addAll(mBodyDatas);

                mIndexBar.setmSourceDatas(mSourceDatas).invalidate();

                mDecoration.setmDatas(mSourceDatas);
            }
        }, 1000);

        getWindow().getDecorView().postDelayed(new Runnable() {
            @Override
            public void run() {
                //定位
                CityHeaderBean header1 = mHeaderDatas.get(0);

                // locationCity is the same list object the location header already holds, so it is
                // cleared and refilled in place before being set again.
                locationCity.clear();
                locationCity.add("杭州");
                header1.setCityList(locationCity);

                //当前定位城市
                CityTopHeaderBean cityTopHeaderBean = new CityTopHeaderBean();
                if(!TextUtils.isEmpty(city)&&!TextUtils.isEmpty(cityQu)){
                    cityTopHeaderBean.setTxt("当前定位城市");
                }else{
                    cityTopHeaderBean.setTxt("当前定位城市");
                }

                // ll_currentaddress and tvCurrent are only assigned in onBindHeaderHolder, so this
                // step needs the top header to have been bound first.
                ll_currentaddress.setVisibility(View.VISIBLE);

                tvCurrent.setText(cityTopHeaderBean.getTxt().toString());

                //设置热门城市
                CityHeaderBean header3 = mHeaderDatas.get(1);
                List<String> hotCitys = new ArrayList<>();
                for(int i=0;i<cityData.size();i++){
                    hotCitys.add(cityData.get(i).getCity());
                }
                header3.setCityList(hotCitys);

                mHeaderAdapter.notifyDataSetChanged();
                mHeaderAdapter.notifyItemRangeChanged(0, 1, 2);// 更新 当前定位 的布局

            }
        }, 2000);

    }

    private LinearLayout ll_currentaddress;
    /**
     * Ends the screen without calling setResult, so the caller gets RESULT_CANCELED.
     */
    @Override
    public void onLeftClick() {
        finish();
    }

    @Override
    public void onRightClick() {

    }
    /**
     * 获取商家端城市
     */
    private void getShopCityList(){

        Map<String,Object> map=new HashMap<>();
        map.put("paging",1);

        XUtil.Post(UrlConfig.SHOP_CITY_LIST, map, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject=new JSONObject(result);
                    String re=jsonObject.getString("result");
                    if("1".equals(re)){
                        Gson gson=new Gson();
                        ShopCityListBean shopCityListBean=gson.fromJson(result, ShopCityListBean.class);
                        if(shopCityListBean!=null){
                            cityData=shopCityListBean.getList();
                            String[] data = new String[cityData.size()];
                            for(int i=0;i<cityData.size();i++){
                                data[i]=cityData.get(i).getCity();
                            }
                            initDatas(data);
                        }
                    }else if("-1".equals(jsonObject.getString("result"))){
                        toLogin(SelectCityActivity.this,SelectCityActivity.this,
                                resources.getString(R.string.token_invalid)
                                ,rightBarText);
                    }else if(!TextUtils.isEmpty(jsonObject.getString("info"))){
                        MyToast(jsonObject.getString("info"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    MyToast("城市列表获取失败");
                }

            }

            @Override
            public void onFinished() {
                super.onFinished();

            }
        });
    }
}
