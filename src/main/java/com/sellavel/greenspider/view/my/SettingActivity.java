/*
 * Shows the user's settings screen. On creation it registers for a refresh broadcast, binds the
 * layout views, fetches the profile and asks the server whether an update exists. Profile data
 * goes from getUserInfo into the userInfo field and then to setUserInfo, which fills the avatar,
 * nickname and phone views, and the refresh broadcast reruns that fetch. Taps go to onViewClicked,
 * which opens other screens, calls getNewGuide, or starts the image picker set up in
 * initImgSelect. A picked image returns through onActivityResult, is compressed to imgPath and
 * uploaded by changeCion, which then broadcasts the MyFragment_refrash action.
 */
package com.sellavel.greenspider.view.my;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.sellavel.greenspider.R;
import com.sellavel.greenspider.common.BaseActivity;
import com.sellavel.greenspider.common.UrlConfig;
import com.sellavel.greenspider.utils.ActivityUtils;
import com.sellavel.greenspider.utils.BroadCastReceiverUtil;
import com.sellavel.greenspider.utils.CConfigure;
import com.sellavel.greenspider.utils.CommonUtils;
import com.sellavel.greenspider.utils.IntentUtils;
import com.sellavel.greenspider.utils.LogUtils;
import com.sellavel.greenspider.utils.UpgradeDialog;
import com.sellavel.greenspider.utils.xutils.MyCallBack;
import com.sellavel.greenspider.utils.xutils.XUtil;
import com.sellavel.greenspider.view.common.WebActivity;
import com.sellavel.greenspider.view.my.bean.UserInfoBean;
import com.sellavel.greenspider.view.my.myutuil.BitnapUtils;
import com.sellavel.greenspider.view.my.myutuil.GlideImageLoader;
import com.sellavel.greenspider.widget.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements OnReceiveBroadcast so BroadCastReceiverUtil can pass the intents it receives to
 * onReceive.
 */
public class SettingActivity extends BaseActivity implements BroadCastReceiverUtil.OnReceiveBroadcast {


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
    @Bind(R.id.textView2)
    TextView textView2;
    @Bind(R.id.code_tv)
    TextView codeTv;
    @Bind(R.id.rl_change_mima)
    RelativeLayout rlChangeMima;
    @Bind(R.id.bt_outloding)
    Button btOutloding;
    @Bind(R.id.tv_back_name)
    TextView tvBackName;
    @Bind(R.id.rl_rename)
    RelativeLayout rlRename;
    @Bind(R.id.imageView4)
    ImageView imageView4;
    @Bind(R.id.touxiang)
    CircleImageView touxiang;
    @Bind(R.id.phone)
    RelativeLayout phone;
    @Bind(R.id.rl_toixiang)
    RelativeLayout rlToixiang;
    @Bind(R.id.rootView)
    LinearLayout rootView;
    @Bind(R.id.tele_tv)
    TextView tele_tv;
    @Bind(R.id.tv_version_code)
    TextView tv_version_code;
    @Bind(R.id.rl_version_update)
    RelativeLayout rl_version_update;
    /**
     * Its visibility, set from checkUpdate's reply, is the only record here of whether an update
     * exists; onViewClicked reads it to choose between a toast and the upgrade dialog.
     */
    @Bind(R.id.tv_update_note)
    ImageView tv_update_note;

    /**
     * 图片最终存储的路径
     */
    private static final String compressImageFilePath = Environment
            .getExternalStorageDirectory().getAbsolutePath()
            + "/ytk/Compress/";

    /**
     * 昵称修改
     */
    private static final int CHANGENAME = 102;
    /**
     * Holds the last profile returned by getUserInfo and stays null until the first successful
     * reply. setUserInfo reads it without a null check, so it runs only after this is assigned.
     */
    private UserInfoBean.InfoBean userInfo;

    private static final int IMAGE_PICKERS = 100; // 去相册

    private String nickname;

    /**
     * 修改昵称
     */
    private static int nameresult = 20;

    /**
     * Path of the compressed avatar last produced in onActivityResult; changeCion builds its
     * upload file from this path, so it must be set before that call.
     */
    private String imgPath;
    /**
     * Kept so onDestroy can unregister the same receiver that onCreate registered.
     */
    private BroadcastReceiver broadcastReceiver;
    private UpgradeDialog dialog;


    /**
     * setContentView must come before ButterKnife.bind, and binding must come before any use of
     * barTitle or the other bound views, including the replies to getUserInfo and checkUpdate,
     * which write to those views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        broadcastReceiver = BroadCastReceiverUtil.registerBroadcastReceiver(this,
                new String[]{"SettingActivity_refrash"},
                this);
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
        barTitle.setText("设置中心");
        getUserInfo();
        initImgSelect();
        initContent();
        // checkUpdate shows a loading indicator that only its onFinished callback hides.
        checkUpdate();
    }

    /**
     * Only the SettingActivity_refrash action, the one registered in onCreate, reloads the
     * profile; any other action is ignored.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        switch (action) {
            case "SettingActivity_refrash":
                getUserInfo();
                break;
            default:
                break;
        }
    }

    @Override
    public void initTitle() {

    }


    /**
     * Shows the same version value that checkUpdate sends to the server, so the number the user
     * sees is the one the server compares.
     */
    @Override
    public void initContent() {
        tv_version_code.setText("版本号V" + CommonUtils.obtainShowVersion(this));
    }

    /**
     * 初始化图片选择插件
     */
    private void initImgSelect() {
        // ImagePicker is a shared singleton, so these settings stay in force for later picker use
        // in the app until something changes them. A select limit of 1 plus cropping gives
        // single-avatar selection.
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader()); // 设置图片加载器
        imagePicker.setShowCamera(true); // 显示拍照按钮
        imagePicker.setCrop(true); // 允许裁剪
        imagePicker.setSelectLimit(1); // 选中数量限制
        imagePicker.setFocusWidth(800); // 裁剪框的宽度
        imagePicker.setFocusHeight(800); // 裁剪框的高度

        // The crop frame is 800 by 800 but the saved file is 1000 by 1000, so the cropped area is
        // scaled by 1000 / 800 = 1.25 on each side.
        imagePicker.setOutPutX(1000); // 保存文件的宽度
        imagePicker.setOutPutY(1000); // 保存文件的高度
    }

    /**
     * One handler serves every listed view and dispatches on view id. imageView4 is listed but has
     * no case, so a tap on it reaches the switch and matches nothing.
     */
    @OnClick({R.id.rl_toixiang, R.id.rl_rename, R.id.phone, R.id.tv_new_guidance, R.id.tv_about_us, R.id.rl_change_mima, R.id.rl_version_update, R.id.bt_outloding, R.id.leftBarL, R.id.touxiang, R.id.imageView4})
    public void onViewClicked(View view) {
        // bcm stays empty and is used only in the rl_change_mima case.
        Bundle bcm = new Bundle();
        switch (view.getId()) {
            case R.id.rl_toixiang:
            case R.id.touxiang:
                // The IMAGE_PICKERS request code is how onActivityResult recognises the picker's
                // reply.
                Intent intent = new Intent(SettingActivity.this, ImageGridActivity.class);
                startActivityForResult(intent, IMAGE_PICKERS);
                break;
            case R.id.rl_rename:
                Intent intent1 = new Intent(SettingActivity.this, ChangeActivity.class);
                // The displayed text is passed as the extra, so the next screen starts from what
                // is on screen rather than from userInfo; the phone case below does the same.
                intent1.putExtra("name", tvBackName.getText().toString());
                startActivity(intent1);
                break;
            case R.id.phone:
                Intent intent2 = new Intent(SettingActivity.this, ChangePhoneActivity.class);
                intent2.putExtra("phone", tele_tv.getText().toString());
                startActivity(intent2);
                break;
            case R.id.tv_new_guidance:
                //新手指导
                getNewGuide();
                break;
            case R.id.tv_about_us:
                //关于我们
                startActivity(new Intent(SettingActivity.this, AboutUsActivity.class));
                break;
            case R.id.rl_change_mima:
                ActivityUtils.getInstance().showActivity(SettingActivity.this, bcm, ChangeCodeActivity.class);
                break;
            // The branch depends on the marker's current visibility. Until checkUpdate's reply
            // arrives, that is whatever the layout set.
            case R.id.rl_version_update:
                //版本跟新
                if (tv_update_note.getVisibility() == View.GONE) {
                    MyToast("已是最新版本");
                } else {
                    dialog = new UpgradeDialog(this,
                            new UpgradeDialog.OnButtonClick() {
                                @Override
                                public void onNegBtnClick() {
                                    IntentUtils.openBrowser(SettingActivity.this, "http://openbox.mobilem.360.cn/index/d/sid/3959992");
                                }
                            });
                    // Both cancel routes are turned off, so closing is left to UpgradeDialog's own
                    // buttons. Only the negative-button action is set here, and it opens a fixed
                    // address in the browser.
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.setCancelable(false);
                    dialog.show();
                }
                break;
            case R.id.bt_outloding:
                //点击出程序
                toLogin(SettingActivity.this, this, "是否确定退出?", rootView);
                break;
            case R.id.leftBarL:
                //触发返回
                finish();
                break;

        }
    }

    /**
     * Posts the token, type 1 and the shown version. When the reply's result is "1", the info
     * number sets the marker: 1 shows it, 0 and 2 hide it, and any other number leaves it
     * unchanged. For example, info "2" hides the marker, so a later tap on the version row shows
     * the already-latest toast.
     */
    private void checkUpdate() {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("token", CConfigure.obtainToken(SettingActivity.this));
        map.put("type", 1);
        map.put("version", CommonUtils.obtainShowVersion(this));
        // hideLoading is called only from onFinished below, so the indicator stays up until that
        // callback runs.
        showLoading();
        XUtil.Post(UrlConfig.IS_INDEX_FORCE_UPDATE, map, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                LogUtils.d("版本更新=============" + result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.optString("result").equals("1")) {
                        // 只有 info 为 1 时显示更新标记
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
                hideLoading();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }
        });

    }

    /**
     * 获取个人信息
     */
    private void getUserInfo() {

        // Replies follow the convention shared by this class's requests: result "1" is success,
        // "-1" means the token is no longer accepted and sends the user to login, and any other
        // value shows info as a toast if info is not empty.
        Map<String, Object> maps = new HashMap<>();
        maps.put("token", CConfigure.obtainToken(SettingActivity.this));
        XUtil.Post(UrlConfig.GET_USERIFO, maps, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);

                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // getString, unlike optString, throws when the key is absent. That lands in
                    // the catch, which only prints the trace and leaves the screen as it was.
                    String re = jsonObject.getString("result");
                    if ("1".equals(re)) {
                        Gson gson = new Gson();
                        // The whole reply is parsed a second time by Gson into UserInfoBean, and
                        // only its info part is kept.
                        UserInfoBean info = gson.fromJson(result, UserInfoBean.class);
                        userInfo = info.getInfo();
                        setUserInfo();
                    } else if ("-1".equals(jsonObject.getString("result"))) {
                        toLogin(SettingActivity.this, SettingActivity.this, getString(R.string.token_invalid), null);
                    } else {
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

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }
        });

    }

    /**
     * Joining with "" turns a null nickname or phone into the text "null" rather than throwing; a
     * missing telephone, for example, shows as null.
     */
    private void setUserInfo() {
        Glide.with(SettingActivity.this)
                .load(userInfo.getHeadimg())
                .into(touxiang);
        tvBackName.setText("" + userInfo.getNickname());
        tele_tv.setText(""+userInfo.getTelephone());
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Acts only on resultCode 1004 with non-null data, so a RESULT_CANCELED (0) reply changes
        // nothing.
        if (resultCode == 1004 && data != null) {
            switch (requestCode) {
                case IMAGE_PICKERS:
                    //接收裁剪后的图片
                    ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                    for (int i = 0; i < images.size(); i++) {
                        // Each image is compressed into a new file named headimg plus the current
                        // milliseconds plus .jpg under compressImageFilePath, so successive picks
                        // normally get distinct files.
                        imgPath = BitnapUtils.compressImage(images.get(i).path, compressImageFilePath + "headimg" + System.currentTimeMillis() + ".jpg", 40);
                        Glide.with(SettingActivity.this).load(imgPath).into(touxiang);
                        // imgPath has just been set, which changeCion needs. The avatar is shown
                        // from the local file before the upload result is known.
                        changeCion();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 获取新手指导
     */
    public void getNewGuide() {

        // On success, info holds the address that WebActivity opens under the guide title. Other
        // replies follow the usual result convention.
        Map<String, Object> maps = new HashMap<>();
        maps.put("token", CConfigure.obtainToken(SettingActivity.this));
        XUtil.Post(UrlConfig.NEW_GUIDE, maps, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if ("1".equals(jsonObject.optString("result"))) {
                        Bundle bundle = new Bundle();
                        bundle.putString("title", "新手指导");
                        bundle.putString("url", jsonObject.optString("info"));
                        ActivityUtils.getInstance().showActivity(SettingActivity.this, WebActivity.class, bundle);
                    } else if ("-1".equals(jsonObject.getString("result"))) {
                        toLogin(SettingActivity.this, SettingActivity.this, getString(R.string.token_invalid), null);
                    } else {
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

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }
        });

    }

    private void changeCion() {

        // Sends the file at imgPath as the Files entry, with folder headimg and type 1. On success
        // it only broadcasts MyFragment_refrash; this screen keeps showing the image it loaded
        // locally.
        Map<String, Object> maps = new HashMap<>();
        maps.put("token", CConfigure.obtainToken(SettingActivity.this));
        // 写入文件夹
        maps.put("folder", "headimg");
        maps.put("type", 1);
        maps.put("Files", new File(imgPath));
        XUtil.Post(UrlConfig.GET_ICON, maps, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String re = jsonObject.getString("result");
                    if ("1".equals(re)) {
                        Gson gson = new Gson();
                        BroadCastReceiverUtil.sendBroadcast(SettingActivity.this, "MyFragment_refrash");

                    } else if ("-1".equals(jsonObject.getString("result"))) {
                        toLogin(SettingActivity.this, SettingActivity.this, getString(R.string.token_invalid), null);
                    } else {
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

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }
        });

    }

    /**
     * Unregisters the receiver from onCreate so it stops delivering to a destroyed activity.
     * Resetting the field makes a repeat call skip the unregister.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (broadcastReceiver != null) {
            BroadCastReceiverUtil.unRegisterBroadcastReceiver(this, broadcastReceiver);
            broadcastReceiver = null;
        }

    }
}
