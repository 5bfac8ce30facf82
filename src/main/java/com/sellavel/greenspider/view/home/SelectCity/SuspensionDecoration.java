/*
 * Draws grouped section titles for a RecyclerView whose items implement ISuspensionInterface.
 * getItemOffsets reserves mTitleHeight above each item where isGroupStart finds a new tag, and
 * onDraw paints that item's title into the gap. onDrawOver paints a sticky title for the first
 * visible item's group at the top of the list, pushed upward as the next group's title arrives.
 * Layout positions are reduced by mHeaderViewCount before indexing mDatas, so that count and the
 * list must match what the adapter shows.
 */
package com.sellavel.greenspider.view.home.SelectCity;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;

import java.util.List;

/**
 * 分组标题：每组（getSuspensionTag 变化处）第一项上方画标题，列表顶部悬停当前组的标题，下一组到来时被顶上去
 */
public class SuspensionDecoration extends RecyclerView.ItemDecoration {
    /**
     * Indexed by layout position minus mHeaderViewCount; while it is null no offsets or titles are
     * produced.
     */
    private List<? extends ISuspensionInterface> mDatas;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Reused by drawTitle for text measurement, so no Rect is allocated per frame.
     */
    private final Rect mBounds = new Rect();
    /**
     * The same value sizes both the reserved offset and the painted band, so the two always line
     * up.
     */
    private int mTitleHeight;
    private int mColorTitleBg = 0xffefefef;
    private int mColorTitleFont = 0xff999999;
    private final int mPaddingLeft;
    /** 列表中排在数据前面、不在数据源里的 HeaderView 个数 */
    private int mHeaderViewCount;

    public SuspensionDecoration(Context context, List<? extends ISuspensionInterface> datas) {
        mDatas = datas;
        // Converted once from dp; for example, at density 2.0, 30dp becomes 60px.
        mTitleHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30, context.getResources().getDisplayMetrics());
        mPaddingLeft = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, context.getResources().getDisplayMetrics());
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, context.getResources().getDisplayMetrics()));
    }

    /**
     * Takes pixels, not dp, unlike the constructor default.
     */
    public SuspensionDecoration setmTitleHeight(int titleHeight) {
        mTitleHeight = titleHeight;
        return this;
    }

    public SuspensionDecoration setColorTitleBg(int colorTitleBg) {
        mColorTitleBg = colorTitleBg;
        return this;
    }

    /**
     * The value goes straight to Paint as pixels, while the constructor's default is 16sp
     * converted to pixels.
     */
    public SuspensionDecoration setTitleFontSize(int titleFontSize) {
        mPaint.setTextSize(titleFontSize);
        return this;
    }

    public SuspensionDecoration setColorTitleFont(int colorTitleFont) {
        mColorTitleFont = colorTitleFont;
        return this;
    }

    public SuspensionDecoration setHeaderViewCount(int headerViewCount) {
        mHeaderViewCount = headerViewCount;
        return this;
    }

    public SuspensionDecoration setmDatas(List<? extends ISuspensionInterface> datas) {
        mDatas = datas;
        return this;
    }

    /**
     * 数据下标 position 处是否开始一个新组
     */
    private boolean isGroupStart(int position) {
        // Negative positions are header views after the subtraction; positions past the end are
        // rows outside the data, such as footers.
        if (position < 0 || mDatas == null || position >= mDatas.size()) {
            return false;
        }
        ISuspensionInterface data = mDatas.get(position);
        String tag = data.getSuspensionTag();
        // Items that opt out or have no tag never start a group, so they get no band.
        if (!data.isShowSuspension() || tag == null) {
            return false;
        }
        // Compares with the previous item's tag even if that item hides its title; for tags A, A,
        // B, groups start at 0 and 2.
        return position == 0 || !tag.equals(mDatas.get(position - 1).getSuspensionTag());
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition() - mHeaderViewCount;
        // Only a top offset is set; onDraw fills this gap with the title.
        outRect.set(0, isGroupStart(position) ? mTitleHeight : 0, 0, 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int position = params.getViewLayoutPosition() - mHeaderViewCount;
            if (isGroupStart(position)) {
                // The band's bottom is the child's top edge less its top margin, which is where
                // the reserved offset ends.
                int bottom = child.getTop() - params.topMargin;
                drawTitle(c, left, bottom - mTitleHeight, right, bottom, mDatas.get(position).getSuspensionTag());
            }
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // findFirstVisibleItemPosition exists only on LinearLayoutManager and its subclasses, so
        // other managers get no sticky title.
        if (!(parent.getLayoutManager() instanceof LinearLayoutManager) || mDatas == null) {
            return;
        }
        // Can be NO_POSITION (-1), which the range check below rejects.
        int first = ((LinearLayoutManager) parent.getLayoutManager()).findFirstVisibleItemPosition();
        int position = first - mHeaderViewCount;
        if (position < 0 || position >= mDatas.size() || !mDatas.get(position).isShowSuspension()) {
            return;
        }
        String tag = mDatas.get(position).getSuspensionTag();
        if (tag == null) {
            return;
        }
        RecyclerView.ViewHolder holder = parent.findViewHolderForLayoutPosition(first);
        boolean pushed = false;
        // Pushing applies only when the next item starts a new group, meaning the first visible
        // item is the last of its group.
        if (holder != null && isGroupStart(position + 1)) {
            View child = holder.itemView;
            // 下一组的标题到达顶部时，把当前标题顶上去
            if (child.getHeight() + child.getTop() < mTitleHeight) {
                // The save/restore pair is used only when translating, so the shift does not carry
                // over to later drawing on this canvas.
                c.save();
                c.translate(0, child.getHeight() + child.getTop() - mTitleHeight);
                pushed = true;
            }
        }
        drawTitle(c, parent.getPaddingLeft(), parent.getPaddingTop(), parent.getWidth() - parent.getPaddingRight(),
                parent.getPaddingTop() + mTitleHeight, tag);
        if (pushed) {
            c.restore();
        }
    }

    private void drawTitle(Canvas c, int left, int top, int right, int bottom, String tag) {
        mPaint.setColor(mColorTitleBg);
        c.drawRect(left, top, right, bottom, mPaint);
        mPaint.setColor(mColorTitleFont);
        // The text height is measured to centre the baseline: band middle plus half the text
        // height.
        mPaint.getTextBounds(tag, 0, tag.length(), mBounds);
        // Example: band 0 to 60 with text height 20 puts the baseline at 30 + 10 = 40.
        c.drawText(tag, left + mPaddingLeft, top + (bottom - top) / 2f + mBounds.height() / 2f, mPaint);
    }
}
