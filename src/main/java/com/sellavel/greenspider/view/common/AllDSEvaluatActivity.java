/*
 * Shows a paged list of reviews, either for a car when the intent extra type is 1 or for a shop
 * otherwise, using car_id or shop_id from the intent. onCreate reads the extras and sends the
 * first page request, then initTitle sets up the toolbar and initContent builds the matching
 * adapter and the pull-to-refresh listeners. Both request methods read the shared paging counter
 * and fill the shared info list that the adapter renders. Pull-down resets paging to 1 and pull-up
 * raises it before requesting; page 1 replaces the list, later pages append, and failed or empty
 * later pages step paging back.
 */
package com.sellavel.greenspider.view.common;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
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
import com.sellavel.greenspider.view.dot.DotListActivity;
import com.sellavel.greenspider.widget.CircleImageView;
import com.sellavel.greenspider.widget.RatingBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AllDSEvaluatActivity extends BaseActivity {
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
    private BaseRVAdapter mBaseAdapter;    //评论列表的适配器
    private Bundle bundle;
    /**
     * Last parsed success response; its all_paging value decides when pull-up loading is marked
     * complete.
     */
    private PingjiaBean data;
    private String car_id;
    /**
     * One-based page number sent with every request: pull-down sets it to 1, pull-up adds one, and
     * the callbacks subtract one when a later page fails or comes back empty.
     */
    private int paging = 1;
    /**
     * The same list instance is handed to the adapter, so it is cleared and refilled in place and
     * never reassigned.
     */
    private List<PingjiaBean.ListBean> info = new ArrayList<>();
    private String shop_id;
    /**
     * 1 selects car reviews; any other value, including the default 0 when the extra is missing,
     * selects shop reviews.
     */
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_evaluate);
        ButterKnife.bind(this);
        if (getIntent() != null) {
            bundle = getIntent().getExtras();
            // car_id is read straight from the intent, while shop_id is taken from the extras
            // bundle below.
            car_id = getIntent().getStringExtra("id");
            type = getIntent().getIntExtra("type",0);
            // shop_id is assigned only when the extra is non-empty; otherwise it stays null and is
            // passed on as is.
            if (!TextUtils.isEmpty(bundle.getString("shop_id"))) {
                shop_id = bundle.getString("shop_id");
            }
            // The response callback uses mBaseAdapter, which initContent creates further down in
            // this method.
            if (type == 1) {
                getCarCommentDatas();
            } else {
                getShopCommentDatas(shop_id);
            }
        }
        initTitle();
        initContent();
    }

    @Override
    public void initTitle() {
        // Clearing the toolbar's own title and navigation icon leaves the custom barTitle and
        // leftBarIcon as the only visible header content.
        toolBar.setTitle("");
        barTitle.setText("全部评价");
        leftBarIcon.setVisibility(View.VISIBLE);
        leftBarText.setVisibility(View.GONE);
        rightBarText.setVisibility(View.GONE);
        rightBarIcon.setVisibility(View.GONE);
        toolBar.setNavigationIcon(null);
        CommonUtils.loadBackground(leftBarIcon, resources.getDrawable(R.drawable.ic_white_back));
        // Opens DotListActivity with an empty bundle; the text view is set GONE just above, so
        // this fires only if something makes it visible again.
        rightBarText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                ActivityUtils.getInstance().showActivity(AllDSEvaluatActivity.this, bundle, DotListActivity.class);
            }
        });
    }

    @Override
    public void initContent() {
        // Fixed size tells the RecyclerView that adapter changes don't alter its own size, which
        // comes from the layout.
        shopCommentRecycler.setHasFixedSize(true);
        shopCommentRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // type picks which score field the rows show; both adapters share info and the same row
        // layout.
        if (type == 1){
            setmBaseCarAdapter();
        }else {
            setmBaseAdapter();
        }
        xRefreshView.setPinnedTime(1000);
        xRefreshView.setMoveForHorizontal(true);
        xRefreshView.setPullLoadEnable(true);
        // Loading more is not triggered automatically at the list end; it waits for the user to
        // release a pull-up, and pulling stays possible even after setLoadComplete(true).
        xRefreshView.setAutoLoadMore(false);
        xRefreshView.enableReleaseToLoadMore(true);
        xRefreshView.enableRecyclerViewPullUp(true);
        xRefreshView.enablePullUpWhenLoadCompleted(true);
        // The listener only logs each scroll event.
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
                // After half a second the header is stopped and paging reset to 1, so the callback
                // treats the reply as a first page and replaces info instead of appending.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        xRefreshView.stopRefresh();
                        paging = 1;
                        if (type == 1){
                            getCarCommentDatas();
                        }else {
                            getShopCommentDatas(shop_id);
                        }
                    }
                }, 500);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // paging is raised before the request so the callback sees the new page. Example:
                // at paging 2 a pull-up asks for page 3; an empty or failed reply sets paging back
                // to 2, so the next pull-up asks for page 3 again.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        paging++;
                        if (type == 1){
                            getCarCommentDatas();
                        }else {
                            getShopCommentDatas(shop_id);
                        }
                    }
                }, 1000);
            }
        });
    }


    /**
     * 设置适配器
     */
    private void setmBaseAdapter() {
        // Builds the shop-review adapter over info; each row shows the score, avatar, nickname,
        // text, date and up to three images.
        mBaseAdapter = new BaseRVAdapter(this, info) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.item_all_evaluate;
            }

            @Override
            public void onBind(BaseViewHolder holder, int position) {
                RatingBar starBar = holder.getRatingBar(R.id.starBar);
                starBar.setClickable(false);
                // A null score shows zero stars; a non-null one is parsed with Float.valueOf, e.g.
                // "4.5" becomes 4.5f, and a non-numeric string throws.
                if (info.get(position).getScore() != null){
                    starBar.setStar(Float.valueOf(info.get(position).getScore()));
                }else {
                    starBar.setStar(Float.valueOf(0));
                }
                CircleImageView circleImageView = holder.getCircleImageView(R.id.evaluators_pic_iv);
                Glide.with(AllDSEvaluatActivity.this).load(info.get(position).getHeadimg()).into(circleImageView);
                holder.getTextView(R.id.user_name_phone).setText(info.get(position).getNickname());
                holder.getTextView(R.id.dot_evaluate_tv).setText(info.get(position).getContent());
                holder.getTextView(R.id.evaluate_date).setText(info.get(position).getAdd_time());
                // Loading null into slots two and three clears any image a recycled row view still
                // holds before the branches below fill them.
                Glide.with(AllDSEvaluatActivity.this).load((String) null).into(holder.getImageView(R.id.shop_detail_two));
                Glide.with(AllDSEvaluatActivity.this).load((String) null).into(holder.getImageView(R.id.shop_detail_three));
                // The branches go from most images to fewest: three or more fill all three slots,
                // two fill the first two, one fills the first, and none hides the image row.
                // Example: four URLs take the first branch and the fourth is not shown.
                if (3 <= info.get(position).getImg_str().size()) {
                    // Null entries are not loaded, so that slot keeps whatever it held.
                    if (info.get(position).getImg_str().get(0) != null){
                        Glide.with(AllDSEvaluatActivity.this).load(info.get(position).getImg_str().get(0)).into(holder.getImageView(R.id.shop_detail_one));
                    }
                    if (info.get(position).getImg_str().get(1) != null){
                        Glide.with(AllDSEvaluatActivity.this).load(info.get(position).getImg_str().get(1)).into(holder.getImageView(R.id.shop_detail_two));
                    }
                    if (info.get(position).getImg_str().get(2) != null){
                        Glide.with(AllDSEvaluatActivity.this).load(info.get(position).getImg_str().get(2)).into(holder.getImageView(R.id.shop_detail_three));
                    }
                    // Each branch sets the row's visibility explicitly because a recycled holder
                    // may still carry the state from an earlier position.
                    holder.getView(R.id.all_evaluate_ll).setVisibility(View.VISIBLE);
                } else if (2 <= info.get(position).getImg_str().size()) {
                    if (info.get(position).getImg_str().get(0) != null){
                        Glide.with(AllDSEvaluatActivity.this).load(info.get(position).getImg_str().get(0)).into(holder.getImageView(R.id.shop_detail_one));
                    }
                    if (info.get(position).getImg_str().get(1) != null){
                        Glide.with(AllDSEvaluatActivity.this).load(info.get(position).getImg_str().get(1)).into(holder.getImageView(R.id.shop_detail_two));
                    }
                    holder.getView(R.id.all_evaluate_ll).setVisibility(View.VISIBLE);
                } else if (1 <= info.get(position).getImg_str().size()) {
                    Glide.with(AllDSEvaluatActivity.this).load(info.get(position).getImg_str().get(0)).into(holder.getImageView(R.id.shop_detail_one));
                    holder.getView(R.id.all_evaluate_ll).setVisibility(View.VISIBLE);
                }else {
                    holder.getView(R.id.all_evaluate_ll).setVisibility(View.GONE);
                }
            }
        };
        shopCommentRecycler.setAdapter(mBaseAdapter);
    }

    /**
     * 设置车辆情况的适配器
     */
    private void setmBaseCarAdapter() {
        // Same binding as the shop adapter except the stars come from getCar_score.
        mBaseAdapter = new BaseRVAdapter(this, info) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.item_all_evaluate;
            }

            @Override
            public void onBind(BaseViewHolder holder, int position) {
                RatingBar starBar = holder.getRatingBar(R.id.starBar);
                starBar.setClickable(false);
                // A null car score shows zero stars; otherwise the string is parsed as a float.
                if (info.get(position).getCar_score() != null){
                    starBar.setStar(Float.valueOf(info.get(position).getCar_score()));
                }else {
                    starBar.setStar(Float.valueOf(0));
                }
                CircleImageView circleImageView = holder.getCircleImageView(R.id.evaluators_pic_iv);
                Glide.with(AllDSEvaluatActivity.this).load(info.get(position).getHeadimg()).into(circleImageView);
                holder.getTextView(R.id.user_name_phone).setText(info.get(position).getNickname());
                holder.getTextView(R.id.dot_evaluate_tv).setText(info.get(position).getContent());
                holder.getTextView(R.id.evaluate_date).setText(info.get(position).getAdd_time());
                Glide.with(AllDSEvaluatActivity.this).load((String) null).into(holder.getImageView(R.id.shop_detail_two));
                Glide.with(AllDSEvaluatActivity.this).load((String) null).into(holder.getImageView(R.id.shop_detail_three));
                // Same three-two-one-none image branching as the shop adapter.
                if (3 <= info.get(position).getImg_str().size()) {
                    if (info.get(position).getImg_str().get(0) != null){
                        Glide.with(AllDSEvaluatActivity.this).load(info.get(position).getImg_str().get(0)).into(holder.getImageView(R.id.shop_detail_one));
                    }
                    if (info.get(position).getImg_str().get(1) != null){
                        Glide.with(AllDSEvaluatActivity.this).load(info.get(position).getImg_str().get(1)).into(holder.getImageView(R.id.shop_detail_two));
                    }
                    if (info.get(position).getImg_str().get(2) != null){
                        Glide.with(AllDSEvaluatActivity.this).load(info.get(position).getImg_str().get(2)).into(holder.getImageView(R.id.shop_detail_three));
                    }
                    holder.getView(R.id.all_evaluate_ll).setVisibility(View.VISIBLE);
                } else if (2 <= info.get(position).getImg_str().size()) {
                    if (info.get(position).getImg_str().get(0) != null){
                        Glide.with(AllDSEvaluatActivity.this).load(info.get(position).getImg_str().get(0)).into(holder.getImageView(R.id.shop_detail_one));
                    }
                    if (info.get(position).getImg_str().get(1) != null){
                        Glide.with(AllDSEvaluatActivity.this).load(info.get(position).getImg_str().get(1)).into(holder.getImageView(R.id.shop_detail_two));
                    }
                    holder.getView(R.id.all_evaluate_ll).setVisibility(View.VISIBLE);
                } else if (1 <= info.get(position).getImg_str().size()) {
                    Glide.with(AllDSEvaluatActivity.this).load(info.get(position).getImg_str().get(0)).into(holder.getImageView(R.id.shop_detail_one));
                    holder.getView(R.id.all_evaluate_ll).setVisibility(View.VISIBLE);
                }else {
                    holder.getView(R.id.all_evaluate_ll).setVisibility(View.GONE);
                }
            }
        };
        shopCommentRecycler.setAdapter(mBaseAdapter);
    }

    /**
     * 获取车辆情况评论内容
     */
    private void getCarCommentDatas() {
        // Posts car_id and the page number as a string; the callback checks the raw JSON result
        // code before Gson maps the whole body to PingjiaBean.
        Map<String, Object> maps = new HashMap<>();
        maps.put("car_id", car_id);
        maps.put("paging", "" + paging);
        XUtil.Post(UrlConfig.CAR_COMMENT_LIST, maps, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // "1" is success, "-1" sends the user to login with the token-invalid message,
                    // and any other code is a failure whose info text is shown on page 1.
                    if ("1".equals(jsonObject.getString("result"))) {
                        Gson gson = new Gson();
                        data = gson.fromJson(result, PingjiaBean.class);
                        // Replacing rather than appending on page 1 keeps a pull-down refresh from
                        // duplicating rows.
                        if (paging == 1) {
                            info.clear();
                            info.addAll(data.getList());
                            mBaseAdapter.notifyDataSetChanged();
                        } else {
                            // Appending only happens when the page brings rows. Otherwise the page
                            // number is stepped back, so the next pull-up asks for the same page
                            // again.
                            if (!CommonUtils.listIsNull(data.getList())) {
                                info.addAll(data.getList());
                                mBaseAdapter.notifyDataSetChanged();
                            } else {
                                paging--;
                            }
                            // all_paging must be an integer string for Integer.parseInt. Example:
                            // with all_paging "3", appending page 3 leaves paging at 3 and marks
                            // loading complete, while an empty page 3 steps paging back to 2 and
                            // leaves loading open.
                            if (paging >= Integer.parseInt(data.getAll_paging())) {
                                xRefreshView.setLoadComplete(true);
                            }
                        }
                    } else if ("-1".equals(jsonObject.getString("result"))) {
                        toLogin(AllDSEvaluatActivity.this, AllDSEvaluatActivity.this
                                , resources.getString(R.string.token_invalid), null);
                    } else {
                        // On page 1 a failure empties the list and toasts the server's info text;
                        // on later pages it only steps paging back so the same page is asked for
                        // next time.
                        if (paging == 1) {
                            info.clear();
                            mBaseAdapter.notifyDataSetChanged();
                            MyToast(jsonObject.getString("info"));
                        } else {
                            paging--;
                        }
                    }
                } catch (JSONException e) {
                    // A body that isn't JSON or lacks result or info ends here, leaving info and
                    // paging unchanged.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // xRefreshView is null after ButterKnife.unbind in onDestroy, so this check covers
                // a request that finishes after the activity is gone.
                if (xRefreshView != null) {
                    xRefreshView.stopLoadMore();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // The guard keeps paging from dropping below 1 when the first page fails.
                if (paging > 1) {
                    paging--;
                }
            }
        });
    }

    /**
     * 获取店铺评论内容
     */
    private void getShopCommentDatas(String shop_id) {
        // Same flow as the car request but against SHOP_COMMENT_LIST with shop_id; every result
        // other than "1", including "-1", takes the failure branch.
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
                        // Page 1 replaces the list; later pages append, and an empty later page
                        // steps paging back.
                        if (paging == 1) {
                            info.clear();
                            info.addAll(data.getList());
                            mBaseAdapter.notifyDataSetChanged();
                        } else {
                            if (!CommonUtils.listIsNull(data.getList())) {
                                info.addAll(data.getList());
                                mBaseAdapter.notifyDataSetChanged();
                            } else {
                                paging--;
                            }
                            // Marks loading complete once paging reaches the server's page count,
                            // parsed from all_paging.
                            if (paging >= Integer.parseInt(data.getAll_paging())) {
                                xRefreshView.setLoadComplete(true);
                            }
                        }
                    } else {
                        // A failure on page 1 clears the list and shows the info text; on a later
                        // page only paging is stepped back.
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
                // Ends the load-more footer once the request is over.
                xRefreshView.stopLoadMore();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // Steps back only pages after the first, so paging stays at least 1.
                if (paging > 1) {
                    paging--;
                }
            }
        });
    }

    @OnClick(R.id.leftBarL)
    public void onViewClicked(View view) {
        // leftBarL clicks reach here through the ViewBinder's debounced listener; tapping the back
        // area finishes the activity.
        switch (view.getId()) {
            case R.id.leftBarL:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unbind sets every bound view field to null, so callbacks that arrive later see null
        // views.
        ButterKnife.unbind(this);
    }
}
