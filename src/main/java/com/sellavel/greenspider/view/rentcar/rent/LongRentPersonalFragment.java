/*
 * Drives the personal long-term rental form: the user picks a pick-up outlet and a return outlet
 * through a list screen opened for result, chooses pick-up and return date-times in two wheel
 * pickers, and picks a car category from a grid loaded from the server. Outlet ids and the car id
 * come back through onActivityResult. The pickers write startDates, endDates and the day count,
 * and the category grid launches a chooser using its row position as the request code. The booking
 * button runs checkDate and opens the order confirmation screen only when every field is set and
 * the span reaches 30 days.
 */
package com.sellavel.greenspider.view.rentcar.rent;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.sellavel.greenspider.R;
import com.sellavel.greenspider.common.BaseRVAdapter;
import com.sellavel.greenspider.common.BaseViewHolder;
import com.sellavel.greenspider.common.UrlConfig;
import com.sellavel.greenspider.model.bean.CarTypeListBean;
import com.sellavel.greenspider.model.bean.ChoiceTypeBean;
import com.sellavel.greenspider.utils.ActivityUtils;
import com.sellavel.greenspider.utils.CConfigure;
import com.sellavel.greenspider.utils.CommonUtils;
import com.sellavel.greenspider.utils.LogUtils;
import com.sellavel.greenspider.utils.xutils.MyCallBack;
import com.sellavel.greenspider.utils.xutils.XUtil;
import com.sellavel.greenspider.view.common.LoginActivity;
import com.sellavel.greenspider.view.dot.DotListActivity;
import com.sellavel.greenspider.view.rentcar.ChooseCarTypeActivity;
import com.sellavel.greenspider.view.rentcar.LongRentCarActivity;
import com.sellavel.greenspider.view.rentcar.RentCarSureOrdersActivity;
import com.sellavel.greenspider.utils.bottomWindow.CustomListener;
import com.sellavel.greenspider.widget.timerpikerview.TimePickerView;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The lint check is suppressed because the class has a constructor with arguments; when the
 * framework recreates the fragment it uses the empty constructor instead, so onCreateView falls
 * back to the host activity.
 */
@SuppressLint("ValidFragment")
public class LongRentPersonalFragment extends Fragment implements View.OnClickListener {

    /**
     * View references filled by initView; they are null until onCreateView has run, so nothing may
     * touch them before then.
     */
    TextView get_car_location_city;
    TextView get_car_location_area;
    TextView get_car_detail_location;
    TextView huan_car_city;
    TextView huan_car_area;
    TextView huan_car_detail_location;
    TextView get_car_date_tv;
    TextView get_car_detail_time_tv;
    TextView get_car_days_tv;
    TextView huan_car_date_tv;
    TextView huan_car_detail_time_tv;
    TextView short_rent_date;
    TextView btn_need;
    TextView btn_no_need;
    RecyclerView recycler_car_type;
    Button btn_appointment;
    LinearLayout enterprise_get_car_city;
    LinearLayout huan_car_location_ll;

    private TimePickerView pvCustomTime;
    private TimePickerView pvHuanCarTime;
    private BaseRVAdapter mBaseAdapter;
    LongRentCarActivity longRentCarActivity;
    /**
     * Day count between startDates and endDates, shown in get_car_days_tv; it stays 0 until a
     * return time is picked, and checkDate refuses anything under 30.
     */
    private int days = 0;

    private List<CarTypeListBean.CarListBean> datalist = new ArrayList<>();
    private List<ChoiceTypeBean> mFragmentsTitle = new ArrayList<>();

    /**
     * Request codes for the two outlet pickers; onActivityResult tells pick-up from return by
     * these values.
     */
    private final int RESULT_GET = 1000;
    private final int RESULT_HUAN = 1001;
    /**
     * Request code for the car type chooser, set to the tapped grid position; -1 means no category
     * has been opened yet, so no result can match it.
     */
    private int RESULT_CAR_TYPE = -1;
    /**
     * Filled only from onActivityResult; checkDate needs all three to be non-empty before booking.
     */
    String get_shop_id;
    String return_shop_id;
    String car_id;

    public LongRentPersonalFragment() {
    }

    public LongRentPersonalFragment(LongRentCarActivity longRentCarActivity) {
        this.longRentCarActivity = longRentCarActivity;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With the empty constructor the field is null, so the host is cast instead; a host that
        // is not LongRentCarActivity throws ClassCastException here.
        if (longRentCarActivity == null)
            longRentCarActivity = (LongRentCarActivity) getActivity();
        View fragment_long_rent_personal = inflater.inflate(R.layout.fragment_long_rent_personal, container, false);
        // Order matters: initData and initTimePicker use the views found here, and the picker
        // listeners rely on startDates and endDates that initData sets.
        initView(fragment_long_rent_personal);
        initData();
        initTimePicker();
        return fragment_long_rent_personal;
    }


    private void initView(View view) {
        //取车城市
        get_car_location_city = (TextView) view.findViewById(R.id.get_car_location_city);
        //网点
        get_car_location_area = (TextView) view.findViewById(R.id.get_car_location_area);
        get_car_detail_location = (TextView) view.findViewById(R.id.get_car_detail_location);
        //换车城市
        huan_car_city = (TextView) view.findViewById(R.id.huan_car_city);
        //网点
        huan_car_area = (TextView) view.findViewById(R.id.huan_car_area);
        huan_car_detail_location = (TextView) view.findViewById(R.id.huan_car_detail_location);
        //日期
        get_car_date_tv = (TextView) view.findViewById(R.id.get_car_date_tv);
        get_car_date_tv.setOnClickListener(this);
        //小时
        get_car_detail_time_tv = (TextView) view.findViewById(R.id.get_car_detail_time_tv);
        get_car_detail_time_tv.setOnClickListener(this);
        //租车天数
        get_car_days_tv = (TextView) view.findViewById(R.id.get_car_days_tv);
        //换车日期
        huan_car_date_tv = (TextView) view.findViewById(R.id.huan_car_date_tv);
        huan_car_date_tv.setOnClickListener(this);
        //换车时间
        huan_car_detail_time_tv = (TextView) view.findViewById(R.id.huan_car_detail_time_tv);
        huan_car_detail_time_tv.setOnClickListener(this);
        //租车时间
        short_rent_date = (TextView) view.findViewById(R.id.short_rent_date);
        //是否需要司机
        btn_need = (TextView) view.findViewById(R.id.btn_need);
        //是否需要司机
        btn_no_need = (TextView) view.findViewById(R.id.btn_no_need);
        //RecyclerView
        recycler_car_type = (RecyclerView) view.findViewById(R.id.recycler_car_type);
        //Button
        btn_appointment = (Button) view.findViewById(R.id.btn_appointment);
        btn_appointment.setOnClickListener(this);

        //选择城市LinearLayout(地点)
        enterprise_get_car_city = (LinearLayout) view.findViewById(R.id.get_car_location_ll);
        enterprise_get_car_city.setOnClickListener(this);
        //选择城市LinearLayout(地点)
        huan_car_location_ll = (LinearLayout) view.findViewById(R.id.huan_car_location_ll);
        huan_car_location_ll.setOnClickListener(this);

    }

    private void initData() {
        //开始时间
        get_car_date_tv.setText(CommonUtils.obtainTimeFormatMD(System.currentTimeMillis()));
        get_car_detail_time_tv.setText(CommonUtils.obtainTimeFormatHM(System.currentTimeMillis()));
        try {
            //开始时间
            startDates = CommonUtils.longToDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
            //结束时间
            endDates = CommonUtils.longToDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
        } catch (ParseException e) {
            e.printStackTrace();
        }
        huan_car_date_tv.setText(CommonUtils.obtainTimeFormatMD(System.currentTimeMillis()));
        huan_car_detail_time_tv.setText(CommonUtils.obtainTimeFormatHM(System.currentTimeMillis()));

        // Category chips are laid out three per row.
        recycler_car_type.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        // Without a stored token the category list is not requested and the login screen opens
        // instead; the grid stays empty.
        if (!TextUtils.isEmpty(CConfigure.obtainToken(longRentCarActivity))) {
            getDatas("0");
        } else
            startActivity(new Intent(longRentCarActivity, LoginActivity.class));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.get_car_location_ll:
                Bundle bundle = new Bundle();
                // The request code also travels in the extras under "resultCar", so the outlet
                // list can see which side it is serving.
                bundle.putInt("resultCar", RESULT_GET);
                ActivityUtils.getInstance().showActivityForResult(longRentCarActivity, RESULT_GET, DotListActivity.class, bundle);
                break;
            case R.id.huan_car_location_ll:
                Log.d("----xyz", "onClick: huan_car_location_ll");
                Bundle huanBundle = new Bundle();
                huanBundle.putInt("resultCar", RESULT_HUAN);
                ActivityUtils.getInstance().showActivityForResult(longRentCarActivity, RESULT_HUAN, DotListActivity.class, huanBundle);

                break;
            // 取车时间
            case R.id.get_car_date_tv:
                // The date label and the time label open the same picker, because one picker sets
                // date and time together; the null check covers a click before initTimePicker has
                // built it.
                if (pvCustomTime != null) {
                    pvCustomTime.show();
                }
                break;
            case R.id.get_car_detail_time_tv:
                if (pvCustomTime != null) {
                    pvCustomTime.show();
                }
                break;
            // 换车时间
            case R.id.huan_car_date_tv:
                if (pvHuanCarTime != null) {
                    pvHuanCarTime.show();
                }
                break;
            case R.id.huan_car_detail_time_tv:
                if (pvHuanCarTime != null) {
                    pvHuanCarTime.show();
                }
                break;
            //预约
            case R.id.btn_appointment:
                // Booking goes ahead only if every check passes; checkDate itself shows the
                // message for the first failure.
                if (checkDate())
                    upData();
                break;

        }
    }

    /**
     *  验证日期
     */
    private boolean checkDate() {
        // The checks run in order and stop at the first failure, so the user sees one toast at a
        // time: pick-up outlet, return outlet, a span of at least 30 days, then car type.
        boolean result = false;
        if (TextUtils.isEmpty(get_shop_id))
            Toast.makeText(longRentCarActivity, "请选择取车地点", Toast.LENGTH_SHORT).show();
        else if (TextUtils.isEmpty(return_shop_id))
            Toast.makeText(longRentCarActivity, "请选择换车地点", Toast.LENGTH_SHORT).show();
        else if (TextUtils.isEmpty(return_shop_id))
            Toast.makeText(longRentCarActivity, "请选择换车地点", Toast.LENGTH_SHORT).show();
        else if (days < 30)
            Toast.makeText(longRentCarActivity, "请选择还车时间", Toast.LENGTH_SHORT).show();
        else if (TextUtils.isEmpty(car_id))
            Toast.makeText(longRentCarActivity, "请选择车辆类型", Toast.LENGTH_SHORT).show();
        else result=true;

        return result;
    }

    /**
     *  提交日期
     */
    private void upData() {
        Bundle bundle = new Bundle();
        bundle.putString("car_id", car_id);
        bundle.putString("get_shop_id", get_shop_id);
        bundle.putString("return_shop_id", return_shop_id);
        // String.valueOf on a Date sends Date.toString text, not the yyyy-MM-dd pattern used in
        // initData.
        bundle.putString("start_time", String.valueOf(startDates));
        bundle.putString("end_time", String.valueOf(endDates));
        ActivityUtils.getInstance().showActivity(longRentCarActivity, RentCarSureOrdersActivity.class, bundle);
    }

    /**
     * 时间选择器
     */
    private void initTimePicker() {
        // selectedDate is the current moment, so the pick-up picker opens there and cannot go
        // earlier.
        Calendar selectedDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // Calendar months are zero-based, so (2100, 2, 28) is 28 March 2100, the last selectable
        // day.
        endDate.set(2100, 2, 28);
        pvCustomTime = new TimePickerView.Builder(longRentCarActivity,
                new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // Sets the pick-up labels and startDates, then recomputes days against the
                        // current return time.
                        get_car_date_tv.setText(CommonUtils.obtainDateMD(date));
                        get_car_detail_time_tv.setText(CommonUtils.DateToWeekAndTime(date));
                        startDates = date;
                        // If the new start is not before the end, days becomes 0, so checkDate
                        // will block booking until a later return time is chosen.
                        days = endDates.after(startDates) ? CommonUtils.getGapCount(startDates, endDates) : 0;
                        get_car_days_tv.setText(days + "");
                    }
                })
                .setDate(selectedDate)
                .setRangDate(selectedDate, endDate)
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                        TextView ivCancel = (TextView) v.findViewById(R.id.iv_cancel);
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Finish commits the wheel selection through returnData and then
                                // closes; cancel only closes, so labels, dates and days keep their
                                // earlier values.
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
                .isCenterLabel(false)
                .setDividerColor(0xFF24AD9D)
                .build();
        Calendar selectedDate2 = Calendar.getInstance();
        // Calendar is lenient by default, so an out-of-range day rolls forward: on the 10th of a
        // 31-day month, 10 + 30 = 40 becomes the 9th of the next month.
        selectedDate2.set(Calendar.DAY_OF_MONTH, selectedDate2.get(Calendar.DATE) + 30);
        Calendar endDate2 = Calendar.getInstance();
        endDate2.set(2100, 2, 28);
        pvHuanCarTime = new TimePickerView.Builder(longRentCarActivity,
                new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        huan_car_date_tv.setText(CommonUtils.obtainDateMD(date));
                        huan_car_detail_time_tv.setText(CommonUtils.DateToWeekAndTime(date));
                        endDates = date;
                        // Unlike the pick-up listener, this one always uses the gap count, with no
                        // check that the end is after the start.
                        days = CommonUtils.getGapCount(startDates, endDates);
                        get_car_days_tv.setText(CommonUtils.getGapCount(startDates, endDates)+"");
                    }
                })
                .setDate(selectedDate2)
                .setRangDate(selectedDate2, endDate2)
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                        TextView ivCancel = (TextView) v.findViewById(R.id.iv_cancel);
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvHuanCarTime.returnData();
                                pvHuanCarTime.dismiss();
                            }
                        });
                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvHuanCarTime.dismiss();
                            }
                        });
                    }
                })
                .setContentSize(18)
                .setType(new boolean[]{true, true, true, true, true, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(1.2f)
                .setTextXOffset(0, 0, 0, 0, 0, -40)
                .isCenterLabel(false)
                .setDividerColor(0xFF24AD9D)
                .build();
    }

    /**
     * Both start as the current time from initData; the pick-up picker replaces startDates and the
     * return picker replaces endDates, and upData sends both on.
     */
    private Date startDates;
    private Date endDates;


    /**
     * 设置汽车类型
     *
     * @param choiceList 类型list
     */
    private void setCarTypeDatas(final List<ChoiceTypeBean> choiceList) {
        // choiceList is the same list object as mFragmentsTitle, so onBind reads the field
        // directly; the adapter is rebuilt on each successful load.
        mBaseAdapter = new BaseRVAdapter<ChoiceTypeBean>(longRentCarActivity, choiceList) {

            @Override
            public int getLayoutId(int viewType) {
                return R.layout.item_express_ask;
            }

            @Override
            public void onBind(BaseViewHolder holder, final int position) {

                final TextView expressAskTag = holder.getTextView(R.id.expressAskTag);
                expressAskTag.setText(mFragmentsTitle.get(position).timeName);
                RelativeLayout expressAskL = holder.getRelayout(R.id.expressAskL);

                if (mFragmentsTitle != null) {
                    // Chosen chips get white text on the button shape; the rest get the plain
                    // style. getDatas marks every chip unchosen, so all first render plain.
                    if (mFragmentsTitle.get(position).isChoice) {
                        expressAskTag.setTextColor(getResources().getColor(R.color.colorWhite));
                        CommonUtils.loadBackground(expressAskL, getResources().getDrawable(R.drawable.register_btn_shape));
                    } else {
                        expressAskTag.setTextColor(getResources().getColor(R.color.text_color_02));
                        CommonUtils.loadBackground(expressAskL, getResources().getDrawable(R.drawable.draw_19));
                    }
                    expressAskL.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Bundle bundle = new Bundle();
                            // The row position becomes the request code, for example the third
                            // chip gives 2, which cannot clash with 1000 or 1001 while fewer than
                            // 1000 chips exist.
                            RESULT_CAR_TYPE = position;
                            bundle.putInt("resultCarType", RESULT_CAR_TYPE);
                            ActivityUtils.getInstance().showActivityForResult(longRentCarActivity, RESULT_CAR_TYPE, ChooseCarTypeActivity.class, bundle);

                        }
                    });
                }

            }
        };

        recycler_car_type.setAdapter(mBaseAdapter);
    }

    /**
     * 获取数据
     */
    private void getDatas(String carcate_id) {
        // The category id goes as a form field; initData always sends "0".
        Map<String, Object> maps = new HashMap<>();
        maps.put("carcate_id", carcate_id);
        XUtil.Post(UrlConfig.CAR_TYPE_LIST, maps, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // A missing "result" key throws JSONException, which the catch below only
                    // logs.
                    String resultFlag = jsonObject.getString("result");
                    if ("1".equals(resultFlag)) {
                        Gson gson = new Gson();
                        CarTypeListBean mCarTypeListBean = gson.fromJson(result, CarTypeListBean.class);
                        datalist = mCarTypeListBean.getCar_list();

                        // Chip titles are built only on the first successful load, one per
                        // category and then a trailing "不限" (unrestricted) chip; later loads reuse
                        // the existing list instead of adding duplicates.
                        if (mFragmentsTitle.size() == 0) {
                            for (int i = 0; i < mCarTypeListBean.getCarcate_list().size(); i++) {
                                ChoiceTypeBean choiceTypeBean = new ChoiceTypeBean();
                                choiceTypeBean.timeName = mCarTypeListBean.getCarcate_list().get(i).getClassname();
                                choiceTypeBean.isChoice = false;
                                mFragmentsTitle.add(choiceTypeBean);
                            }
                            //不限
                            ChoiceTypeBean unlimited = new ChoiceTypeBean();
                            unlimited.timeName = "不限";
                            unlimited.isChoice = false;
                            mFragmentsTitle.add(unlimited);
                        }

                        setCarTypeDatas(mFragmentsTitle);
                    } else {
                        // On a failed result the server's "info" text is toasted when present; the
                        // grid is left as it was.
                        if (!TextUtils.isEmpty(jsonObject.getString("info"))) {
                            Toast.makeText(longRentCarActivity, jsonObject.getString("info"), Toast.LENGTH_SHORT).show();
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

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d("----xyz", "onActivityResult: resultCode  "+requestCode);
        // Outlet results fill the matching id and the three labels for city, outlet name and
        // address; a null Intent, such as a cancelled pick, changes nothing.
        switch (requestCode) {
            case RESULT_GET:
                if (null != data) {
                    get_shop_id = data.getStringExtra("shop_id");
                    String get_city = data.getStringExtra("city");
                    String get_name = data.getStringExtra("name");
                    String get_address = data.getStringExtra("address");
                    get_car_location_city.setText(get_city);
                    get_car_location_area.setText(get_name);
                    get_car_detail_location.setText(get_address);
                    LogUtils.e("TAGShop_id", get_shop_id);
                }
                break;
            case RESULT_HUAN:
                if (null != data) {
                    return_shop_id = data.getStringExtra("shop_id");
                    String huan_city = data.getStringExtra("city");
                    String huan_name = data.getStringExtra("name");
                    String huan_address = data.getStringExtra("address");
                    huan_car_city.setText(huan_city);
                    huan_car_area.setText(huan_name);
                    huan_car_detail_location.setText(huan_address);
                    LogUtils.e("TAGShop_id", return_shop_id);
                }
                break;

        }
        // Checked outside the switch because RESULT_CAR_TYPE is not a constant and so cannot be a
        // case label; only the car id is kept, and the chips are not restyled.
        if (requestCode==RESULT_CAR_TYPE && null != data){
            car_id = data.getStringExtra("car_id");
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after the superclass teardown to drop any ButterKnife bindings held for this
        // fragment.
        ButterKnife.unbind(this);
    }


}
