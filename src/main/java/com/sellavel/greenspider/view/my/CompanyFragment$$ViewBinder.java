/*
 * Finds each view of the company certification form in the given source by resource id, casts it
 * to the field's declared type and stores it on the target fragment. unbind nulls the same eleven
 * fields, so the fragment stops holding views once its layout is released.
 */
package com.sellavel.greenspider.view.my;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sellavel.greenspider.R;

/**
 * Binds CompanyFragment's eleven view fields. It sets fields only and attaches no click listeners;
 * the fragment registers its own in onCreateView.
 */
public class CompanyFragment$$ViewBinder<T extends CompanyFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from the source, and the quoted text names the
    // field in that error. Each id is looked up once, then cast into the field that has the same
    // id in its @Bind annotation.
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
    view = finder.findRequiredView(source, R.id.register_num_et, "field 'register_num_et'");
    target.register_num_et = finder.castView(view, R.id.register_num_et, "field 'register_num_et'");
    view = finder.findRequiredView(source, R.id.tv_sure_submit, "field 'tvSureSubmit'");
    target.tvSureSubmit = finder.castView(view, R.id.tv_sure_submit, "field 'tvSureSubmit'");
    view = finder.findRequiredView(source, R.id.shengfen_zm, "field 'shengfen_zm'");
    target.shengfen_zm = finder.castView(view, R.id.shengfen_zm, "field 'shengfen_zm'");
  }

  @Override
  public void unbind(T target) {
    // Clears every field set in bind. After this, any access to these views in the fragment would
    // meet null until bind runs again.
    target.passwadeNewTv = null;
    target.passwadeNewEt = null;
    target.js_bainhao_tv = null;
    target.js_bainhao_et = null;
    target.js_year_tv = null;
    target.js_year_et = null;
    target.passwadeSureTv = null;
    target.passwadeSureEt = null;
    target.register_num_et = null;
    target.tvSureSubmit = null;
    target.shengfen_zm = null;
  }
}
