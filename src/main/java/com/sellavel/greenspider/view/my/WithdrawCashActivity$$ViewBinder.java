/*
 * Connects each view of WithdrawCashActivity's layout to its matching field and routes clicks to
 * one handler. bind looks up twenty views by resource id in the given source and casts each one
 * into the target's field. Fifteen of them also get a debouncing listener that passes the clicked
 * view to target.onViewClicked, which switches on its id. unbind clears the same twenty fields, so
 * the fields are only usable between bind and unbind.
 */
package com.sellavel.greenspider.view.my;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sellavel.greenspider.R;

/**
 * T is WithdrawCashActivity or a subclass, so the direct field writes and onViewClicked calls
 * compile against that class; those fields must not be private for the assignments below to reach
 * them.
 */
public class WithdrawCashActivity$$ViewBinder<T extends com.sellavel.greenspider.view.my.WithdrawCashActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * finder decides how views are found and source is the object searched, passed unchanged to
   * every lookup. findRequiredView fails with an error that carries the quoted description when an
   * id is absent, so each of these ids must exist in the layout set by setContentView before bind
   * runs.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each block reassigns it before attaching a listener,
    // so every listener lands on the view just found and not on an earlier one.
    View view;
    view = finder.findRequiredView(source, R.id.leftBarIcon, "field 'leftBarIcon' and method 'onViewClicked'");
    target.leftBarIcon = finder.castView(view, R.id.leftBarIcon, "field 'leftBarIcon'");
    // The listener captures target rather than the view and forwards the clicked view, so the
    // single onViewClicked can tell the fifteen sources apart by getId. The debouncing base class
    // ignores a further click on any such listener while an earlier one is still pending, which
    // stops a double tap from firing twice.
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
    // From here the descriptions use the field names while the lookups use the underscore ids, as
    // in ll_choice_bank filling llChoiceBank; the quoted string only labels error messages and
    // plays no part in the lookup.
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
    // weihao, bank_type, etAccount, etWeixin and realNameEt are bound as fields only, with no
    // click listener attached.
    view = finder.findRequiredView(source, R.id.weihao, "field 'weihao'");
    target.weihao = finder.castView(view, R.id.weihao, "field 'weihao'");
    view = finder.findRequiredView(source, R.id.bank_type, "field 'bank_type'");
    target.bank_type = finder.castView(view, R.id.bank_type, "field 'bank_type'");
    view = finder.findRequiredView(source, R.id.et_account, "field 'etAccount'");
    target.etAccount = finder.castView(view, R.id.et_account, "field 'etAccount'");
    view = finder.findRequiredView(source, R.id.ll_alipay, "field 'llAlipay' and method 'onViewClicked'");
    target.llAlipay = finder.castView(view, R.id.ll_alipay, "field 'llAlipay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_weixin, "field 'etWeixin'");
    target.etWeixin = finder.castView(view, R.id.et_weixin, "field 'etWeixin'");
    view = finder.findRequiredView(source, R.id.ll_weixin, "field 'llWeixin' and method 'onViewClicked'");
    target.llWeixin = finder.castView(view, R.id.ll_weixin, "field 'llWeixin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.real_name_et, "field 'realNameEt'");
    target.realNameEt = finder.castView(view, R.id.real_name_et, "field 'realNameEt'");
  }

  /**
   * Nulls exactly the twenty fields assigned in bind, so the activity keeps no view references
   * after it. Code that reads these fields later, such as a network callback that arrives after
   * destruction, has to check them for null first.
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
    target.etAccount = null;
    target.llAlipay = null;
    target.etWeixin = null;
    target.llWeixin = null;
    target.realNameEt = null;
  }
}
