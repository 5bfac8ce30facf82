/*
 * Wires OrderDetailActivity's view fields and its back-button click for ButterKnife. bind looks up
 * each view by id in source, casts it to the field's type and stores it on the target; unbind
 * clears the same fields. ButterKnife.bind(this) in the activity drives bind, so it must run after
 * setContentView for the ids to resolve.
 */
package com.sellavel.greenspider.view.rentcar;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sellavel.greenspider.R;

/**
 * The type bound lets bind assign the activity's fields directly, so those fields cannot be
 * private.
 */
public class OrderDetailActivity$$ViewBinder<T extends com.sellavel.greenspider.view.rentcar.OrderDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from source, and its error message includes
    // the quoted description. castView does the same on a type mismatch, so every field listed
    // here needs a matching view of the right type in the layout.
    view = finder.findRequiredView(source, R.id.leftBarIcon, "field 'leftBarIcon'");
    target.leftBarIcon = finder.castView(view, R.id.leftBarIcon, "field 'leftBarIcon'");
    view = finder.findRequiredView(source, R.id.leftBarText, "field 'leftBarText'");
    target.leftBarText = finder.castView(view, R.id.leftBarText, "field 'leftBarText'");
    // leftBarL is the only view here that also gets a click handler, so its description names both
    // the field and the method.
    view = finder.findRequiredView(source, R.id.leftBarL, "field 'leftBarL' and method 'onViewClicked'");
    target.leftBarL = finder.castView(view, R.id.leftBarL, "field 'leftBarL'");
    // DebouncingOnClickListener ignores further clicks until the main thread has run again after
    // the first, so rapid taps call onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // The clicked view is passed through, so onViewClicked can switch on its id.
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
    // The remaining lookups fill the order detail fields that setData writes into; none of them
    // get listeners.
    view = finder.findRequiredView(source, R.id.order_no, "field 'order_no'");
    target.order_no = finder.castView(view, R.id.order_no, "field 'order_no'");
    view = finder.findRequiredView(source, R.id.order_status, "field 'order_status'");
    target.order_status = finder.castView(view, R.id.order_status, "field 'order_status'");
    view = finder.findRequiredView(source, R.id.car_logo_iv, "field 'car_logo_iv'");
    target.car_logo_iv = finder.castView(view, R.id.car_logo_iv, "field 'car_logo_iv'");
    view = finder.findRequiredView(source, R.id.car_size, "field 'car_size'");
    target.car_size = finder.castView(view, R.id.car_size, "field 'car_size'");
    view = finder.findRequiredView(source, R.id.get_car_location_tv, "field 'get_car_location_tv'");
    target.get_car_location_tv = finder.castView(view, R.id.get_car_location_tv, "field 'get_car_location_tv'");
    view = finder.findRequiredView(source, R.id.huan_car_location_tv, "field 'huan_car_location_tv'");
    target.huan_car_location_tv = finder.castView(view, R.id.huan_car_location_tv, "field 'huan_car_location_tv'");
    view = finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = finder.castView(view, R.id.time, "field 'time'");
    view = finder.findRequiredView(source, R.id.driver, "field 'driver'");
    target.driver = finder.castView(view, R.id.driver, "field 'driver'");
    view = finder.findRequiredView(source, R.id.tele, "field 'tele'");
    target.tele = finder.castView(view, R.id.tele, "field 'tele'");
    view = finder.findRequiredView(source, R.id.cost, "field 'cost'");
    target.cost = finder.castView(view, R.id.cost, "field 'cost'");
    view = finder.findRequiredView(source, R.id.cost_driver, "field 'cost_driver'");
    target.cost_driver = finder.castView(view, R.id.cost_driver, "field 'cost_driver'");
    view = finder.findRequiredView(source, R.id.cost_pay, "field 'cost_pay'");
    target.cost_pay = finder.castView(view, R.id.cost_pay, "field 'cost_pay'");
    view = finder.findRequiredView(source, R.id.cheap, "field 'cheap'");
    target.cheap = finder.castView(view, R.id.cheap, "field 'cheap'");
    view = finder.findRequiredView(source, R.id.total, "field 'total'");
    target.total = finder.castView(view, R.id.total, "field 'total'");
    view = finder.findRequiredView(source, R.id.car_type_tv, "field 'car_type_tv'");
    target.car_type_tv = finder.castView(view, R.id.car_type_tv, "field 'car_type_tv'");
  }

  /**
   * Clears every field bound above so the activity no longer holds references to the views.
   */
  @Override public void unbind(T target) {
    target.leftBarIcon = null;
    target.leftBarText = null;
    // Only the field is nulled; the listener set in bind stays on the view and still refers to
    // target.
    target.leftBarL = null;
    target.barTitle = null;
    target.rightBarIcon = null;
    target.rightBarText = null;
    target.rightBarL = null;
    target.toolBar = null;
    target.order_no = null;
    target.order_status = null;
    target.car_logo_iv = null;
    target.car_size = null;
    target.get_car_location_tv = null;
    target.huan_car_location_tv = null;
    target.time = null;
    target.driver = null;
    target.tele = null;
    target.cost = null;
    target.cost_driver = null;
    target.cost_pay = null;
    target.cheap = null;
    target.total = null;
    target.car_type_tv = null;
  }
}
