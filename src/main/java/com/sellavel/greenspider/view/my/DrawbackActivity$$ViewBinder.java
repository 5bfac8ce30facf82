/*
 * Wires DrawbackActivity's views: bind looks up each required id in the given source, casts the
 * view to the field's declared type and stores it on the target. It also attaches debounced click
 * listeners to the back area and the commit button, and both call onViewClicked(View).
 * ButterKnife.bind(this) in the activity drives bind, so the layout must already be set by then.
 * unbind later clears every field that bind assigned, so the activity no longer holds the views.
 */
package com.sellavel.greenspider.view.my;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sellavel.greenspider.R;

public class DrawbackActivity$$ViewBinder<T extends DrawbackActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup throws if the id is missing from source, and the description string names the
   * field in the message. A layout that lacks any of these twelve views therefore fails at bind
   * time, not at first use.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.leftBarIcon, "field 'leftBarIcon'");
    target.leftBarIcon = finder.castView(view, R.id.leftBarIcon, "field 'leftBarIcon'");
    view = finder.findRequiredView(source, R.id.leftBarText, "field 'leftBarText'");
    target.leftBarText = finder.castView(view, R.id.leftBarText, "field 'leftBarText'");
    view = finder.findRequiredView(source, R.id.leftBarL, "field 'leftBarL' and method 'onViewClicked'");
    target.leftBarL = finder.castView(view, R.id.leftBarL, "field 'leftBarL'");
    // The listener has to be attached here, while view still holds leftBarL, because the next
    // lookup reassigns view to barTitle.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          // Passing the clicked view along lets onViewClicked tell the two sources apart by their
          // ids.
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
    view = finder.findRequiredView(source, R.id.textView13, "field 'textView13'");
    target.textView13 = finder.castView(view, R.id.textView13, "field 'textView13'");
    view = finder.findRequiredView(source, R.id.textView12, "field 'textView12'");
    target.textView12 = finder.castView(view, R.id.textView12, "field 'textView12'");
    view = finder.findRequiredView(source, R.id.textView123, "field 'textView123'");
    target.textView123 = finder.castView(view, R.id.textView123, "field 'textView123'");
    view = finder.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = finder.castView(view, R.id.btn_commit, "field 'btnCommit'");
    // This uses the same handler as leftBarL. DebouncingOnClickListener drops a second click that
    // arrives before its re-enable post runs, so a fast double tap produces one call.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
  }

  /**
   * Nulls exactly the twelve fields that bind assigned; the click listeners set on the views are
   * not removed here.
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
    target.textView13 = null;
    target.textView12 = null;
    target.textView123 = null;
    target.btnCommit = null;
  }
}
