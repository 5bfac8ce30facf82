/*
 * Fills the view fields of a DriverNeedActivity and attaches its click handlers. bind looks up
 * each required view id in source through the Finder and casts it into the matching field of
 * target. For six of those views it also installs a debouncing click listener that forwards the
 * clicked view to target.onViewClicked. unbind nulls the same twenty fields that bind set, so it
 * belongs after bind, once the views are no longer needed.
 */
package com.sellavel.greenspider.view.home;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sellavel.greenspider.R;

public class DriverNeedActivity$$ViewBinder<T extends com.sellavel.greenspider.view.home.DriverNeedActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each setOnClickListener call must come straight
    // after its own lookup, before the next reassignment replaces the view.
    View view;
    // findRequiredView fails when the id is absent from source rather than leaving a null field;
    // the quoted text names the field (and method) for that failure message.
    view = finder.findRequiredView(source, R.id.layou_scroll, "field 'layou_scroll'");
    target.layou_scroll = finder.castView(view, R.id.layou_scroll, "field 'layou_scroll'");
    view = finder.findRequiredView(source, R.id.leftBarIcon, "field 'leftBarIcon'");
    target.leftBarIcon = finder.castView(view, R.id.leftBarIcon, "field 'leftBarIcon'");
    view = finder.findRequiredView(source, R.id.leftBarText, "field 'leftBarText'");
    target.leftBarText = finder.castView(view, R.id.leftBarText, "field 'leftBarText'");
    // The description mentions onViewClicked because this view gets both a field and a click
    // listener below.
    view = finder.findRequiredView(source, R.id.leftBarL, "field 'leftBarL' and method 'onViewClicked'");
    target.leftBarL = finder.castView(view, R.id.leftBarL, "field 'leftBarL'");
    // DebouncingOnClickListener drops a click that arrives too soon after the previous one, which
    // keeps a double tap from running the handler twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          // The clicked view is passed through so onViewClicked can tell the six sources apart by
          // id.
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
    // This row opens the city picker in onViewClicked, so it needs a listener as well as a field.
    view = finder.findRequiredView(source, R.id.get_car_location_ll, "field 'get_car_location_ll' and method 'onViewClicked'");
    target.get_car_location_ll = finder.castView(view, R.id.get_car_location_ll, "field 'get_car_location_ll'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.driver_name, "field 'driver_name'");
    target.driver_name = finder.castView(view, R.id.driver_name, "field 'driver_name'");
    view = finder.findRequiredView(source, R.id.driver_tele, "field 'driver_tele'");
    target.driver_tele = finder.castView(view, R.id.driver_tele, "field 'driver_tele'");
    view = finder.findRequiredView(source, R.id.driver_code, "field 'driver_code'");
    target.driver_code = finder.castView(view, R.id.driver_code, "field 'driver_code'");
    // This view is both a listener source and the view handed to the countdown timer in
    // onViewClicked.
    view = finder.findRequiredView(source, R.id.driver_btn_code, "field 'driver_btn_code' and method 'onViewClicked'");
    target.driver_btn_code = finder.castView(view, R.id.driver_btn_code, "field 'driver_btn_code'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_sure_submit, "field 'tv_sure_submit' and method 'onViewClicked'");
    target.tv_sure_submit = finder.castView(view, R.id.tv_sure_submit, "field 'tv_sure_submit'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // The layout id shengfen_zm binds to the field img1, so the id and the field name do not
    // match; renaming either one means updating both places.
    view = finder.findRequiredView(source, R.id.shengfen_zm, "field 'img1' and method 'onViewClicked'");
    target.img1 = finder.castView(view, R.id.shengfen_zm, "field 'img1'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // Likewise, the id shengfen_fm binds to the field img2.
    view = finder.findRequiredView(source, R.id.shengfen_fm, "field 'img2' and method 'onViewClicked'");
    target.img2 = finder.castView(view, R.id.shengfen_fm, "field 'img2'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.driver_address, "field 'driver_address'");
    target.driver_address = finder.castView(view, R.id.driver_address, "field 'driver_address'");
    view = finder.findRequiredView(source, R.id.driver_num, "field 'driver_num'");
    target.driver_num = finder.castView(view, R.id.driver_num, "field 'driver_num'");
    view = finder.findRequiredView(source, R.id.driver_card, "field 'driver_card'");
    target.driver_card = finder.castView(view, R.id.driver_card, "field 'driver_card'");
  }

  /**
   * Only field references are cleared; the listeners set in bind stay attached to their views.
   */
  @Override
  public void unbind(T target) {
    // Each of the twenty fields assigned in bind is nulled here; a new bound field needs a
    // matching line in both methods.
    target.layou_scroll = null;
    target.leftBarIcon = null;
    target.leftBarText = null;
    target.leftBarL = null;
    target.barTitle = null;
    target.rightBarIcon = null;
    target.rightBarText = null;
    target.rightBarL = null;
    target.toolBar = null;
    target.get_car_location_ll = null;
    target.driver_name = null;
    target.driver_tele = null;
    target.driver_code = null;
    target.driver_btn_code = null;
    target.tv_sure_submit = null;
    target.img1 = null;
    target.img2 = null;
    target.driver_address = null;
    target.driver_num = null;
    target.driver_card = null;
  }
}
