/*
 * Common base for the app's screens. onCreate fills the public fields that subclasses read:
 * application, handler, inflater, Retrofit instance, resources and four pop-up windows. It also
 * forces portrait, registers a connectivity receiver and adds the activity to GsApplication's
 * list, and onDestroy undoes the last two. Subclasses supply initTitle and initContent. Runtime
 * permission requests end in onRequestPermissionsResult, which reports to the stored
 * PermissionListener; the class also offers a reusable toast, a login-confirm pop-up and a lazily
 * built loading dialog.
 */
package com.sellavel.greenspider.common;

import android.app.Activity;
import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.sellavel.greenspider.R;
import com.sellavel.greenspider.listener.PermissionListener;
import com.sellavel.greenspider.listener.PoponDismissListener;
import com.sellavel.greenspider.receiver.NetStatusReceiver;
import com.sellavel.greenspider.utils.CConfigure;
import com.sellavel.greenspider.utils.RetrofitUtil;
import com.sellavel.greenspider.utils.UpgradeDialog;
import com.sellavel.greenspider.utils.eventbus.EventBusMsg;
import com.sellavel.greenspider.widget.ConfirmPopWindow;
import com.sellavel.greenspider.widget.LoadingDialog;
import com.sellavel.greenspider.widget.NoticePopWindow;
import com.sellavel.greenspider.widget.SearchPopWindow;
import com.sellavel.greenspider.widget.TimeLimitPopWindow;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Retrofit;

public abstract class BaseActivity extends AppCompatActivity {

    public GsApplication application; // 全局管理类
    public Handler mHandler;
    public WindowManager windowManager;
    public LayoutInflater inflater;
    public ConfirmPopWindow confirmPop;
    public TimeLimitPopWindow timeLimitPopWindow;
    public SearchPopWindow searchPopWin;
    public View emptyView;
    public Resources resources;
    public  Retrofit retrofit;
    public NoticePopWindow noticePop;
    /**
     * Created with the activity, so it exists both when onCreate registers it and when onDestroy
     * unregisters it.
     */
    private NetStatusReceiver netStatusReceiver = new NetStatusReceiver();//网络监听广播
    private UpgradeDialog dialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.application = (GsApplication) this.getApplication();
        this.resources = getResources();
        windowManager = getWindowManager();
        mHandler = new Handler();
        inflater = LayoutInflater.from(this);
        retrofit=RetrofitUtil.obtainRetrofit();
        noticePop=new NoticePopWindow(this,this);
        confirmPop=new ConfirmPopWindow(this,this);
        searchPopWin=new SearchPopWindow(this,this);
        timeLimitPopWindow=new TimeLimitPopWindow(this,this);
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//强制为竖屏
        // Inflated without a parent, so the layout's root layout parameters only apply once a
        // subclass adds the view to a container.
        emptyView = LayoutInflater.from(this).inflate(R.layout.layout_empty, null);
        //监听网络状态
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // Matched by unregisterReceiver in onDestroy, so the receiver lives as long as this
        // activity instance.
        registerReceiver(netStatusReceiver,filter);
        // Paired with removeActivity in onDestroy, so each activity leaves GsApplication's list
        // when destroyed.
        GsApplication.getInstance().addActivity(this);
    }
    public abstract void initTitle();
    public abstract void initContent();

    /**
     * 动态权限申请
     */
    private static final int PERMISSION_REQUESTCODE = 100;
    /**
     * Holds one listener at a time. A second request made before the first result arrives replaces
     * it, and both results then reach the newer listener.
     */
    private PermissionListener mListener;
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void requestRunPermisssion(String[] permissions, PermissionListener listener) {
        mListener = listener;

        List<String> permissionLists = new ArrayList<>();

        for (String permission : permissions) {
            if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                permissionLists.add(permission);
            }
        }

        if (!permissionLists.isEmpty()) {
            requestPermissions(permissionLists.toArray(new String[permissionLists.size()]),
                    PERMISSION_REQUESTCODE);
        } else {
            mListener.onGranted();
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // 请求权限回调
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            case PERMISSION_REQUESTCODE:
                if (grantResults.length > 0) {
                    List<String> deniedPermissions = new ArrayList<>();
                    for (int i = 0; i < grantResults.length; i++) {
                        int grantResult = grantResults[i];
                        String permission = permissions[i];

                        if (grantResult != PackageManager.PERMISSION_GRANTED) {
                            deniedPermissions.add(permission);
                        }
                    }

                    if (deniedPermissions.isEmpty()) {
                        mListener.onGranted();
                    } else {
                        mListener.onDenied(deniedPermissions);
                    }
                }
                break;
            default:
                break;
        }
    }

    private Toast toast;
    // 封装Toast
    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void onBaseEvent(EventBusMsg msg){
        switch (msg.getType()) {
            case NET_CHECK:
                Toast.makeText(this,resources.getString(R.string.net_check), Toast.LENGTH_SHORT).show();
                break;
            default:
                break;
        }
    }

    /**
     * Reuses one Toast per activity, so rapid calls replace the visible text instead of queueing
     * toasts.
     */
    public void MyToast(String msg) {
        if (toast == null) {
            toast = Toast.makeText(this, msg, Toast.LENGTH_SHORT);
        } else {
            toast.setText(msg);
        }
        toast.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (netStatusReceiver!=null){
            unregisterReceiver(netStatusReceiver);
        }
        GsApplication.getInstance().removeActivity(this);
    }

    /**
     * 去登录页面
     */
    public void toLogin(final Context context, final Activity aty, String msg, View view){
        if(confirmPop==null){
            confirmPop=new ConfirmPopWindow(context,aty);
        }
        confirmPop.showUi(msg,null,null);
        confirmPop.showAtLocation(view != null ? view : aty.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        confirmPop.setConfirmListener(new ConfirmPopWindow.OnConfirmListener() {
            @Override
            public void onSure() {
                CConfigure.logout(context);
                GsApplication.getInstance().gotoLoginActivity();
            }
            @Override
            public void onCancel() {
                confirmPop.dismissView();
            }
        });
        confirmPop.setOnDismissListener(new PoponDismissListener(aty));
    }
    /**
     *   加载对话框
     */
    private LoadingDialog mLoadingDialog;

    /**
     * Builds the dialog on first use; later calls reshow it only if hidden, so repeated calls
     * never stack dialogs. Outside touches do not dismiss it, so it stays until hideLoading.
     */
    public void showLoading() {
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(this);
            mLoadingDialog.setMessage("加载中...");
            mLoadingDialog.setCanceledOnTouchOutside(false);
            mLoadingDialog.show();
        } else {
            if (!mLoadingDialog.isShowing())
                mLoadingDialog.show();
        }
    }

    public void hideLoading() {
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
            // Dropping the reference makes the next showLoading build a new dialog.
            mLoadingDialog=null;
        }
    }
}
