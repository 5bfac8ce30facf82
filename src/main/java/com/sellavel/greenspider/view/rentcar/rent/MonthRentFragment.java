/*
 * Month-rental booking form shown inside SpecicalMealActivity, where the user picks pickup and
 * return outlets and times, then continues to ChooseCarTypeActivity. Outlets are chosen
 * asynchronously: tapping a location row opens DotListActivity, and an EventBus event whose
 * RESULT_HUAN flag marks the side fills get_shop_id or return_shop_id and the matching labels.
 * initContent sets the default times to now plus two hours and now plus thirty days. Two
 * TimePickerView dialogs later change them, and their callbacks update startDates, endDates,
 * dateGet and dateHuan and refresh the day count. The choose-car button checks all of these plus a
 * 30-to-365 gap before passing them on.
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

public class MonthRentFragment extends Fragment {

    /**
     * Sent to DotListActivity as "resultCar" and compared with an event's RESULT_HUAN flag, so
     * this value decides which side an outlet result fills.
     */
    private final int RESULT_GET = 0x0;         //取车
    private final int RESULT_HUAN = 0x1;        //还车

    /**
     * The fields from here to btnNeed are filled by the ViewBinder in onCreateView and set back to
     * null in onDestroyView, so they may be touched only between those calls.
     */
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
    @Bind(R.id.get_car_detail_time_tv)
    TextView getCarDetailTimeTv;
    @Bind(R.id.get_car_days_tv)
    TextView getCarDaysTv;
    @Bind(R.id.get_car_detail_location)
    TextView getCarDetailLocation;
    @Bind(R.id.get_car_location_ll)
    LinearLayout getCarLocationLl;
    @Bind(R.id.huan_car_detail_time_tv)
    TextView huanCarDetailTimeTv;
    @Bind(R.id.huan_car_detail_location)
    TextView huanCarDetailLocation;
    @Bind(R.id.get_car_date_tv)
    TextView getCarDateTv;
    @Bind(R.id.huan_car_date_tv)
    TextView huanCarDateTv;
    @Bind(R.id.huan_car_location_ll)
    LinearLayout huanCarLocationLl;
    @Bind(R.id.recycler_car_type)
    RecyclerView recyclerCarType;
    @Bind(R.id.get_car_location_city)
    TextView getCarLocationCity;
    @Bind(R.id.get_car_location_area)
    TextView getCarLocationArea;
    @Bind(R.id.huan_car_city)
    TextView huanCarCity;
    @Bind(R.id.huan_car_area)
    TextView huanCarArea;
    @Bind(R.id.short_rent_date)
    TextView shortRentDate;
    @Bind(R.id.btn_choose_car)
    Button btnChooseCar;
    @Bind(R.id.ll_chose_car)
    LinearLayout llChoseCar;
    @Bind(R.id.btn_no_need)
    TextView btnNoNeed;
    @Bind(R.id.btn_need)
    TextView btnNeed;

    private View rootView;
    /**
     * The container passed to onCreateView; onDestroyView removes all of its children.
     */
    private ViewGroup parentV;

    /**
     * Stays null until an outlet event arrives for its side, and the choose-car button refuses to
     * continue while it is null.
     */
    private String get_shop_id;                         //取车网点ID
    private String return_shop_id;                      //还车网点ID

    /**
     * Both pickers are created in initTimePicker, and the show handlers skip when a picker is
     * still null.
     */
    private TimePickerView pvCustomTime;                //取车时间选择器
    private TimePickerView pvHuanCarTime;               //还车时间选择器

    /**
     * Set in onAttach and cleared in onDetach; it supplies the inflater used in onCreateView and
     * the MyToast messages.
     */
    private SpecicalMealActivity rootAty;
    private List<CarTypeListBean.CarListBean> datalist = new ArrayList<>();
    private List<CarTypeListBean.CarcateListBean> datasCarList = new ArrayList<>();
    private List<ChoiceTypeBean> mFragmentsTitle = new ArrayList<>();
    private final int CAR_TYPE = 0x2;
    private BaseRVAdapter mBaseAdapter;
    /**
     * Starts in "yyyy-MM-dd HH:mm:ss" form from initContent and becomes "yyyy-MM-dd HH:mm" after a
     * pick; it is passed on to ChooseCarTypeActivity in whichever form it has at that moment.
     */
    private String dateGet;                         //拼接取车时间
    private String dateHuan;                        //拼接还车时间
    /**
     * The gap label and the 30-to-365 check both use these Date values, not the strings.
     */
    private Date startDates;                        //取车时间
    private Date endDates;                        //还车时间
    private Bundle bundle;
    private String car_id;
    private RentOrderBean rentOrderBean;
    private String car_id1;

    /**
     * The cast throws ClassCastException unless the host is a SpecicalMealActivity. onAttach runs
     * before onCreateView, so rootAty is already set when onCreateView inflates through it.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        rootAty = (SpecicalMealActivity) getActivity();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate so outlet picks posted while DotListActivity is in front reach
        // this fragment. The matching unregister is in onDestroyView, and a recreated view
        // registers again.
        EventBus.getDefault().register(this);
    }

    /**
     * ButterKnife.bind must come before any view use, because initContent and the picker callbacks
     * write to the bound TextViews. The isRegistered guard skips a second register call, which
     * EventBus would reject, when onCreate has already registered this fragment.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = rootAty.inflater.inflate(R.layout.fragment_shot_rent_car, container, false);
        ButterKnife.bind(this, rootView);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        toolBar.setVisibility(View.GONE);

        parentV = container;

        bundle = getActivity().getIntent().getExtras();

        barTitle.setVisibility(View.VISIBLE);

        // Without intent extras, car_id stays null and the title keeps the text from the layout.
        if (bundle != null) {
            bundle = getActivity().getIntent().getExtras();
            car_id = bundle.getString("car_id");
            barTitle.setText(bundle.getString("title"));
        }

        initContent();
        initTimePicker();

        return rootView;
    }

    /**
     * 日期时间选择器
     */
    private void initTimePicker() {

        // Calendar is lenient here, so adding two hours past midnight rolls over: at 23:10 the
        // hour becomes 25, which reads back as 01:10 the next day. This time is both the picker's
        // initial value and the earliest time it allows.
        Calendar selectedDate = Calendar.getInstance();    //系统当前时间
        int current = selectedDate.get(Calendar.HOUR_OF_DAY) + 2;
        selectedDate.set(Calendar.HOUR_OF_DAY, current);
        Calendar endDate = Calendar.getInstance();
        // Calendar months are zero-based, so the 2 sets the third month, and the hour and minute
        // are left at the current time.
        endDate.set(2100, 2, 28);

        pvCustomTime = new TimePickerView.Builder(getActivity(), new TimePickerView.OnTimeSelectListener() {
            // Updates the pickup labels, dateGet and startDates, stores dateGet through
            // CConfigure.saveGetTime, then recomputes the day count against the current endDates.
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                getCarDateTv.setText(CommonUtils.obtainDateMD(date));
                dateGet = CommonUtils.dateToString(date, "yyyy-MM-dd HH:mm");
                getCarDetailTimeTv.setText(CommonUtils.DateToWeekAndTime(date));
                startDates = date;          //日期做比较
                CConfigure.saveGetTime(getActivity(), dateGet);
                // The day count is recomputed in both pickers' callbacks, so the label follows a
                // change to either end.
                getCarDaysTv.setText(CommonUtils.getGapCountTime(startDates, endDates) + "");

            }
        }).setDate(selectedDate).setRangDate(selectedDate, endDate)//起始终止年月日设定
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {
                    @Override
                    public void customLayout(View v) {

                        TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                        TextView ivCancel = (TextView) v.findViewById(R.id.iv_cancel);

                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData passes the current wheel value back to the picker
                                // before the dialog is closed, while cancel only closes it.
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
        // Adding 30 days also rolls over leniently: the 15th of a 31-day month becomes day 45,
        // which reads back as the 14th of the next month, at the current time of day. This is the
        // return picker's initial value and its earliest allowed time.
        int mCurrentDay = selectedDate2.get(Calendar.DAY_OF_MONTH) + 30;
        selectedDate2.set(Calendar.DAY_OF_MONTH, mCurrentDay);
        Calendar endDate2 = Calendar.getInstance();

        endDate2.set(2100, 2, 28);

        pvHuanCarTime = new TimePickerView.Builder(getActivity(), new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {

                huanCarDateTv.setText(CommonUtils.obtainDateMD(date));
                huanCarDetailTimeTv.setText(CommonUtils.DateToWeekAndTime(date));
                endDates = date;
                dateHuan = CommonUtils.dateToString(date, "yyyy-MM-dd HH:mm");
                getCarDaysTv.setText(CommonUtils.getGapCountTime(startDates, endDates) + "");
            }
        }).setDate(selectedDate2).setRangDate(selectedDate2, endDate2)//起始终止年月日设定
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
     * Sets both default times with the same +2 hours and +30 days arithmetic as the pickers, so
     * the labels and the pickers' starting positions agree. It also gives the car-type list a
     * three-column vertical staggered grid but sets no adapter on it.
     */
    public void initContent() {

        Calendar mCalendar = Calendar.getInstance();
        int current = mCalendar.get(Calendar.HOUR_OF_DAY) + 2;
        mCalendar.set(Calendar.HOUR_OF_DAY, current);

        Calendar mCalendarH = Calendar.getInstance();
        int mCurrentDay = mCalendarH.get(Calendar.DAY_OF_MONTH) + 30;
        mCalendarH.set(Calendar.DAY_OF_MONTH, mCurrentDay);

        // The defaults keep seconds in their format while picked values do not, so the strings
        // sent on differ depending on whether the user opened a picker.
        dateGet = CommonUtils.dateToString(mCalendar.getTime(), "yyyy-MM-dd HH:mm:ss");
        dateHuan = CommonUtils.dateToString(mCalendarH.getTime(), "yyyy-MM-dd HH:mm:ss");

        getCarDateTv.setText(CommonUtils.obtainDateMD(mCalendar.getTime()));
        getCarDetailTimeTv.setText(CommonUtils.DateToWeekAndTime(mCalendar.getTime()));
        startDates = mCalendar.getTime();
        endDates = mCalendarH.getTime();
        huanCarDateTv.setText(CommonUtils.obtainDateMD(mCalendarH.getTime()));
        huanCarDetailTimeTv.setText(CommonUtils.DateToWeekAndTime(mCalendarH.getTime()));

        recyclerCarType.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));

        // The day count starts from these defaults and is recomputed by each picker callback.
        getCarDaysTv.setText(CommonUtils.getGapCountTime(startDates, endDates) + "");
    }

    @OnClick({R.id.get_car_date_tv, R.id.get_car_detail_time_tv})
    void setGetCarDateTvClick() {
        if (pvCustomTime != null) {
            pvCustomTime.show();
        }
    }

    @OnClick({R.id.huan_car_date_tv, R.id.huan_car_detail_time_tv})
    void setHuanCarDateTvClick() {
        if (pvHuanCarTime != null) {
            pvHuanCarTime.show();
        }
    }

    @OnClick({R.id.leftBarL, R.id.get_car_location_ll, R.id.huan_car_location_ll, R.id.btn_choose_car})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.get_car_location_ll:
                Bundle bundle2 = new Bundle();
                bundle2.putInt("resultCar", RESULT_GET);
                bundle2.putBoolean("isSpecialMeal", true);
                bundle2.putBoolean("isRent", true);
                ActivityUtils.getInstance().showActivity(getActivity(), DotListActivity.class, bundle2);
                break;
            case R.id.huan_car_location_ll:
                Bundle bundle1 = new Bundle();
                bundle1.putInt("resultCar", RESULT_HUAN);
                bundle1.putBoolean("isSpecialMeal", true);
                bundle1.putBoolean("isRent", true);
                ActivityUtils.getInstance().showActivity(getActivity(), DotListActivity.class, bundle1);
                break;
            case R.id.btn_choose_car:       //选择车型

                // The checks run in order, and the first one that fails shows its toast and stops,
                // so only one message appears at a time.
                if (get_shop_id == null) {
                    rootAty.MyToast("请选择取车位置!");
                    return;
                }

                if (return_shop_id == null) {
                    rootAty.MyToast("请选择还车位置!");
                    return;
                }

                if (dateGet == null) {
                    rootAty.MyToast("请选择取车时间!");
                    return;
                }


                if (dateHuan == null) {
                    rootAty.MyToast("请选择还车时间!");
                    return;
                }


                // Gaps from 30 to 365 inclusive pass; for example, 29 or 366 shows the
                // month-rental range toast.
                if (CommonUtils.getGapCountTime(startDates, endDates) < 30 || CommonUtils.getGapCountTime(startDates, endDates) > 365) {
                    rootAty.MyToast("月租起租30天以上365天以内!");
                    return;
                }

                if (dateGet == null || dateHuan == null) {
                    return;
                }

                // This local bundle hides the field of the same name, so the intent extras read in
                // onCreateView are left untouched.
                Bundle bundle = new Bundle();
                bundle.putBoolean("isSpecialMeal", true);
                bundle.putString("get_shop_id", get_shop_id);
                bundle.putString("return_shop_id", return_shop_id);
                bundle.putString("dateGet", dateGet);
                bundle.putString("dateHuan", dateHuan);
                ActivityUtils.getInstance().showActivity(getActivity(), ChooseCarTypeActivity.class, bundle);
                break;
            default:
                break;
        }
    }

    /**
     * Called by EventBus on the main thread, so the labels can be set directly. A flag of 0x0
     * fills the pickup side and 0x1 the return side; any other value, or a null event, changes
     * nothing. Unlike onEvent, it leaves the area labels as they are.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRentInfo(EventDotSearchToRentCarBean eventDotSearchToRentCarBean) {
        if (eventDotSearchToRentCarBean != null) {
            if (eventDotSearchToRentCarBean.RESULT_HUAN == 0x0) {
                get_shop_id = eventDotSearchToRentCarBean.shop_id;
                String get_city = eventDotSearchToRentCarBean.city;
                String shop_name = eventDotSearchToRentCarBean.shop_name;
                getCarLocationCity.setText(get_city);
                getCarDetailLocation.setText(shop_name);
            } else if (eventDotSearchToRentCarBean.RESULT_HUAN == 0x1) {
                return_shop_id = eventDotSearchToRentCarBean.shop_id;
                String huan_city = eventDotSearchToRentCarBean.city;
                String shop_name = eventDotSearchToRentCarBean.shop_name;
                huanCarCity.setText(huan_city);
                huanCarDetailLocation.setText(shop_name);
            }
        }
    }

    /**
     * Every flag other than RESULT_GET is treated as the return side. Both branches also set the
     * area label from the event's name.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventSpecialMealBean specialMealBean) {
        if (specialMealBean != null) {
            if (specialMealBean.RESULT_HUAN == RESULT_GET) {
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

    /**
     * Removes every child of the saved container, nulls the bound fields through
     * ButterKnife.unbind, and unregisters so that later events no longer reach the now-null views.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (parentV != null) {
            parentV.removeAllViews();
        }
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Dropping rootAty releases the activity once the fragment is detached; onAttach sets it again
     * if the fragment is attached again.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        rootAty = null;
    }

}
