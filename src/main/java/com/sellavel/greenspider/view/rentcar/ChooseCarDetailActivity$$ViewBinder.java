/*
 * Connects ChooseCarDetailActivity to its layout: bind finds each view by resource id, casts it to
 * the type of the matching activity field and stores it there, and attaches click listeners to
 * four of those views. The listeners forward taps to activity methods that open the reviews
 * screen, change the favourite state, confirm the car or close the screen. unbind clears the same
 * fields again, and the activity calls it from onDestroy. As a result, the fields hold views only
 * between those two calls.
 */
package com.sellavel.greenspider.view.rentcar;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sellavel.greenspider.R;

/**
 * T is bounded by the activity class, so the binder can write that class's package-private view
 * fields and call its package-private click methods directly.
 */
public class ChooseCarDetailActivity$$ViewBinder<T extends com.sellavel.greenspider.view.rentcar.ChooseCarDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The source object is handed to the finder for every lookup. Each lookup and cast is
   * independent, so the order of the statements changes nothing while every view is present.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // ButterKnife's findRequiredView fails when the id is missing from the source. The quoted
    // description is used in that error message to name the field that needed the view.
    view = finder.findRequiredView(source, R.id.toolBar, "field 'toolBar'");
    // castView converts the found view to the declared type of the field, here a Toolbar. If the
    // layout uses a different widget class for this id, the cast fails and the error names the
    // field.
    target.toolBar = finder.castView(view, R.id.toolBar, "field 'toolBar'");
    view = finder.findRequiredView(source, R.id.leftBarIcon, "field 'leftBarIcon'");
    target.leftBarIcon = finder.castView(view, R.id.leftBarIcon, "field 'leftBarIcon'");
    view = finder.findRequiredView(source, R.id.barTitle, "field 'barTitle'");
    target.barTitle = finder.castView(view, R.id.barTitle, "field 'barTitle'");
    view = finder.findRequiredView(source, R.id.rightBarIcon, "field 'rightBarIcon'");
    target.rightBarIcon = finder.castView(view, R.id.rightBarIcon, "field 'rightBarIcon'");
    view = finder.findRequiredView(source, R.id.leftBarText, "field 'leftBarText'");
    target.leftBarText = finder.castView(view, R.id.leftBarText, "field 'leftBarText'");
    view = finder.findRequiredView(source, R.id.rightBarText, "field 'rightBarText'");
    target.rightBarText = finder.castView(view, R.id.rightBarText, "field 'rightBarText'");
    view = finder.findRequiredView(source, R.id.rightBarL, "field 'rightBarL'");
    target.rightBarL = finder.castView(view, R.id.rightBarL, "field 'rightBarL'");
    // This id uses underscores while the field uses camel case. The mapping comes from the field's
    // annotation in the activity, not from matching the names.
    view = finder.findRequiredView(source, R.id.car_banner, "field 'carBanner'");
    target.carBanner = finder.castView(view, R.id.car_banner, "field 'carBanner'");
    view = finder.findRequiredView(source, R.id.car_type_tv, "field 'carTypeTv'");
    target.carTypeTv = finder.castView(view, R.id.car_type_tv, "field 'carTypeTv'");
    view = finder.findRequiredView(source, R.id.car_price_tv, "field 'carPriceTv'");
    target.carPriceTv = finder.castView(view, R.id.car_price_tv, "field 'carPriceTv'");
    view = finder.findRequiredView(source, R.id.car_attribute_tv, "field 'carAttributeTv'");
    target.carAttributeTv = finder.castView(view, R.id.car_attribute_tv, "field 'carAttributeTv'");
    view = finder.findRequiredView(source, R.id.car_attribute_ll, "field 'carAttributeLl'");
    target.carAttributeLl = finder.castView(view, R.id.car_attribute_ll, "field 'carAttributeLl'");
    view = finder.findRequiredView(source, R.id.car_configuration, "field 'carConfiguration'");
    target.carConfiguration = finder.castView(view, R.id.car_configuration, "field 'carConfiguration'");
    view = finder.findRequiredView(source, R.id.car_old_tv, "field 'carOldTv'");
    target.carOldTv = finder.castView(view, R.id.car_old_tv, "field 'carOldTv'");
    view = finder.findRequiredView(source, R.id.ic_all_orders_iv, "field 'icAllOrdersIv'");
    target.icAllOrdersIv = finder.castView(view, R.id.ic_all_orders_iv, "field 'icAllOrdersIv'");
    view = finder.findRequiredView(source, R.id.all_orders_rl, "field 'allOrdersRl'");
    target.allOrdersRl = finder.castView(view, R.id.all_orders_rl, "field 'allOrdersRl'");
    view = finder.findRequiredView(source, R.id.car_engine_tv, "field 'carEngineTv'");
    target.carEngineTv = finder.castView(view, R.id.car_engine_tv, "field 'carEngineTv'");
    view = finder.findRequiredView(source, R.id.ic_engine_iv, "field 'icEngineIv'");
    target.icEngineIv = finder.castView(view, R.id.ic_engine_iv, "field 'icEngineIv'");
    view = finder.findRequiredView(source, R.id.wait_pay_rl, "field 'waitPayRl'");
    target.waitPayRl = finder.castView(view, R.id.wait_pay_rl, "field 'waitPayRl'");
    view = finder.findRequiredView(source, R.id.car_gasoline_tv, "field 'carGasolineTv'");
    target.carGasolineTv = finder.castView(view, R.id.car_gasoline_tv, "field 'carGasolineTv'");
    view = finder.findRequiredView(source, R.id.ic_gasoline_iv, "field 'icGasolineIv'");
    target.icGasolineIv = finder.castView(view, R.id.ic_gasoline_iv, "field 'icGasolineIv'");
    view = finder.findRequiredView(source, R.id.wait_evaluate_rl, "field 'waitEvaluateRl'");
    target.waitEvaluateRl = finder.castView(view, R.id.wait_evaluate_rl, "field 'waitEvaluateRl'");
    view = finder.findRequiredView(source, R.id.car_navigator_tv, "field 'carNavigatorTv'");
    target.carNavigatorTv = finder.castView(view, R.id.car_navigator_tv, "field 'carNavigatorTv'");
    view = finder.findRequiredView(source, R.id.ic_navigator_iv, "field 'icNavigatorIv'");
    target.icNavigatorIv = finder.castView(view, R.id.ic_navigator_iv, "field 'icNavigatorIv'");
    view = finder.findRequiredView(source, R.id.refund_rl, "field 'refundRl'");
    target.refundRl = finder.castView(view, R.id.refund_rl, "field 'refundRl'");
    view = finder.findRequiredView(source, R.id.dot_evaluate, "field 'dotEvaluate'");
    target.dotEvaluate = finder.castView(view, R.id.dot_evaluate, "field 'dotEvaluate'");
    // Lookups continue one by one. If one id fails partway through, bind stops at that point, and
    // fields earlier in the list are already assigned while later ones stay null.
    view = finder.findRequiredView(source, R.id.evaluators_pic_iv, "field 'evaluatorsPicIv'");
    target.evaluatorsPicIv = finder.castView(view, R.id.evaluators_pic_iv, "field 'evaluatorsPicIv'");
    view = finder.findRequiredView(source, R.id.dot_evaluate_tv, "field 'dotEvaluateTv'");
    target.dotEvaluateTv = finder.castView(view, R.id.dot_evaluate_tv, "field 'dotEvaluateTv'");
    view = finder.findRequiredView(source, R.id.evaluate_date, "field 'evaluateDate'");
    target.evaluateDate = finder.castView(view, R.id.evaluate_date, "field 'evaluateDate'");
    view = finder.findRequiredView(source, R.id.starBar, "field 'starBar'");
    target.starBar = finder.castView(view, R.id.starBar, "field 'starBar'");
    view = finder.findRequiredView(source, R.id.server_starts_ll_2, "field 'serverStartsLl2'");
    target.serverStartsLl2 = finder.castView(view, R.id.server_starts_ll_2, "field 'serverStartsLl2'");
    // The description names both the field and the click method, because this one view serves
    // both. A missing view is reported against both.
    view = finder.findRequiredView(source, R.id.btn_look_more_evaluate, "field 'btnLookMoreEvaluate' and method 'setBtnLookMoreEvaluate'");
    target.btnLookMoreEvaluate = finder.castView(view, R.id.btn_look_more_evaluate, "field 'btnLookMoreEvaluate'");
    // The listener goes on the view just found, so the field and the click handler share the same
    // view instance.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        // The debouncing listener ignores repeated clicks that arrive before it re-enables itself,
        // so a fast double tap reaches the handler only once. The clicked view p0 is not used.
        @Override public void doClick(
          View p0
        ) {
          // target is final so that the anonymous listener can capture it. Each tap calls the
          // method on the activity instance that was bound.
          target.setBtnLookMoreEvaluate();
        }
      });
    // Each tap here sends a favourite request whose flag depends on the activity's current
    // isCollection value.
    view = finder.findRequiredView(source, R.id.collection_tv, "field 'collectionTv' and method 'collectionOnClick'");
    target.collectionTv = finder.castView(view, R.id.collection_tv, "field 'collectionTv'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          // Calls the favourite handler, which does nothing until the car details have loaded.
          target.collectionOnClick();
        }
      });
    // The confirm button may place an order, return a result to the caller, or open the rental
    // form, depending on the intent extras.
    view = finder.findRequiredView(source, R.id.btn_sure_car_num, "field 'btnSureCarNum' and method 'setBtnSureCarNum'");
    target.btnSureCarNum = finder.castView(view, R.id.btn_sure_car_num, "field 'btnSureCarNum'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          // Calls the confirm handler, which chooses its path from the intent extras.
          target.setBtnSureCarNum();
        }
      });
    // This back button closes the screen in the same way as the left toolbar area, but through the
    // annotated handler.
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'setBtnBack'");
    target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          // Calls the back handler, which closes the activity.
          target.setBtnBack();
        }
      });
    // These remaining views are bound after the click handlers. Several of them are labels whose
    // text the activity rewrites once car details arrive.
    view = finder.findRequiredView(source, R.id.user_name_phone, "field 'user_name_phone'");
    target.user_name_phone = finder.castView(view, R.id.user_name_phone, "field 'user_name_phone'");
    view = finder.findRequiredView(source, R.id.car_attribute, "field 'carAttribute'");
    target.carAttribute = finder.castView(view, R.id.car_attribute, "field 'carAttribute'");
    view = finder.findRequiredView(source, R.id.leftBarL, "field 'leftBarL'");
    target.leftBarL = finder.castView(view, R.id.leftBarL, "field 'leftBarL'");
    view = finder.findRequiredView(source, R.id.car_old, "field 'carOld'");
    target.carOld = finder.castView(view, R.id.car_old, "field 'carOld'");
    view = finder.findRequiredView(source, R.id.car_engine, "field 'carEngine'");
    target.carEngine = finder.castView(view, R.id.car_engine, "field 'carEngine'");
    view = finder.findRequiredView(source, R.id.car_gasoline, "field 'carGasoline'");
    target.carGasoline = finder.castView(view, R.id.car_gasoline, "field 'carGasoline'");
    view = finder.findRequiredView(source, R.id.car_navigator, "field 'carNavigator'");
    target.carNavigator = finder.castView(view, R.id.car_navigator, "field 'carNavigator'");
    // The empty-review label and the review block are toggled against each other by the detail
    // callback.
    view = finder.findRequiredView(source, R.id.no_evaluate_tv, "field 'no_evaluate_tv'");
    target.no_evaluate_tv = finder.castView(view, R.id.no_evaluate_tv, "field 'no_evaluate_tv'");
    view = finder.findRequiredView(source, R.id.user_evaluate_rl, "field 'user_evaluate_rl'");
    target.user_evaluate_rl = finder.castView(view, R.id.user_evaluate_rl, "field 'user_evaluate_rl'");
  }

  /**
   * Drops every view reference that bind stored, so the activity no longer keeps the view
   * hierarchy reachable. Any activity code that runs later sees null in these fields.
   */
  @Override public void unbind(T target) {
    // Clears fields in the same order that bind assigned them.
    target.toolBar = null;
    target.leftBarIcon = null;
    target.barTitle = null;
    target.rightBarIcon = null;
    target.leftBarText = null;
    target.rightBarText = null;
    target.rightBarL = null;
    target.carBanner = null;
    target.carTypeTv = null;
    target.carPriceTv = null;
    target.carAttributeTv = null;
    target.carAttributeLl = null;
    target.carConfiguration = null;
    target.carOldTv = null;
    target.icAllOrdersIv = null;
    target.allOrdersRl = null;
    target.carEngineTv = null;
    target.icEngineIv = null;
    target.waitPayRl = null;
    target.carGasolineTv = null;
    target.icGasolineIv = null;
    target.waitEvaluateRl = null;
    target.carNavigatorTv = null;
    target.icNavigatorIv = null;
    target.refundRl = null;
    target.dotEvaluate = null;
    target.evaluatorsPicIv = null;
    target.dotEvaluateTv = null;
    target.evaluateDate = null;
    target.starBar = null;
    target.serverStartsLl2 = null;
    // The listeners attached in bind stay on the views themselves. Only the activity's field
    // references are cleared here.
    target.btnLookMoreEvaluate = null;
    target.collectionTv = null;
    target.btnSureCarNum = null;
    target.btnBack = null;
    target.user_name_phone = null;
    target.carAttribute = null;
    target.leftBarL = null;
    target.carOld = null;
    target.carEngine = null;
    target.carGasoline = null;
    target.carNavigator = null;
    target.no_evaluate_tv = null;
    // This is the last field that bind sets, so after this line every bound field is null.
    target.user_evaluate_rl = null;
  }
}
