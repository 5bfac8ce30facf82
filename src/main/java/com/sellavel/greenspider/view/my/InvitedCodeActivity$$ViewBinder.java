/*
 * Finds each of the invite-code screen's views by resource id and casts it into the matching field
 * of the activity. It also attaches click handling to the back-bar layout and the QR-code image.
 * unbind later clears every field that bind set. Both clickable views forward to the same
 * onViewClicked, which tells them apart by view id.
 */
package com.sellavel.greenspider.view.my;

import android.view.View;

import butterknife.ButterKnife;

import com.sellavel.greenspider.R;

public class InvitedCodeActivity$$ViewBinder<T extends com.sellavel.greenspider.view.my.InvitedCodeActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs once per bind. findRequiredView fails with the given description when the id is absent
   * from the source, so a layout lacking any of these eleven views fails here instead of leaving a
   * null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.leftBarIcon, "field 'leftBarIcon'");
    target.leftBarIcon = finder.castView(view, R.id.leftBarIcon, "field 'leftBarIcon'");
    view = finder.findRequiredView(source, R.id.leftBarText, "field 'leftBarText'");
    target.leftBarText = finder.castView(view, R.id.leftBarText, "field 'leftBarText'");
    view = finder.findRequiredView(source, R.id.leftBarL, "field 'leftBarL' and method 'onViewClicked'");
    target.leftBarL = finder.castView(view, R.id.leftBarL, "field 'leftBarL'");
    // The listener is attached to the local view just found, so it must come before the next
    // findRequiredView overwrites that variable; the debouncing listener drops repeated taps that
    // arrive in quick succession.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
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
    // The field is named img but is looked up by the img_bus_qr_code id; a tap on it also goes to
    // onViewClicked.
    view = finder.findRequiredView(source, R.id.img_bus_qr_code, "field 'img' and method 'onViewClicked'");
    target.img = finder.castView(view, R.id.img_bus_qr_code, "field 'img'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_code, "field 'tv_code'");
    target.tv_code = finder.castView(view, R.id.tv_code, "field 'tv_code'");
    view = finder.findRequiredView(source, R.id.tv_tip, "field 'tv_tip'");
    target.tv_tip = finder.castView(view, R.id.tv_tip, "field 'tv_tip'");
  }

  /**
   * Nulls the same eleven fields that bind set; the click listeners stay on the views themselves.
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
    target.img = null;
    target.tv_code = null;
    target.tv_tip = null;
  }
}
