/*
 * Wires WithdrawCash2Activity's widget fields to the views of the source ButterKnife passes in,
 * and sends clicks on thirteen of them to the activity's single onViewClicked handler. bind looks
 * up each id through the Finder, casts the view to the field's declared type and stores it on the
 * target. For the clickable views it also attaches a listener that calls back into the target.
 * ButterKnife.bind(this) in the activity's onCreate reaches bind once, and ButterKnife.unbind in
 * onDestroy reaches unbind, which nulls every field.
 */
package com.sellavel.greenspider.view.my;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sellavel.greenspider.R;

/**
 * The type bound T lets this binder serve subclasses of the activity too, since it only touches
 * the package-visible fields they inherit.
 */
public class WithdrawCash2Activity$$ViewBinder<T extends WithdrawCash2Activity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each block overwrites it before use, so a listener
    // set on it always goes to the view just found.
    View view;
    // findRequiredView fails with the quoted description in its message when the id is absent from
    // the source, so a layout without this id stops binding here instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.leftBarIcon, "field 'leftBarIcon' and method 'onViewClicked'");
    // castView checks the found view against the field's type; a layout that puts, say, a TextView
    // under an id declared as ImageView fails here with the field description.
    target.leftBarIcon = finder.castView(view, R.id.leftBarIcon, "field 'leftBarIcon'");
    // DebouncingOnClickListener drops repeat clicks that arrive before the main thread runs its
    // re-enable step, so a quick double tap calls onViewClicked once; the View argument lets the
    // activity switch on the clicked id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.leftBarText, "field 'leftBarText' and method 'onViewClicked'");
    target.leftBarText = finder.castView(view, R.id.leftBarText, "field 'leftBarText'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.leftBarL, "field 'leftBarL' and method 'onViewClicked'");
    target.leftBarL = finder.castView(view, R.id.leftBarL, "field 'leftBarL'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.barTitle, "field 'barTitle' and method 'onViewClicked'");
    target.barTitle = finder.castView(view, R.id.barTitle, "field 'barTitle'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rightBarIcon, "field 'rightBarIcon' and method 'onViewClicked'");
    target.rightBarIcon = finder.castView(view, R.id.rightBarIcon, "field 'rightBarIcon'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rightBarText, "field 'rightBarText' and method 'onViewClicked'");
    target.rightBarText = finder.castView(view, R.id.rightBarText, "field 'rightBarText'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rightBarL, "field 'rightBarL' and method 'onViewClicked'");
    target.rightBarL = finder.castView(view, R.id.rightBarL, "field 'rightBarL'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.toolBar, "field 'toolBar' and method 'onViewClicked'");
    target.toolBar = finder.castView(view, R.id.toolBar, "field 'toolBar'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_choice_bank, "field 'llChoiceBank' and method 'onViewClicked'");
    target.llChoiceBank = finder.castView(view, R.id.ll_choice_bank, "field 'llChoiceBank'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney' and method 'onViewClicked'");
    target.tvMoney = finder.castView(view, R.id.tv_money, "field 'tvMoney'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.use_yue, "field 'useYue' and method 'onViewClicked'");
    target.useYue = finder.castView(view, R.id.use_yue, "field 'useYue'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_all_with, "field 'tvAllWith' and method 'onViewClicked'");
    target.tvAllWith = finder.castView(view, R.id.tv_all_with, "field 'tvAllWith'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = finder.castView(view, R.id.tv_next, "field 'tvNext'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // weihao and bank_type are looked up and cast like the rest but get no listener, so taps on
    // them never reach onViewClicked.
    view = finder.findRequiredView(source, R.id.weihao, "field 'weihao'");
    target.weihao = finder.castView(view, R.id.weihao, "field 'weihao'");
    view = finder.findRequiredView(source, R.id.bank_type, "field 'bank_type'");
    target.bank_type = finder.castView(view, R.id.bank_type, "field 'bank_type'");
  }

  /**
   * Sets all fifteen fields to null but leaves the click listeners on the views; activity code
   * that can run after this must null-check a field, as setData does with weihao.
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
    target.llChoiceBank = null;
    target.tvMoney = null;
    target.useYue = null;
    target.tvAllWith = null;
    target.tvNext = null;
    target.weihao = null;
    target.bank_type = null;
  }
}
