/*
 * Binds the wallet screen's fifteen views into MyWalletActivity's fields by resource id, and gives
 * nine of them a click listener that forwards the tapped view to onViewClicked. unbind clears all
 * fifteen fields. The nine clickable ids match the @OnClick list on the activity. leftBarIcon,
 * leftBarText, barTitle, rightBarIcon, rightBarL and toolBar are bound without listeners.
 */
package com.sellavel.greenspider.view.my;

import android.view.View;

import butterknife.ButterKnife;

import com.sellavel.greenspider.R;

public class MyWalletActivity$$ViewBinder<T extends com.sellavel.greenspider.view.my.MyWalletActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the description text when an id is missing from the source, so
   * every one of these views must exist in the inflated layout. castView converts each view to the
   * field's declared type, for example a TextView for imageButton.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imageButton, "field 'imageButton' and method 'onViewClicked'");
    target.imageButton = finder.castView(view, R.id.imageButton, "field 'imageButton'");
    // Each listener is attached right after its lookup because the local view variable is reused
    // for the next id; the debouncing listener drops taps that follow one another too quickly.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // rl_header is bound to the field rlHeader; the description string names both the field and
    // the handler, so a missing id reports both.
    view = finder.findRequiredView(source, R.id.rl_header, "field 'rlHeader' and method 'onViewClicked'");
    target.rlHeader = finder.castView(view, R.id.rl_header, "field 'rlHeader'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_withdraw_cash, "field 'tvWithdrawCash' and method 'onViewClicked'");
    target.tvWithdrawCash = finder.castView(view, R.id.tv_withdraw_cash, "field 'tvWithdrawCash'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_topup, "field 'tvTopup' and method 'onViewClicked'");
    target.tvTopup = finder.castView(view, R.id.tv_topup, "field 'tvTopup'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // The card and deposit entries follow the same find, cast and listen pattern as the ones
    // above.
    view = finder.findRequiredView(source, R.id.tv_bankcard, "field 'tvBankcard' and method 'onViewClicked'");
    target.tvBankcard = finder.castView(view, R.id.tv_bankcard, "field 'tvBankcard'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_bankcard_yajin, "field 'tvBankcardYajin' and method 'onViewClicked'");
    target.tvBankcardYajin = finder.castView(view, R.id.tv_bankcard_yajin, "field 'tvBankcardYajin'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // textView6 holds the balance text that the activity fills in, and it is clickable too.
    view = finder.findRequiredView(source, R.id.textView6, "field 'textView6' and method 'onViewClicked'");
    target.textView6 = finder.castView(view, R.id.textView6, "field 'textView6'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // From here the shared title-bar views are bound; only leftBarL and rightBarText get
    // listeners.
    view = finder.findRequiredView(source, R.id.leftBarIcon, "field 'leftBarIcon'");
    target.leftBarIcon = finder.castView(view, R.id.leftBarIcon, "field 'leftBarIcon'");
    view = finder.findRequiredView(source, R.id.leftBarText, "field 'leftBarText'");
    target.leftBarText = finder.castView(view, R.id.leftBarText, "field 'leftBarText'");
    view = finder.findRequiredView(source, R.id.leftBarL, "field 'leftBarL' and method 'onViewClicked'");
    target.leftBarL = finder.castView(view, R.id.leftBarL, "field 'leftBarL'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.barTitle, "field 'barTitle'");
    target.barTitle = finder.castView(view, R.id.barTitle, "field 'barTitle'");
    view = finder.findRequiredView(source, R.id.rightBarIcon, "field 'rightBarIcon'");
    target.rightBarIcon = finder.castView(view, R.id.rightBarIcon, "field 'rightBarIcon'");
    // rightBarText is the one right-hand view with a listener; the activity opens the detail
    // screen from it.
    view = finder.findRequiredView(source, R.id.rightBarText, "field 'rightBarText' and method 'onViewClicked'");
    target.rightBarText = finder.castView(view, R.id.rightBarText, "field 'rightBarText'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rightBarL, "field 'rightBarL'");
    target.rightBarL = finder.castView(view, R.id.rightBarL, "field 'rightBarL'");
    view = finder.findRequiredView(source, R.id.toolBar, "field 'toolBar'");
    target.toolBar = finder.castView(view, R.id.toolBar, "field 'toolBar'");
  }

  /**
   * Clears all fifteen fields in the order that bind set them; the click listeners remain on the
   * views.
   */
  @Override public void unbind(T target) {
    target.imageButton = null;
    target.rlHeader = null;
    target.tvWithdrawCash = null;
    target.tvTopup = null;
    target.tvBankcard = null;
    target.tvBankcardYajin = null;
    target.textView6 = null;
    target.leftBarIcon = null;
    target.leftBarText = null;
    target.leftBarL = null;
    target.barTitle = null;
    target.rightBarIcon = null;
    target.rightBarText = null;
    target.rightBarL = null;
    target.toolBar = null;
  }
}
