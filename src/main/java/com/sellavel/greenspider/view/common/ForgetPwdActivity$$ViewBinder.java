/*
 * Wires the forgot-password screen's toolbar views, input fields and buttons into a
 * ForgetPwdActivity, and releases them again. bind looks up each required view by id and casts it
 * into the target field. It also attaches debouncing click listeners that call getCodesClick for
 * btn_code and getPwdClick for btn_go_login. unbind nulls all fifteen fields it set, in the same
 * order.
 */
package com.sellavel.greenspider.view.common;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sellavel.greenspider.R;

public class ForgetPwdActivity$$ViewBinder<T extends ForgetPwdActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup fails with an error naming the field if its id is missing from source, so the
   * layout must define all fifteen ids. The finder and target are final because the click
   * listeners created below capture them.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.leftBarIcon, "field 'leftBarIcon'");
    target.leftBarIcon = finder.castView(view, R.id.leftBarIcon, "field 'leftBarIcon'");
    view = finder.findRequiredView(source, R.id.leftBarText, "field 'leftBarText'");
    target.leftBarText = finder.castView(view, R.id.leftBarText, "field 'leftBarText'");
    view = finder.findRequiredView(source, R.id.leftBarL, "field 'leftBarL'");
    target.leftBarL = finder.castView(view, R.id.leftBarL, "field 'leftBarL'");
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
    // The input fields and buttons below follow the same lookup-then-cast pattern, with field
    // names that differ from the snake_case ids they read.
    view = finder.findRequiredView(source, R.id.phone_et, "field 'phoneEt'");
    target.phoneEt = finder.castView(view, R.id.phone_et, "field 'phoneEt'");
    view = finder.findRequiredView(source, R.id.pwd_et, "field 'pwdEt'");
    target.pwdEt = finder.castView(view, R.id.pwd_et, "field 'pwdEt'");
    view = finder.findRequiredView(source, R.id.sure_code_et, "field 'sureCodeEt'");
    target.sureCodeEt = finder.castView(view, R.id.sure_code_et, "field 'sureCodeEt'");
    view = finder.findRequiredView(source, R.id.code_tv, "field 'codeTv'");
    target.codeTv = finder.castView(view, R.id.code_tv, "field 'codeTv'");
    view = finder.findRequiredView(source, R.id.code_et, "field 'codeEt'");
    target.codeEt = finder.castView(view, R.id.code_et, "field 'codeEt'");
    // castView converts to whatever type the target field declares, so btnCode receives the view
    // as a TextView even though it acts as a button.
    view = finder.findRequiredView(source, R.id.btn_code, "field 'btnCode' and method 'getCodesClick'");
    target.btnCode = finder.castView(view, R.id.btn_code, "field 'btnCode'");
    // The handlers take no arguments, so the clicked view p0 is dropped; the debouncing listener
    // filters rapid repeat clicks before the call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.getCodesClick();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_go_login, "field 'btnGoLogin' and method 'getPwdClick'");
    target.btnGoLogin = finder.castView(view, R.id.btn_go_login, "field 'btnGoLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.getPwdClick();
      }
    });
  }

  /**
   * Only the fields are cleared; the click listeners stay attached to the views.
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
    target.phoneEt = null;
    target.pwdEt = null;
    target.sureCodeEt = null;
    target.codeTv = null;
    target.codeEt = null;
    target.btnCode = null;
    target.btnGoLogin = null;
  }
}
