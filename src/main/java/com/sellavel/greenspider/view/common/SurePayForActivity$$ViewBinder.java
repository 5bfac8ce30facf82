/*
 * Connects SurePayForActivity's view fields to the views in its layout, attaches its click
 * handlers, and later clears those fields. bind looks up each id through the Finder against the
 * given source, casts the view to the field's declared type and stores it on the target. For the
 * four payment rows and the pay button it also installs a listener that forwards to the matching
 * activity method. unbind sets every field back to null, and the activity's network callbacks
 * check a field for null first, so a reply that arrives after unbind returns early.
 */
package com.sellavel.greenspider.view.common;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sellavel.greenspider.R;

/**
 * Generic over T so one binding serves SurePayForActivity and any subclass; it keeps no state of
 * its own and writes all results onto the target.
 */
public class SurePayForActivity$$ViewBinder<T extends SurePayForActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * findRequiredView fails when the id is absent from source, and the quoted text names the
     * field and method in that failure. castView checks the view against the field's type, so a
     * layout change that swaps a view's class shows up at bind time rather than at first use.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // This one local is reused for every lookup, so each castView and setOnClickListener must
        // act on it before the next findRequiredView overwrites it.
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
        view = finder.findRequiredView(source, R.id.all_rent_money, "field 'allRentMoney'");
        target.allRentMoney = finder.castView(view, R.id.all_rent_money, "field 'allRentMoney'");
        view = finder.findRequiredView(source, R.id.online_finish, "field 'onlineFinish'");
        target.onlineFinish = finder.castView(view, R.id.online_finish, "field 'onlineFinish'");
        view = finder.findRequiredView(source, R.id.all_rent_money_tv, "field 'allRentMoneyTv'");
        target.allRentMoneyTv = finder.castView(view, R.id.all_rent_money_tv, "field 'allRentMoneyTv'");
        view = finder.findRequiredView(source, R.id.all_rent_choice, "field 'allRentChoice'");
        target.allRentChoice = finder.castView(view, R.id.all_rent_choice, "field 'allRentChoice'");
        view = finder.findRequiredView(source, R.id.deposit_rent_tv, "field 'depositRentTv'");
        target.depositRentTv = finder.castView(view, R.id.deposit_rent_tv, "field 'depositRentTv'");
        view = finder.findRequiredView(source, R.id.explain_tv, "field 'explainTv'");
        target.explainTv = finder.castView(view, R.id.explain_tv, "field 'explainTv'");
        view = finder.findRequiredView(source, R.id.deposit_money_tv, "field 'depositMoneyTv'");
        target.depositMoneyTv = finder.castView(view, R.id.deposit_money_tv, "field 'depositMoneyTv'");
        view = finder.findRequiredView(source, R.id.deposit_rent_choice, "field 'depositRentChoice'");
        target.depositRentChoice = finder.castView(view, R.id.deposit_rent_choice, "field 'depositRentChoice'");
        view = finder.findRequiredView(source, R.id.alipayIcon, "field 'alipayIcon'");
        target.alipayIcon = finder.castView(view, R.id.alipayIcon, "field 'alipayIcon'");
        view = finder.findRequiredView(source, R.id.alipayChoiceIcon, "field 'alipayChoiceIcon'");
        target.alipayChoiceIcon = finder.castView(view, R.id.alipayChoiceIcon, "field 'alipayChoiceIcon'");
        // alipayL is both a field and a click target, so the same view is stored and given a
        // listener. The activity later hides or shows this row from a server check, and a row set
        // to GONE gets no taps.
        view = finder.findRequiredView(source, R.id.alipayL, "field 'alipayL' and method 'alipayL'");
        target.alipayL = finder.castView(view, R.id.alipayL, "field 'alipayL'");
        // The debouncing listener ignores a repeat tap that arrives before the previous debounced
        // click has been processed, so a quick double tap calls the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.alipayL();
            }
        });
        view = finder.findRequiredView(source, R.id.wxIcon, "field 'wxIcon'");
        target.wxIcon = finder.castView(view, R.id.wxIcon, "field 'wxIcon'");
        view = finder.findRequiredView(source, R.id.wxChoiceIcon, "field 'wxChoiceIcon'");
        target.wxChoiceIcon = finder.castView(view, R.id.wxChoiceIcon, "field 'wxChoiceIcon'");
        // Tapping this row calls payWxL, which sets the activity's payment tag to 2.
        view = finder.findRequiredView(source, R.id.payWxL, "field 'payWxL' and method 'payWxL'");
        target.payWxL = finder.castView(view, R.id.payWxL, "field 'payWxL'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.payWxL();
            }
        });
        view = finder.findRequiredView(source, R.id.otherIcon, "field 'otherIcon'");
        target.otherIcon = finder.castView(view, R.id.otherIcon, "field 'otherIcon'");
        view = finder.findRequiredView(source, R.id.otherChoiceIcon, "field 'otherChoiceIcon'");
        target.otherChoiceIcon = finder.castView(view, R.id.otherChoiceIcon, "field 'otherChoiceIcon'");
        // Here the method name differs from the field name: the payOtherL row calls setPayOtherL,
        // which selects tag 4. The pay button only answers that tag with a notice.
        view = finder.findRequiredView(source, R.id.payOtherL, "field 'payOtherL' and method 'setPayOtherL'");
        target.payOtherL = finder.castView(view, R.id.payOtherL, "field 'payOtherL'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setPayOtherL();
            }
        });
        // The pay button forwards to setBtnRightPay, which sends the order with whichever payment
        // tag was last selected.
        view = finder.findRequiredView(source, R.id.btn_right_pay, "field 'btnRightPay' and method 'setBtnRightPay'");
        target.btnRightPay = finder.castView(view, R.id.btn_right_pay, "field 'btnRightPay'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setBtnRightPay();
            }
        });
        view = finder.findRequiredView(source, R.id.all_money, "field 'all_money'");
        target.all_money = finder.castView(view, R.id.all_money, "field 'all_money'");
        view = finder.findRequiredView(source, R.id.blanceIcon, "field 'blanceIcon'");
        target.blanceIcon = finder.castView(view, R.id.blanceIcon, "field 'blanceIcon'");
        view = finder.findRequiredView(source, R.id.blanceChoiceIcon, "field 'blanceChoiceIcon'");
        target.blanceChoiceIcon = finder.castView(view, R.id.blanceChoiceIcon, "field 'blanceChoiceIcon'");
        // The balance row calls setBlanceL, which selects tag 1, payment from the wallet.
        view = finder.findRequiredView(source, R.id.blanceL, "field 'blanceL' and method 'setBlanceL'");
        target.blanceL = finder.castView(view, R.id.blanceL, "field 'blanceL'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setBlanceL();
            }
        });
        view = finder.findRequiredView(source, R.id.blance_tv, "field 'blance_tv'");
        target.blance_tv = finder.castView(view, R.id.blance_tv, "field 'blance_tv'");
        // The default_* views form a third fee block beside rent and deposit. The activity fills
        // the explain and money views from the order reply; the rent and choice views in this
        // block are only bound.
        view = finder.findRequiredView(source, R.id.default_deposit_rent_tv, "field 'defaultDepositRentTv'");
        target.defaultDepositRentTv = finder.castView(view, R.id.default_deposit_rent_tv, "field 'defaultDepositRentTv'");
        view = finder.findRequiredView(source, R.id.default_explain_tv, "field 'defaultExplainTv'");
        target.defaultExplainTv = finder.castView(view, R.id.default_explain_tv, "field 'defaultExplainTv'");
        view = finder.findRequiredView(source, R.id.default_deposit_money_tv, "field 'defaultDepositMoneyTv'");
        target.defaultDepositMoneyTv = finder.castView(view, R.id.default_deposit_money_tv, "field 'defaultDepositMoneyTv'");
        view = finder.findRequiredView(source, R.id.default_deposit_rent_choice, "field 'defaultDepositRentChoice'");
        target.defaultDepositRentChoice = finder.castView(view, R.id.default_deposit_rent_choice, "field 'defaultDepositRentChoice'");
    }

    /**
     * Clears all 35 fields set in bind but leaves the click listeners on the views. The activity
     * calls this through ButterKnife.unbind in onDestroy, after which its pending callbacks see
     * null fields and stop.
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
        target.allRentMoney = null;
        target.onlineFinish = null;
        target.allRentMoneyTv = null;
        target.allRentChoice = null;
        target.depositRentTv = null;
        target.explainTv = null;
        target.depositMoneyTv = null;
        target.depositRentChoice = null;
        target.alipayIcon = null;
        target.alipayChoiceIcon = null;
        target.alipayL = null;
        target.wxIcon = null;
        target.wxChoiceIcon = null;
        target.payWxL = null;
        target.otherIcon = null;
        target.otherChoiceIcon = null;
        target.payOtherL = null;
        target.btnRightPay = null;
        target.all_money = null;
        target.blanceIcon = null;
        target.blanceChoiceIcon = null;
        target.blanceL = null;
        target.blance_tv = null;
        target.defaultDepositRentTv = null;
        target.defaultExplainTv = null;
        target.defaultDepositMoneyTv = null;
        target.defaultDepositRentChoice = null;
    }
}
