/*
 * ViewPager whose page changes only through code: it ignores touch input, and the one-argument
 * setCurrentItem jumps to the page with no animation.
 */
package com.sellavel.greenspider.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 主页的页面容器：不能滑动翻页，只由底部标签切换（无滑动动画）
 */
public class TabPager extends ViewPager {

    public TabPager(Context context) {
        super(context);
    }

    public TabPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false from both touch handlers lets touches reach child views, while the pager
        // itself never turns a page on a swipe.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }

    @Override
    public void setCurrentItem(int item) {
        // Calls to the two-argument setCurrentItem with true still animate.
        super.setCurrentItem(item, false);
    }
}
