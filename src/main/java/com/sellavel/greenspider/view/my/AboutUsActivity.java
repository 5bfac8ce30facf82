/*
 * Shows the about-us page. onCreate binds the title bar and the WebView, configures the WebView,
 * and then posts an empty parameter map to UrlConfig.HELP_ABOUT_US. If the JSON response's result
 * is "1", its info field is loaded as a URL; otherwise a non-empty info is shown as a toast. The
 * WebView is set up before the request goes out, so its settings and client are in place when the
 * URL is loaded.
 */
package com.sellavel.greenspider.view.my;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.sellavel.greenspider.R;
import com.sellavel.greenspider.common.BaseActivity;
import com.sellavel.greenspider.common.UrlConfig;
import com.sellavel.greenspider.utils.ActivityUtils;
import com.sellavel.greenspider.utils.CommonUtils;
import com.sellavel.greenspider.utils.xutils.MyCallBack;
import com.sellavel.greenspider.utils.xutils.XUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 关于我们：服务端返回页面地址（info），在 WebView 中打开
 */
public class AboutUsActivity extends BaseActivity {

    private TextView barTitle;
    private WebView aboutUsWebview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The findViewById calls below depend on this layout being set first.
        setContentView(R.layout.activity_about_us);
        barTitle = (TextView) findViewById(R.id.barTitle);
        aboutUsWebview = (WebView) findViewById(R.id.about_us_webview);
        initTitle();
        initContent();
        getDatas();
    }

    @Override
    public void initTitle() {
        ((Toolbar) findViewById(R.id.toolBar)).setTitle("");
        barTitle.setText("关于我们");
        View leftBarIcon = findViewById(R.id.leftBarIcon);
        leftBarIcon.setVisibility(View.VISIBLE);
        findViewById(R.id.leftBarText).setVisibility(View.GONE);
        findViewById(R.id.rightBarText).setVisibility(View.GONE);
        findViewById(R.id.rightBarIcon).setVisibility(View.GONE);
        // resources is inherited from BaseActivity.
        CommonUtils.loadBackground(leftBarIcon, resources.getDrawable(R.drawable.title_back));
        findViewById(R.id.leftBarL).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.getInstance().closeSelf(AboutUsActivity.this);
            }
        });
    }

    @Override
    public void initContent() {
        WebSettings webSettings = aboutUsWebview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // Wide viewport together with overview mode scales the page to fit the screen width.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDefaultTextEncodingName("UTF-8");
        // 页面内链接在本 WebView 中打开
        aboutUsWebview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading here and returning true keeps navigation inside this WebView instead of
                // passing the URL to another app.
                view.loadUrl(url);
                return true;
            }
        });
    }

    private void getDatas() {
        Map<String, Object> maps = new HashMap<>();
        XUtil.Post(UrlConfig.HELP_ABOUT_US, maps, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // result is compared as the string "1". getString throws JSONException if a
                    // key is absent, and that exception is caught below.
                    if ("1".equals(jsonObject.getString("result"))) {
                        aboutUsWebview.loadUrl(jsonObject.getString("info"));
                    } else if (!TextUtils.isEmpty(jsonObject.optString("info"))) {
                        MyToast(jsonObject.getString("info"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
