package com.sellavel.greenspider.utils.xutils;

/**
 *  滚动事件
 */

public interface OnWheelScrollListener {
    /**
     * scrollingStarted
     */
    void onScrollingStarted(WheelView wheel);

    /**
     * scrollingFinished
     */
    void onScrollingFinished(WheelView wheel);
}
