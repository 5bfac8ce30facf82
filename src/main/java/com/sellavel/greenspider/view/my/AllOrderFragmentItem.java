/*
 * Shows the signed-in user's car rental orders as a tabbed, paged list with pull-to-refresh and
 * load-more, and lets the user cancel, pay for, rate or open an order. onAttach takes the hosting
 * MainActivity. onCreateView inflates and binds the layout and reads the starting tab from the
 * activity intent, then initContent sets up the list and refresh control and, only when a token is
 * stored, builds the tabs and fetches the first page. Tab changes, refresh and load-more all end
 * in getOrderList, which shares the fields paging, i and datalist with the adapter built in
 * setdata. A cancel goes through toDele's confirm popup to postCancal, which reloads the list on
 * success.
 */
package com.sellavel.greenspider.view.my;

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
import android.text.TextUtils;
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

/**
 * 全部订单
 */

public class AllOrderFragmentItem extends Fragment {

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
     * Set in onAttach. The cast means this fragment only works inside MainActivity, and
     * onCreateView and every request rely on it already being set.
     */
    private MainActivity rootAty;
    private View rootView;//缓存Fragment view
    private ViewGroup parentV;
    private List<String> mFragmentsTitle = new ArrayList<>();
    /**
     * The 1-based page number sent with each request. A refresh resets it to 1, load-more raises
     * it first, and getOrderList lowers it again when that later page fails or brings no rows.
     */
    private int paging = 1;
    /**
     * Tab index taken from the intent extra "type". It selects one of the six tabs built in
     * initRecyclerView, so only 0 to 5 name an existing tab.
     */
    private int type = 0;//初始选中的标签页
    /**
     * The status value sent as "status" in getOrderList. For the later tabs it differs from the
     * tab index, for example tab 3 sends 4.
     */
    private int i;//请求订单列表时使用的状态值
    /**
     * Backing list handed to myAdapter. getOrderList clears and refills it, and onBind reads it by
     * position.
     */
    private List<OrederBean.ListBean> datalist = new ArrayList<>();
    private boolean isRefreshing = false;
    private OrederBean orederBean;
    private BaseRVAdapter myAdapter;
    /**
     * The order that postCancal cancels. onBind writes it for every bound row, and the cancel
     * click writes it again just before the confirm popup opens.
     */
    private String order_id;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates with the activity's inflater rather than the parameter, and passes false so the
        // container attaches the view itself.
        rootView = rootAty.inflater.inflate(R.layout.activity_all_order2, container, false );
        ButterKnife.bind( this, rootView );
        parentV = container;
        barTitle.setText("订单中心");
        leftBarIcon.setVisibility(View.GONE);
        // When the extra is absent the default 0 selects the first tab.
        if(rootAty.getIntent() != null){
            type = rootAty.getIntent().getIntExtra("type", 0);
        }
        // initContent touches the bound views, so it must come after ButterKnife.bind.
        initContent();
        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach( context );
        rootAty = (MainActivity) getActivity();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate( savedInstanceState );
    }

    public void initContent() {
        setRefrash();
        // Without a stored token no tabs are built and no request is sent; the login screen opens
        // instead.
        if(!TextUtils.isEmpty(CConfigure.obtainToken(rootAty))){
            initRecyclerView(mFragmentsTitle);
        }else{
            startActivity(new Intent(rootAty, LoginActivity.class));
        }
    }

    /**
     * Sets up the vertical list, the adapter and the refresh control's pull options and listeners.
     * Because this runs before any request, myAdapter already exists when a success callback calls
     * notifyDataSetChanged.
     */
    private void setRefrash() {
        carListRecycler.setHasFixedSize( true );
        carListRecycler.setLayoutManager( new LinearLayoutManager( rootAty, LinearLayoutManager.VERTICAL, false ) );
        setdata();
        xRefreshView.setPinnedContent( true );
        xRefreshView.setPinnedTime( 1000 );
        xRefreshView.setMoveForHorizontal( true );
        xRefreshView.setPullLoadEnable( true );
        xRefreshView.setAutoLoadMore( false );
        xRefreshView.enableReleaseToLoadMore( true );
        xRefreshView.enableRecyclerViewPullUp( true );
        xRefreshView.enablePullUpWhenLoadCompleted( true );
        xRefreshView.setOnRecyclerViewScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged( recyclerView, newState );
                LogUtils.e("onScrollStateChanged");
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LogUtils.e("onScrolled");
            }
        } );
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                // The reload waits 500 ms. It closes the header, goes back to page 1 and clears
                // load-complete so that load-more works again after an earlier end of list.
                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        xRefreshView.stopRefresh();
                        paging = 1;
                        xRefreshView.setLoadComplete(false);
                        getOrderList(i +"");
                    }
                }, 500);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // Waits 1000 ms, then asks for the next page with the current status. If that page
                // fails or is empty, getOrderList steps paging back.
                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        paging++;
                        getOrderList(i +"");
                    }
                }, 1000);
            }
        } );
    }

    /**
     * The argument is the mFragmentsTitle field itself, and the six titles are appended to it.
     * Each call therefore adds six more titles and six more tabs.
     */
    private void initRecyclerView(List<String> fragmentsTitle) {
        mFragmentsTitle.add("全部");
        mFragmentsTitle.add("待付款");
        mFragmentsTitle.add("待处理");
        mFragmentsTitle.add("租赁中");
        mFragmentsTitle.add("待评价");
        mFragmentsTitle.add("退款");
        // This loop's i shadows the field i; the field is only set after the loop.
        for (int i = 0; i < mFragmentsTitle.size(); i++) {
            ptTabs.addTab(ptTabs.newTab().setText(mFragmentsTitle.get(i)), i);
        }
        // type must be between 0 and 5 for getTabAt to find a tab.
        ptTabs.getTabAt(type).select();
        // Maps the tab index to the server status. Tabs 0 to 2 send their own index, and tabs 3, 4
        // and 5 send 4, 6 and 7. For example, intent type 4 ("待评价") sends status "6". No tab sends
        // status 3 or 5.
        if(type == 3){
            i = 4;
        }else if(type == 4){
            i = 6;
        }else if(type == 5){
            i = 7;
        }else{
            i = type;
        }
        // The first page is fetched before the tab listener is attached, so the select() above
        // does not start a second request.
        getOrderList(i +"");
        ptTabs.setSelectedTabIndicatorColor(getResources().getColor(R.color.colorPrimary));
        ptTabs.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Uses the same mapping as above, keyed on the tab text. Text that matches no
                // title leaves i unchanged.
                if("全部".equals(tab.getText())){
                    i = 0;
                }else if("待付款".equals(tab.getText())){
                    i = 1;
                }else if("待处理".equals(tab.getText())){
                    i = 2;
                }else if("租赁中".equals(tab.getText())){
                    i = 4;
                }else if("待评价".equals(tab.getText())){
                    i = 6;
                }else if("退款".equals(tab.getText())){
                    i = 7;
                }
                // Starts the refresh handled by onRefresh above, which returns to page 1 and loads
                // with the new status.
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
     * The parameter type is the status string and shadows the field type. The request posts token,
     * status and paging. A result of "1" means data, "-1" means the token is invalid, and any
     * other code carries a message in "info".
     */
    private void getOrderList(String type) {
        // The loading indicator shown here is hidden in onFinished.
        rootAty.showLoading();
        Map<String, Object> maps = new HashMap<>();
        maps.put("token", CConfigure.obtainToken( rootAty ));
        maps.put("status", type);
        maps.put("paging", "" + paging);
        XUtil.Post(UrlConfig.MY_ORDER_LISTS, maps, new MyCallBack<String>(){
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Gson gson = new Gson();
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(result);
                    // On "1", the whole body is parsed into OrederBean.
                    if("1".equals(jsonObject.getString( "result"))){
                        orederBean = gson.fromJson( result, OrederBean.class );
                        // Page 1 replaces the list, so an empty first page shows no rows. Later
                        // pages are appended.
                        if(paging == 1){
                            datalist.clear();
                            if(orederBean != null){
                                datalist.addAll(orederBean.getList());
                            }
                            myAdapter.notifyDataSetChanged();
                        }else{
                            // A later page is appended only when it brings rows; otherwise the
                            // page counter is rolled back.
                            if(orederBean != null && !CommonUtils.listIsNull( orederBean.getList() )){
                                datalist.addAll(orederBean.getList());
                                myAdapter.notifyDataSetChanged();
                            }else{
                                paging--;
                            }
                            // Worked case: with all_paging "3", paging is 3 once page 3 arrives,
                            // so load-complete is set and the footer stops offering more. If page
                            // 4 came back empty, paging drops back to 3 and the check still holds.
                            if(paging >= Integer.parseInt( orederBean.getAll_paging() )){
                                xRefreshView.setLoadComplete(true);
                            }
                        }
                    }else if("-1".equals(jsonObject.getString( "result"))){
                        // On "-1", the invalid-token case is handed to the activity's toLogin with
                        // the token_invalid message.
                        rootAty.toLogin(rootAty, rootAty, rootAty.resources.getString( R.string.token_invalid ), null);
                    }else{
                        // On any other code, page 1 empties the list and shows the server's info.
                        // A later page only rolls the counter back and keeps the rows already
                        // shown.
                        if(paging == 1){
                            datalist.clear();
                            myAdapter.notifyDataSetChanged();
                            rootAty.MyToast(jsonObject.getString( "info" ));
                        }else{
                            paging--;
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Ends the load-more footer after every successful response, including one whose
                // JSON failed to parse.
                xRefreshView.stopLoadMore();
            }

            @Override
            public void onFinished() {
                super.onFinished();
                rootAty.hideLoading();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // On a network failure, the increment made by load-more is undone, but paging
                // never drops below 1.
                if(paging > 1){
                    paging--;
                }
                xRefreshView.stopLoadMore();
                super.onError(ex, isOnCallback);
            }
        } );
    }

    /**
     * Builds the adapter over datalist, with one item_orders_finish row per order.
     */
    private void setdata(){
        myAdapter = new BaseRVAdapter(rootAty,datalist) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.item_orders_finish;
            }

            @Override
            public void onBind(final BaseViewHolder holder, final int position) {
                // Every field of a row comes from entry 0 of car_list, so each order is expected
                // to carry at least one car.
                Glide.with(rootAty).load(datalist.get(position).getCar_list().get(0).getCar_img()).into(holder.getImageView(R.id.car_logo_iv));
                holder.getTextView(R.id.car_size_tv).setText(datalist.get(position).getCar_list().get(0).getCar_type());
                holder.getTextView(R.id.car_type_tv).setText(datalist.get(position).getCar_list().get(0).getCar_name());
                holder.getTextView(R.id.qu).setText(datalist.get(position).getCar_list().get(0).getRent_start_city()+":"+datalist.get(position).getCar_list().get(0).getRent_start_address());
                holder.getTextView(R.id.huan).setText(datalist.get(position).getCar_list().get(0).getRent_end_city()+":"+datalist.get(position).getCar_list().get(0).getRent_end_address());
                holder.getTextView(R.id.get_car_date_tv).setText(datalist.get(position).getCar_list().get(0).getRent_start_day());
                holder.getTextView(R.id.get_car_detail_time_tv).setText(datalist.get(position).getCar_list().get(0).getRent_start_week()+"  "+datalist.get(position).getCar_list().get(0).getRent_start_date());
                holder.getTextView(R.id.huan_car_date_tv).setText(datalist.get(position).getCar_list().get(0).getRent_end_day());
                holder.getTextView(R.id.huan_car_detail_time_tv).setText(datalist.get(position).getCar_list().get(0).getRent_end_week()+"  "+datalist.get(position).getCar_list().get(0).getRent_end_date());
                holder.getTextView(R.id.get_car_days_tv).setText(datalist.get(position).getCar_list().get(0).getRent_day()+"天");
                holder.getTextView(R.id.driver_num).setText("驾驶员人数："+datalist.get(position).getCar_list().get(0).getCar_nums());
                holder.getTextView(R.id.tv_order).setText("订单号："+datalist.get(position).getOrder_no());
                // Turns the status code into a label and the two buttons. "1" shows both cancel
                // and pay, "6" shows only rate, and every other code hides both. An unknown code
                // also leaves the label empty.
                String  status = "";
                if(datalist.get(position).getStatus().equals("1")){
                    status = "待付款";
                    holder.getTextView(R.id.cancal).setText("取消");
                    holder.getTextView(R.id.conform).setText("付款");
                    holder.getTextView(R.id.cancal).setVisibility(View.VISIBLE);
                    holder.getTextView(R.id.conform).setVisibility(View.VISIBLE);
                }else if(datalist.get(position).getStatus().equals("4")){
                    status = "租赁中";
                    holder.getTextView(R.id.cancal).setVisibility(View.INVISIBLE);
                    holder.getTextView(R.id.conform).setVisibility(View.INVISIBLE);
                }else if(datalist.get(position).getStatus().equals("2")){
                    status = "待处理";
                    holder.getTextView(R.id.cancal).setVisibility(View.INVISIBLE);
                    holder.getTextView(R.id.conform).setVisibility(View.INVISIBLE);
                }else if(datalist.get(position).getStatus().equals("6")){
                    status = "待评价";
                    holder.getTextView(R.id.conform).setText("评价");
                    holder.getTextView(R.id.cancal).setVisibility(View.INVISIBLE);
                    holder.getTextView(R.id.conform).setVisibility(View.VISIBLE);
                }else if(datalist.get(position).getStatus().equals("7")){
                    status = "退款";
                    holder.getTextView(R.id.cancal).setVisibility(View.INVISIBLE);
                    holder.getTextView(R.id.conform).setVisibility(View.INVISIBLE);
                }else if(datalist.get(position).getStatus().equals("8")){
                    status = "退款完成";
                    holder.getTextView(R.id.cancal).setVisibility(View.INVISIBLE);
                    holder.getTextView(R.id.conform).setVisibility(View.INVISIBLE);
                }else if(datalist.get(position).getStatus().equals("100")){
                    status = "已取消";
                    holder.getTextView(R.id.cancal).setVisibility(View.INVISIBLE);
                    holder.getTextView(R.id.conform).setVisibility(View.INVISIBLE);
                }else if(datalist.get(position).getStatus().equals("3")){
                    status = "预订成功";
                    holder.getTextView(R.id.cancal).setVisibility(View.INVISIBLE);
                    holder.getTextView(R.id.conform).setVisibility(View.INVISIBLE);
                }else if(datalist.get(position).getStatus().equals("5")){
                    status = "已完成";
                    holder.getTextView(R.id.cancal).setVisibility(View.INVISIBLE);
                    holder.getTextView(R.id.conform).setVisibility(View.INVISIBLE);
                }else{
                    holder.getTextView(R.id.cancal).setVisibility(View.INVISIBLE);
                    holder.getTextView(R.id.conform).setVisibility(View.INVISIBLE);
                }
                holder.getTextView(R.id.status).setText(status);
                // This value is overwritten on every bind, so it holds the last bound row until a
                // cancel click sets it.
                order_id = datalist.get(position).getOrder_id();
                //点击事件
                holder.getView(R.id.layout_order).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent3=new Intent(rootAty, OrderDetailActivity.class);
                        intent3.putExtra("id",datalist.get(position).getOrder_id());
                        startActivity(intent3);
                    }
                });
                holder.getTextView(R.id.cancal).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        order_id = datalist.get(position).getOrder_id();
                        // toDele only shows the confirm popup. The cancel is posted from its
                        // onSure, using the order_id set just above.
                        toDele("是否确定取消订单",carListRecycler);
                    }
                });
                holder.getTextView(R.id.conform).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The action is chosen from the button's current text, which the status
                        // branch above set to "评价" or "付款".
                        if(holder.getTextView(R.id.conform).getText().toString().equals("评价")){
                            Intent intent3=new Intent(rootAty, OrdersCenterEvaluteActivity.class);
                            intent3.putExtra("id",datalist.get(position).getOrder_id());
                            startActivity(intent3);
                        }else if(holder.getTextView(R.id.conform).getText().toString().equals("付款")){
                            // The pay screen receives the order number, total price, deposit and
                            // id, plus the isOrderCenter flag.
                            Intent intent3=new Intent(rootAty, SurePayForActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString( "order_no",datalist.get(position).getOrder_no() );
                            bundle.putString( "rentMoney", datalist.get( position).getTotal_price() );
                            bundle.putString("deposit", datalist.get( position).getCar_deposit());
                            bundle.putString("order_id",datalist.get( position).getOrder_id());
                            bundle.putBoolean("isOrderCenter", true);
                            intent3.putExtras(bundle);
                            startActivity(intent3);
                        }
                    }
                });
            }
        };
        carListRecycler.setAdapter(myAdapter);

    }
    /**
     * Posts the token and the current order_id without showing the loading indicator. On "1" it
     * shows a toast and starts a refresh, which reloads page 1 of the current tab.
     */
    private void postCancal(){
        Map<String, Object> maps = new HashMap<>();
        maps.put("token", CConfigure.obtainToken( rootAty ));
        maps.put("order_id", order_id);
        XUtil.Post(UrlConfig.CANCAL_ORDER, maps, new MyCallBack<String>(){
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(result);
                    if("1".equals(jsonObject.getString( "result"))){
                        rootAty.MyToast("取消订单成功!");
                        xRefreshView.startRefresh();
                    }else if("-1".equals(jsonObject.getString( "result"))){
                        rootAty.toLogin(rootAty, rootAty, rootAty.resources.getString( R.string.token_invalid ), null);
                    }else{
                        rootAty.MyToast(jsonObject.getString( "info" ));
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
        } );

    }


    public void toDele(String msg, View view) {

        // The popup lives on the activity and is created once, then reused. Its confirm listener
        // is replaced on each call, so onSure acts on the latest request.
        if (rootAty.confirmPop == null) {
            rootAty.confirmPop = new ConfirmPopWindow(rootAty,rootAty);
        }
        rootAty.confirmPop.showUi(msg,null, null);
        rootAty.confirmPop.showAtLocation(view, Gravity.CENTER, 0, 0);
        rootAty.confirmPop.setConfirmListener(new ConfirmPopWindow.OnConfirmListener() {
            @Override
            public void onSure() {
                // onSure only posts the cancel, while onCancel below dismisses the popup.
                postCancal();
            }

            @Override
            public void onCancel() {
                rootAty.confirmPop.dismissView();
            }
        });
        // A new dismiss listener is attached on every call, replacing the previous one.
        rootAty.confirmPop.setOnDismissListener(new PoponDismissListener(rootAty));
    }
}
