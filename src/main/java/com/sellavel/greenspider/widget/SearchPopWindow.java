/*
 * Builds a full-width, content-height popup describing one shop: name, charging and parking fees,
 * distance, and three service indicators. showUi inflates the layout and looks up every view;
 * setContent and setImageViewChoose then write into those views, so both must be called after
 * showUi or they throw NullPointerException. Tapping the shop row notifies an optional
 * OnConfirmListener and dismisses. The caller is responsible for actually showing the window.
 */
package com.sellavel.greenspider.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.sellavel.greenspider.R;
import com.sellavel.greenspider.listener.PoponDismissListener;

/**
 * 查找商家 popwindow
 */
public class SearchPopWindow extends PopupWindow {
    private Activity aty;
    private Context mContext;
    private Resources resources;
    private OnConfirmListener confirmListener;
    private ImageView can_huan_car_iv;
    private TextView can_huan_car_tv;
    private ImageView can_other_place;
    private TextView other_place_tv;
    private ImageView repair_car_iv;
    private TextView repair_tv;
    private LinearLayout search_ll;
    private TextView search_shop_name;
    private TextView charging_money;
    private TextView  charging_pile;
    private TextView parking_money;
    //总距离
    private TextView distance;

    public SearchPopWindow(Context con, Activity activity) {
        this.mContext = con;
        this.aty = activity;
        resources = mContext.getResources();
    }

    /**
     * Unlike the other popups, this does not dim the background and sets no dismiss listener; a
     * PoponDismissListener is installed only when dismissView runs.
     */
    public void showUi() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.wight_search_pop, null);
        search_ll = (LinearLayout) view.findViewById(R.id.search_ll);
        search_shop_name = (TextView) view.findViewById(R.id.search_shop_name);
        charging_money = (TextView) view.findViewById(R.id.charging_money);
        charging_pile = (TextView) view.findViewById(R.id.charging_pile);
        parking_money = (TextView) view.findViewById(R.id.parking_money);
        distance = (TextView) view.findViewById(R.id.distance);

        can_huan_car_iv = (ImageView) view.findViewById(R.id.can_huan_car_iv);
        can_huan_car_tv = (TextView) view.findViewById(R.id.can_huan_car_tv);
        can_other_place = (ImageView) view.findViewById(R.id.can_other_place);
        other_place_tv = (TextView) view.findViewById(R.id.other_place_tv);
        repair_car_iv = (ImageView) view.findViewById(R.id.repair_car_iv);
        repair_tv = (TextView) view.findViewById(R.id.repair_tv);

        // Only the search_ll row is clickable; the listener is read at click time, so it may be
        // set before or after showUi.
        search_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (confirmListener == null) {
                    dismissView();
                } else {
                    confirmListener.onItemClickListener();
                    dismissView();
                }
            }
        });

        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Height follows the content, so the popup covers only the area its layout needs, not the
        // full screen.
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setAnimationStyle(R.style.animationPop01);
        setFocusable(true);
    }

    /***
     * 设置要显示的内容
     * @param name  商家名称
     * @param money 充电费
     * @param charging_pile 充电桩
     * @param parking_money 停车费
     * @param distan 距离
     */
    public void  setContent(String name, String money,String charging_pile,String parking_money,String  distan ){
        // Null name, parking_money or distan leaves that view's current text in place, so repeated
        // calls can update single values.
        if (name !=null)search_shop_name.setText(name);
        if (charging_money !=null) charging_money.setText(money);
        if (this.charging_pile !=null)          this.charging_pile.setText(charging_pile);
        if (parking_money !=null) this.parking_money.setText(parking_money);
        if (distan !=null) distance.setText(distan);

    }

    /***
     * 设置提供的服务
     */
    public void setImageViewChoose(boolean is_huanche,boolean is_chongdian,boolean is_weixiu) {
        // Each flag picks the icon for one service: true shows ic_can_logo and false shows
        // ic_can_not. For example, setImageViewChoose(true, false, true) marks can_huan_car_iv and
        // repair_car_iv as available and can_other_place as not.
        if (is_huanche)
            can_huan_car_iv.setBackgroundResource(R.mipmap.ic_can_logo);
        else
            can_huan_car_iv.setBackgroundResource(R.mipmap.ic_can_not);
        // is_chongdian drives can_other_place, not a view named after charging.
        if (is_chongdian)
            can_other_place.setBackgroundResource(R.mipmap.ic_can_logo);
        else
            can_other_place.setBackgroundResource(R.mipmap.ic_can_not);
        if (is_weixiu)
            repair_car_iv.setBackgroundResource(R.mipmap.ic_can_logo);
        else
            repair_car_iv.setBackgroundResource(R.mipmap.ic_can_not);
    }


    public void setConfirmListener(OnConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }


    public void dismissView() {
        // Sets the activity's PoponDismissListener just before closing, because showUi never sets
        // one.
        setOnDismissListener(new PoponDismissListener(aty));
        dismiss();
    }

    /**
     * Has a single callback, fired when the shop row is tapped and before the popup is dismissed.
     */
    public interface OnConfirmListener {
        void onItemClickListener();
    }
}
