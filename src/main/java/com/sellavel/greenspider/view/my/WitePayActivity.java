/*
 * Shows a screen with a title bar whose left button closes the activity, and a vertical list of
 * fifteen placeholder rows. onCreate sets the layout, binds the views with ButterKnife, sets the
 * title text and then builds the list in initdata.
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

public class WitePayActivity extends BaseActivity {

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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wite_pay);
        // Must run after setContentView so that the ids resolve, and before barTitle is used.
        ButterKnife.bind(this);
        barTitle.setText("代付款");
        initdata();
    }

    /**
     * Fifteen empty strings give the adapter fifteen items. onBind fills nothing, so every row
     * shows item_wite_pay exactly as it was inflated.
     */
    private void initdata() {
        ArrayList<String> list=new ArrayList<>();
        for (int i = 0; i <15 ; i++) {
            list.add("");
        }
        recycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recycler.setAdapter(new BaseRVAdapter(this,list ) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.item_wite_pay;
            }

            @Override
            public void onBind(BaseViewHolder holder, int position) {

            }
        });
    }

    /**
     * Left empty here, because the title is set directly in onCreate.
     */
    @Override
    public void initTitle() {

    }

    @Override
    public void initContent() {

    }

    /**
     * Hooked to the left bar layout by the generated binder, and closes this activity.
     */
    @OnClick(R.id.leftBarL)
    public void onViewClicked() {
        finish();
    }
}
