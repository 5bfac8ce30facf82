/*
 * Callback that fills an empty SwipeMenu each time SwipeMenuListView builds a new row.
 */
package com.sellavel.greenspider.view.my.swipemenulistview;

/**
 * 为每一行创建侧滑菜单
 */
public interface SwipeMenuCreator {
    void create(SwipeMenu menu);
}
