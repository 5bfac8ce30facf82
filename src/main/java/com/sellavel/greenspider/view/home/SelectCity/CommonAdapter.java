/*
 * Base adapter for one item layout. onCreateViewHolder builds each holder from mLayoutId.
 * onBindViewHolder takes the item at that position, attaches click and long-click listeners when a
 * listener is set, and then calls convert so the subclass can fill the row.
 */
package com.sellavel.greenspider.view.home.SelectCity;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * 单一布局的 RecyclerView 适配器，子类在 convert 中绑定一项数据；数据可为 null（0 项）
 */
public abstract class CommonAdapter<T> extends RecyclerView.Adapter<ViewHolder> {
    protected Context mContext;
    protected int mLayoutId;
    protected List<T> mDatas;
    private OnItemClickListener<T> mOnItemClickListener;

    public CommonAdapter(Context context, int layoutId, List<T> datas) {
        mContext = context;
        mLayoutId = layoutId;
        mDatas = datas;
    }

    public abstract void convert(ViewHolder holder, T t);

    /**
     * Only the reference changes; nothing is redrawn until the caller notifies the adapter.
     */
    public void setDatas(List<T> datas) {
        mDatas = datas;
    }

    /**
     * Listeners are attached during binding, so rows already on screen get a newly set listener
     * only when they are bound again.
     */
    public void setOnItemClickListener(OnItemClickListener<T> onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return ViewHolder.createViewHolder(mContext, parent, mLayoutId);
    }

    /**
     * position 是数据下标（外层包装适配器已减去头部个数）
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final T t = mDatas.get(position);
        if (mOnItemClickListener != null) {
            // The handlers capture the item and position of this bind, so a reused holder reports
            // whatever it was last bound to.
            holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onItemClick((ViewGroup) v.getParent(), v, t, position);
                }
            });
            holder.getConvertView().setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Returning true from onItemLongClick consumes the long press, so no ordinary
                    // click follows it.
                    return mOnItemClickListener.onItemLongClick((ViewGroup) v.getParent(), v, t, position);
                }
            });
        }
        convert(holder, t);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items, so onBindViewHolder is never called and never reads
        // from it.
        return mDatas == null ? 0 : mDatas.size();
    }
}
