/*
 * Generic RecyclerView adapter. onCreateViewHolder inflates the subclass's layout for each view
 * type into a BaseViewHolder and attaches one click handler to the item view. onBindViewHolder
 * passes each holder to the subclass's onBind. The item count is read straight from the shared
 * list, and clicks report the holder's current adapter position to the single registered listener.
 */
package com.sellavel.greenspider.common;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * 列表通用适配器：子类给出条目布局并在 onBind 中填充。
 * 列表按引用保存，调用方修改后调用 notifyDataSetChanged()。
 */
public abstract class BaseRVAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected Context mContext;
    protected List<T> mData;
    /**
     * Null until addItemClickListener is called; the click handler checks it on every click, so it
     * may be set before or after holders exist.
     */
    private OnItemClickListener onItemClickListener;

    public BaseRVAdapter(Context context, List<T> data) {
        this.mContext = context;
        this.mData = data;
    }

    public abstract int getLayoutId(int viewType);

    public abstract void onBind(BaseViewHolder holder, int position);

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the view itself; parent is passed only
        // so the layout's own LayoutParams are applied.
        View view = LayoutInflater.from(mContext).inflate(getLayoutId(viewType), parent, false);
        final BaseViewHolder holder = new BaseViewHolder(view);
        // 点击在创建时绑定，监听器可以之后再设置（有的子类在 onBind 里才设置）
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the click happens rather than captured at creation, so
                // it stays right after inserts or removals. While an item is being removed the
                // position is NO_POSITION, and that click is dropped.
                if (onItemClickListener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    onItemClickListener.itemSelect(holder.getAdapterPosition());
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        onBind((BaseViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of throwing.
        return mData == null ? 0 : mData.size();
    }

    /**
     * Replaces any earlier listener, since only one is kept; passing null turns item clicks off.
     */
    public void addItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void itemSelect(int position);
    }
}
