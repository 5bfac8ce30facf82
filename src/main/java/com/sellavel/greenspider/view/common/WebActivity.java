/*
 * Shows a web page in a WebView under a custom toolbar, with pull-to-refresh and an optional
 * button that opens DriverNeedActivity. onCreate binds the views and reads the intent extras into
 * bundle. initTitle then sets the bar title from "title", and initContent reads "url" and
 * "subtitle". A non-empty url schedules runnableLoadWeb on mHandler 500 ms later, which configures
 * the refresh layout and WebView settings, loads the url and attaches clients that drive the
 * refresh spinner from load progress. onDestroy removes that pending runnable and destroys the
 * WebView before unbinding the views.
 */
package com.sellavel.greenspider.view.common;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sellavel.greenspider.R;
import com.sellavel.greenspider.common.BaseActivity;
import com.sellavel.greenspider.utils.ActivityUtils;
import com.sellavel.greenspider.utils.CommonUtils;
import com.sellavel.greenspider.view.home.DriverNeedActivity;

public class WebActivity extends BaseActivity{
    /**
     * Intent extras read in onCreate; when the intent has none, title, webUrl and subtitle are all
     * set to null.
     */
    private Bundle bundle;
    private String title;
    private String webUrl;
    private String  subtitle;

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
    @Bind(R.id.webSwip)
    SwipeRefreshLayout webSwip;
    @Bind(R.id.webI)
    WebView webI;
    @Bind(R.id.btn_driver_zhaomu)
    Button btnDriverZhaomu;
    @Bind(R.id.main_content)
    CoordinatorLayout mainContent;



    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_web);
        // Must run before initTitle and initContent, since both touch the bound views.
        ButterKnife.bind(this);
        bundle = getIntent().getExtras();
        initTitle();
        initContent();
    }

    @OnClick(R.id.leftBarL)
    void leftBarL(){
        ActivityUtils.getInstance().closeSelf(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A back key press closes the activity through ActivityUtils, and the event is still
        // passed on to super.onKeyDown.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            ActivityUtils.getInstance().closeSelf(this);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the pending runnable keeps runnableLoadWeb from touching the WebView after it
        // is destroyed, for example when the screen closes within the 500 ms delay.
        if (mHandler != null)
            mHandler.removeCallbacks(runnableLoadWeb);
        if (webI != null)
            webI.destroy();
        ButterKnife.unbind(this);
    }
    @Override
    public void initTitle() {
        if (bundle != null){
            title = bundle.getString("title");
        }else
            title = null;
        // The Toolbar's own title is cleared so only barTitle shows text; a missing or empty title
        // extra falls back to R.string.weizhi.
        toolBar.setTitle("");
        if (!TextUtils.isEmpty(title))
            barTitle.setText(title);
        else
            barTitle.setText(resources.getString(R.string.weizhi));
        // Only the left icon is shown, and the toolbar's navigation icon is removed, so leftBarL
        // is the one control that closes the screen from the bar.
        leftBarIcon.setVisibility(View.VISIBLE);
        leftBarText.setVisibility(View.GONE);
        rightBarText.setVisibility(View.GONE);
        rightBarIcon.setVisibility(View.GONE);
        CommonUtils.loadBackground(leftBarIcon,resources.getDrawable(R.drawable.ic_white_back));
        toolBar.setNavigationIcon(null);
    }

    @Override
    public void initContent() {
        if (bundle != null){
            webUrl = bundle.getString("url");
            subtitle = bundle.getString("subtitle");
            // The button shows only when subtitle is exactly "1"; "0" or a missing value hides it.
            // With no bundle at all, the button keeps the visibility set by the layout.
            if (!TextUtils.isEmpty(subtitle)&&"1".equals(subtitle)){
                btnDriverZhaomu.setVisibility(View.VISIBLE);
            }else {
                btnDriverZhaomu.setVisibility(View.GONE);
            }
        }
        else{
            webUrl = null;
            subtitle = null;
        }

        // Loading waits 500 ms on mHandler; a null or empty url shows a R.string.null_url toast
        // instead, and nothing is loaded.
        if (!TextUtils.isEmpty(webUrl))
            mHandler.postDelayed(runnableLoadWeb ,  500); //延时一下加载web内容
        else
            MyToast(resources.getString(R.string.null_url));
    }


    /**
     * Sets up the refresh layout and WebView just before the first load, once per initContent
     * call, and runs on mHandler after the delay.
     */
    Runnable runnableLoadWeb = new Runnable() {
        @Override
        public void run() {
            webSwip.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // Reloads the page currently shown, which can differ from webUrl after the
                    // user follows links.
                    webI.loadUrl(webI.getUrl());
                }
            });

            webSwip.setOnChildScrollUpCallback(new SwipeRefreshLayout.OnChildScrollUpCallback() {
                @Override
                public boolean canChildScrollUp(SwipeRefreshLayout parent, @Nullable View child) {
                    // A pull starts a refresh only when the WebView is at its top; any scrollY
                    // above 0 lets the page scroll up instead.
                    return webI.getScrollY() > 0;
                }
            });
            webSwip.setColorSchemeColors(Color.BLUE,Color.RED,Color.YELLOW,Color.LTGRAY,Color.BLACK);
            webI.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
            // 去掉滚动条
            webI.setVerticalScrollBarEnabled(false);
            webI.getSettings().setBuiltInZoomControls(true);

            webI.getSettings().setJavaScriptEnabled(true);
            webI.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
            webI.getSettings().setUseWideViewPort(true);//将图片调整到适合webview的大小
            webI.getSettings().setLoadWithOverviewMode(true);// 缩放至屏幕的大小


            webI.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);//支持屏幕自适应网页
            webI.getSettings().setDisplayZoomControls(false);
            webI.getSettings().setAllowFileAccess(true);
            webI.getSettings().setSupportZoom(true);
            webI.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
            webI.getSettings().setDomStorageEnabled(true);
            // On KitKat and later, images load at once; below that, image loading starts off and
            // onPageFinished turns it on, so text can show before images.
            if ( Build.VERSION_CODES.KITKAT <=  CommonUtils.getSDKVersion()){
                webI.getSettings().setLoadsImagesAutomatically(true);
            }else{
                webI.getSettings().setLoadsImagesAutomatically(false);
            }
            webI.loadUrl(webUrl);
            if (webI != null) {
                // Calling super returns false, so links open inside this WebView rather than in
                // another app.
                webI.setWebViewClient(new WebViewClient() {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        return super.shouldOverrideUrlLoading(view, url);
                    }

                    @Override
                    public void onPageFinished(WebView view, String url) {
                        super.onPageFinished(view, url);
                        // Turns image loading back on after a page finishes when it was off (the
                        // pre-KitKat path), so later pages load images directly.
                        if (!webI.getSettings().getLoadsImagesAutomatically())
                            webI.getSettings().setLoadsImagesAutomatically(true);
                    }
                });
                webI.setWebChromeClient(new WebChromeClient() {
                    @Override
                    public void onReceivedTitle(WebView view, String title) {
                        super.onReceivedTitle(view, title);
                    }

                    @Override
                    public void onProgressChanged(WebView view, int newProgress) {
                        // Progress below 100 shows the spinner and 100 hides it; for example, 40
                        // then 100 shows it and then clears it. The isRefreshing check skips
                        // setting it again on each update.
                        if (webSwip != null) {
                            if (newProgress == 100) {
                                webSwip.setRefreshing(false);
                            } else {
                                if (!webSwip.isRefreshing())
                                    webSwip.setRefreshing(true);
                            }
                        }
                        super.onProgressChanged(view, newProgress);
                    }
                });
            }
        }
    };



    @OnClick(R.id.btn_driver_zhaomu)
    void setBtnDriverZhaomu(){
        ActivityUtils.getInstance().showActivity(this,DriverNeedActivity.class);
    }
}
