/*
 * Shows a refund list screen. onCreate inflates the layout, binds the views through ButterKnife,
 * sets the title and fills a vertical RecyclerView. The list holds fifteen empty strings, drawn
 * with the item_wait_tuikuan row layout. Tapping any row opens DrawbackActivity through
 * ActivityUtils with an empty Bundle, and the toolbar's back area closes the screen.
 */
package com.sellavel.greenspider.view.my;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sellavel.greenspider.R;
import com.sellavel.greenspider.common.BaseActivity;
import com.sellavel.greenspider.common.BaseRVAdapter;
import com.sellavel.greenspider.common.BaseViewHolder;
import com.sellavel.greenspider.utils.ActivityUtils;

import java.util.ArrayList;

/**
 * 退款列表
 */
public class RefundActivity extends BaseActivity {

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
    @Bind(R.id.recycler)
    RecyclerView recycler;
    /**
     * Adapter for recycler, created in initdata; it stays null until onCreate has run.
     */
    private BaseRVAdapter baseAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView has to come before ButterKnife.bind, because binding looks the ids up in
        // the inflated layout; barTitle is null until bind returns.
        setContentView(R.layout.activity_refund);
        ButterKnife.bind(this);
        barTitle.setText("订单中心");
        initdata();
    }

    @Override
    public void initTitle() {

    }

    @Override
    public void initContent() {

    }

    private void initdata() {
        // Holds 15 entries, all empty strings, one per row handed to the adapter.
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < 15; i++) {
            list.add("");
        }
        recycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Anonymous subclass whose getLayoutId returns the same layout whatever viewType is
        // passed, so every row uses one look.
        baseAdapter = new BaseRVAdapter<String>(this, list) {

            @Override
            public int getLayoutId(int viewType) {
                return R.layout.item_wait_tuikuan;
            }

            @Override
            public void onBind(BaseViewHolder holder, int position) {

            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

            }
        };
        recycler.setAdapter(baseAdapter);
        // The callback receives the row position but does not use it, and the Bundle carries no
        // extras, so every row opens the same DrawbackActivity screen.
        baseAdapter.addItemClickListener(new BaseRVAdapter.OnItemClickListener() {
            @Override
            public void itemSelect(int position) {
                Bundle bu = new Bundle();
                ActivityUtils.getInstance().showActivity(RefundActivity.this, bu, DrawbackActivity.class);
            }
        });
    }

    /**
     * The view binder wires this to leftBarL and wraps it in a debounced listener.
     */
    @OnClick(R.id.leftBarL)
    public void onViewClicked() {
        finish();
    }
}
