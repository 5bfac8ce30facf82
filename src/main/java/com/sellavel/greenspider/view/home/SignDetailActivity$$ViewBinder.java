/*
 * Binds SignDetailActivity's title TextView and RecyclerView by resource id through the Finder,
 * casting each to its field type. unbind nulls both fields and is reached through the activity's
 * onDestroy.
 */
package com.sellavel.greenspider.view.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sellavel.greenspider.R;

public class SignDetailActivity$$ViewBinder<T extends com.sellavel.greenspider.view.home.SignDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.barTitle, "field 'barTitle'");
        target.barTitle = finder.castView(view, R.id.barTitle, "field 'barTitle'");
        view = finder.findRequiredView(source, R.id.rv_sign_detail, "field 'rv_sign_detail'");
        target.rv_sign_detail = finder.castView(view, R.id.rv_sign_detail, "field 'rv_sign_detail'");
    }

    /**
     * Clears the same two fields that bind set.
     */
    @Override public void unbind(T target) {
        target.barTitle = null;
        target.rv_sign_detail = null;
    }
}
