/*
 * Shows a paged list of coupons, requested from the server with type "0", in a RecyclerView inside
 * a pull-to-refresh view. onCreateView binds the views, setRefrash sets up the list, adapter and
 * refresh listeners, and getdata posts the token and current page number. Its callback replaces
 * the list on page 1 or appends on later pages. The paging field is shared state: refresh resets
 * it to 1, load-more raises it before the request, and empty pages, non-success results or
 * transport errors lower it again. Item clicks go to a listener set through
 * setOnItemClickListener.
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
import android.widget.RelativeLayout;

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

public class NoUsedFragment extends Fragment {

	@Bind(R.id.recycler)
	RecyclerView recycler;
	@Bind(R.id.swipe_refresh_layout)
	XRefreshView xRefreshView;
	/**
	 * Host activity, cast in onAttach and cleared in onDetach; it supplies the inflater, toasts
	 * and the login redirect.
	 */
	private CouponActivity rootAty;
	/**
	 * Shared with the adapter by reference, so getdata changes it in place and then notifies the
	 * adapter.
	 */
	private List<CounponBean.ListBean> data = new ArrayList<>();
	private BaseRVAdapter mAdapter;
	/**
	 * Each onBind overwrites this, so it only refers to the row bound most recently.
	 */
	private RelativeLayout use_coupon_rl;

	/**
	 * Page number sent with each request, starting at 1.
	 */
	private int paging = 1;
	public NoUsedFragment(){

	}
	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// Throws ClassCastException if the host is not a CouponActivity.
		rootAty = (CouponActivity) getActivity();
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	/**
	 * 根视图
	 */
	private View rootView;
	/**
	 * 父容器
	 */
	private ViewGroup parentV;
	@Override
	@Nullable
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// Uses the activity's inflater rather than the parameter; attachToRoot is false because
		// the returned view is added by the fragment manager.
		rootView = rootAty.inflater.inflate(R.layout.fragment_no_used, container, false);
		ButterKnife.bind(this, rootView);
		// setRefrash creates mAdapter, which must exist before the first response of getdata
		// arrives.
		setRefrash();
		getdata();
		// Kept so onDestroyView can clear this container.
		parentV = container;
		return rootView;
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	private void setRefrash(){
		recycler.setHasFixedSize(true);
		recycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
		setData();
		xRefreshView.setPinnedTime(1000);
		xRefreshView.setMoveForHorizontal(true);
		xRefreshView.setPullLoadEnable(true);
		xRefreshView.setAutoLoadMore(false);
		xRefreshView.enableReleaseToLoadMore(true);
		xRefreshView.enableRecyclerViewPullUp(true);
		xRefreshView.enablePullUpWhenLoadCompleted(true);

		// These scroll callbacks only log.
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
				// After 500 ms the refresh indicator stops and page 1 is requested again; the null
				// check skips this if the views were unbound in the meantime.
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						if (xRefreshView == null) {
							return;
						}
						xRefreshView.stopRefresh();
						paging = 1;
						getdata();
					}
				}, 500);
			}

			@Override
			public void onLoadMore(boolean isSilence) {
				// After 1000 ms the counter moves on and the next page is requested, for example
				// page 2 leads to a request for page 3.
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

	private void setData(){
		recycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
		// Each row reads from data by position: the coupon name, the money string parsed as a
		// double and formatted, a fixed no-expiry label, and a usage text with the raw money
		// string.
		mAdapter = new BaseRVAdapter(getActivity(), data) {
			@Override
			public int getLayoutId(int viewType) {
				return R.layout.list_item_coupon;
			}

			@Override
			public void onBind(BaseViewHolder holder, final int position) {
				holder.getTextView(R.id.tv_listvoucher_item_percent).setText
						(NoUsedFragment.this.data.get(position).getCoupon_name());
				holder.getTextView(R.id.textView8).setText(CommonUtils.obtainMoneyFormat01
						(Double.parseDouble(NoUsedFragment.this.data.get(position).getMoney())));
				holder.getTextView(R.id.textView4).setText("使用期限：无");
				holder.getTextView(R.id.tv_listvoucher_item_use).setText("可用于交钱时抵押现金"+NoUsedFragment.this.data.get(position).getMoney()+"元");
				use_coupon_rl = holder.getRelayout(R.id.use_coupon_rl);
				// The listener, if one is set, gets the bound position and the whole list.
				use_coupon_rl.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if(setItemClick!=null){
							setItemClick.onSetItemClick(v, position, NoUsedFragment.this.data);
						}
					}
				});

			}
		};
		recycler.setAdapter(mAdapter);

	}

	private void getdata(){
		// All values are strings; paging goes as its decimal text, so 3 becomes "3".
		Map<String, Object> maps = new HashMap<>();
		maps.put("token", CConfigure.obtainToken(getActivity()));
		maps.put("type", "0");
		maps.put("paging", paging+"");
		XUtil.Post(UrlConfig.GET_COUPON_LIST, maps, new MyCallBack<String>(){
			@Override
			public void onSuccess(String result) {
				super.onSuccess(result);
				// Responses that arrive after the view is unbound are ignored.
				if (xRefreshView == null) {
					return;
				}
				try {
					JSONObject jsonObject = new JSONObject(result);
					String re = jsonObject.getString("result");
					// "1" means success and "-1" sends the user to login; any other value is a
					// failure.
					if ("1".equals(re)) {
						Gson gson = new Gson();
						CounponBean counponBean = gson.fromJson(result,CounponBean.class);
						// Page 1 replaces the list, so a refresh drops all earlier pages.
						if(paging == 1){
							data.clear();
							data.addAll(counponBean.getList());
							mAdapter.notifyDataSetChanged();
						}else{
							// When the returned page is empty, the counter steps back instead of
							// appending.
							if(CommonUtils.listIsNull(counponBean.getList())){
								paging--;
							}else{
								data.addAll(counponBean.getList());
								mAdapter.notifyDataSetChanged();
							}
							// all_paging is the page count. If page 4 comes back empty, paging
							// drops to 3, and with all_paging "3" the check 3 >= 3 marks loading
							// complete.
							if(paging >= Integer.parseInt(counponBean.getAll_paging())){
								xRefreshView.setLoadComplete(true);
							}
						}

					}else if("-1".equals(jsonObject.getString("result"))){
						rootAty.toLogin(rootAty,rootAty,rootAty.getString(R.string.token_invalid),null);
					} else {
						// On page 1 a failure empties the list and shows the server's info text;
						// on later pages it undoes the step taken by onLoadMore.
						if(paging == 1){
							data.clear();
							mAdapter.notifyDataSetChanged();
							rootAty.MyToast(jsonObject.getString("info"));
						}else{
							paging--;
						}
					}
				} catch (JSONException e) {
					// On malformed JSON the list is left unchanged.
					e.printStackTrace();
				}
			}

			@Override
			public void onFinished() {
				super.onFinished();
				// Runs after success or error, so the load-more indicator stops while the view is bound.
				if (xRefreshView != null) {
					xRefreshView.stopLoadMore();
				}
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				super.onError(ex, isOnCallback);
				// Requiring paging > 1 keeps the counter from ever dropping to 0.
				if (!isOnCallback && paging > 1) {
					paging--;
				}
			}
		});
	}

	/**
	 * Receives the clicked row view, its position and the full backing list.
	 */
	public interface SetItemClick{
		void onSetItemClick(View viewGroup,int position,List<CounponBean.ListBean> data);
	}
	private SetItemClick setItemClick;
	public void setOnItemClickListener(SetItemClick listener){
		setItemClick = listener;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Clears the container passed to onCreateView before the fields are unbound.
		if(null != parentV){
			parentV.removeAllViews();
		}
		// After this, recycler and xRefreshView are null, which the refresh runnable and the
		// response callbacks check.
		ButterKnife.unbind(this);
	}

	@Override
	public void onDetach() {
		super.onDetach();
		// Lets the fragment drop its reference to the activity once detached.
		rootAty = null;
	}
}
