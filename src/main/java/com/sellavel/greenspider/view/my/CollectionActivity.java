/*
 * Shows the user's saved cars in a two-column grid and lets them open a car or toggle its saved
 * state. onCreate builds the adapter over the shared data list in setData, then loads the list
 * from the server in getdata. Tapping a card opens ChooseCarDetailActivity with the car id.
 * Tapping the heart swaps the icon at once and calls setCollectionTv, whose reply triggers a full
 * reload through getdata. The data list is the state shared by the adapter, the row click handlers
 * and the network callbacks.
 */
package com.sellavel.greenspider.view.my;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.sellavel.greenspider.R;
import com.sellavel.greenspider.common.BaseActivity;
import com.sellavel.greenspider.common.UrlConfig;
import com.sellavel.greenspider.utils.CConfigure;
import com.sellavel.greenspider.utils.xutils.MyCallBack;
import com.sellavel.greenspider.utils.xutils.XUtil;
import com.sellavel.greenspider.common.BaseRVAdapter;
import com.sellavel.greenspider.common.BaseViewHolder;
import com.sellavel.greenspider.view.my.bean.CollectionBean;
import com.sellavel.greenspider.view.rentcar.ChooseCarDetailActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CollectionActivity extends BaseActivity {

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
     * 适配
     */
    private BaseRVAdapter mAdapter;
    /**
     * 数据
     */
    private List<CollectionBean.ListBean> data = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collection);
        ButterKnife.bind(this);
        barTitle.setText("我的收藏");
        // setData must run before getdata, because getdata calls mAdapter.notifyDataSetChanged and
        // the adapter is only created in setData.
        setData();
        getdata();
    }

    @Override
    public void initTitle() {

    }

    @Override
    public void initContent() {

    }

    /**
     * 设置数据
     */
    private void setData() {
        // Two columns, vertical scrolling, not reversed.
        recycler.setLayoutManager(new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false));

        // onBind reads each row straight from the activity's data list by position, so a change to
        // that list shows once the adapter is notified.
        mAdapter = new BaseRVAdapter(this, data) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.item_con_detail;
            }

            @Override
            public void onBind(BaseViewHolder holder, final int position) {
                //汽车名字
                holder.getTextView(R.id.textView10).setText(data.get(position).getClassname());
                //汽车配置
                holder.getTextView(R.id.textView9).setText(data.get(position).getCate_type());
                //次数
                holder.getTextView(R.id.car_type_tv).setText(data.get(position).getNums()+ "次");

                // Glide loads the car picture into the card image, and the load is tied to this
                // activity, so it stops when the activity goes away.
                Glide.with(CollectionActivity.this).load(data.get(position).getPic()).into(holder.getImageView(R.id.imageView));

                // Only "0" shows the outline heart, and any other value, including "1", shows the
                // filled one.
                if (data.get(position).getIs_collection().equals("0")) {
                    holder.getTextView(R.id.textView11).setBackgroundResource(R.mipmap.ic_cart_love_normal);
                } else {
                    holder.getTextView(R.id.textView11).setBackgroundResource(R.mipmap.ic_cart_love);
                }
                //点击事件
                holder.getView(R.id.collection_rl).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The detail screen receives the car id under "car_id" in its extras.
                        Bundle bundle = new Bundle();
                        bundle.putString("car_id", data.get(position).getCar_id());
                        Intent intent = new Intent(CollectionActivity.this, ChooseCarDetailActivity.class);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                });

                //收藏
                holder.getView(R.id.textView11).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The request carries the value the row had before the tap: a row at "1"
                        // turns to the outline icon and sends "1", and a row at "0" turns filled
                        // and sends "0". data itself is not changed here, so until getdata reloads
                        // it, a second tap sends the same value again.
                        if (data.get(position).getIs_collection().equals("1")) {
                            holder.getTextView(R.id.textView11).setBackgroundResource(R.mipmap.ic_cart_love_normal);
                            setCollectionTv(CConfigure.obtainToken(CollectionActivity.this), data.get(position).getCar_id(), "1");
                        } else {
                            holder.getTextView(R.id.textView11).setBackgroundResource(R.mipmap.ic_cart_love);
                            setCollectionTv(CConfigure.obtainToken(CollectionActivity.this), data.get(position).getCar_id(), "0");
                        }
                    }
                });

            }
        };

        recycler.setAdapter(mAdapter);

    }

    /**
     * 得到数据
     */
    private void getdata() {
        Map<String, Object> maps = new HashMap<>();
        maps.put("token", CConfigure.obtainToken(this));
        // Clearing and redrawing first empties the grid while the request is pending, so each load
        // starts from an empty list.
        data.clear();
        mAdapter.notifyDataSetChanged();
        XUtil.Post(UrlConfig.GET_COLLECT, maps, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);

                    String re = jsonObject.getString("result");
                    if ("1".equals(re)) {
                        Gson gson = new Gson();
                        // Gson maps the whole reply onto CollectionBean, and its list refills the
                        // data that was cleared above.
                        CollectionBean counponBean = gson.fromJson(result, CollectionBean.class);
                        data.addAll(counponBean.getList());

                    } else {
                        if ("-1".equals(jsonObject.getString("result"))) {
                            toLogin(CollectionActivity.this, CollectionActivity.this, getString(R.string.token_invalid), null);
                        } else {
                            if (!TextUtils.isEmpty(jsonObject.getString("info"))) {
                                MyToast(jsonObject.getString("info"));
                            }

                        }
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // The redraw is done here rather than in onSuccess, after the reply has been
                // handled.
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }
        });
    }


    /**
     * 设置收藏
     */
    private void setCollectionTv(String token, String car_id, String is_collection) {
        // Sends the row's current is_collection value together with the car id and token to
        // COLLECTION_DO.
        Map<String, Object> maps = new HashMap<>();
        maps.put("token", token);
        maps.put("car_id", car_id);
        maps.put("is_collection", is_collection);
        XUtil.Post(UrlConfig.COLLECTION_DO, maps, new MyCallBack<String>() {
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // A "-1" reply starts the login flow but does not return, so the list is still
                    // reloaded and info is still shown.
                    if ("-1".equals(jsonObject.getString("result"))) {
                        toLogin(CollectionActivity.this, CollectionActivity.this, getString(R.string.token_invalid), null);
                    }
                    // The reload replaces every row from the server, which brings the icons back
                    // in line with the stored state.
                    getdata();
                    MyToast(jsonObject.getString("info"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFinished() {
                super.onFinished();
            }
        });
    }


    @OnClick(R.id.leftBarL)
    public void onViewClicked() {
        // The back area only closes the screen.
        finish();
    }
}
