/*
 * Connects the views of the order-confirmation activity to that activity's package-visible fields,
 * and sends taps on eight of those views to its handler methods. For each id, the Finder looks the
 * view up in source, throws if the view is absent, and casts it to the field's declared type. bind
 * must therefore run after the content view is set. unbind clears the same fields. Every click
 * passes through ButterKnife's DebouncingOnClickListener, which collapses taps that arrive in
 * quick succession into one before doClick runs.
 */
package com.sellavel.greenspider.view.rentcar;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sellavel.greenspider.R;

public class RentCarSureOrdersActivity$$ViewBinder<T extends com.sellavel.greenspider.view.rentcar.RentCarSureOrdersActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * source is the object searched for views, here the activity given to ButterKnife.bind, and
   * target receives the results. A single local view is reused for every lookup, so each listener
   * is attached straight after its own lookup, before the next lookup overwrites view.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string goes into the exception raised when the id is missing from the
    // inflated layout. It names the field, and the method when there is one, that needed the view.
    view = finder.findRequiredView(source, R.id.leftBarIcon, "field 'leftBarIcon'");
    // castView converts to the field's declared type. A layout view of another class fails here
    // with an error naming the field, rather than later when the field is used.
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
    view = finder.findRequiredView(source, R.id.ic_car_pic, "field 'icCarPic'");
    target.icCarPic = finder.castView(view, R.id.ic_car_pic, "field 'icCarPic'");
    view = finder.findRequiredView(source, R.id.car_type_tv, "field 'carTypeTv'");
    target.carTypeTv = finder.castView(view, R.id.car_type_tv, "field 'carTypeTv'");
    view = finder.findRequiredView(source, R.id.car_attribute_ll, "field 'carAttributeLl'");
    target.carAttributeLl = finder.castView(view, R.id.car_attribute_ll, "field 'carAttributeLl'");
    view = finder.findRequiredView(source, R.id.get_cat_date, "field 'getCatDate'");
    target.getCatDate = finder.castView(view, R.id.get_cat_date, "field 'getCatDate'");
    view = finder.findRequiredView(source, R.id.get_car_times, "field 'getCarTimes'");
    target.getCarTimes = finder.castView(view, R.id.get_car_times, "field 'getCarTimes'");
    view = finder.findRequiredView(source, R.id.huan_cat_date, "field 'huanCatDate'");
    target.huanCatDate = finder.castView(view, R.id.huan_cat_date, "field 'huanCatDate'");
    view = finder.findRequiredView(source, R.id.huan_car_times, "field 'huanCarTimes'");
    target.huanCarTimes = finder.castView(view, R.id.huan_car_times, "field 'huanCarTimes'");
    // A view that carries both a field and a click handler is looked up once and serves both, so
    // the field and the listener always refer to the same view.
    view = finder.findRequiredView(source, R.id.car_num_add_iv, "field 'carNumAddIv' and method 'setCarNumAddIvClick'");
    target.carNumAddIv = finder.castView(view, R.id.car_num_add_iv, "field 'carNumAddIv'");
    // The anonymous listener captures target, so the activity stays reachable for as long as the
    // view holds this listener; unbind only nulls fields and leaves listeners in place.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          // Calls the activity's package-private handler directly; the clicked view p0 is not
          // passed on.
          target.setCarNumAddIvClick();
        }
      });
    view = finder.findRequiredView(source, R.id.car_num_tv, "field 'carNumTv'");
    target.carNumTv = finder.castView(view, R.id.car_num_tv, "field 'carNumTv'");
    // Same pattern for the car-count decrement; the handler itself enforces the floor of one car.
    view = finder.findRequiredView(source, R.id.car_num_reduce_iv, "field 'carNumReduceIv' and method 'setCarNumReduceIvClick'");
    target.carNumReduceIv = finder.castView(view, R.id.car_num_reduce_iv, "field 'carNumReduceIv'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.setCarNumReduceIvClick();
        }
      });
    view = finder.findRequiredView(source, R.id.number_tv, "field 'numberTv'");
    target.numberTv = finder.castView(view, R.id.number_tv, "field 'numberTv'");
    view = finder.findRequiredView(source, R.id.drivers_money, "field 'driversMoney'");
    target.driversMoney = finder.castView(view, R.id.drivers_money, "field 'driversMoney'");
    view = finder.findRequiredView(source, R.id.deposit_money, "field 'depositMoney'");
    target.depositMoney = finder.castView(view, R.id.deposit_money, "field 'depositMoney'");
    // The order button's handler decides between submitting directly and showing a confirmation
    // popup first.
    view = finder.findRequiredView(source, R.id.btn_sure_order, "field 'btnSureOrder' and method 'setBtnSureOrder'");
    target.btnSureOrder = finder.castView(view, R.id.btn_sure_order, "field 'btnSureOrder'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.setBtnSureOrder();
        }
      });
    view = finder.findRequiredView(source, R.id.car_attribute, "field 'car_attribute'");
    target.car_attribute = finder.castView(view, R.id.car_attribute, "field 'car_attribute'");
    // The coupon row starts the coupon picker; its result comes back to the activity's
    // onActivityResult.
    view = finder.findRequiredView(source, R.id.use_coupon_rl, "field 'use_coupon_rl' and method 'setUse_coupon_rl'");
    target.use_coupon_rl = finder.castView(view, R.id.use_coupon_rl, "field 'use_coupon_rl'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.setUse_coupon_rl();
        }
      });
    view = finder.findRequiredView(source, R.id.num_car, "field 'numCar'");
    target.numCar = finder.castView(view, R.id.num_car, "field 'numCar'");
    view = finder.findRequiredView(source, R.id.driver_num, "field 'driverNum'");
    target.driverNum = finder.castView(view, R.id.driver_num, "field 'driverNum'");
    view = finder.findRequiredView(source, R.id.youhui_money, "field 'youhuiMoney'");
    target.youhuiMoney = finder.castView(view, R.id.youhui_money, "field 'youhuiMoney'");
    // The agreement checkbox toggles the activity's isChooseAgree flag, which gates order
    // submission.
    view = finder.findRequiredView(source, R.id.choice_tv, "field 'choiceTv' and method 'setChoiceTv'");
    target.choiceTv = finder.castView(view, R.id.choice_tv, "field 'choiceTv'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.setChoiceTv();
        }
      });
    view = finder.findRequiredView(source, R.id.total_money, "field 'total_money'");
    target.total_money = finder.castView(view, R.id.total_money, "field 'total_money'");
    view = finder.findRequiredView(source, R.id.choose_coupon, "field 'choose_coupon'");
    target.choose_coupon = finder.castView(view, R.id.choose_coupon, "field 'choose_coupon'");
    // The driver buttons are bound here even when the activity later marks them non-clickable;
    // setClickable(false) stops taps from reaching these listeners.
    view = finder.findRequiredView(source, R.id.driver_num_reduce_iv, "field 'driverNumReduceIv' and method 'setDriverNumReduceIv'");
    target.driverNumReduceIv = finder.castView(view, R.id.driver_num_reduce_iv, "field 'driverNumReduceIv'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.setDriverNumReduceIv();
        }
      });
    view = finder.findRequiredView(source, R.id.driver_num_tv, "field 'driverNumTv'");
    target.driverNumTv = finder.castView(view, R.id.driver_num_tv, "field 'driverNumTv'");
    view = finder.findRequiredView(source, R.id.driver_num_add_iv, "field 'driverNumAddIv' and method 'setDriverNumAddIv'");
    target.driverNumAddIv = finder.castView(view, R.id.driver_num_add_iv, "field 'driverNumAddIv'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.setDriverNumAddIv();
        }
      });
    view = finder.findRequiredView(source, R.id.total_tv, "field 'totalTv'");
    target.totalTv = finder.castView(view, R.id.total_tv, "field 'totalTv'");
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
    // The agreement link opens a web page only once the activity has received the agreement URL
    // from the server.
    view = finder.findRequiredView(source, R.id.user_agreement_tv, "field 'user_agreement_tv' and method 'setUser_agreement_tv'");
    target.user_agreement_tv = finder.castView(view, R.id.user_agreement_tv, "field 'user_agreement_tv'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.setUser_agreement_tv();
        }
      });
    // The last binding; after it returns, all 37 fields on target are non-null.
    view = finder.findRequiredView(source, R.id.default_deposit_money, "field 'default_deposit_money'");
    target.default_deposit_money = finder.castView(view, R.id.default_deposit_money, "field 'default_deposit_money'");
  }

  /**
   * Nulls the same 37 fields in the same order bind set them, so no field points at a view
   * afterwards. It runs from the activity's onDestroy through ButterKnife.unbind.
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
    target.icCarPic = null;
    target.carTypeTv = null;
    target.carAttributeLl = null;
    target.getCatDate = null;
    target.getCarTimes = null;
    target.huanCatDate = null;
    target.huanCarTimes = null;
    target.carNumAddIv = null;
    target.carNumTv = null;
    target.carNumReduceIv = null;
    target.numberTv = null;
    target.driversMoney = null;
    target.depositMoney = null;
    target.btnSureOrder = null;
    target.car_attribute = null;
    target.use_coupon_rl = null;
    target.numCar = null;
    target.driverNum = null;
    target.youhuiMoney = null;
    target.choiceTv = null;
    target.total_money = null;
    target.choose_coupon = null;
    target.driverNumReduceIv = null;
    target.driverNumTv = null;
    target.driverNumAddIv = null;
    target.totalTv = null;
    target.scrollView = null;
    target.user_agreement_tv = null;
    target.default_deposit_money = null;
  }
}
