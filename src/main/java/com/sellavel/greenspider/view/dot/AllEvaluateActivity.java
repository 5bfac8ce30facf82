/*
 * Shows a paged list of reviews for either a car or a shop: a type extra of 1 selects the car
 * endpoint and any other value selects the shop endpoint. onCreate reads the ids, fires the first
 * page request, then builds the toolbar and the RecyclerView with its pull container. Both request
 * methods send the shared paging counter and, on success, merge the parsed rows into the shared
 * info list that the adapter reads. Pull-down resets paging to 1, pull-up raises it before
 * requesting, and the callbacks step it back on errors. Each request's onFinished closes the
 * load-more footer.
 */
package com.sellavel.greenspider.view.dot;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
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

import com.andview.refreshview.XRefreshView;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.sellavel.greenspider.R;
import com.sellavel.greenspider.common.BaseActivity;
import com.sellavel.greenspider.common.BaseRVAdapter;
import com.sellavel.greenspider.common.BaseViewHolder;
import com.sellavel.greenspider.common.UrlConfig;
import com.sellavel.greenspider.model.bean.PingjiaBean;
import com.sellavel.greenspider.utils.ActivityUtils;
import com.sellavel.greenspider.utils.CommonUtils;
import com.sellavel.greenspider.utils.LogUtils;
import com.sellavel.greenspider.utils.xutils.MyCallBack;
import com.sellavel.greenspider.utils.xutils.XUtil;
import com.sellavel.greenspider.widget.CircleImageView;
import com.sellavel.greenspider.widget.RatingBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AllEvaluateActivity extends BaseActivity {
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
    @Bind(R.id.shop_comment_recycler)
    RecyclerView shopCommentRecycler;
    @Bind(R.id.xrefreshview)
    XRefreshView xRefreshView;

    /**
     * The car handler replaces this with a fresh adapter on every successful page. The shop
     * handler keeps it and calls notifyDataSetChanged, so initContent must have set it before a
     * shop response is handled.
     */
    private BaseRVAdapter mBaseAdapter;

    private Bundle bundle;
    /**
     * car_id comes from the "id" extra and shop_id from the "shop_id" extra. Only the one matching
     * type is ever sent.
     */
    private String car_id, shop_id;
    /**
     * type is 0 when the extra is missing, which selects the shop path. paging starts at 1 and is
     * sent as a string, for example "2".
     */
    private int type, paging = 1;
    /**
     * Holds the most recent parsed response. Its getAll_paging value is the shop path's total page
     * count.
     */
    private PingjiaBean data;
    /**
     * Backing list shared by both request handlers and the adapter: page 1 replaces its contents,
     * and later pages append.
     */
    private List<PingjiaBean.ListBean> info = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_evaluate);
        ButterKnife.bind(this);
        // getExtras may be null when the activity is started without extras. shop_id then stays
        // null and is posted as such.
        if (null != getIntent()) {
            bundle = getIntent().getExtras();
            car_id = getIntent().getStringExtra("id");
            type = getIntent().getIntExtra("type", 0);
            if (bundle != null) {
                shop_id = bundle.getString("shop_id");
            }
        }
        // The request starts before initContent. Its callback arrives asynchronously, after
        // onCreate has finished wiring the list.
        if (type == 1) {
            getCarCommentDatas();
        } else {
            getShopCommentDatas(shop_id);
        }
        initTitle();
        initContent();
    }

    @Override
    public void initTitle() {
        // Empties the toolbar's own title so only barTitle ("全部评价", all reviews) shows, with the
        // back icon drawn in leftBarIcon instead of the navigation icon.
        toolBar.setTitle("");
        barTitle.setText("全部评价");
        leftBarIcon.setVisibility(View.VISIBLE);
        leftBarText.setVisibility(View.GONE);
        rightBarText.setVisibility(View.GONE);
        rightBarIcon.setVisibility(View.GONE);
        toolBar.setNavigationIcon(null);
        CommonUtils.loadBackground(leftBarIcon, resources.getDrawable(R.drawable.ic_white_back));
        // The right bar's icon and text are hidden, but tapping its layout still opens
        // DotListActivity with an empty Bundle.
        rightBarL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle1 = new Bundle();
                ActivityUtils.getInstance().showActivity(AllEvaluateActivity.this, bundle1, DotListActivity.class);
            }
        });
    }

    @Override
    public void initContent() {
        shopCommentRecycler.setHasFixedSize(true);
        shopCommentRecycler.setLayoutManager(new LinearLayoutManager(this, OrientationHelper.VERTICAL, false)); // 布局管理器。
        setmBaseAdapter();
        // Pull-up loads only when the user releases the footer (auto load is off).
        // enablePullUpWhenLoadCompleted keeps pull-up available after setLoadComplete(true).
        xRefreshView.setPinnedTime(1000);
        xRefreshView.setMoveForHorizontal(true);
        xRefreshView.setPullLoadEnable(true);
        xRefreshView.setAutoLoadMore(false);
        xRefreshView.enableReleaseToLoadMore(true);
        xRefreshView.enableRecyclerViewPullUp(true);
        xRefreshView.enablePullUpWhenLoadCompleted(true);
        // Logs scroll events only; paging is driven by the refresh listener below.
        xRefreshView.setOnRecyclerViewScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LogUtils.e("onScrollStateChanged");
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LogUtils.e("onScrolled");
            }
        });
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                // After 500 ms the header is closed and paging reset to 1. The handler then clears
                // info and refills it with the first page instead of appending.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        xRefreshView.stopRefresh();
                        paging = 1;
                        if (type == 1) {
                            getCarCommentDatas();
                        } else {
                            getShopCommentDatas(shop_id);
                        }
                    }
                }, 500);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // Waits 1000 ms before requesting the next page. Each request's onFinished closes
                // the footer.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // paging advances before the request. The shop handler steps it back when
                        // the server reports failure or the page holds no rows, so the next pull
                        // asks for the same page again.
                        paging++;
                        if (type == 1) {
                            getCarCommentDatas();
                        } else {
                            getShopCommentDatas(shop_id);
                        }
                    }
                }, 1000);
            }
        });
    }

    /**
     * 方法名：setmBaseAdapter
     * 功能描述: 添加数据至适配器
     */
    private void setmBaseAdapter() {
        // The adapter is built over the info field itself, so rows added by the request handlers
        // appear once the adapter is notified or replaced.
        mBaseAdapter = new BaseRVAdapter(AllEvaluateActivity.this, info) {
            @Override
            public int getLayoutId(int ViewType) {
                return R.layout.item_all_evaluate;
            }

            @Override
            public void onBind(BaseViewHolder holder, final int position) {
                if (info != null) {
                    RatingBar starBar = holder.getRatingBar(R.id.starBar);
                    starBar.setClickable(false);
                    // An empty or null score shows zero stars. Otherwise the string is parsed, so
                    // "4.5" gives 4.5 stars.
                    if (!TextUtils.isEmpty(info.get(position).getCar_score())) {
                        float score = Float.valueOf(info.get(position).getCar_score());
                        starBar.setStar(score);
                    } else {
                        starBar.setStar(0f);
                    }
                    CircleImageView circleImageView = holder.getCircleImageView(R.id.evaluators_pic_iv);
                    Glide.with(AllEvaluateActivity.this).load(info.get(position).getHeadimg()).into(circleImageView);
                    holder.getTextView(R.id.user_name_phone).setText(info.get(position).getNickname());
                    holder.getTextView(R.id.dot_evaluate_tv).setText(info.get(position).getContent());
                    holder.getTextView(R.id.evaluate_date).setText(info.get(position).getAdd_time());
                    // Slots two and three are blanked first, so a recycled holder does not keep
                    // pictures from an earlier row. For example, a one-image row reusing a
                    // three-image holder clears two and three, and its own image overwrites slot
                    // one.
                    Glide.with(AllEvaluateActivity.this).load((String) null).into(holder.getImageView(R.id.shop_detail_two));
                    Glide.with(AllEvaluateActivity.this).load((String) null).into(holder.getImageView(R.id.shop_detail_three));
                    // The image count picks the branch: three or more fill three slots and ignore
                    // the rest, two fill two, one fills one, and zero hides the whole
                    // all_evaluate_ll row. getImg_str() must not be null.
                    if (3 <= info.get(position).getImg_str().size()) {
                        if (info.get(position).getImg_str().get(0) != null) {
                            Glide.with(AllEvaluateActivity.this).load(info.get(position).getImg_str().get(0)).into(holder.getImageView(R.id.shop_detail_one));
                        }
                        if (info.get(position).getImg_str().get(1) != null) {
                            Glide.with(AllEvaluateActivity.this).load(info.get(position).getImg_str().get(1)).into(holder.getImageView(R.id.shop_detail_two));
                        }
                        if (info.get(position).getImg_str().get(2) != null) {
                            Glide.with(AllEvaluateActivity.this).load(info.get(position).getImg_str().get(2)).into(holder.getImageView(R.id.shop_detail_three));
                        }
                        holder.getView(R.id.all_evaluate_ll).setVisibility(View.VISIBLE);
                    } else if (2 <= info.get(position).getImg_str().size()) {
                        if (info.get(position).getImg_str().get(0) != null) {
                            Glide.with(AllEvaluateActivity.this).load(info.get(position).getImg_str().get(0)).into(holder.getImageView(R.id.shop_detail_one));
                        }
                        if (info.get(position).getImg_str().get(1) != null) {
                            Glide.with(AllEvaluateActivity.this).load(info.get(position).getImg_str().get(1)).into(holder.getImageView(R.id.shop_detail_two));
                        }
                        holder.getView(R.id.all_evaluate_ll).setVisibility(View.VISIBLE);
                    } else if (1 <= info.get(position).getImg_str().size()) {
                        Glide.with(AllEvaluateActivity.this).load(info.get(position).getImg_str().get(0)).into(holder.getImageView(R.id.shop_detail_one));
                        holder.getView(R.id.all_evaluate_ll).setVisibility(View.VISIBLE);
                    } else {
                        holder.getView(R.id.all_evaluate_ll).setVisibility(View.GONE);
                    }
                }
            }
        };
        shopCommentRecycler.setAdapter(mBaseAdapter);
    }

    /**
     * Posts car_id and the current paging value to the car review endpoint.
     */
    private void getCarCommentDatas() {
        Map<String, Object> maps = new HashMap<>();
        maps.put("car_id", car_id);
        maps.put("paging", "" + paging);
        XUtil.Post(UrlConfig.CAR_COMMENT_LIST, maps, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // A result of "1" means success, and Gson then maps the whole response body
                    // onto PingjiaBean.
                    if ("1".equals(jsonObject.getString("result"))) {
                        Gson gson = new Gson();
                        data = gson.fromJson(result, PingjiaBean.class);
                        if (paging == 1) info.clear();
                        info.addAll(data.getList());
                        // Instead of notifying, this builds and attaches a new adapter over info,
                        // which also rebinds every visible row.
                        setmBaseAdapter();
                    } else if ("-1".equals(jsonObject.getString("result"))) {
                        toLogin(AllEvaluateActivity.this, AllEvaluateActivity.this, resources.getString(R.string.token_invalid), rightBarText);
                    } else if (!TextUtils.isEmpty(jsonObject.getString("info"))) {
                        MyToast(jsonObject.getString("info"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // onFinished runs after both success and error, so the footer always closes. On
                // the car path, a page with no rows leaves paging advanced.
                xRefreshView.stopLoadMore();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // A failed load-more steps paging back, so the next pull requests the same page.
                // For example, a failure on page 3 leaves paging at 2. Page 1 is never taken below
                // 1.
                if (paging > 1) {
                    paging--;
                }
            }
        });
    }

    /**
     * Same request shape as the car path, but sends the shop_id argument and updates the existing
     * adapter in place.
     */
    private void getShopCommentDatas(String shop_id) {
        Map<String, Object> maps = new HashMap<>();
        maps.put("shop_id", shop_id);
        maps.put("paging", "" + paging);
        XUtil.Post(UrlConfig.SHOP_COMMENT_LIST, maps, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if ("1".equals(jsonObject.getString("result"))) {
                        Gson gson = new Gson();
                        data = gson.fromJson(result, PingjiaBean.class);
                        // Page 1 replaces the list. This also runs on a pull-down refresh, after
                        // it has reset paging.
                        if (paging == 1) {
                            info.clear();
                            info.addAll(data.getList());
                            mBaseAdapter.notifyDataSetChanged();
                        } else {
                            // When CommonUtils.listIsNull reports no rows on a later page, paging
                            // steps back so the last real page stays current.
                            if (!CommonUtils.listIsNull(data.getList())) {
                                info.addAll(data.getList());
                                mBaseAdapter.notifyDataSetChanged();
                            } else {
                                paging = paging - 1;
                            }
                            // all_paging is the server's total page count. Example: with
                            // all_paging "3", a page-3 request that returns rows leaves paging at
                            // 3, and 3 >= 3 marks loading complete. If page 4 returns nothing,
                            // paging falls back to 3 and the same check fires. This check runs
                            // only for pages after the first.
                            if (paging >= Integer.parseInt(data.getAll_paging())) {
                                xRefreshView.setLoadComplete(true);
                            }
                        }
                    } else if ("-1".equals(jsonObject.getString("result"))) {
                        toLogin(AllEvaluateActivity.this, AllEvaluateActivity.this, resources.getString(R.string.token_invalid), null);
                    } else {
                        // On any other result, a first page empties the list and shows the
                        // server's message. A later page just steps paging back without a message.
                        if (paging == 1) {
                            info.clear();
                            mBaseAdapter.notifyDataSetChanged();
                            MyToast(jsonObject.getString("info"));
                        } else {
                            paging--;
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                xRefreshView.stopLoadMore();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                if (paging > 1) {
                    paging--;
                }
            }
        });
    }

    /**
     * Reached through the binder's debounced listener on leftBarL. Tapping it closes this screen.
     */
    @OnClick(R.id.leftBarL)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.leftBarL:
                finish();
                break;
        }
    }

    /**
     * Nulls the bound view fields once the activity is torn down.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }
}
