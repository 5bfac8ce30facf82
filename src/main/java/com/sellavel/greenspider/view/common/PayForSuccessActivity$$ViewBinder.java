/*
 * Connects PayForSuccessActivity's toolbar views and finish button to its layout. bind finds each
 * view by id in source and casts it into the matching activity field. It attaches a click listener
 * only to btn_finished, and unbind clears all nine fields. The description strings name the field
 * or method in the error raised when a required view is missing.
 */
package com.sellavel.greenspider.view.common;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sellavel.greenspider.R;

public class PayForSuccessActivity$$ViewBinder<T extends PayForSuccessActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The seven toolbar views from leftBarIcon to rightBarL get no handlers here; the activity
    // wires leftBarL itself in initTitle.
    view = finder.findRequiredView(source, R.id.leftBarIcon, "field 'leftBarIcon'");
    target.leftBarIcon = (ImageView) finder.castView(view, R.id.leftBarIcon, "field 'leftBarIcon'");
    view = finder.findRequiredView(source, R.id.leftBarText, "field 'leftBarText'");
    target.leftBarText = (TextView) finder.castView(view, R.id.leftBarText, "field 'leftBarText'");
    view = finder.findRequiredView(source, R.id.leftBarL, "field 'leftBarL'");
    target.leftBarL = (RelativeLayout) finder.castView(view, R.id.leftBarL, "field 'leftBarL'");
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
    // btn_finished is the only view that is both stored and given a click handler, so the found
    // view is reused for the listener.
    view = finder.findRequiredView(source, R.id.btn_finished, "field 'btnFinished' and method 'setBtnFinished'");
    target.btnFinished = (Button) finder.castView(view, R.id.btn_finished, "field 'btnFinished'");
    // The debouncing listener turns rapid repeated taps into a single setBtnFinished call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.setBtnFinished();
      }
    });
  }

  /**
   * Nulls the same nine fields that bind assigned.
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
    target.btnFinished = null;
  }
}
