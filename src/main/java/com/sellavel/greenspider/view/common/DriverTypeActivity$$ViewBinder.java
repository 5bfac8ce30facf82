/*
 * Connects DriverTypeActivity's view fields to the views in its layout, and clears them again.
 * bind looks up each id in source, casts the view to the field's type and stores it on target. It
 * also hooks the right toolbar text to setRightBarText. unbind sets the same fourteen fields back
 * to null. Every lookup uses findRequiredView, so the layout must contain all fourteen ids.
 */
package com.sellavel.greenspider.view.common;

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
 * The type parameter lets the same binder serve DriverTypeActivity and any subclass of it.
 */
public class DriverTypeActivity$$ViewBinder<T extends DriverTypeActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the given description when source lacks the id, and castView fails
   * when the view is not of the field's type. Fields assigned before such a failure keep their
   * values.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.leftBarIcon, "field 'leftBarIcon'");
    target.leftBarIcon = finder.castView(view, R.id.leftBarIcon, "field 'leftBarIcon'");
    view = finder.findRequiredView(source, R.id.leftBarText, "field 'leftBarText'");
    target.leftBarText = finder.castView(view, R.id.leftBarText, "field 'leftBarText'");
    view = finder.findRequiredView(source, R.id.leftBarL, "field 'leftBarL'");
    target.leftBarL = finder.castView(view, R.id.leftBarL, "field 'leftBarL'");
    view = finder.findRequiredView(source, R.id.barTitle, "field 'barTitle'");
    target.barTitle = finder.castView(view, R.id.barTitle, "field 'barTitle'");
    view = finder.findRequiredView(source, R.id.rightBarIcon, "field 'rightBarIcon'");
    target.rightBarIcon = finder.castView(view, R.id.rightBarIcon, "field 'rightBarIcon'");
    // The description names both the field and the click method because this one view is used for
    // both.
    view = finder.findRequiredView(source, R.id.rightBarText, "field 'rightBarText' and method 'setRightBarText'");
    target.rightBarText = finder.castView(view, R.id.rightBarText, "field 'rightBarText'");
    // DebouncingOnClickListener filters out repeat taps that arrive together, so a quick double
    // tap does not run setRightBarText twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.setRightBarText();
      }
    });
    view = finder.findRequiredView(source, R.id.rightBarL, "field 'rightBarL'");
    target.rightBarL = finder.castView(view, R.id.rightBarL, "field 'rightBarL'");
    view = finder.findRequiredView(source, R.id.toolBar, "field 'toolBar'");
    target.toolBar = finder.castView(view, R.id.toolBar, "field 'toolBar'");
    // Field names need not match ids: pt_tabs is stored in mTabLayout, and swipe_refresh_layout in
    // xRefreshView.
    view = finder.findRequiredView(source, R.id.pt_tabs, "field 'mTabLayout'");
    target.mTabLayout = finder.castView(view, R.id.pt_tabs, "field 'mTabLayout'");
    view = finder.findRequiredView(source, R.id.pt_line, "field 'ptLine'");
    target.ptLine = finder.castView(view, R.id.pt_line, "field 'ptLine'");
    view = finder.findRequiredView(source, R.id.car_list_recycler, "field 'carListRecycler'");
    target.carListRecycler = finder.castView(view, R.id.car_list_recycler, "field 'carListRecycler'");
    view = finder.findRequiredView(source, R.id.tv_msg, "field 'tvMsg'");
    target.tvMsg = finder.castView(view, R.id.tv_msg, "field 'tvMsg'");
    view = finder.findRequiredView(source, R.id.empty_layout, "field 'emptyLayout'");
    target.emptyLayout = finder.castView(view, R.id.empty_layout, "field 'emptyLayout'");
    view = finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'xRefreshView'");
    target.xRefreshView = finder.castView(view, R.id.swipe_refresh_layout, "field 'xRefreshView'");
  }

  /**
   * Only the fields are nulled; the click listener set in bind stays on the rightBarText view
   * itself.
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
    target.mTabLayout = null;
    target.ptLine = null;
    target.carListRecycler = null;
    target.tvMsg = null;
    target.emptyLayout = null;
    target.xRefreshView = null;
  }
}
