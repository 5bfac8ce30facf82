/*
 * Callback given the wheel and its old and new values on change.
 */
package com.sellavel.greenspider.utils.xutils;

/**
 *  滚轮更改了 事件
 */
public interface OnWheelChangedListener {

    void onChanged(WheelView wheel, int oldValue, int newValue);
}
