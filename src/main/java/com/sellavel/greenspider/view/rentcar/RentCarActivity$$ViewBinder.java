/*
 * Connects RentCarActivity's layout to its fields and click handlers. bind looks up each required
 * view by id in the source, casts it to the field's type and stores it on the target. For
 * clickable views it then attaches a debouncing listener that forwards to onViewClicked,
 * setGetCarDateTvClick or setHuanCarDateTvClick. bind has to finish before the activity touches
 * any of these fields, and unbind clears them again; RentCarActivity calls the two from onCreate
 * and onDestroy.
 */
package com.sellavel.greenspider.view.rentcar;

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
 * Fields are assigned directly on the target, so every bound field in RentCarActivity must be
 * reachable from this class and declared with a type the cast can produce.
 */
public class RentCarActivity$$ViewBinder<T extends RentCarActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch reference is reused for every lookup. Each listener is attached right after its
    // own lookup, before the next lookup overwrites view.
    View view;
    // findRequiredView fails with the quoted description when the id is not in the layout, so a
    // removed or renamed view breaks binding at once instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.leftBarIcon, "field 'leftBarIcon'");
    // castView checks the found view against the field's declared type and reports the same id and
    // field name on a mismatch.
    target.leftBarIcon = finder.castView(view, R.id.leftBarIcon, "field 'leftBarIcon'");
    view = finder.findRequiredView(source, R.id.leftBarText, "field 'leftBarText'");
    target.leftBarText = finder.castView(view, R.id.leftBarText, "field 'leftBarText'");
    // When a view is both a field and a click target, the description names the handler too, so a
    // missing id reports what depends on it.
    view = finder.findRequiredView(source, R.id.leftBarL, "field 'leftBarL' and method 'onViewClicked'");
    target.leftBarL = finder.castView(view, R.id.leftBarL, "field 'leftBarL'");
    // DebouncingOnClickListener drops repeated clicks that arrive before it resets, so a quick
    // double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        // The raw View is forwarded; onViewClicked picks its branch from the view's id.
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
    // The date text here and the time text below both open the same pickup picker.
    view = finder.findRequiredView(source, R.id.get_car_date_tv, "field 'getCarDateTv' and method 'setGetCarDateTvClick'");
    target.getCarDateTv = finder.castView(view, R.id.get_car_date_tv, "field 'getCarDateTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        // castParam casts the clicked View to the TextView that the handler's parameter expects,
        // and names doClick and setGetCarDateTvClick in any cast error.
        target.setGetCarDateTvClick(finder.<TextView>castParam(p0, "doClick", 0, "setGetCarDateTvClick", 0));
      }
    });
    view = finder.findRequiredView(source, R.id.get_car_detail_time_tv, "field 'getCarDetailTimeTv' and method 'setGetCarDateTvClick'");
    target.getCarDetailTimeTv = finder.castView(view, R.id.get_car_detail_time_tv, "field 'getCarDetailTimeTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.setGetCarDateTvClick(finder.<TextView>castParam(p0, "doClick", 0, "setGetCarDateTvClick", 0));
      }
    });
    view = finder.findRequiredView(source, R.id.get_car_days_tv, "field 'getCarDaysTv'");
    target.getCarDaysTv = finder.castView(view, R.id.get_car_days_tv, "field 'getCarDaysTv'");
    // The return date and time views call a handler that takes no parameter, so the clicked view
    // is not passed on.
    view = finder.findRequiredView(source, R.id.huan_car_date_tv, "field 'huanCarDateTv' and method 'setHuanCarDateTvClick'");
    target.huanCarDateTv = finder.castView(view, R.id.huan_car_date_tv, "field 'huanCarDateTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.setHuanCarDateTvClick();
      }
    });
    view = finder.findRequiredView(source, R.id.huan_car_detail_time_tv, "field 'huanCarDetailTimeTv' and method 'setHuanCarDateTvClick'");
    target.huanCarDetailTimeTv = finder.castView(view, R.id.huan_car_detail_time_tv, "field 'huanCarDetailTimeTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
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
    // The appointment button and the two location rows below share onViewClicked, which also
    // serves leftBarL above.
    view = finder.findRequiredView(source, R.id.btn_appointment, "field 'btnAppointment' and method 'onViewClicked'");
    target.btnAppointment = finder.castView(view, R.id.btn_appointment, "field 'btnAppointment'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.get_car_location_ll, "field 'get_car_location_ll' and method 'onViewClicked'");
    target.get_car_location_ll = finder.castView(view, R.id.get_car_location_ll, "field 'get_car_location_ll'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.huan_car_location_ll, "field 'huan_car_location_ll' and method 'onViewClicked'");
    target.huan_car_location_ll = finder.castView(view, R.id.huan_car_location_ll, "field 'huan_car_location_ll'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // ll_chose_car is bound without a listener; the activity only toggles its visibility.
    view = finder.findRequiredView(source, R.id.ll_chose_car, "field 'll_chose_car'");
    target.ll_chose_car = finder.castView(view, R.id.ll_chose_car, "field 'll_chose_car'");
  }

  /**
   * Releases every field that bind set, in the same order, so the target holds no view references
   * once it is unbound.
   */
  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the listeners stay on the views, which the target can no longer
    // reach.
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
    target.btnAppointment = null;
    target.get_car_location_ll = null;
    target.huan_car_location_ll = null;
    target.ll_chose_car = null;
  }
}
