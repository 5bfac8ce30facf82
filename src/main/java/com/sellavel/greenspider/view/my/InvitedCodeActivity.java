/*
 * Shows the signed-in user's invite QR code, invite code and tip text. onCreate binds the views
 * and calls getdata, which posts the stored token to the invite-QR endpoint. A result of "1" is
 * parsed with Gson into the shared data field, and setData then reads it to fill the two text
 * views and start a Glide download of the QR image URL. When the bitmap arrives, getQR_code hands
 * it with the same URL to QrUtils.createCode and shows the bitmap returned. A result of "-1" sends
 * the user to login, and any other result shows the server's info message.
 */
package com.sellavel.greenspider.view.my;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.sellavel.greenspider.R;
import com.sellavel.greenspider.common.BaseActivity;
import com.sellavel.greenspider.common.UrlConfig;
import com.sellavel.greenspider.utils.CConfigure;
import com.sellavel.greenspider.utils.QrUtils;
import com.sellavel.greenspider.utils.xutils.MyCallBack;
import com.sellavel.greenspider.utils.xutils.XUtil;
import com.sellavel.greenspider.view.my.bean.InvitedCodeBean;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的邀请码
 */
public class InvitedCodeActivity extends BaseActivity {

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
    @Bind(R.id.img_bus_qr_code)
    ImageView img;
    @Bind(R.id.tv_code)
    TextView tv_code;
    @Bind(R.id.tv_tip)
    TextView tv_tip;
    /**
     * Null until the request succeeds; setData and getQR_code both read it and must run only after
     * it is assigned.
     */
    InvitedCodeBean data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invited_code);
        ButterKnife.bind(this);
        barTitle.setText("我的邀请码");
        getdata();
    }

    @Override
    public void initTitle() {
    }

    @Override
    public void initContent() {

    }

    // 赋值
    private void setData() {
        // The image is decoded as a Bitmap so it can be passed to QrUtils. onResourceReady runs
        // only when the load succeeds, so on failure the image view keeps whatever it showed
        // before.
        Glide.with(this)
                .asBitmap()
                .load(data.getQrcode_url())
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        getQR_code(img, resource);

                    }
                });
        // The Chinese text is a fixed label; a null regcode would be appended as the text null.
        tv_code.setText("我的邀请二维码：" + data.getRegcode());
        tv_tip.setText(data.getTips());
    }

    // 二维码绘制
    private void getQR_code(final ImageView imageView, Bitmap resource) {
        try {
            String contents = data.getQrcode_url(); // 二维码的跳转链接
            // Any exception from building the code is caught and only logged, which leaves the
            // image view unchanged.
            Bitmap bm = QrUtils.createCode(contents, resource);
            imageView.setImageBitmap(bm);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void getdata() {
        Map<String, Object> maps = new HashMap<String, Object>();
        maps.put("token", CConfigure.obtainToken(this));
        XUtil.Post(UrlConfig.USER_MY_INVITE_QRCODE, maps, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // getString throws JSONException when the key is missing, so a reply without
                    // result, or without info on the last branch, ends in the catch block with
                    // nothing shown.
                    String re = jsonObject.getString("result");
                    if ("1".equals(re)) {
                        Gson gson = new Gson();
                        // The whole reply, not a nested object, is mapped onto InvitedCodeBean.
                        data = gson.fromJson(result, InvitedCodeBean.class);
                        setData();
                    } else if ("-1".equals(jsonObject.getString("result"))) {
                        toLogin(InvitedCodeActivity.this, InvitedCodeActivity.this, getString(R.string.token_invalid), null);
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

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }
        });
    }

    /**
     * leftBarL closes the screen; other ids fall through the switch with no action.
     */
    @OnClick({R.id.leftBarL, R.id.img_bus_qr_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.leftBarL:
                finish();
                break;
        }
    }
}
