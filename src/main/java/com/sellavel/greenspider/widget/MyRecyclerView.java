/*
 * List meant to sit inside a scrolling page: it measures tall enough for every row and leaves
 * scrolling to the outer container.
 */
package com.sellavel.greenspider.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * 放在滚动页面里的列表：量出全部条目的高度，由外层负责滚动
 */
public class MyRecyclerView extends RecyclerView {

    public MyRecyclerView(Context context) {
        super(context);
    }

    public MyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // AT_MOST with a huge bound lets the list take its full content height. Shifting by two
        // keeps the size within the bits a MeasureSpec holds.
        super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
