/*
 * Lets the user pick drivers for a car and returns the picks to the screen that started it.
 * onCreate binds the views and reads the launching Intent's extras. When those extras exist, it
 * builds the list adapter and refresh view, then requests the first page of type "A" for the extra
 * "car_id". getDriverType sends the page number held in paging; its callback replaces or extends
 * mDatas, and lowers paging again when a later page fails or comes back empty. A row's button
 * toggles that driver's choose flag, and the toolbar's right text returns the chosen ids and their
 * count.
 */
package com.sellavel.greenspider.view.common;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.andview.refreshview.XRefreshView;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.sellavel.greenspider.R;
import com.sellavel.greenspider.common.BaseActivity;
import com.sellavel.greenspider.common.BaseRVAdapter;
import com.sellavel.greenspider.common.BaseViewHolder;
import com.sellavel.greenspider.common.UrlConfig;
import com.sellavel.greenspider.model.DriverListBean;
import com.sellavel.greenspider.utils.ActivityUtils;
import com.sellavel.greenspider.utils.CConfigure;
import com.sellavel.greenspider.utils.CommonUtils;
import com.sellavel.greenspider.utils.LogUtils;
import com.sellavel.greenspider.utils.xutils.MyCallBack;
import com.sellavel.greenspider.utils.xutils.XUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 司机的列表
 */
public class DriverTypeActivity extends BaseActivity {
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
    @Bind(R.id.pt_tabs)
    TabLayout mTabLayout;
    @Bind(R.id.pt_line)
    ImageView ptLine;
    @Bind(R.id.car_list_recycler)
    RecyclerView carListRecycler;
    @Bind(R.id.tv_msg)
    TextView tvMsg;
    @Bind(R.id.empty_layout)
    LinearLayout emptyLayout;
    @Bind(R.id.swipe_refresh_layout)
    XRefreshView xRefreshView;
    /**
     * Tab titles. initTAb adds one tab per entry, and the tab listener sends the selected title as
     * the request type.
     */
    private List<String> mFragmentsTitle = new ArrayList<>();
    /**
     * Rows shown by the adapter. The request callback refills or extends this list, and each row's
     * choose flag records the user's pick.
     */
    private List<DriverListBean.ListBean> mDatas = new ArrayList<>();
    private int totalPage;
    private BaseRVAdapter mBaseAdapter;
    /**
     * Index of the last tab selected, written by the tab listener.
     */
    private int position;
    /**
     * Car id kept from the extras so that tab switches can repeat the request for the same car.
     */
    private String car_id0;
    /**
     * Extras of the launching Intent. When this is null, initContent sets up nothing.
     */
    private Bundle bundle;
    /**
     * Count of chosen drivers, built up in setRightBarText and returned as "driversNum".
     */
    private int driversNum;
    private final int RESULT_DRIVER_NUM = 2;
    /**
     * Collects the chosen driver ids for the result, each followed by a comma.
     */
    private StringBuffer stingBuffer = new StringBuffer();
    /**
     * Page number sent with each request. It starts at 1, is reset to 1 on pull-down, is raised
     * before a load-more request, and is lowered again when that page fails or is empty.
     */
    private int paging=1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_driver_type);
        // Binding must come before initTitle and initContent, because both use the bound view
        // fields.
        ButterKnife.bind(this);
        // Read before initContent, which does nothing when there are no extras.
        bundle = this.getIntent().getExtras();
        initTitle();
        initContent();

    }

    @Override
    public void initTitle() {
        toolBar.setTitle("");
        barTitle.setText("驾驶人员");
        rightBarText.setText("完成");
        leftBarIcon.setVisibility(View.VISIBLE);
        leftBarText.setVisibility(View.GONE);
        rightBarText.setVisibility(View.VISIBLE);
        rightBarIcon.setVisibility(View.GONE);
        // Removes the toolbar's own navigation icon; going back is handled by the click listener
        // on leftBarL instead.
        toolBar.setNavigationIcon(null);
        CommonUtils.loadBackground(leftBarIcon, resources.getDrawable(R.drawable.title_back));
        leftBarL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.getInstance().closeSelf(DriverTypeActivity.this);
            }
        });
    }

    /**
     * Prepares the list and the refresh view. setdata runs first, so mBaseAdapter exists before
     * any request callback calls notifyDataSetChanged on it.
     */
    private void setRefrash() {
        carListRecycler.setHasFixedSize(true);
        carListRecycler.setLayoutManager(new LinearLayoutManager(DriverTypeActivity.this, LinearLayoutManager.VERTICAL, false));
        setdata();
        // 设置下拉时间显示与隐藏., 设置是否可以下拉
        xRefreshView.setPinnedTime(1000);
        xRefreshView.setMoveForHorizontal(true);
        // Load-more is enabled, but it starts when the user pulls up and releases, not
        // automatically at the end of the list.
        xRefreshView.setPullLoadEnable(true);
        xRefreshView.setAutoLoadMore(false);
        xRefreshView.enableReleaseToLoadMore(true);
        xRefreshView.enableRecyclerViewPullUp(true);
        xRefreshView.enablePullUpWhenLoadCompleted(true);
        // This scroll listener only logs each scroll event.
        xRefreshView.setOnRecyclerViewScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                LogUtils.e("onScrollStateChanged");
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LogUtils.e("onScrolled");
            }
        });
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                // After 500 ms the refresh header closes and page 1 of type "A" is requested
                // again; the callback then replaces mDatas with it.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The delayed task can run after onDestroy has unbound the views, and by
                        // then xRefreshView is null.
                        if (xRefreshView == null) {
                            return;
                        }
                        xRefreshView.stopRefresh();
                        paging = 1;
                        getDriverType(bundle.getString("car_id"), "A");
                    }
                }, 500);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // paging is raised before the request is built, so the callback knows this
                        // is a later page. For example, with pages 1 and 2 loaded, a pull-up
                        // requests page 3, and an empty or failed reply takes paging back to 2.
                        paging++;
                        getDriverType(bundle.getString("car_id"), "A");
                    }
                }, 1000);
            }
        });
    }

    @Override
    public void initContent() {
        if (bundle != null) {
            // setRefrash creates mBaseAdapter, which the request callback notifies, so it has to
            // run before the first request is sent.
            setRefrash();
            getDriverType(bundle.getString("car_id"), "A");
            car_id0 = bundle.getString("car_id");
        }
    }

    /**
     * Returns the chosen drivers with result code 2 and closes the screen. For example, with the
     * rows for ids 3 and 7 chosen, "idS" is "3,7," and "driversNum" is 2; with no row chosen,
     * "idS" is an empty string and the count is 0.
     */
    @OnClick(R.id.rightBarText)
    void setRightBarText() {
        Intent intent = new Intent();
        if (mDatas != null) {
            for (int i = 0; i < mDatas.size(); i++) {
                if (mDatas.get(i).isChoose()) {
                    driversNum++;
                    stingBuffer.append(mDatas.get(i).getDriver_id() + ",");
                }
            }
            // A substring over the full length copies the whole buffer, trailing comma included.
            String ids = stingBuffer.substring(0, stingBuffer.length());
            intent.putExtra("idS", ids);
            intent.putExtra("driversNum", driversNum);
            // 2 is the same value as RESULT_DRIVER_NUM.
            setResult(2, intent);
            ActivityUtils.getInstance().closeSelf(DriverTypeActivity.this);
        }
    }

    /**
     * Adds one tab per title in list order, then selects the tab at index 0. This relies on a tab
     * existing at index 0.
     */
    private void initTAb() {
        for (int i = 0; i < mFragmentsTitle.size(); i++) {
            mTabLayout.addTab(mTabLayout.newTab().setText(mFragmentsTitle.get(i)), i);
        }
        mTabLayout.getTabAt(0).select();
        mTabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.colorPrimary));
    }

    /**
     * On a tab change, stores the tab's index and requests the list again for car_id0, with that
     * tab's title as the type and the current paging value. The notify call here redraws the
     * current rows; the callback notifies again once the reply has been handled.
     */
    private void setTabSlected() {
        mTabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                position = tab.getPosition();
                getDriverType(car_id0, mFragmentsTitle.get(tab.getPosition()));
                mBaseAdapter.notifyDataSetChanged();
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
     * Posts the token, page, car id and type to DRIVER_LIST. The callback updates mDatas and
     * paging. paging is read when the request is built, so callers must set it first.
     */
    private void getDriverType(String car_id, String type) {
        Map<String, Object> maps = new HashMap<String, Object>();
        maps.put("token", CConfigure.obtainToken(this));
        maps.put("paging", "" + paging);
        maps.put("car_id", car_id);
        maps.put("type", type);
        XUtil.Post(UrlConfig.DRIVER_LIST, maps, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String result1 = jsonObject.getString("result");
                    // Only a "result" of "1" leads to parsing the reply into a DriverListBean; any
                    // other value takes the failure branch below.
                    if ("1".equals(result1)) {
                        Gson gson = new Gson();
                        DriverListBean driverListBean = gson.fromJson(result, DriverListBean.class);
                        // Page 1 replaces all rows, so a pull-down refresh drops the pages that
                        // were loaded earlier.
                        if (paging == 1) {
                            mDatas.clear();
                            mDatas.addAll(driverListBean.getList());
                            mBaseAdapter.notifyDataSetChanged();
                        } else {
                            // A later page is appended only when it brings rows; otherwise the
                            // page number goes back.
                            if (!CommonUtils.listIsNull(driverListBean.getList())) {
                                mDatas.addAll(driverListBean.getList());
                                mBaseAdapter.notifyDataSetChanged();
                            } else {
                                paging--;
                            }
                            // all_paging is the total page count, sent as text. When paging
                            // reaches it, for example 3 with "3", the footer is switched to its
                            // all-loaded state. After an empty page, it is the lowered paging
                            // value that is compared.
                            if (paging >= Integer.parseInt(driverListBean.getAll_paging())) {
                                xRefreshView.setLoadComplete(true);
                            }
                        }
                    } else {
                        // A failure on page 1 empties the list and shows the reply's "info" text.
                        // On a later page only paging is lowered, and the rows already shown stay.
                        if (paging == 1) {
                            mDatas.clear();
                            mBaseAdapter.notifyDataSetChanged();
                            MyToast(jsonObject.getString("info"));
                        } else {
                            paging--;
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    // A reply that does not parse as expected lowers paging on a later page; page
                    // 1 stays at 1.
                    if (paging > 1) {
                        paging--;
                    }
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // Stops the load-more footer. The null check is needed because the views are
                // cleared by unbind in onDestroy.
                if (xRefreshView != null) {
                    xRefreshView.stopLoadMore();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // paging is lowered only when isOnCallback is false and a later page was
                // requested, so it never drops below 1 here.
                if (!isOnCallback && paging > 1) {
                    paging--;
                }
            }
        });

    }

    /**
     * Builds the adapter over mDatas, using item_drivers_detail for each row, and attaches it to
     * the list. The adapter holds the same list the callback edits, so notifyDataSetChanged alone
     * is enough to refresh the view.
     */
    private void setdata() {
        mBaseAdapter = new BaseRVAdapter(DriverTypeActivity.this, mDatas) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.item_drivers_detail;
            }

            @Override
            public void onBind(BaseViewHolder holder, final int position) {
                ImageView drivers_pic = holder.getImageView(R.id.drivers_pic);
                TextView car_price_tv = holder.getTextView(R.id.car_price_tv);
                TextView car_type_tv = holder.getTextView(R.id.car_type_tv);
                TextView car_attribute_tv = holder.getTextView(R.id.car_attribute_tv);
                TextView driver_introduce = holder.getTextView(R.id.driver_introduce);
                TextView btn_driver_order = holder.getTextView(R.id.btn_driver_order);
                if (mDatas != null) {
                    Glide.with(DriverTypeActivity.this).load(mDatas.get(position).getHead_img()).into(drivers_pic);
                    car_price_tv.setText("¥" + mDatas.get(position).getPrice());
                    car_type_tv.setText(mDatas.get(position).getReal_name());
                    car_attribute_tv.setText(mDatas.get(position).getDriver_age());
                    driver_introduce.setText(mDatas.get(position).getDetail());
                    // The button's style shows the choose flag: the register_btn_shape style with
                    // white text when chosen, the rent_car_yuding_shape style otherwise.
                    if (mDatas.get(position).isChoose()) {
                        btn_driver_order.setBackgroundResource(R.drawable.register_btn_shape);
                        btn_driver_order.setTextColor(getResources().getColor(R.color.colorWhite));
                    } else {
                        btn_driver_order.setBackgroundResource(R.drawable.rent_car_yuding_shape);
                        btn_driver_order.setTextColor(getResources().getColor(R.color.sure_order_money));
                    }
                    btn_driver_order.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Each tap flips the choose flag of the row at this bound position and
                            // redraws all rows so that the button style matches; setRightBarText
                            // later reads these flags.
                            if (mDatas.get(position).isChoose()) {
                                mDatas.get(position).setChoose(false);
                            } else {
                                mDatas.get(position).setChoose(true);
                            }
                            mBaseAdapter.notifyDataSetChanged();
                        }
                    });
                }
            }
        };
        carListRecycler.setAdapter(mBaseAdapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Sets the bound view fields back to null, which is why the delayed refresh task and
        // onFinished check xRefreshView before using it.
        ButterKnife.unbind(this);
    }
}
