/*
 * Lists the user's bank cards and lets them be deleted by swiping a row. onCreate registers a
 * receiver for the "BankCadeActivity_refrash" action, binds the views and calls getData. getData
 * posts the stored token to the bank-list URL, parses the reply into data and calls setData to
 * install the swipe menu and the adapter. Tapping a row's delete item stores that card's bank_id
 * in id and calls deletData, which reloads the list on success. A result of "-1" in either reply
 * sends the user to login, and any sender of the refresh action triggers a reload until onDestroy
 * unregisters the receiver.
 */
package com.sellavel.greenspider.view.my;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.sellavel.greenspider.utils.BroadCastReceiverUtil;
import com.sellavel.greenspider.utils.CConfigure;
import com.sellavel.greenspider.utils.xutils.MyCallBack;
import com.sellavel.greenspider.utils.xutils.XUtil;
import com.sellavel.greenspider.view.my.bean.BankListBean;
import com.sellavel.greenspider.view.my.swipemenulistview.SwipeMenu;
import com.sellavel.greenspider.view.my.swipemenulistview.SwipeMenuCreator;
import com.sellavel.greenspider.view.my.swipemenulistview.SwipeMenuItem;
import com.sellavel.greenspider.view.my.swipemenulistview.SwipeMenuListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements OnReceiveBroadcast to receive the refresh action, and OnItemClickListener, whose
 * handler below is empty.
 */
public class BankCadeActivity extends BaseActivity implements BroadCastReceiverUtil.OnReceiveBroadcast,
        AdapterView.OnItemClickListener {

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
    @Bind(R.id.rl_banklist)
    SwipeMenuListView listView;
    @Bind(R.id.ll_addbank)
    LinearLayout llAddbank;
    /**
     * Kept so onDestroy can unregister it; set back to null once that is done.
     */
    private BroadcastReceiver broadcastReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_cade);
        // The action string here must match the case label in onReceive exactly, or broadcasts
        // arrive but never reload.
        broadcastReceiver = BroadCastReceiverUtil.registerBroadcastReceiver(this, new String[]{"BankCadeActivity_refrash"}, this);
        ButterKnife.bind(this);
        barTitle.setText("我的银行卡");
        getData();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A switch on a String needs a non-null action; any action other than the refresh one is
        // ignored.
        switch (intent.getAction()) {
            case "BankCadeActivity_refrash":
                getData();
                break;
        }
    }

    /**
     * Reads id, which the swipe menu handler sets just before calling this, and posts it with the
     * token. A result of "1" reloads the list, "-1" marks the token invalid and routes to login,
     * and any other result shows the info text when it is not empty. getString throws
     * JSONException when a key is missing, and that exception is only printed, so the user sees
     * nothing.
     */
    private void deletData() {
        Map<String, Object> maps = new HashMap<>();
        maps.put("token", CConfigure.obtainToken(BankCadeActivity.this));
        maps.put("bank_id", id);
        XUtil.Post(UrlConfig.DELETE_BANK, maps, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                String re = result;
                try {
                    JSONObject jsonObject = new JSONObject(re);
                    if ("1".equals(jsonObject.getString("result"))) {
                        // The whole list is fetched again instead of removing the row locally, so
                        // data and the rows match the server after the delete.
                        getData();
                    } else if ("-1".equals(jsonObject.getString("result"))) {
                        toLogin(BankCadeActivity.this, BankCadeActivity.this, getString(R.string.token_invalid), null);
                    } else {
                        if (!TextUtils.isEmpty(jsonObject.getString("info"))) {
                            MyToast(jsonObject.getString("info"));
                        }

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

    /**
     * Replaced as a whole by each successful getData. The adapter and the delete handler both
     * index it by row position, so positions stay in step with the rows shown.
     */
    List<BankListBean.ListBean> data = new ArrayList<>();

    /**
     * Uses the same result codes as deletData. On "1" the full reply is parsed a second time with
     * Gson into BankListBean, whose list replaces data. A JSON parse failure also shows a fixed
     * toast, unlike deletData.
     */
    private void getData() {
        Map<String, Object> maps = new HashMap<>();
        maps.put("token", CConfigure.obtainToken(BankCadeActivity.this));
        XUtil.Post(UrlConfig.GET_BANK_LIST, maps, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                String re = result;
                try {
                    JSONObject jsonObject = new JSONObject(re);
                    if ("1".equals(jsonObject.getString("result"))) {
                        Gson gson = new Gson();
                        BankListBean youH = gson.fromJson(result, BankListBean.class);
                        data = youH.getList();
                        setData();
                    } else if ("-1".equals(jsonObject.getString("result"))) {
                        toLogin(BankCadeActivity.this, BankCadeActivity.this, getString(R.string.token_invalid), null);
                    } else {
                        if (!TextUtils.isEmpty(jsonObject.getString("info"))) {
                            MyToast(jsonObject.getString("info"));
                        }

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    MyToast("获取银行卡列表失败");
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

    /**
     * Created once with the activity and reused by every setData call; it reads the data field
     * directly, so it always sees the list most recently assigned.
     */
    private MyCollectAdapter adapter = new MyCollectAdapter();

    /**
     * Each call installs the menu creator, the menu click listener, the adapter and the item
     * listener again. Setting the same adapter again makes the list rebuild its rows from the
     * current data.
     */
    private void setData() {
        SwipeMenuCreator creater = new SwipeMenuCreator() {

            @Override
            public void create(SwipeMenu menu) {
                // create "delete" item
                SwipeMenuItem deleteItem = new SwipeMenuItem(
                        BankCadeActivity.this);
                // set item background
                deleteItem.setBackground(new ColorDrawable(Color.rgb(0xE5, 62 ,62)));
                // set item width
                deleteItem.setWidth(dp2px(80));
                // set title
                deleteItem.setTitle("删除");
                deleteItem.setTitleSize(14);
                deleteItem.setTitleColor(Color.WHITE);
                // add to menu
                menu.addMenuItem(deleteItem);
            }
        };
        // set creator
        listView.setMenuCreator(creater);
        listView.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                // index is the position of the tapped item within the row's menu; create adds a
                // single item, so index 0 is the delete item.
                switch (index) {
                    case 0:
                        // position indexes data directly, which holds because getCount and getView
                        // read the same list.
                        id = data.get(position).getBank_id();
                        deletData();
                        break;
                }
                return false;
            }
        });

        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
    }

    /**
     * Converts dp to px.
     */
    private int dp2px(int dp) {
        // applyDimension multiplies dp by the display density, and the int cast truncates: 80 dp
        // at density 1.5 gives exactly 120, while 3 dp at density 1.33 gives 3.99, which becomes
        // 3.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    /**
     * The row count follows data.size(), and getView reads each row's values from data by position
     * rather than through getItem.
     */
    class MyCollectAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup viewGroup) {
            Viewholder holder;
            // A new row is inflated only when there is no view to recycle; its Viewholder goes
            // into the tag, so recycled rows skip findViewById.
            if (convertView == null) {
                convertView = LayoutInflater.from(BankCadeActivity.this).inflate(R.layout.item_bank_card_my, null);
                holder = new Viewholder();
                holder.type = (TextView) convertView.findViewById(R.id.type_bank);
                holder.card = (TextView) convertView.findViewById(R.id.weihao);
                holder.img = (ImageView) convertView.findViewById(R.id.img_bank);
                convertView.setTag(holder);
            } else {
                holder = (Viewholder) convertView.getTag();
            }
            holder.type.setText(data.get(position).getBankname());
            // A fixed prefix is joined to the value returned by getBankcard, unchanged.
            holder.card.setText("尾号" + data.get(position).getBankcard());
            // Glide bound to this activity loads the bank logo into the row image and ties the
            // load to the activity's lifecycle.
            Glide.with(BankCadeActivity.this).load(data.get(position).getBanklogo()).into(holder.img);
            return convertView;
        }

        final class Viewholder {
            private TextView type;
            private TextView card;
            private ImageView img;
        }
    }

    @Override
    public void initTitle() {

    }

    @Override
    public void initContent() {

    }

    /**
     * Tapping a row does nothing; deleting through the swipe menu is the only action on a row.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

    }

    /**
     * Only these two ids have click forwarding in the binder; the back area closes the screen and
     * ll_addbank opens NestaddBankActivity.
     */
    @OnClick({R.id.leftBarL, R.id.ll_addbank})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.leftBarL:
                finish();
                break;
            case R.id.ll_addbank:
                Intent intent = new Intent(BankCadeActivity.this, NestaddBankActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check together with the reset below means the receiver is unregistered at most
        // once.
        if (broadcastReceiver != null) {
            BroadCastReceiverUtil.unRegisterBroadcastReceiver(this, broadcastReceiver);
            broadcastReceiver = null;
        }
    }

    /**
     * Set by the swipe delete handler just before deletData reads it; it stays null until the
     * first delete.
     */
    private String id;
}
