/*
 * Connects the order-list fragment's annotated view fields to the views of its inflated layout,
 * then clears them again. bind looks up each id with findRequiredView and casts the result to the
 * field's type with castView. The quoted field name goes into the message raised when a view is
 * missing or has the wrong type. unbind sets the same thirteen fields to null. bind has to run
 * after the layout exists and before any field is read, and after unbind every one of them reads
 * as null.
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

import com.andview.refreshview.XRefreshView;
import com.sellavel.greenspider.R;

public class AllOrderFragmentItem$$ViewBinder<T extends com.sellavel.greenspider.view.my.AllOrderFragmentItem> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The one local view is reused for every lookup, and each pair of lines is a required lookup
    // followed by a typed cast into one field.
    View view;
    view = (View) finder.findRequiredView(source, R.id.leftBarIcon, "field 'leftBarIcon'");
    target.leftBarIcon = (ImageView) finder.castView(view, R.id.leftBarIcon, "field 'leftBarIcon'");
    view = (View) finder.findRequiredView(source, R.id.leftBarText, "field 'leftBarText'");
    target.leftBarText = (TextView) finder.castView(view, R.id.leftBarText, "field 'leftBarText'");
    view = (View) finder.findRequiredView(source, R.id.leftBarL, "field 'leftBarL'");
    target.leftBarL = (RelativeLayout) finder.castView(view, R.id.leftBarL, "field 'leftBarL'");
    view = (View) finder.findRequiredView(source, R.id.barTitle, "field 'barTitle'");
    target.barTitle = (TextView) finder.castView(view, R.id.barTitle, "field 'barTitle'");
    view = (View) finder.findRequiredView(source, R.id.rightBarIcon, "field 'rightBarIcon'");
    target.rightBarIcon = (ImageView) finder.castView(view, R.id.rightBarIcon, "field 'rightBarIcon'");
    view = (View) finder.findRequiredView(source, R.id.rightBarText, "field 'rightBarText'");
    target.rightBarText = (TextView) finder.castView(view, R.id.rightBarText, "field 'rightBarText'");
    view = (View) finder.findRequiredView(source, R.id.rightBarL, "field 'rightBarL'");
    target.rightBarL = (RelativeLayout) finder.castView(view, R.id.rightBarL, "field 'rightBarL'");
    view = (View) finder.findRequiredView(source, R.id.toolBar, "field 'toolBar'");
    target.toolBar = (Toolbar) finder.castView(view, R.id.toolBar, "field 'toolBar'");
    view = (View) finder.findRequiredView(source, R.id.pt_tabs, "field 'ptTabs'");
    target.ptTabs = (TabLayout) finder.castView(view, R.id.pt_tabs, "field 'ptTabs'");
    view = (View) finder.findRequiredView(source, R.id.pt_line, "field 'ptLine'");
    target.ptLine = (ImageView) finder.castView(view, R.id.pt_line, "field 'ptLine'");
    view = (View) finder.findRequiredView(source, R.id.car_list_recycler, "field 'carListRecycler'");
    target.carListRecycler = (RecyclerView) finder.castView(view, R.id.car_list_recycler, "field 'carListRecycler'");
    // The field xRefreshView is filled from the id swipe_refresh_layout, so the field name and the
    // layout id differ here; the quoted text names the field, not the id.
    view = (View) finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'xRefreshView'");
    target.xRefreshView = (XRefreshView) finder.castView(view, R.id.swipe_refresh_layout, "field 'xRefreshView'");
    view = (View) finder.findRequiredView(source, R.id.empty_layout, "field 'emptyLayout'");
    target.emptyLayout = (LinearLayout) finder.castView(view, R.id.empty_layout, "field 'emptyLayout'");
  }

  @Override
  public void unbind(T target) {
    // Nulls every field set in bind, in the same order, so the target keeps no references to the
    // views of a layout that is gone.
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
