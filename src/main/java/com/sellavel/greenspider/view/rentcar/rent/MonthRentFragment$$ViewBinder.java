/*
 * Connects MonthRentFragment's layout to its view fields and click handlers. bind looks up each id
 * in the source view, casts the view to the field's declared type and stores it on the target. For
 * the clickable views it also attaches a debouncing listener that forwards to onViewClicked,
 * setGetCarDateTvClick or setHuanCarDateTvClick. unbind later sets every stored field back to
 * null, so the fragment may use its view fields only between the two calls.
 */
package com.sellavel.greenspider.view.rentcar.rent;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sellavel.greenspider.R;

/**
 * T is bounded by MonthRentFragment so the fields can be assigned directly, which means every
 * bound field on the fragment must be at least package-visible.
 */
public class MonthRentFragment$$ViewBinder<T extends MonthRentFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with an error when an id is missing from the layout, instead of
   * returning null, and the quoted description is what that error reports. castView then checks
   * the view against the field type, so a layout whose view type no longer matches its field fails
   * here at bind time rather than later.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each listener has to be attached straight after its
    // own lookup, before the next findRequiredView overwrites the variable.
    View view;
    view = finder.findRequiredView(source, R.id.leftBarIcon, "field 'leftBarIcon'");
    target.leftBarIcon = finder.castView(view, R.id.leftBarIcon, "field 'leftBarIcon'");
    view = finder.findRequiredView(source, R.id.leftBarText, "field 'leftBarText'");
    target.leftBarText = finder.castView(view, R.id.leftBarText, "field 'leftBarText'");
    // The description names both the field and the method because this view gets a stored
    // reference and a click handler.
    view = finder.findRequiredView(source, R.id.leftBarL, "field 'leftBarL' and method 'onViewClicked'");
    target.leftBarL = finder.castView(view, R.id.leftBarL, "field 'leftBarL'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      // DebouncingOnClickListener calls doClick only for a click that is not a rapid repeat, so a
      // double tap does not open two screens.
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so that onViewClicked can switch on its id. leftBarL,
        // get_car_location_ll, huan_car_location_ll and btn_choose_car all arrive at this one
        // method.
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
    view = finder.findRequiredView(source, R.id.get_car_location_city, "field 'getCarLocationCity'");
    target.getCarLocationCity = finder.castView(view, R.id.get_car_location_city, "field 'getCarLocationCity'");
    view = finder.findRequiredView(source, R.id.get_car_location_area, "field 'getCarLocationArea'");
    target.getCarLocationArea = finder.castView(view, R.id.get_car_location_area, "field 'getCarLocationArea'");
    view = finder.findRequiredView(source, R.id.get_car_detail_location, "field 'getCarDetailLocation'");
    target.getCarDetailLocation = finder.castView(view, R.id.get_car_detail_location, "field 'getCarDetailLocation'");
    // The pickup location row opens the outlet list, and the outlet chosen there comes back
    // through the fragment's event handlers.
    view = finder.findRequiredView(source, R.id.get_car_location_ll, "field 'getCarLocationLl' and method 'onViewClicked'");
    target.getCarLocationLl = finder.castView(view, R.id.get_car_location_ll, "field 'getCarLocationLl'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.huan_car_city, "field 'huanCarCity'");
    target.huanCarCity = finder.castView(view, R.id.huan_car_city, "field 'huanCarCity'");
    view = finder.findRequiredView(source, R.id.huan_car_area, "field 'huanCarArea'");
    target.huanCarArea = finder.castView(view, R.id.huan_car_area, "field 'huanCarArea'");
    view = finder.findRequiredView(source, R.id.huan_car_detail_location, "field 'huanCarDetailLocation'");
    target.huanCarDetailLocation = finder.castView(view, R.id.huan_car_detail_location, "field 'huanCarDetailLocation'");
    view = finder.findRequiredView(source, R.id.huan_car_location_ll, "field 'huanCarLocationLl' and method 'onViewClicked'");
    target.huanCarLocationLl = finder.castView(view, R.id.huan_car_location_ll, "field 'huanCarLocationLl'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The pickup date label and the pickup time label below both open the same pickup picker.
    view = finder.findRequiredView(source, R.id.get_car_date_tv, "field 'getCarDateTv' and method 'setGetCarDateTvClick'");
    target.getCarDateTv = finder.castView(view, R.id.get_car_date_tv, "field 'getCarDateTv'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // No view is passed because setGetCarDateTvClick takes no arguments.
        target.setGetCarDateTvClick();
      }
    });
    view = finder.findRequiredView(source, R.id.get_car_detail_time_tv, "field 'getCarDetailTimeTv' and method 'setGetCarDateTvClick'");
    target.getCarDetailTimeTv = finder.castView(view, R.id.get_car_detail_time_tv, "field 'getCarDetailTimeTv'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setGetCarDateTvClick();
      }
    });
    view = finder.findRequiredView(source, R.id.get_car_days_tv, "field 'getCarDaysTv'");
    target.getCarDaysTv = finder.castView(view, R.id.get_car_days_tv, "field 'getCarDaysTv'");
    // The return date and return time labels share setHuanCarDateTvClick, mirroring the pickup
    // pair above.
    view = finder.findRequiredView(source, R.id.huan_car_date_tv, "field 'huanCarDateTv' and method 'setHuanCarDateTvClick'");
    target.huanCarDateTv = finder.castView(view, R.id.huan_car_date_tv, "field 'huanCarDateTv'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setHuanCarDateTvClick();
      }
    });
    view = finder.findRequiredView(source, R.id.huan_car_detail_time_tv, "field 'huanCarDetailTimeTv' and method 'setHuanCarDateTvClick'");
    target.huanCarDetailTimeTv = finder.castView(view, R.id.huan_car_detail_time_tv, "field 'huanCarDetailTimeTv'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setHuanCarDateTvClick();
      }
    });
    // The lookups from here to btn_choose_car store references only and attach no click handlers.
    view = finder.findRequiredView(source, R.id.recycler_car_type, "field 'recyclerCarType'");
    target.recyclerCarType = finder.castView(view, R.id.recycler_car_type, "field 'recyclerCarType'");
    view = finder.findRequiredView(source, R.id.ll_chose_car, "field 'llChoseCar'");
    target.llChoseCar = finder.castView(view, R.id.ll_chose_car, "field 'llChoseCar'");
    view = finder.findRequiredView(source, R.id.btn_need, "field 'btnNeed'");
    target.btnNeed = finder.castView(view, R.id.btn_need, "field 'btnNeed'");
    view = finder.findRequiredView(source, R.id.btn_no_need, "field 'btnNoNeed'");
    target.btnNoNeed = finder.castView(view, R.id.btn_no_need, "field 'btnNoNeed'");
    view = finder.findRequiredView(source, R.id.short_rent_date, "field 'shortRentDate'");
    target.shortRentDate = finder.castView(view, R.id.short_rent_date, "field 'shortRentDate'");
    // This button's click goes through onViewClicked, which validates outlets and dates before
    // leaving the screen.
    view = finder.findRequiredView(source, R.id.btn_choose_car, "field 'btnChooseCar' and method 'onViewClicked'");
    target.btnChooseCar = finder.castView(view, R.id.btn_choose_car, "field 'btnChooseCar'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * unbind only clears the fields. The listeners attached in bind stay on their views, and they
   * keep holding target until those views are discarded.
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
    target.getCarLocationCity = null;
    target.getCarLocationArea = null;
    target.getCarDetailLocation = null;
    target.getCarLocationLl = null;
    target.huanCarCity = null;
    target.huanCarArea = null;
    target.huanCarDetailLocation = null;
    target.huanCarLocationLl = null;
    target.getCarDateTv = null;
    target.getCarDetailTimeTv = null;
    target.getCarDaysTv = null;
    target.huanCarDateTv = null;
    target.huanCarDetailTimeTv = null;
    target.recyclerCarType = null;
    target.llChoseCar = null;
    target.btnNeed = null;
    target.btnNoNeed = null;
    target.shortRentDate = null;
    target.btnChooseCar = null;
  }
}
