/*
 * Screen hosted by SpecicalMealActivity where the user picks a pickup shop, a return shop and the
 * two times for a short rental, then moves on to ChooseCarTypeActivity. onCreateView binds the
 * views, reads the title from the host intent, fills default times through initContent and builds
 * the two pickers in initTimePicker. The picker callbacks keep the date strings, the Date pair and
 * the day-count label in step. Shop choices arrive as EventBus events that set get_shop_id or
 * return_shop_id, and the choose button checks all four values before forwarding them. Helper
 * methods also load car categories into a tag grid and post a rent order that opens the
 * confirmation screen.
 */
package com.sellavel.greenspider.view.rentcar.rent;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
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

import com.google.gson.Gson;
import com.sellavel.greenspider.R;
import com.sellavel.greenspider.common.BaseRVAdapter;
import com.sellavel.greenspider.common.BaseViewHolder;
import com.sellavel.greenspider.common.UrlConfig;
import com.sellavel.greenspider.model.bean.CarTypeListBean;
import com.sellavel.greenspider.model.bean.ChoiceTypeBean;
import com.sellavel.greenspider.model.bean.RentOrderBean;
import com.sellavel.greenspider.model.bean.event.EventDotSearchToRentCarBean;
import com.sellavel.greenspider.model.bean.event.EventSpecialMealBean;
import com.sellavel.greenspider.utils.ActivityUtils;
import com.sellavel.greenspider.utils.CConfigure;
import com.sellavel.greenspider.utils.CommonUtils;
import com.sellavel.greenspider.utils.xutils.MyCallBack;
import com.sellavel.greenspider.utils.xutils.XUtil;
import com.sellavel.greenspider.view.dot.DotListActivity;
import com.sellavel.greenspider.view.rentcar.ChooseCarTypeActivity;
import com.sellavel.greenspider.view.rentcar.RentCarSureOrdersActivity;
import com.sellavel.greenspider.utils.bottomWindow.CustomListener;
import com.sellavel.greenspider.widget.timerpikerview.TimePickerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 短租租车界面
 */
public class ShortRentFragment extends Fragment {

    @Bind(R.id.recycler_car_type)
    RecyclerView recyclerCarType;
    @Bind(R.id.btn_need)
    TextView btnNeed;
    @Bind(R.id.btn_no_need)
    TextView btnNoNeed;
    @Bind(R.id.get_car_location_ll)
    LinearLayout get_car_location_ll;
    @Bind(R.id.huan_car_location_ll)
    LinearLayout huan_car_location_ll;
    /**
     * Host activity, cast in onAttach; it supplies the inflater, the toast and the login helpers,
     * and it is cleared in onDetach.
     */
    private SpecicalMealActivity rootAty;
    private View rootView;

    /**
     * Sent to DotListActivity as resultCar, and compared with the RESULT_HUAN value of incoming
     * events: 0 marks the pickup side and 1 the return side.
     */
    private final int RESULT_GET = 0;
    private final int RESULT_HUAN = 1;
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
    @Bind(R.id.short_rent_date)
    TextView shortRentDate;
    @Bind(R.id.btn_choose_car)
    Button btn_choose_car;
    @Bind(R.id.barTitle)
    TextView barTitle;
    @Bind(R.id.toolBar)
    Toolbar toolBar;
    /**
     * Container passed to onCreateView, kept so that onDestroyView can remove its children.
     */
    private ViewGroup parentV;

    private BaseRVAdapter mBaseAdapter;
    private Bundle bundle;
    private String car_id;
    /**
     * These are the strings the choose button forwards; initContent writes them as yyyy-MM-dd
     * HH:mm:ss, and the pickers overwrite them as yyyy-MM-dd HH:mm.
     */
    private String dateGet; //开始时间
    private String dateHuan; //结束时间

    //数据容器
    private List<CarTypeListBean.CarListBean> datalist = new ArrayList<>();
    /**
     * Categories from the server, in the same order as mFragmentsTitle, so a tag position maps to
     * the category at that index; mFragmentsTitle has one extra title after the last category.
     */
    private List<CarTypeListBean.CarcateListBean> datasCarList = new ArrayList<>();
    private List<ChoiceTypeBean> mFragmentsTitle = new ArrayList<>();
    //车型
    private final int CAR_TYPE = 2;
    private RentOrderBean rentOrderBean;
    /**
     * The Date values behind the labels; both pickers use them for the day count, and the choose
     * button uses them for the range check.
     */
    private Date startDates;
    private Date endDates;
    private TimePickerView pvCustomTime;
    private TimePickerView pvHuanCarTime;
    @Bind(R.id.leftBarIcon)
    ImageView leftBarIcon;
    @Bind(R.id.leftBarText)
    TextView leftBarText;
    @Bind(R.id.leftBarL)
    RelativeLayout leftBarL;
    @Bind(R.id.rightBarIcon)
    ImageView rightBarIcon;
    @Bind(R.id.rightBarText)
    TextView rightBarText;
    @Bind(R.id.rightBarL)
    RelativeLayout rightBarL;
    @Bind(R.id.get_car_location_city)
    TextView getCarLocationCity;
    @Bind(R.id.get_car_location_area)
    TextView getCarLocationArea;
    @Bind(R.id.get_car_detail_location)
    TextView getCarDetailLocation;
    @Bind(R.id.huan_car_city)
    TextView huanCarCity;
    @Bind(R.id.huan_car_area)
    TextView huanCarArea;
    @Bind(R.id.huan_car_detail_location)
    TextView huanCarDetailLocation;
    /**
     * These stay null until a location event arrives, and the choose button will not continue
     * while either one is null.
     */
    private String get_shop_id;
    private String return_shop_id;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the fragment is attached to any other activity
        // type.
        rootAty = ((SpecicalMealActivity) getActivity());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //注册订阅者
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Uses the host activity's inflater field, so rootAty must already be set by onAttach;
        // ButterKnife.bind then fills every @Bind field before any view is touched below.
        rootView = rootAty.inflater.inflate(R.layout.fragment_shot_rent_car, container, false);
        ButterKnife.bind(this, rootView);
        // onDestroyView unregisters but onCreate does not run again when only the view is rebuilt,
        // so registration is restored here; the check avoids registering twice on the first pass.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The toolbar is hidden but barTitle stays visible; its text comes from the title extra
        // below when extras exist.
        toolBar.setVisibility(View.GONE);
        parentV = container;
        // The extras come from the host activity's intent, not from fragment arguments; without
        // them car_id stays null and the title keeps its layout text.
        bundle = getActivity().getIntent().getExtras();
        barTitle.setVisibility(View.VISIBLE);

        if (bundle != null) {
            bundle = getActivity().getIntent().getExtras();
            car_id = bundle.getString("car_id");
            barTitle.setText(bundle.getString("title"));
        }

        // initContent seeds startDates and endDates, which both picker callbacks read when they
        // recompute the day count.
        initContent();
        initTimePicker();
        return rootView;
    }

    /**
     * Builds the pickup and return pickers once per created view. Each picker has its own bounds
     * and writes only its own side's fields, then both recompute the day count from the shared
     * Date pair.
     */
    private void initTimePicker() {
        Calendar selectedDate = Calendar.getInstance();
        // The earliest pickup time is two hours from now; Calendar is lenient by default, so at
        // 23:15 the hour becomes 25 and rolls over to 01:15 the next day.
        int hour = selectedDate.get(Calendar.HOUR_OF_DAY);
        int mCurrentHour = hour + 2;
        selectedDate.set(Calendar.HOUR_OF_DAY, mCurrentHour);

        Calendar endDate = Calendar.getInstance();
        // Calendar months are zero-based, so the upper bound is 28 March 2100, at the current time
        // of day.
        endDate.set(2100, 2, 28);

        pvCustomTime = new TimePickerView.Builder(getActivity(), new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // On confirm, the pickup date label, weekday/time label, string and Date all
                // change together, and the day count is then redone against the current return
                // Date.
                getCarDateTv.setText(CommonUtils.obtainDateMD(date));
                dateGet = CommonUtils.dateToString(date, "yyyy-MM-dd HH:mm");
                getCarDetailTimeTv.setText(CommonUtils.DateToWeekAndTime(date));
                startDates = date;

                // The pickup time is also stored through CConfigure in the format without seconds;
                // the return callback below stores nothing.
                CConfigure.saveGetTime(getActivity(), dateGet);
                getCarDaysTv.setText(CommonUtils.getGapCountTime(startDates, endDates) + "");
            }
        })
                .setDate(selectedDate)
                .setRangDate(selectedDate, endDate)
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        // The custom layout supplies its own buttons: finish calls returnData and
                        // then dismiss, while cancel calls only dismiss and skips returnData.
                        final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                        TextView ivCancel = (TextView) v.findViewById(R.id.iv_cancel);
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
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
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setDividerColor(0xFF24AD9D)
                .build();

        Calendar selectedReturnDate = Calendar.getInstance();
        // The default and earliest return time is tomorrow at the current time; day 31 plus 1
        // rolls into the next month, so 31 January becomes 1 February.
        int mCurrentDay = selectedReturnDate.get(Calendar.DAY_OF_MONTH);
        int mCurrentHour1 = mCurrentDay + 1;
        selectedReturnDate.set(Calendar.DAY_OF_MONTH, mCurrentHour1);

        Calendar returnEndDate = Calendar.getInstance();
        returnEndDate.set(2100, 2, 28);

        pvHuanCarTime = new TimePickerView.Builder(getActivity(), new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                huanCarDateTv.setText(CommonUtils.obtainDateMD(date));
                huanCarDetailTimeTv.setText(CommonUtils.DateToWeekAndTime(date));
                endDates = date;

                dateHuan = CommonUtils.dateToString(date, "yyyy-MM-dd HH:mm");
                getCarDaysTv.setText(CommonUtils.getGapCountTime(startDates, endDates) + "");
            }
        })
                .setDate(selectedReturnDate)
                .setRangDate(selectedReturnDate, returnEndDate)
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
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
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setDividerColor(0xFF24AD9D)
                .build();
    }

    /**
     * 初始化日期
     */
    public void initContent() {
        // Seeds the same defaults the pickers open on. At 10:30 on the 5th, pickup becomes 12:30
        // on the 5th and return becomes 10:30 on the 6th.
        Calendar mCalendar = Calendar.getInstance();
        int hour = mCalendar.get(Calendar.HOUR_OF_DAY);
        int mCurrentHour = hour + 2;
        mCalendar.set(Calendar.HOUR_OF_DAY, mCurrentHour);

        Calendar mCalendarH = Calendar.getInstance();
        int mCurrentDay = mCalendarH.get(Calendar.DAY_OF_MONTH);
        int mCurrentHour1 = mCurrentDay + 1;
        mCalendarH.set(Calendar.DAY_OF_MONTH, mCurrentHour1);

        // The choose button forwards these strings unchanged if the user never confirms a picker.
        dateGet = CommonUtils.dateToString(mCalendar.getTime(), "yyyy-MM-dd HH:mm:ss");
        dateHuan = CommonUtils.dateToString(mCalendarH.getTime(), "yyyy-MM-dd HH:mm:ss");

        getCarDateTv.setText(CommonUtils.obtainDateMD(mCalendar.getTime()));//取车
        getCarDetailTimeTv.setText(CommonUtils.DateToWeekAndTime(mCalendar.getTime()));
        startDates = mCalendar.getTime();

        endDates = mCalendarH.getTime();
        huanCarDateTv.setText(CommonUtils.obtainDateMD(mCalendarH.getTime())); //还车
        huanCarDetailTimeTv.setText(CommonUtils.DateToWeekAndTime(mCalendarH.getTime()));
        // A three-column vertical staggered grid for the category tags that setCarTypeDatas fills.
        recyclerCarType.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));

        getCarDaysTv.setText(CommonUtils.getGapCountTime(startDates, endDates) + "");
    }

    /**
     * 设置车型title数据
     */
    private void setCarTypeDatas(final List<ChoiceTypeBean> choiceTypes) {
        // A new adapter is built on each call and replaces the previous one on the grid; rows read
        // mFragmentsTitle directly, which is the same list both callers pass as choiceTypes.
        mBaseAdapter = new BaseRVAdapter(getActivity(), choiceTypes) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.item_express_ask;
            }

            @Override
            public void onBind(BaseViewHolder holder, final int position) {
                final TextView expressAskTag = holder.getTextView(R.id.expressAskTag);
                expressAskTag.setText(mFragmentsTitle.get(position).timeName);

                final RelativeLayout expressAskL = holder.getRelayout(R.id.expressAskL);
                if (mFragmentsTitle != null) {

                    // isChoice decides the styling, and the click handler below keeps at most one
                    // entry true.
                    if (mFragmentsTitle.get(position).isChoice) {
                        expressAskTag.setTextColor(getActivity().getResources().getColor(R.color.colorWhite));
                        CommonUtils.loadBackground(expressAskL, getActivity().getResources().getDrawable(R.drawable.register_btn_shape));
                    } else {
                        expressAskTag.setTextColor(getActivity().getResources().getColor(R.color.text_color_02));
                        CommonUtils.loadBackground(expressAskL, getActivity().getResources().getDrawable(R.drawable.draw_19));
                    }
                    expressAskL.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Single selection: the tapped position becomes the only true entry,
                            // and the whole grid is then redrawn so every tag is restyled.
                            for (int i = 0; i < mFragmentsTitle.size(); i++) {
                                ChoiceTypeBean data1 = mFragmentsTitle.get(i);
                                if (position == i) {
                                    data1.isChoice = true;
                                } else {
                                    data1.isChoice = false;
                                }
                            }
                            mBaseAdapter.notifyDataSetChanged();
                            Bundle bundle = new Bundle();
                            // The last title is the extra entry added after the categories, so it
                            // sends carcate_id "0"; every other position indexes datasCarList
                            // directly. With three categories, positions 0 to 2 send their own ids
                            // and position 3 sends "0".
                            if (position == mFragmentsTitle.size() - 1) {
                                bundle.putString("carcate_id", "0");
                            } else {
                                bundle.putString("carcate_id", datasCarList.get(position).getCarcate_id());
                            }
                            // Only the category, the title and the isSpecialMeal flag are sent on
                            // this path; shops and times are not included.
                            bundle.putString("title", barTitle.getText().toString());
                            bundle.putBoolean("isSpecialMeal", true);
                            ActivityUtils.getInstance().showActivity(getActivity(), ChooseCarTypeActivity.class, bundle);
                        }
                    });
                }
            }
        };
        mBaseAdapter.addItemClickListener(new BaseRVAdapter.OnItemClickListener() {
            @Override
            public void itemSelect(int position) {
                String timeName = mFragmentsTitle.get(position).timeName;
            }
        });
        recyclerCarType.setAdapter(mBaseAdapter);
    }

    /**
     * Builds a one-entry tag list locally, without a request. The title is read from index 0,
     * which is the entry just added only when datasCarList was empty beforehand.
     */
    private void getDatas(String carcate_id) {
        datasCarList.add(new CarTypeListBean.CarcateListBean("选车"));
        ChoiceTypeBean choiceTypeBean = new ChoiceTypeBean();
        choiceTypeBean.timeName = datasCarList.get(0).getClassname();
        choiceTypeBean.isChoice = false;
        mFragmentsTitle.add(choiceTypeBean);
        setCarTypeDatas(mFragmentsTitle);
    }

    private void getDatasShop(String carcate_id, String shop_id) {
        // Sends the category id and shop id as form fields to CAR_TYPE_LIST; the tags are rebuilt
        // inside the callback when the reply arrives.
        Map<String, Object> maps = new HashMap<>();
        maps.put("carcate_id", carcate_id);
        maps.put("shop_id", shop_id);
        XUtil.Post(UrlConfig.CAR_TYPE_LIST, maps, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String re = jsonObject.getString("result");
                    // Only result "1" is parsed. getString throws JSONException when a key is
                    // missing, and that lands in the catch below along with malformed JSON.
                    if ("1".equals(re)) {
                        Gson gson = new Gson();
                        CarTypeListBean mCarTypeListBean = gson.fromJson(result, CarTypeListBean.class);
                        // datalist and datasCarList are replaced by the lists from the reply, and
                        // the old category list is emptied before it is dropped.
                        datalist = mCarTypeListBean.getCar_list();
                        if (datasCarList != null) {
                            datasCarList.clear();
                            datasCarList = mCarTypeListBean.getCarcate_list();
                        }

                        // Both branches end with one unselected title per category in reply order,
                        // plus a trailing extra entry; the else branch empties the old titles
                        // first. Two categories give three titles, and the last one maps to
                        // carcate_id "0" in setCarTypeDatas.
                        if (mFragmentsTitle.size() == 0) {
                            for (int i = 0; i < mCarTypeListBean.getCarcate_list().size(); i++) {
                                ChoiceTypeBean choiceTypeBean = new ChoiceTypeBean();
                                choiceTypeBean.timeName = mCarTypeListBean.getCarcate_list().get(i).getClassname();
                                choiceTypeBean.isChoice = false;
                                mFragmentsTitle.add(choiceTypeBean);
                            }
                            ChoiceTypeBean unlimitedType = new ChoiceTypeBean();
                            unlimitedType.timeName = "不限";
                            unlimitedType.isChoice = false;
                            mFragmentsTitle.add(unlimitedType);
                        } else {
                            mFragmentsTitle.clear();
                            for (int i = 0; i < mCarTypeListBean.getCarcate_list().size(); i++) {
                                ChoiceTypeBean choiceTypeBean = new ChoiceTypeBean();
                                choiceTypeBean.timeName = mCarTypeListBean.getCarcate_list().get(i).getClassname();
                                choiceTypeBean.isChoice = false;
                                mFragmentsTitle.add(choiceTypeBean);
                            }
                            ChoiceTypeBean unlimitedType = new ChoiceTypeBean();
                            unlimitedType.timeName = "不限";
                            unlimitedType.isChoice = false;
                            mFragmentsTitle.add(unlimitedType);
                        }
                        setCarTypeDatas(mFragmentsTitle);
                    } else if (!TextUtils.isEmpty(jsonObject.getString("info"))) {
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

    /**
     * Opens the pickup picker; the null check skips the call if initTimePicker has not built the
     * picker yet.
     */
    @OnClick({R.id.get_car_date_tv, R.id.get_car_detail_time_tv})
    void setGetCarDateTvClick() {
        if (pvCustomTime != null) {
            pvCustomTime.show();
        }

    }

    /**
     * Opens the return picker under the same null check.
     */
    @OnClick({R.id.huan_car_date_tv, R.id.huan_car_detail_time_tv})
    void setHuanCarDateTvClick() {
        if (pvHuanCarTime != null) {
            pvHuanCarTime.show();
        }
    }

    @OnClick({R.id.leftBarL, R.id.get_car_location_ll, R.id.huan_car_location_ll, R.id.btn_choose_car})
    public void onViewClicked(View view) {
        // leftBarL is bound to this handler too but matches no case, so a click on it does
        // nothing.
        switch (view.getId()) {
            case R.id.get_car_location_ll:
                // resultCar tells DotListActivity which side is being chosen; the events handled
                // below carry a RESULT_HUAN value that is compared against the same 0 and 1.
                Bundle dotBundle = new Bundle();
                dotBundle.putInt("resultCar", RESULT_GET);
                dotBundle.putBoolean("isSpecialMeal", true);
                dotBundle.putBoolean("isRent", true);
                ActivityUtils.getInstance().showActivity(getActivity(), DotListActivity.class, dotBundle);
                break;

            case R.id.huan_car_location_ll:
                Bundle bundle = new Bundle();
                bundle.putInt("resultCar", RESULT_HUAN);
                bundle.putBoolean("isSpecialMeal", true);
                bundle.putBoolean("isRent", true);
                ActivityUtils.getInstance().showActivity(getActivity(), DotListActivity.class, bundle);
                break;

            case R.id.btn_choose_car:
                // The checks run in order and stop at the first failure with a toast: pickup shop,
                // return shop, pickup time, return time, then the rental span.
                if (get_shop_id == null) {
                    rootAty.MyToast("请选择取车位置!");
                } else if (return_shop_id == null) {
                    rootAty.MyToast("请选择还车位置!");
                } else if (dateGet == null) {
                    rootAty.MyToast("请选择取车时间!");
                } else if (dateHuan == null) {
                    rootAty.MyToast("请选择还车时间!");
                } else if (!endDates.after(startDates) || CommonUtils.getGapCountTime(startDates, endDates) >= 30) {
                    rootAty.MyToast("短租起租1-29天以内!");
                } else if (dateGet == null || dateHuan == null) {

                } else {
                    // Forwards the shop ids and time strings as they were last written, which is
                    // with seconds for the defaults and without seconds after a picker confirm.
                    Bundle chooseCarBundle = new Bundle();
                    chooseCarBundle.putBoolean("isSpecialMeal", true);
                    chooseCarBundle.putString("get_shop_id", get_shop_id);
                    chooseCarBundle.putString("return_shop_id", return_shop_id);
                    chooseCarBundle.putString("dateGet", dateGet);
                    chooseCarBundle.putString("dateHuan", dateHuan);
                    ActivityUtils.getInstance().showActivity(getActivity(), ChooseCarTypeActivity.class, chooseCarBundle);
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventSpecialMealBean specialMealBean) {
        if (specialMealBean != null) {
            if (specialMealBean.RESULT_HUAN == RESULT_GET) {
                get_shop_id = specialMealBean.shop_id;
                String get_city = specialMealBean.city;
                String get_name = specialMealBean.name;
                String address = specialMealBean.address;
                String shop_name = specialMealBean.shop_name;
                getCarLocationCity.setText(get_city);
                getCarLocationArea.setText(get_name);
                getCarDetailLocation.setText(shop_name);
            } else {
                return_shop_id = specialMealBean.shop_id;
                String huan_city = specialMealBean.city;
                String huan_name = specialMealBean.name;
                String address = specialMealBean.address;
                String shop_name = specialMealBean.shop_name;
                huanCarCity.setText(huan_city);
                huanCarArea.setText(huan_name);
                huanCarDetailLocation.setText(shop_name);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRentInfo(EventDotSearchToRentCarBean eventDotSearchToRentCarBean) {
        if (eventDotSearchToRentCarBean != null) {
            if (eventDotSearchToRentCarBean.RESULT_HUAN == RESULT_GET) {
                get_shop_id = eventDotSearchToRentCarBean.shop_id;
                String get_city = eventDotSearchToRentCarBean.city;
                String shop_name = eventDotSearchToRentCarBean.shop_name;
                getCarLocationCity.setText(get_city);
                getCarDetailLocation.setText(shop_name);
            } else if (eventDotSearchToRentCarBean.RESULT_HUAN == RESULT_HUAN) {
                return_shop_id = eventDotSearchToRentCarBean.shop_id;
                String huan_city = eventDotSearchToRentCarBean.city;
                String shop_name = eventDotSearchToRentCarBean.shop_name;
                huanCarCity.setText(huan_city);
                huanCarDetailLocation.setText(shop_name);
            }
        }
    }

    /**
     * Posts the token, car and shop ids and the two times to ORDER_RENT_CAR. On result "1" the
     * reply is parsed into RentOrderBean and copied into a bundle for RentCarSureOrdersActivity;
     * sTcityD and end_weekT join week, time, city and district with no separator. Result "-1"
     * sends the user to login with the token_invalid text, and any other result does nothing.
     */
    private void rentCarRightNow(String car_id, String get_shop_id, String return_shop_id, String start_time, String end_time) {
        Map<String, Object> maps = new HashMap<>();
        maps.put("token", CConfigure.obtainToken(getActivity()));
        maps.put("car_id", car_id);
        maps.put("get_shop_id", get_shop_id);
        maps.put("return_shop_id", return_shop_id);
        maps.put("start_time", start_time);
        maps.put("end_time", end_time);
        XUtil.Post(UrlConfig.ORDER_RENT_CAR, maps, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String re = jsonObject.getString("result");
                    if ("1".equals(re)) {
                        Gson gson = new Gson();
                        rentOrderBean = gson.fromJson(result, RentOrderBean.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("car_id", rentOrderBean.getInfo().getCar_info().getCar_id());
                        bundle.putString("get_shop_id", rentOrderBean.getInfo().getGet_shop_info().getShop_id());
                        bundle.putString("pic", rentOrderBean.getInfo().getCar_info().getPic());
                        bundle.putString("return_shop_id", rentOrderBean.getInfo().getReturn_shop_info().getShop_id());
                        bundle.putString("classname", rentOrderBean.getInfo().getCar_info().getClassname());
                        bundle.putString("car_type", rentOrderBean.getInfo().getCar_info().getCar_type());
                        bundle.putString("start_date", rentOrderBean.getInfo().getGet_shop_info().getStart_date());
                        bundle.putString("start_time", rentOrderBean.getInfo().getGet_shop_info().getStart_time());
                        bundle.putString("sTcityD", rentOrderBean.getInfo().getGet_shop_info().getStart_week() + rentOrderBean.getInfo().getGet_shop_info().getStart_time() + rentOrderBean.getInfo().getGet_shop_info().getCity() + rentOrderBean.getInfo().getGet_shop_info().getDistrict());
                        bundle.putString("end_date", rentOrderBean.getInfo().getReturn_shop_info().getEnd_date());
                        bundle.putString("end_weekT", rentOrderBean.getInfo().getReturn_shop_info().getEnd_week() + rentOrderBean.getInfo().getReturn_shop_info().getEnd_time() + rentOrderBean.getInfo().getReturn_shop_info().getCity() + rentOrderBean.getInfo().getReturn_shop_info().getDistrict());
                        bundle.putString("price", rentOrderBean.getInfo().getCar_info().getPrice());
                        bundle.putString("driver_price", rentOrderBean.getInfo().getCar_info().getDriver_price());
                        bundle.putString("deposit", rentOrderBean.getInfo().getCar_info().getDeposit());
                        bundle.putString("end_time", rentOrderBean.getInfo().getReturn_shop_info().getEnd_time());
                        bundle.putString("rent_days", rentOrderBean.getInfo().getCar_info().getRent_days());
                        ActivityUtils.getInstance().showActivity(getActivity(), RentCarSureOrdersActivity.class, bundle);
                    } else if ("-1".equals(jsonObject.getString("result"))) {
                        rootAty.toLogin(rootAty, rootAty, rootAty.resources.getString(R.string.token_invalid), null);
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
    public void onDestroyView() {
        super.onDestroyView();
        // Removes the container's children and unbinds the views. EventBus is released here rather
        // than in onDestroy, which is why onCreateView registers again.
        if (parentV != null) {
            parentV.removeAllViews();
        }
        ButterKnife.unbind(this);
        //解除订阅
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clears the host reference that onAttach set.
        rootAty = null;
    }

}
