/*
 * Callback given the clicked WheelView and the index of the clicked item.
 */
package com.sellavel.greenspider.utils.xutils;

/**
 *   滚轮单击事件
 */

public interface OnWheelClickedListener {

    void onItemClicked(WheelView wheel, int itemIndex);
}
