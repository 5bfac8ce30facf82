// Stand-in for DiscreteScrollView (com.yarolegovich.discretescrollview), which no registry serves:
// a RecyclerView (horizontal by default) that snaps one item to the centre, applies the item
// transformer while scrolling, and reports the centred item after the first layout of an adapter
// and after each scroll settles.
package com.yarolegovich.discretescrollview;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import com.yarolegovich.discretescrollview.transform.DiscreteScrollItemTransformer;

import java.util.ArrayList;
import java.util.List;

public class DiscreteScrollView extends RecyclerView {
    private final LinearLayoutManager layoutManager;
    private final PagerSnapHelper snapHelper = new PagerSnapHelper();
    private final List<OnItemChangedListener> listeners = new ArrayList<>();
    private DiscreteScrollItemTransformer transformer;
    private boolean pendingReport = true;

    public DiscreteScrollView(Context context) {
        this(context, null);
    }

    public DiscreteScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The stub gets its scrolling and centre snapping from a plain LinearLayoutManager and
        // PagerSnapHelper. The library instead lays out, scrolls and settles items with its own
        // layout manager.
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        setLayoutManager(layoutManager);
        snapHelper.attachToRecyclerView(this);
    }

    public void setOrientation(com.yarolegovich.discretescrollview.Orientation orientation) {
        layoutManager.setOrientation(orientation == com.yarolegovich.discretescrollview.Orientation.HORIZONTAL
                ? LinearLayoutManager.HORIZONTAL : LinearLayoutManager.VERTICAL);
    }

    public void addOnItemChangedListener(OnItemChangedListener<?> listener) {
        listeners.add(listener);
    }

    /** 由 PagerSnapHelper 控制滚动时间，这里不改变行为 */
    public void setItemTransitionTimeMillis(int millis) {
    }

    public void setItemTransformer(DiscreteScrollItemTransformer transformer) {
        this.transformer = transformer;
        applyTransform();
    }

    @Override
    public void setAdapter(Adapter adapter) {
        super.setAdapter(adapter);
        pendingReport = true;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        applyTransform();
        if (pendingReport && getChildCount() > 0) {
            pendingReport = false;
            // 布局结束后把最近的一项移到中间，再报告它
            post(new Runnable() {
                @Override
                public void run() {
                    View snap = snapHelper.findSnapView(layoutManager);
                    if (snap == null) return;
                    int[] d = snapHelper.calculateDistanceToFinalSnap(layoutManager, snap);
                    if (d != null && (d[0] != 0 || d[1] != 0)) scrollBy(d[0], d[1]);
                    reportCurrent();
                }
            });
        }
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        applyTransform();
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == SCROLL_STATE_IDLE) reportCurrent();
    }

    @SuppressWarnings("unchecked")
    private void reportCurrent() {
        View snap = snapHelper.findSnapView(layoutManager);
        if (snap == null) return;
        ViewHolder holder = getChildViewHolder(snap);
        for (OnItemChangedListener l : new ArrayList<>(listeners)) {
            l.onCurrentItemChanged(holder, holder.getAdapterPosition());
        }
    }

    private void applyTransform() {
        if (transformer == null) return;
        boolean horizontal = layoutManager.getOrientation() == LinearLayoutManager.HORIZONTAL;
        float center = (horizontal ? getWidth() : getHeight()) / 2f;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            float size = horizontal ? child.getWidth() : child.getHeight();
            float childCenter = horizontal ? (child.getLeft() + child.getRight()) / 2f : (child.getTop() + child.getBottom()) / 2f;
            float position = size == 0 ? 0 : (childCenter - center) / size;
            transformer.transformItem(child, Math.max(-1f, Math.min(1f, position)));
        }
    }

    public interface OnItemChangedListener<T extends ViewHolder> {
        void onCurrentItemChanged(@Nullable T viewHolder, int adapterPosition);
    }
}
