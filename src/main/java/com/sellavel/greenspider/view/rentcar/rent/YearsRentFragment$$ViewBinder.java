/*
 * Connects the fragment to its inflated layout. bind looks up each required view by id, casts it
 * to the field's declared type and stores it on the fragment. For clickable views it also installs
 * a debounced listener that forwards to one of the fragment's click handlers. unbind clears every
 * stored reference again, so the fragment's view fields are non-null only between the two calls.
 * Four views route to onViewClicked, two to setGetCarDateTvClick and two to setHuanCarDateTvClick.
 */
package com.sellavel.greenspider.view.rentcar.rent;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sellavel.greenspider.R;

/**
 * The type parameter lets one binder serve YearsRentFragment and its subclasses, and the fields
 * are written directly, so they must stay non-private in the fragment.
 */
public class YearsRentFragment$$ViewBinder<T extends YearsRentFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the inflated root passed to ButterKnife.bind, and finder runs the id lookups against
   * it. A lookup throws an exception naming the field if the id is absent from the layout, so the
   * layout must hold every id listed here; castView likewise fails if the view is not of the
   * field's type.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each listener must be attached right after its own
    // lookup and before the next reassignment.
    View view;
    view = finder.findRequiredView(source, R.id.leftBarIcon, "field 'leftBarIcon'");
    target.leftBarIcon = (ImageView) finder.castView(view, R.id.leftBarIcon, "field 'leftBarIcon'");
    view = finder.findRequiredView(source, R.id.leftBarText, "field 'leftBarText'");
    target.leftBarText = (TextView) finder.castView(view, R.id.leftBarText, "field 'leftBarText'");
    // The description names both the field and the handler, so an error for a missing view points
    // at both uses.
    view = finder.findRequiredView(source, R.id.leftBarL, "field 'leftBarL' and method 'onViewClicked'");
    target.leftBarL = (RelativeLayout) finder.castView(view, R.id.leftBarL, "field 'leftBarL'");
    // DebouncingOnClickListener drops clicks that follow too closely on one already being handled,
    // so a double tap does not open a screen twice. The anonymous class captures target, which is
    // why that parameter is final.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through so that onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.barTitle, "field 'barTitle'");
    target.barTitle = (TextView) finder.castView(view, R.id.barTitle, "field 'barTitle'");
    view = finder.findRequiredView(source, R.id.rightBarIcon, "field 'rightBarIcon'");
    target.rightBarIcon = (ImageView) finder.castView(view, R.id.rightBarIcon, "field 'rightBarIcon'");
    view = finder.findRequiredView(source, R.id.rightBarText, "field 'rightBarText'");
    target.rightBarText = (TextView) finder.castView(view, R.id.rightBarText, "field 'rightBarText'");
    view = finder.findRequiredView(source, R.id.rightBarL, "field 'rightBarL'");
    target.rightBarL = (RelativeLayout) finder.castView(view, R.id.rightBarL, "field 'rightBarL'");
    view = finder.findRequiredView(source, R.id.toolBar, "field 'toolBar'");
    target.toolBar = (Toolbar) finder.castView(view, R.id.toolBar, "field 'toolBar'");
    view = finder.findRequiredView(source, R.id.get_car_location_city, "field 'getCarLocationCity'");
    target.getCarLocationCity = (TextView) finder.castView(view, R.id.get_car_location_city, "field 'getCarLocationCity'");
    view = finder.findRequiredView(source, R.id.get_car_location_area, "field 'getCarLocationArea'");
    target.getCarLocationArea = (TextView) finder.castView(view, R.id.get_car_location_area, "field 'getCarLocationArea'");
    view = finder.findRequiredView(source, R.id.get_car_detail_location, "field 'getCarDetailLocation'");
    target.getCarDetailLocation = (TextView) finder.castView(view, R.id.get_car_detail_location, "field 'getCarDetailLocation'");
    view = finder.findRequiredView(source, R.id.get_car_location_ll, "field 'getCarLocationLl' and method 'onViewClicked'");
    target.getCarLocationLl = (LinearLayout) finder.castView(view, R.id.get_car_location_ll, "field 'getCarLocationLl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.huan_car_city, "field 'huanCarCity'");
    target.huanCarCity = (TextView) finder.castView(view, R.id.huan_car_city, "field 'huanCarCity'");
    view = finder.findRequiredView(source, R.id.huan_car_area, "field 'huanCarArea'");
    target.huanCarArea = (TextView) finder.castView(view, R.id.huan_car_area, "field 'huanCarArea'");
    view = finder.findRequiredView(source, R.id.huan_car_detail_location, "field 'huanCarDetailLocation'");
    target.huanCarDetailLocation = (TextView) finder.castView(view, R.id.huan_car_detail_location, "field 'huanCarDetailLocation'");
    view = finder.findRequiredView(source, R.id.huan_car_location_ll, "field 'huanCarLocationLl' and method 'onViewClicked'");
    target.huanCarLocationLl = (LinearLayout) finder.castView(view, R.id.huan_car_location_ll, "field 'huanCarLocationLl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both the date label and the weekday/time label open the same pick-up picker. The handler
    // needs no id, so it takes no view argument.
    view = finder.findRequiredView(source, R.id.get_car_date_tv, "field 'getCarDateTv' and method 'setGetCarDateTvClick'");
    target.getCarDateTv = (TextView) finder.castView(view, R.id.get_car_date_tv, "field 'getCarDateTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setGetCarDateTvClick();
      }
    });
    view = finder.findRequiredView(source, R.id.get_car_detail_time_tv, "field 'getCarDetailTimeTv' and method 'setGetCarDateTvClick'");
    target.getCarDetailTimeTv = (TextView) finder.castView(view, R.id.get_car_detail_time_tv, "field 'getCarDetailTimeTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setGetCarDateTvClick();
      }
    });
    view = finder.findRequiredView(source, R.id.get_car_days_tv, "field 'getCarDaysTv'");
    target.getCarDaysTv = (TextView) finder.castView(view, R.id.get_car_days_tv, "field 'getCarDaysTv'");
    // The two return-time labels share setHuanCarDateTvClick in the same way.
    view = finder.findRequiredView(source, R.id.huan_car_date_tv, "field 'huanCarDateTv' and method 'setHuanCarDateTvClick'");
    target.huanCarDateTv = (TextView) finder.castView(view, R.id.huan_car_date_tv, "field 'huanCarDateTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setHuanCarDateTvClick();
      }
    });
    view = finder.findRequiredView(source, R.id.huan_car_detail_time_tv, "field 'huanCarDetailTimeTv' and method 'setHuanCarDateTvClick'");
    target.huanCarDetailTimeTv = (TextView) finder.castView(view, R.id.huan_car_detail_time_tv, "field 'huanCarDetailTimeTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setHuanCarDateTvClick();
      }
    });
    view = finder.findRequiredView(source, R.id.recycler_car_type, "field 'recyclerCarType'");
    target.recyclerCarType = (RecyclerView) finder.castView(view, R.id.recycler_car_type, "field 'recyclerCarType'");
    view = finder.findRequiredView(source, R.id.ll_chose_car, "field 'llChoseCar'");
    target.llChoseCar = (LinearLayout) finder.castView(view, R.id.ll_chose_car, "field 'llChoseCar'");
    // btnNeed and btnNoNeed are bound without a click listener.
    view = finder.findRequiredView(source, R.id.btn_need, "field 'btnNeed'");
    target.btnNeed = (TextView) finder.castView(view, R.id.btn_need, "field 'btnNeed'");
    view = finder.findRequiredView(source, R.id.btn_no_need, "field 'btnNoNeed'");
    target.btnNoNeed = (TextView) finder.castView(view, R.id.btn_no_need, "field 'btnNoNeed'");
    view = finder.findRequiredView(source, R.id.short_rent_date, "field 'shortRentDate'");
    target.shortRentDate = (TextView) finder.castView(view, R.id.short_rent_date, "field 'shortRentDate'");
    // The choose-car button shares onViewClicked with the location rows, and the form is validated
    // there.
    view = finder.findRequiredView(source, R.id.btn_choose_car, "field 'btnChooseCar' and method 'onViewClicked'");
    target.btnChooseCar = (Button) finder.castView(view, R.id.btn_choose_car, "field 'btnChooseCar'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls every field set by bind so that the fragment holds no views after onDestroyView. The
   * listeners are not removed and stay on the detached views.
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
