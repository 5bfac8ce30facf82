/*
 * Looks up each view that DepositActivity needs by its resource id, casts it to the type of the
 * matching field, and stores it on the target activity. It also routes clicks on the back area to
 * the activity's onViewClicked. bind must run after the layout is set, because every lookup is
 * required. unbind clears the same thirteen fields so the activity stops holding its views.
 */
package com.sellavel.greenspider.view.my;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sellavel.greenspider.R;

public class DepositActivity$$ViewBinder<T extends DepositActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the activity itself when this is called through ButterKnife.bind(this), and finder
   * resolves each id against it. A layout missing any of these ids, or holding a view of the wrong
   * type, fails here with the quoted description naming the field, rather than leaving that field
   * null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.leftBarIcon, "field 'leftBarIcon'");
    target.leftBarIcon = finder.castView(view, R.id.leftBarIcon, "field 'leftBarIcon'");
    view = finder.findRequiredView(source, R.id.leftBarText, "field 'leftBarText'");
    target.leftBarText = finder.castView(view, R.id.leftBarText, "field 'leftBarText'");
    // The description names both the field and the click method, so a missing leftBarL reports
    // that both depend on it.
    view = finder.findRequiredView(source, R.id.leftBarL, "field 'leftBarL' and method 'onViewClicked'");
    target.leftBarL = finder.castView(view, R.id.leftBarL, "field 'leftBarL'");
    // The listener must be attached here, while view still refers to leftBarL, because the next
    // line reuses view for barTitle. The debouncing wrapper filters rapid repeated taps, so a
    // burst of taps does not call finish several times.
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
    view = finder.findRequiredView(source, R.id.imageButton, "field 'imageButton'");
    target.imageButton = finder.castView(view, R.id.imageButton, "field 'imageButton'");
    view = finder.findRequiredView(source, R.id.textView5, "field 'textView5'");
    target.textView5 = finder.castView(view, R.id.textView5, "field 'textView5'");
    view = finder.findRequiredView(source, R.id.rl_header, "field 'rlHeader'");
    target.rlHeader = finder.castView(view, R.id.rl_header, "field 'rlHeader'");
    view = finder.findRequiredView(source, R.id.textView6, "field 'textView6'");
    target.textView6 = finder.castView(view, R.id.textView6, "field 'textView6'");
    view = finder.findRequiredView(source, R.id.point, "field 'point'");
    target.point = finder.castView(view, R.id.point, "field 'point'");
  }

  /**
   * Only the references held by the activity are cleared. The click listener set in bind stays on
   * the leftBarL view itself.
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
    target.imageButton = null;
    target.textView5 = null;
    target.rlHeader = null;
    target.textView6 = null;
    target.point = null;
  }
}
