/*
 * ListView that wraps the supplied adapter so that each row becomes a MenuRow: the adapter's view
 * plus a LinearLayout of menu buttons laid out just past its right edge. A horizontal drag moves
 * that row's scrollX between 0 and the menu width, and on release the row snaps open if more than
 * half the menu shows, otherwise closed. onInterceptTouchEvent records the down point and the
 * touched row and closes any other open row; startSwipe decides when a drag becomes a swipe;
 * onTouchEvent tracks the drag and snaps the row. openRow remembers the last opened row so that
 * the next gesture elsewhere closes it.
 */
package com.sellavel.greenspider.view.my.swipemenulistview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

/**
 * 可侧滑的 ListView：每行左滑露出 SwipeMenuCreator 创建的菜单，点击菜单项回调 (行号, 菜单, 菜单项序号)。
 * 回调返回 false 时收起菜单。
 */
public class SwipeMenuListView extends ListView {

    public interface OnMenuItemClickListener {
        boolean onMenuItemClick(int position, SwipeMenu menu, int index);
    }

    private SwipeMenuCreator menuCreator;
    private OnMenuItemClickListener onMenuItemClickListener;
    /**
     * Minimum horizontal travel in px before a drag counts as a swipe.
     */
    private final int touchSlop;
    /**
     * Touch-down coordinates; every move delta is measured from here.
     */
    private float downX, downY;
    /**
     * The row's scrollX at touch-down, so dragging an already open row continues from its open
     * offset.
     */
    private int startScroll;
    private boolean swiping;
    /**
     * Row under the current gesture; null when the touch lands off any row or on a view that is
     * not a MenuRow.
     */
    private MenuRow touchRow;
    /**
     * Last opened row; a new gesture that starts on a different row closes it.
     */
    private MenuRow openRow;

    public SwipeMenuListView(Context context) {
        this(context, null);
    }

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.listViewStyle);
    }

    public SwipeMenuListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setMenuCreator(SwipeMenuCreator menuCreator) {
        this.menuCreator = menuCreator;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        this.onMenuItemClickListener = listener;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // Any open row belongs to the old adapter's views, so it is forgotten.
        openRow = null;
        // After wrapping, getAdapter returns the MenuAdapter, not the adapter passed in.
        super.setAdapter(adapter == null ? null : new MenuAdapter(adapter));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
            swiping = false;
            // Off any row, pointToPosition returns -1, and getChildAt then gets an out-of-range
            // index and returns null, which leaves touchRow null.
            View child = getChildAt(pointToPosition((int) downX, (int) downY) - getFirstVisiblePosition());
            touchRow = child instanceof MenuRow ? (MenuRow) child : null;
            // Closing on touch-down means any touch on another row collapses the open one before
            // the finger moves.
            if (openRow != null && openRow != touchRow) {
                openRow.close();
            }
            startScroll = touchRow == null ? 0 : touchRow.getScrollX();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && startSwipe(ev)) {
            return true;
        }
        // On down, the list's default answer is returned, so children still receive taps.
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                if (swiping || startSwipe(ev)) {
                    // Example: startScroll 0 and the finger moves 50 px left, so x = 0 - (-50) =
                    // 50 and 50 px of menu shows; the clamp keeps x within 0 and the menu width.
                    int x = startScroll - (int) (ev.getX() - downX);
                    touchRow.scrollTo(Math.max(0, Math.min(x, touchRow.menuWidth())), 0);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (swiping) {
                    swiping = false;
                    // Example: with a 200 px menu, a release at 120 opens (120 > 100), while a
                    // release at 80 closes.
                    if (touchRow.getScrollX() > touchRow.menuWidth() / 2) {
                        touchRow.open();
                    } else {
                        touchRow.close();
                    }
                    // The release is consumed so the list does not also treat the swipe as an item
                    // click.
                    return true;
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    /**
     * 水平位移超过阈值且大于竖直位移时开始侧滑，并取消列表自身的点击/滚动
     */
    private boolean startSwipe(MotionEvent ev) {
        // Rows with no menu, or not yet measured, have width 0 and never swipe.
        if (!swiping && touchRow != null && touchRow.menuWidth() > 0) {
            float dx = Math.abs(ev.getX() - downX);
            // Horizontal travel must exceed both the slop and the vertical travel; otherwise the
            // list scrolls vertically as usual.
            if (dx > touchSlop && dx > Math.abs(ev.getY() - downY)) {
                swiping = true;
                // Keeps parent views from intercepting the rest of this gesture.
                getParent().requestDisallowInterceptTouchEvent(true);
                // Passing a cancel copy to ListView's own handler ends its pending press or
                // scroll, so no item click fires; the copy is recycled right after.
                MotionEvent cancel = MotionEvent.obtain(ev);
                cancel.setAction(MotionEvent.ACTION_CANCEL);
                super.onTouchEvent(cancel);
                cancel.recycle();
            }
        }
        return swiping;
    }

    /**
     * 一行：内容铺满宽度，菜单紧贴在其右侧，靠 scrollX 露出
     */
    private class MenuRow extends ViewGroup {
        private View content;
        private final LinearLayout menuView;
        /**
         * Updated on every bind, so the click callback reports the row's current adapter position.
         */
        private int position;

        /**
         * Builds one TextView per menu item in item order; the menu is built once per row object
         * and kept when the row is recycled.
         */
        MenuRow(Context context, View content, final SwipeMenu menu) {
            super(context);
            this.content = content;
            menuView = new LinearLayout(context);
            List<SwipeMenuItem> items = menu.getMenuItems();
            for (int i = 0; i < items.size(); i++) {
                SwipeMenuItem item = items.get(i);
                TextView tv = new TextView(context);
                tv.setGravity(Gravity.CENTER);
                tv.setText(item.getTitle());
                // A size of 0 or less keeps the TextView's default text size.
                if (item.getTitleSize() > 0) {
                    tv.setTextSize(item.getTitleSize());
                }
                tv.setTextColor(item.getTitleColor());
                tv.setBackgroundDrawable(item.getBackground());
                final int index = i;
                tv.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // With no listener, or when the listener returns false, the row closes;
                        // returning true keeps it open.
                        if (onMenuItemClickListener == null
                                || !onMenuItemClickListener.onMenuItemClick(position, menu, index)) {
                            close();
                        }
                    }
                });
                menuView.addView(tv, new LinearLayout.LayoutParams(item.getWidth(), LayoutParams.MATCH_PARENT));
            }
            addView(content);
            addView(menuView);
        }

        int menuWidth() {
            // This is the measured width, so it is 0 until the first measure pass.
            return menuView.getMeasuredWidth();
        }

        void open() {
            // Scrolling by the full menu width brings the menu into the space where the content's
            // right part was.
            scrollTo(menuWidth(), 0);
            openRow = this;
        }

        void close() {
            scrollTo(0, 0);
            // openRow is cleared only when it points at this row, so closing another row does not
            // lose track of the open one.
            if (openRow == this) {
                openRow = null;
            }
        }

        void setContent(View view) {
            // The inner adapter may hand back the same view it was given; the view is swapped only
            // when it differs, and index 0 keeps the content before the menu.
            if (view != content) {
                removeView(content);
                content = view;
                addView(view, 0);
            }
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // The content is forced to exactly the row width, so the menu stays fully off screen
            // until the row is scrolled.
            int width = MeasureSpec.getSize(widthMeasureSpec);
            LayoutParams lp = content.getLayoutParams();
            content.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    getChildMeasureSpec(heightMeasureSpec, 0, lp == null ? LayoutParams.WRAP_CONTENT : lp.height));
            int height = content.getMeasuredHeight();
            // The menu gets its natural width, the sum of its item widths, and exactly the
            // content's height.
            menuView.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            setMeasuredDimension(width, height);
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            int w = r - l, h = b - t;
            content.layout(0, 0, w, h);
            // The menu starts at x = w, just past the visible area.
            menuView.layout(w, 0, w + menuView.getMeasuredWidth(), h);
        }
    }

    /**
     * 把原适配器的每一行包进 MenuRow
     */
    private class MenuAdapter extends BaseAdapter {
        /**
         * Every call except getView is forwarded, so item types, ids, enabled state and observers
         * stay those of the wrapped adapter.
         */
        private final ListAdapter inner;

        MenuAdapter(ListAdapter inner) {
            this.inner = inner;
        }

        @Override
        public int getCount() {
            return inner.getCount();
        }

        @Override
        public Object getItem(int position) {
            return inner.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return inner.getItemId(position);
        }

        @Override
        public boolean hasStableIds() {
            return inner.hasStableIds();
        }

        @Override
        public int getItemViewType(int position) {
            return inner.getItemViewType(position);
        }

        @Override
        public int getViewTypeCount() {
            return inner.getViewTypeCount();
        }

        @Override
        public boolean isEnabled(int position) {
            return inner.isEnabled(position);
        }

        @Override
        public boolean areAllItemsEnabled() {
            return inner.areAllItemsEnabled();
        }

        @Override
        public void registerDataSetObserver(DataSetObserver observer) {
            // Observers register on the inner adapter, so its notifyDataSetChanged reaches the
            // list directly.
            inner.registerDataSetObserver(observer);
        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {
            inner.unregisterDataSetObserver(observer);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            MenuRow row;
            if (convertView instanceof MenuRow) {
                row = (MenuRow) convertView;
                // The old content is passed to the inner adapter as convertView, and the row is
                // closed so a recycled row never shows the previous item's open menu.
                row.setContent(inner.getView(position, row.content, parent));
                row.close();
            } else {
                // The creator is not given a position, and reused rows keep the menu they were
                // built with, so menus cannot differ by position.
                SwipeMenu menu = new SwipeMenu();
                if (menuCreator != null) {
                    menuCreator.create(menu);
                }
                row = new MenuRow(getContext(), inner.getView(position, null, parent), menu);
            }
            row.position = position;
            return row;
        }
    }
}
