/*
 * Wires the views of ChangePhoneActivity's layout into the activity's fields, sends clicks on four
 * of them to its onViewClicked handler, and clears the fields again on unbind. bind looks up each
 * required view by id in source and casts it to the field's type. For leftBarL, tvCodePhone,
 * tvNewCodePhone and tvSureSubmit, bind also attaches a debouncing click listener that passes the
 * clicked view on. unbind nulls the same fifteen fields that bind filled.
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

/**
 * The generic bound lets the binder assign the activity's package-private fields directly, since
 * both classes share a package.
 */
public class ChangePhoneActivity$$ViewBinder<T extends ChangePhoneActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and after each field is set it still holds the found
    // view, which is the one that gets the click listener where one is attached.
    View view;
    // findRequiredView throws when the id is absent from source, and the quoted description names
    // the field in that error, so a layout missing any of these views fails here instead of
    // leaving a null field.
    view = finder.findRequiredView(source, R.id.leftBarIcon, "field 'leftBarIcon'");
    target.leftBarIcon = finder.castView(view, R.id.leftBarIcon, "field 'leftBarIcon'");
    view = finder.findRequiredView(source, R.id.leftBarText, "field 'leftBarText'");
    target.leftBarText = finder.castView(view, R.id.leftBarText, "field 'leftBarText'");
    // The description names both the field and the click method, because a missing leftBarL would
    // break both.
    view = finder.findRequiredView(source, R.id.leftBarL, "field 'leftBarL' and method 'onViewClicked'");
    target.leftBarL = finder.castView(view, R.id.leftBarL, "field 'leftBarL'");
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a fast double tap on the back area cannot run finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing the clicked view lets the shared onViewClicked pick its action by view id.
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
    view = finder.findRequiredView(source, R.id.et_chika, "field 'etChika'");
    target.etChika = finder.castView(view, R.id.et_chika, "field 'etChika'");
    view = finder.findRequiredView(source, R.id.et_shenfenhao, "field 'etShenfenhao'");
    target.etShenfenhao = finder.castView(view, R.id.et_shenfenhao, "field 'etShenfenhao'");
    // tvCodePhone, tvNewCodePhone and tvSureSubmit get the same forwarding listener, and only the
    // view id decides what onViewClicked does.
    view = finder.findRequiredView(source, R.id.tv_code_phone, "field 'tvCodePhone' and method 'onViewClicked'");
    target.tvCodePhone = finder.castView(view, R.id.tv_code_phone, "field 'tvCodePhone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_chikaphone, "field 'etChikaphone'");
    target.etChikaphone = finder.castView(view, R.id.et_chikaphone, "field 'etChikaphone'");
    view = finder.findRequiredView(source, R.id.et_newcode, "field 'etNewcode'");
    target.etNewcode = finder.castView(view, R.id.et_newcode, "field 'etNewcode'");
    view = finder.findRequiredView(source, R.id.tv_new_code_phone, "field 'tvNewCodePhone' and method 'onViewClicked'");
    target.tvNewCodePhone = finder.castView(view, R.id.tv_new_code_phone, "field 'tvNewCodePhone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_sure_submit, "field 'tvSureSubmit' and method 'onViewClicked'");
    target.tvSureSubmit = finder.castView(view, R.id.tv_sure_submit, "field 'tvSureSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulling each of the fifteen bound fields drops the activity's references to the views, while
    // the listeners set in bind stay on the views.
    target.leftBarIcon = null;
    target.leftBarText = null;
    target.leftBarL = null;
    target.barTitle = null;
    target.rightBarIcon = null;
    target.rightBarText = null;
    target.rightBarL = null;
    target.toolBar = null;
    target.etChika = null;
    target.etShenfenhao = null;
    target.tvCodePhone = null;
    target.etChikaphone = null;
    target.etNewcode = null;
    target.tvNewCodePhone = null;
    target.tvSureSubmit = null;
  }
}
