/*
 * A wheel that draws real item views. A LinearLayout holds rows for the current item and
 * visibleItems/2+1 neighbours on each side. It is rebuilt after data or selection changes and
 * drawn shifted so the current row sits at the centre, moved by scrollingOffset. Dragging changes
 * that offset and switches the current item each time the offset passes half a row. A tap on a row
 * goes to the clicking listeners, and a change of current item notifies the changing listeners.
 */
package com.sellavel.greenspider.utils.xutils;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮：显示 visibleItems 行，中间一行为当前项；上下拖动换项，松手对齐，点击某行回调 OnWheelClickedListener
 */
public class WheelView extends View {
    private WheelViewAdapter viewAdapter;
    private int currentItem;
    private int visibleItems = 5;
    /**
     * The tallest row's height, applied to every row; 0 until the first build.
     */
    private int itemHeight;
    /** 当前项中心相对控件中心的偏移（拖动中） */
    private int scrollingOffset;
    /**
     * Becomes true once the finger moves more than touchSlop from the press, which tells a drag
     * from a tap.
     */
    private boolean isScrolling;
    private float downY, lastY;
    private final int touchSlop;
    private final Paint linePaint = new Paint();
    /** 当前项前后各 visibleItems/2+1 项的视图，按顺序排成一列后整体绘制 */
    private final LinearLayout itemsLayout;
    /**
     * Set by refresh(); the rows are rebuilt at the next measure or draw.
     */
    private boolean itemsDirty = true;

    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    private final List<OnWheelClickedListener> clickingListeners = new ArrayList<>();

    private final DataSetObserver dataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            refresh();
        }

        @Override
        public void onInvalidated() {
            refresh();
        }
    };

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        itemsLayout = new LinearLayout(context);
        itemsLayout.setOrientation(LinearLayout.VERTICAL);
        linePaint.setColor(0xffdddddd);
        linePaint.setStrokeWidth(2);
    }

    public void setViewAdapter(WheelViewAdapter adapter) {
        // Detaches from the old adapter so its later changes no longer rebuild this wheel.
        if (viewAdapter != null) {
            viewAdapter.unregisterDataSetObserver(dataObserver);
        }
        viewAdapter = adapter;
        if (viewAdapter != null) {
            viewAdapter.registerDataSetObserver(dataObserver);
        }
        refresh();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        int count = getCount();
        // With no data nothing changes and no listener fires.
        if (count == 0) {
            return;
        }
        index = Math.max(0, Math.min(index, count - 1));
        scrollingOffset = 0;
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            refresh();
            // Listeners run after the rows are marked for rebuild and get the old and the new
            // index.
            for (OnWheelChangedListener l : changingListeners) {
                l.onChanged(this, old, currentItem);
            }
        } else {
            invalidate();
        }
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void addClickingListener(OnWheelClickedListener listener) {
        clickingListeners.add(listener);
    }

    private int getCount() {
        return viewAdapter == null ? 0 : viewAdapter.getItemsCount();
    }

    private void refresh() {
        int count = getCount();
        // Pulls the selection back into a list that shrank, e.g. index 9 with 4 items becomes 3,
        // or 0 when the list is empty.
        if (currentItem >= count) {
            currentItem = Math.max(0, count - 1);
        }
        itemsDirty = true;
        requestLayout();
        invalidate();
    }

    /**
     * 重建当前项上下的行视图并量出行高
     */
    private void buildItems(int width) {
        itemsLayout.removeAllViews();
        if (viewAdapter == null) {
            return;
        }
        int count = getCount();
        // With 5 visible items half is 3, giving 7 rows: the five visible ones plus one hidden row
        // above and one below for dragging.
        int half = visibleItems / 2 + 1;
        for (int i = currentItem - half; i <= currentItem + half; i++) {
            View item;
            if (i >= 0 && i < count) {
                item = viewAdapter.getItem(i, null, itemsLayout);
            } else {
                // Positions outside the data get blank rows, so the current item stays at row
                // index half.
                item = viewAdapter.getEmptyItem(null, itemsLayout);
            }
            if (item != null) {
                itemsLayout.addView(item, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT));
            }
        }
        int widthSpec = MeasureSpec.makeMeasureSpec(width, width > 0 ? MeasureSpec.EXACTLY : MeasureSpec.UNSPECIFIED);
        int heightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        itemsLayout.measure(widthSpec, heightSpec);
        // 各行统一为最高一行的高度
        itemHeight = 0;
        for (int i = 0; i < itemsLayout.getChildCount(); i++) {
            itemHeight = Math.max(itemHeight, itemsLayout.getChildAt(i).getMeasuredHeight());
        }
        for (int i = 0; i < itemsLayout.getChildCount(); i++) {
            itemsLayout.getChildAt(i).getLayoutParams().height = itemHeight;
        }
        // Measured again so the equal heights apply before layout.
        itemsLayout.measure(widthSpec, heightSpec);
        itemsLayout.layout(0, 0, itemsLayout.getMeasuredWidth(), itemsLayout.getMeasuredHeight());
        itemsDirty = false;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // An unspecified width is passed as 0, and the rows pick their own.
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED ? 0 : MeasureSpec.getSize(widthMeasureSpec);
        buildItems(width);
        int w = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY ? width : itemsLayout.getMeasuredWidth();
        setMeasuredDimension(w, resolveSize(itemHeight * visibleItems, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (viewAdapter == null) {
            return;
        }
        // Rebuilds when the data changed or the view's width differs from the width the rows were
        // laid out for.
        if (itemsDirty || itemsLayout.getMeasuredWidth() != getWidth()) {
            buildItems(getWidth());
        }
        int center = getHeight() / 2;
        int half = visibleItems / 2 + 1;
        canvas.save();
        canvas.clipRect(0, 0, getWidth(), getHeight());
        // Puts the current row's centre at the view's centre plus scrollingOffset; with height
        // 200, 40 px rows and half 3, the shift is 100 - 120 - 20 = -40, so the current row spans
        // 80 to 120.
        canvas.translate(0, center + scrollingOffset - half * itemHeight - itemHeight / 2f);
        itemsLayout.draw(canvas);
        canvas.restore();
        canvas.drawLine(0, center - itemHeight / 2f, getWidth(), center - itemHeight / 2f, linePaint);
        canvas.drawLine(0, center + itemHeight / 2f, getWidth(), center + itemHeight / 2f, linePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Ignores touches when there is nothing to pick, or before the first measure has set a row
        // height.
        if (!isEnabled() || getCount() == 0 || itemHeight == 0) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = event.getY();
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (!isScrolling && Math.abs(event.getY() - downY) > touchSlop) {
                    isScrolling = true;
                }
                if (isScrolling) {
                    scrollBy((int) (event.getY() - lastY));
                }
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (isScrolling) {
                    isScrolling = false;
                    // Ending a drag snaps back to the current item without animation.
                    scrollingOffset = 0;
                    invalidate();
                } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    // Counts rows from the centre to the tap: with height 200, 40 px rows and a
                    // tap at y 150, round(50 / 40) = 1, the item after the current one.
                    int steps = Math.round((event.getY() - getHeight() / 2f) / itemHeight);
                    int index = currentItem + steps;
                    int count = getCount();
                    if (index >= 0 && index < count) {
                        for (OnWheelClickedListener l : clickingListeners) {
                            l.onItemClicked(this, index);
                        }
                    }
                }
                break;
        }
        return true;
    }

    /**
     * 拖动 dy 像素：越过半行即换到相邻项
     */
    private void scrollBy(int dy) {
        scrollingOffset += dy;
        int count = getCount();
        int item = currentItem;
        // Moving the finger down past half a row steps back one item; with 40 px rows an offset of
        // 25 becomes the previous item with offset -15.
        while (scrollingOffset > itemHeight / 2 && item > 0) {
            item--;
            scrollingOffset -= itemHeight;
        }
        while (scrollingOffset < -itemHeight / 2 && item < count - 1) {
            item++;
            scrollingOffset += itemHeight;
        }
        if (item == 0 && scrollingOffset > 0) {
            scrollingOffset = 0;
        }
        if (item == count - 1 && scrollingOffset < 0) {
            scrollingOffset = 0;
        }
        // setCurrentItem zeroes the offset, so the offset is saved and restored to keep the
        // partial drag on screen.
        int offset = scrollingOffset;
        setCurrentItem(item);
        scrollingOffset = offset;
        invalidate();
    }
}
