/*
 * Shows a screen for choosing a city. onCreate inflates the layout, binds the annotated view
 * fields with ButterKnife, and then runs initTitle and initContent in that order. Because of that
 * order, the title setup can use views that are already bound.
 */
package com.sellavel.greenspider.view.dot;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sellavel.greenspider.R;
import com.sellavel.greenspider.common.BaseActivity;
import com.sellavel.greenspider.model.bean.ShopCityListBean;
import com.sellavel.greenspider.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class DotListChooseCityActivity extends BaseActivity {
    @Bind(R.id.toolBar)
    Toolbar toolBar;
    @Bind(R.id.leftBarIcon)
    ImageView leftBarIcon;
    @Bind(R.id.barTitle)
    TextView barTitle;
    @Bind(R.id.cityRecycler)
    ListView listView;
    @Bind(R.id.hotCityRecycler)
    RecyclerView recycler;
    /**
     * Typed list of city entries, created empty when the activity is constructed.
     */
    private List<ShopCityListBean.CityListBean> data = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dot_list_choose_city);
        // Binding has to come after setContentView because it looks the views up in the inflated
        // layout. Until it runs, every @Bind field is null and initTitle would fail.
        ButterKnife.bind(this);
        initTitle();
        initContent();
    }

    @Override
    public void initTitle() {
        // The Toolbar's own title is blanked and its navigation icon removed, so the custom
        // barTitle and leftBarIcon inside it show instead.
        toolBar.setTitle("");
        barTitle.setText("选择城市");
        barTitle.setVisibility(View.VISIBLE);
        leftBarIcon.setVisibility(View.VISIBLE);
        toolBar.setNavigationIcon(null);
        // resources is not declared in this class, so it is inherited from BaseActivity. It
        // supplies the back-arrow drawable for the custom left icon.
        CommonUtils.loadBackground(leftBarIcon, resources.getDrawable(R.drawable.title_back));
    }

    @Override
    public void initContent() {
    }
}
