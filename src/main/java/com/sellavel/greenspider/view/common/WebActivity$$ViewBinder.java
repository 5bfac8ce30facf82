/*
 * Binds WebActivity's view fields to the views in its layout and wires two click handlers, then
 * clears those fields again on unbind. bind looks up each id with findRequiredView, casts the view
 * to the field's type with castView and stores it on the target. The btn_driver_zhaomu button and
 * the leftBarL view also get a debouncing click listener that calls the matching target method.
 * unbind nulls the same ten fields that bind set.
 */
package com.sellavel.greenspider.view.common;

import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sellavel.greenspider.R;

public class WebActivity$$ViewBinder<T extends WebActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each description string names the field or method
    // the view is needed for, so a missing id can be reported against it.
    View view;
    view = (View) finder.findRequiredView(source, R.id.toolBar, "field 'toolBar'");
    target.toolBar = (Toolbar) finder.castView(view, R.id.toolBar, "field 'toolBar'");
    view = (View) finder.findRequiredView(source, R.id.leftBarIcon, "field 'leftBarIcon'");
    target.leftBarIcon = (ImageView) finder.castView(view, R.id.leftBarIcon, "field 'leftBarIcon'");
    view = (View) finder.findRequiredView(source, R.id.barTitle, "field 'barTitle'");
    target.barTitle = (TextView) finder.castView(view, R.id.barTitle, "field 'barTitle'");
    view = (View) finder.findRequiredView(source, R.id.rightBarIcon, "field 'rightBarIcon'");
    target.rightBarIcon = (ImageView) finder.castView(view, R.id.rightBarIcon, "field 'rightBarIcon'");
    view = (View) finder.findRequiredView(source, R.id.leftBarText, "field 'leftBarText'");
    target.leftBarText = (TextView) finder.castView(view, R.id.leftBarText, "field 'leftBarText'");
    view = (View) finder.findRequiredView(source, R.id.rightBarText, "field 'rightBarText'");
    target.rightBarText = (TextView) finder.castView(view, R.id.rightBarText, "field 'rightBarText'");
    view = (View) finder.findRequiredView(source, R.id.webSwip, "field 'webSwip'");
    target.webSwip = (SwipeRefreshLayout) finder.castView(view, R.id.webSwip, "field 'webSwip'");
    view = (View) finder.findRequiredView(source, R.id.webI, "field 'webI'");
    target.webI = (WebView) finder.castView(view, R.id.webI, "field 'webI'");
    // This view backs both a field and a click method, so its description names both, and the
    // listener goes on the same found view.
    view = (View) finder.findRequiredView(source, R.id.btn_driver_zhaomu, "field 'btnDriverZhaomu' and method 'setBtnDriverZhaomu'");
    target.btnDriverZhaomu = (Button) finder.castView(view, R.id.btn_driver_zhaomu, "field 'btnDriverZhaomu'");
    // DebouncingOnClickListener filters rapid repeat clicks, so a quick double tap calls
    // setBtnDriverZhaomu once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setBtnDriverZhaomu();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.main_content, "field 'mainContent'");
    target.mainContent = (CoordinatorLayout) finder.castView(view, R.id.main_content, "field 'mainContent'");
    // leftBarL has no field, only a click method, so it is found just to attach the listener and
    // has nothing to null in unbind.
    view = (View) finder.findRequiredView(source, R.id.leftBarL, "method 'leftBarL'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.leftBarL();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.toolBar = null;
    target.leftBarIcon = null;
    target.barTitle = null;
    target.rightBarIcon = null;
    target.leftBarText = null;
    target.rightBarText = null;
    target.webSwip = null;
    target.webI = null;
    target.btnDriverZhaomu = null;
    target.mainContent = null;
  }
}
