/*
 * Shows one help entry in a WebView. onCreate reads the "_id" extra, binds the views, configures
 * the WebView and then calls getDatas, which posts the id as help_id to the help-info endpoint.
 * When the reply's result is "1", the reply is parsed into HelpDetailsBean and its info value is
 * loaded as a URL. A result of "-1" hands over to the login flow, and any other result shows the
 * server's info text as a toast. The request is asynchronous, so the page appears only after the
 * callback runs.
 */
package com.sellavel.greenspider.view.home;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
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
import com.sellavel.greenspider.model.bean.HelpDetailsBean;
import com.sellavel.greenspider.utils.xutils.MyCallBack;
import com.sellavel.greenspider.utils.xutils.XUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class HelpDetailsActivity extends BaseActivity {

    @Bind(R.id.barTitle)
    TextView barTitle;
    @Bind(R.id.about_us_webview)
    WebView aboutUsWebview;
    @Bind(R.id.leftBarIcon)
    ImageView leftBarIcon;
    @Bind(R.id.leftBarText)
    TextView leftBarText;
    @Bind(R.id.leftBarL)
    RelativeLayout leftBarL;
    @Bind(R.id.rightBarIcon)
    ImageView rightBarIcon;
    @Bind(R.id.rightBarText)
    TextView rightBarText;
    @Bind(R.id.rightBarL)
    RelativeLayout rightBarL;
    @Bind(R.id.toolBar)
    Toolbar toolBar;

    /**
     * Set only inside the request callback; it stays empty until a successful reply arrives.
     */
    private String url = "";
    /**
     * Null when the launching intent carried no "_id" extra; it is sent as help_id unchanged.
     */
    private String _id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        _id = getIntent().getStringExtra("_id");
        // Must run before any bound field is touched below, since those fields are null until bind
        // fills them.
        ButterKnife.bind(this);
        barTitle.setText("租车体验");
        WebSettings webSettings = aboutUsWebview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setUseWideViewPort(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true);
        webSettings.setDefaultFontSize(14);
        webSettings.setDefaultTextEncodingName("UTF-8");
        WebSettings wSet = aboutUsWebview.getSettings();
        wSet.setJavaScriptEnabled(true);
        // Both shouldOverrideUrlLoading variants load the requested URL into this same WebView and
        // return true, so links open here rather than being handed off. The WebResourceRequest
        // form applies from API 21, and the String form covers older devices.
        aboutUsWebview.setWebViewClient(new WebViewClient() {
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view,
                                                    WebResourceRequest request) {

                view.loadUrl(String.valueOf(request.getUrl()));

                return true;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);

                return true;
            }

            @Override
            public void onReceivedSslError(WebView view,
                                           SslErrorHandler handler, SslError error) {
                handler.cancel(); // 证书校验失败时中止加载
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);

            }
        });

        // The url it returns is ignored; the page is loaded from the callback instead.
        getDatas();

    }

    @Override
    public void initTitle() {

    }

    @Override
    public void initContent() {

    }

    /**
     * Wired to the back bar through the generated binder's debounced listener; closing the
     * activity is all it does.
     */
    @OnClick(R.id.leftBarL)
    public void onViewClicked() {
        finish();
    }

    /**
     * Returns url at once, before the reply arrives, so the value is whatever url held beforehand:
     * the empty string on the first call.
     */
    private String getDatas() {
        Map<String, Object> maps = new HashMap<>();
        maps.put("help_id", _id);
        XUtil.Post(UrlConfig.HELP_INFO,
                maps, new MyCallBack<String>() {
                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        String re = result;
                        try {
                            JSONObject jsonObject = new JSONObject(re);
                            // result is read with getString and compared as text, so a reply
                            // holding 1 as either a string or a number matches.
                            if("1".equals(jsonObject.getString("result"))) {
                                Gson gson = new Gson();
                                HelpDetailsBean youH = gson.fromJson(result,
                                        HelpDetailsBean.class);
                                url = youH.getInfo();
                                aboutUsWebview.loadUrl(url);
                            }else if("-1".equals(jsonObject.getString("result"))){
                                // A "-1" result is treated as an invalid token; toLogin receives
                                // the token_invalid message and rightBarText.
                                toLogin(HelpDetailsActivity.this,HelpDetailsActivity.this,resources.getString(R.string.token_invalid),rightBarText);
                            } else {
                                // If "info" is missing, getString throws JSONException. That is
                                // caught below and a load-failure message is shown.
                                if (!TextUtils.isEmpty(jsonObject.getString("info"))){
                                    MyToast(jsonObject.getString("info"));
                                }
                            }
                        } catch (JSONException e) {
                            // Malformed JSON, a missing result key or a missing info key ends up
                            // here and shows a generic load-failure toast.
                            e.printStackTrace();
                            MyToast("数据加载失败");
                        }

                    }

                    @Override
                    public void onFinished() {
                        super.onFinished();
                    }
                });
         return url;
    }
}
