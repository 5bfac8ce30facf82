/*
 * Hosts the app's four-tab main screen, makes a one-shot device location request and asks the
 * server about an app update. onCreate binds the views, wires the tab labels to onClick, queues a
 * permission check that starts the location client, sends the update request, builds the pager's
 * fragments and then creates the location client. Tab clicks recolor the labels through tabSelect
 * and move the pager to the same index as the fragment list. The location listener stores the
 * coordinates through CConfigure, and onDestroy drops the queued request and releases the client.
 */
package com.sellavel.greenspider;

import android.Manifest;
import android.content.Intent;
import android.database.DataSetObserver;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.sellavel.greenspider.common.BaseActivity;
import com.sellavel.greenspider.common.UrlConfig;
import com.sellavel.greenspider.listener.PermissionListener;
import com.sellavel.greenspider.utils.ActivityUtils;
import com.sellavel.greenspider.utils.CConfigure;
import com.sellavel.greenspider.utils.CommonUtils;
import com.sellavel.greenspider.utils.IntentUtils;
import com.sellavel.greenspider.utils.LogUtils;
import com.sellavel.greenspider.utils.UpgradeDialog;
import com.sellavel.greenspider.utils.xutils.MyCallBack;
import com.sellavel.greenspider.utils.xutils.XUtil;
import com.sellavel.greenspider.view.TabPager;
import com.sellavel.greenspider.view.common.LoginActivity;
import com.sellavel.greenspider.view.dot.DotFragment;
import com.sellavel.greenspider.view.home.HomeFragment;
import com.sellavel.greenspider.view.my.MyFragment;
import com.sellavel.greenspider.view.my.swipemenulistview.AllOrderFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.tv_main)
    TextView tvMain;
    @Bind(R.id.tv_message)
    TextView tvMessage;
    @Bind(R.id.tv_dot)
    TextView tvDot;
    @Bind(R.id.tv_me)
    TextView tvMe;
    @Bind(R.id.tabPager)
    TabPager tabPager;

    /**
     * Starts at zero, so the first Back press is always more than 2000 ms after it and only shows
     * the exit hint.
     */
    private long exitTime = 0L;
    private boolean isBack = false;
    /**
     * List order fixes the tab indices used by onClick and tabSelect: 0 HomeFragment, 1
     * DotFragment, 2 AllOrderFragment, 3 MyFragment.
     */
    private List<Fragment> mFragment = new ArrayList<>();

    /**
     * Coordinates of the last successful fix, written by the location listener.
     */
    private double longitude;
    private double latitude;
    private String adaddress;
    /**
     * Both are created in initLocation; onDestroy stops the client, destroys it and sets it to
     * null.
     */
    public AMapLocationClientOption mLocationOption = null;
    public AMapLocationClient mLocationClient = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Binding has to come before initView, which sets click listeners on the bound views.
        ButterKnife.bind(this);
        initTitle();
        initView();
        checkUpdate();
        initFragment();
        // runnableLocation, queued in initView, calls mLocationClient, so the client has to exist
        // by the time the handler runs it; it is only created here.
        initLocation();
    }

    private void initView(){
        tvMain.setOnClickListener(this);
        tvMessage.setOnClickListener(this);
        tvDot.setOnClickListener(this);
        tvMe.setOnClickListener(this);
        mHandler.post(runnableLocation);
    }

    /**
     * Asks for fine and coarse location and starts the location client only once they are granted;
     * if they are denied it shows a toast instead.
     */
    Runnable runnableLocation = new Runnable() {
        @Override
        @RequiresApi(api = Build.VERSION_CODES.M)
        public void run() {
            // Runtime permission requests exist from API 23; older versions grant location at
            // install, so the client is started at once.
            if (23 <= CommonUtils.getSDKVersion()) {
                requestRunPermisssion(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, new PermissionListener() {
                    @Override
                    public void onGranted() {
                        mLocationClient.startLocation();
                    }

                    @Override
                    public void onDenied(List<String> deniedPermission) {
                        MyToast(resources.getString(R.string.permission_location));
                    }
                });
            } else {
                mLocationClient.startLocation();
            }
        }
    };

    private void initLocation() {
        //初始化定位
        mLocationClient = new AMapLocationClient(this);
        //初始化定位参数
        mLocationOption = getDefaultOption();
        //设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        // 设置定位监听
        mLocationClient.setLocationListener(mAMapLocationListener);
        mLocationOption.setOnceLocationLatest(true);
    }

    /**
     * 默认的定位参数
     */
    private AMapLocationClientOption getDefaultOption() {
        // Describes a single high-accuracy request with address lookup, a 30 second network
        // timeout, Wi-Fi scanning and cached results allowed.
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//设置定位模式为高精度
        mOption.setGpsFirst(false);//设置是否gps优先
        mOption.setHttpTimeOut(30000);//设置网络请求超时时间为30秒
        mOption.setNeedAddress(true);//设置是否返回逆地理地址信息
        mOption.setOnceLocation(true);//设置是否单次定位
        mOption.setOnceLocationLatest(false);//设置是否等待wifi刷新
        // setLocationProtocol is static, so it sets the protocol for the option class as a whole,
        // not only for mOption.
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);//设置网络请求的协议为HTTP
        mOption.setSensorEnable(false);//设置是否使用传感器
        mOption.setWifiScan(true); //设置是否开启wifi扫描
        mOption.setLocationCacheEnable(true); //设置是否使用缓存定位
        return mOption;
    }

    @Override
    public void initContent() {
    }

    private void initFragment() {
        mFragment.add(new HomeFragment());
        mFragment.add(new DotFragment());
        mFragment.add(new AllOrderFragment());
        mFragment.add(new MyFragment());
        // getItem hands back the same prebuilt fragment instances instead of creating new ones on
        // each call.
        tabPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return mFragment.get(position);
            }

            @Override
            public int getCount() {
                return mFragment.size();
            }

            @Override
            public void unregisterDataSetObserver(DataSetObserver observer) {
                // Passes only non-null observers to the superclass; a null observer is ignored.
                if (observer != null) {
                    super.unregisterDataSetObserver(observer);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Each branch gives tabSelect and setCurrentItem the same index, which keeps the label
        // colors in step with the pager page.
        switch (v.getId()){
            case R.id.tv_main:
                tabSelect(0);
                tabPager.setCurrentItem(0);
                break;
            case R.id.tv_message:
                tabSelect(1);
                tabPager.setCurrentItem(1);
                break;
            case R.id.tv_dot:
                // Tabs 2 and 3 need a stored token; when it is empty or null, the login screen
                // opens and the current tab and colors stay as they are.
                if (TextUtils.isEmpty(CConfigure.obtainToken(MainActivity.this))){
                    startActivity(new Intent(this, LoginActivity.class));
                }else {
                    tabSelect(2);
                    tabPager.setCurrentItem(2);
                }
                break;
            case R.id.tv_me:
                if (TextUtils.isEmpty(CConfigure.obtainToken(MainActivity.this))){
                    startActivity(new Intent(this, LoginActivity.class));
                }else {
                    tabSelect(3);
                    tabPager.setCurrentItem(3);
                }
                break;
        }
    }

    private void tabSelect(int position){
        // Colors the label at the index with colorPrimary and the other three with text_gray_58,
        // then resets all four top icons; any value other than 0, 1 or 2 takes the last branch and
        // colors tvMe. For example, position 2 gives tvDot the order_select icon.
        if (position == 0){
            tvMain.setTextColor(getResources().getColor(R.color.colorPrimary));
            tvMessage.setTextColor(getResources().getColor(R.color.text_gray_58));
            tvDot.setTextColor(getResources().getColor(R.color.text_gray_58));
            tvMe.setTextColor(getResources().getColor(R.color.text_gray_58));
            tabDrawable(R.drawable.shouyexz2x,tvMain);
            tabDrawable(R.drawable.wangdainwx2x,tvMessage);
            tabDrawable(R.drawable.order,tvDot);
            tabDrawable(R.drawable.wodewx2x,tvMe);
        }else if (position == 1){
            tvMain.setTextColor(getResources().getColor(R.color.text_gray_58));
            tvMessage.setTextColor(getResources().getColor(R.color.colorPrimary));
            tvDot.setTextColor(getResources().getColor(R.color.text_gray_58));
            tvMe.setTextColor(getResources().getColor(R.color.text_gray_58));
            tabDrawable(R.drawable.shouyewx2x,tvMain);
            tabDrawable(R.drawable.wangdainxz2x,tvMessage);
            tabDrawable(R.drawable.order,tvDot);
            tabDrawable(R.drawable.wodewx2x,tvMe);
        }else if (position == 2){
            tvMain.setTextColor(getResources().getColor(R.color.text_gray_58));
            tvMessage.setTextColor(getResources().getColor(R.color.text_gray_58));
            tvDot.setTextColor(getResources().getColor(R.color.colorPrimary));
            tvMe.setTextColor(getResources().getColor(R.color.text_gray_58));
            tabDrawable(R.drawable.shouyewx2x,tvMain);
            tabDrawable(R.drawable.wangdainwx2x,tvMessage);
            tabDrawable(R.drawable.order_select,tvDot);
            tabDrawable(R.drawable.wodewx2x,tvMe);
        }else {
            tvMain.setTextColor(getResources().getColor(R.color.text_gray_58));
            tvMessage.setTextColor(getResources().getColor(R.color.text_gray_58));
            tvDot.setTextColor(getResources().getColor(R.color.text_gray_58));
            tvMe.setTextColor(getResources().getColor(R.color.colorPrimary));
            tabDrawable(R.drawable.shouyewx2x,tvMain);
            tabDrawable(R.drawable.wangdainwx2x,tvMessage);
            tabDrawable(R.drawable.order,tvDot);
            tabDrawable(R.drawable.wodewx2x,tvMe);
        }
    }

    private void tabDrawable(int id, TextView textView){
        Drawable right =getResources().getDrawable(id);
        // setCompoundDrawables draws with the bounds already set on the drawable, so they are
        // taken from its minimum size here; the drawable goes in the top slot, above the text.
        right.setBounds(0, 0, right.getMinimumWidth(), right.getMinimumHeight());
        textView.setCompoundDrawables(null,right, null, null);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the key-down of Back is handled here; other keys and actions go to the superclass.
        if ((keyCode == KeyEvent.KEYCODE_BACK)
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            // A second Back within 2000 ms exits. With exitTime at 10000, a press at 11500 gives
            // 1500, which is not over 2000, so the app closes; a press at 12500 gives 2500 and
            // only starts a new window.
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                MyToast(resources.getString(R.string.exit_tips));
                exitTime = System.currentTimeMillis();
                CConfigure.saveBackTime(this, exitTime);
                isBack = true;
            } else {
                ActivityUtils.getInstance().closeSelf(this);
                CommonUtils.killAppDestory(this);
            }
            // Returning true consumes the key, so the default Back handling does not finish the
            // activity.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        // Removing the queued runnable keeps it from calling mLocationClient after the client is
        // released below.
        if(mHandler != null){

            mHandler.removeCallbacks(runnableLocation);
        }
        if (mLocationClient != null) {
            // The client is stopped and destroyed, then the field is nulled, so the null check
            // skips this block on any later pass.
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
    }

    @Override
    public void initTitle() {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void checkUpdate() {
        // The request sends the stored token, type 1 and the shown app version.
        Map<String, Object> map = new HashMap<>();
        map.put("token", CConfigure.obtainToken(this));
        map.put("type", 1);
        map.put("version", CommonUtils.obtainShowVersion(this));
        XUtil.Post(UrlConfig.IS_INDEX_FORCE_UPDATE, map, new MyCallBack<String>(){
            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                LogUtils.d("版本更新============="+s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // Acts only when result is "1"; info is then read with Integer.parseInt, and
                    // only the value 1 shows the dialog, while any other value does nothing.
                    if (jsonObject.optString("result").equals("1")){
                        int type = Integer.parseInt(jsonObject.optString("info"));
                        switch (type){
                            case 1:
                                dialog = new UpgradeDialog(MainActivity.this, new UpgradeDialog.OnButtonClick() {
                                    @Override
                                    public void onNegBtnClick() {
                                        IntentUtils.openBrowser(MainActivity.this,"http://openbox.mobilem.360.cn/index/d/sid/3959992");

                                    }
                                });
                                // The dialog cannot be closed with Back or by touching outside it,
                                // so the user has to use its buttons; the negative button opens a
                                // web page in the browser.
                                dialog.setCanceledOnTouchOutside(false);
                                dialog.setCancelable(false);
                                dialog.show();
                                break;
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

            @Override
            public void onError(Throwable throwable, boolean b) {
                super.onError(throwable, b);
            }
        });


    }

    private UpgradeDialog dialog;

    //声明AMapLocationListener接口.
    AMapLocationListener mAMapLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation loc) {
            // Error code 0 is taken as success, and only then are the coordinates saved as
            // latitude and longitude joined by a comma; for example, 30.5 and 114.3 are saved as
            // "30.5,114.3". A non-zero code saves nothing, and a null result shows a failure
            // toast.
            if (null != loc) {
                //解析定位结果
                String sb = "";
                if (loc.getErrorCode() == 0) {
                    longitude = loc.getLongitude();
                    latitude = loc.getLatitude();
                    String province = loc.getProvince();
                    String city = loc.getCity();
                    adaddress = loc.getAddress();
                    CConfigure.saveLocation(MainActivity.this, latitude + "," + longitude);
                } else {
                    int code = loc.getErrorCode();
                    String des = loc.getErrorInfo();
                    //定位失败
                    String errDetail = loc.getLocationDetail();
                    sb = des + errDetail;
                }
            } else {
                MyToast("获取当前位置失败!");
            }
        }

    };
}
