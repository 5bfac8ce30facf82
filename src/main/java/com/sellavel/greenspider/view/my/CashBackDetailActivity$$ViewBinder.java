/*
 * Connects the fields of CashBackDetailActivity to views looked up by resource id in the given
 * source, and wires debounced click handlers. `bind` assigns each field in turn, attaching
 * listeners to the back row and the two tab rows. `unbind` clears every field it assigned. Both
 * methods work on the same seventeen fields, so a field added to one must also be added to the
 * other.
 */
package com.sellavel.greenspider.view.my;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.andview.refreshview.XRefreshView;
import com.sellavel.greenspider.R;

/**
 * Typed to the activity so the generated code can write its package-private fields directly,
 * without reflection.
 */
public class CashBackDetailActivity$$ViewBinder<T extends CashBackDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A required lookup fails with the quoted description if the layout has no view with this id,
    // so a missing id surfaces at bind time and not as a later null.
    view = finder.findRequiredView(source, R.id.leftBarIcon, "field 'leftBarIcon'");
    target.leftBarIcon = finder.castView(view, R.id.leftBarIcon, "field 'leftBarIcon'");
    view = finder.findRequiredView(source, R.id.leftBarText, "field 'leftBarText'");
    target.leftBarText = finder.castView(view, R.id.leftBarText, "field 'leftBarText'");
    // The listener below is attached to `view` right after this lookup, before `view` is
    // reassigned; moving it later would attach it to the wrong view.
    view = finder.findRequiredView(source, R.id.leftBarL, "field 'leftBarL' and method 'onViewClicked'");
    target.leftBarL = finder.castView(view, R.id.leftBarL, "field 'leftBarL'");
    // A debouncing listener ignores rapid repeat taps, so a double tap on the back row calls
    // `onViewClicked` only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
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
    view = finder.findRequiredView(source, R.id.tv_yi_money, "field 'tvYiMoney'");
    target.tvYiMoney = finder.castView(view, R.id.tv_yi_money, "field 'tvYiMoney'");
    view = finder.findRequiredView(source, R.id.line_yi_money, "field 'lineYiMoney'");
    target.lineYiMoney = finder.castView(view, R.id.line_yi_money, "field 'lineYiMoney'");
    view = finder.findRequiredView(source, R.id.ll_yi_money, "field 'llYiMoney' and method 'money'");
    target.llYiMoney = finder.castView(view, R.id.ll_yi_money, "field 'llYiMoney'");
    // Both tab rows share the `money` handler, which tells them apart by the id of the clicked
    // view passed in as `p0`.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.money(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_yu_money, "field 'tvYuMoney'");
    target.tvYuMoney = finder.castView(view, R.id.tv_yu_money, "field 'tvYuMoney'");
    view = finder.findRequiredView(source, R.id.line_yu_money, "field 'lineYuMoney'");
    target.lineYuMoney = finder.castView(view, R.id.line_yu_money, "field 'lineYuMoney'");
    view = finder.findRequiredView(source, R.id.ll_yu_money, "field 'llYuMoney' and method 'money'");
    target.llYuMoney = finder.castView(view, R.id.ll_yu_money, "field 'llYuMoney'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.money(p0);
      }
    });
    // The list and the refresh container have no listeners here; the activity configures them
    // itself after binding.
    view = finder.findRequiredView(source, R.id.recycler, "field 'recycler'");
    target.recycler = finder.castView(view, R.id.recycler, "field 'recycler'");
    view = finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.back_money, "field 'back_money'");
    target.back_money = finder.castView(view, R.id.back_money, "field 'back_money'");
  }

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
    target.tvYiMoney = null;
    target.lineYiMoney = null;
    target.llYiMoney = null;
    target.tvYuMoney = null;
    target.lineYuMoney = null;
    target.llYuMoney = null;
    target.recycler = null;
    target.swipeRefreshLayout = null;
    target.back_money = null;
  }
}
