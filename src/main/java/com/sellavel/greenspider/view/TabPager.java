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
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }

    /**
     * 页面的增删由适配器负责。主页的碎片在 onDestroyView 中调用 container.removeAllViews()，
     * 这会把仍在显示的相邻页面（如“我的”）一并移走，所以这里不执行。
     */
    @Override
    public void removeAllViews() {
    }

    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(item, false);
    }
}
