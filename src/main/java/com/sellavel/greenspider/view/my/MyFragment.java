/*
 * Shows the user's account page and routes its entries to order, wallet, coupon, message,
 * verification, invite, settings and customer-service screens. onCreateView inflates and binds the
 * layout, registers for the "MyFragment_refrash" broadcast and, when a token is stored, posts two
 * requests: one fills userInfo and the profile views, the other shows or hides the update marker.
 * Clicks arrive in onViewClicked through MyFragment$$ViewBinder and pick a screen by view id.
 * rootAty is set in onAttach and cleared in onDetach, and the network callbacks check it and the
 * bound views for null so that late responses are dropped.
 */
package com.sellavel.greenspider.view.my;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.sellavel.greenspider.MainActivity;
import com.sellavel.greenspider.R;
import com.sellavel.greenspider.common.UrlConfig;
import com.sellavel.greenspider.listener.PermissionListener;
import com.sellavel.greenspider.listener.PoponDismissListener;
import com.sellavel.greenspider.ocr.IdCardRecognitionActivity;
import com.sellavel.greenspider.utils.ActivityUtils;
import com.sellavel.greenspider.utils.BroadCastReceiverUtil;
import com.sellavel.greenspider.utils.CConfigure;
import com.sellavel.greenspider.utils.CommonUtils;
import com.sellavel.greenspider.utils.LogUtils;
import com.sellavel.greenspider.utils.xutils.MyCallBack;
import com.sellavel.greenspider.utils.xutils.XUtil;
import com.sellavel.greenspider.view.common.LoginActivity;
import com.sellavel.greenspider.view.home.MessageActivity;
import com.sellavel.greenspider.view.my.bean.UserInfoBean;
import com.sellavel.greenspider.widget.CircleImageView;
import com.sellavel.greenspider.widget.ConfirmPopWindow;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements OnReceiveBroadcast so that BroadCastReceiverUtil can deliver the refresh action to
 * onReceive.
 */
public class MyFragment extends Fragment implements BroadCastReceiverUtil.OnReceiveBroadcast {

    @Bind(R.id.look_more_order_tv)
    TextView lookMoreOrderTv;
    @Bind(R.id.ic_all_orders_iv)
    ImageView icAllOrdersIv;
    @Bind(R.id.all_orders_rl)
    RelativeLayout allOrdersRl;
    @Bind(R.id.wait_pay_iv)
    ImageView waitPayIv;
    @Bind(R.id.wait_pay_rl)
    RelativeLayout waitPayRl;
    @Bind(R.id.mallIcon)
    ImageView mallIcon;
    @Bind(R.id.wait_evaluate_rl)
    RelativeLayout waitEvaluateRl;
    @Bind(R.id.refund_iv)
    ImageView refundIv;
    @Bind(R.id.refund_rl)
    RelativeLayout refundRl;
    @Bind(R.id.finished_iv)
    ImageView finishedIv;
    @Bind(R.id.finished_rl)
    RelativeLayout finishedRl;
    @Bind(R.id.tv_wallet)
    RelativeLayout tvWallet;
    @Bind(R.id.tv_my_coupon)
    RelativeLayout tvMyCoupon;
    @Bind(R.id.tv_my_collection)
    RelativeLayout tvMyCollection;
    @Bind(R.id.tv_my_renzheng)
    RelativeLayout tvMyRenzheng;
    @Bind(R.id.tv_invited_code)
    RelativeLayout tvInvitedCode;
    @Bind(R.id.tv_setting)
    RelativeLayout tvSetting;
    @Bind(R.id.icon_my)
    CircleImageView icon_my;
    @Bind(R.id.user_name)
    TextView user_name;
    @Bind(R.id.user_level)
    TextView user_level;
    @Bind(R.id.return_money_recode_rl)
    RelativeLayout returnMoneyRecodeRl;
    @Bind(R.id.rl_server)
    RelativeLayout rlServer;
    @Bind(R.id.server_phone_tv)
    TextView serverPhoneTv;
    /**
     * Despite its name, this is an ImageView, which checkUpdate shows or hides depending on the
     * server's update type.
     */
    @Bind(R.id.tv_update_note)
    ImageView tv_update_note;
    @Bind(R.id.server_phone)
    TextView server_phone;
    /**
     * Inflated layout root. onDestroyView removes it from parentV, and callPhone anchors its popup
     * on it.
     */
    private View rootView;
    private ViewGroup parentV;
    /**
     * Host activity set in onAttach and nulled in onDetach. It supplies the inflater, the loading
     * indicator, the shared confirmPop and the permission helper.
     */
    private MainActivity rootAty;
    /**
     * Receiver returned by registration in onCreateView. It is unregistered and nulled in
     * onDestroyView, so each created view owns exactly one registration.
     */
    private BroadcastReceiver broadcastReceiver;

    /**
     * Same value that call() passes as the request code when asking for CALL_PHONE.
     */
    private final int MY_PERMISSIONS_REQUEST_CALL_PHONE = 10086;

    /**
     * Null until getUserInfo succeeds. While it is null, the verification click and the
     * customer-service click do nothing.
     */
    private UserInfoBean.InfoBean userInfo;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host to be MainActivity; any other activity throws
        // ClassCastException at attach time.
        rootAty = (MainActivity) getActivity();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = rootAty.inflater.inflate(R.layout.fragment_my, container, false);
        // Fills the @Bind fields and click listeners through MyFragment$$ViewBinder. This must run
        // before initView and before the requests whose callbacks write to those fields.
        ButterKnife.bind(this, rootView);
        // Kept so that onDestroyView can take this view out of the container.
        parentV = container;
        broadcastReceiver = BroadCastReceiverUtil.registerBroadcastReceiver(getActivity(),
                new String[]{"MyFragment_refrash"}, this);
        initView();
        // With an empty or missing token, neither request runs and the login screen opens.
        // userInfo then stays null, so verification and customer-service clicks are ignored.
        if (!TextUtils.isEmpty(CConfigure.obtainToken(rootAty))) {
            getUserInfo();
            checkUpdate();
        } else {
            ActivityUtils.getInstance().skipActivity(rootAty, LoginActivity.class);
        }
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        switch (action) {
            case "MyFragment_refrash":
                getUserInfo();
                break;
        }
    }

    private void initView() {
    }

    /**
     * 检测更新
     */
    private void checkUpdate() {
        // The body carries the token, a fixed type of 1 and the displayed app version. The server
        // replies with result and info fields.
        Map<String, Object> map = new HashMap<>();
        map.put("token", CConfigure.obtainToken(rootAty));
        map.put("type", 1);
        map.put("version", CommonUtils.obtainShowVersion(rootAty));
        // Paired with hideLoading in onFinished, which runs whether the request succeeds or fails.
        rootAty.showLoading();
        XUtil.Post(UrlConfig.IS_INDEX_FORCE_UPDATE, map, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                LogUtils.d("版本更新=============" + result);
                // After unbind the field is null, meaning the view was destroyed while the request
                // was in flight. The reply is then ignored.
                if (tv_update_note == null) {
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // Only a result of "1" is acted on. For example, info "1" shows the marker,
                    // "0" or "2" hides it, and any other number leaves it unchanged.
                    if (jsonObject.optString("result").equals("1")) {
                        int type = Integer.parseInt(jsonObject.optString("info"));
                        switch (type) {
                            case 0:
                            case 2:
                                tv_update_note.setVisibility(View.GONE);
                                break;
                            case 1:
                                tv_update_note.setVisibility(View.VISIBLE);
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
                // rootAty is null once the fragment has detached, and in that case there is no
                // loading indicator left to hide.
                if (rootAty != null) {
                    rootAty.hideLoading();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Teardown order: remove the root from its container, clear the bound fields, unregister
        // the receiver, then close any popup that is still open.
        super.onDestroyView();
        if (parentV != null) {
            parentV.removeView(rootView);
        }
        ButterKnife.unbind(this);
        if (broadcastReceiver != null) {
            BroadCastReceiverUtil.unRegisterBroadcastReceiver(getActivity(), broadcastReceiver);
            broadcastReceiver = null;
        }
        // confirmPop belongs to the activity and outlives this view. Dismissing it here keeps it
        // from staying on screen once its anchor view is gone.
        if (rootAty.confirmPop != null) {
            rootAty.confirmPop.dismissView();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onDetach() {
        super.onDetach();
        // From here on, the network callbacks see null and return without touching the UI.
        rootAty = null;
    }

    @OnClick({R.id.all_orders_rl, R.id.wait_pay_rl,
            R.id.wait_evaluate_rl, R.id.refund_rl,
            R.id.icon_my, R.id.look_more_order_tv,
            R.id.finished_iv, R.id.tv_wallet, R.id.return_money_recode_rl,
            R.id.tv_my_coupon, R.id.tv_my_collection,
            R.id.tv_my_message, R.id.tv_my_renzheng,
            R.id.tv_invited_code, R.id.rl_server, R.id.tv_setting,
            R.id.ic_all_orders_iv, R.id.wait_pay_iv, R.id.mallIcon,
            R.id.refund_iv, R.id.finished_rl})
    public void onViewClicked(View v) {
        // Order screens share AllOrderActivity and differ only by the "type" extra: 3 for all
        // orders, 1 for awaiting payment, 4 for awaiting review, 5 for refunds and 2 for finished.
        // look_more_order_tv sends no type, and icon_my and tv_setting both open SettingActivity.
        switch (v.getId()) {
            case R.id.all_orders_rl://全部订单
            case R.id.ic_all_orders_iv:
                Intent intent1 = new Intent(getActivity(), AllOrderActivity.class);
                intent1.putExtra("type", 3);
                startActivity(intent1);
                break;
            case R.id.wait_pay_rl://待付款
            case R.id.wait_pay_iv:
                Intent intent2 = new Intent(getActivity(), AllOrderActivity.class);
                intent2.putExtra("type", 1);
                startActivity(intent2);
                break;
            case R.id.wait_evaluate_rl://待评价
            case R.id.mallIcon:
                Intent intent = new Intent(getActivity(), AllOrderActivity.class);
                intent.putExtra("type", 4);
                startActivity(intent);
                break;
            case R.id.refund_rl://退款
            case R.id.refund_iv:
                Intent intent3 = new Intent(getActivity(), AllOrderActivity.class);
                intent3.putExtra("type", 5);
                startActivity(intent3);
                break;
            case R.id.icon_my://设置
                Intent settingIntent = new Intent(getActivity(), SettingActivity.class);
                startActivity(settingIntent);
                break;

            case R.id.look_more_order_tv://查看更多订单
                Intent intent4 = new Intent(getActivity(), AllOrderActivity.class);
                startActivity(intent4);
                break;
            case R.id.finished_iv://已完成订单
            case R.id.finished_rl:
                Intent intent5 = new Intent(getActivity(), AllOrderActivity.class);
                intent5.putExtra("type", 2);
                startActivity(intent5);
                break;
            case R.id.tv_wallet://我的钱包
                startActivity(new Intent(rootAty, MyWalletActivity.class));
                break;
            case R.id.return_money_recode_rl://返现纪录
                // The cash-back record screen is opened with an empty bundle, so it receives no
                // arguments.
                Bundle bundle = new Bundle();
                ActivityUtils.getInstance().showActivity(rootAty, CashBackDetailActivity.class, bundle);
                break;
            case R.id.tv_my_coupon://我的优惠券
                startActivity(new Intent(rootAty, CouponActivity.class));
                break;
            case R.id.tv_my_collection://我的收藏
                startActivity(new Intent(rootAty, CollectionActivity.class));
                break;
            case R.id.tv_my_message://消息中心
                Intent intentMessage = new Intent(getActivity(), MessageActivity.class);
                startActivity(intentMessage);
                break;
            case R.id.tv_my_renzheng://实名认证
                // Before getUserInfo has succeeded, the verification status is unknown and the
                // click is ignored.
                if (userInfo == null) {
                    break;
                }
                // Only "0" opens ID-card recognition; any other status opens the screen for
                // already verified users.
                if (userInfo.getIs_real().equals("0")) {
                    // 0：未认证；1:已认证
                    Intent iden = new Intent(getActivity(), IdCardRecognitionActivity.class);
                    startActivity(iden);
                } else {
                    startActivity(new Intent(rootAty, RenZhengActivity.class));
                }
                break;
            case R.id.tv_invited_code://我的邀请码
                startActivity(new Intent(rootAty, InvitedCodeActivity.class));
                break;
            case R.id.rl_server://联系客服
                call();
                break;
            case R.id.tv_setting://设置
                startActivity(new Intent(rootAty, SettingActivity.class));
                break;
        }
    }

    //设置popuwindow
    private void call() {
        // The popup is created lazily on the activity and reused by later calls and by callPhone.
        if (rootAty.confirmPop == null) {
            rootAty.confirmPop = new ConfirmPopWindow(rootAty, rootAty);
        }
        // Without a loaded service number, no popup is shown and the click has no visible effect.
        if (userInfo != null && userInfo.getService_tel() != null) {
            rootAty.confirmPop.showUi("是否拨打" + userInfo.getService_tel() + "客服电话?", null, null);
            // The popup is anchored on server_phone and centred, with no offset.
            rootAty.confirmPop.showAtLocation(server_phone, Gravity.CENTER, 0, 0);
            rootAty.confirmPop.setConfirmListener(new ConfirmPopWindow.OnConfirmListener() {
                @Override
                @RequiresApi(api = Build.VERSION_CODES.M)
                public void onSure() {
                    // On Android M and above without CALL_PHONE, this tap only requests the
                    // permission with request code 10086 and does not open the dialer.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && ContextCompat.checkSelfPermission(rootAty,
                            Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(rootAty,
                                new String[]{Manifest.permission.CALL_PHONE},
                                10086);
                    } else {
                        // ACTION_DIAL opens the dialer with the number filled in; the user still
                        // has to place the call. The popup is not dismissed on this path.
                        Intent dialIntent = new Intent(Intent.ACTION_DIAL);
                        Uri data = Uri.parse("tel:" + userInfo.getService_tel());
                        dialIntent.setData(data);
                        startActivity(dialIntent);
                    }

                }

                @Override
                public void onCancel() {
                    rootAty.confirmPop.dismissView();
                }
            });
            rootAty.confirmPop.setOnDismissListener(new PoponDismissListener(rootAty));
        }
    }

    /**
     * 拨打电话
     */
    private void callPhone() {
        if (rootAty.confirmPop == null) {
            rootAty.confirmPop = new ConfirmPopWindow(rootAty, rootAty);
        }
        if (userInfo != null && userInfo.getService_tel() != null) {
            rootAty.confirmPop.showUi("是否拨打" + userInfo.getService_tel() + "客服电话?", null, null);
        }
        rootAty.confirmPop.showAtLocation(rootView, Gravity.CENTER, 0, 0);
        rootAty.confirmPop.setConfirmListener(new ConfirmPopWindow.OnConfirmListener() {
            @Override
            @RequiresApi(api = Build.VERSION_CODES.M)
            public void onSure() {

                // Uses the CommonUtils SDK level for the version check and leaves the permission
                // request to rootAty.requestRunPermisssion, which reports through onGranted or
                // onDenied.
                if (Build.VERSION_CODES.M <= CommonUtils.getSDKVersion()) {
                    rootAty.requestRunPermisssion(new String[]{Manifest.permission.CALL_PHONE}, new PermissionListener() {
                        @Override
                        public void onGranted() {

                            // The number is checked again because onGranted runs later, after the
                            // user has answered the permission dialog.
                            if (userInfo != null && userInfo.getService_tel() != null) {
                                ActivityUtils.getInstance().showActivity(rootAty, new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + userInfo.getService_tel())));
                            } else {
                                Toast.makeText(rootAty, "暂无该用户的联系方式!", Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onDenied(List<String> deniedPermission) {
                            Toast.makeText(rootAty, rootAty.resources.getString(R.string.permission_call), Toast.LENGTH_SHORT).show();
                        }
                    });
                } else {
                    if (userInfo != null && userInfo.getService_tel() != null) {
                        ActivityUtils.getInstance().showActivity(rootAty, new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + userInfo.getService_tel())));
                    } else {
                        Toast.makeText(rootAty, "暂无该用户的联系方式!", Toast.LENGTH_SHORT).show();
                    }

                }
                // Runs right after the request is issued, so the popup closes before the user
                // answers the permission dialog.
                rootAty.confirmPop.dismissView();
            }

            @Override
            public void onCancel() {
                rootAty.confirmPop.dismissView();
            }
        });
        rootAty.confirmPop.setOnDismissListener(new PoponDismissListener(rootAty));
    }

    /**
     * 获取用户信息
     */
    private void getUserInfo() {
        // Only the stored token is sent, and the reply identifies the user from it.
        Map<String, Object> maps = new HashMap<>();
        maps.put("token", CConfigure.obtainToken(getActivity()));
        XUtil.Post(UrlConfig.GET_USERIFO, maps, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    // Drops the reply once the fragment has detached or its views are unbound,
                    // because the code below writes to both.
                    if (rootAty == null || returnMoneyRecodeRl == null) {
                        return;
                    }
                    JSONObject jsonObject = new JSONObject(result);
                    String re = jsonObject.getString("result");
                    // For example, {"result":"1",...} is parsed into UserInfoBean and shown,
                    // {"result":"-1"} sends the user to login as an invalid token, and
                    // {"result":"0","info":"x"} shows x as a message. A reply without "result"
                    // throws JSONException, which is caught below.
                    if ("1".equals(re)) {
                        Gson gson = new Gson();
                        UserInfoBean info = gson.fromJson(result, UserInfoBean.class);
                        userInfo = info.getInfo();
                        // The cash-back record row is shown only when is_special is "1"; any other
                        // value, including null, hides it.
                        if ("1".equals(userInfo.getIs_special())) {
                            returnMoneyRecodeRl.setVisibility(View.VISIBLE);
                        } else {
                            returnMoneyRecodeRl.setVisibility(View.GONE);
                        }
                        setUserInfo();
                    } else if ("-1".equals(jsonObject.getString("result"))) {
                        // Passes the activity's invalid-token text to the activity's login
                        // handler, with tvMyCollection as the view argument.
                        rootAty.toLogin(rootAty, rootAty, rootAty.resources.getString(R.string.token_invalid), tvMyCollection);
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

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }
        });
    }

    /**
     * 设置用户信息
     */
    private void setUserInfo() {
        // Called only after userInfo is assigned, so the null check matters only if the bean has
        // no info object.
        if (userInfo != null) {
            // Glide loads the avatar URL asynchronously into the circular image view, tied to the
            // activity's lifecycle.
            Glide.with(getActivity()).load(userInfo.getHeadimg()).into(icon_my);
            // Prefixing "" makes setText take the value as text, whatever type the getter returns.
            // A null nickname or level would appear as the word "null".
            user_name.setText("" + userInfo.getNickname());
            user_level.setText("" + userInfo.getLevel());
            server_phone.setText(userInfo.getService_tel());
        }
    }

}
