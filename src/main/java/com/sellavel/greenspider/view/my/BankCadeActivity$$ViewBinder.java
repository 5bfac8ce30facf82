/*
 * Binds ten views of a BankCadeActivity to its fields and forwards clicks only from leftBarL and
 * ll_addbank, both to onViewClicked. The rl_banklist id fills the listView field, cast to
 * SwipeMenuListView. bind must finish before the activity reads any field, and unbind sets all ten
 * fields to null.
 */
package com.sellavel.greenspider.view.my;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sellavel.greenspider.R;
import com.sellavel.greenspider.view.my.swipemenulistview.SwipeMenuListView;

public class BankCadeActivity$$ViewBinder<T extends BankCadeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Views with no click handler are only looked up and cast, so their description text names
    // just the field.
    view = finder.findRequiredView(source, R.id.leftBarIcon, "field 'leftBarIcon'");
    target.leftBarIcon = finder.castView(view, R.id.leftBarIcon, "field 'leftBarIcon'");
    view = finder.findRequiredView(source, R.id.leftBarText, "field 'leftBarText'");
    target.leftBarText = finder.castView(view, R.id.leftBarText, "field 'leftBarText'");
    view = finder.findRequiredView(source, R.id.leftBarL, "field 'leftBarL' and method 'onViewClicked'");
    target.leftBarL = finder.castView(view, R.id.leftBarL, "field 'leftBarL'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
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
    // Id and field name differ here: the view is found under rl_banklist, but the failure text
    // names the field listView. castView also fails if the layout puts a view that is not a
    // SwipeMenuListView at that id.
    view = finder.findRequiredView(source, R.id.rl_banklist, "field 'listView'");
    target.listView = finder.castView(view, R.id.rl_banklist, "field 'listView'");
    // A click on ll_addbank goes to onViewClicked, which opens NestaddBankActivity.
    view = finder.findRequiredView(source, R.id.ll_addbank, "field 'llAddbank' and method 'onViewClicked'");
    target.llAddbank = finder.castView(view, R.id.ll_addbank, "field 'llAddbank'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears only the fields; the two click listeners set in bind stay attached to their views.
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
    target.listView = null;
    target.llAddbank = null;
  }
}
