/*
 * Copies views from the activity's layout into its fields, using ButterKnife's Finder to look up
 * each view by id and cast it to the field's type. The same leftBarL view also gets a click
 * listener that forwards to the activity's onViewClicked. bind must run after the layout is set
 * and before any field is read. unbind sets every bound field back to null.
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

/**
 * The type bound T lets the generated code write straight into the activity's package-private
 * fields without reflection.
 */
public class RenZhengFinishDrivActivity$$ViewBinder<T extends RenZhengFinishDrivActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description names the field in the error ButterKnife raises when no view with
    // this id exists, so a missing id fails at bind time rather than later as a null field.
    view = finder.findRequiredView(source, R.id.leftBarIcon, "field 'leftBarIcon'");
    target.leftBarIcon = finder.castView(view, R.id.leftBarIcon, "field 'leftBarIcon'");
    view = finder.findRequiredView(source, R.id.leftBarText, "field 'leftBarText'");
    target.leftBarText = finder.castView(view, R.id.leftBarText, "field 'leftBarText'");
    // The description mentions the method as well because this one view feeds both the leftBarL
    // field and the click listener attached below.
    view = finder.findRequiredView(source, R.id.leftBarL, "field 'leftBarL' and method 'onViewClicked'");
    target.leftBarL = finder.castView(view, R.id.leftBarL, "field 'leftBarL'");
    // The listener must be attached here, while view still holds leftBarL, since view is
    // reassigned on the next lookup; the debouncing base ignores a second click arriving right
    // after the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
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
    view = finder.findRequiredView(source, R.id.tv_rz_jiahao, "field 'tvRzJiahao'");
    target.tvRzJiahao = finder.castView(view, R.id.tv_rz_jiahao, "field 'tvRzJiahao'");
  }

  /**
   * Only the fields are cleared; the click listener set in bind stays on the leftBarL view.
   */
  @Override
  public void unbind(T target) {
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
    target.tvRzJiahao = null;
  }
}
