/*
 * Searches shops by keyword near the stored location and hands the chosen result back to the
 * caller. Each edit to the search box restarts a one-second timer on mHandler. When the timer
 * fires, runnableSearch splits the stored "latitude,longitude" string and, if the keyword is not
 * blank, posts it with the token to the shop search endpoint. A successful reply refills
 * searchList, shows the typed text in content_ll, and rebuilds the recycler adapter. The isRent
 * flag from the launching intent decides how a pick leaves the screen: either a broadcast to the
 * dot fragment, or a result intent carrying the shop's details.
 */
package com.sellavel.greenspider.view.dot;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.sellavel.greenspider.R;
import com.sellavel.greenspider.common.BaseActivity;
import com.sellavel.greenspider.common.BaseRVAdapter;
import com.sellavel.greenspider.common.BaseViewHolder;
import com.sellavel.greenspider.common.UrlConfig;
import com.sellavel.greenspider.model.bean.AllSearchShopListBean;
import com.sellavel.greenspider.utils.ActivityUtils;
import com.sellavel.greenspider.utils.BroadCastReceiverUtil;
import com.sellavel.greenspider.utils.CConfigure;
import com.sellavel.greenspider.utils.xutils.MyCallBack;
import com.sellavel.greenspider.utils.xutils.XUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 网点搜索
 */
public class DotSearchActivity extends BaseActivity {
    @Bind(R.id.searchIcon)
    ImageView searchIcon;
    @Bind(R.id.dot_et_search)
    EditText dotEtSearch;
    @Bind(R.id.titleL)
    RelativeLayout titleL;
    @Bind(R.id.dot_search_recycler)
    RecyclerView dotSearchRecycler;
    @Bind(R.id.btn_cancle_search)
    TextView btn_cancle_search;
    @Bind(R.id.content_ll)
    LinearLayout content_ll;
    @Bind(R.id.content)
    TextView content;
    private final int REQUEST_SEARCH = 1;
    /**
     * Defaults to 1 and is later used as the setResult code. If extras exist but lack "resultCar",
     * getInt returns 0 and replaces the default.
     */
    private int RESULT_HUAN = 1;
    /**
     * Selects the exit path: false means broadcast the pick, true means return it through
     * setResult.
     */
    private boolean isRent = false;
    private boolean isSpecialMeal = false;
    private BaseRVAdapter mBaseAdapter;
    /**
     * Shared by the network callback, the adapter and the click listeners. It is cleared and
     * refilled in place, so all three always see the latest results.
     */
    private ArrayList<AllSearchShopListBean.ListBean> searchList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dot_search);
        ButterKnife.bind(this);
        initTitle();
        initContent();
    }

    @Override
    public void initTitle() {
        // With no extras at all, the defaults stay in effect: isRent is false and RESULT_HUAN is
        // 1.
        if (getIntent().getExtras() != null) {
            isRent = getIntent().getExtras().getBoolean("isRent", false);
            RESULT_HUAN = getIntent().getExtras().getInt("resultCar");
            isSpecialMeal = getIntent().getExtras().getBoolean("isSpecialMeal");
        }
    }

    @OnClick(R.id.btn_cancle_search)
    void setBtn_cancle_search() {
        ActivityUtils.getInstance().closeSelf(this);
    }

    @Override
    public void initContent() {
        // Shows the results as a vertical, non-reversed list.
        dotSearchRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        dotEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // search once typing has paused for a second
                mHandler.removeCallbacks(runnableSearch);
                // For example, typing "a" and then "ab" within one second cancels the first
                // pending run, so only a single request for "ab" is sent.
                mHandler.postDelayed(runnableSearch,1000);
            }
        });
    }



    /**
     * mHandler comes from BaseActivity. Keeping this runnable in a field lets the text watcher and
     * onDestroy remove the same instance.
     */
    Runnable runnableSearch = new Runnable() {
        @Override
        public void run() {
            // With no stored location, no search is made at all.
            if (!TextUtils.isEmpty(CConfigure.obtainLocation(DotSearchActivity.this))) {
                // The stored value must contain a comma. For "30.5,114.3", la becomes "30.5" and
                // lon becomes "114.3".
                String la = CConfigure.obtainLocation(DotSearchActivity.this).substring(0, CConfigure.obtainLocation(DotSearchActivity.this).indexOf(","));
                String lon = CConfigure.obtainLocation(DotSearchActivity.this).substring(CConfigure.obtainLocation(DotSearchActivity.this).indexOf(",") + 1, CConfigure.obtainLocation(DotSearchActivity.this).length());
                // A keyword made only of spaces trims to empty and sends nothing. Otherwise the
                // trimmed text is sent, with lon first to match the method's parameter order.
                if (!TextUtils.isEmpty(dotEtSearch.getText().toString().trim())) {
                    getShopKeyWordsShopList(lon, la, dotEtSearch.getText().toString().trim());
                }
            }
        }
    };

    /**
     * 搜索店铺
     */
    private void getShopKeyWordsShopList(String longitude0, String latitude0, String keywords0) {
        Map<String, Object> maps = new HashMap<>();
        maps.put("token", CConfigure.obtainToken(this));
        maps.put("longitude", longitude0);
        maps.put("latitude", latitude0);
        maps.put("keywords", keywords0);
        XUtil.Post(UrlConfig.SHOP_GET_KEY_WORDS_SHOP_LIST, maps, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // "1" means success, "-1" sends the user to login with the token-invalid
                    // message, and any other code shows the server's info text. A missing key
                    // makes getString throw, which ends in the catch.
                    if ("1".equals(jsonObject.getString("result"))) {
                        Gson gson = new Gson();
                        AllSearchShopListBean searchShopListBean = gson.fromJson(result, AllSearchShopListBean.class);
                        if (searchList != null)
                            searchList.clear();
                        searchList.addAll(searchShopListBean.getList());
                        content_ll.setVisibility(View.VISIBLE);
                        // Shows the raw, untrimmed text, while the request itself used the trimmed
                        // keyword.
                        content.setText(dotEtSearch.getText().toString());
                        if (!isRent) {
                            // Each successful reply sets a new listener, which replaces the
                            // previous one. Tapping it passes the whole result list, labelled
                            // "DotFragment" and "car", and then closes the screen.
                            content_ll.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    BroadCastReceiverUtil.sendBroadcast(DotSearchActivity.this, "DotFragment", "car", searchList);
                                    finish();
                                }
                            });
                        }

                        setDotSearchRecyclerAdapter();
                    } else if ("-1".equals(jsonObject.getString("result"))) {
                        toLogin(DotSearchActivity.this, DotSearchActivity.this, resources.getString(R.string.token_invalid), dotEtSearch);
                    } else {
                        if (!TextUtils.isEmpty(jsonObject.getString("info"))) {
                            MyToast(jsonObject.getString("info"));
                        }
                    }
                } catch (JSONException e) {
                    // Malformed JSON or a missing "result" or "info" key ends up here and shows a
                    // data-error toast.
                    e.printStackTrace();
                    MyToast("数据异常");
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }
        });
    }

    private void setDotSearchRecyclerAdapter() {
        // A new adapter is built over the same searchList after every successful search.
        mBaseAdapter = new BaseRVAdapter(this, searchList) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.item_search_list;
            }

            @Override
            public void onBind(BaseViewHolder holder, final int position) {
                TextView search_title = holder.getTextView(R.id.search_title);
                TextView search_address = holder.getTextView(R.id.search_address);
                LinearLayout search_item_list_ll = holder.getLinlayout(R.id.search_item_list_ll);
                if (searchList != null) {
                    search_title.setText(searchList.get(position).getShop_name());
                    search_address.setText(searchList.get(position).getAddress());
                    search_item_list_ll.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!isRent) {
                                // The single item is cast to Serializable so it can be broadcast
                                // under "car_position", and the screen then closes.
                                BroadCastReceiverUtil.sendBroadcast(DotSearchActivity.this, "DotFragment", "car_position", (Serializable) searchList.get(position));
                                finish();
                            } else {
                                Intent intent = new Intent(DotSearchActivity.this, DotListActivity.class);
                                intent.putExtra("shop_id", searchList.get(position).getShop_id());
                                intent.putExtra("shop_name", searchList.get(position).getShop_name());
                                // Both "city" and "address" carry the shop's address value.
                                intent.putExtra("city", searchList.get(position).getAddress());
                                intent.putExtra("address", searchList.get(position).getAddress());
                                intent.putExtra("latitude", searchList.get(position).getLatitude());
                                intent.putExtra("longitude", searchList.get(position).getLongitude());
                                intent.putExtra("is_can_rent", searchList.get(position).getIs_can_rent());
                                // The caller receives this intent with the result code RESULT_HUAN
                                // taken from the launching intent.
                                setResult(RESULT_HUAN, intent);
                                finish();
                            }

                        }
                    });
                }

            }
        };
        dotSearchRecycler.setAdapter(mBaseAdapter);
        mBaseAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the pending search stops runnableSearch from firing after the screen is
        // destroyed. It runs before ButterKnife.unbind nulls the view fields, so a late search
        // cannot reach a nulled dotEtSearch or content_ll.
        mHandler.removeCallbacks(runnableSearch);
        ButterKnife.unbind(this);
    }
}
