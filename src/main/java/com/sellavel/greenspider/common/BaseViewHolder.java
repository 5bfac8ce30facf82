/*
 * Caches the child views of one item layout by resource id, so a recycled holder does not search
 * the view tree again on each bind. Every typed getter goes through getView and casts its result,
 * and setTextView combines the lookup with setText.
 */
package com.sellavel.greenspider.common;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sellavel.greenspider.widget.CircleImageView;
import com.sellavel.greenspider.widget.RatingBar;

/**
 * 通用 ViewHolder：按 id 查找子控件并缓存
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {
    private final SparseArray<View> views = new SparseArray<>();

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public View getView(int id) {
        View view = views.get(id);
        // A miss stores whatever findViewById returned, including null. A stored null reads back
        // as a miss, so an id that is not in the layout is searched again on every call.
        if (view == null) {
            view = itemView.findViewById(id);
            views.put(id, view);
        }
        return view;
    }

    /**
     * The typed getters cast without a check: the wrong widget type for an id throws
     * ClassCastException, and an id not in the layout returns null.
     */
    public TextView getTextView(int id) {
        return (TextView) getView(id);
    }

    public ImageView getImageView(int id) {
        return (ImageView) getView(id);
    }

    public RelativeLayout getRelayout(int id) {
        return (RelativeLayout) getView(id);
    }

    public LinearLayout getLinlayout(int id) {
        return (LinearLayout) getView(id);
    }

    public CircleImageView getCircleImageView(int id) {
        return (CircleImageView) getView(id);
    }

    public RatingBar getRatingBar(int id) {
        return (RatingBar) getView(id);
    }

    /**
     * Throws NullPointerException if the id is not in this item's layout.
     */
    public void setTextView(int id, String text) {
        getTextView(id).setText(text);
    }
}
