/*
 * Wires the two views of UsedFragment. bind looks up the required list and refresh views in the
 * given source and casts them into the target's fields, and unbind nulls both fields so the
 * fragment no longer holds them.
 */
package com.sellavel.greenspider.view.my;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.andview.refreshview.XRefreshView;
import com.sellavel.greenspider.R;

public class UsedFragment$$ViewBinder<T extends UsedFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycler, "field 'recycler'");
    target.recycler = finder.castView(view, R.id.recycler, "field 'recycler'");
    // The refresh view is found under the swipe_refresh_layout id but stored in the xRefreshView
    // field.
    view = finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'xRefreshView'");
    target.xRefreshView = finder.castView(view, R.id.swipe_refresh_layout, "field 'xRefreshView'");
  }

  @Override public void unbind(T target) {
    target.recycler = null;
    target.xRefreshView = null;
  }
}
