/*
 * Plain AppCompatActivity that only inflates the activity_refunds layout; it binds no views and
 * adds no behaviour of its own.
 */
package com.sellavel.greenspider.view.my;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.sellavel.greenspider.R;

public class RefundsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refunds);
    }

}
