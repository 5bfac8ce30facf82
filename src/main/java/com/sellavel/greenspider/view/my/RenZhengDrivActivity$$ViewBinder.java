/*
 * Connects the fifteen fields of RenZhengDrivActivity to views in its layout, casting each one to
 * its field's type, and nulls them again in unbind. Four views, leftBarL, care_id_zheng,
 * care_id_fan and tv_sure_submit, also get a debounced click listener. All four forward the
 * clicked view to the same onViewClicked(View), which tells them apart by id. The two EditText
 * fields are cast like the rest, so the layout must declare those ids as EditText, or castView
 * fails with the field name in its message.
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

public class RenZhengDrivActivity$$ViewBinder<T extends RenZhengDrivActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each listener is attached right after its view is looked up, before the shared local view is
   * reassigned to the next id.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.leftBarIcon, "field 'leftBarIcon'");
    target.leftBarIcon = finder.castView(view, R.id.leftBarIcon, "field 'leftBarIcon'");
    view = finder.findRequiredView(source, R.id.leftBarText, "field 'leftBarText'");
    target.leftBarText = finder.castView(view, R.id.leftBarText, "field 'leftBarText'");
    view = finder.findRequiredView(source, R.id.leftBarL, "field 'leftBarL' and method 'onViewClicked'");
    target.leftBarL = finder.castView(view, R.id.leftBarL, "field 'leftBarL'");
    // p0 is the clicked view. Passing it on lets onViewClicked switch on its id; for example, a
    // tap on care_id_fan arrives with getId() equal to R.id.care_id_fan.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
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
    view = finder.findRequiredView(source, R.id.passwade_new_tv, "field 'passwadeNewTv'");
    target.passwadeNewTv = finder.castView(view, R.id.passwade_new_tv, "field 'passwadeNewTv'");
    view = finder.findRequiredView(source, R.id.passwade_new_et, "field 'passwadeNewEt'");
    target.passwadeNewEt = finder.castView(view, R.id.passwade_new_et, "field 'passwadeNewEt'");
    view = finder.findRequiredView(source, R.id.passwade_sure_tv, "field 'passwadeSureTv'");
    target.passwadeSureTv = finder.castView(view, R.id.passwade_sure_tv, "field 'passwadeSureTv'");
    view = finder.findRequiredView(source, R.id.passwade_sure_et, "field 'passwadeSureEt'");
    target.passwadeSureEt = finder.castView(view, R.id.passwade_sure_et, "field 'passwadeSureEt'");
    // The description names both the field and the method, so an error for this id covers both
    // bindings.
    view = finder.findRequiredView(source, R.id.care_id_zheng, "field 'careIdZheng' and method 'onViewClicked'");
    target.careIdZheng = finder.castView(view, R.id.care_id_zheng, "field 'careIdZheng'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.care_id_fan, "field 'careIdFan' and method 'onViewClicked'");
    target.careIdFan = finder.castView(view, R.id.care_id_fan, "field 'careIdFan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_sure_submit, "field 'tvSureSubmit' and method 'onViewClicked'");
    target.tvSureSubmit = finder.castView(view, R.id.tv_sure_submit, "field 'tvSureSubmit'");
    // The debounced listener ignores a second tap that arrives before the first has been handled,
    // which limits repeated launches of the next screen from submit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears all fifteen fields. The four click listeners stay attached to their views and still
   * hold target.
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
    target.passwadeNewTv = null;
    target.passwadeNewEt = null;
    target.passwadeSureTv = null;
    target.passwadeSureEt = null;
    target.careIdZheng = null;
    target.careIdFan = null;
    target.tvSureSubmit = null;
  }
}
