/*
 * Finds the views DetailActivity needs by resource id, casts each to the type of its field, and
 * assigns it to the target. It also routes clicks on the back area to onViewClicked. bind must run
 * after the layout is set, because each lookup is required. unbind clears the same ten fields.
 */
package com.sellavel.greenspider.view.my;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sellavel.greenspider.R;

public class DetailActivity$$ViewBinder<T extends DetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * A missing id or a view of the wrong type fails here with the quoted field description, instead
   * of surfacing later as a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.leftBarIcon, "field 'leftBarIcon'");
    target.leftBarIcon = finder.castView(view, R.id.leftBarIcon, "field 'leftBarIcon'");
    view = finder.findRequiredView(source, R.id.leftBarText, "field 'leftBarText'");
    target.leftBarText = finder.castView(view, R.id.leftBarText, "field 'leftBarText'");
    view = finder.findRequiredView(source, R.id.leftBarL, "field 'leftBarL' and method 'onViewClicked'");
    target.leftBarL = finder.castView(view, R.id.leftBarL, "field 'leftBarL'");
    // This is attached while view still refers to leftBarL, before view is reassigned to barTitle.
    // The debouncing wrapper filters rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.barTitle, "field 'barTitle'");
    target.barTitle = finder.castView(view, R.id.barTitle, "field 'barTitle'");
    view = finder.findRequiredView(source, R.id.rightBarIcon, "field 'rightBarIcon'");
    target.rightBarIcon = finder.castView(view, R.id.rightBarIcon, "field 'rightBarIcon'");
    view = finder.findRequiredView(source, R.id.rightBarText, "field 'rightBarText'");
    target.rightBarText = finder.castView(view, R.id.rightBarText, "field 'rightBarText'");
    view = finder.findRequiredView(source, R.id.rightBarL, "field 'rightBarL'");
    target.rightBarL = finder.castView(view, R.id.rightBarL, "field 'rightBarL'");
    view = finder.findRequiredView(source, R.id.toolBar, "field 'toolBar'");
    target.toolBar = finder.castView(view, R.id.toolBar, "field 'toolBar'");
    view = finder.findRequiredView(source, R.id.recycler, "field 'recycler'");
    target.recycler = finder.castView(view, R.id.recycler, "field 'recycler'");
    // The layout id and the field name differ: the swipe_refresh_layout view is stored in
    // xRefreshView, and the description uses the field name.
    view = finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'xRefreshView'");
    target.xRefreshView = finder.castView(view, R.id.swipe_refresh_layout, "field 'xRefreshView'");
  }

  /**
   * The click listener stays on leftBarL; only the references held by the activity are dropped.
   */
  @Override public void unbind(T target) {
    target.leftBarIcon = null;
    target.leftBarText = null;
    target.leftBarL = null;
    target.barTitle = null;
    target.rightBarIcon = null;
    target.rightBarText = null;
    target.rightBarL = null;
    target.toolBar = null;
    target.recycler = null;
    target.xRefreshView = null;
  }
}
