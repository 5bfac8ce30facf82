/*
 * Connects LoginActivity's views and click handlers to its layout. bind looks up each view by id
 * in source, casts it into the matching activity field, and attaches click listeners that call the
 * activity's handler methods. unbind later clears the fields. The description strings name the
 * field or method in the error raised when a required view is missing from the layout.
 */
package com.sellavel.greenspider.view.common;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sellavel.greenspider.R;

/**
 * The type bound lets this binder serve LoginActivity or any subclass; the target fields and
 * handler methods must not be private, because the code assigns and calls them directly.
 */
public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // btn_login is both stored in a field and given a click handler, so the view found here is
    // reused for the listener below rather than looked up a second time.
    view = finder.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'clickLogin'");
    target.btnLogin = (Button) finder.castView(view, R.id.btn_login, "field 'btnLogin'");
    // DebouncingOnClickListener lets only one of a burst of rapid taps through, so a double tap
    // calls clickLogin only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickLogin();
      }
    });
    view = finder.findRequiredView(source, R.id.phone_et, "field 'phoneEt'");
    target.phoneEt = (EditText) finder.castView(view, R.id.phone_et, "field 'phoneEt'");
    view = finder.findRequiredView(source, R.id.phone_ll, "field 'phoneLl'");
    target.phoneLl = (LinearLayout) finder.castView(view, R.id.phone_ll, "field 'phoneLl'");
    view = finder.findRequiredView(source, R.id.pwd_et, "field 'pwdEt'");
    target.pwdEt = (EditText) finder.castView(view, R.id.pwd_et, "field 'pwdEt'");
    view = finder.findRequiredView(source, R.id.pwd_ll, "field 'pwdLl'");
    target.pwdLl = (RelativeLayout) finder.castView(view, R.id.pwd_ll, "field 'pwdLl'");
    view = finder.findRequiredView(source, R.id.register_btn, "field 'registerBtn' and method 'goToRegisterrClick'");
    target.registerBtn = (TextView) finder.castView(view, R.id.register_btn, "field 'registerBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.goToRegisterrClick();
      }
    });
    view = finder.findRequiredView(source, R.id.forget_pwd_btn, "field 'forgetPwdBtn' and method 'goToforgetPwdClick'");
    target.forgetPwdBtn = (TextView) finder.castView(view, R.id.forget_pwd_btn, "field 'forgetPwdBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.goToforgetPwdClick();
      }
    });
    view = finder.findRequiredView(source, R.id.show_pwd_tv, "field 'show_pwd_tv'");
    target.show_pwd_tv = (CheckBox) finder.castView(view, R.id.show_pwd_tv, "field 'show_pwd_tv'");
    // leftBarIcon has no field in LoginActivity, only a click handler. It is found but never cast
    // or stored, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.leftBarIcon, "method 'setLeftBarIcon'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.setLeftBarIcon();
      }
    });
  }

  /**
   * Only the eight fields are nulled; the listeners attached in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.btnLogin = null;
    target.phoneEt = null;
    target.phoneLl = null;
    target.pwdEt = null;
    target.pwdLl = null;
    target.registerBtn = null;
    target.forgetPwdBtn = null;
    target.show_pwd_tv = null;
  }
}
