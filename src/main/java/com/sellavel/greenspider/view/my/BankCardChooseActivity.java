/*
 * Shows the user's bank cards in a vertical list and returns the chosen card to the screen that
 * opened it. onCreate binds views, sets the title and posts a request that carries the token. The
 * response is first read with org.json to check the result code, then parsed with Gson into
 * BankListBean, whose list replaces data before setData builds the adapter. Tapping a row puts
 * that card's id, number and bank name into a result intent and finishes, while tapping the back
 * area just finishes.
 */
package com.sellavel.greenspider.view.my;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.os.Bundle;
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
import com.sellavel.greenspider.view.my.bean.BankListBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 选择银行卡
 */

public class BankCardChooseActivity extends BaseActivity {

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
    RecyclerView rlBanklist;
    private BroadcastReceiver broadcastReceiver;

    /**
     * Starts empty and is replaced wholesale by the parsed list. The rows read from it by
     * position.
     */
    List<BankListBean.ListBean> data = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collection);
        ButterKnife.bind(this);
        barTitle.setText("选择银行卡");
        // Must follow ButterKnife.bind, because setData uses rlBanklist once the response arrives.
        getData();

    }

    @Override
    public void initTitle() {

    }

    @Override
    public void initContent() {

    }

    private void getData() {

        Map<String, Object> maps = new HashMap<>();
        // The token is the only request parameter, so the list is fetched again each time the
        // screen is created.
        maps.put("token", CConfigure.obtainToken(this));
        XUtil.Post(UrlConfig.GET_BANK_LIST, maps, new MyCallBack<String>() {

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                String re = result;
                try {
                    JSONObject jsonObject = new JSONObject(re);
                    // The result code is compared as a string, so a numeric 1 in the JSON still
                    // matches through optString.
                    if ("1".equals(jsonObject.optString("result"))) {
                        Gson gson = new Gson();
                        // The whole body is parsed a second time, now into BankListBean, only
                        // after the result code has been checked.
                        BankListBean youH = gson.fromJson(result, BankListBean.class);
                        data = youH.getList();
                        setData();

                    } else if ("-1".equals(jsonObject.optString("result"))) {
                        // A result of -1 is treated as an invalid token and passed to
                        // BaseActivity's toLogin with the token_invalid message.
                        toLogin(BankCardChooseActivity.this, BankCardChooseActivity.this, getString(R.string.token_invalid), null);
                    } else {
                        // optString returns an empty string when "info" is absent, so no toast
                        // is shown in that case.
                        if (!TextUtils.isEmpty(jsonObject.optString("info")))
                            MyToast(jsonObject.optString("info"));
                    }

                } catch (JSONException e) {
                    // A body that is not valid JSON is only logged, so data keeps its previous
                    // contents and the list is left as it was.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinished() {
                // onFinished and onError only defer to MyCallBack, so this screen adds no handling
                // of its own when the request fails.
                super.onFinished();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }
        });
    }


    private void setData() {
        // Each call creates a fresh layout manager and a new adapter, so every successful response
        // rebuilds the list from scratch.
        rlBanklist.setLayoutManager(new LinearLayoutManager(BankCardChooseActivity.this, LinearLayoutManager.VERTICAL, false));
        BaseRVAdapter dotLeftListAdapter = new BaseRVAdapter(this, data) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.item_bank_card;
            }

            @Override
            public void onBind(BaseViewHolder holder, final int position) {

                holder.setTextView(R.id.type_bank, data.get(position).getBankname());
                // The second line shows the bankcard value after the last-digits label, so a
                // bankcard of 6789 shows as 尾号6789.
                holder.setTextView(R.id.weihao, "尾号" + data.get(position).getBankcard());

                Glide.with(BankCardChooseActivity.this).load(data.get(position).getBanklogo()).into(holder.getImageView(R.id.img_bank));
                // The click target is the row's relativelayout_bank_card view, and position is the
                // value captured when the row was bound.
                holder.getView(R.id.relativelayout_bank_card).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent();
                        intent.putExtra("id", data.get(position).getBank_id());
                        intent.putExtra("card", data.get(position).getBankcard());
                        intent.putExtra("bank_type", data.get(position).getBankname());
                        // The caller receives id, card and bank_type as extras with RESULT_OK.
                        // Backing out through leftBarL finishes without setting a result here.
                        setResult(RESULT_OK, intent);
                        finish();

                    }
                });
            }
        };
        rlBanklist.setAdapter(dotLeftListAdapter);
    }

    @OnClick(R.id.leftBarL)
    public void onViewClicked(View view) {
        // Only leftBarL is wired to this method, so the switch has one case.
        switch (view.getId()) {
            case R.id.leftBarL:
                finish();
                break;
        }
    }
}
