/*
 * Shows the signed-in user's rental orders as a list of pages with tabs, one tab per order status.
 * onAttach stores the host MainActivity. onCreateView inflates and binds the views, reads the
 * starting tab from the activity's intent "type" extra, and calls initContent. initContent builds
 * the adapter and the pull-refresh view, then adds the tabs and sends the first request. Choosing
 * a tab stores a status code in field i and starts a refresh. The refresh and load-more callbacks
 * reset or advance paging and call getOrderList. Its response replaces or extends datalist, which
 * the adapter reads. Buttons on each row open the detail, payment or evaluation screens, or
 * confirm and post a cancellation that reloads the list.
 */
package com.sellavel.greenspider.view.my.swipemenulistview;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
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

import com.andview.refreshview.XRefreshView;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.sellavel.greenspider.MainActivity;
import com.sellavel.greenspider.R;
import com.sellavel.greenspider.common.BaseRVAdapter;
import com.sellavel.greenspider.common.BaseViewHolder;
import com.sellavel.greenspider.common.UrlConfig;
import com.sellavel.greenspider.listener.PoponDismissListener;
import com.sellavel.greenspider.model.bean.OrederBean;
import com.sellavel.greenspider.utils.CConfigure;
import com.sellavel.greenspider.utils.CommonUtils;
import com.sellavel.greenspider.utils.LogUtils;
import com.sellavel.greenspider.utils.xutils.MyCallBack;
import com.sellavel.greenspider.utils.xutils.XUtil;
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

public class AllOrderFragment extends Fragment {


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
    private View rootView;
    /**
     * Set in onAttach and used everywhere afterwards, including by onCreateView to inflate. The
     * fragment therefore only works inside a MainActivity.
     */
    private MainActivity rootAty;

    /**
     * Tab titles in display order. onTabSelected maps a tab to its status code by these exact
     * strings.
     */
    private List<String> mFragmentsTitle = new ArrayList<String>();

    /**
     * Page number, starting at 1, sent with each list request. A refresh resets it to 1 and
     * load-more adds one. It is reduced again when a later page comes back empty, fails or errors,
     * so the next pull asks for the same page.
     */
    private int paging = 1;
    /**
     * The order status code sent as "status": 0 all, 1 awaiting payment, 2 pending, 4 renting, 6
     * awaiting review, 7 refund. It differs from the tab index from the fourth tab on.
     */
    private int i;

    /**
     * Index of the tab to select first, taken from the activity intent's "type" extra, 0 by
     * default.
     */
    private int type = 0;
    private OrederBean orederBean;//订单列表json
    /**
     * Rows shown by the adapter. It is cleared and refilled for page 1 and extended for later
     * pages. onBind reads rows directly from this field.
     */
    private List<OrederBean.ListBean> datalist = new ArrayList<>();
    private boolean isRefreshing = false;
    private BaseRVAdapter myAdapter;
    /**
     * Order to cancel, read by postCancal. onBind overwrites it for every row it binds, so the
     * cancel click sets it again just before the dialog opens.
     */
    private String order_id;//取消订单

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates through the activity's inflater, which depends on onAttach having already set
        // rootAty.
        rootView = rootAty.inflater.inflate(R.layout.activity_all_order2, container, false);
        // Binding has to happen before any @Bind field such as barTitle is used below.
        ButterKnife.bind(this, rootView);

        barTitle.setText("订单中心"); // 标题
        leftBarIcon.setVisibility(View.GONE);
        // type has to be read before initContent, because initRecyclerView selects tab type and
        // derives the first status from it.
        if (rootAty.getIntent() != null)
            type = rootAty.getIntent().getIntExtra("type", 0);
        initContent();
        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        rootAty = (MainActivity) getActivity();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * setRefrash creates myAdapter through setdata before initRecyclerView sends the first
     * request. The success callback calls myAdapter.notifyDataSetChanged, so that order is needed.
     */
    public void initContent() {

        setRefrash();

        initRecyclerView(mFragmentsTitle);
    }

    private void setRefrash() {
        carListRecycler.setHasFixedSize(true);
        // Vertical list, not reversed.
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(rootAty, LinearLayoutManager.VERTICAL, false);
        carListRecycler.setLayoutManager(mLayoutManager);
        // Attaches the adapter before the refresh listeners are set, so rows can be shown as soon
        // as data arrives.
        setdata();
        xRefreshView.setPinnedContent(true);
        //设置刷新完成以后，headerview固定的时间
        xRefreshView.setPinnedTime(100);
        xRefreshView.setMoveForHorizontal(false);

        //设置上拉加载更多
        xRefreshView.setPullLoadEnable(true);
        // Load-more is configured to start from a pull-up gesture rather than on its own at the
        // end of the list.
        xRefreshView.setAutoLoadMore(false);
        xRefreshView.enableReleaseToLoadMore(true);
        xRefreshView.enableRecyclerViewPullUp(true);
        xRefreshView.enablePullUpWhenLoadCompleted(true);


        // Both scroll callbacks only write a log entry.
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
        // Both callbacks run their work through a Handler created on the calling thread. The
        // refresh request is sent after 500 ms and the load-more request after 1000 ms.
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The header is closed before the request is sent, so it does not wait for
                        // the response. Resetting paging to 1 makes getOrderList replace the list
                        // instead of appending to it.
                        xRefreshView.stopRefresh();
                        paging = 1;
                        getOrderList(i + "");
                    }
                }, 500);

            }

            @Override
            public void onLoadMore(boolean isSilence) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Advances to the next page. getOrderList undoes this step if that page
                        // holds no rows, the server reports an error, or the request fails. The
                        // footer is closed by getOrderList, not here.
                        paging++;
                        getOrderList(i + "");
                    }
                }, 1000);
            }

        });
    }


    /**
     * The parameter is the same list as the field mFragmentsTitle, which is passed in by
     * initContent, so the six titles are appended to that field.
     */
    private void initRecyclerView(List<String> mFragmentsTitle) {
        mFragmentsTitle.add("全部");
        mFragmentsTitle.add("待付款");
        mFragmentsTitle.add("待处理");
        mFragmentsTitle.add("租赁中");
        mFragmentsTitle.add("待评价");
        mFragmentsTitle.add("退款");
        // This loop's i is a local that hides the field i. The status code is not changed here.
        for (int i = 0; i < mFragmentsTitle.size(); i++)
            ptTabs.addTab(ptTabs.newTab().setText(mFragmentsTitle.get(i)), i);
        // type must be between 0 and 5, one of the six tabs just added, or getTabAt returns null.
        // This selection happens before the listener below is attached, so the first list request
        // is sent directly further down.
        ptTabs.getTabAt(type).select();
        // Converts the tab index into the server's status code. For example, type 3 (renting)
        // gives i = 4, type 4 gives 6, type 5 gives 7, and indexes 0 to 2 stay the same.
        if (type == 3){
            i = 4;
        }else if (type == 4){
            i = 6;
        }else if (type == 5){
            i = 7;
        }else {
            i = type;
        }
        getOrderList(i + "");//初始化的时候按选中的标签获取列表【0为全部】
        ptTabs.setSelectedTabIndicatorColor(getResources().getColor(R.color.colorPrimary));

        // 点击事件
        ptTabs.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                // The text has to match the titles added above exactly. A tab whose text matches
                // none of them leaves i unchanged.
                if ("全部".equals(tab.getText())){
                    i = 0;
                }else if ("待付款".equals(tab.getText())){
                    i = 1;
                }else if ("待处理".equals(tab.getText())){
                    i = 2;
                }else if ("租赁中".equals(tab.getText())){
                    i = 4;
                }else if ("待评价".equals(tab.getText())){
                    i = 6;
                }else if ("退款".equals(tab.getText())){
                    i = 7;
                }

                // Starts the pull-refresh, whose onRefresh resets paging to 1 and requests status
                // i after 500 ms.
                xRefreshView.startRefresh();

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            // Reselecting the current tab does nothing, so it does not reload the list.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * 订单中心之所有订单列表
     */

    private void getOrderList(final  String  status) {
        // Posts token, status and paging as form values. On result "1", page 1 replaces datalist,
        // and later pages are appended, or paging is rolled back when the page is empty. On "-1",
        // the activity's login flow runs with the token-invalid message. Any other result clears
        // the list and shows the server's "info" text on page 1, or rolls back paging on later
        // pages.
        Map<String, Object> maps = new HashMap<>();
        maps.put("token", CConfigure.obtainToken(rootAty));
        maps.put("status", status);
        maps.put("paging", paging + "");
        XUtil.Post(UrlConfig.MY_ORDER_LISTS, maps, new MyCallBack<String>() {

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Gson gson = new Gson();
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // getString throws JSONException when "result" is missing. The catch below
                    // only prints it, and stopLoadMore still runs afterwards.
                    if ("1".equals(jsonObject.getString("result"))) {
                        orederBean = gson.fromJson(result, OrederBean.class);
                        // Only a page-1 response replaces the rows. That is the case after a
                        // refresh, a tab change or the first load.
                        if (paging == 1) {
                            datalist.clear();
                            if (orederBean != null)
                                datalist.addAll(orederBean.getList());
                            myAdapter.notifyDataSetChanged();
                        } else {
                            // A later page is appended only when it holds rows. Otherwise the
                            // paging increment from onLoadMore is undone.
                            if (orederBean != null && !CommonUtils.listIsNull(orederBean.getList())) {
                                datalist.addAll(orederBean.getList());
                                myAdapter.notifyDataSetChanged();
                            } else {
                                paging--;
                            }
                            // all_paging must parse as an integer. For example, with all_paging
                            // "3", a successful third page leaves paging at 3 and the footer is
                            // marked complete. If the third page is empty, paging drops back to 2
                            // and the footer is not marked complete.
                            if (paging >= Integer.parseInt(orederBean.getAll_paging())) {
                                xRefreshView.setLoadComplete(true);
                            }
                        }
                    } else if ("-1".equals(jsonObject.getString("result"))) {
                        // -1 means the token was rejected. The activity handles sending the user
                        // back to login.
                        rootAty.toLogin(rootAty, rootAty, rootAty.resources.getString(R.string.token_invalid), null);
                    } else {
                        // A failed first page empties the list and shows the server's message. A
                        // failed later page keeps the rows already shown.
                        if (paging == 1) {
                            datalist.clear();
                            myAdapter.notifyDataSetChanged();
                            rootAty.MyToast(jsonObject.getString("info"));
                        } else {
                            paging--;
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Runs after every success branch, including a JSON parse failure, so the
                // load-more footer never stays open.
                xRefreshView.stopLoadMore();
            }

            @Override
            public void onFinished() {
                super.onFinished();

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // A network error stops the footer and undoes the paging increment from
                // onLoadMore, so the next pull retries the same page.
                if (paging > 1) {
                    paging--;
                }
                xRefreshView.stopLoadMore();
                super.onError(ex, isOnCallback);
            }
        });
    }

    /**
     * 设置自定义适配器为RecycleView
     */
    private void setdata() {
        // Every row reads its data from datalist at the given position, and only from the first
        // entry in that order's car_list.
        myAdapter = new BaseRVAdapter(rootAty, datalist) {
            @Override
            public int getLayoutId(int viewType) {
                // Every row uses the same item layout, whatever viewType is.
                return R.layout.item_orders_finish;
            }

            @Override
            public void onBind(final BaseViewHolder holder,
                               final int position) {
                // getCar_list().get(0) requires each order to carry at least one car.
                Glide.with(rootAty)
                        .load(datalist.get(position).getCar_list().get(0).getCar_img())
                        .into(holder.getImageView(R.id.car_logo_iv));
                holder.getTextView(R.id.car_size_tv)//汽车级别
                        .setText(datalist.get(position).getCar_list().get(0).getCar_type());
                holder.getTextView(R.id.car_type_tv)//汽车型号
                        .setText(datalist.get(position).getCar_list().get(0).getCar_name());
                // Shown as city, a colon, then address. The return line below uses the same
                // format.
                holder.getTextView(R.id.qu)//汽车取车的城市
                        .setText(datalist.get(position).getCar_list().get(0).getRent_start_city() + ":"
                                +datalist.get(position).getCar_list().get(0).getRent_start_address());
                holder.getTextView(R.id.huan)//汽车还车的城市
                        .setText(datalist.get(position).getCar_list().get(0).getRent_end_city() + ":"
                                +datalist.get(position).getCar_list().get(0).getRent_end_address());
                holder.getTextView(R.id.get_car_date_tv)//汽车取车的日期
                        .setText(datalist.get(position).getCar_list().get(0).getRent_start_day());
                holder.getTextView(R.id.get_car_detail_time_tv)//星期，时间
                        .setText(datalist.get(position).getCar_list().get(0).getRent_start_week()+"  "+ datalist.get(position).getCar_list().get(0).getRent_start_date());
                holder.getTextView(R.id.huan_car_date_tv)//汽车还车的日期
                        .setText( datalist.get(position).getCar_list().get(0).getRent_end_day());
                holder.getTextView(R.id.huan_car_detail_time_tv)//星期，时间
                        .setText(datalist.get(position).getCar_list().get(0).getRent_end_week()+"  "+ datalist.get(position).getCar_list().get(0).getRent_end_date());
                holder.getTextView(R.id.get_car_days_tv)//汽车租的天数
                        .setText(datalist.get(position).getCar_list().get(0).getRent_day()+"天");

                holder.getTextView(R.id.driver_num)//开车的人数
                        .setText("驾驶员人数：" +datalist.get(position).getCar_list().get(0).getCar_nums());

                holder.getTextView(R.id.tv_order)//订单号
                        .setText("订单号：" + datalist.get(position).getOrder_no());
                //                订单的状态
                String aa = "";
                // Maps the status string to a label and sets the visibility of both buttons. Only
                // status 1 shows cancel and pay, and status 6 shows only the review button. Every
                // branch sets both visibilities because row views are reused. getStatus() must not
                // be null.
                if (datalist.get(position).getStatus().equals("1")){
                    aa = "待付款";
                    holder.getTextView(R.id.cancal).setText("取消");
                    holder.getTextView(R.id.conform).setText("付款");
                    holder.getTextView(R.id.cancal).setVisibility(View.VISIBLE);
                    holder.getTextView(R.id.conform).setVisibility(View.VISIBLE);
                }else if (datalist.get(position).getStatus().equals("4")){
                    aa = "租赁中";
                    holder.getTextView(R.id.cancal).setVisibility(View.INVISIBLE);
                    holder.getTextView(R.id.conform).setVisibility(View.INVISIBLE);
                }else if (datalist.get(position).getStatus().equals("2")){
                    aa = "待处理";
                    holder.getTextView(R.id.cancal).setVisibility(View.INVISIBLE);
                    holder.getTextView(R.id.conform).setVisibility(View.INVISIBLE);
                }else if (datalist.get(position).getStatus().equals("6")){
                    holder.getTextView(R.id.conform).setText("评价");
                    aa = "待评价";
                    holder.getTextView(R.id.cancal).setVisibility(View.INVISIBLE);
                    holder.getTextView(R.id.conform).setVisibility(View.VISIBLE);
                }else if (datalist.get(position).getStatus().equals("7")){
                    aa = "退款";
                    holder.getTextView(R.id.cancal).setVisibility(View.INVISIBLE);
                    holder.getTextView(R.id.conform).setVisibility(View.INVISIBLE);
                }else if (datalist.get(position).getStatus().equals("8")){
                    aa = "退款完成";
                    holder.getTextView(R.id.cancal).setVisibility(View.INVISIBLE);
                    holder.getTextView(R.id.conform).setVisibility(View.INVISIBLE);
                }
                else if (datalist.get(position).getStatus().equals("100")){
                    aa = "已取消";
                    holder.getTextView(R.id.cancal).setVisibility(View.INVISIBLE);
                    holder.getTextView(R.id.conform).setVisibility(View.INVISIBLE);
                }
                else if (datalist.get(position).getStatus().equals("3")){
                    aa = "预订成功";
                    holder.getTextView(R.id.cancal).setVisibility(View.INVISIBLE);
                    holder.getTextView(R.id.conform).setVisibility(View.INVISIBLE);
                }
                else if (datalist.get(position).getStatus().equals("5")){
                    aa = "已完成";
                    holder.getTextView(R.id.cancal).setVisibility(View.INVISIBLE);
                    holder.getTextView(R.id.conform).setVisibility(View.INVISIBLE);
                }
                else{
                    // Unknown status codes get an empty label and no buttons.
                    aa="";
                    holder.getTextView(R.id.cancal).setVisibility(View.INVISIBLE);
                    holder.getTextView(R.id.conform).setVisibility(View.INVISIBLE);
                }
                holder.getTextView(R.id.status)
                        .setText(aa);
                // Runs for every bound row, so after binding, order_id holds the last bound row's
                // id.
                order_id = datalist.get(position).getOrder_id();
                //订单中心跳到订单详情
                holder.getView(R.id.layout_order).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(rootAty, OrderDetailActivity.class);
                        // position is the one captured when this row was bound.
                        intent.putExtra("id",datalist.get(position).getOrder_id());
                        startActivity(intent);
                    }
                });
                //取消订单
                holder.getTextView(R.id.cancal).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Re-reads the id for this row, because order_id may have been overwritten
                        // by later binds. It is sent only if the user confirms.
                        order_id = datalist.get(position).getOrder_id();
                        toDele("是否确定取消订单",carListRecycler);
                    }
                });

                //评论订单/付款
                holder.getTextView(R.id.conform).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                       // The action depends on the button's current text, set by the status
                       // branches above: "评价" opens the evaluation screen and "付款" opens payment.
                       if( holder.getTextView(R.id.conform)
                                       .getText().toString().equals("评价")){
                           Intent intent = new Intent(rootAty, OrdersCenterEvaluteActivity.class);
                           intent.putExtra("id",datalist.get(position).getOrder_id());
                           startActivity(intent);
                       }else if (holder.getTextView(R.id.conform)
                               .getText().toString().equals("付款")){
                           Intent intent = new Intent(rootAty,SurePayForActivity.class);
                           Bundle b = new Bundle();
                           b.putString("order_no",datalist.get(position).getOrder_no());
                           b.putString("rentMoney",datalist.get(position).getTotal_price());
                           b.putString("deposit",datalist.get(position).getCar_deposit());
                           b.putString("order_id",datalist.get(position).getOrder_id());
                           // Marks that the payment screen was opened from this order list.
                           b.putBoolean("isOrderCenter",true);
                           intent.putExtras(b);
                           startActivity(intent);
                       }
                    }
                });
            }
        };
        carListRecycler.setAdapter(myAdapter);
    }
    /**
     * 取消订单
     */
    private void postCancal(){
        // Sends the token and the current order_id. On result "1", a toast is shown and a refresh
        // reloads page 1 of the current tab. "-1" goes to login, and any other result shows the
        // server's "info" text.
        Map<String,Object> map = new HashMap<>();
        map.put("token", CConfigure.obtainToken(rootAty));
        map.put("order_id",order_id);
        XUtil.Post(UrlConfig.CANCAL_ORDER, map, new MyCallBack<String>(){

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if ("1".equals(jsonObject.getString("result"))) {
                        rootAty.MyToast("取消订单成功!");
                        xRefreshView.startRefresh();
                    }else if ("-1".equals(jsonObject.getString("result"))) {
                        rootAty.toLogin(rootAty, rootAty, rootAty.resources.getString(R.string.token_invalid), null);
                    }else {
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
                // A failed request only passes the error on to MyCallBack, with no toast here.
                super.onError(ex, isOnCallback);
            }
        });
    }

    /**
     * 是否取消订单
     * @param msg
     * @param view
     */
    public void toDele(String msg , View view) {
        // The confirmation popup is stored on the activity and created only on first use. Later
        // calls reuse it with the new message and new listeners.
        if(rootAty.confirmPop == null) {
            rootAty.confirmPop = new ConfirmPopWindow(rootAty, rootAty);
        }
        rootAty.confirmPop.showUi(msg, null, null);
        // view only serves as the anchor the popup is centred against.
        rootAty.confirmPop.showAtLocation(view,
                Gravity.CENTER, 0, 0);
        rootAty.confirmPop.setConfirmListener(new ConfirmPopWindow.OnConfirmListener() {
            @Override
            public void onSure() {
                // Cancels whatever order_id holds at the moment of confirmation, which the cancel
                // click set just before.
                postCancal();
            }

            @Override
            public void onCancel() {
                rootAty.confirmPop.dismissView();
            }
        });
        rootAty.confirmPop.setOnDismissListener(new PoponDismissListener(rootAty));
    }
}
