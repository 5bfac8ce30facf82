/*
 * Connects ShortRentFragment to its layout. bind looks up each required view by id in the given
 * source, casts it to the type of the matching fragment field and stores it there. It also
 * attaches debounced click listeners that forward to the fragment's handlers. Four views pass the
 * clicked view to onViewClicked, which picks its action by id. The two pickup labels and the two
 * return labels call the no-argument picker openers instead. unbind clears every field that bind
 * set, so it pairs with one earlier bind on the same target.
 */
package com.sellavel.greenspider.view.rentcar.rent;

import android.view.View;

import com.sellavel.greenspider.R;

/**
 * T is bounded by ShortRentFragment so the binder can assign the fragment's package-private view
 * fields and call its package-private click methods directly from the same package.
 */
public class ShortRentFragment$$ViewBinder<T extends com.sellavel.greenspider.view.rentcar.rent.ShortRentFragment> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * finder hides how views are located inside source, so the same steps serve whatever root the
   * caller hands over; each view is looked up once, in the order below.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws instead of returning null when the id is absent, and the quoted
    // description goes into that error, so the inflated layout must contain every id used in this
    // method.
    view = finder.findRequiredView(source, R.id.leftBarIcon, "field 'leftBarIcon'");
    // castView converts the found view to the field's declared type; a view of a different class
    // fails here with the same description, rather than later at first use.
    target.leftBarIcon = finder.castView(view, R.id.leftBarIcon, "field 'leftBarIcon'");
    view = finder.findRequiredView(source, R.id.leftBarText, "field 'leftBarText'");
    target.leftBarText = finder.castView(view, R.id.leftBarText, "field 'leftBarText'");
    // The description names both the field and the handler because this one lookup serves the
    // field assignment and the click binding that follows it.
    view = finder.findRequiredView(source, R.id.leftBarL, "field 'leftBarL' and method 'onViewClicked'");
    target.leftBarL = finder.castView(view, R.id.leftBarL, "field 'leftBarL'");
    // The debouncing wrapper drops a click that arrives while an earlier one is still being
    // handled, so a quick double tap opens one screen; p0 is passed on so onViewClicked can switch
    // on its id.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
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
    view = finder.findRequiredView(source, R.id.huan_car_city, "field 'huanCarCity'");
    target.huanCarCity = finder.castView(view, R.id.huan_car_city, "field 'huanCarCity'");
    view = finder.findRequiredView(source, R.id.huan_car_area, "field 'huanCarArea'");
    target.huanCarArea = finder.castView(view, R.id.huan_car_area, "field 'huanCarArea'");
    view = finder.findRequiredView(source, R.id.huan_car_detail_location, "field 'huanCarDetailLocation'");
    target.huanCarDetailLocation = finder.castView(view, R.id.huan_car_detail_location, "field 'huanCarDetailLocation'");
    // This date label and the detail-time label on the next lookup both call setGetCarDateTvClick,
    // so tapping either one opens the same pickup picker.
    view = finder.findRequiredView(source, R.id.get_car_date_tv, "field 'getCarDateTv' and method 'setGetCarDateTvClick'");
    target.getCarDateTv = finder.castView(view, R.id.get_car_date_tv, "field 'getCarDateTv'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.setGetCarDateTvClick();
      }
    });
    view = finder.findRequiredView(source, R.id.get_car_detail_time_tv, "field 'getCarDetailTimeTv' and method 'setGetCarDateTvClick'");
    target.getCarDetailTimeTv = finder.castView(view, R.id.get_car_detail_time_tv, "field 'getCarDetailTimeTv'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.setGetCarDateTvClick();
      }
    });
    view = finder.findRequiredView(source, R.id.get_car_days_tv, "field 'getCarDaysTv'");
    target.getCarDaysTv = finder.castView(view, R.id.get_car_days_tv, "field 'getCarDaysTv'");
    // The return side is paired the same way: the date label and the detail-time label both open
    // the return picker through setHuanCarDateTvClick.
    view = finder.findRequiredView(source, R.id.huan_car_date_tv, "field 'huanCarDateTv' and method 'setHuanCarDateTvClick'");
    target.huanCarDateTv = finder.castView(view, R.id.huan_car_date_tv, "field 'huanCarDateTv'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.setHuanCarDateTvClick();
      }
    });
    view = finder.findRequiredView(source, R.id.huan_car_detail_time_tv, "field 'huanCarDetailTimeTv' and method 'setHuanCarDateTvClick'");
    target.huanCarDetailTimeTv = finder.castView(view, R.id.huan_car_detail_time_tv, "field 'huanCarDetailTimeTv'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.setHuanCarDateTvClick();
      }
    });
    view = finder.findRequiredView(source, R.id.short_rent_date, "field 'shortRentDate'");
    target.shortRentDate = finder.castView(view, R.id.short_rent_date, "field 'shortRentDate'");
    view = finder.findRequiredView(source, R.id.recycler_car_type, "field 'recyclerCarType'");
    target.recyclerCarType = finder.castView(view, R.id.recycler_car_type, "field 'recyclerCarType'");
    view = finder.findRequiredView(source, R.id.btn_need, "field 'btnNeed'");
    target.btnNeed = finder.castView(view, R.id.btn_need, "field 'btnNeed'");
    view = finder.findRequiredView(source, R.id.btn_no_need, "field 'btnNoNeed'");
    target.btnNoNeed = finder.castView(view, R.id.btn_no_need, "field 'btnNoNeed'");
    // The two location rows and the choose button share onViewClicked with leftBarL, so four views
    // are routed through one handler that tells them apart by id.
    view = finder.findRequiredView(source, R.id.get_car_location_ll, "field 'get_car_location_ll' and method 'onViewClicked'");
    target.get_car_location_ll = finder.castView(view, R.id.get_car_location_ll, "field 'get_car_location_ll'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.huan_car_location_ll, "field 'huan_car_location_ll' and method 'onViewClicked'");
    target.huan_car_location_ll = finder.castView(view, R.id.huan_car_location_ll, "field 'huan_car_location_ll'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_choose_car, "field 'btn_choose_car' and method 'onViewClicked'");
    target.btn_choose_car = finder.castView(view, R.id.btn_choose_car, "field 'btn_choose_car'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Sets every field bound above back to null; the click listeners added in bind are not removed
   * here and stay on the views.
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
    target.getCarLocationCity = null;
    target.getCarLocationArea = null;
    target.getCarDetailLocation = null;
    target.huanCarCity = null;
    target.huanCarArea = null;
    target.huanCarDetailLocation = null;
    target.getCarDateTv = null;
    target.getCarDetailTimeTv = null;
    target.getCarDaysTv = null;
    target.huanCarDateTv = null;
    target.huanCarDetailTimeTv = null;
    target.shortRentDate = null;
    target.recyclerCarType = null;
    target.btnNeed = null;
    target.btnNoNeed = null;
    target.get_car_location_ll = null;
    target.huan_car_location_ll = null;
    target.btn_choose_car = null;
  }
}
