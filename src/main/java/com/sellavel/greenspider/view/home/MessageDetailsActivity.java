/*
 * Shows a single message fetched from the server by its id. onCreate inflates the layout and binds
 * the views, then initTitle sets up the toolbar and initContent reads the "msg_id" intent extra.
 * initContent then posts that id with the stored token to the message-info URL. The response
 * callback branches on the JSON "result" field: "1" parses the body with Gson and fills the time
 * and content views, "-1" goes to toLogin, and any other value toasts the "info" text.
 */
package com.sellavel.greenspider.view.home;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.sellavel.greenspider.R;
import com.sellavel.greenspider.common.BaseActivity;
import com.sellavel.greenspider.common.UrlConfig;
import com.sellavel.greenspider.model.bean.responebody.MessageInfoBean;
import com.sellavel.greenspider.utils.ActivityUtils;
import com.sellavel.greenspider.utils.CConfigure;
import com.sellavel.greenspider.utils.CommonUtils;
import com.sellavel.greenspider.utils.xutils.MyCallBack;
import com.sellavel.greenspider.utils.xutils.XUtil;
import com.sellavel.greenspider.common.BaseRVAdapter;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageDetailsActivity extends BaseActivity {

    @Bind(R.id.toolBar)
    Toolbar toolBar;
    @Bind(R.id.leftBarIcon)
    ImageView leftBarIcon;
    @Bind(R.id.barTitle)
    TextView barTitle;
    @Bind(R.id.rightBarIcon)
    ImageView rightBarIcon;
    @Bind(R.id.leftBarText)
    TextView leftBarText;
    @Bind(R.id.rightBarText)
    TextView rightBarText;
    @Bind(R.id.rightBarL)
    RelativeLayout rightBarL;
    @Bind(R.id.message_details_time)
    TextView tvTime;
    @Bind(R.id.message_details_name)
    TextView tvName;
    @Bind(R.id.leftBarL)
    RelativeLayout leftBarL;
    private BaseRVAdapter messageListAdapter;

    /**
     * Written in the success callback and read by setData; listdata is the info section of the
     * parsed response.
     */
    private MessageInfoBean messageListBean;
    private MessageInfoBean.InfoBean listdata;
    /**
     * Read from the launching intent; if the extra is absent it stays null and is put into the
     * request map as null.
     */
    private String msg_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_details);
        // Must follow setContentView so the ids resolve in the inflated layout, and precede
        // initTitle, which dereferences the bound fields.
        ButterKnife.bind(this);
        initTitle();
        initContent();
    }

    @Override
    public void initTitle() {
        toolBar.setTitle("");
        barTitle.setText("消息详情");
        leftBarIcon.setVisibility(View.VISIBLE);
        leftBarText.setVisibility(View.GONE);
        rightBarText.setVisibility(View.VISIBLE);
        rightBarIcon.setVisibility(View.GONE);
        rightBarText.setText("");
        // Drops the toolbar's own navigation icon; going back is handled by the click listener on
        // leftBarL instead.
        toolBar.setNavigationIcon(null);
        CommonUtils.loadBackground(leftBarIcon, resources.getDrawable(R.drawable.ic_white_back));
        leftBarL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityUtils.getInstance().closeSelf(MessageDetailsActivity.this);
            }
        });

    }

    @Override
    public void initContent() {
        msg_id = getIntent().getStringExtra("msg_id");
        getList();
    }

    private void getList() {
        Map<String, Object> maps = new HashMap<>();
        String token = CConfigure.obtainToken(this);
        maps.put("token", token);
        maps.put("msg_id", msg_id);
        XUtil.Post(UrlConfig.MESSAGE_MES_INFO, maps, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // getString throws JSONException when "result" is absent; the catch below only
                    // prints the trace, so nothing changes on screen.
                    String re = jsonObject.getString("result");
                    if ("1".equals(re)) {
                        Gson gson = new Gson();
                        messageListBean = gson.fromJson(result, MessageInfoBean.class);
                        listdata =  messageListBean.getInfo();
                        setData();

                    } else if ("-1".equals(jsonObject.getString("result"))) {
                        // A result of "-1" hands the token-invalid string resource and
                        // rightBarText to toLogin.
                        toLogin(MessageDetailsActivity.this, MessageDetailsActivity.this, resources.getString(R.string.token_invalid), rightBarText);
                    } else {

                        // A missing "info" key throws JSONException here and skips the toast; an
                        // empty value is skipped by the isEmpty check.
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

    private void setData() {
        // Prefixing "" turns whatever the getters return into a String, so a null value shows as
        // the text "null" rather than throwing.
        tvTime.setText(""+listdata.getAdd_time());
        tvName.setText(""+listdata.getContent());
    }
}
