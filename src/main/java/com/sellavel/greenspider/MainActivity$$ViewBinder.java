/*
 * Binds the five views of MainActivity from its layout: bind looks up each required view by id and
 * casts it into the matching target field, and unbind sets those same fields back to null so the
 * activity stops holding the views.
 */
package com.sellavel.greenspider;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sellavel.greenspider.view.TabPager;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup here is required, so a layout missing any of these ids fails during binding; the
   * quoted text names the field in that failure message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_main, "field 'tvMain'");
    target.tvMain = finder.castView(view, R.id.tv_main, "field 'tvMain'");
    view = finder.findRequiredView(source, R.id.tv_message, "field 'tvMessage'");
    target.tvMessage = finder.castView(view, R.id.tv_message, "field 'tvMessage'");
    view = finder.findRequiredView(source, R.id.tv_dot, "field 'tvDot'");
    target.tvDot = finder.castView(view, R.id.tv_dot, "field 'tvDot'");
    view = finder.findRequiredView(source, R.id.tv_me, "field 'tvMe'");
    target.tvMe = finder.castView(view, R.id.tv_me, "field 'tvMe'");
    view = finder.findRequiredView(source, R.id.tabPager, "field 'tabPager'");
    target.tabPager = finder.castView(view, R.id.tabPager, "field 'tabPager'");
  }

  @Override public void unbind(T target) {
    target.tvMain = null;
    target.tvMessage = null;
    target.tvDot = null;
    target.tvMe = null;
    target.tabPager = null;
  }
}
