/*
 * Connects the rental screen's views and click handlers to an activity instance. bind looks up
 * each required view by resource id in the source, casts it to the field's type and stores it on
 * the target. For clickable ids it also attaches a debouncing listener that forwards the click to
 * a method on the target. unbind sets each of the 27 fields that bind assigned back to null. bind
 * has to run after the layout is inflated, because findRequiredView throws when an id is missing,
 * and the quoted description strings only appear in that error message.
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
 * Generic over T, so one binder can serve the activity or a subclass of it. The fields it assigns
 * cannot be private, because this class writes them directly.
 */
public class LonRentCarActivity$$ViewBinder<T extends com.sellavel.greenspider.view.rentcar.LonRentCarActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Looks up, casts and assigns the 27 fields one after another. Eight of them also get a click
     * listener; each listener captures target, so the click reaches whichever activity instance
     * was bound.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup. Each listener below is attached to the view held
        // at that moment, so reassigning view later does not move an earlier listener.
        View view;
        view = finder.findRequiredView(source, R.id.leftBarIcon, "field 'leftBarIcon'");
        target.leftBarIcon = (ImageView) finder.castView(view, R.id.leftBarIcon, "field 'leftBarIcon'");
        view = finder.findRequiredView(source, R.id.leftBarText, "field 'leftBarText'");
        target.leftBarText = (TextView) finder.castView(view, R.id.leftBarText, "field 'leftBarText'");
        // The description names both the field and onViewClicked because this single view feeds
        // two bindings. The listener goes on the same instance that was just cast into leftBarL.
        view = finder.findRequiredView(source, R.id.leftBarL, "field 'leftBarL' and method 'onViewClicked'");
        target.leftBarL = (RelativeLayout) finder.castView(view, R.id.leftBarL, "field 'leftBarL'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                // The clicked view is passed along so onViewClicked can switch on its id. The back
                // area, the appointment button and both location rows all share that one method.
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
        view = finder.findRequiredView(source, R.id.huan_car_city, "field 'huanCarCity'");
        target.huanCarCity = (TextView) finder.castView(view, R.id.huan_car_city, "field 'huanCarCity'");
        view = finder.findRequiredView(source, R.id.huan_car_area, "field 'huanCarArea'");
        target.huanCarArea = (TextView) finder.castView(view, R.id.huan_car_area, "field 'huanCarArea'");
        view = finder.findRequiredView(source, R.id.huan_car_detail_location, "field 'huanCarDetailLocation'");
        target.huanCarDetailLocation = (TextView) finder.castView(view, R.id.huan_car_detail_location, "field 'huanCarDetailLocation'");
        // The pick-up date text and the pick-up time text below share the no-argument handler
        // setGetCarDateTvClick, so tapping either one opens the same picker.
        view = finder.findRequiredView(source, R.id.get_car_date_tv, "field 'getCarDateTv' and method 'setGetCarDateTvClick'");
        target.getCarDateTv = (TextView) finder.castView(view, R.id.get_car_date_tv, "field 'getCarDateTv'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.setGetCarDateTvClick();
            }
        });
        // This second id is wired to the same pick-up handler as the date text above, which makes
        // the whole date and time block one tap target.
        view = finder.findRequiredView(source, R.id.get_car_detail_time_tv, "field 'getCarDetailTimeTv' and method 'setGetCarDateTvClick'");
        target.getCarDetailTimeTv = (TextView) finder.castView(view, R.id.get_car_detail_time_tv, "field 'getCarDetailTimeTv'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.setGetCarDateTvClick();
            }
        });
        view = finder.findRequiredView(source, R.id.get_car_days_tv, "field 'getCarDaysTv'");
        target.getCarDaysTv = (TextView) finder.castView(view, R.id.get_car_days_tv, "field 'getCarDaysTv'");
        // The return date and the return time below both forward to setHuanCarDateTvClick in the
        // same way as the pick-up pair.
        view = finder.findRequiredView(source, R.id.huan_car_date_tv, "field 'huanCarDateTv' and method 'setHuanCarDateTvClick'");
        target.huanCarDateTv = (TextView) finder.castView(view, R.id.huan_car_date_tv, "field 'huanCarDateTv'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.setHuanCarDateTvClick();
            }
        });
        view = finder.findRequiredView(source, R.id.huan_car_detail_time_tv, "field 'huanCarDetailTimeTv' and method 'setHuanCarDateTvClick'");
        target.huanCarDetailTimeTv = (TextView) finder.castView(view, R.id.huan_car_detail_time_tv, "field 'huanCarDetailTimeTv'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.setHuanCarDateTvClick();
            }
        });
        view = finder.findRequiredView(source, R.id.short_rent_date, "field 'shortRentDate'");
        target.shortRentDate = (TextView) finder.castView(view, R.id.short_rent_date, "field 'shortRentDate'");
        view = finder.findRequiredView(source, R.id.recycler_car_type, "field 'recyclerCarType'");
        target.recyclerCarType = (RecyclerView) finder.castView(view, R.id.recycler_car_type, "field 'recyclerCarType'");
        // btnNeed and btnNoNeed are bound as TextView and get no listener from this binder.
        view = finder.findRequiredView(source, R.id.btn_need, "field 'btnNeed'");
        target.btnNeed = (TextView) finder.castView(view, R.id.btn_need, "field 'btnNeed'");
        view = finder.findRequiredView(source, R.id.btn_no_need, "field 'btnNoNeed'");
        target.btnNoNeed = (TextView) finder.castView(view, R.id.btn_no_need, "field 'btnNoNeed'");
        // The appointment button shares onViewClicked; the activity tells it apart by
        // R.id.btn_appointment.
        view = finder.findRequiredView(source, R.id.btn_appointment, "field 'btnAppointment' and method 'onViewClicked'");
        target.btnAppointment = (Button) finder.castView(view, R.id.btn_appointment, "field 'btnAppointment'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        // The pick-up and return location rows are LinearLayouts bound to fields with underscore
        // names and also routed to onViewClicked.
        view = finder.findRequiredView(source, R.id.get_car_location_ll, "field 'get_car_location_ll' and method 'onViewClicked'");
        target.get_car_location_ll = (LinearLayout) finder.castView(view, R.id.get_car_location_ll, "field 'get_car_location_ll'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.huan_car_location_ll, "field 'huan_car_location_ll' and method 'onViewClicked'");
        target.huan_car_location_ll = (LinearLayout) finder.castView(view, R.id.huan_car_location_ll, "field 'huan_car_location_ll'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        // Bound without a listener; the activity only changes its visibility.
        view = finder.findRequiredView(source, R.id.ll_chose_car, "field 'll_chose_car'");
        target.ll_chose_car = (LinearLayout) finder.castView(view, R.id.ll_chose_car, "field 'll_chose_car'");
    }

    /**
     * Clears the target's references to the views so they are not held after unbind. Listeners
     * stay on the views themselves; only the fields on the target are reset.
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
