/*
 * Shows the user's coupons in two tabs, unused and used, swapping two fragments inside
 * layout_container through FragmentHelper. An "isVisiable" extra of "true" hides the tab bar.
 * Clicking an item in the unused list returns that coupon's id and price with result code 1 and
 * closes the screen. The Intent names RentCarSureOrdersActivity but is never started; it only
 * carries the extras back to the caller.
 */
package com.sellavel.greenspider.view.my;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sellavel.greenspider.R;
import com.sellavel.greenspider.common.BaseActivity;
import com.sellavel.greenspider.utils.ActivityUtils;
import com.sellavel.greenspider.utils.FragmentHelper;
import com.sellavel.greenspider.view.my.bean.CounponBean;
import com.sellavel.greenspider.view.rentcar.RentCarSureOrdersActivity;

import java.util.ArrayList;
import java.util.List;

public class CouponActivity extends BaseActivity {

    @Bind(R.id.leftBarIcon)
    ImageView leftBarIcon;
    @Bind(R.id.leftBarText)
    TextView leftBarText;
    @Bind(R.id.barTitle)
    TextView barTitle;
    @Bind(R.id.rightBarIcon)
    ImageView rightBarIcon;
    @Bind(R.id.rightBarText)
    TextView rightBarText;
    @Bind(R.id.pt_tabs)
    TabLayout mTabLayout;
    @Bind(R.id.pt_line)
    ImageView ptLine;
    @Bind(R.id.layout_container)
    FrameLayout layoutContainer;
    @Bind(R.id.rightBarL)
    RelativeLayout rightBarL;
    @Bind(R.id.leftBarL)
    RelativeLayout leftBarL;
    @Bind(R.id.toolBar)
    Toolbar toolBar;
    private List<Fragment> mFragments;
    private List<String> mFragmentsTitle;
    private FragmentManager manager;
    private NoUsedFragment noUsedFragment;
    private UsedFragment usedFragment;
    private Bundle bundle;
    /**
     * Result code passed to setResult when a coupon is chosen.
     */
    private final int RESULT_COUPON = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon);
        ButterKnife.bind(this);
        // The extras are read before initTitle, which depends on them. The views are bound before
        // initContent, which uses the tab layout.
        bundle = getIntent().getExtras();
        initTitle();
        initContent();
        barTitle.setText("我的优惠券");
    }

    /**
     * 根据上一个页面跳转传递过来的值，设置TabLayout的显示隐藏
     */
    @Override
    public void initTitle() {
        // With no extras the tab bar keeps its layout visibility. A value of "true" hides the
        // tabs; any other value shows them.
        if (bundle != null) {
            if (bundle.getString("isVisiable").equals("true")) {
                mTabLayout.setVisibility(View.GONE);
            } else {
                mTabLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void initContent() {
        // initFragment must run first, because it creates noUsedFragment, which is used on the
        // next line.
        initFragment();

        noUsedFragment.setOnItemClickListener(new NoUsedFragment.SetItemClick() {
            @Override
            public void onSetItemClick(View view, int position, List<CounponBean.ListBean> datas) {
                // With a null list nothing happens and the activity stays open. Otherwise the
                // clicked position indexes the list the fragment passed in.
                if (datas != null) {
                    Intent intent = new Intent(CouponActivity.this, RentCarSureOrdersActivity.class);
                    intent.putExtra("couponId", datas.get(position).getCoupon_id());
                    intent.putExtra("couponPrice", datas.get(position).getMoney());
                    setResult(RESULT_COUPON, intent);
                    ActivityUtils.getInstance().closeSelf(CouponActivity.this);
                }
            }
        });
    }

    /**
     * Array order fixes tab order: index 0 is the unused tab and index 1 is the used tab.
     */
    private final String[] mTitles = {
            "未使用", "已使用"
    };

    /**
     * Keeps three things aligned by index: the titles, mFragments and the tab positions. For
     * example, tab 1 maps to mFragments.get(1), which is usedFragment. FragmentHelper switches
     * fragments by that index.
     */
    private void initFragment() {
        mFragmentsTitle = new ArrayList<>();
        mFragments = new ArrayList<>();
        mFragmentsTitle.add(mTitles[0]);
        mFragmentsTitle.add(mTitles[1]);

        //未使用
        noUsedFragment = new NoUsedFragment();
        mFragments.add(noUsedFragment);
        mTabLayout.addTab(mTabLayout.newTab().setText(mFragmentsTitle.get(0)), 0);

        //已使用
        usedFragment = new UsedFragment();
        mFragments.add(usedFragment);
        mTabLayout.addTab(mTabLayout.newTab().setText(mFragmentsTitle.get(1)), 1);


        // 得到FragmentManger实例
        manager = getSupportFragmentManager();
        // Tab 0 is selected before the listener is set, so this selection does not call
        // switchFragment. replaceFragment shows fragment 0 directly instead.
        mTabLayout.getTabAt(0).select();
        mTabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.colorPrimary));
        FragmentHelper.replaceFragment(manager, 0, mFragments, R.id.layout_container, 0, 0);

        mTabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // 切换Fragment
                FragmentHelper.switchFragment(manager, tab.getPosition(), mFragments, R.id.layout_container, 0, 0);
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
    protected void onDestroy() {
        super.onDestroy();
        // Runs after the activity is destroyed and nulls the bound view fields.
        ButterKnife.unbind(this);
    }

    @OnClick(R.id.leftBarL)
    public void onViewClicked() {
        finish();
    }
}
