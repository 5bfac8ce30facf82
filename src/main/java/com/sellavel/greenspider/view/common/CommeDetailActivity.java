/*
 * Screen that only sets activity_comme_detail as its content in onCreate. The initTitle and
 * initContent hooks from BaseActivity are empty, and nothing here calls them.
 */
package com.sellavel.greenspider.view.common;

import android.os.Bundle;

import com.sellavel.greenspider.R;
import com.sellavel.greenspider.common.BaseActivity;

public class CommeDetailActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comme_detail);
    
    }

    @Override
    public void initTitle() {

    }

    @Override
    public void initContent() {

    }
}
