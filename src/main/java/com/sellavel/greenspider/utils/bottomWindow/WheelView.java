/*
 * A single-column wheel that draws its items as text. offsetY is the scroll position in pixels,
 * and item i is centred when offsetY equals i rows. Drags move it through a GestureDetector;
 * flings and releases snap it to the nearest row with a Scroller animation that computeScroll
 * advances. currentItem changes as soon as a snap starts, and only snaps caused by touch are
 * reported to the OnItemSelectedListener.
 */
package com.sellavel.greenspider.utils.bottomWindow;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Scroller;

import java.util.List;

/**
 * 选择器滚轮：上下拖动/甩动，停在某一项上，选中项居中显示在两条分割线之间
 */
public class WheelView extends View {
    private static final int VISIBLE_ITEMS = 7;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Scroller scroller;
    private final GestureDetector detector;
    private WheelAdapter adapter;
    private OnItemSelectedListener onItemSelectedListener;
    private String label;
    private boolean centerLabel = true;
    private float lineSpacingMultiplier = 1.6f;
    private int dividerColor = 0xFFD5D5D5;
    private int textXOffset;
    /**
     * Pixels scrolled from item 0, kept between 0 and maxOffset().
     */
    private int offsetY;
    private int currentItem;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        paint.setTextAlign(Paint.Align.CENTER);
        setTextSize(18);
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // A new touch stops a running snap, so the drag starts from where the wheel is.
                scroller.forceFinished(true);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                // dy is positive when the finger moves up, which moves toward later items; the
                // result is clamped to the first and last rows.
                offsetY = Math.max(0, Math.min(maxOffset(), offsetY + (int) dy));
                invalidate();
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float vx, float vy) {
                // The fling is simulated only to find where it would stop, then cancelled and
                // replaced by a snap; e.g. a final 250 px with 81 px rows lands on item 3. vy is
                // negated because an upward fling has negative velocity but must raise offsetY.
                scroller.fling(0, offsetY, 0, (int) -vy, 0, 0, 0, maxOffset());
                int finalY = scroller.getFinalY();
                scroller.forceFinished(true);
                scrollToItem(Math.round((float) finalY / itemHeight()), true);
                return true;
            }
        });
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        setCurrentItem(0);
    }

    public void setCurrentItem(int index) {
        scroller.forceFinished(true);
        currentItem = clamp(index);
        // Jumps without animation and without notifying the listener.
        offsetY = currentItem * itemHeight();
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void isCenterLabel(boolean centerLabel) {
        this.centerLabel = centerLabel;
    }

    /** 字号，单位 sp */
    public void setTextSize(float size) {
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics()));
        requestLayout();
    }

    public void setLineSpacingMultiplier(float multiplier) {
        this.lineSpacingMultiplier = multiplier;
        requestLayout();
    }

    public void setDividerColor(int color) {
        this.dividerColor = color;
    }

    public void setTextXOffset(int offset) {
        this.textXOffset = offset;
    }

    private int count() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private int clamp(int index) {
        // With no items this gives 0 rather than -1.
        return Math.max(0, Math.min(count() - 1, index));
    }

    private int maxOffset() {
        return Math.max(0, count() - 1) * itemHeight();
    }

    private int itemHeight() {
        Paint.FontMetrics fm = paint.getFontMetrics();
        // Text height times the spacing factor, plus one: ascent -40 and descent 10 give 50 × 1.6
        // + 1 = 81 px.
        return (int) ((fm.descent - fm.ascent) * lineSpacingMultiplier) + 1;
    }

    private void scrollToItem(int index, boolean notify) {
        index = clamp(index);
        // Animates for 200 ms to the row's exact offset; currentItem is updated before the
        // animation ends.
        scroller.startScroll(0, offsetY, 0, index * itemHeight() - offsetY, 200);
        invalidate();
        if (index != currentItem) {
            currentItem = index;
            if (notify && onItemSelectedListener != null) onItemSelectedListener.onItemSelected(index);
        }
    }

    @Override
    public void computeScroll() {
        // Runs on each frame while the Scroller is active, and invalidating requests the next
        // frame.
        if (scroller.computeScrollOffset()) {
            offsetY = scroller.getCurrY();
            invalidate();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Keeps scrolling parents from taking over the drag.
        getParent().requestDisallowInterceptTouchEvent(true);
        // The detector consumes an up event that ends a fling; any other release snaps to the
        // nearest row.
        if (!detector.onTouchEvent(event) && event.getActionMasked() == MotionEvent.ACTION_UP) {
            scrollToItem(Math.round((float) offsetY / itemHeight()), true);
        }
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(itemHeight() * VISIBLE_ITEMS, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int h = itemHeight();
        float centerY = getHeight() / 2f;
        Paint.FontMetrics fm = paint.getFontMetrics();
        // Draws only rows within four positions of the scroll position; with no adapter, last is
        // -1 and nothing is drawn.
        int first = Math.max(0, offsetY / h - VISIBLE_ITEMS / 2 - 1);
        int last = Math.min(count() - 1, offsetY / h + VISIBLE_ITEMS / 2 + 1);
        for (int i = first; i <= last; i++) {
            float y = centerY + i * h - offsetY;
            // A row counts as selected while its centre is within half a row of the view's centre.
            boolean center = Math.abs(y - centerY) < h / 2f;
            String text = String.valueOf(adapter.getItem(i));
            if (label != null && (!centerLabel || center)) text += label;
            paint.setColor(center ? 0xFF2A2A2A : 0xFFA8A8A8);
            // Subtracting half of ascent plus descent puts the middle of the glyphs on y.
            canvas.drawText(text, getWidth() / 2f + textXOffset, y - (fm.ascent + fm.descent) / 2, paint);
        }
        paint.setColor(dividerColor);
        canvas.drawLine(0, centerY - h / 2f, getWidth(), centerY - h / 2f, paint);
        canvas.drawLine(0, centerY + h / 2f, getWidth(), centerY + h / 2f, paint);
    }

    /** 以 List 为数据的滚轮适配器（按引用保存列表） */
    public static class ListAdapter<T> implements WheelAdapter<T> {
        private final List<T> items;

        public ListAdapter(List<T> items) {
            this.items = items;
        }

        @Override
        public int getItemsCount() {
            return items.size();
        }

        @Override
        public T getItem(int index) {
            return items.get(index);
        }

        @Override
        public int indexOf(T object) {
            return items.indexOf(object);
        }
    }
}
