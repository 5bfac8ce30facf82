/*
 * Hosts the personal and company verification fragments in one container behind a two-tab
 * TabLayout, showing one and hiding the other when a tab is selected. After recreation, the
 * fragments found by tag replace the fresh instances in the array, so tab switching and result
 * forwarding act on the live fragments. Results for requests started through this activity are
 * forwarded to both fragments.
 */
package com.sellavel.greenspider.view.my.myutuil;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.sellavel.greenspider.R;
import com.sellavel.greenspider.common.BaseActivity;
import com.sellavel.greenspider.utils.ActivityUtils;
import com.sellavel.greenspider.view.my.CompanyFragment;
import com.sellavel.greenspider.view.my.RealNameFragment;

/**
 * 实名认证：个人 / 企业 两个标签页。
 * 两个 Fragment 以本 Activity 启动图片选择和裁剪，结果回到这里，再转交给它们。
 */
public class RealNameTotalActivity extends BaseActivity {

    /**
     * These instances are created with every activity; initContent swaps in the restored ones when
     * the fragment manager already holds them.
     */
    private final Fragment[] fragments = {new RealNameFragment(), new CompanyFragment()};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_real_name_total);
        initTitle();
        initContent();
    }

    @Override
    public void initTitle() {
        ((Toolbar) findViewById(R.id.toolBar)).setTitle("");
        ((TextView) findViewById(R.id.barTitle)).setText("实名认证");
        findViewById(R.id.leftBarIcon).setVisibility(View.VISIBLE);
        findViewById(R.id.leftBarText).setVisibility(View.GONE);
        findViewById(R.id.rightBarText).setVisibility(View.GONE);
        findViewById(R.id.rightBarIcon).setVisibility(View.GONE);
        findViewById(R.id.leftBarL).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.getInstance().closeSelf(RealNameTotalActivity.this);
            }
        });
    }

    @Override
    public void initContent() {
        TabLayout tabLayout = (TabLayout) findViewById(R.id.tab_real_name);
        tabLayout.addTab(tabLayout.newTab().setText("个人认证"));
        tabLayout.addTab(tabLayout.newTab().setText("企业认证"));
        // After recreation the manager has already restored both fragments under these tags;
        // reusing them avoids adding a second pair over the first.
        Fragment restored0 = getSupportFragmentManager().findFragmentByTag("real_name_0");
        Fragment restored1 = getSupportFragmentManager().findFragmentByTag("real_name_1");
        if (restored0 != null && restored1 != null) {
            fragments[0] = restored0;
            fragments[1] = restored1;
            // Restoring always shows the personal fragment because the rebuilt TabLayout selects
            // its first tab.
            getSupportFragmentManager().beginTransaction()
                    .show(fragments[0])
                    .hide(fragments[1])
                    .commit();
        } else {
            // Both fragments are added once and then toggled with show/hide, so each keeps its
            // views and input across tab switches.
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_real_name, fragments[0], "real_name_0")
                    .add(R.id.fl_real_name, fragments[1], "real_name_1")
                    .hide(fragments[1])
                    .commit();
        }
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The index is 0 or 1, so 1 - index always picks the other fragment.
                int index = tab.getPosition();
                getSupportFragmentManager().beginTransaction()
                        .show(fragments[index])
                        .hide(fragments[1 - index])
                        .commit();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 高 16 位非 0 的是 Fragment 自己发起的请求，super 已分发给它
        if ((requestCode >> 16) == 0) {
            for (Fragment fragment : fragments) {
                // Both fragments receive every such result no matter which one started the
                // request, so each must check requestCode.
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }
}
