/*
 * Wires the ten views of an AddbankActivity into its fields and sends clicks on every one of them
 * to the activity's onViewClicked method. bind looks up each view by resource id in the source
 * through the Finder, casts it to the field's declared type, stores it in the target, and attaches
 * a click listener that passes the clicked view on. unbind only sets the fields back to null and
 * leaves the listeners on the views. bind must run before the activity reads any of these fields,
 * and after unbind they are null again.
 */
package com.sellavel.greenspider.view.my;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sellavel.greenspider.R;

public class AddbankActivity$$ViewBinder<T extends AddbankActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The third argument of findRequiredView and castView is the text used in the failure when the
   * id is missing or has the wrong type; a failure stops binding, so the fields after it stay
   * unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // One local view is reused for every lookup, so each listener is attached right after its own
    // lookup, before the next one reassigns the variable.
    view = finder.findRequiredView(source, R.id.leftBarIcon, "field 'leftBarIcon' and method 'onViewClicked'");
    target.leftBarIcon = finder.castView(view, R.id.leftBarIcon, "field 'leftBarIcon'");
    // DebouncingOnClickListener ignores repeated clicks that arrive in quick succession, so a
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.leftBarText, "field 'leftBarText' and method 'onViewClicked'");
    target.leftBarText = finder.castView(view, R.id.leftBarText, "field 'leftBarText'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.leftBarL, "field 'leftBarL' and method 'onViewClicked'");
    target.leftBarL = finder.castView(view, R.id.leftBarL, "field 'leftBarL'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.barTitle, "field 'barTitle' and method 'onViewClicked'");
    target.barTitle = finder.castView(view, R.id.barTitle, "field 'barTitle'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rightBarIcon, "field 'rightBarIcon' and method 'onViewClicked'");
    target.rightBarIcon = finder.castView(view, R.id.rightBarIcon, "field 'rightBarIcon'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rightBarText, "field 'rightBarText' and method 'onViewClicked'");
    target.rightBarText = finder.castView(view, R.id.rightBarText, "field 'rightBarText'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rightBarL, "field 'rightBarL' and method 'onViewClicked'");
    target.rightBarL = finder.castView(view, R.id.rightBarL, "field 'rightBarL'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.toolBar, "field 'toolBar' and method 'onViewClicked'");
    target.toolBar = finder.castView(view, R.id.toolBar, "field 'toolBar'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // etKahao is an EditText but still gets a click listener; onViewClicked has no case for its
    // id, so the click changes nothing.
    view = finder.findRequiredView(source, R.id.et_kahao, "field 'etKahao' and method 'onViewClicked'");
    target.etKahao = finder.castView(view, R.id.et_kahao, "field 'etKahao'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvSubmit is one of only two views, with leftBarL, whose clicks onViewClicked acts on.
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = finder.castView(view, R.id.tv_submit, "field 'tvSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls the same ten fields bind set, so the activity keeps no view references once unbound.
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
    target.etKahao = null;
    target.tvSubmit = null;
  }
}
