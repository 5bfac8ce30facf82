/*
 * Paints the text with a horizontal gradient between two colour resources, running from the left
 * edge to the view's right edge.
 */
package com.sellavel.greenspider.widget;

import android.content.Context;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.TextView;

import com.sellavel.greenspider.R;

/**
 * 渐变色文字：文字从左到右由 gradient_text_start 过渡到 gradient_text_end
 */
public class GradientTextView extends TextView {

    public GradientTextView(Context context) {
        super(context);
    }

    public GradientTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GradientTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The shader is rebuilt on every size change so the gradient spans the new width from x=0
        // to w. CLAMP repeats the end colours beyond those edges, and the vertical coordinates
        // stay 0 so the colour varies only across.
        getPaint().setShader(new LinearGradient(0, 0, w, 0,
                getResources().getColor(R.color.gradient_text_start),
                getResources().getColor(R.color.gradient_text_end), Shader.TileMode.CLAMP));
    }
}
