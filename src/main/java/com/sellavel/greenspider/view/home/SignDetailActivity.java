/*
 * Lists the user's sign records in a vertical RecyclerView. onCreate binds the views, wires the
 * back area to finish, and sets the title. setRefrash then attaches a layout manager and an
 * adapter over the shared listBeen list, and getData posts the request. The success callback
 * appends the parsed SignList entries to that same list and notifies the adapter, so the adapter
 * must exist before the response arrives.
 */
package com.sellavel.greenspider.view.home;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.sellavel.greenspider.R;
import com.sellavel.greenspider.common.BaseActivity;
import com.sellavel.greenspider.common.BaseRVAdapter;
import com.sellavel.greenspider.common.BaseViewHolder;
import com.sellavel.greenspider.common.UrlConfig;
import com.sellavel.greenspider.model.bean.SignGistListBean;
import com.sellavel.greenspider.utils.CConfigure;
import com.sellavel.greenspider.utils.LogUtils;
import com.sellavel.greenspider.utils.xutils.MyCallBack;
import com.sellavel.greenspider.utils.xutils.XUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SignDetailActivity extends BaseActivity {

    @Bind(R.id.barTitle)
    TextView barTitle;
    @Bind(R.id.rv_sign_detail)
    RecyclerView rv_sign_detail;

    private BaseRVAdapter mAdapter;
    /**
     * Sent as a string in the request, so the first call asks for "1".
     */
    private int paging = 1;
    /**
     * The adapter reads this same list instance; rows appear by appending here and notifying, so
     * assigning a new list object would leave the adapter on the old one.
     */
    private List<SignGistListBean.SignList> listBeen = new ArrayList<>();
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_detail);
        ButterKnife.bind(this);
        // leftBarL is not a bound field in this class, so it is looked up directly in the inflated
        // layout.
        findViewById(R.id.leftBarL).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SignDetailActivity.this.finish();
            }
        });
        barTitle.setText("签到记录");
        setRefrash();
        getData();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    /**
     * Left empty because onCreate does the title and content setup itself.
     */
    @Override
    public void initTitle() {
    }

    @Override
    public void initContent() {
    }

    private void setRefrash() {
        // Tells the RecyclerView that item changes don't alter its own size, so it can skip
        // relaying itself out on each change.
        rv_sign_detail.setHasFixedSize(true);
        rv_sign_detail.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        setData();
    }

    private void setData(){
        mAdapter = new BaseRVAdapter(this,listBeen) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.item_sign_detail;
            }

            @Override
            public void onBind(BaseViewHolder holder, int position) {
                // Each row reads listBeen by position at bind time, so it shows whatever the list
                // holds when the adapter is notified.
                holder.setTextView(R.id.tv_sign_name,listBeen.get(position).getMsg());
                holder.setTextView(R.id.tv_sign_data,listBeen.get(position).getAdd_time());
            }
        };
        rv_sign_detail.setAdapter(mAdapter);
    }

    private void getData() {
        Map<String, Object> map = new HashMap<>();
        // The token is added only when it is non-empty; otherwise the request carries just the
        // page.
        if (!TextUtils.isEmpty(CConfigure.obtainToken(this))){
            map.put("token",CConfigure.obtainToken(this));
        }
        map.put("paging",""+paging);
        XUtil.Post(UrlConfig.SIGN_GIFT_LIST, map, new MyCallBack<String>(){
            @Override
            public void onSuccess(String result) {
                LogUtils.d("签到记录"+result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String re = jsonObject.getString("result");
                    // Only a result of "1" touches the list; other values leave the screen
                    // unchanged.
                    if ("1".equals(re)) {
                        Gson  gson = new Gson();
                        SignGistListBean item = gson.fromJson(result, SignGistListBean.class);
                        // addAll appends rather than replaces, so if this ran twice with ten
                        // entries each, the list would hold twenty rows.
                        listBeen.addAll(item.getList());
                        mAdapter.notifyDataSetChanged();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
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
}
