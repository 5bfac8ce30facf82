/*
 * Connects a DotFragment to its inflated layout: bind looks up each view id in the source, casts
 * it to the field's declared type and stores it on the target, and unbind sets every one of those
 * fields back to null. The titleL and reset_location views also get debounced click listeners that
 * call setTitleLGoToSearch and setReset_location on the fragment. The fragment calls
 * ButterKnife.bind after inflating its layout and ButterKnife.unbind in onDestroyView, so the
 * fields are non-null only between those two calls.
 */
package com.sellavel.greenspider.view.dot;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.amap.api.maps.MapView;
import com.sellavel.greenspider.R;

/**
 * The type bound T lets the binder write the fragment's package-private fields directly, which
 * works because both classes sit in the same package.
 */
public class DotFragment$$ViewBinder<T extends DotFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each castView reads the view just found, so each
    // find/cast pair must stay together and in this order.
    View view;
    // findRequiredView fails at bind time when the id is absent from the layout, and the quoted
    // text names the field in that failure message; castView likewise reports a view of the wrong
    // type.
    view = finder.findRequiredView(source, R.id.toolBar, "field 'toolBar'");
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
    // The description names both the field and the click method because this one view feeds both.
    view = finder.findRequiredView(source, R.id.titleL, "field 'titleL' and method 'setTitleLGoToSearch'");
    target.titleL = finder.castView(view, R.id.titleL, "field 'titleL'");
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap calls the fragment method once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setTitleLGoToSearch();
      }
    });
    view = finder.findRequiredView(source, R.id.map_rl, "field 'map_rl'");
    target.map_rl = finder.castView(view, R.id.map_rl, "field 'map_rl'");
    view = finder.findRequiredView(source, R.id.reset_location, "field 'reset_location' and method 'setReset_location'");
    target.reset_location = finder.castView(view, R.id.reset_location, "field 'reset_location'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setReset_location();
      }
    });
    view = finder.findRequiredView(source, R.id.leftBarL, "field 'leftBarL'");
    target.leftBarL = finder.castView(view, R.id.leftBarL, "field 'leftBarL'");
    view = finder.findRequiredView(source, R.id.searchIcon, "field 'searchIcon'");
    target.searchIcon = finder.castView(view, R.id.searchIcon, "field 'searchIcon'");
    // The layout id map_view_dot maps to the camel-case field mapViewDot; the fragment separately
    // looks up the same id into its own map_view_dot field.
    view = finder.findRequiredView(source, R.id.map_view_dot, "field 'mapViewDot'");
    target.mapViewDot = finder.castView(view, R.id.map_view_dot, "field 'mapViewDot'");
    view = finder.findRequiredView(source, R.id.search_shop_name, "field 'searchShopName'");
    target.searchShopName = finder.castView(view, R.id.search_shop_name, "field 'searchShopName'");
    view = finder.findRequiredView(source, R.id.charging_money, "field 'chargingMoney'");
    target.chargingMoney = finder.castView(view, R.id.charging_money, "field 'chargingMoney'");
    view = finder.findRequiredView(source, R.id.charging_pile, "field 'chargingPile'");
    target.chargingPile = finder.castView(view, R.id.charging_pile, "field 'chargingPile'");
    view = finder.findRequiredView(source, R.id.parking_money, "field 'parkingMoney'");
    target.parkingMoney = finder.castView(view, R.id.parking_money, "field 'parkingMoney'");
    view = finder.findRequiredView(source, R.id.distance, "field 'distance'");
    target.distance = finder.castView(view, R.id.distance, "field 'distance'");
    view = finder.findRequiredView(source, R.id.can_huan_car_iv, "field 'canHuanCarIv'");
    target.canHuanCarIv = finder.castView(view, R.id.can_huan_car_iv, "field 'canHuanCarIv'");
    view = finder.findRequiredView(source, R.id.can_huan_car_tv, "field 'canHuanCarTv'");
    target.canHuanCarTv = finder.castView(view, R.id.can_huan_car_tv, "field 'canHuanCarTv'");
    view = finder.findRequiredView(source, R.id.can_other_place, "field 'canOtherPlace'");
    target.canOtherPlace = finder.castView(view, R.id.can_other_place, "field 'canOtherPlace'");
    view = finder.findRequiredView(source, R.id.other_place_tv, "field 'otherPlaceTv'");
    target.otherPlaceTv = finder.castView(view, R.id.other_place_tv, "field 'otherPlaceTv'");
    view = finder.findRequiredView(source, R.id.repair_car_iv, "field 'repairCarIv'");
    target.repairCarIv = finder.castView(view, R.id.repair_car_iv, "field 'repairCarIv'");
    view = finder.findRequiredView(source, R.id.repair_tv, "field 'repairTv'");
    target.repairTv = finder.castView(view, R.id.repair_tv, "field 'repairTv'");
    view = finder.findRequiredView(source, R.id.search_ll, "field 'searchLl'");
    target.searchLl = finder.castView(view, R.id.search_ll, "field 'searchLl'");
  }

  /**
   * Clearing every bound field lets the destroyed view hierarchy be collected while the fragment
   * instance lives on; the click listeners stay attached to the old views.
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
    target.titleL = null;
    target.map_rl = null;
    target.reset_location = null;
    target.leftBarL = null;
    target.searchIcon = null;
    target.mapViewDot = null;
    target.searchShopName = null;
    target.chargingMoney = null;
    target.chargingPile = null;
    target.parkingMoney = null;
    target.distance = null;
    target.canHuanCarIv = null;
    target.canHuanCarTv = null;
    target.canOtherPlace = null;
    target.otherPlaceTv = null;
    target.repairCarIv = null;
    target.repairTv = null;
    target.searchLl = null;
  }
}
