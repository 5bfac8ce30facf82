/*
 * Binds the store details screen's views to the activity's fields by resource id, wires three of
 * them to click handlers, and clears those fields again on unbind. bind looks up each view under
 * the given source through the Finder, casts it to the field's declared type and stores it on the
 * target. unbind sets the same twenty-four fields back to null. bind must run before the activity
 * touches any of these fields, and they must not be used after unbind.
 */
package com.sellavel.greenspider.view.dot;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sellavel.greenspider.R;
import com.sellavel.greenspider.widget.MyRecyclerView;
import com.sellavel.greenspider.widget.RatingBar;

/**
 * The type bound lets T be StoreDetailsActivity or any subclass of it. Fields are assigned
 * directly on the target, so the activity must keep them visible to this class (package-private,
 * not private).
 */
public class StoreDetailsActivity$$ViewBinder<T extends StoreDetailsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every view here is required. findRequiredView fails with an error built from the description
   * string when the id is missing under source, and castView fails the same way when the view has
   * the wrong type. A layout without any of these ids therefore stops binding at that view.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. After each cast it still refers to the same view,
    // which is why the click listeners below are attached through it.
    View view;
    view = finder.findRequiredView(source, R.id.toolBar, "field 'toolBar'");
    target.toolBar = (Toolbar) finder.castView(view, R.id.toolBar, "field 'toolBar'");
    view = finder.findRequiredView(source, R.id.leftBarIcon, "field 'leftBarIcon'");
    target.leftBarIcon = (ImageView) finder.castView(view, R.id.leftBarIcon, "field 'leftBarIcon'");
    view = finder.findRequiredView(source, R.id.barTitle, "field 'barTitle'");
    target.barTitle = (TextView) finder.castView(view, R.id.barTitle, "field 'barTitle'");
    view = finder.findRequiredView(source, R.id.rightBarIcon, "field 'rightBarIcon'");
    target.rightBarIcon = (ImageView) finder.castView(view, R.id.rightBarIcon, "field 'rightBarIcon'");
    view = finder.findRequiredView(source, R.id.leftBarText, "field 'leftBarText'");
    target.leftBarText = (TextView) finder.castView(view, R.id.leftBarText, "field 'leftBarText'");
    view = finder.findRequiredView(source, R.id.rightBarText, "field 'rightBarText'");
    target.rightBarText = (TextView) finder.castView(view, R.id.rightBarText, "field 'rightBarText'");
    view = finder.findRequiredView(source, R.id.rightBarL, "field 'rightBarL'");
    target.rightBarL = (RelativeLayout) finder.castView(view, R.id.rightBarL, "field 'rightBarL'");
    view = finder.findRequiredView(source, R.id.leftBarL, "field 'leftBarL'");
    target.leftBarL = (RelativeLayout) finder.castView(view, R.id.leftBarL, "field 'leftBarL'");
    view = finder.findRequiredView(source, R.id.car_shop_name, "field 'carShopName'");
    target.carShopName = (TextView) finder.castView(view, R.id.car_shop_name, "field 'carShopName'");
    view = finder.findRequiredView(source, R.id.star2, "field 'star2'");
    target.star2 = (RatingBar) finder.castView(view, R.id.star2, "field 'star2'");
    view = finder.findRequiredView(source, R.id.server_evaluate_code, "field 'serverEvaluateCode'");
    target.serverEvaluateCode = (TextView) finder.castView(view, R.id.server_evaluate_code, "field 'serverEvaluateCode'");
    // The description names both the field and the click method, so a missing view reports the
    // handler that depended on it as well.
    view = finder.findRequiredView(source, R.id.evaluate_number, "field 'evaluateNumber' and method 'setEvaluateNumber'");
    target.evaluateNumber = (TextView) finder.castView(view, R.id.evaluate_number, "field 'evaluateNumber'");
    // Taps on the review count go through a debouncing listener, so a tap that arrives before the
    // previous one has been released is dropped. A quick double tap opens the review screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setEvaluateNumber();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_chargePileNums, "field 'chargePileNums'");
    target.chargePileNums = (TextView) finder.castView(view, R.id.tv_chargePileNums, "field 'chargePileNums'");
    view = finder.findRequiredView(source, R.id.server_starts_ll, "field 'serverStartsLl'");
    target.serverStartsLl = (RelativeLayout) finder.castView(view, R.id.server_starts_ll, "field 'serverStartsLl'");
    // The field name and the id differ here: the view with id img_logo goes into shopDetailOne,
    // which is where the activity loads the store image.
    view = finder.findRequiredView(source, R.id.img_logo, "field 'shopDetailOne'");
    target.shopDetailOne = (ImageView) finder.castView(view, R.id.img_logo, "field 'shopDetailOne'");
    view = finder.findRequiredView(source, R.id.get_car_location_city, "field 'getCarLocationCity'");
    target.getCarLocationCity = (TextView) finder.castView(view, R.id.get_car_location_city, "field 'getCarLocationCity'");
    view = finder.findRequiredView(source, R.id.kefu_phone, "field 'kefuPhone' and method 'setKefuPhone'");
    target.kefuPhone = (TextView) finder.castView(view, R.id.kefu_phone, "field 'kefuPhone'");
    // Tapping the phone number runs setKefuPhone, which opens the call confirmation popup rather
    // than dialing at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setKefuPhone();
      }
    });
    view = finder.findRequiredView(source, R.id.cl_daohang, "field 'cl_daohang' and method 'setBtnOrderCar'");
    target.cl_daohang = (ConstraintLayout) finder.castView(view, R.id.cl_daohang, "field 'cl_daohang'");
    // The navigation area runs setBtnOrderCar, which shows the map choice dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setBtnOrderCar();
      }
    });
    view = finder.findRequiredView(source, R.id.recycler, "field 'recycler'");
    target.recycler = (MyRecyclerView) finder.castView(view, R.id.recycler, "field 'recycler'");
    view = finder.findRequiredView(source, R.id.car_chongdian_fee, "field 'car_chongdian_fee'");
    target.car_chongdian_fee = (TextView) finder.castView(view, R.id.car_chongdian_fee, "field 'car_chongdian_fee'");
    view = finder.findRequiredView(source, R.id.car_stop_fee, "field 'car_stop_fee'");
    target.car_stop_fee = (TextView) finder.castView(view, R.id.car_stop_fee, "field 'car_stop_fee'");
    view = finder.findRequiredView(source, R.id.can_huan_car_iv, "field 'can_huan_car_iv'");
    target.can_huan_car_iv = (ImageView) finder.castView(view, R.id.can_huan_car_iv, "field 'can_huan_car_iv'");
    view = finder.findRequiredView(source, R.id.can_other_place, "field 'can_other_place'");
    target.can_other_place = (ImageView) finder.castView(view, R.id.can_other_place, "field 'can_other_place'");
    view = finder.findRequiredView(source, R.id.repair_car_iv, "field 'repair_car_iv'");
    target.repair_car_iv = (ImageView) finder.castView(view, R.id.repair_car_iv, "field 'repair_car_iv'");
  }

  /**
   * Clears exactly the fields set in bind, so the activity stops holding its views. The click
   * listeners attached in bind are not removed here and stay on the views.
   */
  @Override
  public void unbind(T target) {
    target.toolBar = null;
    target.leftBarIcon = null;
    target.barTitle = null;
    target.rightBarIcon = null;
    target.leftBarText = null;
    target.rightBarText = null;
    target.rightBarL = null;
    target.leftBarL = null;
    target.carShopName = null;
    target.star2 = null;
    target.serverEvaluateCode = null;
    target.evaluateNumber = null;
    target.chargePileNums = null;
    target.serverStartsLl = null;
    target.shopDetailOne = null;
    target.getCarLocationCity = null;
    target.kefuPhone = null;
    target.cl_daohang = null;
    target.recycler = null;
    target.car_chongdian_fee = null;
    target.car_stop_fee = null;
    target.can_huan_car_iv = null;
    target.can_other_place = null;
    target.repair_car_iv = null;
  }
}
