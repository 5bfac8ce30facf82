/*
 * Collects a car rental request and submits it. Pickup and return shops come from a nearest-shop
 * lookup on start, from DotListActivity results or from EventBus events. Categories load from
 * CAR_TYPE_LIST into a chip grid, and tapping a chip opens ChooseCarTypeActivity, which returns
 * car_id1. Pickup and return times are kept both as Dates (startDates, endDates) for gap checks
 * and as strings (dateGet, dateHuan) sent to the server, while mCalendar and mCalendarH hold the
 * defaults the pickers start from. The appointment button validates all of these, posts
 * ORDER_RENT_CAR, and on success opens RentCarSureOrdersActivity with the returned order details.
 */
package com.sellavel.greenspider.view.rentcar;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.sellavel.greenspider.R;
import com.sellavel.greenspider.common.BaseActivity;
import com.sellavel.greenspider.common.BaseRVAdapter;
import com.sellavel.greenspider.common.BaseViewHolder;
import com.sellavel.greenspider.common.UrlConfig;
import com.sellavel.greenspider.model.bean.CarTypeListBean;
import com.sellavel.greenspider.model.bean.ChoiceTypeBean;
import com.sellavel.greenspider.model.bean.GetNearShopInfoBean;
import com.sellavel.greenspider.model.bean.RentOrderBean;
import com.sellavel.greenspider.model.bean.event.EventDotSearchToRentCarBean;
import com.sellavel.greenspider.utils.ActivityUtils;
import com.sellavel.greenspider.utils.CConfigure;
import com.sellavel.greenspider.utils.CommonUtils;
import com.sellavel.greenspider.utils.DateUtils;
import com.sellavel.greenspider.utils.bottomWindow.OptionsPickerView;
import com.sellavel.greenspider.utils.xutils.MyCallBack;
import com.sellavel.greenspider.utils.xutils.XUtil;
import com.sellavel.greenspider.view.dot.DotListActivity;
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

public class RentCarActivity extends BaseActivity {
    /**
     * The bound fields are package-private because the view binder assigns them directly.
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
    @Bind(R.id.recycler_car_type)
    RecyclerView recyclerCarType;
    @Bind(R.id.btn_need)
    TextView btnNeed;
    @Bind(R.id.btn_no_need)
    TextView btnNoNeed;
    @Bind(R.id.btn_appointment)
    Button btnAppointment;
    @Bind(R.id.get_car_location_ll)
    LinearLayout get_car_location_ll;
    @Bind(R.id.huan_car_location_ll)
    LinearLayout huan_car_location_ll;
    @Bind(R.id.ll_chose_car)
    LinearLayout ll_chose_car;
    /**
     * Holds the launching intent's extras; it is reread in onCreate and initContent and is null
     * when the activity starts without extras.
     */
    private Bundle bundle;
    /**
     * Pickup shop id. It stays null until the extras, the nearest-shop lookup, a DotListActivity
     * result or an event sets it, and while it is null both the category chips and the appointment
     * button refuse to go on.
     */
    private String get_shop_id;
    /**
     * Return shop id, set by the nearest-shop lookup, a RESULT_HUAN result or a matching event;
     * the appointment button requires it.
     */
    private String return_shop_id;
    /**
     * Selected car id, seeded from the car_id extra and replaced by the CAR_TYPE result; callers
     * of getDatasShop also pass it as the carcate_id of category requests.
     */
    private String car_id1;
    /**
     * Set to "1" or "0" just before ordering, depending on whether the pickup-to-return gap
     * reaches 30, and forwarded to the confirmation screen.
     */
    private String rentTime;
    private String isBus;
    /**
     * Request code for the pickup-shop picker, also compared with the event's RESULT_HUAN field;
     * its value 0 must stay distinct from RESULT_HUAN and CAR_TYPE.
     */
    private final int RESULT_GET = 0;

    /**
     * Recreated by every setCarTypeDatas call; the chip click handlers notify whichever instance
     * is current.
     */
    private BaseRVAdapter mBaseAdapter;

    /**
     * Builds a fresh adapter over choiceTypes and installs it, replacing any earlier one, so each
     * rebuild also resets the click positions to the new list.
     */
    private void setCarTypeDatas(final List<ChoiceTypeBean> choiceTypes) {
        mBaseAdapter = new BaseRVAdapter(RentCarActivity.this, choiceTypes) {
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
                    // Selected chips get white text on register_btn_shape and the others
                    // text_color_02 on draw_19, so rebinding after the click loop restyles every
                    // chip.
                    if (mFragmentsTitle.get(position).isChoice) {
                        expressAskTag.setTextColor(resources.getColor(R.color.colorWhite));
                        CommonUtils.loadBackground(expressAskL, resources.getDrawable(R.drawable.register_btn_shape));
                    } else {
                        expressAskTag.setTextColor(resources.getColor(R.color.text_color_02));
                        CommonUtils.loadBackground(expressAskL, resources.getDrawable(R.drawable.draw_19));
                    }
                    expressAskL.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Single selection: after this loop only the tapped index has isChoice
                            // true, and notifying the whole set restyles all chips.
                            for (int i = 0; i < mFragmentsTitle.size(); i++) {
                                ChoiceTypeBean data = mFragmentsTitle.get(i);
                                if (position == i) {
                                    data.isChoice = true;
                                } else {
                                    data.isChoice = false;
                                }
                            }
                            mBaseAdapter.notifyDataSetChanged();
                            // Categories depend on the pickup shop, so without one the tap only
                            // moves the highlight and shows a toast.
                            if (get_shop_id == null) {
                                MyToast("请选择取车位置!");
                            } else {
                                Bundle bundle = new Bundle();
                                // The last chip is the "不限" entry that getDatasShop appends, so it
                                // maps to carcate_id "0"; any other index reads the category at
                                // the same position. Example: three categories give four chips,
                                // and tapping index 3 sends "0" while index 1 sends
                                // datasCarList.get(1)'s id.
                                if (position == mFragmentsTitle.size() - 1) {
                                    bundle.putString("carcate_id", "0");
                                } else {
                                    bundle.putString("carcate_id", datasCarList.get(position).getCarcate_id());
                                }
                                // The title and isHome are passed through; the chosen car comes
                                // back in onActivityResult under CAR_TYPE.
                                bundle.putString("title", barTitle.getText().toString());
                                bundle.putString("isHome",isHome);
                                ActivityUtils.getInstance().showActivityForResult(RentCarActivity.this, CAR_TYPE, ChooseCarTypeActivity.class, bundle);
                            }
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
        // Only the adapter is replaced; the grid layout manager set in initContent stays.
        recyclerCarType.setAdapter(mBaseAdapter);
    }

    /**
     * Fetches the categories and cars for a shop and rebuilds the chip list from them; the chips
     * keep their earlier contents until onSuccess runs.
     */
    private void getDatasShop(String carcate_id, String shop_id) {
        Map<String, Object> maps = new HashMap<>();
        maps.put("carcate_id", carcate_id);
        maps.put("shop_id", shop_id);
        XUtil.Post(UrlConfig.CAR_TYPE_LIST, maps, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // A result of "1" means success, and "-1" is an invalid token that sends the
                    // user to login; any other value shows the server's info text when present.
                    // getString throws JSONException on a missing key, and the catch only prints
                    // it.
                    String re = jsonObject.getString("result");
                    if ("1".equals(re)) {
                        Gson gson = new Gson();
                        CarTypeListBean mCarTypeListBean = gson.fromJson(result, CarTypeListBean.class);
                        // datalist takes the shop's cars, and datasCarList is replaced so that
                        // chip index i lines up with category i.
                        datalist = mCarTypeListBean.getCar_list();
                        if (datasCarList != null) {
                            datasCarList.clear();
                            datasCarList = mCarTypeListBean.getCarcate_list();
                        }
                        // Both branches build the same list: one unselected chip per category in
                        // server order, then a "不限" chip. The else branch clears first, so chips
                        // from an earlier shop or the "选车" placeholder do not remain.
                        if (mFragmentsTitle.size() == 0) {
                            for (int i = 0; i < mCarTypeListBean.getCarcate_list().size(); i++) {
                                ChoiceTypeBean choiceTypeBean = new ChoiceTypeBean();
                                choiceTypeBean.timeName = mCarTypeListBean.getCarcate_list().get(i).getClassname();
                                choiceTypeBean.isChoice = false;
                                mFragmentsTitle.add(choiceTypeBean);
                            }
                            ChoiceTypeBean c = new ChoiceTypeBean();
                            c.timeName = "不限";
                            c.isChoice = false;
                            mFragmentsTitle.add(c);
                        } else {
                            mFragmentsTitle.clear();
                            for (int i = 0; i < mCarTypeListBean.getCarcate_list().size(); i++) {
                                ChoiceTypeBean choiceTypeBean = new ChoiceTypeBean();
                                choiceTypeBean.timeName = mCarTypeListBean.getCarcate_list().get(i).getClassname();
                                choiceTypeBean.isChoice = false;
                                mFragmentsTitle.add(choiceTypeBean);
                            }
                            ChoiceTypeBean c = new ChoiceTypeBean();
                            c.timeName = "不限";
                            c.isChoice = false;
                            mFragmentsTitle.add(c);
                        }
                        // Rebuilds the adapter so the new list and its click positions take
                        // effect.
                        setCarTypeDatas(mFragmentsTitle);
                    } else if ("-1".equals(jsonObject.getString("result"))) {
                        toLogin(RentCarActivity.this, RentCarActivity.this,
                                resources.getString(R.string.token_invalid), rightBarText);
                    } else if (!TextUtils.isEmpty(jsonObject.getString("info"))) {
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
        });
    }

    /**
     * Request code for the return-shop picker, also matched against the event's RESULT_HUAN field.
     */
    private final int RESULT_HUAN = 1;
    private List<CarTypeListBean.CarListBean> datalist = new ArrayList<>();
    /**
     * Category list, seeded with the "选车" placeholder by getDatas and replaced on each successful
     * category load.
     */
    private List<CarTypeListBean.CarcateListBean> datasCarList = new ArrayList<>();
    /**
     * Chip models shown in recyclerCarType. Their order must match datasCarList plus the trailing
     * "不限" entry for the chip click mapping to hold.
     */
    private List<ChoiceTypeBean> mFragmentsTitle = new ArrayList<>();
    /**
     * Request code for ChooseCarTypeActivity; onActivityResult reads car_id and isBus back under
     * it.
     */
    private final int CAR_TYPE = 2;
    /**
     * Taken from the isHome extra and forwarded to ChooseCarTypeActivity.
     */
    private String isHome;
    /**
     * Launch coordinates from the extras, forwarded to DotListActivity only when both are
     * non-null.
     */
    private String longitude;
    private String latitude;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rent_car);
        // Views must be bound before any of the setText calls below, and registering lets
        // onEventRentInfo receive shop choices.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        bundle = getIntent().getExtras();

        barTitle.setVisibility(View.VISIBLE);
        if (bundle != null) {
            bundle = getIntent().getExtras();
            car_id1 = bundle.getString("car_id");
            get_shop_id = bundle.getString("shopId");
            shopAddress = bundle.getString("shopAddress");
            shopName = bundle.getString("shopName");
            barTitle.setText(bundle.getString("title"));
            isHome = bundle.getString("isHome");
            longitude = bundle.getString("longitude");
            latitude = bundle.getString("latitude");
            // The title picks the note shown under the dates: "长租", "短租" and "租车" each set their
            // own. For "租车" the pickup text is also prefilled from the shopAddress and shopName
            // extras.
            if (bundle.getString("title").equals("长租")) {
                shortRentDate.setText("注: 长租最短30-365天起租");
            } else if (bundle.getString("title").equals("短租")) {
                shortRentDate.setText("注: 短租时间为1-29天以内");
            } else if (bundle.getString("title").equals("租车")) {
                shortRentDate.setText("注: 短租时间为1-29天以内");
                if (!TextUtils.isEmpty(shopAddress)) {
                    getCarLocationCity.setText(shopAddress);
                }
                if (!TextUtils.isEmpty(shopName)) {
                    getCarDetailLocation.setText(shopName);
                }
                // For "租车" with isHome equal to "1", the note is replaced once more.
                if (!TextUtils.isEmpty(bundle.getString("isHome")) && "1".equals(bundle.getString("isHome"))) {
                    shortRentDate.setText("注: 租车时间为1天以上");
                    isHome = bundle.getString("isHome");
                }
            }
            // The category row is shown only when isShowCarType is "1". Categories are fetched
            // here only if a pickup shop id came with the extras; otherwise they load once a shop
            // is chosen.
            if (!TextUtils.isEmpty(bundle.getString("isShowCarType")) && "1".equals(bundle.getString("isShowCarType"))) {
                ll_chose_car.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(get_shop_id)) {
                    getDatasShop(car_id1, get_shop_id);

                }
            }else {
                ll_chose_car.setVisibility(View.GONE);
            }
            // With a car id, the nearest shop is looked up and, when one is returned, used as both
            // pickup and return shop, replacing any shopId extra.
            if (!TextUtils.isEmpty(car_id1)) {
                getGetHuanShopAddress(car_id1);
            }
        }
        // initContent sets the default dates and seeds the placeholder chip before the time
        // pickers are built.
        initContent();
        initTimePicker();

    }

    /**
     * Wheel pickers built by initTimePicker; each one's confirm button calls returnData and then
     * dismiss on that same picker.
     */
    private TimePickerView pvCustomTime, pvHuanCarTime;
    private Date startDates, endDates;

    private void initTimePicker() {
        // The pickup wheel starts two hours ahead, on the hour. An HOUR_OF_DAY past 23 rolls into
        // the next day under the default lenient Calendar, so 22:40 becomes 00:00 the next day.
        Calendar selectedDate = Calendar.getInstance();
        int hour = selectedDate.get(Calendar.HOUR_OF_DAY) + 2;
        selectedDate.set(Calendar.HOUR_OF_DAY, hour);
        selectedDate.set(Calendar.MINUTE, 0);

        //设置日期的起始时间和结束时间
        Calendar endDate = Calendar.getInstance();
        // Calendar months count from zero, so the 2 here is the third month; this is the upper
        // bound of the wheel's range.
        endDate.set(2100, 2, 28);
        pvCustomTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // startDates is assigned before the range check, so it holds the picked value even
                // when the toast rejects it.
                startDates = date;
                // A pickup time is accepted only when its gap to endDates is above 0 and at most
                // 30. An accepted time is shown, saved through CConfigure, and the day count is
                // refreshed.
                if (CommonUtils.getGapCountTime(startDates, endDates) <= 30
                                && CommonUtils.getGapCountTime(startDates, endDates) > 0) {
                    getCarDateTv.setText(CommonUtils.obtainDateMD(date));
                    getCarDetailTimeTv.setText(CommonUtils.DateToWeekAndTime(date));
                    dateGet = CommonUtils.dateToString(date, "yyyy-MM-dd HH:mm");
                    CConfigure.saveGetTime(RentCarActivity.this, dateGet);
                    getCarDaysTv.setText(CommonUtils.getGapCountTime(startDates, endDates) + "");
                } else {
                    Toast.makeText(RentCarActivity.this, "短租时间限制为1-29天", Toast.LENGTH_SHORT).show();
                }
            }
        }).setDate(selectedDate)
                .setRangDate(selectedDate, endDate)
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                        final TextView ivCancel = (TextView) v.findViewById(R.id.iv_cancel);
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData delivers the wheel's current value to onTimeSelect
                                // before the dialog closes.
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
                .setDividerColor(0xff24ad9d).build();


        // The second wheel starts from the current moment rather than two hours ahead.
        Calendar selectedDate2 = Calendar.getInstance();
        int mCurrentDay = selectedDate2.get(Calendar.DAY_OF_MONTH);
        selectedDate2.set(Calendar.DAY_OF_MONTH, mCurrentDay);

        //设置日期的起始时间和结束时间
        Calendar endDate2 = Calendar.getInstance();
        endDate2.set(2100, 2, 28);
        pvHuanCarTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // endDates is replaced before the range check, so a rejected choice still changes
                // the stored Date.
                endDates = date;
                if (CommonUtils.getGapCountTime(endDates, startDates) <= 30
                                && CommonUtils.getGapCountTime(endDates, startDates) >= 0) {
                    getCarDateTv.setText(CommonUtils.obtainDateMD(date));
                    getCarDetailTimeTv.setText(CommonUtils.DateToWeekAndTime(date));
                    dateGet = CommonUtils.dateToString(date, "yyyy-MM-dd HH:mm");
                    CConfigure.saveGetTime(RentCarActivity.this, dateGet);
                    getCarDaysTv.setText(CommonUtils.getGapCountTime(endDates, startDates) + "");
                } else {
                    Toast.makeText(RentCarActivity.this, "短租时间限制为1-29天", Toast.LENGTH_SHORT).show();
                }
            }
        }).setDate(selectedDate2)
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
                .setDividerColor(0xff24ad9d).build();

    }

    @Override
    public void initTitle() {

    }

    @Override
    public void initContent() {
        // Three-column vertical staggered grid for the category chips.
        recyclerCarType.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        recyclerCarType.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        // initCalendar runs first so dateGet, dateHuan, startDates and endDates have defaults
        // before any picker or the appointment button reads them.
        initCalendar();
        getDatas("0");

        // isBus starts from the extras and is replaced by the CAR_TYPE result.
        bundle = getIntent().getExtras();
        if (bundle != null) {
            isBus = bundle.getString("isBus");
        }
    }

    /**
     * Default pickup and return instants. The pickup list is built from mCalendar and the return
     * list from mCalendarH, so mCalendarH must follow any pickup change.
     */
    private Calendar mCalendar;
    private Calendar mCalendarH;

    private void initCalendar() {
        mCalendar = Calendar.getInstance();
        int fen = mCalendar.get(Calendar.MINUTE);
        int hour;
        // Minutes under 15 round to :00, 15 to 44 round to :30, and 45 or more round to :00,
        // always two hours ahead. For example 10:05 gives 12:00, 10:20 gives 12:30 and 10:50 gives
        // 12:00, so the 45-or-more case does not advance the hour.
        if (fen < 15) {
            fen = 0;
            hour = mCalendar.get(Calendar.HOUR_OF_DAY) + 2;
        } else if (fen >= 15 && fen < 45) {
            fen = 30;
            hour = mCalendar.get(Calendar.HOUR_OF_DAY) + 2;
        } else {
            fen = 0;
            hour = mCalendar.get(Calendar.HOUR_OF_DAY) + 2;
        }
        mCalendar.set(Calendar.HOUR_OF_DAY, hour);
        mCalendar.set(Calendar.MINUTE, fen);
        int mCurrentDay = mCalendar.get(Calendar.DAY_OF_MONTH);
        // mCalendarH copies the rounded pickup and moves one day on; a day past the month's end
        // rolls over leniently, so the 31st becomes the 1st of the next month.
        mCalendarH = (Calendar) mCalendar.clone();
        mCalendarH.set(Calendar.DAY_OF_MONTH, mCurrentDay + 1);
        mCalendarH.set(Calendar.HOUR_OF_DAY, mCalendar.get(Calendar.HOUR_OF_DAY));
        mCalendarH.set(Calendar.MINUTE, fen);

        // Both strings use yyyy-MM-dd HH:mm:ss, the same form the two options pickers write, and
        // these are what rentCarRightNow sends.
        dateGet = CommonUtils.dateToString(mCalendar.getTime(), "yyyy-MM-dd HH:mm:ss");
        dateHuan = CommonUtils.dateToString(mCalendarH.getTime(), "yyyy-MM-dd HH:mm:ss");
        getCarDateTv.setText(CommonUtils.obtainDateMD(mCalendar.getTime()));
        getCarDetailTimeTv.setText(CommonUtils.DateToWeekAndTime(mCalendar.getTime()));
        startDates = mCalendar.getTime();
        endDates = mCalendarH.getTime();
        huanCarDateTv.setText(CommonUtils.obtainDateMD(mCalendarH.getTime()));
        huanCarDetailTimeTv.setText(CommonUtils.DateToWeekAndTime(mCalendarH.getTime()));
        // The day count shown under the dates is CommonUtils.getGapCountTime of the two defaults.
        getCarDaysTv.setText(CommonUtils.getGapCountTime(startDates, endDates) + "");

    }


    /**
     * Seeds one "选车" placeholder into both lists so the chip grid is not empty before any shop is
     * chosen; getDatasShop later replaces both lists.
     */
    private void getDatas(final String carcate_id) {
        datasCarList.add(new CarTypeListBean.CarcateListBean("选车"));
        ChoiceTypeBean choiceTypeBean = new ChoiceTypeBean();
        choiceTypeBean.timeName = datasCarList.get(0).getClassname();
        choiceTypeBean.isChoice = false;
        mFragmentsTitle.add(choiceTypeBean);
        setCarTypeDatas(mFragmentsTitle);
    }


    /**
     * Pickup and return times as sent with the order; they stay null only until initCalendar runs.
     */
    private String dateGet;
    private String dateHuan;

    @OnClick({R.id.get_car_date_tv, R.id.get_car_detail_time_tv})
    void setGetCarDateTvClick(TextView view) {
        // Both calendars are reset to their defaults first, so the wheel always starts from the
        // rounded time two hours ahead, and the return time is then recomputed from the pick.
        initCalendar();
        // m holds 364 day labels and s holds one list of time labels per day, indexed in parallel:
        // options1 selects the day and options2 a time within it.
        final List<String> m = DateUtils.getMonthDay(mCalendar, 364);
        final List<List<String>> s = DateUtils.getTimeMin(mCalendar, 364);
        final OptionsPickerView optionsPickerView = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Parsing relies on fixed widths: a four-digit year at the start, and two
                // characters after 年 for the month and after 月 for the day. The last two
                // characters of y are put in front of the time text.
                String y = m.get(options1).trim();
                String d = s.get(options1).get(options2).trim();
                String z = y.substring(y.length() - 2, y.length());
                getCarDetailTimeTv.setText(z + d);
                getCarDateTv.setText(y.substring(y.indexOf("年") + 1, y.indexOf("年") + 3) + "-" + y.substring(y.indexOf("月") + 1, y.indexOf("月") + 3));
                mCalendarH.set(Calendar.YEAR, Integer.parseInt(y.substring(0, 4)));
                int j = Integer.parseInt(y.substring(y.indexOf("年") + 1, y.indexOf("年") + 3));
                // MONTH is zero-based, hence j - 1.
                mCalendarH.set(Calendar.MONTH, j - 1);
                mCalendarH.set(Calendar.DAY_OF_MONTH, 1);
                int l = Integer.parseInt(y.substring(y.indexOf("月") + 1, y.indexOf("月") + 3));
                mCalendarH.set(Calendar.DAY_OF_MONTH, l);
                // d is split into hours and minutes. Adding 24 to the hour lets the lenient
                // Calendar roll the return to the same time one day later: 14:30 becomes
                // HOUR_OF_DAY 38, which resolves to 14:30 the next day.
                String[] day = d.split(":");
                // 还车时间默认为取车时间后一天
                mCalendarH.set(Calendar.HOUR_OF_DAY, Integer.parseInt(day[0]) + 24);
                mCalendarH.set(Calendar.MINUTE, Integer.parseInt(day[1]));
                huanCarDateTv.setText(CommonUtils.obtainDateMD(mCalendarH.getTime()));
                huanCarDetailTimeTv.setText(CommonUtils.DateToWeekAndTime(mCalendarH.getTime()));
                String tamp = y.substring(0, 4) + "-" + y.substring(y.indexOf("年") + 1, y.indexOf("年") + 3) + "-" + y.substring(y.indexOf("月") + 1, y.indexOf("月") + 3) + "-" + day[0] + "-" + day[1];
                // The timestamp string is read as seconds and multiplied by 1000 to get the
                // milliseconds Date takes.
                startDates = new Date(Long.parseLong(DateUtils.getTimestamp(tamp, "yyyy-MM-dd-HH-mm")) * 1000);
                dateGet = CommonUtils.dateToString(startDates, "yyyy-MM-dd HH:mm:ss");
                // endDates and dateHuan follow the new pickup, so the pair stays one day apart
                // until the return picker changes it.
                endDates = mCalendarH.getTime();
                dateHuan = CommonUtils.dateToString(endDates, "yyyy-MM-dd HH:mm:ss");
                CConfigure.saveGetTime(RentCarActivity.this, dateGet);
            }
        })
                .setSubmitText("确定")//确定按钮文字
                .setCancelText("取消")//取消按钮文字
                .setTitleText("选择取车时间")//标题
                .setSubCalSize(16)//确定和取消文字大小
                .setTitleSize(18)//标题文字大小
                .setContentTextSize(16)//滚轮文字大小
                .build();

        // The raw casts let the typed label lists pass to setPicker.
        optionsPickerView.setPicker((List) m, (List) s);
        optionsPickerView.show();
    }

    @OnClick({R.id.huan_car_date_tv, R.id.huan_car_detail_time_tv})
    void setHuanCarDateTvClick() {
        // Offers 28 days starting at mCalendarH, the current default return; this pick does not
        // update mCalendarH itself.
        final List<String> m = DateUtils.getMonthDay(mCalendarH, 28);
        final List<List<String>> s = DateUtils.getTimeMin(mCalendarH, 28);
        final OptionsPickerView optionsPickerView = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Uses the same fixed-width parsing as the pickup picker, but without trimming the
                // labels.
                String y = m.get(options1);
                String d = s.get(options1).get(options2);
                String z = y.substring(y.length() - 2, y.length());
                huanCarDetailTimeTv.setText(z + d);
                huanCarDateTv.setText(y.substring(y.indexOf("年") + 1, y.indexOf("年") + 3) + "-" + y.substring(y.indexOf("月") + 1, y.indexOf("月") + 3));
                String[] day = d.split(":");
                String tamp = y.substring(0, 4) + "-" + y.substring(y.indexOf("年") + 1, y.indexOf("年") + 3) + "-" + y.substring(y.indexOf("月") + 1, y.indexOf("月") + 3) + "-" + day[0] + "-" + day[1];
                // As with the pickup, the timestamp is in seconds and becomes milliseconds for
                // Date.
                endDates = new Date(Long.parseLong(DateUtils.getTimestamp(tamp, "yyyy-MM-dd-HH-mm")) * 1000);
                Log.e("xkff", m.get(options1) + "======" + s.get(options1).get(options2));
                // The day count is recomputed against the stored pickup Date.
                getCarDaysTv.setText(CommonUtils.getGapCountTime(startDates, endDates) + "");
                dateHuan = CommonUtils.dateToString(endDates, "yyyy-MM-dd HH:mm:ss");
                CConfigure.saveGetTime(RentCarActivity.this, dateGet);
            }
        })
                .setSubmitText("确定")//确定按钮文字
                .setCancelText("取消")//取消按钮文字
                .setTitleText("选择还车时间")//标题
                .setSubCalSize(16)//确定和取消文字大小
                .setTitleSize(18)//标题文字大小
                .setContentTextSize(16)//滚轮文字大小
                .build();

        optionsPickerView.setPicker((List) m, (List) s);
        optionsPickerView.show();
    }

    @OnClick({R.id.get_car_location_ll, R.id.huan_car_location_ll, R.id.btn_appointment, R.id.leftBarL})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Both location rows open DotListActivity for a result, tagged with resultCar so the
            // choice comes back under the matching request code. The pickup row also forwards the
            // launch coordinates when both exist.
            case R.id.get_car_location_ll:
                Bundle bundle1 = new Bundle();
                bundle1.putInt("resultCar", RESULT_GET);
                bundle1.putBoolean("isRent", true);
                if (latitude != null && longitude != null) {
                    bundle1.putString("latitude", latitude);
                    bundle1.putString("longitude", longitude);
                }
                ActivityUtils.getInstance().showActivityForResult(this, RESULT_GET, DotListActivity.class, bundle1);
                break;
            case R.id.huan_car_location_ll:
                Bundle bundle = new Bundle();
                bundle.putInt("resultCar", RESULT_HUAN);
                bundle.putBoolean("isRent", true);
                ActivityUtils.getInstance().showActivityForResult(this, RESULT_HUAN, DotListActivity.class, bundle);
                break;
            case R.id.btn_appointment:
                // The checks run in this order and stop at the first failure: dates, pickup shop,
                // return shop, car, then order of the times and length of the rental; the order is
                // posted only when all pass.
                if (dateGet == null) {
                    dateGet = CConfigure.obtainGetTime(this);
                    MyToast("请选择取车日期!");
                } else if (dateHuan == null) {
                    MyToast("请选择还车日期!");
                } else if (get_shop_id == null) {
                    MyToast("请选择取车位置!");
                } else if (return_shop_id == null) {
                    MyToast("请选择还车位置!");
                } else if (car_id1 == null) {
                    MyToast("请选择车型!");
                } else if (CommonUtils.getDateBetwween(startDates, endDates) <= 0) {
                    MyToast("取车时间大于还车时间,请重新选择!");
                } else if (CommonUtils.getGapCountTime(startDates, endDates) >= 30
                        && !"长租".equals(barTitle.getText().toString())) {
                    MyToast("短租时间为1-30天以内!");
                } else {
                    // rentTime marks rentals with a gap of 30 or more as "1" and shorter ones as
                    // "0".
                    if (CommonUtils.getGapCountTime(startDates, endDates) >= 30) {
                        rentTime = "1";
                    } else {
                        rentTime = "0";
                    }
                    if (dateGet != null && dateHuan != null && get_shop_id != null && return_shop_id != null) {
                        rentCarRightNow(car_id1, get_shop_id, return_shop_id, dateGet, dateHuan);
                    }
                }
                break;
            case R.id.leftBarL:
                // The back area closes this screen.
                finish();
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRentInfo(EventDotSearchToRentCarBean eventDotSearchToRentCarBean) {
        // Runs on the main thread, as the subscription asks. The event's RESULT_HUAN field picks
        // the side: equal to RESULT_GET it fills the pickup shop and reloads categories for it,
        // equal to RESULT_HUAN it fills the return shop, and any other value is ignored.
        if (eventDotSearchToRentCarBean != null) {
            if (eventDotSearchToRentCarBean.RESULT_HUAN == RESULT_GET) {
                get_shop_id = eventDotSearchToRentCarBean.shop_id;
                String get_city = eventDotSearchToRentCarBean.city;
                String shop_name = eventDotSearchToRentCarBean.shop_name;
                getCarLocationCity.setText(get_city);
                getCarDetailLocation.setText(shop_name);
                getDatasShop(car_id1, get_shop_id);
            }  else if (eventDotSearchToRentCarBean.RESULT_HUAN == RESULT_HUAN) {
                return_shop_id = eventDotSearchToRentCarBean.shop_id;
                String huan_city = eventDotSearchToRentCarBean.city;
                String shop_name = eventDotSearchToRentCarBean.shop_name;
                huanCarCity.setText(huan_city);
                huanCarDetailLocation.setText(shop_name);
            }
        }
    }

    /**
     * From the launch extras; used only to prefill the pickup text under the "租车" title.
     */
    private String shopAddress;
    private String shopName;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Dispatches on the request code. A selection is applied only when data is non-null, and
        // resultCode is not consulted.
        switch (requestCode) {
            case RESULT_GET:
                if (data != null) {
                    get_shop_id = data.getStringExtra("shop_id");
                    String get_city = data.getStringExtra("city");
                    String get_area = data.getStringExtra("name");
                    String shop_name = data.getStringExtra("shop_name");
                    String get_address = data.getStringExtra("address");
                    // The city field shows only the first five characters of the returned address,
                    // and a new pickup shop triggers a category reload.
                    getCarLocationCity.setText(get_address.substring(0, 5));
                    getCarDetailLocation.setText(shop_name);
                    // 请求车店铺
                    getDatasShop(car_id1, get_shop_id);
                }
                break;
            case RESULT_HUAN:
                if (data != null) {
                    return_shop_id = data.getStringExtra("shop_id");
                    String huan_city = data.getStringExtra("city");
                    String huan_area = data.getStringExtra("name");
                    String huan_address = data.getStringExtra("address");
                    String shop_name = data.getStringExtra("shop_name");
                    huanCarCity.setText(huan_address.substring(0, 5));
                    huanCarDetailLocation.setText(shop_name);
                }
                break;
            case CAR_TYPE:
                if (data != null) {
                    // Returns the chosen car and its isBus flag, which rentCarRightNow later
                    // forwards.
                    car_id1 = data.getStringExtra("car_id");
                    isBus = data.getStringExtra("isBus");
                }
                break;
        }
    }


    /**
     * The last successful order response; its nested info fields feed the confirmation bundle.
     */
    private RentOrderBean rentOrderBean;

    private void rentCarRightNow(String car_id, String get_shop_id, String return_shop_id, String start_time, String end_time) {
        Map<String, Object> maps = new HashMap<>();
        // The token from CConfigure authenticates the request, and start_time and end_time are the
        // dateGet and dateHuan strings.
        maps.put("token", CConfigure.obtainToken(this));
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
                    // Uses the same result codes as the category request: "1" opens confirmation,
                    // "-1" goes to login, and anything else shows info when present.
                    if ("1".equals(jsonObject.getString("result"))) {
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
                        // sTcityD and end_weekT are display lines: the week and days text, a run
                        // of spaces, then city - district - shop name.
                        bundle.putString("sTcityD", rentOrderBean.getInfo().getGet_shop_info().getStart_week() + rentOrderBean.getInfo().getGet_shop_info().getStart_days()
                                + "                   " + rentOrderBean.getInfo().getGet_shop_info().getCity() + " - " + rentOrderBean.getInfo().getGet_shop_info().getDistrict()
                                + " - " + rentOrderBean.getInfo().getGet_shop_info().getShop_name());
                        bundle.putString("end_date", rentOrderBean.getInfo().getReturn_shop_info().getEnd_date());
                        bundle.putString("end_weekT", rentOrderBean.getInfo().getReturn_shop_info().getEnd_week() + rentOrderBean.getInfo().getReturn_shop_info().getEnd_days() +
                                "                    " + rentOrderBean.getInfo().getReturn_shop_info().getCity() + " - " + rentOrderBean.getInfo().getReturn_shop_info().getDistrict()
                                + " - " + rentOrderBean.getInfo().getReturn_shop_info().getShop_name());
                        bundle.putString("price", rentOrderBean.getInfo().getCar_info().getPrice());
                        bundle.putString("driver_price", rentOrderBean.getInfo().getCar_info().getDriver_price());
                        bundle.putString("deposit", rentOrderBean.getInfo().getCar_info().getDeposit());
                        bundle.putString("end_time", rentOrderBean.getInfo().getReturn_shop_info().getEnd_time());
                        bundle.putString("isBus", isBus);
                        bundle.putString("default_deposit",rentOrderBean.getInfo().getCar_info().getDefault_deposit());
                        bundle.putString("",rentOrderBean.getInfo().getCar_info().getDeposit());
                        bundle.putString("rentTime", rentTime);
                        bundle.putString("rent_days", rentOrderBean.getInfo().getCar_info().getRent_days());
                        // The confirmation screen receives the ids, times, prices, deposits and
                        // rentTime collected above.
                        ActivityUtils.getInstance().showActivity(RentCarActivity.this, RentCarSureOrdersActivity.class, bundle);
                    } else if ("-1".equals(jsonObject.getString("result"))) {
                        toLogin(RentCarActivity.this, RentCarActivity.this,
                                resources.getString(R.string.token_invalid), rightBarText);
                    } else if (!TextUtils.isEmpty(jsonObject.getString("info"))) {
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
        });
    }

    // 获取当前位置的店面
    private void getGetHuanShopAddress(String car_id1) {
        Map<String, Object> params = new HashMap<>();
        params.put("token", CConfigure.obtainToken(this));
        params.put("car_id", car_id1);
        // The stored location is a single string split at its first comma: the part before it is
        // sent as latitude and the part after it as longitude. Coordinates are sent only when a
        // location is stored.
        if (!TextUtils.isEmpty(CConfigure.obtainLocation(this))) {
            String la = CConfigure.obtainLocation(this).substring(0, CConfigure.obtainLocation(this).indexOf(","));
            String lon = CConfigure.obtainLocation(this).substring(CConfigure.obtainLocation(this).indexOf(",") + 1, CConfigure.obtainLocation(this).length());
            params.put("longitude", lon);
            params.put("latitude", la);
        }
        XUtil.Post(UrlConfig.CAR_SHOP_LIST, params, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // optString returns an empty string for a missing key, so a missing result
                    // falls through to the info toast instead of throwing.
                    if ("1".equals(jsonObject.optString("result"))) {
                        Gson gson = new Gson();
                        GetNearShopInfoBean nearShopInfoBean = gson.fromJson(result, GetNearShopInfoBean.class);
                        if (nearShopInfoBean.getShop_info()!=null) {
                            // The nearest shop fills both pickup and return, ids and text; the
                            // city fields show the first five characters of its address.
                            get_shop_id = nearShopInfoBean.getShop_info().getShop_id();
                            return_shop_id =nearShopInfoBean.getShop_info().getShop_id();
                            getCarLocationCity.setText(nearShopInfoBean.getShop_info().getAddress().substring(0,5));
                            getCarDetailLocation.setText(nearShopInfoBean.getShop_info().getShop_name());
                            huanCarCity.setText(nearShopInfoBean.getShop_info().getAddress().substring(0,5));
                            huanCarDetailLocation.setText(nearShopInfoBean.getShop_info().getShop_name());
                        }
                    } else if ("-1".equals(jsonObject.optString("result"))) {
                        toLogin(RentCarActivity.this, RentCarActivity.this,
                                resources.getString(R.string.token_invalid), rightBarText);
                    } else {
                        MyToast(jsonObject.optString("info"));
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the bindings and unregistering stops EventBus from delivering shop events to a
        // destroyed activity and drops its view references.
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }
}
