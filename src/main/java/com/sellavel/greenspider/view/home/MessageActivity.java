/*
 * Lists the user's messages page by page, with pull-down refresh and pull-up load-more, and opens
 * a message's details when it is tapped. onCreate binds the views, sets up the bar, builds the
 * adapter and refresh listeners in setRefrash, and then fetches page 1 with getData. The paging
 * field is shared by the listeners and the reply handler. Refresh resets it to 1 and load-more
 * raises it before the request. The handler lowers it again on an empty page, a failed result, bad
 * JSON or a network error. Replies for a page other than the current paging value are dropped.
 */
package com.sellavel.greenspider.view.home;

import android.content.Intent;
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

import com.andview.refreshview.XRefreshView;
import com.google.gson.Gson;
import com.sellavel.greenspider.R;
import com.sellavel.greenspider.common.BaseActivity;
import com.sellavel.greenspider.common.UrlConfig;
import com.sellavel.greenspider.model.bean.responebody.MessageListBean;
import com.sellavel.greenspider.utils.ActivityUtils;
import com.sellavel.greenspider.utils.CConfigure;
import com.sellavel.greenspider.utils.CommonUtils;
import com.sellavel.greenspider.utils.LogUtils;
import com.sellavel.greenspider.utils.xutils.MyCallBack;
import com.sellavel.greenspider.utils.xutils.XUtil;
import com.sellavel.greenspider.common.BaseRVAdapter;
import com.sellavel.greenspider.common.BaseViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageActivity extends BaseActivity {

    @Bind(R.id.toolBar)
    Toolbar toolBar;
    @Bind(R.id.leftBarIcon)
    ImageView leftBarIcon;
    @Bind(R.id.barTitle)
    TextView barTitle;
    @Bind(R.id.rightBarIcon)
    ImageView rightBarIcon;
    @Bind(R.id.leftBarText)
    TextView leftBarText;
    @Bind(R.id.rightBarText)
    TextView rightBarText;
    @Bind(R.id.rightBarL)
    RelativeLayout rightBarL;
    @Bind(R.id.recycler)
    RecyclerView recycler;
    @Bind(R.id.swipe_refresh_layout)
    XRefreshView xRefreshView;
    @Bind(R.id.leftBarL)
    RelativeLayout leftBarL;
    /**
     * The 1-based page number sent as paging. It is the page shown last, except just after
     * load-more raises it for a request that is still in flight.
     */
    private int paging = 1;
    private MessageListBean messageListBean;
    /**
     * onBind reads rows from this list by position, so the reply handler changes it and then calls
     * notifyDataSetChanged.
     */
    private List<MessageListBean.ListBean> data = new ArrayList<>();
    private BaseRVAdapter mAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        ButterKnife.bind(this);
        initTitle();
        // setRefrash runs before getData so that mAdapter exists when the reply handler calls
        // notifyDataSetChanged.
        setRefrash();
        getData();
        initContent();
    }

    @Override
    public void initTitle() {

        // The empty title and the null navigation icon keep the Toolbar's own title and icon from
        // showing, so only the custom bar views appear.
        toolBar.setTitle("");
        barTitle.setText("消息");
        leftBarIcon.setVisibility(View.VISIBLE);
        leftBarText.setVisibility(View.GONE);
        rightBarText.setVisibility(View.VISIBLE);
        rightBarIcon.setVisibility(View.GONE);
        rightBarText.setText("");
        toolBar.setNavigationIcon(null);
        CommonUtils.loadBackground(leftBarIcon, resources.getDrawable(R.drawable.ic_white_back));
        leftBarL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityUtils.getInstance().closeSelf(MessageActivity.this);
            }
        });
    }
    private void setRefrash() {
        recycler.setHasFixedSize(true);
        recycler.setLayoutManager(new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false));
        setData();

        xRefreshView.setPinnedTime(1000);
        xRefreshView.setMoveForHorizontal(true);
        // 设置上拉加载更多
        xRefreshView.setPullLoadEnable(true);
        // 关闭自动加载更多
        xRefreshView.setAutoLoadMore(false);
        // 设置释放以后可以加载更多
        xRefreshView.enableReleaseToLoadMore(true);
       xRefreshView.enableRecyclerViewPullUp(true);
       xRefreshView.enablePullUpWhenLoadCompleted(true);
       // This scroll listener only logs each scroll event.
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
               // After 500 ms the refresh indicator is stopped and the load-complete state is
               // cleared so that load-more works again. Page 1 is then fetched, and its reply
               // replaces the list.
               new Handler().postDelayed(new Runnable() {

                   @Override
                   public void run() {
                       xRefreshView.stopRefresh();
                       xRefreshView.setLoadComplete(false);
                       paging = 1;
                       getData();
                   }
               }, 500);
           }

           @Override
           public void onLoadMore(boolean isSilence) {
               // After 1000 ms the page counter is raised before getData, so the request asks for
               // the next page. The reply handler lowers the counter again if that page fails or
               // comes back empty.
               new Handler().postDelayed(new Runnable() {
                   @Override
                   public void run() {
                       paging++;
                       getData();
                   }
               }, 1000);
           }
       });
    }
    @Override
    public void initContent() {

    }

    private void getData() {
        Map<String, Object> maps = new HashMap<>();
        String token = CConfigure.obtainToken(MessageActivity.this);
        maps.put("token", token);
        maps.put("paging",""+paging);
        // A snapshot of the page this request asks for. If a refresh resets paging to 1 while page
        // 3 is in flight, the page 3 reply sees that 3 is not 1 and is ignored, so it cannot
        // append to the new list.
        final int requestPaging = paging;
        XUtil.Post(UrlConfig.MESSAGE_IDEXT,
                maps, new MyCallBack<String>() {
                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        if (requestPaging != paging) {
                            return;
                        }
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            String re = jsonObject.getString("result");
                            // On result "1" the whole reply is mapped onto MessageListBean with
                            // Gson, and its list and all_paging drive the update below.
                            if ("1".equals(re)) {
                                    Gson gson = new Gson();
                                    MessageListBean item = gson.fromJson(result,
                                            MessageListBean.class);
                                    // Page 1 replaces the list. Later pages are appended only when
                                    // they hold items; otherwise the counter is rolled back so the
                                    // same page is requested next time.
                                    if (paging == 1) {
                                        data.clear();
                                        data.addAll(item.getList());
                                        mAdapter.notifyDataSetChanged();
                                    } else {
                                        // With paging at 3 and an empty list, nothing is added and
                                        // paging drops to 2, so the next pull-up asks for page 3
                                        // again.
                                        if (!CommonUtils.listIsNull(item.getList())){
                                            data.addAll(item.getList());
                                        mAdapter.notifyDataSetChanged();}
                                        else {
                                            paging = paging-1;
                                        }
                                        // The end check runs only for pages after the first. With
                                        // all_paging "3", reaching page 3 sets load complete and
                                        // stops further load-more.
                                        if (paging >= Integer.parseInt(item.getAll_paging())) {
                                            xRefreshView.setLoadComplete(true);
                                        }
                                    }
                            } else {
                                // A failed page 1 empties the list. A failed later page only rolls
                                // the counter back and leaves the loaded items on screen.
                                if (paging == 1) {
                                    data.clear();
                                    mAdapter.notifyDataSetChanged();
                                }else {
                                    paging--;
                                }
                                // "-1" marks an invalid token and goes to login; any other result
                                // shows the server's info text if it is present.
                                if ("-1".equals(jsonObject.getString("result"))) {
                                    toLogin(MessageActivity.this, MessageActivity.this, resources.getString(R.string.token_invalid), rightBarText);
                                } else {
                                    if (!TextUtils.isEmpty(jsonObject.getString("info"))){
                                        MyToast(jsonObject.getString("info"));
                                        }
                                }
                            }
                        } catch(JSONException e){
                            e.printStackTrace();
                            // A parse failure rolls back a load-more request so that it can be
                            // retried; paging is never lowered below 1 here.
                            if (paging > 1) {
                                paging--;
                            }
                        }

                    }

                    @Override
                    public void onFinished () {
                        super.onFinished();
                        // Stops the load-more indicator when the request finishes, whichever page
                        // it asked for.
                        xRefreshView.stopLoadMore();
                    }

                    @Override
                    public void onError (Throwable ex,boolean isOnCallback){
                        super.onError(ex, isOnCallback);
                        // A network error rolls back only a load-more request that is still
                        // current. A stale request, or one for page 1, leaves paging unchanged.
                        if (requestPaging == paging && paging > 1) {
                            paging--;
                        }
                    }
                });

    }
    private void setData() {
        // Each row shows the title, the content and add_time split into a time and a date, all
        // read from data by position.
        mAdapter = new BaseRVAdapter(this, data) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.item_messagelist;
            }

            @Override
            public void onBind(BaseViewHolder holder, int position) {
                holder.setTextView(R.id.car_shop_name, data.get(position).gettitle());
                // add_time must be at least 16 characters long ("yyyy-MM-dd HH:mm..."). The time shown is
                // characters 11 to 15 and the date is characters 0 to 9; a shorter value makes substring
                // throw StringIndexOutOfBoundsException.
                holder.setTextView(R.id.car_shop_distance, data.get(position).getadd_time().substring(11,16));
                holder.setTextView(R.id.car_shop_details, data.get(position).getcontent());
                holder.setTextView(R.id.message_time_year, data.get(position).getadd_time().substring(0,10));
                // The listener captures this position, so a tap opens the message at the index the
                // row had when it was bound.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(MessageActivity.this, MessageDetailsActivity.class);
                        // MessageDetailsActivity receives the message id as the msg_id extra.
                        intent.putExtra("msg_id", data.get(position).getmsg_id());
                        startActivity(intent);
                    }
                });
            }
        };
        recycler.setAdapter(mAdapter);
    }
}
