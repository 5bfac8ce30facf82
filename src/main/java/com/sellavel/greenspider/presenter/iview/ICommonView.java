/*
 * Declares a callback that enables or disables a view's controls around a request.
 */
package com.sellavel.greenspider.presenter.iview;

public interface ICommonView {
    // 控件启用/禁用
    void onWidgetEnable(boolean enable);
}
