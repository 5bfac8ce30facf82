/*
 * Shows the signed-in user's real-name verification details. onCreate binds the views, sets the
 * title and calls getData, which posts the stored token to the REALNAME_CERTIFICATION_PERSON_INFO
 * endpoint through XUtil. The response's "result" field chooses the path: "1" parses the whole
 * body with Gson into RealNameInfoBean and passes its info to setData, and "-1" sends the user to
 * login with the token_invalid message. Any other value shows the "info" text as a toast when that
 * text is not empty. setData copies five fields of the bean into the text views.
 */
package com.sellavel.greenspider.view.my;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.sellavel.greenspider.R;
import com.sellavel.greenspider.common.BaseActivity;
import com.sellavel.greenspider.common.UrlConfig;
import com.sellavel.greenspider.utils.CConfigure;
import com.sellavel.greenspider.utils.xutils.MyCallBack;
import com.sellavel.greenspider.utils.xutils.XUtil;
import com.sellavel.greenspider.view.my.bean.RealNameInfoBean;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.util.LogUtil;

public class RenZhengActivity extends BaseActivity {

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
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_sex)
    TextView tvSex;
    @Bind(R.id.tv_rz_shenhao)
    TextView tvRzShenhao;
    @Bind(R.id.code_tv)
    TextView codeTv;
    @Bind(R.id.tv_renzheng_type)
    TextView tvRenzhengType;
    @Bind(R.id.tv_rz_jiahao)
    TextView tvRzJiahao;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ren_zheng);
        ButterKnife.bind(this);
        barTitle.setText("我的认证");

        // getData must run after bind, because its success callback writes into the bound
        // TextViews.
        getData();
    }

    @Override
    public void initTitle() {

    }

    @Override
    public void initContent() {

    }

    @OnClick(R.id.leftBarL)
    public void onViewClicked() {
        finish();

    }


    private void getData() {
        Map<String, Object> map = new HashMap<>();
        // The token is the only parameter sent with the request.
        map.put("token", CConfigure.obtainToken(this));
        XUtil.Post(UrlConfig.REALNAME_CERTIFICATION_PERSON_INFO, map, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // A body that is not a JSON object, or that lacks "result", raises JSONException,
                // which is only printed; the views then keep whatever text the layout gave them.
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(result);
                    String re = jsonObject.getString("result");
                    // Both codes are compared as strings. org.json's getString turns a number into
                    // text, so {"result":1} reads back as "1" and takes this branch.
                    if ("1".equals(re)) {
                        Gson gson = new Gson();
                        RealNameInfoBean youH = gson.fromJson(result, RealNameInfoBean.class);
                        setData(youH.getInfo());
                    } else if ("-1".equals(jsonObject.getString("result"))) {
                        toLogin(RenZhengActivity.this, RenZhengActivity.this, getString(R.string.token_invalid), null);
                    } else {
                        // getString throws if "info" is absent, so this branch needs the key to be
                        // present; when its text is empty no toast is shown.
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
                // Apart from whatever the base callback does, the failure is only logged and
                // nothing is shown on screen.
                LogUtil.d("失败原因 : " + ex);
            }
        });
    }

    /**
     * info must not be null. tvName, tvSex, tvRzShenhao, tvRenzhengType and tvRzJiahao receive
     * realname, sex, card_id, status and driver_license_nums exactly as returned. codeTv and
     * textView2 are not touched.
     */
    private void setData(RealNameInfoBean.InfoBean info) {
        tvName.setText(info.getRealname());
        tvSex.setText(info.getSex());
        tvRzShenhao.setText(info.getCard_id());
        tvRenzhengType.setText(info.getStatus());
        tvRzJiahao.setText(info.getDriver_license_nums());
    }
}
