/*
 * Wires HomeFragment's view fields and click handlers to the views of an inflated layout, and
 * clears them again. bind looks up each required view by id through the Finder, casts it to the
 * field's declared type and stores it on the target. Four views get a listener forwarding to
 * onViewClicked, and one forwards to sign. unbind nulls the same fourteen fields so the fragment
 * keeps no view references once its view is torn down.
 */
package com.sellavel.greenspider.view.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sellavel.greenspider.R;
import com.sellavel.greenspider.widget.RatingBar;
import com.yarolegovich.discretescrollview.DiscreteScrollView;
import com.youth.banner.Banner;

/**
 * The type parameter lets the same binder fill a HomeFragment or any subclass, since it only
 * touches fields and methods HomeFragment declares.
 */
public class HomeFragment$$ViewBinder<T extends HomeFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each view is read into it, cast into a field and,
    // where needed, given a listener before the next lookup overwrites it.
    View view;
    view = finder.findRequiredView(source, R.id.banner, "field 'banner'");
    target.banner = finder.castView(view, R.id.banner, "field 'banner'");
    // A single lookup serves both the field and the click binding, so the stored TextView and the
    // view carrying the listener are the same instance.
    view = finder.findRequiredView(source, R.id.tv_shortrent, "field 'tvShortrent' and method 'onViewClicked'");
    target.tvShortrent = finder.castView(view, R.id.tv_shortrent, "field 'tvShortrent'");
    // The debouncing listener collapses rapid repeated taps into one doClick, so a double tap does
    // not open the rent screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_longrent, "field 'tvLongrent' and method 'onViewClicked'");
    target.tvLongrent = finder.castView(view, R.id.tv_longrent, "field 'tvLongrent'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_preferential, "field 'rlPreferential'");
    target.rlPreferential = finder.castView(view, R.id.rl_preferential, "field 'rlPreferential'");
    view = finder.findRequiredView(source, R.id.item_picker, "field 'itemPicker'");
    target.itemPicker = finder.castView(view, R.id.item_picker, "field 'itemPicker'");
    view = finder.findRequiredView(source, R.id.starBar, "field 'starBar'");
    target.starBar = finder.castView(view, R.id.starBar, "field 'starBar'");
    view = finder.findRequiredView(source, R.id.rl_tiyan, "field 'rlTiyan'");
    target.rlTiyan = finder.castView(view, R.id.rl_tiyan, "field 'rlTiyan'");
    view = finder.findRequiredView(source, R.id.home_car_type_recycler, "field 'home_car_type_recycler'");
    target.home_car_type_recycler = finder.castView(view, R.id.home_car_type_recycler, "field 'home_car_type_recycler'");
    view = finder.findRequiredView(source, R.id.home_address_tv, "field 'home_address_tv'");
    target.home_address_tv = finder.castView(view, R.id.home_address_tv, "field 'home_address_tv'");
    view = finder.findRequiredView(source, R.id.ll, "field 'll'");
    target.ll = finder.castView(view, R.id.ll, "field 'll'");
    view = finder.findRequiredView(source, R.id.car_name, "field 'car_name'");
    target.car_name = finder.castView(view, R.id.car_name, "field 'car_name'");
    view = finder.findRequiredView(source, R.id.car_pay, "field 'car_pay'");
    target.car_pay = finder.castView(view, R.id.car_pay, "field 'car_pay'");
    view = finder.findRequiredView(source, R.id.car_pay_market, "field 'car_pay_market'");
    target.car_pay_market = finder.castView(view, R.id.car_pay_market, "field 'car_pay_market'");
    view = finder.findRequiredView(source, R.id.cishu, "field 'cishu'");
    target.cishu = finder.castView(view, R.id.cishu, "field 'cishu'");
    // home_address_ll has no matching field; only its click is bound, which is why the result is
    // not cast or stored.
    view = finder.findRequiredView(source, R.id.home_address_ll, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btn_gozuche, like home_address_ll, only needs the click; onViewClicked tells the four
    // sources apart by view id.
    view = finder.findRequiredView(source, R.id.btn_gozuche, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // sign_tv is the one view routed to sign rather than onViewClicked.
    view = finder.findRequiredView(source, R.id.sign_tv, "method 'sign'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sign(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.banner = null;
    target.tvShortrent = null;
    target.tvLongrent = null;
    target.rlPreferential = null;
    target.itemPicker = null;
    target.starBar = null;
    target.rlTiyan = null;
    target.home_car_type_recycler = null;
    target.home_address_tv = null;
    target.ll = null;
    target.car_name = null;
    target.car_pay = null;
    target.car_pay_market = null;
    target.cishu = null;
  }
}
