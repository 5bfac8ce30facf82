/*
 * Vertical letter index drawn as evenly spaced text. The letters start as A–Z plus "#"; when
 * setNeedRealIndex(true) is called before setmSourceDatas, they are replaced by the tags found in
 * the data. setmSourceDatas uses the data helper to fill each bean's pinyin and tag. A touch maps
 * the finger's height to a letter, shows it in the optional popup TextView and scrolls the
 * optional LinearLayoutManager to the first bean with that tag, shifted by the header count.
 * Releasing hides the popup and clears the pressed background.
 */
package com.sellavel.greenspider.view.home.SelectCity;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 右侧字母索引栏：按下或滑过某个字母时在提示框中显示它，并把列表滚到该字母的第一项
 */
public class IndexBar extends View {
    private static final String[] INDEX_STRING = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};
    /**
     * Translucent black drawn behind the bar while a finger is on it.
     */
    private static final int PRESSED_BACKGROUND = 0x39000000;

    /** 是否只显示数据中实际出现的索引 */
    private boolean isNeedRealIndex;
    private List<String> mIndexDatas = new ArrayList<>(Arrays.asList(INDEX_STRING));
    /**
     * Used to find scroll targets, so its order must match the RecyclerView rows that follow the
     * headers.
     */
    private List<? extends BaseIndexPinyinBean> mSourceDatas;
    private TextView mPressedShowTextView;
    private LinearLayoutManager mLayoutManager;
    /** 列表中排在数据前面、不在数据源里的 HeaderView 个数 */
    private int mHeaderViewCount;
    private IIndexBarDataHelper mDataHelper = new IndexBarDataHelperImpl();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public IndexBar(Context context) {
        this(context, null);
    }

    public IndexBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
        mPaint.setColor(0xff666666);
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    public IIndexBarDataHelper getDataHelper() {
        return mDataHelper;
    }

    public IndexBar setmPressedShowTextView(TextView pressedShowTextView) {
        mPressedShowTextView = pressedShowTextView;
        return this;
    }

    public IndexBar setNeedRealIndex(boolean needRealIndex) {
        isNeedRealIndex = needRealIndex;
        return this;
    }

    public IndexBar setmLayoutManager(LinearLayoutManager layoutManager) {
        mLayoutManager = layoutManager;
        return this;
    }

    public IndexBar setHeaderViewCount(int headerViewCount) {
        mHeaderViewCount = headerViewCount;
        return this;
    }

    public IndexBar setmSourceDatas(List<? extends BaseIndexPinyinBean> sourceDatas) {
        mSourceDatas = sourceDatas;
        // convert fills in the pinyin and fillInexTag derives the letter from it. The list is not
        // sorted here; getDataHelper().sortSourceDatas does that.
        mDataHelper.convert(sourceDatas).fillInexTag(sourceDatas);
        // The letters are rebuilt only here, so setNeedRealIndex must come first for it to have
        // any effect.
        if (isNeedRealIndex) {
            mIndexDatas = new ArrayList<>();
            mDataHelper.getSortedIndexDatas(sourceDatas, mIndexDatas);
        }
        return this;
    }

    private float gapHeight() {
        // Splits the usable height evenly among the letters, and returns 0 for an empty list so
        // nothing divides by zero. Example: 540 px tall, no padding and 27 letters gives 20 px per
        // letter.
        return mIndexDatas.isEmpty() ? 0 : (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) mIndexDatas.size();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float gap = gapHeight();
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        float x = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        for (int i = 0; i < mIndexDatas.size(); i++) {
            float centerY = getPaddingTop() + gap * i + gap / 2;
            // ascent is negative, so subtracting the mean of ascent and descent moves the baseline
            // down until the glyph is centred on centerY.
            canvas.drawText(mIndexDatas.get(i), x, centerY - (fm.ascent + fm.descent) / 2, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                setBackgroundColor(PRESSED_BACKGROUND);
                float gap = gapHeight();
                if (gap > 0) {
                    // Example: with a gap of 20, a touch at y 65 gives index 3, which is "D" in
                    // the full list. The clamp keeps drags above or below the bar on the first or
                    // last letter.
                    int index = (int) ((event.getY() - getPaddingTop()) / gap);
                    index = Math.max(0, Math.min(index, mIndexDatas.size() - 1));
                    onIndexPressed(mIndexDatas.get(index));
                }
                // Returning true for DOWN keeps the MOVE and UP events that follow coming to this
                // view.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            default:
                // Any other action, including UP and CANCEL, clears the pressed look and hides the
                // popup.
                setBackgroundColor(Color.TRANSPARENT);
                if (mPressedShowTextView != null) {
                    mPressedShowTextView.setVisibility(View.GONE);
                }
                return true;
        }
    }

    private void onIndexPressed(String text) {
        if (mPressedShowTextView != null) {
            mPressedShowTextView.setVisibility(View.VISIBLE);
            mPressedShowTextView.setText(text);
        }
        if (mLayoutManager != null) {
            int position = getPosByTag(text);
            if (position != -1) {
                // An offset of 0 puts the group's first row at the top of the list.
                mLayoutManager.scrollToPositionWithOffset(position, 0);
            }
        }
    }

    /**
     * 索引字母在列表中的位置（含 HeaderView 偏移），没有则 -1
     */
    private int getPosByTag(String tag) {
        if (mSourceDatas == null) {
            return -1;
        }
        // A linear search that returns the first bean with the tag. Example: with 2 headers and
        // the first "B" bean at index 5, the result is 7.
        for (int i = 0; i < mSourceDatas.size(); i++) {
            if (tag.equals(mSourceDatas.get(i).getBaseIndexTag())) {
                return i + mHeaderViewCount;
            }
        }
        return -1;
    }
}
