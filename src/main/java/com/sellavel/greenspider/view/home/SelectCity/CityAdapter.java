/*
 * Adapter that writes each CityBean's name into the tvCity view of the given layout; click
 * handling and the item count come from CommonAdapter.
 */
package com.sellavel.greenspider.view.home.SelectCity;

import android.content.Context;

import com.sellavel.greenspider.R;

import java.util.List;

/**
 * 城市列表（item_select_city 中的 tvCity 显示城市名）
 */
public class CityAdapter extends CommonAdapter<CityBean> {

    public CityAdapter(Context context, int layoutId, List<CityBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(ViewHolder holder, CityBean cityBean) {
        holder.setText(R.id.tvCity, cityBean.getCity());
    }
}
