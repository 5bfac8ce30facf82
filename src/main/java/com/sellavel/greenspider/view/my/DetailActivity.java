/*
 * Shows the user's bill history as a paged vertical list with pull-to-refresh and pull-up
 * load-more. paging holds the page currently wanted: refresh resets it to 1, and load-more raises
 * it by one. getData posts the token with that page, then either replaces the list (page 1) or
 * appends to it (later pages). Each request remembers its page, so a reply that arrives after
 * paging has moved on is ignored. Failed or empty later pages step paging back so the same page is
 * asked for again.
 */
package com.sellavel.greenspider.view.my;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.andview.refreshview.XRefreshView;
import com.google.gson.Gson;
import com.sellavel.greenspider.R;
import com.sellavel.greenspider.common.BaseActivity;
import com.sellavel.greenspider.common.UrlConfig;
import com.sellavel.greenspider.utils.CConfigure;
import com.sellavel.greenspider.utils.CommonUtils;
import com.sellavel.greenspider.utils.LogUtils;
import com.sellavel.greenspider.utils.xutils.MyCallBack;
import com.sellavel.greenspider.utils.xutils.XUtil;
import com.sellavel.greenspider.common.BaseRVAdapter;
import com.sellavel.greenspider.common.BaseViewHolder;
import com.sellavel.greenspider.view.my.bean.ListDetailBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class DetailActivity extends BaseActivity {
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
    @Bind(R.id.swipe_refresh_layout)
    XRefreshView xRefreshView;

    /**
     * Created in setData. getData's callback calls notifyDataSetChanged on it, so it must exist
     * before any request is sent.
     */
    private BaseRVAdapter mAdapter;
    /**
     * The page number most recently asked for, starting at 1. The request callbacks step it back
     * when a later page fails or comes back empty.
     */
    private int paging = 1;
    /**
     * The backing list shared with the adapter. It is cleared and refilled in place, never
     * replaced, so the adapter keeps reading the same list object.
     */
    List<ListDetailBean.ListBean> data = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);
        ButterKnife.bind(this);
        barTitle.setText("明细");
        // setRefrash creates mAdapter, so it has to run before getData, whose reply uses the
        // adapter.
        setRefrash();
        getData();
    }

    @Override
    public void initTitle() {

    }

    @Override
    public void initContent() {
    }



    private void setRefrash(){
        recycler.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recycler.setLayoutManager(layoutManager);

        setData();

        xRefreshView.setPinnedTime(1000);//顶部停滞的时间
        xRefreshView.setPullLoadEnable(true);//开启加载，默认为true
        xRefreshView.setMoveForHorizontal(true);
        // Together with the release setting below, load-more starts only when the user pulls up
        // and releases, not on merely scrolling to the bottom.
        xRefreshView.setAutoLoadMore(false);//自动加载更多
        xRefreshView.enableReleaseToLoadMore(true);//释放加载更多
        xRefreshView.enableRecyclerViewPullUp(true);
        xRefreshView.enablePullUpWhenLoadCompleted(true);//加载完成后能否关上pullLoad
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

                // After a 500 ms delay the refresh indicator is closed and page 1 is fetched
                // again. The reply's page-1 branch then replaces the whole list.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //停止刷新
                        xRefreshView.stopRefresh();
                        paging = 1;
                        getData();
                    }
                }, 500);
            }

            @Override
            public void onLoadMore(boolean isSilence) {

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // paging moves before the request, so getData asks for the next page. If
                        // that request fails or returns nothing, the callbacks move it back.
                        paging++;
                        getData();
                    }
                }, 1000);

            }
        });

    }


    private void getData() {
        Map<String, Object> maps = new HashMap<>();

        maps.put("token", CConfigure.obtainToken(DetailActivity.this));
        // Captures the page this request is for. The callbacks compare it with paging to tell
        // whether this reply is still the one wanted.
        final int requestPage = paging;
        maps.put("paging", "" + requestPage);

        XUtil.Post(UrlConfig.GET_BILL_LIST, maps, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {

                super.onSuccess(result);
                // Drops a stale reply. For example, if a refresh resets paging to 1 while page 3
                // is in flight, requestPage 3 no longer equals paging 1, so the page-3 rows are
                // not mixed into the fresh list.
                if (requestPage != paging) {
                    return;
                }

                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String re = jsonObject.getString("result");
                    if ("1".equals(re)) {

                        Gson gson = new Gson();
                        // Gson parses the same body again into the typed bean that supplies the
                        // list and all_paging.
                        ListDetailBean item = gson.fromJson(result, ListDetailBean.class);

                        if (paging == 1) {
                            data.clear();
                            data.addAll(item.getList());
                            mAdapter.notifyDataSetChanged();

                        } else {
                            // A later page that arrives empty is dropped and paging steps back, so
                            // the next load-more asks for the same page again.
                            if (!CommonUtils.listIsNull(item.getList())) {
                                data.addAll(item.getList());
                                mAdapter.notifyDataSetChanged();
                            } else {
                                paging = paging - 1;
                            }
                            // all_paging is the total page count from the server. With all_paging
                            // 3, reaching paging 3 marks loading complete. This check runs only
                            // for later pages, so a single-page list is not marked complete here.
                            if (paging >= Integer.parseInt(item.getAll_paging())) {
                                xRefreshView.setLoadComplete(true);
                            }
                        }
                    } else if ("-1".equals(jsonObject.getString("result"))) {
                        // 跳转到登陆
                        toLogin(DetailActivity.this, DetailActivity.this, getString(R.string.token_invalid),null);
                    }else {
                        // On page 1 a failure empties the list and shows the server's message. On
                        // later pages the list is kept and paging steps back, so a retry asks for
                        // the same page.
                        if (paging == 1) {
                            data.clear();
                            mAdapter.notifyDataSetChanged();
                            MyToast(jsonObject.getString("info"));
                        }else{
                            paging = paging - 1;
                        }
                    }
                } catch (JSONException e) {
                    // A missing result key or a malformed body ends here, with the list and paging
                    // unchanged.
                    e.printStackTrace();
                }

            }

            @Override
            public void onFinished() {
                super.onFinished();
                // The load-more indicator is closed here once the request ends, whether it
                // succeeded or not. The refresh indicator was already closed in the refresh
                // runnable.
                xRefreshView.stopLoadMore();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // Steps back only for a later page that is still current. Page 1 has nothing to
                // step back to, and a stale request must not change a paging value that a newer
                // action set.
                if (requestPage > 1 && requestPage == paging) {
                    paging = paging - 1;
                }
            }
        });

    }

    private void setData() {
        recycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mAdapter = new BaseRVAdapter(DetailActivity.this, data) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.item_detail;
            }

            @Override
            public void onBind(BaseViewHolder holder, int position) {
                holder.getTextView(R.id.blance_pay_tv).setText(data.get(position).getRemark());
                    // Type 1 shows the amount with a plus sign and type 2 with a minus sign. Any
                    // other type sets no text on pay in this call.
                    if (data.get(position).getType().equals("1")) {//加轿子
                        holder.getTextView(R.id.pay).setText("+" + data.get(position).getAmount());
                } else if (data.get(position).getType().equals("2")) {//减轿子(扣款)
                        holder.getTextView(R.id.pay).setText("-" + data.get(position).getAmount());
                }
                holder.getTextView(R.id.pay_date_tv).setText(data.get(position).getAdd_time());

            }
        };
        recycler.setAdapter(mAdapter);
    }


    @OnClick(R.id.leftBarL)
    public void onViewClicked() {
        finish();
    }
}
