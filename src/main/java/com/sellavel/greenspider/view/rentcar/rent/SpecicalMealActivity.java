/*
 * Shows the special-offer screen: a toolbar with a back button and a three-tab TabLayout whose
 * tabs each map to one rental-period fragment. onCreate inflates the layout, binds views through
 * the generated binder and then builds the tabs. Fragment switching is driven by tab position: the
 * fragment list and the tabs are filled in the same order, so a tab's position is also the index
 * of its fragment in mFragments. Showing and swapping fragments in R.id.layout_container is left
 * to FragmentHelper.
 */
package com.sellavel.greenspider.view.rentcar.rent;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sellavel.greenspider.R;
import com.sellavel.greenspider.common.BaseActivity;
import com.sellavel.greenspider.utils.FragmentHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 特价套餐
 */
public class SpecicalMealActivity extends BaseActivity {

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
    @Bind(R.id.pt_tabs)
    TabLayout mTabLayout;

    /**
     * Replaced with a new list in initFragment, so this initial list is never read.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Tab labels indexed 0 to 2 in the same order the fragments are added, so each label sits on
     * the tab of its fragment.
     */
    private final String[] mTitles = {
            "短租/1-29天", "月租/30+天", "年租/365天"
    };

    private FragmentManager manager;

    private ShortRentFragment shortRentFragment;
    private MonthRentFragment monthRentFragment;
    private YearsRentFragment yearsRentFragment;
    private List<String> mFragmentsTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must run before ButterKnife.bind, because bind looks up the annotated ids
        // in the inflated layout; barTitle is null until bind returns.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_specical_meal2);
        ButterKnife.bind(this);

        barTitle.setText("特价套餐");

        initTitle();
        initContent();
    }

    @Override
    public void initTitle() {

    }

    @OnClick(R.id.leftBarL)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.leftBarL:
                finish();
                break;
        }
    }

    @Override
    public void initContent() {
        initFragment();
    }

    /**
     * Expects one call per activity: each call adds three more tabs to mTabLayout, while the
     * fragment list is recreated.
     */
    private void initFragment() {
        mFragmentsTitle = new ArrayList<>();
        mFragments = new ArrayList<>();

        mFragmentsTitle.add("短租/1-29天");
        mFragmentsTitle.add("月租/30天+");
        mFragmentsTitle.add("年租365");

        shortRentFragment = new ShortRentFragment();
        // Each fragment is added to mFragments directly before its tab, keeping list index and tab
        // position equal.
        mFragments.add(shortRentFragment);
        mTabLayout.addTab(mTabLayout.newTab().setText(mTitles[0]), 0);

        monthRentFragment = new MonthRentFragment();
        mFragments.add(monthRentFragment);
        mTabLayout.addTab(mTabLayout.newTab().setText(mTitles[1]), 1);

        yearsRentFragment = new YearsRentFragment();
        mFragments.add(yearsRentFragment);
        mTabLayout.addTab(mTabLayout.newTab().setText(mTitles[2]), 2);

        // manager must be set before the tab listener is registered, because onTabSelected reads
        // it.
        manager = getSupportFragmentManager();
        // Tab 0 is selected before the listener exists, so this selection never reaches
        // switchFragment; the replaceFragment call below shows the first fragment instead.
        mTabLayout.getTabAt(0).select();
        mTabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.colorPrimary));
        FragmentHelper.replaceFragment(manager, 0, mFragments, R.id.layout_container, 0, 0);
        mTabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab position indexes mFragments; for example, tapping the second tab gives
                // position 1 and switches to monthRentFragment.
                FragmentHelper.switchFragment(manager, tab.getPosition(), mFragments, R.id.layout_container, 0, 0);
            }

            // Unselect and reselect do nothing, so tapping the current tab again leaves its
            // fragment as it is.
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
        // Nulls the bound view fields after the base class has torn down the activity.
        ButterKnife.unbind(this);
    }

}
