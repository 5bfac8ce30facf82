/*
 * Shows a paged list of cash-back records under two tabs, type 1 (already returned) and type 0
 * (expected), fetched with a POST that carries the token, the type and the page number. onCreate
 * binds the views, builds the adapter and refresh behaviour, and then loads page 1. Pull-down
 * resets to page 1, pull-up requests the next page, and a tab tap switches type and reloads page
 * 1. Replies for a tab that is no longer selected are dropped. The page counter is rolled back
 * when a later page is empty or fails. The `data` list is shared between the request callback,
 * which fills it, and the adapter, which reads it.
 */
package com.sellavel.greenspider.view.my;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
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
import com.sellavel.greenspider.model.bean.CashBackRecodeBean;
import com.sellavel.greenspider.utils.CConfigure;
import com.sellavel.greenspider.utils.CommonUtils;
import com.sellavel.greenspider.utils.LogUtils;
import com.sellavel.greenspider.utils.xutils.MyCallBack;
import com.sellavel.greenspider.utils.xutils.XUtil;
import com.sellavel.greenspider.common.BaseRVAdapter;
import com.sellavel.greenspider.common.BaseViewHolder;
import com.sellavel.greenspider.view.my.bean.CashMoneyBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CashBackDetailActivity extends BaseActivity {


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
    @Bind(R.id.tv_yi_money)
    TextView tvYiMoney;
    @Bind(R.id.line_yi_money)
    TextView lineYiMoney;
    @Bind(R.id.ll_yi_money)
    RelativeLayout llYiMoney;
    @Bind(R.id.tv_yu_money)
    TextView tvYuMoney;
    @Bind(R.id.line_yu_money)
    TextView lineYuMoney;
    @Bind(R.id.ll_yu_money)
    RelativeLayout llYuMoney;
    @Bind(R.id.recycler)
    RecyclerView recycler;
    @Bind(R.id.swipe_refresh_layout)
    XRefreshView swipeRefreshLayout;
    @Bind(R.id.back_money)
    TextView back_money;

    /**
     * 1-based page number read by getData. Load-more raises it before the request, and an empty or
     * failed later page lowers it again, so the next pull-up retries the same page.
     */
    private int paging = 1;
    /**
     * Backing list of the adapter; every change must be followed by notifyDataSetChanged so the
     * RecyclerView stays in step.
     */
    List<CashMoneyBean.ListBean> data = new ArrayList<CashMoneyBean.ListBean>();
    private BaseRVAdapter mAdapter;
    // 1: cash already returned, 0: expected cash back
    private int type = 1;
    /**
     * Totals cached from the last successful reply, so a tab tap can relabel the header before its
     * own reply arrives.
     */
    private String has_money;
    private String yuji_amount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tuiguang_detail);
        // Must run before initTitle and setRefrash, which use the bound fields.
        ButterKnife.bind(this);
        initTitle();
        // Creates mAdapter through setData; this must happen before getData, whose callback
        // notifies the adapter.
        setRefrash();
        getData(type);
    }

    @Override
    public void initTitle() {
        barTitle.setText("返现明细");
    }

    @Override
    public void initContent() {

    }

    private void setRefrash() {
        recycler.setHasFixedSize(true);
        recycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        setData();
        // Keeps the refresh header shown for 1000 ms after a refresh ends.
        swipeRefreshLayout.setPinnedTime(1000);
        swipeRefreshLayout.setMoveForHorizontal(true);
        swipeRefreshLayout.setPullLoadEnable(true);
        // With auto load-more off and release-to-load on, the next page is requested only after
        // the user pulls up and lets go.
        swipeRefreshLayout.setAutoLoadMore(false);
        swipeRefreshLayout.enableReleaseToLoadMore(true);
        swipeRefreshLayout.enableRecyclerViewPullUp(true);
        swipeRefreshLayout.enablePullUpWhenLoadCompleted(true);
        swipeRefreshLayout.setOnRecyclerViewScrollListener(new RecyclerView.OnScrollListener() {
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
        swipeRefreshLayout.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {

            @Override
            public void onRefresh(boolean isPullDown) {
                // After 500 ms the list is cleared at once, so old rows vanish before the page-1
                // reply replaces them.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        swipeRefreshLayout.stopRefresh();
                        paging = 1;
                        data.clear();
                        mAdapter.notifyDataSetChanged();
                        // Both branches request the current tab, the same as getData(type).
                        if (type == 1) {
                            getData(1);
                        } else {
                            getData(0);
                        }
                    }
                }, 500);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Raised before the request because getData reads the field, not an
                        // argument.
                        paging++;
                        if (type == 1) {
                            getData(1);
                        } else {
                            getData(0);
                        }
                    }
                }, 1000);
            }
        });
    }

    @OnClick({R.id.leftBarL})
    public void onViewClicked() {
        finish();
    }

    @OnClick({R.id.ll_yi_money, R.id.ll_yu_money})
    public void money(View view) {
        // Resets both tabs to unselected, then the chosen one is highlighted below.
        initColor();
        switch (view.getId()) {
            case R.id.ll_yi_money:
                tvYiMoney.setTextColor(getResources().getColor(R.color.sure_order_money));
                lineYiMoney.setVisibility(View.VISIBLE);
                // Set before the request so the guard in onSuccess accepts this tab's reply and
                // drops any still in flight for the other tab.
                type = 1;
                back_money.setText("已返现(" + has_money + ")");
                // The list is not cleared here; the page-1 branch of onSuccess replaces its
                // contents.
                paging = 1;
                getData(type);
                break;
            case R.id.ll_yu_money:
                tvYuMoney.setTextColor(getResources().getColor(R.color.sure_order_money));
                lineYuMoney.setVisibility(View.VISIBLE);
                type = 0;
                paging = 1;
                getData(type);
                // Uses the cached total from the previous reply; the reply to this request
                // overwrites the label.
                back_money.setText("预计返现(" + yuji_amount + ")");

                break;
        }
    }

    private void initColor() {
        tvYiMoney.setTextColor(getResources().getColor(R.color.black));
        tvYuMoney.setTextColor(getResources().getColor(R.color.black));
        lineYiMoney.setVisibility(View.INVISIBLE);
        lineYuMoney.setVisibility(View.INVISIBLE);
    }

    /**
     * The parameter shadows the field; the callback compares the captured argument with the field
     * to detect a tab switch.
     */
    private void getData(final int type) {
        Map<String, Object> maps = new HashMap<String, Object>();
        maps.put("token", CConfigure.obtainToken(this));
        maps.put("type", type);
        maps.put("paging", "" + paging);
        // Page 1 clears the load-complete flag set when the previous pass reached the last page,
        // so pull-up works again.
        if (paging == 1) {
            swipeRefreshLayout.setLoadComplete(false);
        }

        XUtil.Post(UrlConfig.WALLET_COMMISION_LIST, maps, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // For example, a type 1 request is in flight and the user taps the other tab,
                // setting the field to 0; the late type 1 reply returns here untouched.
                if (type != CashBackDetailActivity.this.type) {
                    return;
                }
                if (type == 1) {
                    Log.e("==已获佣金明细========", result);
                } else {
                    Log.e("==预获佣金明细========", result);
                }
                try {
                    // "result" is "1" for success and "-1" for an invalid token, which sends the
                    // user to login; any other value is an error whose text is in "info".
                    JSONObject jsonObject = new JSONObject(result);
                    String re = jsonObject.getString("result");
                    if ("1".equals(re)) {
                        Gson gson = new Gson();
                        // The same reply is parsed twice: the first bean supplies the total page
                        // count, the second the amounts and the list.
                        CashBackRecodeBean item = gson.fromJson(result, CashBackRecodeBean.class);
                        CashMoneyBean cashMoneyBean = gson.fromJson(result, CashMoneyBean.class);
                        has_money = cashMoneyBean.getHas_amount();
                        yuji_amount = cashMoneyBean.getYuji_amount();
                        if (type == 1) {
                            back_money.setText("已返现(" + cashMoneyBean.getHas_amount() + ")");
                        } else {
                            back_money.setText("预计返现(" + cashMoneyBean.getYuji_amount() + ")");
                        }
                        // Page 1 replaces the list. A later page is appended only when it has
                        // items; otherwise the page count is rolled back.
                        if (paging == 1) {
                            data.clear();
                            data.addAll(cashMoneyBean.getList());
                            mAdapter.notifyDataSetChanged();
                        } else {
                            if (!CommonUtils.listIsNull(cashMoneyBean.getList())) {
                                data.addAll(cashMoneyBean.getList());
                                mAdapter.notifyDataSetChanged();
                            } else {
                                paging--;
                            }
                            // With all_paging "3", loading page 3 gives 3 >= 3, so the view stops
                            // offering pull-up. Page 1 skips this check.
                            if (paging >= Integer.parseInt(item.getAll_paging())) {
                                swipeRefreshLayout.setLoadComplete(true);
                            }
                        }
                    } else if ("-1".equals(jsonObject.getString("result"))) {
                        toLogin(CashBackDetailActivity.this, CashBackDetailActivity.this, getString(R.string.token_invalid), null);
                    } else {
                        // A failed page 1 empties the list and shows the server's message. A
                        // failed later page only rolls the counter back, keeping the rows already
                        // shown.
                        if (paging == 1) {
                            data.clear();
                            mAdapter.notifyDataSetChanged();
                            MyToast(jsonObject.getString("info"));
                        } else {
                            paging--;
                        }
                    }
                } catch (JSONException e) {
                    // Malformed JSON is only logged; the list and the counter stay as they were.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // Runs after success or error, ending the load-more indicator in both cases.
                swipeRefreshLayout.stopLoadMore();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // Rolls back only a load-more page. For example, page 2 fails: the counter drops
                // to 1 and the next pull-up asks for page 2 again. Page 1 never goes below 1.
                if (paging > 1) {
                    paging--;
                }
            }
        });
    }

    private void setData() {
        recycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The adapter is given the same `data` instance that getData fills, and onBind indexes
        // into that list by position.
        mAdapter = new BaseRVAdapter(this, data) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.item_detail;
            }

            @Override
            public void onBind(BaseViewHolder holder, final int position) {
                holder.getTextView(R.id.blance_pay_tv).setText(data.get(position).getTitle());
                holder.getTextView(R.id.pay_date_tv).setText(data.get(position).getAdd_time());
                // Each amount is shown with a leading "+", because every row is money received.
                holder.getTextView(R.id.pay).setText("+" + data.get(position).getMoney());

            }
        };
        recycler.setAdapter(mAdapter);
    }

}
