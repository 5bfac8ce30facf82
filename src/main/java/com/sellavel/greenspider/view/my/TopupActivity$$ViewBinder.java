/*
 * Connects each view field of TopupActivity to its layout view by id and sends clicks on some of
 * those views to the activity's handlers. bind finds each id in source through the finder, casts
 * the view to the field's type and stores it on the target. unbind clears the same fields.
 * leftBarL, tvMoney, tvNext and llTopupBank all go to onViewClicked, while alipayL, cardL and
 * payWxL each call the method of the same name. bind must run after the layout is in place, and
 * the fields read null after unbind.
 */
package com.sellavel.greenspider.view.my;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sellavel.greenspider.R;

public class TopupActivity$$ViewBinder<T extends com.sellavel.greenspider.view.my.TopupActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required: findRequiredView fails with an error built from the quoted
   * description if an id is absent from source. A layout missing any of these ids therefore stops
   * binding at that lookup, and the fields after it stay unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The one local is reused for each lookup, so each listener has to be attached right after its
    // own lookup and before view is reassigned.
    View view;
    view = finder.findRequiredView(source, R.id.leftBarIcon, "field 'leftBarIcon'");
    target.leftBarIcon = finder.castView(view, R.id.leftBarIcon, "field 'leftBarIcon'");
    view = finder.findRequiredView(source, R.id.leftBarText, "field 'leftBarText'");
    target.leftBarText = finder.castView(view, R.id.leftBarText, "field 'leftBarText'");
    view = finder.findRequiredView(source, R.id.leftBarL, "field 'leftBarL' and method 'onViewClicked'");
    target.leftBarL = finder.castView(view, R.id.leftBarL, "field 'leftBarL'");
    // DebouncingOnClickListener instances share one enabled flag. A click on any bound view is
    // ignored if it arrives before the previous click's handling has finished, which guards every
    // handler here against double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.barTitle, "field 'barTitle'");
    target.barTitle = finder.castView(view, R.id.barTitle, "field 'barTitle'");
    view = finder.findRequiredView(source, R.id.rightBarIcon, "field 'rightBarIcon'");
    target.rightBarIcon = finder.castView(view, R.id.rightBarIcon, "field 'rightBarIcon'");
    view = finder.findRequiredView(source, R.id.rightBarText, "field 'rightBarText'");
    target.rightBarText = finder.castView(view, R.id.rightBarText, "field 'rightBarText'");
    // rightBarL is bound as a field only and gets no click listener.
    view = finder.findRequiredView(source, R.id.rightBarL, "field 'rightBarL'");
    target.rightBarL = finder.castView(view, R.id.rightBarL, "field 'rightBarL'");
    view = finder.findRequiredView(source, R.id.toolBar, "field 'toolBar'");
    target.toolBar = finder.castView(view, R.id.toolBar, "field 'toolBar'");
    // Clicks on tv_money go to onViewClicked, which has no case for that id, so they change
    // nothing there.
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney' and method 'onViewClicked'");
    target.tvMoney = finder.castView(view, R.id.tv_money, "field 'tvMoney'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = finder.castView(view, R.id.tv_next, "field 'tvNext'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_topup_bank, "field 'llTopupBank' and method 'onViewClicked'");
    target.llTopupBank = finder.castView(view, R.id.ll_topup_bank, "field 'llTopupBank'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_four, "field 'tvFour'");
    target.tvFour = finder.castView(view, R.id.tv_four, "field 'tvFour'");
    view = finder.findRequiredView(source, R.id.card_type, "field 'card_type'");
    target.card_type = finder.castView(view, R.id.card_type, "field 'card_type'");
    view = finder.findRequiredView(source, R.id.alipayIcon, "field 'alipayIcon'");
    target.alipayIcon = finder.castView(view, R.id.alipayIcon, "field 'alipayIcon'");
    view = finder.findRequiredView(source, R.id.alipayChoiceIcon, "field 'alipayChoiceIcon'");
    target.alipayChoiceIcon = finder.castView(view, R.id.alipayChoiceIcon, "field 'alipayChoiceIcon'");
    // The description names both the field and the no-argument method alipayL. Clicks call that
    // method without passing the view, unlike onViewClicked, which switches on the clicked view's
    // id.
    view = finder.findRequiredView(source, R.id.alipayL, "field 'alipayL' and method 'alipayL'");
    target.alipayL = finder.castView(view, R.id.alipayL, "field 'alipayL'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.alipayL();
      }
    });
    view = finder.findRequiredView(source, R.id.wxIcon, "field 'wxIcon'");
    target.wxIcon = finder.castView(view, R.id.wxIcon, "field 'wxIcon'");
    view = finder.findRequiredView(source, R.id.wxChoiceIcon, "field 'wxChoiceIcon'");
    target.wxChoiceIcon = finder.castView(view, R.id.wxChoiceIcon, "field 'wxChoiceIcon'");
    // ChoiceIcon is the selection marker for the card row. cardL, alipayL and payWxL each set it
    // together with the two other markers.
    view = finder.findRequiredView(source, R.id.ChoiceIcon, "field 'ChoiceIcon'");
    target.ChoiceIcon = finder.castView(view, R.id.ChoiceIcon, "field 'ChoiceIcon'");
    view = finder.findRequiredView(source, R.id.cardL, "field 'cardL' and method 'cardL'");
    target.cardL = finder.castView(view, R.id.cardL, "field 'cardL'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.cardL();
      }
    });
    view = finder.findRequiredView(source, R.id.payWxL, "field 'payWxL' and method 'payWxL'");
    target.payWxL = finder.castView(view, R.id.payWxL, "field 'payWxL'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.payWxL();
      }
    });
  }

  /**
   * Nulls the same fields bind set, in the same order, so the views can no longer be reached
   * through the activity. The listeners set in bind stay on the views.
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
    target.tvMoney = null;
    target.tvNext = null;
    target.llTopupBank = null;
    target.tvFour = null;
    target.card_type = null;
    target.alipayIcon = null;
    target.alipayChoiceIcon = null;
    target.alipayL = null;
    target.wxIcon = null;
    target.wxChoiceIcon = null;
    target.ChoiceIcon = null;
    target.cardL = null;
    target.payWxL = null;
  }
}
