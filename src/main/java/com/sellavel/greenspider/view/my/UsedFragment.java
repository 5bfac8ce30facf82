/*
 * Shows a paged list of coupons in a RecyclerView wrapped in a pull-to-refresh view, hosted by a
 * CouponActivity. onCreateView binds the views, sets up the list and the refresh listeners in
 * setRefrash, then fetches page one with getdata. Pull-down resets the shared paging counter to 1
 * and pull-up increments it, and both then call getdata. getdata's callback replaces the list for
 * page one and appends for later pages, and it steps the counter back when a later page fails or
 * comes back empty. The data list is shared with the adapter, so each change to it is followed by
 * notifyDataSetChanged.
 */
package com.sellavel.greenspider.view.my;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.andview.refreshview.XRefreshView;
import com.google.gson.Gson;
import com.sellavel.greenspider.R;
import com.sellavel.greenspider.common.UrlConfig;
import com.sellavel.greenspider.utils.CConfigure;
import com.sellavel.greenspider.utils.CommonUtils;
import com.sellavel.greenspider.utils.LogUtils;
import com.sellavel.greenspider.utils.xutils.MyCallBack;
import com.sellavel.greenspider.utils.xutils.XUtil;
import com.sellavel.greenspider.common.BaseRVAdapter;
import com.sellavel.greenspider.common.BaseViewHolder;
import com.sellavel.greenspider.view.my.bean.CounponBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 代金券
 */
public class UsedFragment extends Fragment {

    /**
     * Host activity, set in onAttach and nulled in onDetach. The request callbacks use it for
     * toasts and the login prompt, and onError null-checks it because a reply can arrive after
     * detach.
     */
    private CouponActivity rootAty;
    private View rootView;
    @Bind(R.id.recycler)
    RecyclerView recycler;
    @Bind(R.id.swipe_refresh_layout)
    XRefreshView xRefreshView;
    /**
     * Page number sent to the server. It starts at 1, is reset to 1 on refresh, is incremented on
     * load-more and is decremented when a later page fails or is empty, so it tracks the last page
     * actually shown.
     */
    private int paging = 1;
    /**
     * Container passed to onCreateView, kept so that onDestroyView can remove its child views.
     */
    private ViewGroup parentV;

    /**
     * Backing list shared by reference with mAdapter. onBind reads rows from it by position, so
     * every change must be followed by an adapter notification.
     */
    private List<CounponBean.ListBean> data=new ArrayList<>();
    private BaseRVAdapter mAdapter;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the fragment is attached to any activity other
        // than CouponActivity.
        rootAty = (CouponActivity) getActivity();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Uses the host activity's inflater field, so rootAty must already be set by onAttach.
        rootView = rootAty.inflater.inflate(R.layout.fragment_used, container, false);
        // Binding must come before setRefrash, which dereferences recycler and xRefreshView.
        ButterKnife.bind(this, rootView);
        setRefrash();
        // paging is still 1 at this point, so the reply replaces the list.
        getdata();
        parentV = container;
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Sets up the list's layout and adapter through setData, configures the refresh view, and
     * installs the refresh and load-more listeners that drive getdata through the paging counter.
     */
    private void setRefrash() {
        recycler.setHasFixedSize(true);
        //设置布局管理器
        recycler.setLayoutManager(new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL, false));
        setData();
        // 设置是否可以下拉刷新
        xRefreshView.setPinnedTime(1000);
        xRefreshView.setMoveForHorizontal(true);
        // Load-more on pull-up is enabled but does not start automatically.
        xRefreshView.setPullLoadEnable(true);
        xRefreshView.setAutoLoadMore(false);
        xRefreshView.enableReleaseToLoadMore(true);
        xRefreshView.enableRecyclerViewPullUp(true);
        xRefreshView.enablePullUpWhenLoadCompleted(true);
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

        xRefreshView
                .setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {

                    @Override
                    public void onRefresh(boolean isPullDown) {
                        // After 500 ms the header is closed and page 1 is requested, so the reply
                        // clears and refills the list.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                xRefreshView.stopRefresh();
                                paging = 1;
                                getdata();
                            }
                        }, 500);
                    }

                    @Override
                    public void onLoadMore(boolean isSilence) {
                        // After 1000 ms the counter is advanced before the request, and the
                        // callback steps it back if that page fails or is empty. For example, with
                        // pages 1 and 2 shown, paging becomes 3, and an empty reply returns it to
                        // 2.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                paging++;
                                getdata();
                            }
                        }, 1000);
                    }
                });
    }

    private void setData() {
        recycler.setLayoutManager(new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL, false));
        mAdapter=new BaseRVAdapter(getActivity(),data) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.list_item_coupon;
            }

            @Override
            public void onBind(BaseViewHolder holder, int position) {
                // Each row shows the coupon at this position: its name, its amount, and a usage
                // line that repeats the amount. The expiry text is fixed.
                holder.getRelayout(R.id.use_coupon_rl).setBackgroundResource(R.drawable.use_quan);
                holder.getTextView(R.id.tv_listvoucher_item_percent).setText(data.get(position).getCoupon_name());
                holder.getTextView(R.id.textView8).setText(data.get(position).getMoney());
                holder.getTextView(R.id.textView4).setText("使用期限：无");
                holder.getTextView(R.id.tv_listvoucher_item_use).setText("可用于交钱时抵押现金"+data.get(position).getMoney()+"元");
            }
        };
        recycler.setAdapter(mAdapter);


    }

    /**
     * Posts the token, type "1" and the current paging value as a string to the coupon-list
     * endpoint. The callback reads the top-level result field to choose between success, an
     * invalid token and any other failure.
     */
    private void getdata(){
        Map<String, Object> maps = new HashMap<>();
        maps.put("token", CConfigure.obtainToken(getActivity()));
        maps.put("type", "1");
        maps.put("paging", paging+"");

        XUtil.Post(UrlConfig.GET_COUPON_LIST, maps, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String re = jsonObject.getString("result");
                    // A result of "1" means success, and the whole body is then parsed into
                    // CounponBean.
                    if ("1".equals(re)) {

                        Gson gson = new Gson();
                        CounponBean counponBean = gson.fromJson(result, CounponBean.class);

                        if (paging == 1) {
                            data.clear();
                            data.addAll(counponBean.getList());
                            mAdapter.notifyDataSetChanged();
                        } else {
                            // Rows are appended only when the returned page is not empty.
                            // Otherwise the page counter is undone.
                            if (!CommonUtils.listIsNull(counponBean.getList())) {
                                data.addAll(counponBean.getList());
                                mAdapter.notifyDataSetChanged();
                            } else {
                                paging--;
                            }
                            // Marks loading complete once the counter reaches the server's
                            // all_paging value. For example, all_paging "3" with paging 3 stops
                            // further loads, while paging 2 does not.
                            if (paging >= Integer.parseInt(counponBean.getAll_paging())) {
                                xRefreshView.setLoadComplete(true);
                            }
                        }

                    }  else if("-1".equals(jsonObject.getString("result"))){
                        // A result of "-1" is treated as an invalid token, and the host activity
                        // prompts the user to log in.
                        rootAty.toLogin(getActivity(),getActivity(),getActivity().getString(R.string.token_invalid),null);
                    }
                    else {
                        // For any other result, page 1 empties the list and shows the server's
                        // info message, while a later page only steps the counter back.
                        if (paging == 1) {
                            data.clear();
                            mAdapter.notifyDataSetChanged();
                            rootAty.MyToast(jsonObject.getString("info"));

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
                // ButterKnife.unbind nulls this field in onDestroyView, so the check matters when
                // a request ends after the view is gone.
                if (xRefreshView != null) {
                    xRefreshView.stopLoadMore();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // Only later pages are rolled back. Page 1 stays at 1, so the next load-more asks
                // for page 2.
                if (paging > 1) {
                    paging--;
                }
                if (rootAty != null) {
                    rootAty.MyToast("加载失败");
                }
            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes every child of the container that was passed to onCreateView before the fields
        // are unbound.
        if (parentV != null) {
            parentV.removeAllViews();
        }
        ButterKnife.unbind(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Nulled so that callbacks arriving after detach see null, which onError checks for.
        rootAty = null;
    }
}
