/*
 * Shows the signed-in user's orders in one list, filtered by a row of status tabs, with
 * pull-to-refresh and pull-up paging. The tab chosen on entry or by the user sets the status code
 * in i. A refresh resets paging to 1, and getOrderList then replaces datalist. A load-more
 * increments paging and appends, and the page is rolled back when a request fails or returns
 * nothing. setRefrash must run before the first request because it creates myAdapter, which every
 * response notifies. Each row's buttons lead to cancel (through a confirm popup and postCancal),
 * pay or evaluate, and tapping a row opens its detail screen.
 */
package com.sellavel.greenspider.view.my;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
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
import com.sellavel.greenspider.listener.PoponDismissListener;
import com.sellavel.greenspider.model.bean.OrederBean;
import com.sellavel.greenspider.utils.ActivityUtils;
import com.sellavel.greenspider.utils.CConfigure;
import com.sellavel.greenspider.utils.CommonUtils;
import com.sellavel.greenspider.utils.LogUtils;
import com.sellavel.greenspider.utils.xutils.MyCallBack;
import com.sellavel.greenspider.utils.xutils.XUtil;
import com.sellavel.greenspider.view.common.LoginActivity;
import com.sellavel.greenspider.view.common.OrdersCenterEvaluteActivity;
import com.sellavel.greenspider.view.common.SurePayForActivity;
import com.sellavel.greenspider.view.rentcar.OrderDetailActivity;
import com.sellavel.greenspider.widget.ConfirmPopWindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AllOrderActivity extends BaseActivity {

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
    TabLayout ptTabs;
    @Bind(R.id.pt_line)
    ImageView ptLine;
    @Bind(R.id.car_list_recycler)
    RecyclerView carListRecycler;
    @Bind(R.id.swipe_refresh_layout)
    XRefreshView xRefreshView;
    @Bind(R.id.empty_layout)
    LinearLayout emptyLayout;

    /**
     * Number of the last page requested; 1 means a fresh list. onLoadMore raises it before
     * sending, and the callbacks lower it again when that page fails or is empty, so the next
     * pull-up asks for the same page again.
     */
    private int paging = 1;
    /**
     * Tab index from the launching Intent's "type" extra, 0 when the extra is absent.
     * initRecyclerView uses it to preselect a tab and to derive the first status code.
     */
    private int type = 0;
    private BaseRVAdapter myAdapter;
    /**
     * The adapter's onBind reads this same list by position, so it must only be changed together
     * with a notifyDataSetChanged call.
     */
    private List<OrederBean.ListBean> datalist = new ArrayList();
    private OrederBean orederBean;
    private boolean isRefreshing = false;
    /**
     * Id of the order that postCancal will cancel. onBind overwrites it for every row it binds, so
     * the cancel button's handler sets it again just before the confirm popup is shown.
     */
    private String order_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_order2);
        // Binding has to come before initContent, which uses carListRecycler, xRefreshView and
        // ptTabs.
        ButterKnife.bind(this);
        barTitle.setText("订单中心");
        if (getIntent() != null) {
            type = getIntent().getIntExtra("type", 0);
        }
        initContent();
    }

    @Override
    public void initTitle() {

    }

    @Override
    public void initContent() {
        setRefrash();
        // Without a token, no tabs are built and no list request is sent; the login screen is
        // opened instead.
        if (!TextUtils.isEmpty(CConfigure.obtainToken(this))) {
            initRecyclerView(mFragmentsTitle);

        } else {
            ActivityUtils.getInstance().showActivity(this, LoginActivity.class);
        }
    }

    /**
     * Configures the list and its pull-to-refresh wrapper and installs the listeners that send
     * every later request. It creates the adapter through setdata, so it has to run before any
     * getOrderList response arrives.
     */
    private void setRefrash() {
        carListRecycler.setHasFixedSize(true);
        carListRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        setdata();
        xRefreshView.setPinnedContent(true);// 设置内容是否固定，即不会再被滑动。默认为false
        xRefreshView.setPinnedTime(10000);
        xRefreshView.setMoveForHorizontal(true);//设置横向滑动距离大于纵向是否拦截，默认为false
        xRefreshView.setPullLoadEnable(true);//设置是否可以上拉加载
        xRefreshView.setAutoLoadMore(false);//设置滑动到底部是否自动加载更多
        xRefreshView.enableReleaseToLoadMore(true);//设置是否松手后才加载更多
        xRefreshView.enableRecyclerViewPullUp(true);// 设置列表到底后是否可以继续上拉
        xRefreshView.enablePullUpWhenLoadCompleted(true);// 设置全部加载完成后是否还允许上拉

        // 设置是滚动监听器
        xRefreshView.setOnRecyclerViewScrollListener(new RecyclerView.OnScrollListener() {

            // The scroll callbacks only write to the log.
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

        // Both callbacks wait 500 ms on a Handler of the calling thread before acting. They then
        // reuse the status code held in i, so a refresh or load-more always targets the selected
        // tab.
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The refresh header closes before the request is sent. paging is reset so
                        // that the response replaces datalist instead of appending to it.
                        xRefreshView.stopRefresh();
                        paging = 1;
                        getOrderList("" + i);
                    }
                }, 500);

            }

            @Override
            public void onLoadMore(boolean isSilence) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Example: with pages 1 and 2 shown, paging goes from 2 to 3 and page 3 is
                        // requested; if that page comes back empty or fails, the callbacks return
                        // paging to 2.
                        paging++;
                        getOrderList("" + i);

                    }
                }, 500);

            }
        });
    }


    /**
     * Builds the six status tabs, preselects the one given by type, sends the first list request
     * and then listens for tab changes.
     */
    private void initRecyclerView(List<String> titles) {
        mFragmentsTitle.add("全部");
        mFragmentsTitle.add("待付款");
        mFragmentsTitle.add("待处理");
        mFragmentsTitle.add("租赁中");
        mFragmentsTitle.add("待评价");
        mFragmentsTitle.add("退款");
        // The loop's local i shadows the field i, which is set only after the loop. A tab's
        // position equals its title's index in mFragmentsTitle.
        for (int i = 0; i < mFragmentsTitle.size(); i++) {
            ptTabs.addTab(ptTabs.newTab().setText(mFragmentsTitle.get(i)), i);
        }
        // The selection happens before the listener is attached, so it starts no refresh; the
        // first request is therefore sent explicitly below.
        ptTabs.getTabAt(type).select();
        // Tab positions and server status codes differ from the fourth tab on: positions 0–2 send
        // 0–2, position 3 sends 4, position 4 sends 6 and position 5 sends 7. Example: type 4
        // selects the fifth tab and requests status "6".
        if (type == 3) {
            i = 4;
        } else if (type == 4) {
            i = 6;
        } else if (type == 5) {
            i = 7;
        } else {
            i = type;
        }
        getOrderList(i + "");
        ptTabs.setSelectedTabIndicatorColor(getResources().getColor(R.color.colorPrimary));
        // Maps the selected tab's title back to the same status codes used above. It then starts a
        // refresh, whose onRefresh callback resets paging and reloads with the new i.
        ptTabs.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if ("全部".equals(tab.getText())) {
                    i = 0;
                } else if ("待付款".equals(tab.getText())) {
                    i = 1;
                } else if ("待处理".equals(tab.getText())) {
                    i = 2;
                } else if ("租赁中".equals(tab.getText())) {
                    i = 4;
                } else if ("待评价".equals(tab.getText())) {
                    i = 6;
                } else if ("退款".equals(tab.getText())) {
                    i = 7;
                }
                xRefreshView.startRefresh();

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
     * Status code sent as "status" in every list request. initRecyclerView and the tab listener
     * write it; the refresh callbacks read it.
     */
    private int i;

    /**
     * Posts token, status and page number to the order list endpoint and merges the reply into
     * datalist. Result "1" fills or extends the list, and "-1" sends the user to log in. Any other
     * result clears the list on page 1, or rolls the page back on later pages.
     */
    private void getOrderList(String status) {
        Map<String, Object> maps = new HashMap<>();
        maps.put("token", CConfigure.obtainToken(this));
        maps.put("status", status);
        maps.put("paging", paging + "");
        XUtil.Post(UrlConfig.MY_ORDER_LISTS, maps, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Gson gson = new Gson();
                try {
                    JSONObject jsonObject = new JSONObject(result);

                    // The raw JSON is read first only to check result; the whole body is parsed
                    // into OrederBean only on success.
                    if ("1".equals(jsonObject.getString("result"))) {
                        orederBean = gson.fromJson(result, OrederBean.class);
                        // Page 1 replaces the list outright, so a reply with zero rows leaves an
                        // empty list on screen.
                        if (paging == 1) {
                            datalist.clear();
                            if (orederBean != null) {
                                datalist.addAll(orederBean.getList());
                            }
                            myAdapter.notifyDataSetChanged();
                        } else {
                            // Nothing is appended from an empty page, and the page number rolls back
                            // so the next pull-up asks for the same page.
                            if (orederBean != null && !CommonUtils.listIsNull(orederBean.getList())) {
                                datalist.addAll(orederBean.getList());
                                myAdapter.notifyDataSetChanged();
                            } else {
                                paging = paging - 1;
                            }
                            // all_paging is the total page count, held as a string. Example: with
                            // all_paging "3", loading page 3 leaves paging at 3, and 3 >= 3 marks
                            // loading complete. An empty page 4 rolls paging back to 3 and gives
                            // the same result.
                            if (paging >= Integer.parseInt(orederBean.getAll_paging())) {

                                xRefreshView.setLoadComplete(true);
                            }
                        }
                    } else if ("-1".equals(jsonObject.getString("result"))) {
                        toLogin(AllOrderActivity.this, AllOrderActivity.this, resources.getString(R.string.token_invalid), null);
                    } else {
                        // On page 1, a failure result empties the list and shows the server's info
                        // text. On later pages the rows already shown stay, and only the page
                        // counter is undone.
                        if (paging == 1) {
                            datalist.clear();
                            myAdapter.notifyDataSetChanged();
                            MyToast(jsonObject.getString("info"));
                        } else {
                            paging--;
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Page 1 is never decremented, so paging stays at least 1.
                    if (paging > 1) {
                        paging--;
                    }
                }
                // Runs after every reply, parsed or not, so the pull-up footer always closes;
                // onRefresh has already closed the refresh header.
                xRefreshView.stopLoadMore();
            }

            @Override
            public void onFinished() {
                super.onFinished();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Network or callback errors undo a load-more the same way, keep paging at least
                // 1, and close the footer.
                if (paging > 1) {
                    paging--;
                }
                xRefreshView.stopLoadMore();
                super.onError(ex, isOnCallback);
            }
        });
    }

    /**
     * Creates the single adapter for the list. Each row shows only the first car in the order's
     * car_list, so every order is expected to carry at least one car.
     */
    private void setdata() {
        myAdapter = new BaseRVAdapter(this, datalist) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.item_orders_finish;
            }

            @Override
            public void onBind(final BaseViewHolder holder, final int position) {
                Glide.with(AllOrderActivity.this)
                        .load(datalist.get(position).getCar_list().get(0).getCar_img())
                        .into(holder.getImageView(R.id.car_logo_iv));
                holder.getTextView(R.id.car_size_tv).setText(datalist.get(position).getCar_list().get(0).getCar_type());
                holder.getTextView(R.id.car_type_tv).setText(datalist.get(position).getCar_list().get(0).getCar_name());
                holder.getTextView(R.id.qu).setText(datalist.get(position).getCar_list().get(0).getRent_start_city() + ":" + datalist.get(position).getCar_list().get(0).getRent_start_address());
                holder.getTextView(R.id.huan).setText(datalist.get(position).getCar_list().get(0).getRent_end_city() + ":" + datalist.get(position).getCar_list().get(0).getRent_end_address());
                //取车时间
                holder.getTextView(R.id.get_car_date_tv).setText(datalist.get(position).getCar_list().get(0).getRent_start_day());
                holder.getTextView(R.id.get_car_detail_time_tv).setText(datalist.get(position).getCar_list().get(0).getRent_start_week() + "  " +
                        datalist.get(position).getCar_list().get(0).getRent_start_date());
                //还车时间
                holder.getTextView(R.id.huan_car_date_tv).setText(datalist.get(position).getCar_list().get(0).getRent_end_day());
                holder.getTextView(R.id.huan_car_detail_time_tv).setText(datalist.get(position).getCar_list().get(0).getRent_end_week() + "  " +
                        datalist.get(position).getCar_list().get(0).getRent_end_date());
                //租车天数
                holder.getTextView(R.id.get_car_days_tv).setText(datalist.get(position).getCar_list().get(0).getRent_day() + "天");
                holder.getTextView(R.id.driver_num).setText("驾驶员人数：" + datalist.get(position).getCar_list().get(0).getCar_nums());
                holder.getTextView(R.id.tv_order).setText("订单号：" + datalist.get(position).getOrder_no());
                // Status codes map to a label and buttons: "1" shows cancel and pay, "6" shows
                // only the evaluate button, and every other code hides both. An unknown code
                // leaves the label empty. The conform handler below tests the button texts set
                // here.
                String status = "";
                if (datalist.get(position).getStatus().equals("1")) {
                    status = "待付款";
                    holder.getTextView(R.id.cancal).setText("取消");
                    holder.getTextView(R.id.conform).setText("付款");
                    holder.getTextView(R.id.cancal).setVisibility(View.VISIBLE);
                    holder.getTextView(R.id.conform).setVisibility(View.VISIBLE);
                } else if (datalist.get(position).getStatus().equals("4")) {
                    status = "租赁中";
                    holder.getTextView(R.id.cancal).setVisibility(View.INVISIBLE);
                    holder.getTextView(R.id.conform).setVisibility(View.INVISIBLE);
                } else if (datalist.get(position).getStatus().equals("2")) {
                    status = "待处理";
                    holder.getTextView(R.id.cancal).setVisibility(View.INVISIBLE);
                    holder.getTextView(R.id.conform).setVisibility(View.INVISIBLE);
                } else if (datalist.get(position).getStatus().equals("6")) {
                    holder.getTextView(R.id.conform).setText("评价");
                    holder.getTextView(R.id.cancal).setVisibility(View.INVISIBLE);
                    holder.getTextView(R.id.conform).setVisibility(View.VISIBLE);
                    status = "待评价";
                } else if (datalist.get(position).getStatus().equals("7")) {
                    holder.getTextView(R.id.cancal).setVisibility(View.INVISIBLE);
                    holder.getTextView(R.id.conform).setVisibility(View.INVISIBLE);
                    status = "退款";
                } else if (datalist.get(position).getStatus().equals("8")) {
                    holder.getTextView(R.id.cancal).setVisibility(View.INVISIBLE);
                    holder.getTextView(R.id.conform).setVisibility(View.INVISIBLE);
                    status = "退款完成";
                } else if (datalist.get(position).getStatus().equals("100")) {
                    holder.getTextView(R.id.cancal).setVisibility(View.INVISIBLE);
                    holder.getTextView(R.id.conform).setVisibility(View.INVISIBLE);
                    status = "已取消";
                } else if (datalist.get(position).getStatus().equals("3")) {
                    holder.getTextView(R.id.cancal).setVisibility(View.INVISIBLE);
                    holder.getTextView(R.id.conform).setVisibility(View.INVISIBLE);
                    status = "预订成功";
                } else if (datalist.get(position).getStatus().equals("5")) {
                    holder.getTextView(R.id.cancal).setVisibility(View.INVISIBLE);
                    holder.getTextView(R.id.conform).setVisibility(View.INVISIBLE);
                    status = "已完成";
                } else {
                    holder.getTextView(R.id.cancal).setVisibility(View.INVISIBLE);
                    holder.getTextView(R.id.conform).setVisibility(View.INVISIBLE);
                }
                holder.getTextView(R.id.status).setText(status);
                order_id = datalist.get(position).getOrder_id();
                holder.getView(R.id.layout_order).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(AllOrderActivity.this, OrderDetailActivity.class);
                        intent.putExtra("id", datalist.get(position).getOrder_id());
                        startActivity(intent);
                    }
                });

                holder.getTextView(R.id.cancal).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The id is taken from this row at click time, because order_id was last
                        // written by whichever row was bound most recently.
                        order_id = datalist.get(position).getOrder_id();
                        toDele("是否确定取消订单", carListRecycler);
                    }
                });
                holder.getTextView(R.id.conform).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The action is chosen by the button's current text, not by the order
                        // status: the evaluate label opens the review screen and the pay label
                        // opens payment. Any other text does nothing.
                        if (holder.getTextView(R.id.conform).getText().toString().equals("评价")) {
                            Intent intent = new Intent(AllOrderActivity.this, OrdersCenterEvaluteActivity.class);
                            intent.putExtra("id", datalist.get(position).getOrder_id());
                            startActivity(intent);
                        } else if (holder.getTextView(R.id.conform).getText().toString().equals("付款")) {
                            //支付
                            Intent intent = new Intent(AllOrderActivity.this, SurePayForActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("order_no", datalist.get(position).getOrder_no());
                            bundle.putString("rentMoney", datalist.get(position).getTotal_price());
                            bundle.putString("deposit", datalist.get(position).getCar_deposit());
                            bundle.putString("order_id", datalist.get(position).getOrder_id());
                            // This flag is the only extra that does not come from the row; it
                            // marks the payment as started from the order list.
                            bundle.putBoolean("isOrderCenter", true);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }
                    }
                });


            }
        };
        carListRecycler.setAdapter(myAdapter);
    }

    /**
     * Cancels the order whose id is held in order_id. On result "1" it shows a toast and starts a
     * refresh, which reloads page 1 of the current tab. "-1" sends the user to log in, and other
     * results show the server's info text. Network errors go only to the base callback.
     */
    private void postCancal() {
        Map<String, Object> maps = new HashMap<>();
        maps.put("token", CConfigure.obtainToken(this));
        maps.put("order_id", order_id);
        XUtil.Post(UrlConfig.CANCAL_ORDER, maps, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if ("1".equals(jsonObject.getString("result"))) {
                        MyToast("取消订单成功!");
                        xRefreshView.startRefresh();
                    } else if ("-1".equals(jsonObject.getString("result"))) {
                        toLogin(AllOrderActivity.this, AllOrderActivity.this, resources.getString(R.string.token_invalid), null);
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

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }
        });
    }

    /**
     * Shows the confirm popup centred over the given view. The popup is created on the first call
     * and reused after that. The confirm listener is replaced on every call, so confirming cancels
     * the order whose id was set just before. Confirming calls postCancal; cancelling dismisses
     * the popup.
     */
    public void toDele(String msg, View view) {
        if (confirmPop == null)
            confirmPop = new ConfirmPopWindow(this, this);
        confirmPop.showUi(msg, null, null);
        confirmPop.showAtLocation(view, Gravity.CENTER, 0, 0);
        confirmPop.setConfirmListener(new ConfirmPopWindow.OnConfirmListener() {
            @Override
            public void onSure() {
                postCancal();
            }

            @Override
            public void onCancel() {
                confirmPop.dismissView();
            }
        });
        confirmPop.setOnDismissListener(new PoponDismissListener(this));
    }

    /**
     * Tab titles in display order; their positions are the tab indexes that type and the tab
     * listener rely on.
     */
    private List<String> mFragmentsTitle = new ArrayList<>();

    /**
     * The generated binder wires this through a debouncing click listener; tapping the left bar
     * area closes the screen.
     */
    @OnClick({R.id.leftBarL})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.leftBarL:
                finish();
                break;
        }
    }
}
