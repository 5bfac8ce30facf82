/*
 * RecyclerView adapter that passes the context and list to BaseRVAdapter. It reports layout id 0,
 * and its onBind and onBindViewHolder overrides leave every holder unchanged. Because
 * onBindViewHolder is overridden here, the base class's code for that step does not run.
 */
package com.sellavel.greenspider.view.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

import com.sellavel.greenspider.common.BaseRVAdapter;
import com.sellavel.greenspider.common.BaseViewHolder;

import java.util.List;

public class DotLeftListAdapter extends BaseRVAdapter {

    public DotLeftListAdapter(Context context, @NonNull List data) {
        super(context, data);
    }

    @Override
    public int getLayoutId(int viewType) {
        return 0;
    }

    @Override
    public void onBind(BaseViewHolder holder, int position) {

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

    }
}
