/*
 * Draws a row of starCount grey stars and fills each in amber up to the rating, so a fractional
 * rating shows part of a star. The star outline is built once in the constructor and reused for
 * every star by moving the canvas. When clickable, touches snap the rating to whole stars and
 * report each change to the listener.
 */
package com.sellavel.greenspider.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.sellavel.greenspider.R;

/**
 * 星级评分条：画出 starCount 颗星，按评分填充（可有半颗）；
 * setClickable(true) 时可触摸打分，并回调 OnRatingChangeListener。
 */
public class RatingBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path starPath = new Path();
    private int starCount;
    private float starSize;
    private float starGap;
    private float rating;
    private OnRatingChangeListener onRatingChangeListener;

    public RatingBar(Context context) {
        this(context, null);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RatingBar);
        starCount = a.getInt(R.styleable.RatingBar_starCount, 5);
        starSize = a.getDimension(R.styleable.RatingBar_starImageSize, 20 * density);
        a.recycle();
        // The gap is a fifth of a star: 20 px stars get 4 px gaps.
        starGap = starSize / 5;
        // 以 (0,0) 为左上角、边长 starSize 的五角星
        float r = starSize / 2, inner = r * 0.382f;
        // Ten vertices, 36° apart, alternate between outer radius r and inner radius 0.382r,
        // starting straight up at -90°. Adding r to each point fits the star in the box from (0,0)
        // to starSize.
        for (int i = 0; i < 10; i++) {
            double angle = Math.PI / 5 * i - Math.PI / 2;
            float len = i % 2 == 0 ? r : inner;
            float x = r + (float) (len * Math.cos(angle)), y = r + (float) (len * Math.sin(angle));
            if (i == 0) starPath.moveTo(x, y);
            else starPath.lineTo(x, y);
        }
        starPath.close();
    }

    public void setStar(float star) {
        // Clamped to 0..starCount: on a five-star bar setStar(7) gives 5 and setStar(-1) gives 0.
        rating = Math.max(0, Math.min(starCount, star));
        invalidate();
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        this.onRatingChangeListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Stars plus the gaps between them plus padding: five 20 px stars with 4 px gaps need 116
        // px.
        int w = (int) (starCount * starSize + (starCount - 1) * starGap) + getPaddingLeft() + getPaddingRight();
        int h = (int) starSize + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < starCount; i++) {
            canvas.save();
            canvas.translate(getPaddingLeft() + i * (starSize + starGap), getPaddingTop());
            paint.setColor(0xFFDDDDDD);
            canvas.drawPath(starPath, paint);
            // With a rating of 3.5, indexes 0–2 get 1, index 3 gets 0.5 and index 4 gets 0.
            float fill = Math.max(0, Math.min(1, rating - i));
            if (fill > 0) {
                // Clipping to the left part of the box draws only that share of the amber star;
                // restore removes the clip for the next star.
                canvas.clipRect(0, 0, starSize * fill, starSize);
                paint.setColor(0xFFFFB400);
                canvas.drawPath(starPath, paint);
            }
            canvas.restore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false lets the touch go on to the parent.
        if (!isClickable()) return false;
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP) {
            // 触到第几颗星就是几分（整星）
            int star = (int) Math.ceil((event.getX() - getPaddingLeft()) / (starSize + starGap));
            // Touches left of the first star or past the last give 1 or starCount.
            star = Math.max(1, Math.min(starCount, star));
            // The listener is called only on a change, so dragging within one star reports once.
            if (star != rating) {
                setStar(star);
                if (onRatingChangeListener != null) onRatingChangeListener.onRatingChange(rating);
            }
            if (action == MotionEvent.ACTION_UP) performClick();
        }
        // Consuming ACTION_DOWN is what brings the following MOVE and UP events here.
        return true;
    }

    public interface OnRatingChangeListener {
        void onRatingChange(float ratingCount);
    }
}
