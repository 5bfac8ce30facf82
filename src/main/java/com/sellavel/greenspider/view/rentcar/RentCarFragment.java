/*
 * Shows the rental car list: a tab strip of car categories with "全部" (all) first, and a recycler
 * of the cars in the selected category, loaded from the CAR_TYPE_LIST endpoint. onCreateView binds
 * the views, registers with EventBus and sets up the title bar. onActivityCreated (only when a
 * token is stored) and onResume then call getDatas. The first successful response builds the tabs,
 * and every successful response rebuilds the adapter over the returned cars. Tab selections,
 * EventBus choose-car events and favourite toggles all lead back to getDatas with a category id.
 * carcate_id1 holds the id that onResume and favourite refreshes reload.
 */
package com.sellavel.greenspider.view.rentcar;

import android.content.Context;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.sellavel.greenspider.MainActivity;
import com.sellavel.greenspider.R;
import com.sellavel.greenspider.common.BaseRVAdapter;
import com.sellavel.greenspider.common.BaseViewHolder;
import com.sellavel.greenspider.common.UrlConfig;
import com.sellavel.greenspider.model.bean.CarTypeListBean;
import com.sellavel.greenspider.model.bean.event.EventChooseCar;
import com.sellavel.greenspider.model.bean.event.EventChooseCarType;
import com.sellavel.greenspider.utils.ActivityUtils;
import com.sellavel.greenspider.utils.CConfigure;
import com.sellavel.greenspider.utils.CommonUtils;
import com.sellavel.greenspider.utils.xutils.MyCallBack;
import com.sellavel.greenspider.utils.xutils.XUtil;
import com.sellavel.greenspider.view.common.LoginActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

public class RentCarFragment extends Fragment {
    @Bind(R.id.pt_tabs)
    TabLayout mTabLayout;
    @Bind(R.id.car_list_recycler)
    RecyclerView carListRecycler;

    /**
     * Set in onAttach by casting the host activity, so this fragment needs a MainActivity host or
     * it throws ClassCastException. It supplies the inflater, resources, toasts and login prompts,
     * and is cleared in onDetach.
     */
    private MainActivity rootAty;
    private View rootView;
    /**
     * Category id from the latest EventBus event. It is only passed on to getDatas.
     */
    private String carcate_id;

    /**
     * Tab titles. An empty list means the tabs have not been built yet for this view, and getDatas
     * checks for exactly that.
     */
    private List<String> mFragmentsTitle = new ArrayList<>();
    private BaseRVAdapter myBaseAdapter;
    /**
     * Replaced with the car list of each successful response. The adapter reads it at bind time,
     * so rows show the latest list.
     */
    private List<CarTypeListBean.CarListBean> datalist = new ArrayList<>();
    /**
     * The most recently parsed response. Its carcate_list maps tab position minus one to a
     * category id. Tab listeners ignore selections while it is null.
     */
    private CarTypeListBean mCarTypeListBean;
    private ViewGroup parentV;
    /**
     * A category index. The matching tab index is choosePosition + 1, because tab 0 is the "all"
     * tab.
     */
    private int choosePosition;
    /**
     * Set true only by EventChooseCar and reset in each onCreateView. It picks the first tab to
     * select and adds "isHome" to the detail bundle.
     */
    private boolean isFromHome;
    /**
     * Category to reload on resume and after a favourite toggle. "0" is the id sent for the "all"
     * tab.
     */
    private String carcate_id1 = "0";
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        rootAty = (MainActivity) getActivity();
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e("TAG","4444444");
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Uses the host activity's inflater. attachToRoot is false because the fragment manager
        // adds the returned view to the container.
        rootView = rootAty.inflater.inflate(R.layout.fragment_rent_car, container, false);
        ButterKnife.bind(this, rootView);
        // Registered here and unregistered in onDestroyView, so the event handlers, which use
        // mTabLayout, only run while views are bound.
        EventBus.getDefault().register(this);
        // Kept so onDestroyView can empty this container.
        parentV = container;
        carListRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        isFromHome = false;
        // Emptying the titles makes the next successful getDatas build tabs into the newly
        // inflated TabLayout.
        mFragmentsTitle.clear();
        initTitle();
        setBar();
        return rootView;
    }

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
    @Bind(R.id.pt_line)
    ImageView ptLine;
    @Bind(R.id.bar)
    TextView bar;
    private void setBar(){
        // getIdentifier returns 0 if the platform has no "status_bar_height" dimension, and
        // getDimensionPixelSize then throws Resources.NotFoundException. Otherwise the bar view
        // takes the status bar's height at full width, filled with the primary colour.
        int resourceId = getActivity().getResources().getIdentifier("status_bar_height", "dimen", "android");
        int height = getActivity().getResources().getDimensionPixelSize(resourceId);
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                height);
        bar.setLayoutParams(linearParams);
        bar.setBackgroundResource(R.color.colorPrimary);
    }
    /**
     * Clears the toolbar's own title and navigation icon and shows "选择车型" (choose car type) in
     * barTitle. It hides both icons and texts on the sides. leftBarL still responds to taps and
     * closes the host activity through ActivityUtils.
     */
    private void initTitle() {
        toolBar.setTitle("");
        barTitle.setText("选择车型");
        leftBarIcon.setVisibility(View.GONE);
        leftBarText.setVisibility(View.GONE);
        rightBarText.setVisibility(View.GONE);
        rightBarIcon.setVisibility(View.GONE);
        toolBar.setNavigationIcon(null);
        CommonUtils.loadBackground(leftBarIcon, rootAty.resources.getDrawable(R.drawable.title_back));
        leftBarL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityUtils.getInstance().closeSelf(rootAty);
            }
        });
    }
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // With no stored token, no list request is made here and the login activity is opened
        // instead.
        if(!TextUtils.isEmpty(CConfigure.obtainToken(rootAty))){
            getDatas("0");
        }else{
            ActivityUtils.getInstance().showActivity(rootAty,LoginActivity.class);
        }
        Log.e("TAG","4444444");
    }

    /**
     * Example: choosePosition 2 selects tab 3. Before the tabs exist, getTabAt returns null and
     * selection is skipped. isFromHome then makes initRecyclerView select that tab once the tabs
     * are built. carcate_id1 is not changed here, so onResume reloads whatever category it last
     * held.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventChooseCar chooseCar) {
        if (chooseCar != null) {
            carcate_id = chooseCar.carcate_id;
            choosePosition = chooseCar.choosePosition;
            isFromHome = true;
            TabLayout.Tab chooseTab = mTabLayout.getTabAt(choosePosition+1);
            if (chooseTab != null) {
                chooseTab.select();
            }
            getDatas(carcate_id);
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventChooseCarType chooseCar) {
        if (chooseCar != null) {
            carcate_id = chooseCar.carcate_id;
            carcate_id1 = chooseCar.carcate_id;
            choosePosition = chooseCar.choosePosition;
            mTabLayout.getTabAt(choosePosition+1).select();
            getDatas(carcate_id);
            mTabLayout.setVisibility(View.GONE);
        }
    }
    /**
     * Inserts "全部" at index 0 of the list it was given, which is the same list the loop reads.
     * Example: categories [A, B] give tabs [全部, A, B], and tab 2 maps to carcate_list index 1 (B).
     * The first tab is selected before the listener is attached, so that selection does not start
     * another request.
     */
    private void initRecyclerView(List<String> fragmentsTitle) {
        mFragmentsTitle = fragmentsTitle;
        mFragmentsTitle.add(0,"全部");
        for (int i = 0; i < fragmentsTitle.size(); i++) {
            mTabLayout.addTab(mTabLayout.newTab().setText(mFragmentsTitle.get(i)), i);
        }
        if (isFromHome) {
            mTabLayout.getTabAt(choosePosition+1).select();
        } else {
            mTabLayout.getTabAt(0).select();
        }
        mTabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.colorPrimary));
        // Tab 0 loads "0". Any other tab loads the id of carcate_list[position − 1], and either
        // way carcate_id1 is updated.
        mTabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (mCarTypeListBean != null) {
                    if(tab.getPosition() ==0){
                        carcate_id1 = "0";
                        getDatas(carcate_id1);
                    }else{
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

    private void updateDatas() {
        mTabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (mCarTypeListBean != null) {
                    if(tab.getPosition() ==0){
                        getDatas("0");
                    }else{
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

    private void showData() {
        // A new adapter is built over the current datalist on every successful load and replaces
        // the old one, so every row is bound again.
        myBaseAdapter = new BaseRVAdapter(getActivity(), datalist) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.item_youhui_choose_car_type;
            }
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onBind(BaseViewHolder holder, final int position) {
                ImageView car_pic_iv = holder.getImageView(R.id.car_pic_iv);
                TextView type_price_tv = holder.getTextView(R.id.type_price_tv);
                TextView car_atrr_one = holder.getTextView(R.id.car_atrr_one);
                TextView car_price_tv = holder.getTextView(R.id.car_price_tv);
                TextView car_type_tv = holder.getTextView(R.id.car_type_tv);
                TextView can_choose_driver = holder.getTextView(R.id.can_choose_driver);
                final TextView btn_collection = holder.getTextView(R.id.btn_collection);
                TextView sheng_price = holder.getTextView(R.id.sheng_price);
                TextView original_price = holder.getTextView(R.id.original_price);

                Glide.with(rootAty).load(datalist.get(position).getPic()).into(car_pic_iv);
                type_price_tv.setText(datalist.get(position).getPrice_label());
                car_atrr_one.setText(datalist.get(position).getCar_type());
                car_price_tv.setText("¥" + datalist.get(position).getPrice());
                car_type_tv.setText(datalist.get(position).getClassname());
                can_choose_driver.setText(datalist.get(position).getWeight());
                original_price.setText("原¥"+datalist.get(position).getOprice());
                // ORs the strike-through flag into the existing paint flags so the other flags
                // stay as they were.
                original_price.setPaintFlags(original_price.getPaintFlags() |Paint.STRIKE_THRU_TEXT_FLAG);
                try {
                    // Saving is oprice minus price. Example: "300" and "258.5" show "省¥41.50". A
                    // non-numeric price or a null price makes parseDouble throw, and the saving
                    // text is emptied.
                    double shengprice = Double.parseDouble(datalist.get(position).getOprice())-Double.parseDouble(datalist.get(position).getPrice());
                    sheng_price.setText("省"+"¥"+String.format("%.2f",shengprice));
                } catch (NumberFormatException | NullPointerException e) {
                    sheng_price.setText("");
                }

                // "0" shows the outline heart and "1" the filled heart. Any other value leaves the
                // background as it was, which for a recycled row is the previous car's icon.
                if(!TextUtils.isEmpty(datalist.get(position).getIs_collection())&&"0".equals(datalist.get(position).getIs_collection())){
                    btn_collection.setBackgroundResource(R.mipmap.ic_cart_love_normal);
                }else if(!TextUtils.isEmpty(datalist.get(position).getIs_collection())&&"1".equals(datalist.get(position).getIs_collection())){
                    btn_collection.setBackgroundResource(R.mipmap.ic_cart_love);
                }

                btn_collection.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Sends the car's current is_collection value. The server response then
                        // triggers a reload that redraws the heart.
                        setCollectionTv(CConfigure.obtainToken(rootAty),datalist.get(position).getCar_id(),datalist.get(position).getIs_collection(),btn_collection);
                    }
                });

                // The listener is added from inside onBind. Its own position parameter is the
                // tapped row and hides onBind's position. "isHome" = "1" is added only after an
                // EventChooseCar.
                myBaseAdapter.addItemClickListener(new BaseRVAdapter.OnItemClickListener() {
                    @Override
                    public void itemSelect(int position) {
                        Bundle bundle = new Bundle();
                        bundle.putString("className",datalist.get(position).getClassname());
                        bundle.putString("car_id",datalist.get(position).getCar_id());
                        bundle.putBoolean("isSetResult",false);
                        bundle.putString("title","租车");
                        bundle.putBoolean("isRent",true);
                        if(isFromHome){
                            bundle.putString("isHome","1");
                        }
                        ActivityUtils.getInstance().showActivity(rootAty,ChooseCarDetailActivity.class,bundle);
                    }
                });
            }
        };
        carListRecycler.setAdapter(myBaseAdapter);
    }

    /**
     * Posts the token, car id and current favourite state. A result of "-1" means the token is
     * invalid and opens the login prompt. Any other result reloads carcate_id1 and toasts "info".
     * JSON errors are only printed.
     */
    private void setCollectionTv(final String token, String car_id, final String is_collection, final TextView btn_collection) {
        Map<String, Object> maps = new HashMap<>();
        maps.put("token",token);
        maps.put("car_id",car_id);
        maps.put("is_collection",is_collection);
        XUtil.Post(UrlConfig.COLLECTION_DO, maps, new MyCallBack<String>() {
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if ("-1".equals(jsonObject.getString("result"))) {
                        rootAty.toLogin(rootAty, rootAty, rootAty.resources.getString(R.string.token_invalid), null);
                    } else {
                        getDatas(carcate_id1);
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
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // On first display this runs after onActivityCreated and requests "0" again. Later it
        // reloads the last category chosen through tabs or EventChooseCarType.
        getDatas(carcate_id1);
    }

    private void getDatas(String carcate_id) {
        Map<String, Object> maps = new HashMap<>();
        maps.put("carcate_id", carcate_id);
        maps.put("token", CConfigure.obtainToken(rootAty));
        XUtil.Post(UrlConfig.CAR_TYPE_LIST, maps, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // The response can arrive after onDetach has nulled rootAty or after unbind has
                // nulled mTabLayout. In either case it is dropped.
                if (rootAty == null || mTabLayout == null) {
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String re = jsonObject.getString("result");
                    // "1" means success: the whole response is parsed with Gson and datalist is
                    // replaced.
                    if ("1".equals(re)) {
                        Gson gson = new Gson();
                        mCarTypeListBean = gson.fromJson(result, CarTypeListBean.class);
                        datalist = mCarTypeListBean.getCar_list();
                        //初始化列表
                        if (mFragmentsTitle.size() == 0) {
                            // Tabs are built only from the first successful response for each
                            // view. Later responses do not change the tab titles.
                            for (int i = 0; i < mCarTypeListBean.getCarcate_list().size(); i++) {
                                mFragmentsTitle.add(mCarTypeListBean.getCarcate_list().get(i).getClassname());
                            }
                            initRecyclerView(mFragmentsTitle);
                        }
                        showData();
                    } else if ("-1".equals(jsonObject.getString("result"))) {
                        // "-1" means the token is invalid and opens the login prompt.
                        rootAty.toLogin(rootAty, rootAty, rootAty.resources.getString(R.string.token_invalid), rightBarText);
                    } else {
                        // A missing "info" key throws JSONException, which the catch below only
                        // prints. Empty info shows no toast.
                        if (!TextUtils.isEmpty(jsonObject.getString("info"))) {
                            rootAty.MyToast(jsonObject.getString("info"));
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
            public void onCancelled(Callback.CancelledException cex) {
                super.onCancelled(cex);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes every child of the container, not only this fragment's view.
        if (parentV != null) {
            parentV.removeAllViews();
        }
        // Nulls the bound views. getDatas checks mTabLayout for exactly this state.
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Late network callbacks see null here and return without touching the activity.
        rootAty = null;
    }
}
