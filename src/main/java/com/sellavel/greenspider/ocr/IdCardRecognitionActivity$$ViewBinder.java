/*
 * Binds and clears the view fields of IdCardRecognitionActivity for ButterKnife. bind looks up
 * each view by id in source and casts it into the matching field of target. unbind sets the same
 * fourteen fields back to null, so the activity stops holding its views. bind has to run after the
 * activity's layout is set, or the lookups cannot find the ids.
 */
package com.sellavel.greenspider.ocr;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sellavel.greenspider.R;

public class IdCardRecognitionActivity$$ViewBinder<T extends IdCardRecognitionActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls finds one view by id and casts it to the field's declared type. The quoted
   * field name goes into the error raised when a required view is missing or has the wrong type,
   * so the message points at the field to fix.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The one local is reused for every lookup; only the casted value is kept, in the target
    // field.
    View view;
    view = finder.findRequiredView(source, R.id.passwade_new_tv, "field 'passwadeNewTv'");
    target.passwadeNewTv = finder.castView(view, R.id.passwade_new_tv, "field 'passwadeNewTv'");
    view = finder.findRequiredView(source, R.id.passwade_new_et, "field 'passwadeNewEt'");
    target.passwadeNewEt = finder.castView(view, R.id.passwade_new_et, "field 'passwadeNewEt'");
    view = finder.findRequiredView(source, R.id.js_bainhao_tv, "field 'js_bainhao_tv'");
    target.js_bainhao_tv = finder.castView(view, R.id.js_bainhao_tv, "field 'js_bainhao_tv'");
    view = finder.findRequiredView(source, R.id.js_bainhao_et, "field 'js_bainhao_et'");
    target.js_bainhao_et = finder.castView(view, R.id.js_bainhao_et, "field 'js_bainhao_et'");
    view = finder.findRequiredView(source, R.id.js_year_tv, "field 'js_year_tv'");
    target.js_year_tv = finder.castView(view, R.id.js_year_tv, "field 'js_year_tv'");
    view = finder.findRequiredView(source, R.id.js_year_et, "field 'js_year_et'");
    target.js_year_et = finder.castView(view, R.id.js_year_et, "field 'js_year_et'");
    view = finder.findRequiredView(source, R.id.passwade_sure_tv, "field 'passwadeSureTv'");
    target.passwadeSureTv = finder.castView(view, R.id.passwade_sure_tv, "field 'passwadeSureTv'");
    view = finder.findRequiredView(source, R.id.passwade_sure_et, "field 'passwadeSureEt'");
    target.passwadeSureEt = finder.castView(view, R.id.passwade_sure_et, "field 'passwadeSureEt'");
    view = finder.findRequiredView(source, R.id.tv_sure_submit, "field 'tvSureSubmit'");
    target.tvSureSubmit = finder.castView(view, R.id.tv_sure_submit, "field 'tvSureSubmit'");
    view = finder.findRequiredView(source, R.id.shengfen_zm, "field 'shengfen_zm'");
    target.shengfen_zm = finder.castView(view, R.id.shengfen_zm, "field 'shengfen_zm'");
    view = finder.findRequiredView(source, R.id.shengfen_fm, "field 'shengfen_fm'");
    target.shengfen_fm = finder.castView(view, R.id.shengfen_fm, "field 'shengfen_fm'");
    view = finder.findRequiredView(source, R.id.js_zm, "field 'js_zm'");
    target.js_zm = finder.castView(view, R.id.js_zm, "field 'js_zm'");
    view = finder.findRequiredView(source, R.id.js_fm, "field 'js_fm'");
    target.js_fm = finder.castView(view, R.id.js_fm, "field 'js_fm'");
    // leftBarIcon is cast to a RelativeLayout, not a TextView or ImageView, because the cast
    // follows the field's type.
    view = finder.findRequiredView(source, R.id.leftBarIcon, "field 'leftBarIcon'");
    target.leftBarIcon = finder.castView(view, R.id.leftBarIcon, "field 'leftBarIcon'");
  }

  /**
   * Clears every field that bind filled, in the same order, so no view outlives the unbinding
   * through the target.
   */
  @Override public void unbind(T target) {
    target.passwadeNewTv = null;
    target.passwadeNewEt = null;
    target.js_bainhao_tv = null;
    target.js_bainhao_et = null;
    target.js_year_tv = null;
    target.js_year_et = null;
    target.passwadeSureTv = null;
    target.passwadeSureEt = null;
    target.tvSureSubmit = null;
    target.shengfen_zm = null;
    target.shengfen_fm = null;
    target.js_zm = null;
    target.js_fm = null;
    target.leftBarIcon = null;
  }
}
