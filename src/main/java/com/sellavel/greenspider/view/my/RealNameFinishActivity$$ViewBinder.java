/*
 * Connects a RealNameFinishActivity to its views. bind finds each required view by id in the
 * source, casts it to the field's type and stores it, and unbind sets the same fourteen fields
 * back to null. The leftBarL view also gets a debounced click listener that calls the activity's
 * onViewClicked, which closes the screen. Lookups run in a fixed order, one view per field,
 * reusing a single local variable.
 */
package com.sellavel.greenspider.view.my;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sellavel.greenspider.R;

public class RealNameFinishActivity$$ViewBinder<T extends RealNameFinishActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup throws if the id is missing from the layout, and the quoted text names the field
    // in that error.
    view = finder.findRequiredView(source, R.id.leftBarIcon, "field 'leftBarIcon'");
    target.leftBarIcon = finder.castView(view, R.id.leftBarIcon, "field 'leftBarIcon'");
    view = finder.findRequiredView(source, R.id.leftBarText, "field 'leftBarText'");
    target.leftBarText = finder.castView(view, R.id.leftBarText, "field 'leftBarText'");
    // The description names both the field and the click method, so a missing leftBarL reports
    // both uses.
    view = finder.findRequiredView(source, R.id.leftBarL, "field 'leftBarL' and method 'onViewClicked'");
    target.leftBarL = finder.castView(view, R.id.leftBarL, "field 'leftBarL'");
    // A debounced listener drops a click that comes right after another, so quick taps do not call
    // onViewClicked twice.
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
    view = finder.findRequiredView(source, R.id.textView2, "field 'textView2'");
    target.textView2 = finder.castView(view, R.id.textView2, "field 'textView2'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_sex, "field 'tvSex'");
    target.tvSex = finder.castView(view, R.id.tv_sex, "field 'tvSex'");
    view = finder.findRequiredView(source, R.id.code_tv, "field 'codeTv'");
    target.codeTv = finder.castView(view, R.id.code_tv, "field 'codeTv'");
    view = finder.findRequiredView(source, R.id.tv_renzheng_type, "field 'tvRenzhengType'");
    target.tvRenzhengType = finder.castView(view, R.id.tv_renzheng_type, "field 'tvRenzhengType'");
    view = finder.findRequiredView(source, R.id.tv_rz_shenhao, "field 'tvRzShenhao'");
    target.tvRzShenhao = finder.castView(view, R.id.tv_rz_shenhao, "field 'tvRzShenhao'");
  }

  /**
   * Only the fields are cleared; the click listener stays on the leftBarL view.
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
    target.textView2 = null;
    target.tvName = null;
    target.tvSex = null;
    target.codeTv = null;
    target.tvRenzhengType = null;
    target.tvRzShenhao = null;
  }
}
