/*
 * Hosts the long-term rental screen, switching one frame between a personal and an enterprise
 * fragment. initFragment creates both fragments and commits only the personal one into the frame.
 * onClick toggles the underline views and calls changeFragment, which hides the current fragment,
 * adds the target on first use and shows it. currentFragmentPosition is the state that onClick and
 * changeFragment both read to skip switches to the tab already shown. Activity results are passed
 * on to the personal fragment.
 */
package com.sellavel.greenspider.view.rentcar;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sellavel.greenspider.R;
import com.sellavel.greenspider.common.BaseActivity;
import com.sellavel.greenspider.view.rentcar.rent.LongRentEnterpriseFragment;
import com.sellavel.greenspider.view.rentcar.rent.LongRentPersonalFragment;

import java.util.ArrayList;
import java.util.List;

public class LongRentCarActivity extends BaseActivity implements View.OnClickListener {
    FrameLayout long_rent_framelayout;
    LinearLayout long_rent_exit;
    LinearLayout long_rent_personal;
    TextView long_rent_personal_line;
    LinearLayout long_rent_enterprise;
    TextView long_rent_enterprise_line;
    LongRentPersonalFragment longRentPersonalFragment;
    LongRentEnterpriseFragment longRentEnterpriseFragment;

    //  0个人1企业
    private List<Fragment> mFragment = new ArrayList<Fragment>();
    private FragmentManager fManager;
    private FragmentTransaction fTransaction;
    /**
     * Index into mFragment of the fragment now shown; it starts at 0 because initFragment shows
     * the personal fragment first.
     */
    private int currentFragmentPosition = 0;

    @Override
    public void initTitle() {

    }

    @Override
    public void initContent() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Fragments are rebuilt by initFragment, so saved fragment state is not restored here.
        super.onCreate(null);
        setContentView(R.layout.activity_long_rent_car);

        // Must follow setContentView, since findViewById only finds views in the inflated layout.
        initView();
        initFragment();
    }

    private void initView() {
        long_rent_framelayout = (FrameLayout) findViewById(R.id.long_rent_framelayout);
        long_rent_exit = (LinearLayout) findViewById(R.id.long_rent_exit);
        long_rent_exit.setOnClickListener(this);
        long_rent_personal = (LinearLayout) findViewById(R.id.long_rent_personal);
        long_rent_personal.setOnClickListener(this);
        long_rent_personal_line = (TextView) findViewById(R.id.long_rent_personal_line);
        long_rent_enterprise = (LinearLayout) findViewById(R.id.long_rent_enterprise);
        long_rent_enterprise.setOnClickListener(this);
        long_rent_enterprise_line = (TextView) findViewById(R.id.long_rent_enterprise_line);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.long_rent_exit:
                Log.d("-----", "onClick: long_rent_exit");
                finish();
                break;
            case R.id.long_rent_personal:
                Log.d("-----", "onClick: long_rent_personal");
                // The guard makes a tap on the already selected tab a no-op, so the underline
                // state and the fragment stay as they are.
                if (currentFragmentPosition != 0){
                    long_rent_personal_line.setVisibility(View.VISIBLE);
                    long_rent_enterprise_line.setVisibility(View.GONE);
                    changeFragment(0);
                }
                break;
            case R.id.long_rent_enterprise:
                Log.d("-----", "onClick: long_rent_enterprise");
                if (currentFragmentPosition != 1){
                    long_rent_personal_line.setVisibility(View.GONE);
                    long_rent_enterprise_line.setVisibility(View.VISIBLE);
                    changeFragment(1);
                }
                break;
        }
    }

    private void initFragment() {
        longRentPersonalFragment = new LongRentPersonalFragment(this);
        longRentEnterpriseFragment = new LongRentEnterpriseFragment(this);
        mFragment.add(longRentPersonalFragment);
        mFragment.add(longRentEnterpriseFragment);
        fManager = getSupportFragmentManager();
        fTransaction = fManager.beginTransaction();
        // Only the personal fragment is added here; the enterprise one is added by changeFragment
        // the first time index 1 is shown, which its isAdded check depends on.
        fTransaction.add(R.id.long_rent_framelayout,longRentPersonalFragment);
        fTransaction.show(mFragment.get(0));
        fTransaction.commitAllowingStateLoss();
    }

    /**
     * Switches the frame to mFragment at postion, which must be 0 or 1 or get throws. When postion
     * equals the current index nothing is committed. Otherwise, for example going from 0 to 1,
     * fragment 0 is hidden, fragment 1 is added if not yet attached, and then shown, all in one
     * transaction.
     */
    public void changeFragment(int postion){
        fManager = getSupportFragmentManager();
        fTransaction = fManager.beginTransaction();
        if( postion != currentFragmentPosition){
            fTransaction.hide(mFragment.get(currentFragmentPosition));
            if(!mFragment.get(postion).isAdded())
                fTransaction.add(R.id.long_rent_framelayout, mFragment.get(postion));
            fTransaction.show(mFragment.get(postion));
            fTransaction.commitAllowingStateLoss();
        }
        // Also runs when no transaction was committed; the value is unchanged in that case.
        currentFragmentPosition = postion;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the personal fragment receives results; the enterprise fragment is not called.
        longRentPersonalFragment.onActivityResult(requestCode,resultCode,data);
    }
}
