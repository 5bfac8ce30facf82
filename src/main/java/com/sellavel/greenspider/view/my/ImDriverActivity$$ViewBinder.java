/*
 * Connects ImDriverActivity to its layout. bind looks up 25 required ids in source, casts each
 * view to its field type and stores it on the target. Only the back area leftBarL gets a click
 * listener, and it calls the no-argument onViewClicked. The activity's ButterKnife.bind(this) runs
 * this after setContentView, and unbind later clears the same 25 fields.
 */
package com.sellavel.greenspider.view.my;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sellavel.greenspider.R;

public class ImDriverActivity$$ViewBinder<T extends ImDriverActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Lookups run in the order written. A missing id or a type mismatch throws an exception that
   * names the field from the description string, and every field after that point is left
   * unassigned.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.leftBarIcon, "field 'leftBarIcon'");
    target.leftBarIcon = finder.castView(view, R.id.leftBarIcon, "field 'leftBarIcon'");
    view = finder.findRequiredView(source, R.id.leftBarText, "field 'leftBarText'");
    target.leftBarText = finder.castView(view, R.id.leftBarText, "field 'leftBarText'");
    view = finder.findRequiredView(source, R.id.leftBarL, "field 'leftBarL' and method 'onViewClicked'");
    target.leftBarL = finder.castView(view, R.id.leftBarL, "field 'leftBarL'");
    // This must be attached before the next lookup, because after that view refers to barTitle
    // instead of leftBarL.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          // The target handler takes no View, so p0 is dropped. Only one source is wired, so
          // nothing needs to tell clicks apart.
          target.onViewClicked();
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
    // From here on the ids belong to the driver layout. The toolbar ids above are the same ones
    // that DrawbackActivity$$ViewBinder requires.
    view = finder.findRequiredView(source, R.id.img_logo, "field 'imgLogo'");
    target.imgLogo = finder.castView(view, R.id.img_logo, "field 'imgLogo'");
    view = finder.findRequiredView(source, R.id.tv_news_num, "field 'tvNewsNum'");
    target.tvNewsNum = finder.castView(view, R.id.tv_news_num, "field 'tvNewsNum'");
    view = finder.findRequiredView(source, R.id.textView7, "field 'textView7'");
    target.textView7 = finder.castView(view, R.id.textView7, "field 'textView7'");
    view = finder.findRequiredView(source, R.id.tv_news, "field 'tvNews'");
    target.tvNews = finder.castView(view, R.id.tv_news, "field 'tvNews'");
    // Each of the five tech_starts views and the tech_starts_ll container is required separately,
    // so removing any one of them from the layout breaks bind.
    view = finder.findRequiredView(source, R.id.tech_starts_one, "field 'techStartsOne'");
    target.techStartsOne = finder.castView(view, R.id.tech_starts_one, "field 'techStartsOne'");
    view = finder.findRequiredView(source, R.id.tech_starts_two, "field 'techStartsTwo'");
    target.techStartsTwo = finder.castView(view, R.id.tech_starts_two, "field 'techStartsTwo'");
    view = finder.findRequiredView(source, R.id.tech_starts_for, "field 'techStartsFor'");
    target.techStartsFor = finder.castView(view, R.id.tech_starts_for, "field 'techStartsFor'");
    view = finder.findRequiredView(source, R.id.tech_starts_three, "field 'techStartsThree'");
    target.techStartsThree = finder.castView(view, R.id.tech_starts_three, "field 'techStartsThree'");
    view = finder.findRequiredView(source, R.id.tech_starts_five, "field 'techStartsFive'");
    target.techStartsFive = finder.castView(view, R.id.tech_starts_five, "field 'techStartsFive'");
    view = finder.findRequiredView(source, R.id.tech_starts_ll, "field 'techStartsLl'");
    target.techStartsLl = finder.castView(view, R.id.tech_starts_ll, "field 'techStartsLl'");
    view = finder.findRequiredView(source, R.id.tv_driver_jiedan, "field 'tvDriverJiedan'");
    target.tvDriverJiedan = finder.castView(view, R.id.tv_driver_jiedan, "field 'tvDriverJiedan'");
    view = finder.findRequiredView(source, R.id.tv_driver_good, "field 'tvDriverGood'");
    target.tvDriverGood = finder.castView(view, R.id.tv_driver_good, "field 'tvDriverGood'");
    view = finder.findRequiredView(source, R.id.tv_driver_paiming, "field 'tvDriverPaiming'");
    target.tvDriverPaiming = finder.castView(view, R.id.tv_driver_paiming, "field 'tvDriverPaiming'");
    // The activity's initdata sets this RecyclerView's layout manager and adapter right after
    // bind, so this lookup must succeed before initdata runs.
    view = finder.findRequiredView(source, R.id.recycler, "field 'recycler'");
    target.recycler = finder.castView(view, R.id.recycler, "field 'recycler'");
    // The three bt_driver views are bound as TextView fields with no click listener here, so taps
    // on them do nothing through this binder.
    view = finder.findRequiredView(source, R.id.bt_driver_orderding, "field 'btDriverOrderding'");
    target.btDriverOrderding = finder.castView(view, R.id.bt_driver_orderding, "field 'btDriverOrderding'");
    view = finder.findRequiredView(source, R.id.bt_driver_order, "field 'btDriverOrder'");
    target.btDriverOrder = finder.castView(view, R.id.bt_driver_order, "field 'btDriverOrder'");
    view = finder.findRequiredView(source, R.id.bt_driver_busy, "field 'btDriverBusy'");
    target.btDriverBusy = finder.castView(view, R.id.bt_driver_busy, "field 'btDriverBusy'");
  }

  /**
   * Sets each of the 25 fields back to null, the same set that bind assigned. The leftBarL click
   * listener stays on the view.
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
    target.imgLogo = null;
    target.tvNewsNum = null;
    target.textView7 = null;
    target.tvNews = null;
    target.techStartsOne = null;
    target.techStartsTwo = null;
    target.techStartsFor = null;
    target.techStartsThree = null;
    target.techStartsFive = null;
    target.techStartsLl = null;
    target.tvDriverJiedan = null;
    target.tvDriverGood = null;
    target.tvDriverPaiming = null;
    target.recycler = null;
    target.btDriverOrderding = null;
    target.btDriverOrder = null;
    target.btDriverBusy = null;
  }
}
