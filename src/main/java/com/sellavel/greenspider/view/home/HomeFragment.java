/*
 * Drives the home screen of a car-rental app: a banner carousel, a popular-car picker with a
 * detail panel, offer cards, car-category tiles and help articles, plus buttons that open the
 * rent, city-select, login and sign-in screens. onCreateView inflates and binds the views, then
 * onActivityCreated fires five independent POST requests whose callbacks parse the JSON into
 * shared lists and set the adapters. Every success callback first returns if banner (nulled by the
 * unbind in onDestroyView) or rootAty (nulled in onDetach) is gone. Responses share one result
 * code: "1" fills data, "-1" hands over to the host's login flow, otherwise the info text is
 * toasted. car_id is shared state, written by the picker and the offer cards and read by the
 * go-rent button.
 */
package com.sellavel.greenspider.view.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.sellavel.greenspider.MainActivity;
import com.sellavel.greenspider.R;
import com.sellavel.greenspider.common.BaseActivity;
import com.sellavel.greenspider.common.BaseRVAdapter;
import com.sellavel.greenspider.common.UrlConfig;
import com.sellavel.greenspider.model.bean.BannerModelBean;
import com.sellavel.greenspider.model.bean.CarTypeListBean;
import com.sellavel.greenspider.model.bean.HomeCarTypeBean;
import com.sellavel.greenspider.model.bean.RenQiCarBean;
import com.sellavel.greenspider.model.bean.RentCarTiYanBean;
import com.sellavel.greenspider.model.bean.YouHuiTuiJianBean;
import com.sellavel.greenspider.utils.ActivityUtils;
import com.sellavel.greenspider.utils.CConfigure;
import com.sellavel.greenspider.utils.CommonUtils;
import com.sellavel.greenspider.utils.GlideImageLoader;
import com.sellavel.greenspider.utils.xutils.MyCallBack;
import com.sellavel.greenspider.utils.xutils.XUtil;
import com.sellavel.greenspider.common.BaseViewHolder;
import com.sellavel.greenspider.view.adapt.home.ItemPickerAdapter;
import com.sellavel.greenspider.view.common.LoginActivity;
import com.sellavel.greenspider.view.common.WebActivity;
import com.sellavel.greenspider.view.home.SelectCity.SelectCityActivity;
import com.sellavel.greenspider.view.rentcar.ChooseCarTypeFHomeActivity;
import com.sellavel.greenspider.view.rentcar.LonRentCarActivity;
import com.sellavel.greenspider.view.rentcar.RentCarActivity;
import com.sellavel.greenspider.widget.RatingBar;
import com.sellavel.greenspider.widget.SignPopWindow;
import com.yarolegovich.discretescrollview.DiscreteScrollView;
import com.yarolegovich.discretescrollview.InfiniteScrollAdapter;
import com.yarolegovich.discretescrollview.Orientation;
import com.yarolegovich.discretescrollview.transform.ScaleTransformer;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

/**
 * Implementing both listener interfaces lets the picker's item changes and the banner's taps come
 * straight back to this fragment.
 */
public class HomeFragment extends Fragment implements DiscreteScrollView.OnItemChangedListener, OnBannerListener {
    @Bind(R.id.banner)
    Banner banner;
    @Bind(R.id.tv_shortrent)
    TextView tvShortrent;
    @Bind(R.id.tv_longrent)
    TextView tvLongrent;
    @Bind(R.id.rl_preferential)
    RecyclerView rlPreferential;
    @Bind(R.id.item_picker)
    DiscreteScrollView itemPicker;
    @Bind(R.id.starBar)
    RatingBar starBar;
    @Bind(R.id.rl_tiyan)
    RecyclerView rlTiyan;
    @Bind(R.id.home_car_type_recycler)
    RecyclerView home_car_type_recycler;
    @Bind(R.id.home_address_tv)
    TextView home_address_tv;
    @Bind(R.id.ll)
    LinearLayout ll;
    /**
     * Wrapping the picker adapter makes the popular-car list scroll around endlessly instead of
     * stopping at its last item.
     */
    private InfiniteScrollAdapter infiniteAdapter;
    @Bind(R.id.car_name)
    TextView car_name;
    @Bind(R.id.car_pay)
    TextView car_pay;
    @Bind(R.id.car_pay_market)
    TextView car_pay_market;
    @Bind(R.id.cishu)
    TextView cishu;

    private BaseActivity activity;
    private View rootView;
    private boolean isLoad = false;
    /**
     * Index-picture URLs, replaced on every successful popular-car response.
     */
    private List<String> itemdata = new ArrayList<>();
    /**
     * Banner picture URLs, kept in the same order as homeBannerList so a slide index also indexes
     * the entry it came from.
     */
    private List<String> slideImages = new ArrayList<>();
    private List<YouHuiTuiJianBean.ListBean> youHuiTJdatas = new ArrayList<>();
    private List<RentCarTiYanBean.ListBean> mRentCarTiYandatas = new ArrayList<>();
    private List<CarTypeListBean.CarListBean> datalist = new ArrayList<>();
    /**
     * Category names, collected only on the first car-type response and then kept, even if later
     * responses change.
     */
    private List<String> mFragmentsTitle = new ArrayList<>();
    /**
     * Stays null until the car-type response arrives; category tiles bind text and clicks only
     * once it is set.
     */
    private HomeCarTypeBean mCarTypeListBean;
    private MainActivity rootAty;
    private SignPopWindow signPopWindow;
    private ViewGroup parentV;
    /**
     * Request code for the city picker, matched again in onActivityResult.
     */
    private final int SELECTCITY = 33;
    /**
     * 车种类
     */
    private List<HomeCarTypeBean.CarcateListBean> mCarTypeList = new ArrayList<>();
    private BaseRVAdapter myBaseAdapter;
    /**
     * Id of the last car picked, either by scrolling the popular-car picker or by tapping an offer
     * card; null until one of those happens.
     */
    private String car_id;
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a MainActivity, or this cast throws; its helpers (toast, login
        // redirect, resources) are used by every callback.
        rootAty = (MainActivity) getActivity();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The BaseActivity cast supplies the loading indicator shown while the popular-car request
        // runs.
        activity = (BaseActivity) getActivity();
        rootView = inflater.inflate(R.layout.fragment_home, container, false);
        // Binding here fills the @Bind fields before onActivityCreated touches them, and is undone
        // in onDestroyView.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    /**
     * 人气车型
     */
    private List<RenQiCarBean.ListBean> data = new ArrayList<>();
    /**
     * Banner entries behind the slides; OnBannerClick reads title, url and subtitle from here by
     * slide index.
     */
    private List<BannerModelBean.ListBean> homeBannerList=new ArrayList<>();
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Layout managers are set before the requests go out, so each callback only needs to set
        // an adapter.
        initView();
        getSlideImages();
        getCarcateList();
        getYouhuiDatas();
        getIndexHelpList();
        getCarTypeDatas();
        // The sign-in popup is built here, after the view exists; sign relies on it being
        // non-null.
        signPopWindow = new SignPopWindow(getActivity());
    }

    private void initView() {
        banner.setOnBannerListener(this);
        rlTiyan.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        rlPreferential.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        home_car_type_recycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
    }

    /**
     * Loads the popular cars for the picker; it is the only request that shows the loading
     * indicator, which onFinished hides again.
     */
    private void getCarcateList() {
        Map<String, Object> maps = new HashMap<>();
        activity.showLoading();
        XUtil.Post(UrlConfig.INDEX_CARTE_LIST, maps, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Log.e("=======人气车型====",result);
                // A response can arrive after the view was unbound or the fragment detached;
                // without this check the callback would write into null views.
                if (banner == null || rootAty == null) return;
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if ("1".equals(jsonObject.getString("result"))) {
                        Gson gson = new Gson();
                        RenQiCarBean ren = gson.fromJson(result, RenQiCarBean.class);
                        if (ren != null) {
                            // Cleared first, so each successful response replaces what the
                            // picker already holds.
                            data.clear();
                            itemdata.clear();
                            data.addAll(ren.getList());
                        }
                        // Collects each car's index picture URL in list order into itemdata.
                        for (int i = 0; i < ren.getList().size(); i++) {
                            itemdata.add(ren.getList().get(i).getIndex_pic());
                        }
                        // The picker adapter is built over the shared data list filled just above.
                        setZuCar(itemdata);
                    }else if ("-1".equals(jsonObject.getString("result"))) {
                        // A "-1" result means the token is no longer accepted; the host activity
                        // shows its login prompt anchored on this fragment's root view.
                        rootAty.toLogin(rootAty,rootAty,rootAty.resources.getString(R.string.token_invalid),rootView);
                    }else if (!TextUtils.isEmpty(jsonObject.getString("info"))){
                        rootAty.MyToast(jsonObject.getString("info"));
                    }
                }catch(JSONException e1){
                    e1.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                Log.e("=======人气车型====",String.valueOf(ex.getMessage()));
            }


            @Override
            public void onFinished() {
                super.onFinished();
                // onFinished runs after success, error or cancel, so the loading indicator is
                // hidden whichever way the request ends.
                activity.hideLoading();
            }
        });
    }

    /**
     * Loads the banner slides; pictures go to slideImages and the full entries to homeBannerList,
     * both in response order.
     */
    private void getSlideImages() {
        Map<String, Object> maps = new HashMap<>();
        XUtil.Post(UrlConfig.INDEX_SLIDE_IMGS, maps, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Log.e("=======首页轮播====",result);
                if (banner == null || rootAty == null) return;
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if ("1".equals(jsonObject.getString("result"))) {
                        Gson gson = new Gson();
                        BannerModelBean bannerModelBean = gson.fromJson(result,BannerModelBean.class);
                        if (bannerModelBean != null) {
                            slideImages.clear();
                            for (int i =0 ;i<bannerModelBean.getList().size();i++){
                                // After the clear, inserting at i simply appends, so
                                // slideImages[i] is the picture of entry i; e.g. three entries
                                // give slide indices 0, 1, 2 matching homeBannerList 0, 1, 2.
                                slideImages.add(i,bannerModelBean.getList().get(i).getPic()) ;
                            }
                            if (homeBannerList!=null){
                                homeBannerList.clear();;
                            }
                            homeBannerList.addAll(bannerModelBean.getList());
                            // Style, images and loader are all set before start, which begins
                            // showing and cycling the slides.
                            banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
                            banner.setIndicatorGravity(BannerConfig.CENTER);
                            banner.setImages(slideImages);
                            banner.setImageLoader(new GlideImageLoader());
                            banner.start();
                        }
                    }else if ("-1".equals(jsonObject.getString("result"))) {
                        rootAty.toLogin(rootAty,rootAty,rootAty.resources.getString(R.string.token_invalid),banner);
                    }else if (!TextUtils.isEmpty(jsonObject.getString("info"))){
                        rootAty.MyToast(jsonObject.getString("info"));
                    }
                }catch(JSONException e1){
                    e1.printStackTrace();
                }
            }


            @Override
            public void onFinished() {
                super.onFinished();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                Log.e("=======首页轮播====",ex.getMessage());
            }
        });
    }

    /**
     * 设置租车数据
     *
     * @param imageList
     */
    private void setZuCar(List<String> imageList) {
            // Each call rebuilds the picker: horizontal layout, this fragment as item-change
            // listener, and a fresh endless adapter over data.
            itemPicker.setOrientation(Orientation.HORIZONTAL);
            itemPicker.addOnItemChangedListener(this);
            infiniteAdapter = InfiniteScrollAdapter.wrap(new ItemPickerAdapter(getActivity(), data));
            itemPicker.setAdapter(infiniteAdapter);
            // Slides between items take 150 ms, and the transformer shrinks off-centre items down
            // to 0.8 of full size so the centred car stands out.
            itemPicker.setItemTransitionTimeMillis(150);
            itemPicker.setItemTransformer(new ScaleTransformer.Builder()
                    .setMinScale(0.8f)
                    .build());
    }

    /**
     * Fills the horizontal offer cards; tapping a card's picture opens a rent screen for that
     * offer's car.
     */
    private void setPreferential(List<YouHuiTuiJianBean.ListBean> youHuiTJdata) {
        rlPreferential.setAdapter(new com.sellavel.greenspider.common.BaseRVAdapter(getActivity(), youHuiTJdata) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.item_preferential;
            }

            @Override
            public void onBind(BaseViewHolder holder, final int position) {
                ImageView image = holder.getImageView(R.id.bg_special);
                TextView special_activity = holder.getTextView(R.id.special_activity);
                TextView home_yh_car_price = holder.getTextView(R.id.home_yh_car_price);
                // Each card shows its picture, title and price from the offer at the same
                // position.
                Glide.with(rootAty).load(youHuiTJdata.get(position).getImg_pic()).into(image);
                special_activity.setText(youHuiTJdata.get(position).getTitle());
                home_yh_car_price.setText(youHuiTJdata.get(position).getPrice());
                holder.getImageView(R.id.bg_special).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String title="";
                        // Each card sets car_id and title from its own entry.
                        if (position==0){
                            car_id = youHuiTJdata.get(0).getCar_id();
                            // rent_type "0" picks the short-rent title; any other value picks the
                            // long-rent title.
                            if (youHuiTJdata.get(0).getRent_type().equals("0")){
                                title="短租";
                            }else {
                                title="长租";
                            }
                        }else {
                            car_id = youHuiTJdata.get(position).getCar_id();
                            if (youHuiTJdata.get(position).getRent_type().equals("0")){
                                title="短租";
                            }else {
                                title="长租";
                            }
                        }
                        // isHome marks the screen as opened from the home page; car_id is added
                        // only when the offer carries one.
                        Bundle bundle = new Bundle();
                        bundle.putString("title", title);
                        bundle.putString("isHome", "1");
                        if (car_id!=null) {
                            bundle.putString("car_id", car_id);
                        }
                        // The long-rent title opens LonRentCarActivity; every other title opens
                        // RentCarActivity.
                        if (title.equals("长租")){
                            ActivityUtils.getInstance().showActivity(getActivity(), LonRentCarActivity.class, bundle);
                        }else {
                            ActivityUtils.getInstance().showActivity(getActivity(), RentCarActivity.class, bundle);
                        }
                    }
                });
            }
        });
    }

    /**
     * Fills the horizontal category tiles; onBind reads mCarTypeList by position, which
     * getCarTypeDatas has just pointed at the list passed in here.
     */
    private void setHome_car_type_recycler(final List<HomeCarTypeBean.CarcateListBean> car_type_data) {
        home_car_type_recycler.setAdapter(new BaseRVAdapter(getActivity(), car_type_data) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.item_home_car_type;
            }

            @Override
            public void onBind(com.sellavel.greenspider.common.BaseViewHolder holder, final int position) {
                ImageView car_logo_iv = holder.getImageView(R.id.car_logo_iv);
                TextView tv_bus = holder.getTextView(R.id.tv_bus);
                RelativeLayout cat_type_rl = holder.getRelayout(R.id.cat_type_rl);
                if (mCarTypeListBean != null) {
                    tv_bus.setText(mCarTypeList.get(position).getClassname());
                    Glide.with(rootAty).load(mCarTypeList.get(position).getPic()).into(car_logo_iv);
                    cat_type_rl.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Without a stored token a tile tap only opens the login screen.
                            if (!TextUtils.isEmpty(CConfigure.obtainToken(rootAty))) {
                                // Tiles at positions 2 and 3 show an upgrade notice and open
                                // nothing; e.g. tapping the fourth tile (position 3) only toasts.
                                if (2 == position || 3 == position) {
                                    rootAty.MyToast("功能升级中...");
                                } else {
                                    // The chosen category's id, name and position go to the
                                    // car-type chooser, together with the from-home flag.
                                    Bundle bundle = new Bundle();
                                    bundle.putString("isHome", "1");//首页传递
                                    bundle.putString("carcate_id", mCarTypeList.get(position).getCarcate_id());
                                    bundle.putString("title", mCarTypeList.get(position).getClassname());
                                    bundle.putInt("position", position);
                                    ActivityUtils.getInstance().showActivity(rootAty, ChooseCarTypeFHomeActivity.class, bundle);
                                }
                            } else {
                                startActivity(new Intent(rootAty, LoginActivity.class));
                            }
                        }
                    });

                }
            }
        });
    }

    /**
     * 首页车类型列表
     */
    private void getCarTypeDatas() {
        Map<String, Object> maps = new HashMap<>();
        XUtil.Post(UrlConfig.INDEX_CAR_TYPE_LIST, maps, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Log.e("=======获得车类型的====", result);
                if (banner == null || rootAty == null) return;
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String re = jsonObject.getString("result");
                    if ("1".equals(re)) {
                        Gson gson = new Gson();
                        mCarTypeListBean = gson.fromJson(result, HomeCarTypeBean.class);
                        // datalist is cleared but not refilled in this callback.
                        if (datalist != null) {
                            datalist.clear();
                        }
                        // Titles are collected only while the list is empty, so a second response
                        // does not append duplicates.
                        if (mFragmentsTitle.size() == 0) {
                            for (int i = 0; i < mCarTypeListBean.getCarcate_list().size(); i++) {
                                mFragmentsTitle.add(mCarTypeListBean.getCarcate_list().get(i).getClassname());
                            }
                        }
                        if (mCarTypeList != null) {
                            // Clears the previous response's list object before the field is
                            // pointed at the new one.
                            mCarTypeList.clear();
                        }
                        // The field now refers to the response's own list, not a copy.
                        mCarTypeList = mCarTypeListBean.getCarcate_list();
                        setHome_car_type_recycler(mCarTypeList);
                    }else if ("-1".equals(jsonObject.getString("result"))) {
                        rootAty.toLogin(rootAty,rootAty,rootAty.resources.getString(R.string.token_invalid),CommonUtils.getRootView(rootAty));
                    }else if (!TextUtils.isEmpty(jsonObject.getString("info"))){
                        rootAty.MyToast(jsonObject.getString("info"));
                    }
                }catch(JSONException e1){
                    e1.printStackTrace();
                }
            }


            @Override
            public void onFinished() {
                super.onFinished();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                Log.e("=======获得车类型的====", ex.getMessage());
            }


            @Override
            public void onCancelled(Callback.CancelledException cex) {
                super.onCancelled(cex);
            }
        });
    }

    /**
     * Loads the offer cards; each success replaces youHuiTJdatas and sets a new adapter over it.
     */
    private void getYouhuiDatas() {
        Map<String, Object> maps = new HashMap<>();
        XUtil.Post(UrlConfig.INDEX_PREFER, maps, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Log.e("=======获取优惠推荐数据====",result);
                if (banner == null || rootAty == null) return;
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if ("1".equals(jsonObject.getString("result"))) {
                        Gson gson =new Gson();
                        YouHuiTuiJianBean youH = gson.fromJson(result,YouHuiTuiJianBean.class);
                        youHuiTJdatas.clear();
                        youHuiTJdatas.addAll(youH.getList());
                        setPreferential(youHuiTJdatas);
                    }else if ("-1".equals(jsonObject.getString("result"))) {
                        rootAty.toLogin(rootAty,rootAty,rootAty.resources.getString(R.string.token_invalid),CommonUtils.getRootView(rootAty));
                    }else if (!TextUtils.isEmpty(jsonObject.getString("info"))){
                        rootAty.MyToast(jsonObject.getString("info"));
                    }
                }catch(JSONException e1){
                    e1.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                Log.e("=======获取优惠推荐数据====",ex.getMessage());
            }

            @Override
            public void onFinished() {
                super.onFinished();
            }
        });
    }

    /**
     * Fills the vertical help-article list; each row's more link opens the article's details.
     */
    private void setTiyan(List<RentCarTiYanBean.ListBean> renDatas) {
        rlTiyan.setAdapter(new com.sellavel.greenspider.common.BaseRVAdapter(getActivity(), renDatas) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.item_rent_car_ty;
            }

            @Override
            public void onBind(BaseViewHolder holder, final int position) {
                Glide.with(getActivity()).load(renDatas.get(position).getPic())
                        .into(holder.getImageView(R.id.rent_car_pig));
                holder.setTextView(R.id.rent_car_title, renDatas.get(position).getTitle());
                holder.setTextView(R.id.rent_car_content, renDatas.get(position).getSubtitle());
                // An empty title sets one placeholder in the shop-name view; only when the title
                // is present and the subtitle is empty is the other placeholder used.
                if(TextUtils.isEmpty(renDatas.get(position).getTitle())){
                    holder.setTextView(R.id.car_shop_name, "未命名");
                }else if (TextUtils.isEmpty(renDatas.get(position).getSubtitle())){
                    holder.setTextView(R.id.car_shop_name, "未描述");
                }
                holder.getTextView(R.id.rent_car_more).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        Intent intent = new Intent(getActivity(), HelpDetailsActivity.class);
                        // The article is identified to HelpDetailsActivity by help_id under the
                        // "_id" extra.
                        intent.putExtra("_id", renDatas.get(position).getHelp_id());
                        startActivity(intent);

                    }
                });
            }
        });
    }

    /**
     * Loads the help articles; each success replaces mRentCarTiYandatas and sets a new adapter.
     */
    private void getIndexHelpList() {
        Map<String, Object> maps = new HashMap<>();
        XUtil.Post(UrlConfig.INDEX_HELP_LIST, maps, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Log.e("=======租车体验====",result);
                if (banner == null || rootAty == null) return;
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if ("1".equals(jsonObject.getString("result"))) {
                        Gson gson = new Gson();
                        RentCarTiYanBean ren = gson.fromJson(result, RentCarTiYanBean.class);
                        mRentCarTiYandatas.clear();
                        mRentCarTiYandatas.addAll(ren.getList());
                        setTiyan(mRentCarTiYandatas);
                    }else if ("-1".equals(jsonObject.getString("result"))) {
                        rootAty.toLogin(rootAty,rootAty,rootAty.resources.getString(R.string.token_invalid),rlTiyan);
                    }else {
                        rootAty.MyToast(jsonObject.getString("info"));
                    }
                }catch(JSONException e1){
                    e1.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                Log.e("=======租车体验====",ex.getMessage());
            }

            @Override
            public void onFinished() {
                super.onFinished();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls banner and the other view fields, which is what makes the pending
        // callbacks return early.
        ButterKnife.unbind(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing rootAty makes any late callback stop at its guard instead of using a detached
        // activity.
        rootAty = null;
    }

    /**
     * One handler serves four clicks, told apart by the id of the tapped view.
     */
    @OnClick({R.id.home_address_ll, R.id.tv_shortrent, R.id.tv_longrent,R.id.btn_gozuche})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.home_address_ll:
                Intent intent =new Intent(getActivity(), SelectCityActivity.class);
                // Started for a result so the chosen city comes back to onActivityResult under
                // SELECTCITY.
                startActivityForResult(intent,SELECTCITY);
                break;
            case R.id.tv_shortrent:
                Bundle bundle = new Bundle();
                bundle.putString("title", "短租");
                // Both rent buttons ask the target screen to show its car-type selection via
                // isShowCarType.
                bundle.putString("isShowCarType","1");
                ActivityUtils.getInstance().showActivity(getActivity(), RentCarActivity.class, bundle);
                break;
            case R.id.tv_longrent:
                Bundle bundle1 = new Bundle();
                bundle1.putString("title", "长租");
                bundle1.putString("isShowCarType","1");
                ActivityUtils.getInstance().showActivity(getActivity(), LonRentCarActivity.class, bundle1);
                break;
            case R.id.btn_gozuche:
                Bundle bundle2 = new Bundle();
                bundle2.putString("title", "租车");
                bundle2.putString("isHome", "1");
                // The go-rent button carries the car last chosen in the picker or an offer card,
                // or no car_id at all if neither has happened.
                if (car_id!=null)
                bundle2.putString("car_id", car_id);
                ActivityUtils.getInstance().showActivity(getActivity(), RentCarActivity.class, bundle2);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch(requestCode){
            case SELECTCITY:
                // The label changes only on RESULT_OK with an intent; every occurrence of the 市
                // character is removed from the returned city before display.
                if (resultCode == Activity.RESULT_OK && data != null){
                    home_address_tv.setText(data.getStringExtra("city").replace("市",""));
                }
                break;
            default:
                break;
        }
    }

    /**
     * 滚动监听
     *
     * @param currentItemHolder
     * @param adapterPosition
     */
    @Override
    public void onCurrentItemChanged(@Nullable RecyclerView.ViewHolder currentItemHolder, int adapterPosition) {
        // The panel updates only once popular cars are loaded.
        if (data.size()!=0) {
            // adapterPosition counts positions in the endless wrapper, so the index into data is
            // taken from the ItemPickerAdapter holder instead.
            int position = ((ItemPickerAdapter.ViewHolder) currentItemHolder).position;
            car_name.setText(data.get(position).getClassname());
            car_pay.setText("¥ " + data.get(position).getPrice() + "/日均");
            car_pay_market.setText("市场价 ¥" + data.get(position).getOprice());
            // The stars only display the rating; taps on them are turned off.
            starBar.setClickable(false);
            // The rating is set only when evaluate is non-empty, otherwise the stars keep their
            // previous value.
            if(!TextUtils.isEmpty(data.get(position).getEvaluate())){
                starBar.setStar(Float.valueOf(data.get(position).getEvaluate()));
            }
            cishu.setText("已租" + data.get(position).getNums() + "次");

            // Remembers the centred car so the go-rent button opens the rent screen for it.
            car_id = data.get(position).getCar_id();
        }
    }


    /**
     * 轮播点击事件
     * @param position
     */
    @Override
    public void OnBannerClick(int position) {
        Log.e("======点击的是谁========",""+position);
        // Slides 0 and 2 do nothing when tapped; any other slide opens a web page with its entry's
        // title, url and subtitle, e.g. tapping slide 1 opens homeBannerList[1].url.
        if (homeBannerList!=null&&position!=0&&position!=2){
            Bundle bundle = new Bundle();
            bundle.putString("title", homeBannerList.get(position).getTitle());
            bundle.putString("url", homeBannerList.get(position).getUrl());
            bundle.putString("subtitle", homeBannerList.get(position).getSubtitle());
            ActivityUtils.getInstance().showActivity(rootAty, WebActivity.class, bundle);
        }
    }
    /**
     * 签到点击事件
     */
    @OnClick(R.id.sign_tv)
    public void sign(View view) {
        // Without a stored token the login screen opens; otherwise the sign-in popup shows
        // anchored to the tapped view with TOP gravity and a dimmed background.
        if(TextUtils.isEmpty(CConfigure.obtainToken(getContext()))){
            startActivity(new Intent(getContext(), LoginActivity.class));
        }else{
            signPopWindow.anchorView(view)
                    .offset(0, 0)
                    .gravity(Gravity.TOP)
                    .dimEnabled(true)
                    .show();
        }
    }

}
