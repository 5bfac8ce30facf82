/*
 * Wraps another adapter and puts header rows in front of its items. Headers are stored by position
 * in two SparseArrays, and each header's layout id also serves as its view type. Header positions
 * are answered from the arrays; every later position is moved down by the header count and passed
 * to the inner adapter.
 */
package com.sellavel.greenspider.view.home.SelectCity;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.ViewGroup;

/**
 * 在内层适配器前加 HeaderView：第 headerPos 个头部用 layoutId 布局（也作其 viewType）和数据，
 * 由子类在 onBindHeaderHolder 中绑定；其余位置交给内层适配器（位置减去头部个数）
 */
public abstract class HeaderRecyclerAndFooterWrapperAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final RecyclerView.Adapter mInnerAdapter;
    /**
     * SparseArray keeps its keys sorted, and the lookups use valueAt(position), so header
     * positions must be 0, 1, 2… with no gaps if each row is to get its own layout and data.
     */
    private final SparseArray<Integer> mHeaderLayouts = new SparseArray<>();
    private final SparseArray<Object> mHeaderDatas = new SparseArray<>();

    public HeaderRecyclerAndFooterWrapperAdapter(RecyclerView.Adapter innerAdapter) {
        mInnerAdapter = innerAdapter;
    }

    protected abstract void onBindHeaderHolder(ViewHolder holder, int headerPos, int layoutId, Object o);

    /**
     * Calling this again with the same headerPos replaces that header instead of adding another
     * one.
     */
    public void setHeaderView(int headerPos, int layoutId, Object data) {
        mHeaderLayouts.put(headerPos, layoutId);
        mHeaderDatas.put(headerPos, data);
    }

    public int getHeaderViewCount() {
        return mHeaderLayouts.size();
    }

    private boolean isHeader(int position) {
        return position < getHeaderViewCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (isHeader(position)) {
            return mHeaderLayouts.valueAt(position);
        }
        // Example: with 2 headers, list position 5 is inner position 3.
        return mInnerAdapter.getItemViewType(position - getHeaderViewCount());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        for (int i = 0; i < mHeaderLayouts.size(); i++) {
            // Any view type equal to a header layout id gets a header holder, so the inner
            // adapter's view types must be different from those ids.
            if (mHeaderLayouts.valueAt(i) == viewType) {
                return ViewHolder.createViewHolder(parent.getContext(), parent, viewType);
            }
        }
        return mInnerAdapter.onCreateViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (isHeader(position)) {
            // The cast to ViewHolder holds because header holders are created with
            // ViewHolder.createViewHolder.
            onBindHeaderHolder((ViewHolder) holder, position, mHeaderLayouts.valueAt(position), mHeaderDatas.valueAt(position));
            return;
        }
        mInnerAdapter.onBindViewHolder(holder, position - getHeaderViewCount());
    }

    @Override
    public int getItemCount() {
        // When this wrapper is the RecyclerView's adapter, changes to the inner list must be
        // announced on the wrapper, since the RecyclerView watches the wrapper.
        return getHeaderViewCount() + mInnerAdapter.getItemCount();
    }
}
