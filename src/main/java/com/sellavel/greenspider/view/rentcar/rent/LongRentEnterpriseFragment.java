/*
 * Collects an enterprise long-term rental request: pickup store, pickup time, lease length and car
 * type, each entered through its own picker or screen. When the view is created, the fragment
 * binds its rows to the shared onClick, builds the date-time picker and posts a shop city list
 * request. Store and car type selection open other activities for a result, and only request code
 * 2 (car type) is read back in onActivityResult. The time picker callback and the lease options
 * picker write their choices into fields and onto the matching TextViews.
 */
package com.sellavel.greenspider.view.rentcar.rent;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.sellavel.greenspider.R;
import com.sellavel.greenspider.common.UrlConfig;
import com.sellavel.greenspider.model.bean.ShopCityListBean;
import com.sellavel.greenspider.utils.ActivityUtils;
import com.sellavel.greenspider.utils.CConfigure;
import com.sellavel.greenspider.utils.CommonUtils;
import com.sellavel.greenspider.utils.bottomWindow.OptionsPickerView;
import com.sellavel.greenspider.utils.xutils.MyCallBack;
import com.sellavel.greenspider.utils.xutils.XUtil;
import com.sellavel.greenspider.view.dot.DotListActivity;
import com.sellavel.greenspider.view.rentcar.ChooseCarTypeActivity;
import com.sellavel.greenspider.view.rentcar.LongRentCarActivity;
import com.sellavel.greenspider.utils.bottomWindow.CustomListener;
import com.sellavel.greenspider.widget.timerpikerview.TimePickerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Name：GreenSpider
 * @Description：企业租车
 */
@SuppressLint("ValidFragment")
public class LongRentEnterpriseFragment extends Fragment implements View.OnClickListener {
    /**
     * Log tag, used for the debug output of the city list response.
     */
    private static final String TAG = "LongRentEnterpriseFragment";
    private View mView;
    private LinearLayout enterprise_get_car_city;
    private TextView enterprise_set_car_city;
    private String city;
    private LinearLayout enterprise_get_car_shop;//上车门店
    private TextView enterprise_set_car_shop;//上车门店
    private LinearLayout enterprise_get_car_time;
    private TextView enterprise_set_car_time;
    /**
     * Set only by the time picker callback, in "yyyy-MM-dd HH:mm" form, and also saved through
     * CConfigure.saveGetTime.
     */
    private String dateGet;// 上车时间
    private LinearLayout enterprise_get_car_lease;
    private TextView enterprise_set_car_lease;
    private TextView enterprise_set_car_type;//租赁车型
    private String num_car;//车辆数量
    private String num_driver;//司机数量
    private ImageView enterprise_set_car_delete;//车辆数量减
    private ImageView enterprise_set_car_add;//车辆数量加
    private TextView enterprise_car_number;//车辆数量
    private ImageView enterprise_driver_number_delete;//司机数量减
    private ImageView enterprise_driver_number_add;//司机数量加
    private TextView enterprise_driver_number;//司机数量

    private String get_time;//取车时间
    private String return_shop_id;//还车门店
    /**
     * Assigned only by the one-argument constructor, so it stays null when the fragment is built
     * with the no-argument one.
     */
    LongRentCarActivity longRentCarActivity;
    private TimePickerView pvCustomTime;
    private OptionsPickerView pvNoLinkOptions;
    /**
     * The lease label last picked in the options picker, the same text shown in
     * enterprise_set_car_lease.
     */
    private String time;
    private final int RESULT_HUAN = 1;


    /**
     * Android recreates fragments through the no-argument constructor, which is why ValidFragment
     * is suppressed; after such a recreation this reference is not restored.
     */
    public LongRentEnterpriseFragment(LongRentCarActivity longRentCarActivity) {
        this.longRentCarActivity = longRentCarActivity;
    }

    public LongRentEnterpriseFragment() {
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        mView = inflater.inflate(R.layout.fragment_long_rent_enterprise, container, false);
        initView(mView);
        // The picker is built here, before the view is returned, so pvCustomTime already exists by
        // the time the user can tap the time row.
        initTimePicker();
        initData();
        return mView;
    }

    /**
     * Looks up every row and control in the inflated layout and registers this fragment as the
     * click listener on the tappable ones.
     */
    private void initView(View view) {
        enterprise_get_car_city = (LinearLayout) view.findViewById(R.id.enterprise_get_car_city);
        enterprise_get_car_city.setOnClickListener(this);
        enterprise_set_car_city = (TextView) view.findViewById(R.id.enterprise_set_car_city);

        enterprise_get_car_shop = (LinearLayout) view.findViewById(R.id.enterprise_get_car_shop);
        enterprise_get_car_shop.setOnClickListener(this);
        enterprise_set_car_shop = (TextView) view.findViewById(R.id.enterprise_set_car_shop);

        enterprise_get_car_time = (LinearLayout) view.findViewById(R.id.enterprise_get_car_time);
        enterprise_get_car_time.setOnClickListener(this);
        enterprise_set_car_time = (TextView) view.findViewById(R.id.enterprise_set_car_time);

        enterprise_get_car_lease = (LinearLayout) view.findViewById(R.id.enterprise_get_car_lease);
        enterprise_get_car_lease.setOnClickListener(this);
        enterprise_set_car_lease = (TextView) view.findViewById(R.id.enterprise_set_car_lease);

        enterprise_set_car_delete = (ImageView) view.findViewById(R.id.enterprise_set_car_delete);
        enterprise_set_car_delete.setOnClickListener(this);

        enterprise_set_car_add = (ImageView) view.findViewById(R.id.enterprise_set_car_add);
        enterprise_set_car_add.setOnClickListener(this);

        enterprise_car_number = (TextView) view.findViewById(R.id.enterprise_car_number);

        enterprise_driver_number_delete = (ImageView) view.findViewById(R.id.enterprise_driver_number_delete);
        enterprise_driver_number_delete.setOnClickListener(this);

        enterprise_driver_number_add = (ImageView) view.findViewById(R.id.enterprise_driver_number_add);
        enterprise_driver_number_add.setOnClickListener(this);

        enterprise_car_number=(TextView)view.findViewById(R.id.enterprise_car_number);

        enterprise_set_car_type=(TextView)view.findViewById(R.id.enterprise_set_car_type);
        enterprise_set_car_type.setOnClickListener(this);
    }

    private void initData() {
        getShopCityList();
    }


    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id; ids with no case here fall through and do nothing.
        switch (v.getId()){
            case R.id.enterprise_get_car_shop:
                // Opens DotListActivity with request code 1 and the flag resultCar=1 in its
                // extras.
                Bundle bundle=new Bundle();
                bundle.putInt("resultCar",1);
                ActivityUtils.getInstance().showActivityForResult(getActivity(),1,DotListActivity.class, bundle);
                break;
            case R.id.enterprise_get_car_time:
                // 时间选择
                if (pvCustomTime != null) {
                    pvCustomTime.show();
                }
                break;
            case R.id.enterprise_get_car_lease:
                // Lease-length labels, running from six months up to three years.
                String str[] = {"六个月", "七个月", "八个月", "九个月", "十个月", "十一个月", "一年", "两年", "三年"};
                // The lists are cleared first because add(i, ...) inserts rather than replaces, so
                // a second tap would otherwise push new entries in front of the old ones and keep
                // growing the lists.
                food.clear();
                clothes.clear();
                computer.clear();
                // The picker has three columns and only the middle one carries labels; the outer
                // two get an equal number of empty strings so that all three indices stay in
                // range.
                for (int i = 0; i < str.length; i++) {
                    food.add(i, "");
                    clothes.add(i, str[i]);
                    computer.add(i, "");
                }
                // The picker is rebuilt on every tap so it always takes the freshly filled lists.
                initNoLinkOptionsPicker();
                pvNoLinkOptions.show();
                break;
            // Opens ChooseCarTypeActivity with request code 2 and type=1; the chosen type comes
            // back through onActivityResult.
            case R.id.enterprise_set_car_type:
                Bundle bundle1=new Bundle();
                bundle1.putInt("type",1);
                ActivityUtils.getInstance().showActivityForResult(getActivity(),2,ChooseCarTypeActivity.class, bundle1);
                break;
        }
    }

    /**
     * 设置取车时间
     */
    void setGetCarDateTvClick() {

        if (pvCustomTime != null) {
            pvCustomTime.show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 2 has a case; a null Intent, for example when the user backs out,
        // leaves the earlier car and label unchanged.
        switch (requestCode){
            case 2:
                if (data!=null) {
                    car = data.getStringExtra("car_id");
                    String str = data.getStringExtra("title");
                    enterprise_set_car_type.setText(str);
                }
        }
    }

    /**
     * Posts to SHOP_CITY_LIST with a single, empty paging parameter.
     */
    private void getShopCityList() {

        final Map<String, Object> map = new HashMap<>();
        map.put("paging", "");

        XUtil.Post(UrlConfig.SHOP_CITY_LIST, map, new MyCallBack<String>() {
            @SuppressLint("LongLogTag")
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    Log.d(TAG, "onSuccess: "+result);
                    JSONObject jsonObject = new JSONObject(result);
                    // getString throws a JSONException when "result" is missing, which the catch
                    // below absorbs; only the value "1" leads on to parsing the list.
                    String re = jsonObject.getString("result");

                    if ("1".equals(re)) {
                        Gson gson = new Gson();
                        // The whole response is parsed a second time with Gson into
                        // ShopCityListBean.
                        ShopCityListBean shopCityListBean = gson.fromJson(result, ShopCityListBean.class);
                        if (shopCityListBean != null && !shopCityListBean.getList().isEmpty()) {
                            Log.d(TAG, "onSuccess: "+shopCityListBean.getList().get(0).getCity());
                        }
                        if (shopCityListBean != null) {
                            showCityList();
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

    private void showCityList() {
    }


    private void initTimePicker() {
        // The current moment is both the initial wheel value and the earliest time that can be
        // picked.
        Calendar selectedDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // Calendar months are zero-based, so the month argument 2 is the third month.
        endDate.set(2100, 2, 28);
        //时间选择器
        pvCustomTime = new TimePickerView.Builder(getActivity(), new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // The view shows the shorter obtainDateMD form, while dateGet keeps the full date
                // and time string.
                enterprise_set_car_time.setText(CommonUtils.obtainDateMD(date));
                dateGet = CommonUtils.dateToString(date, "yyyy-MM-dd HH:mm");
                CConfigure.saveGetTime(getActivity(), dateGet);

            }
        })

                .setDate(selectedDate)
                .setRangDate(selectedDate, endDate)
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                        TextView ivCancel = (TextView) v.findViewById(R.id.iv_cancel);
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Submit hands the current wheel value back through returnData and
                                // then closes; cancel below only closes, so the displayed text and
                                // dateGet stay as they were.
                                pvCustomTime.returnData();
                                pvCustomTime.dismiss();

                            }
                        });
                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomTime.dismiss();
                            }
                        });
                    }
                })
                .setContentSize(18)
                .setType(new boolean[]{true, true, true, true, true, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(1.2f)
                .setTextXOffset(0, 0, 0, 0, 0, -40)
                .isCenterLabel(true)
                .setDividerColor(0xff24ad9d)
                .build();


    }

    /**
     * Parallel column lists for the options picker; only clothes holds real labels, filled in
     * onClick before each build.
     */
    private ArrayList<String> food = new ArrayList<>();
    private ArrayList<String> clothes = new ArrayList<>();
    private ArrayList<String> computer = new ArrayList<>();

    private void initNoLinkOptionsPicker() { // 不联动的多级选项
        pvNoLinkOptions = new OptionsPickerView.Builder(getActivity(), new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Each index is the selected row of its column.
                String s = "food:" + (String) food.get(options1) + "\n" +
                        "clothes:" + (String) clothes.get(option2) + "\n" +
                        "computer:" + (String) computer.get(options3);
                // The middle column's index selects the lease label; for example, option2 = 6
                // gives the seventh label in the list, the one-year option.
                time=(String) clothes.get(option2);
                enterprise_set_car_lease.setText(time);
            }
        }).build();

        // Hands the three lists to the picker as independent, non-linked columns.
        pvNoLinkOptions.setNPicker(food, clothes, computer);//三级选择器

    }

    /**
     * Car type id from ChooseCarTypeActivity's "car_id" extra; it stays null until a
     * request-code-2 result with data arrives.
     */
    private String car;

}
