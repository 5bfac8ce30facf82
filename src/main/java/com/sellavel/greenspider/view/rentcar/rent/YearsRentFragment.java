/*
 * Runs the year-rental booking form. It shows a pick-up and a return location and time, lets the
 * user change the times through two wheel pickers and the locations through DotListActivity, and
 * opens ChooseCarTypeActivity once everything is filled in. Pick-up defaults to two hours from now
 * and return to 365 days from now, and the days label is recomputed from startDates and endDates
 * whenever either changes. Shop ids arrive only through two EventBus subscriber methods, which
 * fill get_shop_id or return_shop_id depending on the event's RESULT_HUAN flag. onAttach must set
 * rootAty before onCreateView uses its inflater, and initContent must set both dates before a
 * picker callback reads them.
 */
package com.sellavel.greenspider.view.rentcar.rent;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sellavel.greenspider.R;
import com.sellavel.greenspider.common.BaseRVAdapter;
import com.sellavel.greenspider.model.bean.CarTypeListBean;
import com.sellavel.greenspider.model.bean.ChoiceTypeBean;
import com.sellavel.greenspider.model.bean.RentOrderBean;
import com.sellavel.greenspider.model.bean.event.EventDotSearchToRentCarBean;
import com.sellavel.greenspider.model.bean.event.EventSpecialMealBean;
import com.sellavel.greenspider.utils.ActivityUtils;
import com.sellavel.greenspider.utils.CConfigure;
import com.sellavel.greenspider.utils.CommonUtils;
import com.sellavel.greenspider.view.dot.DotListActivity;
import com.sellavel.greenspider.view.rentcar.ChooseCarTypeActivity;
import com.sellavel.greenspider.utils.bottomWindow.CustomListener;
import com.sellavel.greenspider.widget.timerpikerview.TimePickerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 年租
 */

public class YearsRentFragment extends Fragment {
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
    @Bind(R.id.get_car_location_city)
    TextView getCarLocationCity;
    @Bind(R.id.get_car_location_area)
    TextView getCarLocationArea;
    @Bind(R.id.get_car_detail_location)
    TextView getCarDetailLocation;
    @Bind(R.id.get_car_location_ll)
    LinearLayout getCarLocationLl;
    @Bind(R.id.huan_car_city)
    TextView huanCarCity;
    @Bind(R.id.huan_car_area)
    TextView huanCarArea;
    @Bind(R.id.huan_car_detail_location)
    TextView huanCarDetailLocation;
    @Bind(R.id.huan_car_location_ll)
    LinearLayout huanCarLocationLl;
    @Bind(R.id.get_car_date_tv)
    TextView getCarDateTv;
    @Bind(R.id.get_car_detail_time_tv)
    TextView getCarDetailTimeTv;
    @Bind(R.id.get_car_days_tv)
    TextView getCarDaysTv;
    @Bind(R.id.huan_car_date_tv)
    TextView huanCarDateTv;
    @Bind(R.id.huan_car_detail_time_tv)
    TextView huanCarDetailTimeTv;
    @Bind(R.id.recycler_car_type)
    RecyclerView recyclerCarType;
    @Bind(R.id.ll_chose_car)
    LinearLayout llChoseCar;
    @Bind(R.id.btn_need)
    TextView btnNeed;
    @Bind(R.id.btn_no_need)
    TextView btnNoNeed;
    @Bind(R.id.short_rent_date)
    TextView shortRentDate;
    @Bind(R.id.btn_choose_car)
    Button btnChooseCar;

    private View rootView;
    /**
     * These values are sent to DotListActivity as resultCar. The location subscribers check the
     * same 0 or 1 in RESULT_HUAN to choose the side to fill.
     */
    private final int RESULT_GET = 0;//取车
    private final int RESULT_HUAN = 1;//还车

    private List<CarTypeListBean.CarListBean> datalist = new ArrayList<>();
    private BaseRVAdapter mBaseAdapter;
    private List<CarTypeListBean.CarcateListBean> datasCarList = new ArrayList<>();
    private List<ChoiceTypeBean> mFragmentsTitle = new ArrayList<>();
    private final int CAR_TYPE = 0x2;
    private ViewGroup parentV;
    private TimePickerView pvCustomTime, pvHuanCarTime;//日期时间选择
    /**
     * These are the formatted times passed on to ChooseCarTypeActivity. initContent fills both
     * with defaults, and the picker callbacks overwrite them.
     */
    private String dateGet = null, dateHuan = null;//取车，还车的时间
    /**
     * Set in onAttach and cleared in onDetach, it supplies the inflater and the toast helper.
     */
    private SpecicalMealActivity rootAty;
    private RentOrderBean rentOrderBean;

    private String car_id;
    private String car_id1;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException under any other host activity, so this fragment works
        // only inside SpecicalMealActivity.
        rootAty = (SpecicalMealActivity) getActivity();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    private Bundle bundle;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Uses the host activity's inflater field rather than the one passed in, which is why
        // rootAty must already be set. attachToRoot is false because the fragment manager adds the
        // view.
        rootView = rootAty.inflater.inflate(R.layout.fragment_shot_rent_car, container, false);
        // Every later line that touches a view field depends on this binding running first.
        ButterKnife.bind(this, rootView);
        // onDestroyView unregisters, so a view recreated without a new onCreate must register
        // again here. The check is needed because greenrobot EventBus throws when the same
        // subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        toolBar.setVisibility(View.GONE);
        parentV = container;
        // The title and car_id come from the host activity's intent extras, not fragment
        // arguments. With no extras, the title keeps its layout text.
        bundle = getActivity().getIntent().getExtras();
        barTitle.setVisibility(View.VISIBLE);
        if (null != bundle) {
            bundle = getActivity().getIntent().getExtras();
            car_id = bundle.getString("car_id");
            barTitle.setText(bundle.getString("title"));
        }
        // Runs before initTimePicker so that startDates and endDates are set before any picker
        // callback reads them.
        initContent();
        initTimePicker();
        return rootView;
    }

    /**
     * Builds the pick-up and return pickers. Each shows year to minute with seconds hidden, and
     * each ends on endDate. Calendar month indices are 0-based, so (2100, 2, 28) is the 28th of
     * March.
     */
    private void initTimePicker() {
        Calendar selectedDate = Calendar.getInstance();
        // Calendar is lenient, so an hour past 23 rolls into the next day: at 23:10 the default
        // pick-up becomes 01:10 the next day. Minutes and seconds keep their current values.
        int hour = selectedDate.get(Calendar.HOUR_OF_DAY) + 2;
        selectedDate.set(Calendar.HOUR_OF_DAY, hour);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2100, 2, 28);
        pvCustomTime = new TimePickerView.Builder(getActivity(),
                new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        getCarDateTv.setText(CommonUtils.obtainDateMD(date));
                        dateGet = CommonUtils.dateToString(date, "yyyy-MM-dd HH:mm");
                        getCarDetailTimeTv.setText(CommonUtils.DateToWeekAndTime(date));
                        // startDates is updated before the count so that the days label reflects
                        // the new pick-up time.
                        startDates = date;
                        // Only the pick-up time is saved through CConfigure; the return callback
                        // does not save its time.
                        CConfigure.saveGetTime(getActivity(), dateGet);
                        getCarDaysTv.setText(CommonUtils.getGapCountTime(startDates, endDates) + "");
                    }
                })
                .setDate(selectedDate)
                .setRangDate(selectedDate, endDate)
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                        final TextView ivCancel = (TextView) v.findViewById(R.id.iv_cancel);
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Confirm calls returnData before dismissing. Cancel below only
                                // dismisses and skips returnData.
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
        // A lenient day of month past the month's end carries forward through the later months, so
        // adding 365 lands exactly 365 days ahead at the current time of day. Across a 29
        // February, that is one calendar day before the same date next year.
        int mCurrentDay2 = selectedDate2.get(Calendar.DAY_OF_MONTH) + 365;
        selectedDate2.set(Calendar.DAY_OF_MONTH, mCurrentDay2);
        Calendar endDate2 = Calendar.getInstance();
        endDate2.set(2100, 2, 28);
        pvHuanCarTime = new TimePickerView.Builder(getActivity(),
                new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        huanCarDateTv.setText(CommonUtils.obtainDateMD(date));
                        huanCarDetailTimeTv.setText(CommonUtils.DateToWeekAndTime(date));
                        endDates = date;
                        dateHuan = CommonUtils.dateToString(date, "yyyy-MM-dd HH:mm");
                        getCarDaysTv.setText(CommonUtils.getGapCountTime(startDates, endDates) + "");
                    }
                })
                .setDate(selectedDate2)
                .setRangDate(selectedDate2, endDate2)
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                        final TextView ivCancel = (TextView) v.findViewById(R.id.iv_cancel);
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
     * Applies the same +2 hours and +365 days rules that the pickers use for their range start, so
     * the default times match the earliest selectable ones. It also gives the car-type list a
     * three-column vertical staggered grid.
     */
    public void initContent() {

        Calendar mCalendar = Calendar.getInstance();
        int hour = mCalendar.get(Calendar.HOUR_OF_DAY) + 2;
        mCalendar.set(Calendar.HOUR_OF_DAY, hour);

        Calendar mCalendarH = Calendar.getInstance();
        int mCurrentDay2 = mCalendarH.get(Calendar.DAY_OF_MONTH) + 365;
        mCalendarH.set(Calendar.DAY_OF_MONTH, mCurrentDay2);

        // The defaults are formatted with seconds, while picker choices are formatted to minutes.
        // Both are passed to ChooseCarTypeActivity as they are.
        dateGet = CommonUtils.dateToString(mCalendar.getTime(), "yyyy-MM-dd HH:mm:ss");
        dateHuan = CommonUtils.dateToString(mCalendarH.getTime(), "yyyy-MM-dd HH:mm:ss");

        getCarDateTv.setText(CommonUtils.obtainDateMD(mCalendar.getTime()));
        getCarDetailTimeTv.setText(CommonUtils.DateToWeekAndTime(mCalendar.getTime()));
        startDates = mCalendar.getTime();

        endDates = mCalendarH.getTime();
        huanCarDateTv.setText(CommonUtils.obtainDateMD(mCalendarH.getTime()));
        huanCarDetailTimeTv.setText(CommonUtils.DateToWeekAndTime(mCalendarH.getTime()));

        recyclerCarType.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));

        getCarDaysTv.setText(CommonUtils.getGapCountTime(startDates, endDates) + "");
    }

    /**
     * Both shop ids stay null until a location event arrives, and the choose-car button will not
     * continue while either is null.
     */
    private String get_shop_id;
    private String return_shop_id;
    /**
     * These are the pick-up and return instants behind the days label and the 365-day check.
     * initContent sets them first, and the picker callbacks update them after that.
     */
    private Date startDates, endDates;

    /**
     * The null check skips the call if initTimePicker has not built the picker.
     */
    @OnClick({R.id.get_car_date_tv, R.id.get_car_detail_time_tv})
    void setGetCarDateTvClick() {
        if (null != pvCustomTime) {
            pvCustomTime.show();
        }
    }

    @OnClick({R.id.huan_car_date_tv, R.id.huan_car_detail_time_tv})
    void setHuanCarDateTvClick() {
        if (null != pvHuanCarTime) {
            pvHuanCarTime.show();
        }
    }


    /**
     * Switches on the clicked view's id. Each location row opens DotListActivity for its own side,
     * and the choose-car button validates the form before moving on.
     */
    @OnClick({R.id.leftBarL, R.id.get_car_location_ll, R.id.huan_car_location_ll, R.id.btn_choose_car})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.get_car_location_ll://取车点
                // resultCar carries which side is being picked. isSpecialMeal and isRent are sent
                // with both location requests.
                Bundle bundle = new Bundle();
                    bundle.putInt("resultCar", RESULT_GET);
                    bundle.putBoolean("isSpecialMeal", true);
                    bundle.putBoolean("isRent", true);
                    ActivityUtils.getInstance().showActivity(getActivity(), DotListActivity.class, bundle);

                break;
            case R.id.huan_car_location_ll://还车点
                Bundle bundleH = new Bundle();
                bundleH.putInt("resultCar", RESULT_HUAN);
                bundleH.putBoolean("isSpecialMeal", true);
                bundleH.putBoolean("isRent", true);
                ActivityUtils.getInstance().showActivity(getActivity(), DotListActivity.class, bundleH);

                break;
            case R.id.btn_choose_car://选车型
                // The checks run in order and only the first failure is toasted: pick-up shop,
                // return shop, pick-up time, return time, then a gap count of at least 365.
                if (null == get_shop_id) {
                    rootAty.MyToast("请选择取车位置!");
                } else if (null == return_shop_id) {
                    rootAty.MyToast("请选择还车位置!");
                } else if (null == dateGet) {
                    rootAty.MyToast("请选择取车时间!");
                } else if (null == dateHuan) {
                    rootAty.MyToast("请选择还车时间!");
                } else if (CommonUtils.getGapCountTime(startDates, endDates) < 365) {
                    rootAty.MyToast("年租起租365天以上!");
                } else if (null != dateGet && null != dateHuan) {
                    // The bundle carries the two shop ids and the two formatted times; startDates
                    // and endDates themselves are not passed.
                    Bundle bundle1 = new Bundle();
                    bundle1.putBoolean("isSpecialMeal", true);
                    bundle1.putString("get_shop_id", get_shop_id);
                    bundle1.putString("return_shop_id", return_shop_id);
                    bundle1.putString("dateGet", dateGet);
                    bundle1.putString("dateHuan", dateHuan);
                    ActivityUtils.getInstance().showActivity(getActivity(), ChooseCarTypeActivity.class, bundle1);

                }

                break;
        }
    }


    /**
     * RESULT_HUAN 0 fills the pick-up side and 1 fills the return side; any other value is
     * ignored. The area label is left untouched, so it keeps whatever an earlier event set. MAIN
     * delivery runs the setText calls on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRentInfo(EventDotSearchToRentCarBean eventDotSearchToRentCarBean) {
    if(eventDotSearchToRentCarBean != null){
            if (eventDotSearchToRentCarBean.RESULT_HUAN == 0) {
                //取车点
                get_shop_id = eventDotSearchToRentCarBean.shop_id;
                String get_city = eventDotSearchToRentCarBean.city;
                String shop_name = eventDotSearchToRentCarBean.shop_name;

                getCarLocationCity.setText(get_city);
                getCarDetailLocation.setText(shop_name);
            } else if (eventDotSearchToRentCarBean.RESULT_HUAN == 1) {
                return_shop_id = eventDotSearchToRentCarBean.shop_id;
                String huan_city = eventDotSearchToRentCarBean.city;
                String shop_name = eventDotSearchToRentCarBean.shop_name;
                huanCarCity.setText(huan_city);
                huanCarDetailLocation.setText(shop_name);
            }
        }
    }

    /**
     * 地址选择回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventSpecialMealBean specialMealBean) {
        // Unlike onEventRentInfo, any RESULT_HUAN other than 0 fills the return side, and this
        // event also sets the area label from its name field.
        if (specialMealBean != null) {
            if (specialMealBean.RESULT_HUAN == 0) {
                get_shop_id = specialMealBean.shop_id;
                String get_city = specialMealBean.city;
                String get_name = specialMealBean.name;
                String shop_name = specialMealBean.shop_name;

                getCarLocationCity.setText(get_city);
                getCarLocationArea.setText(get_name);
                getCarDetailLocation.setText(shop_name);
            } else {
                return_shop_id = specialMealBean.shop_id;
                String huan_city = specialMealBean.city;
                String huan_name = specialMealBean.name;
                String shop_name = specialMealBean.shop_name;
                huanCarCity.setText(huan_city);
                huanCarArea.setText(huan_name);
                huanCarDetailLocation.setText(shop_name);
            }
        }
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // removeAllViews clears every child of the container given to onCreateView, not only this
        // fragment's root.
        if (null != parentV) {
            parentV.removeAllViews();
        }
        ButterKnife.unbind(this);
        // Unbinding nulls the view fields, and unregistering right after stops later events from
        // reaching setText on them.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // After this, a call to MyToast through rootAty would fail, so toasts are possible only
        // between onAttach and onDetach.
        rootAty = null;
    }
}
