/*
 * Binds seven toolbar views of an ApplyInDotActivity by id, casting each to its field's type, and
 * nulls the same seven fields in unbind. No listeners are attached here.
 */
package com.sellavel.greenspider.view.dot;

import android.view.View;

import butterknife.ButterKnife;

import com.sellavel.greenspider.R;

public class ApplyInDotActivity$$ViewBinder<T extends com.sellavel.greenspider.view.dot.ApplyInDotActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each required lookup raises an error naming the field when the layout lacks the id, so the
    // activity's layout must contain all seven ids.
    view = finder.findRequiredView(source, R.id.toolBar, "field 'toolBar'");
    target.toolBar = finder.castView(view, R.id.toolBar, "field 'toolBar'");
    view = finder.findRequiredView(source, R.id.leftBarIcon, "field 'leftBarIcon'");
    target.leftBarIcon = finder.castView(view, R.id.leftBarIcon, "field 'leftBarIcon'");
    view = finder.findRequiredView(source, R.id.barTitle, "field 'barTitle'");
    target.barTitle = finder.castView(view, R.id.barTitle, "field 'barTitle'");
    view = finder.findRequiredView(source, R.id.rightBarIcon, "field 'rightBarIcon'");
    target.rightBarIcon = finder.castView(view, R.id.rightBarIcon, "field 'rightBarIcon'");
    view = finder.findRequiredView(source, R.id.leftBarText, "field 'leftBarText'");
    target.leftBarText = finder.castView(view, R.id.leftBarText, "field 'leftBarText'");
    view = finder.findRequiredView(source, R.id.rightBarText, "field 'rightBarText'");
    target.rightBarText = finder.castView(view, R.id.rightBarText, "field 'rightBarText'");
    view = finder.findRequiredView(source, R.id.rightBarL, "field 'rightBarL'");
    target.rightBarL = finder.castView(view, R.id.rightBarL, "field 'rightBarL'");
  }

  @Override
  public void unbind(T target) {
    // After this the target's toolbar fields are null until bind runs again.
    target.toolBar = null;
    target.leftBarIcon = null;
    target.barTitle = null;
    target.rightBarIcon = null;
    target.leftBarText = null;
    target.rightBarText = null;
    target.rightBarL = null;
  }
}
