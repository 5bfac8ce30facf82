/*
 * RecyclerView adapter that inflates one image item per car entry and loads that entry's index_pic
 * into it with Glide. The item count is the list size, and each bind also stores the bound
 * position in the holder's public field.
 */
package com.sellavel.greenspider.view.adapt.home;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.sellavel.greenspider.R;
import com.sellavel.greenspider.model.bean.RenQiCarBean;

import java.util.List;

/**
 * 首页人气车型轮播：每项显示车型图片
 */
public class ItemPickerAdapter extends RecyclerView.Adapter<ItemPickerAdapter.ViewHolder> {
    private final Context context;
    /**
     * Kept by reference, so the list must not change without a notify call on this adapter, or the
     * count and the rows will disagree.
     */
    private final List<RenQiCarBean.ListBean> data;

    public ItemPickerAdapter(Context context, List<RenQiCarBean.ListBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_home_car_picker, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // 无限轮播包装后的位置不是数据下标，这里记下真实下标供 HomeFragment 读取
        holder.position = position;
        // position is always below data.size(), because getItemCount reports that size.
        Glide.with(context).load(data.get(position).getIndex_pic()).into(holder.image);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Set again on every bind, so a recycled holder reports the position it now shows, not the
         * one it was created for.
         */
        public int position;
        ImageView image;

        public ViewHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.iv_car_picker);
        }
    }
}
