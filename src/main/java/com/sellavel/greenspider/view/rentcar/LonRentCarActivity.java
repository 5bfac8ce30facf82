/*
 * Runs a car-rental booking screen. It reads the title, shop and car extras from the launching
 * intent, fills in default pick-up and return places and times, and lets the user change them
 * through option pickers, other activities and EventBus events. On the appointment button it posts
 * an order and opens the confirmation screen. The screen state lives in fields: get_shop_id,
 * return_shop_id and car_id1 identify the shops and the car, while startDates and endDates, with
 * their formatted strings dateGet and dateHuan, hold the chosen period. Shop and category data
 * arrive asynchronously from XUtil posts, and each response rebuilds the car-category adapter.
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
import com.sellavel.greenspider.utils.LogUtils;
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

/**
 * - 长租
 */
public class LonRentCarActivity extends BaseActivity {
    /**
     * The bound views are package-private rather than private because the generated binder assigns
     * them directly.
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
     * Holds the intent extras read in onCreate. It is null when the activity starts without
     * extras, and then none of the title, shop or car setup runs.
     */
    private Bundle bundle;
    /**
     * Default pick-up time set by initCalendar: two hours from now with the minutes snapped to 0
     * or 30. Both option pickers also start their ranges from it.
     */
    private Calendar mCalendar;
    /**
     * Return time. It defaults to thirty days ahead at the pick-up hour and minute, and the
     * pick-up picker overwrites it from the chosen day.
     */
    private Calendar mCalendarH;
    /**
     * Request code for choosing the pick-up shop, also sent as the resultCar extra.
     * onEventRentInfo compares the event's RESULT_HUAN field with 0 and 1, the same values as
     * these two constants.
     */
    private final int RESULT_GET = 0;
    /**
     * Request code and resultCar value for choosing the return shop.
     */
    private final int RESULT_HUAN = 1;
    /**
     * A new adapter replaces this one on every setCarTypeDatas call; item clicks call
     * notifyDataSetChanged on whichever instance is current when the click happens.
     */
    private BaseRVAdapter mBaseAdapter;
    /**
     * Pick-up shop id. It comes from the extras, the nearest-shop lookup, an event or an activity
     * result, and while it is null both booking and opening the category chooser stop with a
     * toast.
     */
    private String get_shop_id;
    /**
     * Chosen car id. It comes from the extras or from ChooseCarTypeActivity, and getDatasShop
     * sends it as the carcate_id parameter.
     */
    private String car_id1;
    private List<CarTypeListBean.CarListBean> datalist = new ArrayList<>();
    private RentOrderBean rentOrderBean;
    private String return_shop_id;
    /**
     * Returned along with the car choice and passed unchanged to the confirmation screen.
     */
    private String isBus;
    /**
     * Pick-up time formatted as yyyy-MM-dd HH:mm:ss; the order request sends it as start_time.
     */
    private String dateGet;
    /**
     * Return time in the same format, sent as end_time.
     */
    private String dateHuan;
    private String shopAddress;
    private String shopName;
    /**
     * Period endpoints as Date objects, read by the gap helpers. initCalendar sets both of them
     * before any picker can be opened.
     */
    private Date startDates;
    private Date endDates;
    /**
     * Set to "1" when getGapCountTime counts at least 30 for the period and "0" otherwise. Only
     * the confirmation screen receives it, through the bundle.
     */
    private String rentTime;
    /**
     * Time picker built by initTimePicker. Its finish button reports the selection; its cancel
     * button only closes the picker.
     */
    private TimePickerView pvCustomTime;
    private TimePickerView pvHuanCarTime;

    /**
     * The order of steps matters. Views are bound before EventBus registration and before the
     * extras are read, because every later step writes to bound views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rent_car);
        ButterKnife.bind(this);
        // Paired with unregister in onDestroy; while the activity is alive, shop choices reach
        // onEventRentInfo.
        EventBus.getDefault().register(this);
        bundle = getIntent().getExtras();
        barTitle.setVisibility(View.VISIBLE);
        // Without extras the title stays empty and no shop or car request is made; the defaults
        // still come from initContent.
        if (bundle != null) {
            bundle = getIntent().getExtras();
            car_id1 = bundle.getString("car_id");
            get_shop_id = bundle.getString("shopId");
            shopAddress = bundle.getString("shopAddress");
            shopName = bundle.getString("shopName");

            barTitle.setText(bundle.getString("title"));
            // When extras are present the title extra must be non-null, because equals is called
            // on it directly. A title outside the three listed values leaves the hint text
            // unchanged.
            if (bundle.getString("title").equals("长租")) {
                shortRentDate.setText("注: 长租时间为30-365天起租");
            } else if (bundle.getString("title").equals("短租")) {
                shortRentDate.setText("注: 短租时间为1-30天以内");
            } else if (bundle.getString("title").equals("租车")) {
                shortRentDate.setText("注: 短租时间为1-30天以内");
                if (!TextUtils.isEmpty(shopAddress)) {
                    getCarLocationCity.setText(shopAddress);
                }
                if (!TextUtils.isEmpty(shopName)) {
                    getCarDetailLocation.setText(shopName);
                }
                if (!TextUtils.isEmpty(car_id1)) {
                    ll_chose_car.setVisibility(View.GONE);
                }
            }

            // This runs after the title branch and overrides its visibility choice. The chooser is
            // shown only when isShowCarType is "1", and the categories are then fetched for the
            // preset shop.
            if (!TextUtils.isEmpty(bundle.getString("isShowCarType")) && "1".equals(bundle.getString("isShowCarType"))) {
                ll_chose_car.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(get_shop_id)) {
                    getDatasShop(car_id1, get_shop_id);
                }
            } else {
                ll_chose_car.setVisibility(View.GONE);
            }
            // A preset car starts the nearest-shop lookup, which sets both the pick-up and the
            // return shop when it succeeds.
            if (!TextUtils.isEmpty(car_id1)) {
                getGetHuanShopAddress(car_id1);
            }
        }
        // Runs after the extras are handled, so the default dates written by initCalendar are
        // already on screen before either picker is built.
        initContent();
        initTimePicker();
    }

    /**
     * 初始化时间
     */
    private void initTimePicker() {

        /**
         * 开始时间开始 时间
         */
        final Calendar selectedDate = Calendar.getInstance();
        // The earliest allowed time is two hours from now. Calendar is lenient by default, so an
        // hour past 23 carries over into the next day.
        int hour = selectedDate.get(Calendar.HOUR_OF_DAY) + 2;
        selectedDate.set(Calendar.HOUR_OF_DAY, hour);

        /**
         * 开始时间结束 时间
         */
        Calendar endDate = Calendar.getInstance();
        // Calendar months are zero-based; this fixed far-future day is the upper bound of the
        // wheel range.
        endDate.set(2100, 2, 28);
        // On confirm, the chosen time becomes startDates whether or not it passes the check. The
        // fields and the saved time update only when the gap to the current endDates is between 30
        // and 365 inclusive; otherwise only a toast appears.
        pvCustomTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                startDates = date;
                if (CommonUtils.getGapCountTime(startDates, endDates) >= 30 && CommonUtils.getGapCountTime(startDates, endDates) <= 365) {
                    getCarDateTv.setText(CommonUtils.obtainDateMD(date));
                    getCarDetailTimeTv.setText(CommonUtils.DateToWeekAndTime(date));
                    dateGet = CommonUtils.dateToString(date, "yyyy-MM-dd HH:mm:ss");
                    // Saves the pick-up time; the booking path reads it back through obtainGetTime
                    // when dateGet is null.
                    CConfigure.saveGetTime(LonRentCarActivity.this, dateGet);
                    getCarDaysTv.setText(CommonUtils.getGapCountTime(startDates, endDates) + "");
                } else {
                    Toast.makeText(LonRentCarActivity.this, "长租时间限制为30-365天", Toast.LENGTH_SHORT).show();
                }
            }
        })
                .setDate(selectedDate)
                .setRangDate(selectedDate, endDate)
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        // The custom layout supplies its own finish and cancel views, so the
                        // listeners have to be attached here and not through builder text
                        // settings.
                        TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                        TextView ivCancel = (TextView) v.findViewById(R.id.iv_cancel);
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Only the finish button calls returnData before dismissing;
                                // cancel just dismisses.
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

        /**
         * 还车时间开始
         */
        final Calendar huanSelectedDate = Calendar.getInstance();
        // The return default starts 30 days ahead, and DAY_OF_MONTH overflow carries into later
        // months. For example, day 15 plus 30 is 45, which in a 30-day month becomes the 15th of
        // the next month.
        int huanDay = huanSelectedDate.get(Calendar.DAY_OF_MONTH) + 30;
        huanSelectedDate.set(Calendar.DAY_OF_MONTH, huanDay);


        /**
         * 还车时间结束
         */
        Calendar huanEndDate = Calendar.getInstance();
        huanEndDate.set(2100, 2, 28);
        // On confirm, the chosen time becomes endDates, and the same 30-to-365 check runs against
        // the current startDates before the date fields, the saved time and the day count are
        // updated.
        pvHuanCarTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                endDates = date;
                if (CommonUtils.getGapCountTime(startDates, endDates) >= 30 && CommonUtils.getGapCountTime(startDates, endDates) <= 365) {
                    getCarDateTv.setText(CommonUtils.obtainDateMD(date));
                    getCarDetailTimeTv.setText(CommonUtils.DateToWeekAndTime(date));
                    dateGet = CommonUtils.dateToString(date, "yyyy-MM-dd HH:mm:ss");
                    CConfigure.saveGetTime(LonRentCarActivity.this, dateGet);
                    getCarDaysTv.setText(CommonUtils.getGapCountTime(startDates, endDates) + "");
                } else {
                    Toast.makeText(LonRentCarActivity.this, "长租时间限制为30-365天", Toast.LENGTH_SHORT).show();
                }

            }
        })
                .setDate(huanSelectedDate)
                .setRangDate(huanSelectedDate, huanEndDate)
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
     * Left empty; onCreate sets the title from the intent extras instead.
     */
    @Override
    public void initTitle() {

    }

    /**
     * Sets up a three-column vertical staggered grid for the categories, fills in the default
     * dates, and then shows a single placeholder entry until a shop response arrives.
     */
    @Override
    public void initContent() {
        //车型列表
        recyclerCarType.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        recyclerCarType.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        initCalendar();
        getDatas("0");
    }

    /**
     * Builds a new adapter over the given list and installs it. Both callers pass mFragmentsTitle,
     * so adapter positions index the same list that the click handler walks.
     */
    private void setCarTypeDatas(final List<ChoiceTypeBean> choiceTypeList) {
        mBaseAdapter = new BaseRVAdapter(this, choiceTypeList) {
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
                    // The chosen entry gets white text on the register_btn_shape background; the
                    // others get the secondary text colour on draw_19.
                    if (mFragmentsTitle.get(position).isChoice) {
                        expressAskTag.setTextColor(resources.getColor(R.color.colorWhite));
                        CommonUtils.loadBackground(expressAskL, resources.getDrawable(R.drawable.register_btn_shape));
                    } else {
                        expressAskTag.setTextColor(resources.getColor(R.color.text_color_02));
                        CommonUtils.loadBackground(expressAskL, resources.getDrawable(R.drawable.draw_19));
                    }
                    // A tap marks only that position as chosen and redraws the list. It then
                    // either asks for a pick-up shop or opens ChooseCarTypeActivity under
                    // CAR_TYPE.
                    expressAskL.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Enforces a single selection: the flag is set for the tapped index
                            // and cleared for every other entry.
                            for (int i = 0; i < mFragmentsTitle.size(); i++) {
                                ChoiceTypeBean data1 = mFragmentsTitle.get(i);
                                if (position == i) {
                                    data1.isChoice = true;
                                } else {
                                    data1.isChoice = false;
                                }
                            }
                            mBaseAdapter.notifyDataSetChanged();
                            if (get_shop_id == null) {
                                MyToast("请选择取车位置!");
                            } else {
                                Bundle bundle = new Bundle();
                                // The last entry is always the 不限 entry added after the
                                // categories, so it sends carcate_id "0". Other positions index
                                // datasCarList, which was built from the same category list in the
                                // same order. For example, with categories A and B the list is A,
                                // B, 不限; tapping index 2 sends "0" and index 1 sends B's id. While
                                // only the 选车 placeholder is shown, it is also the last entry and
                                // sends "0".
                                if (position == mFragmentsTitle.size() - 1) {
                                    bundle.putString("carcate_id", "0");
                                } else {
                                    bundle.putString("carcate_id", datasCarList.get(position).getCarcate_id());
                                }
                                // The current screen title is passed on to the chooser along with
                                // the category.
                                bundle.putString("title", barTitle.getText().toString());
                                ActivityUtils.getInstance().showActivityForResult(LonRentCarActivity.this, CAR_TYPE, ChooseCarTypeActivity.class, bundle);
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
        recyclerCarType.setAdapter(mBaseAdapter);
    }

    /**
     * Request code for ChooseCarTypeActivity. It differs from RESULT_GET and RESULT_HUAN, so
     * onActivityResult can tell the three results apart.
     */
    private final int CAR_TYPE = 2;

    /**
     * Posts carcate_id and shop_id to the category-list endpoint. On result "1" it replaces
     * datalist and datasCarList, rebuilds mFragmentsTitle and installs a new adapter. For any
     * other result it shows the info text.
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
                    String re = jsonObject.getString("result");
                    if ("1".equals(re)) {
                        Gson gson = new Gson();
                        CarTypeListBean mCarTypeListBean = gson.fromJson(result, CarTypeListBean.class);
                        datalist = mCarTypeListBean.getCar_list();
                        if (datasCarList != null) {
                            datasCarList.clear();
                            datasCarList = mCarTypeListBean.getCarcate_list();
                        }

                        // Both branches build the same list; the else branch clears the previous
                        // entries first, so entries never pile up across responses. For example,
                        // two categories give three entries: the two class names, then 不限.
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
                        setCarTypeDatas(mFragmentsTitle);
                    } else {
                        // getString throws JSONException when info is missing, and the catch below
                        // only prints the stack trace; no toast is shown.
                        if (!TextUtils.isEmpty(jsonObject.getString("info"))) {
                            MyToast(jsonObject.getString("info"));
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

    /**
     * After a shop response this holds the category beans in the same order as mFragmentsTitle,
     * without its trailing 不限 entry. Before that it holds only the 选车 placeholder.
     */
    private List<CarTypeListBean.CarcateListBean> datasCarList = new ArrayList<>();
    /**
     * Backing list for the adapter: one entry per category plus 不限 after a shop response, or the
     * single placeholder before one.
     */
    private List<ChoiceTypeBean> mFragmentsTitle = new ArrayList<>();

    /**
     * Called once from initContent. It puts the 选车 placeholder into both lists and shows it.
     */
    private void getDatas(String carcate_id) {
        datasCarList.add(new CarTypeListBean.CarcateListBean("选车"));
        ChoiceTypeBean choiceTypeBean = new ChoiceTypeBean();
        choiceTypeBean.timeName = datasCarList.get(0).getClassname();
        choiceTypeBean.isChoice = false;
        mFragmentsTitle.add(choiceTypeBean);
        setCarTypeDatas(mFragmentsTitle);
    }

    /**
     * Opens a two-level picker. The first column lists days from DateUtils.getMonthDay over 364
     * days from mCalendar, and the second lists the time slots for the chosen day. On select it
     * rebuilds startDates, endDates, dateGet and dateHuan and shows the parsed day in the return
     * fields.
     */
    @OnClick({R.id.get_car_date_tv, R.id.get_car_detail_time_tv})
    void setGetCarDateTvClick() {
        // Recomputed on every open, so the earliest time offered follows the current clock. This
        // also resets the return defaults and the day count shown on screen.
        initCalendar();
        final List<String> m = DateUtils.getMonthDay(mCalendar, 364);
        final List<List<String>> s = DateUtils.getTimeMin(mCalendar, 364);
        OptionsPickerView optionsPickerView = new OptionsPickerView.Builder(this,
                new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        // y is the day label and d is its time slot. The substring calls assume y
                        // starts with a four-digit year and has two-digit fields right after 年 and
                        // after 月, and that d is hour:minute separated by a colon.
                        String y = m.get(options1);
                        String d = (String) s.get(options1).get(options2);
                        String z = y.substring(y.length() - 2, y.length());
                        getCarDetailTimeTv.setText(z + d);
                        // The date label joins the two digits after 年 with the two after 月, giving
                        // an MM-dd style text.
                        getCarDateTv.setText((y.substring(y.indexOf("年") + 1, y.indexOf("年") + 3)) + "-" + y.substring(y.indexOf("月") + 1, y.indexOf("月") + 3));

                        mCalendarH.set(Calendar.YEAR, Integer.parseInt(y.substring(0, 4)));
                        int j = Integer.parseInt(y.substring(y.indexOf("年") + 1, y.indexOf("年") + 3));
                        mCalendarH.set(Calendar.MONTH, j);
                        mCalendarH.set(Calendar.DAY_OF_MONTH, 1);
                        int l = Integer.parseInt(y.substring(y.indexOf("月") + 1, y.indexOf("月") + 3));
                        mCalendarH.set(Calendar.DAY_OF_MONTH, l);
                        String[] day = d.split(":");

                        mCalendarH.set(Calendar.HOUR_OF_DAY, Integer.parseInt(day[0]));
                        mCalendarH.set(Calendar.MINUTE, Integer.parseInt(day[1]));
                        huanCarDateTv.setText(CommonUtils.obtainDateMD(mCalendarH.getTime()));
                        huanCarDetailTimeTv.setText(CommonUtils.DateToWeekAndTime(mCalendarH.getTime()));
                        String tamp = y.substring(0, 4) + "-" + (y.substring(y.indexOf("年") + 1, y.indexOf("年") + 3)) + "-" + y.substring(y.indexOf("月") + 1, y.indexOf("月") + 3) + "-" + day[0] + "-" + day[1];
                        // DateUtils.getTimestamp returns seconds as a string; multiplying by 1000
                        // gives the milliseconds that Date expects.
                        startDates = new Date(Long.parseLong(DateUtils.getTimestamp(tamp, "yyyy-MM-dd-HH-mm")) * 1000);
                        dateGet = CommonUtils.dateToString(startDates, "yyyy-MM-dd HH:mm:ss");
                        endDates = mCalendarH.getTime();
                        dateHuan = CommonUtils.dateToString(endDates, "yyyy-MM-dd HH:mm:ss");
                        // Saves the pick-up time so the booking path can read it back through
                        // obtainGetTime.
                        CConfigure.saveGetTime(LonRentCarActivity.this, dateGet);
                    }
                })
                .setSubmitText("确定")//确定按钮文字
                .setCancelText("取消")//取消按钮文字
                .setTitleText("选择取车时间")//标题
                .setSubCalSize(16)//确定和取消文字大小
                .setTitleSize(18)//标题文字大小
                .setContentTextSize(16)//滚轮文字大小
                .build();
        // s needs one inner list per entry of m, because options1 indexes both lists in the
        // handler.
        optionsPickerView.setPicker(m, s);
        optionsPickerView.show();
    }

    /**
     * Opens the same kind of picker over 365 days from mCalendar without calling initCalendar
     * first, so its range starts at the last computed pick-up default. On select it parses the
     * label the same way, sets endDates and dateHuan, and recomputes the day count against the
     * current startDates.
     */
    @OnClick({R.id.huan_car_date_tv, R.id.huan_car_detail_time_tv})
    void setHuanCarDateTvClick() {
        final List<String> m = DateUtils.getMonthDay(mCalendar, 365);
        final List<List<String>> s = DateUtils.getTimeMin(mCalendar, 365);
        //时间选择器
        OptionsPickerView optionsPickerView = new OptionsPickerView.Builder(this,
                new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        String y = m.get(options1);
                        String d = (String) s.get(options1).get(options2);
                        String z = y.substring(y.length() - 2, y.length());
                        huanCarDetailTimeTv.setText(z + d);
                        huanCarDateTv.setText((y.substring(y.indexOf("年") + 1, y.indexOf("年") + 3)) + "-" + y.substring(y.indexOf("月") + 1, y.indexOf("月") + 3));
                        String[] day = d.split(":");
                        String tamp = y.substring(0, 4) + "-" + (y.substring(y.indexOf("年") + 1, y.indexOf("年") + 3)) + "-" + y.substring(y.indexOf("月") + 1, y.indexOf("月") + 3) + "-" + day[0] + "-" + day[1];
                        // The return time goes through the same seconds-to-milliseconds conversion
                        // as the pick-up picker.
                        endDates = new Date(Long.parseLong(DateUtils.getTimestamp(tamp, "yyyy-MM-dd-HH-mm")) * 1000);
                        Log.e("xkff", m.get(options1) + "======" + s.get(options1).get(options2));
                        getCarDaysTv.setText(CommonUtils.getGapCountTime(startDates, endDates) + "");
                        dateHuan = CommonUtils.dateToString(endDates, "yyyy-MM-dd HH:mm:ss");
                        CConfigure.saveGetTime(LonRentCarActivity.this, dateGet);
                    }
                })
                .setSubmitText("确定")//确定按钮文字
                .setCancelText("取消")//取消按钮文字
                .setTitleText("选择还车时间")//标题
                .setSubCalSize(16)//确定和取消文字大小
                .setTitleSize(18)//标题文字大小
                .setContentTextSize(16)//滚轮文字大小
                .build();
        optionsPickerView.setPicker(m, s);
        optionsPickerView.show();
    }

    /**
     * Computes the default pick-up time and a return time 30 days later at the same hour and
     * minute. It then writes both to the date fields, the formatted strings and startDates and
     * endDates, and shows the gap between them. For example, at 10:40 the minutes snap to 30 and
     * the hour becomes 12, giving 12:30; at 10:50 the minutes drop to 0, giving 12:00.
     */
    private void initCalendar() {


        //实例化Calendar对象
        mCalendar = Calendar.getInstance();
        int fen = mCalendar.get(Calendar.MINUTE);
        int hour;
        // All three branches add two hours and differ only in the minute. Minutes from 45 to 59
        // therefore round down to :00 of that same hour plus two, not up to the next hour.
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
        //设置Calendar对象显示的时间
        mCalendar.set(Calendar.HOUR_OF_DAY, hour);
        mCalendar.set(Calendar.MINUTE, fen);
        mCalendarH = Calendar.getInstance();
        // The return date uses today plus 30 days with the same hour value, so a pick-up that
        // rolls past midnight moves the return date by the same extra day.
        final int mCurrentDay = mCalendarH.get(Calendar.DAY_OF_MONTH) + 30;
        mCalendarH.set(Calendar.DAY_OF_MONTH, mCurrentDay);
        mCalendarH.set(Calendar.HOUR_OF_DAY, hour);
        mCalendarH.set(Calendar.MINUTE, fen);
        dateGet = CommonUtils.dateToString(mCalendar.getTime(), "yyyy-MM-dd HH:mm:ss");
        dateHuan = CommonUtils.dateToString(mCalendarH.getTime(), "yyyy-MM-dd HH:mm:ss");

        getCarDateTv.setText(CommonUtils.obtainDateMD(mCalendar.getTime()));
        getCarDetailTimeTv.setText(CommonUtils.DateToWeekAndTime(mCalendar.getTime()));
        startDates = mCalendar.getTime();
        endDates = mCalendarH.getTime();
        huanCarDateTv.setText(CommonUtils.obtainDateMD(mCalendarH.getTime()));
        huanCarDetailTimeTv.setText(CommonUtils.DateToWeekAndTime(mCalendarH.getTime()));
        // Both endpoints are set just above, so the gap helper gets non-null dates here.
        getCarDaysTv.setText(CommonUtils.getGapCountTime(startDates, endDates) + "");
    }

    /**
     * Routes the four bound clicks. The two location rows open DotListActivity for a result, the
     * back area finishes the activity, and the appointment button checks the inputs before placing
     * the order.
     */
    @OnClick({R.id.get_car_location_ll, R.id.huan_car_location_ll, R.id.btn_appointment, R.id.leftBarL})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.get_car_location_ll:
                //取车位置
                Bundle getCarBundle = new Bundle();
                getCarBundle.putInt("resultCar", RESULT_GET);
                getCarBundle.putBoolean("isRent", true);
                ActivityUtils.getInstance().showActivityForResult(this, RESULT_GET, DotListActivity.class, getCarBundle);
                break;
            case R.id.huan_car_location_ll:
                Bundle huanCarBundle = new Bundle();
                huanCarBundle.putInt("resultCar", RESULT_HUAN);
                huanCarBundle.putBoolean("isRent", true);
                ActivityUtils.getInstance().showActivityForResult(this, RESULT_HUAN, DotListActivity.class, huanCarBundle);
                break;
            case R.id.btn_appointment:
                // The checks run in a fixed order and stop at the first missing item, so each tap
                // shows at most one toast. If the pick-up time is missing, the saved time is
                // loaded but this tap still stops, and the next tap uses the loaded value.
                if (dateGet == null) {
                    dateGet = CConfigure.obtainGetTime(LonRentCarActivity.this);
                    MyToast("请选择取车日期!");
                    break;
                }
                if (dateHuan == null) {
                    MyToast("请选择还车日期!");
                    break;
                }
                if (get_shop_id == null) {
                    MyToast("请选择取车位置!");
                    break;
                }
                if (return_shop_id == null) {
                    MyToast("请选择还车位置!");
                    break;
                }
                if (car_id1 == null) {
                    MyToast("请选择车型!");
                    break;
                }

                // Rejects a period shorter than 30 as counted by getDateBetwween; no upper limit
                // is checked on this path.
                if (CommonUtils.getDateBetwween(startDates, endDates) < 30) {
                    MyToast("长租起租时间最短30天!");
                    break;
                }

                // rentTime follows getGapCountTime rather than the getDateBetwween check above.
                if (CommonUtils.getGapCountTime(startDates, endDates) >= 30) {
                    rentTime = "1";
                } else {
                    rentTime = "0";
                }
                if (dateGet != null && dateHuan != null && get_shop_id != null && return_shop_id != null) {
                    rentCarRightNow(car_id1, get_shop_id, return_shop_id, dateGet, dateHuan);
                }
                break;
            case R.id.leftBarL:
                finish();
                break;
        }
    }

    /**
     * Receives shop choices posted by other screens, on the main thread. RESULT_HUAN 0 sets the
     * pick-up shop and reloads the categories for it, 1 sets the return shop, and any other value
     * changes nothing. Only the city is shown here, without the name extra used in
     * onActivityResult.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRentInfo(EventDotSearchToRentCarBean eventDotSearchToRentCarBean) {
        if (eventDotSearchToRentCarBean != null) {
            if (eventDotSearchToRentCarBean.RESULT_HUAN == 0) {
                get_shop_id = eventDotSearchToRentCarBean.shop_id;
                String get_city = eventDotSearchToRentCarBean.city;

                String shop_name = eventDotSearchToRentCarBean.shop_name;

                getCarLocationCity.setText(get_city);
                getCarDetailLocation.setText(shop_name);
                getDatasShop(car_id1, get_shop_id);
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
     * Handles the three request codes. A null intent leaves all state unchanged, and resultCode is
     * not examined.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case RESULT_GET:
                if (data != null) {
                    get_shop_id = data.getStringExtra("shop_id");

                    String get_city = data.getStringExtra("city");
                    String get_name = data.getStringExtra("name");
                    String shop_name = data.getStringExtra("shop_name");
                    data.getStringExtra("address");

                    // String concatenation turns a missing city or name extra into the literal
                    // text "null" on screen.
                    getCarLocationCity.setText(get_city + get_name);
                    getCarDetailLocation.setText(shop_name);
                    // A new pick-up shop reloads its categories, so the chooser always lists that
                    // shop's categories.
                    getDatasShop(car_id1, get_shop_id);
                }
                break;
            case RESULT_HUAN:

                if (data != null) {
                    return_shop_id = data.getStringExtra("shop_id");

                    String huan_city = data.getStringExtra("city");
                    String huan_name = data.getStringExtra("name");
                    data.getStringExtra("address");
                    String shop_name = data.getStringExtra("shop_name");

                    huanCarCity.setText(huan_city + huan_name);
                    huanCarDetailLocation.setText(shop_name);
                    LogUtils.e("TAGShop_id", return_shop_id);
                }
                break;
            case CAR_TYPE:

                if (data != null) {
                    // The car and isBus come from the chooser; the category list is not reloaded
                    // here.
                    car_id1 = data.getStringExtra("car_id");
                    isBus = data.getStringExtra("isBus");
                }
                break;
        }
    }


    /**
     * Posts the token, the car id and, when a location is saved, its latitude and longitude to the
     * shop-list endpoint. On result "1" with shop info, that one shop becomes both the pick-up and
     * the return shop. Result "-1" starts the login flow, and any other result shows the info
     * text.
     */
    private void getGetHuanShopAddress(final String car_id) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("token", CConfigure.obtainToken(this));
        params.put("car_id", car_id);
        if (!TextUtils.isEmpty(CConfigure.obtainLocation(this))) {
            // The saved location has the form "a,b", where a is latitude and b is longitude, split
            // at the first comma; the string must contain that comma.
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
                    if ("1".equals(jsonObject.optString("result"))) {
                        Gson gson = new Gson();
                        GetNearShopInfoBean nearShopInfoBean = gson.fromJson(result, GetNearShopInfoBean.class);
                        if (nearShopInfoBean.getShop_info() != null) {
                            get_shop_id = nearShopInfoBean.getShop_info().getShop_id();
                            return_shop_id = nearShopInfoBean.getShop_info().getShop_id();

                            // The city line shows at most the first five characters of the
                            // address. Math.min keeps substring in range, so a three-character
                            // address is shown in full.
                            getCarLocationCity.setText(nearShopInfoBean.getShop_info().getAddress().substring(0, Math.min(5, nearShopInfoBean.getShop_info().getAddress().length())));
                            getCarDetailLocation.setText(nearShopInfoBean.getShop_info().getShop_name());
                            huanCarCity.setText(nearShopInfoBean.getShop_info().getAddress().substring(0, Math.min(5, nearShopInfoBean.getShop_info().getAddress().length())));
                            huanCarDetailLocation.setText(nearShopInfoBean.getShop_info().getShop_name());
                        }
                    } else if ("-1".equals(jsonObject.optString("result"))) {
                        // "-1" means the token was rejected, so the login flow starts with the
                        // token-invalid message.
                        toLogin(LonRentCarActivity.this, LonRentCarActivity.this, resources.getString(R.string.token_invalid), rightBarText);
                    } else {
                        MyToast(jsonObject.optString("info"));
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }

            @Override
            public void onFinished() {
                super.onFinished();
            }
        });
    }

    /**
     * Posts the order with the token, the car, both shop ids and the formatted start and end
     * times. On result "1" it copies the car, shop, time and price fields of the response into a
     * bundle, adds the local isBus and rentTime values, and opens RentCarSureOrdersActivity; other
     * results show the info text.
     */
    private void rentCarRightNow(String car_id, String get_shop_id, String return_shop_id,
                                String start_time,
                                String end_time) {


        Map<String, Object> maps = new HashMap<>();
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

                    if ("1".equals(jsonObject.getString("result"))) {
                        Gson gson = new Gson();
                        rentOrderBean = gson.fromJson(result, RentOrderBean.class);
                        Bundle bundle = new Bundle();
                        // Each nested getter is called without a null check, so a "1" response
                        // must include info, car_info, get_shop_info and return_shop_info.
                        bundle.putString("car_id", rentOrderBean.getInfo().getCar_info().getCar_id());
                        bundle.putString("get_shop_id", rentOrderBean.getInfo().getGet_shop_info().getShop_id());
                        bundle.putString("pic", rentOrderBean.getInfo().getCar_info().getPic());
                        bundle.putString("return_shop_id", rentOrderBean.getInfo().getReturn_shop_info().getShop_id());
                        bundle.putString("classname", rentOrderBean.getInfo().getCar_info().getClassname());
                        bundle.putString("car_type", rentOrderBean.getInfo().getCar_info().getCar_type());
                        bundle.putString("start_date", rentOrderBean.getInfo().getGet_shop_info().getStart_date());
                        bundle.putString("start_time", rentOrderBean.getInfo().getGet_shop_info().getStart_time());
                        // sTcityD and end_weekT are ready-made display strings: the week and day
                        // text, a run of spaces, then city - district - shop name.
                        bundle.putString("sTcityD", rentOrderBean.getInfo().getGet_shop_info().getStart_week() + rentOrderBean.getInfo().getGet_shop_info().getStart_days() + "                   " + rentOrderBean.getInfo().getGet_shop_info().getCity() + " - " + rentOrderBean.getInfo().getGet_shop_info().getDistrict() + " - " + rentOrderBean.getInfo().getGet_shop_info().getShop_name());
                        bundle.putString("end_date", rentOrderBean.getInfo().getReturn_shop_info().getEnd_date());
                        bundle.putString("end_weekT", rentOrderBean.getInfo().getReturn_shop_info().getEnd_week() + rentOrderBean.getInfo().getReturn_shop_info().getEnd_days() + "                    " + rentOrderBean.getInfo().getReturn_shop_info().getCity() + " - " + rentOrderBean.getInfo().getReturn_shop_info().getDistrict() + " - " + rentOrderBean.getInfo().getReturn_shop_info().getShop_name());
                        bundle.putString("price", rentOrderBean.getInfo().getCar_info().getPrice());
                        bundle.putString("driver_price", rentOrderBean.getInfo().getCar_info().getDriver_price());
                        bundle.putString("deposit", rentOrderBean.getInfo().getCar_info().getDeposit());
                        bundle.putString("end_time", rentOrderBean.getInfo().getReturn_shop_info().getEnd_time());
                        bundle.putString("isBus", isBus);
                        bundle.putString("rent_days", rentOrderBean.getInfo().getCar_info().getRent_days());
                        bundle.putString("default_deposit", rentOrderBean.getInfo().getCar_info().getDefault_deposit());
                        bundle.putString("rentTime", rentTime);
                        ActivityUtils.getInstance().showActivity(LonRentCarActivity.this, RentCarSureOrdersActivity.class, bundle);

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
        });
    }

    /**
     * Reverses the ButterKnife bind and the EventBus registration made in onCreate, so events
     * posted afterwards no longer reach this activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }
}
