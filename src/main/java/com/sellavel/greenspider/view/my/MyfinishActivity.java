/*
 * Shows an order screen made of a toolbar, whose title is set in code, and a vertical list filled
 * with five empty placeholder entries, each drawn with the item_orders_finish layout. onCreate
 * inflates the layout, binds the views, fills the list and then sets the title. Tapping the left
 * toolbar area closes the activity.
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

import java.util.ArrayList;

public class MyfinishActivity extends BaseActivity {

    @Bind(R.id.recycler)
    RecyclerView recycler;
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myfinish);
        // Binding must follow setContentView, because the views are looked up in the inflated
        // layout. It must also come before initdata, which uses recycler.
        ButterKnife.bind(this);
        initdata();
        barTitle.setText("订单中心");
    }

    @Override
    public void initTitle() {

    }

    @Override
    public void initContent() {

    }

    /**
     * Every entry is an empty string and onBind sets nothing on the holder, so each row shows the
     * item layout exactly as inflated. The list only decides how many entries the adapter is
     * given.
     */
    private void initdata() {
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            list.add("");
        }
        recycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recycler.setAdapter(new BaseRVAdapter(this, list) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.item_orders_finish;
            }

            @Override
            public void onBind(BaseViewHolder holder, int position) {

            }
        });
    }

    @OnClick(R.id.leftBarL)
    public void onViewClicked() {
        finish();
    }
}
