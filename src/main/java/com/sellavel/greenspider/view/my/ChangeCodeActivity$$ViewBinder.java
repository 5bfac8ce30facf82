/*
 * Implements ButterKnife's ViewBinder for ChangeCodeActivity. bind finds fifteen views by id in
 * source, casts each to its field's type and stores it on the target, and unbind sets the same
 * fifteen fields to null. Only two views get click listeners, leftBarL and tv_sure_submit. Both
 * forward to onViewClicked, which separates them by id. rightBarL is bound as a field, but this
 * binder gives it no listener.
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

public class ChangeCodeActivity$$ViewBinder<T extends ChangeCodeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each required lookup fails with its quoted description if the layout set in onCreate lacks
    // the id, and castView fails the same way if the view does not match the field's type.
    view = finder.findRequiredView(source, R.id.leftBarIcon, "field 'leftBarIcon'");
    target.leftBarIcon = finder.castView(view, R.id.leftBarIcon, "field 'leftBarIcon'");
    view = finder.findRequiredView(source, R.id.leftBarText, "field 'leftBarText'");
    target.leftBarText = finder.castView(view, R.id.leftBarText, "field 'leftBarText'");
    view = finder.findRequiredView(source, R.id.leftBarL, "field 'leftBarL' and method 'onViewClicked'");
    target.leftBarL = finder.castView(view, R.id.leftBarL, "field 'leftBarL'");
    // The back area's listener filters rapid repeated taps through the debouncing base class, then
    // hands the tapped view to onViewClicked, which finishes the activity for this id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.barTitle, "field 'barTitle'");
    target.barTitle = finder.castView(view, R.id.barTitle, "field 'barTitle'");
    view = finder.findRequiredView(source, R.id.rightBarIcon, "field 'rightBarIcon'");
    target.rightBarIcon = finder.castView(view, R.id.rightBarIcon, "field 'rightBarIcon'");
    view = finder.findRequiredView(source, R.id.rightBarText, "field 'rightBarText'");
    target.rightBarText = finder.castView(view, R.id.rightBarText, "field 'rightBarText'");
    // Unlike in ChangeActivity's binder, rightBarL's description names no method, and no listener
    // is attached after the cast.
    view = finder.findRequiredView(source, R.id.rightBarL, "field 'rightBarL'");
    target.rightBarL = finder.castView(view, R.id.rightBarL, "field 'rightBarL'");
    view = finder.findRequiredView(source, R.id.toolBar, "field 'toolBar'");
    target.toolBar = finder.castView(view, R.id.toolBar, "field 'toolBar'");
    view = finder.findRequiredView(source, R.id.passwade_old_tv, "field 'passwadeOldTv'");
    target.passwadeOldTv = finder.castView(view, R.id.passwade_old_tv, "field 'passwadeOldTv'");
    view = finder.findRequiredView(source, R.id.passwade_old_et, "field 'passwadeOldEt'");
    target.passwadeOldEt = finder.castView(view, R.id.passwade_old_et, "field 'passwadeOldEt'");
    view = finder.findRequiredView(source, R.id.passwade_new_tv, "field 'passwadeNewTv'");
    target.passwadeNewTv = finder.castView(view, R.id.passwade_new_tv, "field 'passwadeNewTv'");
    view = finder.findRequiredView(source, R.id.passwade_new_et, "field 'passwadeNewEt'");
    target.passwadeNewEt = finder.castView(view, R.id.passwade_new_et, "field 'passwadeNewEt'");
    view = finder.findRequiredView(source, R.id.passwade_sure_tv, "field 'passwadeSureTv'");
    target.passwadeSureTv = finder.castView(view, R.id.passwade_sure_tv, "field 'passwadeSureTv'");
    view = finder.findRequiredView(source, R.id.passwade_sure_et, "field 'passwadeSureEt'");
    target.passwadeSureEt = finder.castView(view, R.id.passwade_sure_et, "field 'passwadeSureEt'");
    view = finder.findRequiredView(source, R.id.tv_sure_submit, "field 'tvSureSubmit' and method 'onViewClicked'");
    target.tvSureSubmit = finder.castView(view, R.id.tv_sure_submit, "field 'tvSureSubmit'");
    // Submit taps take the same debounced path into onViewClicked, where this id leads to
    // initdata's field checks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulling all fifteen fields drops the activity's references to its views; code reading them
   * after unbind gets null.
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
    target.passwadeOldTv = null;
    target.passwadeOldEt = null;
    target.passwadeNewTv = null;
    target.passwadeNewEt = null;
    target.passwadeSureTv = null;
    target.passwadeSureEt = null;
    target.tvSureSubmit = null;
  }
}
