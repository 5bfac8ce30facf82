/*
 * Binds the eleven views of the car type screen to the activity's package-visible fields by
 * resource id, and nulls them again on unbind. ButterKnife.bind in the activity's onCreate
 * triggers bind, and ButterKnife.unbind in onDestroy triggers unbind, after which fields such as
 * carListRecycler read as null.
 */
package com.sellavel.greenspider.view.rentcar;

import android.view.View;

import butterknife.ButterKnife;

import com.sellavel.greenspider.R;

public class ChooseCarTypeActivity$$ViewBinder<T extends ChooseCarTypeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing from the layout, and the quoted field name
    // appears in that error; castView then casts the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.leftBarIcon, "field 'leftBarIcon'");
    target.leftBarIcon = finder.castView(view, R.id.leftBarIcon, "field 'leftBarIcon'");
    view = finder.findRequiredView(source, R.id.leftBarText, "field 'leftBarText'");
    target.leftBarText = finder.castView(view, R.id.leftBarText, "field 'leftBarText'");
    view = finder.findRequiredView(source, R.id.leftBarL, "field 'leftBarL'");
    target.leftBarL = finder.castView(view, R.id.leftBarL, "field 'leftBarL'");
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
    view = finder.findRequiredView(source, R.id.car_list_recycler, "field 'carListRecycler'");
    target.carListRecycler = finder.castView(view, R.id.car_list_recycler, "field 'carListRecycler'");
    // The pt_tabs view fills mTabLayout and car_list_recycler fills carListRecycler; every other
    // id matches its field name.
    view = finder.findRequiredView(source, R.id.pt_tabs, "field 'mTabLayout'");
    target.mTabLayout = finder.castView(view, R.id.pt_tabs, "field 'mTabLayout'");
    view = finder.findRequiredView(source, R.id.pt_line, "field 'ptLine'");
    target.ptLine = finder.castView(view, R.id.pt_line, "field 'ptLine'");
  }

  @Override
  public void unbind(T target) {
    // Nulling every field lets the activity's pending network callbacks detect a destroyed screen
    // by checking carListRecycler for null.
    target.leftBarIcon = null;
    target.leftBarText = null;
    target.leftBarL = null;
    target.barTitle = null;
    target.rightBarIcon = null;
    target.rightBarText = null;
    target.rightBarL = null;
    target.toolBar = null;
    target.carListRecycler = null;
    target.mTabLayout = null;
    target.ptLine = null;
  }
}
