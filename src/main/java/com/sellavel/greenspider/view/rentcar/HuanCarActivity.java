/*
 * Only inflates its layout; the title and content hooks that BaseActivity requires are left empty,
 * so nothing else is set up.
 */
package com.sellavel.greenspider.view.rentcar;

import android.os.Bundle;

import com.sellavel.greenspider.R;
import com.sellavel.greenspider.common.BaseActivity;

/**
 * 还车地点  选择页面
 */
public class HuanCarActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_huan_car);
    }

    @Override
    public void initTitle() {

    }

    @Override
    public void initContent() {

    }


}
