/*
 * Shows the details of one rental order. onCreate binds the views, reads the order id from the
 * intent and calls getData, which posts the saved token and that id to the order-details endpoint.
 * On a result of "1", the whole response is parsed into OrderDetailsBean and setData copies the
 * first car's fields and the order totals into the text views, mapping the numeric status code to
 * a label. A result of "-1" sends the user to login, and any other result shows the server's info
 * message. The toolbar's back button finishes the activity.
 */
package com.sellavel.greenspider.view.rentcar;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.sellavel.greenspider.R;
import com.sellavel.greenspider.common.BaseActivity;
import com.sellavel.greenspider.common.UrlConfig;
import com.sellavel.greenspider.model.bean.OrderDetailsBean;
import com.sellavel.greenspider.utils.CConfigure;
import com.sellavel.greenspider.utils.xutils.MyCallBack;
import com.sellavel.greenspider.utils.xutils.XUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderDetailActivity extends BaseActivity {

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
    @Bind(R.id.order_no)
    TextView order_no;
    @Bind(R.id.order_status)
    TextView order_status;
    @Bind(R.id.car_logo_iv)
    ImageView car_logo_iv;
    @Bind(R.id.car_size)
    TextView car_size;
    @Bind(R.id.get_car_location_tv)
    TextView get_car_location_tv;
    @Bind(R.id.huan_car_location_tv)
    TextView huan_car_location_tv;
    @Bind(R.id.time)
    TextView time;
    @Bind(R.id.driver)
    TextView driver;
    @Bind(R.id.tele)
    TextView tele;
    @Bind(R.id.cost)
    TextView cost;
    @Bind(R.id.cost_driver)
    TextView cost_driver;
    @Bind(R.id.cost_pay)
    TextView cost_pay;
    @Bind(R.id.cheap)
    TextView cheap;
    @Bind(R.id.total)
    TextView total;
    @Bind(R.id.car_type_tv)
    TextView car_type_tv;
    /**
     * Order id from the "id" intent extra; it stays null when the extra is absent and is then sent
     * as order_id unchanged.
     */
    private String id;
    /**
     * Set only by a successful response in getData, and read by setData right after.
     */
    private OrderDetailsBean info;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        // Must follow setContentView so the bound ids exist in the inflated layout; every @Bind
        // view is required.
        ButterKnife.bind(this);
        barTitle.setText("订单详情");
        if (getIntent() != null) {
            id = getIntent().getStringExtra("id");
        }
        getData();
    }

    @Override
    public void initTitle() {

    }

    @Override
    public void initContent() {

    }

    /**
     * Expects info to be set and car_list to hold at least one entry, since every car field is
     * read from index 0 and get(0) throws on an empty list.
     */
    private void setData() {
        car_type_tv.setText(info.getInfo().getCar_list().get(0).getCar_name());
        order_no.setText("订单号："+info.getInfo().getOrder_no());
        Glide.with(OrderDetailActivity.this).load(info.getInfo().getCar_list().get(0).getCar_img()).into(car_logo_iv);
        get_car_location_tv.setText(info.getInfo().getCar_list().get(0).getRent_start_city()+info.getInfo().getCar_list().get(0).getRent_start_address());
        huan_car_location_tv.setText(info.getInfo().getCar_list().get(0).getRent_end_city()+info.getInfo().getCar_list().get(0).getRent_end_address());
        car_size.setText(info.getInfo().getCar_list().get(0).getCar_type());
        time.setText(info.getInfo().getCar_list().get(0).getRent_start_day()+"-"+info.getInfo().getCar_list().get(0).getRent_end_day());
        // Builds price times days times cars; for car_price 300, rent_day 5 and car_nums 2 it
        // reads ¥300*5天*2辆.
        cost.setText("¥"+info.getInfo().getCar_list().get(0).getCar_price()+"*"+info.getInfo().getCar_list().get(0).getRent_day()+"天*"+info.getInfo().getCar_list().get(0).getCar_nums()+"辆");
        // Same pattern for drivers, but here the driver count comes before the day count.
        cost_driver.setText("¥"+info.getInfo().getCar_list().get(0).getDriver_price()+"*"+info.getInfo().getCar_list().get(0).getDriver_nums()+"位*"+info.getInfo().getCar_list().get(0).getRent_day()+"天");
        cost_pay.setText(info.getInfo().getCar_list().get(0).getDeposit());
        cheap.setText(info.getInfo().getCoupon_money());
        total.setText(info.getInfo().getTotal_price());
        // A status code not listed below leaves the label empty; getStatus must not be null, since
        // equals is called on it.
        String status="";
        if (info.getInfo().getStatus().equals("1")){
            status="待付款";
        }else if (info.getInfo().getStatus().equals("4")){
            status="租赁中";
        }else if (info.getInfo().getStatus().equals("2")){
            status="待处理";
        }else if (info.getInfo().getStatus().equals("6")){
            status="待评价";
        }else if (info.getInfo().getStatus().equals("7")){
            status="退款";
        }else if (info.getInfo().getStatus().equals("8")){
            status="退款完成";
        }else if (info.getInfo().getStatus().equals("100")){
            status="已取消";
        }else if (info.getInfo().getStatus().equals("3")){
            status="预订成功";
        }else if (info.getInfo().getStatus().equals("5")){
            status="已完成";
        }
        order_status.setText(status);

    }

    private void getData() {
        Map<String, Object> maps = new HashMap<>();
        maps.put("token", CConfigure.obtainToken(OrderDetailActivity.this));
        maps.put("order_id", id);
        XUtil.Post(UrlConfig.ORDER_DETAILS, maps, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // getString throws JSONException when the key is missing, and the catch below
                    // only logs it, so no view changes.
                    String re = jsonObject.getString("result");
                    if ("1".equals(re)) {
                        Gson gson = new Gson();
                        // The full response, not just an inner object, is mapped onto
                        // OrderDetailsBean.
                        info = gson.fromJson(result, OrderDetailsBean.class);
                        setData();
                    } else if ("-1".equals(jsonObject.getString("result"))) {
                        //退出登录
                        toLogin(OrderDetailActivity.this, OrderDetailActivity.this, OrderDetailActivity.this.resources.getString(R.string.token_invalid), rightBarText);
                    } else {
                        // A missing info key throws before MyToast is reached, and an empty one
                        // shows nothing.
                        if (!TextUtils.isEmpty(jsonObject.getString("info"))){
                            MyToast(jsonObject.getString("info"));
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // Both overrides only defer to MyCallBack's behaviour; no loading or error state is
            // shown here.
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
     * Called through the view binder's debounced listener on leftBarL; only that id is handled,
     * and any other id falls through with no effect.
     */
    @OnClick(R.id.leftBarL)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.leftBarL:
                finish();
                break;
        }
    }
}
