/*
 * Shows the user's deposit amount. After binding views and setting the title, it checks that the
 * amount view already holds text, then posts the token from CConfigure to the wallet deposit
 * endpoint. The returned amount is split into a whole part ending in a dot and up to two digits
 * after it. A result of -1 sends the user to login with the token-invalid message, and any other
 * non-1 result shows the server's info text as a toast. The back area closes the screen, and
 * onDestroy releases the bound views.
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

import com.sellavel.greenspider.R;
import com.sellavel.greenspider.common.BaseActivity;
import com.sellavel.greenspider.common.UrlConfig;
import com.sellavel.greenspider.utils.CConfigure;
import com.sellavel.greenspider.utils.xutils.MyCallBack;
import com.sellavel.greenspider.utils.xutils.XUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class DepositActivity extends BaseActivity {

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
    @Bind(R.id.imageButton)
    TextView imageButton;
    @Bind(R.id.textView5)
    TextView textView5;
    @Bind(R.id.rl_header)
    RelativeLayout rlHeader;
    @Bind(R.id.textView6)
    TextView textView6;
    @Bind(R.id.point)
    TextView point;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deposit);
        // Binding has to come before barTitle and textView6 are used in the next lines, since the
        // fields stay null until then.
        ButterKnife.bind(this);
        barTitle.setText("我的押金");

        initdata();
    }

    @Override
    public void initTitle() {

    }

    @Override
    public void initContent() {

    }


    // 我的押金
    private void initdata(){

        // At this point textView6 holds only the text the layout gave it, so the request is sent
        // only when the layout supplies a starting value. With empty text a toast shows and
        // nothing is fetched.
        if (!TextUtils.isEmpty(textView6.getText())) {
            goData(textView6.getText().toString());
        } else {
            MyToast("没有押金");
        }

    }

    /**
     * The request carries only the token. The reply arrives on the callback, which updates
     * textView6 and point in place.
     */
    private void goData(String deposit) {
        Map<String, Object> map = new HashMap<>();
        map.put("token", CConfigure.obtainToken(DepositActivity.this));
        XUtil.Post(UrlConfig.WALLET_DEPOSIT, map, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // getString throws JSONException when result is missing. That lands in the
                    // catch below and leaves both views unchanged.
                    String re = jsonObject.getString("result");
                    if ("1".equals(re)) {
                        String money = jsonObject.optString("info");
                        // Splits the amount at the first dot. For 199.567, textView6 gets 199. and
                        // point gets 56. For 199.5, Math.min caps the end at the string length, so
                        // point gets 5 instead of the substring call failing.
                        if(money.contains(".")){
                            textView6.setText(money.substring(0, money.indexOf(".") + 1));
                            point.setText(money.substring(money.indexOf(".") + 1, Math.min(money.length(), money.indexOf(".") + 3)));
                        }else {
                            textView6.setText(money + ".");
                            point.setText("00");
                        }
                    } else if ("-1".equals(jsonObject.getString("result"))) {
                        // 跳转到登陆
                        toLogin(DepositActivity.this, DepositActivity.this, getString(R.string.token_invalid), null);
                    } else {
                        // An empty info string shows no toast.
                        if (!TextUtils.isEmpty(jsonObject.getString("info")))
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

    @OnClick(R.id.leftBarL)
    public void onViewClicked() {
        finish();
    }

    /**
     * unbind nulls the view fields as the activity is torn down, pairing with the bind call in
     * onCreate.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }
}
