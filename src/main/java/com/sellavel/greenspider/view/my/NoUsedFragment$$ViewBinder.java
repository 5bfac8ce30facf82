/*
 * Connects a NoUsedFragment to its layout: bind finds the recycler and swipe_refresh_layout views
 * in the source, casts them and stores them in the fragment's recycler and xRefreshView fields,
 * and unbind clears both fields.
 */
package com.sellavel.greenspider.view.my;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.andview.refreshview.XRefreshView;
import com.sellavel.greenspider.R;

public class NoUsedFragment$$ViewBinder<T extends NoUsedFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycler, "field 'recycler'");
    target.recycler = finder.castView(view, R.id.recycler, "field 'recycler'");
    view = finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'xRefreshView'");
    target.xRefreshView = finder.castView(view, R.id.swipe_refresh_layout, "field 'xRefreshView'");
  }

  /**
   * Nulling xRefreshView is what lets the fragment's null checks spot a view that has been torn
   * down.
   */
  @Override public void unbind(T target) {
    target.recycler = null;
    target.xRefreshView = null;
  }
}
