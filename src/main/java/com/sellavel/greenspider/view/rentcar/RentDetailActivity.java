/*
 * Activity that only sets activity_rent_detail as its content view. Its initTitle and initContent
 * overrides of BaseActivity are empty.
 */
package com.sellavel.greenspider.view.rentcar;

import android.os.Bundle;

import com.sellavel.greenspider.R;
import com.sellavel.greenspider.common.BaseActivity;

public class RentDetailActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rent_detail);
    }

    @Override
    public void initTitle() {

    }

    @Override
    public void initContent() {

    }
}
