// Stand-in for XRefreshView (com.andview.refreshview), which no registry serves: a vertical
// LinearLayout around the list. Pulling down past the top refreshes, pulling up past the end loads
// more until setLoadComplete(true); startRefresh() calls onRefresh(false). No header or footer is drawn.
package com.andview.refreshview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

public class XRefreshView extends LinearLayout {
    private XRefreshViewListener listener;
    private boolean pullLoadEnable = true, refreshing, loadingMore, loadComplete;
    private float downY;
    private final int slop;

    public XRefreshView(Context context) {
        this(context, null);
    }

    public XRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        slop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    // 以下设置只影响原库的头部/尾部动画，这里不改变行为
    public void setPinnedTime(int time) {
    }

    public void setPinnedContent(boolean pinned) {
    }

    public void setMoveForHorizontal(boolean isIntercept) {
    }

    /**
     * Ignored: more loads here only after a pull up past the end, whereas XRefreshView with auto
     * load more starts loading once the list scrolls to its bottom.
     */
    public void setAutoLoadMore(boolean autoLoadMore) {
    }

    public void enableReleaseToLoadMore(boolean enable) {
    }

    public void enableRecyclerViewPullUp(boolean enable) {
    }

    public void enablePullUpWhenLoadCompleted(boolean enable) {
    }

    public void setPullLoadEnable(boolean enable) {
        pullLoadEnable = enable;
    }

    /** 交给内部的 RecyclerView */
    public void setOnRecyclerViewScrollListener(RecyclerView.OnScrollListener l) {
        View v = findContent(this);
        if (v instanceof RecyclerView) ((RecyclerView) v).addOnScrollListener(l);
    }

    public void setXRefreshViewListener(XRefreshViewListener l) {
        listener = l;
    }

    public void startRefresh() {
        refresh(false);
    }

    public void stopRefresh() {
        refreshing = false;
    }

    public void stopLoadMore() {
        loadingMore = false;
    }

    public void setLoadComplete(boolean complete) {
        loadComplete = complete;
    }

    /** 刷新会重新加载第一页，所以再次允许加载更多 */
    private void refresh(boolean isPullDown) {
        if (refreshing || listener == null) return;
        refreshing = true;
        loadComplete = false;
        listener.onRefresh(isPullDown);
    }

    private void loadMore() {
        if (!pullLoadEnable || loadComplete || loadingMore || listener == null) return;
        loadingMore = true;
        listener.onLoadMore(false);
    }

    private static View findContent(View v) {
        if (v instanceof RecyclerView || v instanceof AbsListView || v instanceof ScrollView) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View c = findContent(((ViewGroup) v).getChildAt(i));
                if (c != null) return c;
            }
        }
        return null;
    }

    private boolean contentCanScroll(int direction) {
        View c = findContent(this);
        if (c == null && getChildCount() > 0) c = getChildAt(0);
        return c != null && c.canScrollVertically(direction);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float dy = ev.getY() - downY;
            return dy > slop && !contentCanScroll(-1) || dy < -slop && !contentCanScroll(1);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
            float dy = ev.getY() - downY;
            if (dy > slop) refresh(true);
            else if (dy < -slop) loadMore();
        }
        return true;
    }

    public interface XRefreshViewListener {
        void onRefresh(boolean isPullDown);

        void onLoadMore(boolean isSilence);
    }

    public static class SimpleXRefreshListener implements XRefreshViewListener {
        @Override
        public void onRefresh(boolean isPullDown) {
        }

        @Override
        public void onLoadMore(boolean isSilence) {
        }
    }
}
