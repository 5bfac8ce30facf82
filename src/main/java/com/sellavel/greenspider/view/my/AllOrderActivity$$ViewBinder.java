/*
 * Connects AllOrderActivity's annotated view fields to the views of its inflated layout, then
 * clears them again. bind looks up each id through the ButterKnife finder, casts the view to the
 * field's type and assigns it. It also puts a debouncing click listener on leftBarL that forwards
 * taps to the activity's onViewClicked. unbind sets the same thirteen fields back to null, so a
 * field added to one method needs a matching line in the other.
 */
package com.sellavel.greenspider.view.my;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.andview.refreshview.XRefreshView;
import com.sellavel.greenspider.R;

/**
 * The type parameter lets one binder serve AllOrderActivity and its subclasses, since every access
 * goes through target.
 */
public class AllOrderActivity$$ViewBinder<T extends com.sellavel.greenspider.view.my.AllOrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup is required: ButterKnife's findRequiredView fails with an error that uses the
    // quoted description when the id is missing, and castView fails the same way when the view has
    // another type.
    view = finder.findRequiredView(source, R.id.leftBarIcon, "field 'leftBarIcon'");
    target.leftBarIcon = (ImageView) finder.castView(view, R.id.leftBarIcon, "field 'leftBarIcon'");
    view = finder.findRequiredView(source, R.id.leftBarText, "field 'leftBarText'");
    target.leftBarText = (TextView) finder.castView(view, R.id.leftBarText, "field 'leftBarText'");
    view = finder.findRequiredView(source, R.id.leftBarL, "field 'leftBarL' and method 'onViewClicked'");
    target.leftBarL = (RelativeLayout) finder.castView(view, R.id.leftBarL, "field 'leftBarL'");
    // The listener goes on the view that was just found, which is the same object stored in
    // leftBarL. DebouncingOnClickListener ignores repeat clicks until the current one has been
    // handled, so rapid taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.barTitle, "field 'barTitle'");
    target.barTitle = (TextView) finder.castView(view, R.id.barTitle, "field 'barTitle'");
    view = finder.findRequiredView(source, R.id.rightBarIcon, "field 'rightBarIcon'");
    target.rightBarIcon = (ImageView) finder.castView(view, R.id.rightBarIcon, "field 'rightBarIcon'");
    view = finder.findRequiredView(source, R.id.rightBarText, "field 'rightBarText'");
    target.rightBarText = (TextView) finder.castView(view, R.id.rightBarText, "field 'rightBarText'");
    view = finder.findRequiredView(source, R.id.rightBarL, "field 'rightBarL'");
    target.rightBarL = (RelativeLayout) finder.castView(view, R.id.rightBarL, "field 'rightBarL'");
    view = finder.findRequiredView(source, R.id.toolBar, "field 'toolBar'");
    target.toolBar = (Toolbar) finder.castView(view, R.id.toolBar, "field 'toolBar'");
    view = finder.findRequiredView(source, R.id.pt_tabs, "field 'ptTabs'");
    target.ptTabs = (TabLayout) finder.castView(view, R.id.pt_tabs, "field 'ptTabs'");
    view = finder.findRequiredView(source, R.id.pt_line, "field 'ptLine'");
    target.ptLine = (ImageView) finder.castView(view, R.id.pt_line, "field 'ptLine'");
    view = finder.findRequiredView(source, R.id.car_list_recycler, "field 'carListRecycler'");
    target.carListRecycler = (RecyclerView) finder.castView(view, R.id.car_list_recycler, "field 'carListRecycler'");
    // The layout id and the field name differ here: the field receives the view with id
    // swipe_refresh_layout, cast to XRefreshView.
    view = finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'xRefreshView'");
    target.xRefreshView = (XRefreshView) finder.castView(view, R.id.swipe_refresh_layout, "field 'xRefreshView'");
    view = finder.findRequiredView(source, R.id.empty_layout, "field 'emptyLayout'");
    target.emptyLayout = (LinearLayout) finder.castView(view, R.id.empty_layout, "field 'emptyLayout'");
  }

  @Override
  public void unbind(T target) {
    target.leftBarIcon = null;
    target.leftBarText = null;
    target.leftBarL = null;
    target.barTitle = null;
    target.rightBarIcon = null;
    target.rightBarText = null;
    target.rightBarL = null;
    target.toolBar = null;
    target.ptTabs = null;
    target.ptLine = null;
    target.carListRecycler = null;
    target.xRefreshView = null;
    target.emptyLayout = null;
  }
}
