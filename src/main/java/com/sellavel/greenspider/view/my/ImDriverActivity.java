/*
 * Shows the driver screen. onCreate inflates activity_im_driver, binds the views, titles the bar,
 * and fills the RecyclerView with a vertical list whose rows all use item_con_detailp. The back
 * area is the only click handled, and it closes the screen.
 */
package com.sellavel.greenspider.view.my;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

//我是司机界面
public class ImDriverActivity extends BaseActivity {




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
    @Bind(R.id.img_logo)
    ImageView imgLogo;
    @Bind(R.id.tv_news_num)
    TextView tvNewsNum;
    @Bind(R.id.textView7)
    TextView textView7;
    @Bind(R.id.tv_news)
    TextView tvNews;
    @Bind(R.id.tech_starts_one)
    TextView techStartsOne;
    @Bind(R.id.tech_starts_two)
    TextView techStartsTwo;
    @Bind(R.id.tech_starts_for)
    TextView techStartsFor;
    @Bind(R.id.tech_starts_three)
    TextView techStartsThree;
    @Bind(R.id.tech_starts_five)
    TextView techStartsFive;
    @Bind(R.id.tech_starts_ll)
    LinearLayout techStartsLl;
    @Bind(R.id.tv_driver_jiedan)
    TextView tvDriverJiedan;
    @Bind(R.id.tv_driver_good)
    TextView tvDriverGood;
    @Bind(R.id.tv_driver_paiming)
    TextView tvDriverPaiming;
    @Bind(R.id.recycler)
    RecyclerView recycler;
    @Bind(R.id.bt_driver_orderding)
    TextView btDriverOrderding;
    @Bind(R.id.bt_driver_order)
    TextView btDriverOrder;
    @Bind(R.id.bt_driver_busy)
    TextView btDriverBusy;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_im_driver);
        // This must follow setContentView and come before both barTitle.setText and initdata. Both
        // read bound fields, which stay null until this call runs.
        ButterKnife.bind(this);
        barTitle.setText("我是司机");

        initdata();
        // This is logged at error level under the tag "TAG" once initdata has returned, so seeing
        // it shows that the list setup did not throw.
        Log.e("TAG", "走了吗");




    }
    /**
     * Both BaseActivity hooks are left empty here; the title is set in onCreate.
     */
    @Override
    public void initTitle() {

    }

    @Override
    public void initContent() {

    }


    /**
     * Builds the list data and attaches it to recycler. The data is five empty strings, so the
     * adapter gets five entries with nothing item-specific in them.
     */
    private void initdata(){
        ArrayList<String> arrayList=new ArrayList<>();
        for(int i=0;i<5;i++){
            arrayList.add("");
        }
        // The false argument means the layout is not reversed, so the first entry sits at the top.
        recycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,false));
        recycler.setAdapter(new BaseRVAdapter(this,arrayList) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.item_con_detailp;
            }

            // Nothing is written into the holder, so each row shows item_con_detailp exactly as
            // inflated.
            @Override
            public void onBind(BaseViewHolder holder, int position) {

            }
        });
    }


    /**
     * Bound only to leftBarL; finish() closes this screen and returns to the previous activity in
     * the back stack.
     */
    @OnClick(R.id.leftBarL)
    public void onViewClicked() {

        finish();
    }


}
