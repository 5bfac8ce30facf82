/*
 * Connects five view fields of DotListChooseCityActivity to views in its inflated layout through
 * ButterKnife's ViewBinder contract. bind looks up each view by id and casts it to the field's
 * declared type, and unbind sets every field back to null.
 */
package com.sellavel.greenspider.view.dot;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sellavel.greenspider.R;

public class DotListChooseCityActivity$$ViewBinder<T extends com.sellavel.greenspider.view.dot.DotListChooseCityActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is not in the layout, and its error message includes the
    // quoted description, so a layout that lacks any of these ids fails when bind runs.
    view = finder.findRequiredView(source, R.id.toolBar, "field 'toolBar'");
    target.toolBar = finder.castView(view, R.id.toolBar, "field 'toolBar'");
    view = finder.findRequiredView(source, R.id.leftBarIcon, "field 'leftBarIcon'");
    target.leftBarIcon = finder.castView(view, R.id.leftBarIcon, "field 'leftBarIcon'");
    view = finder.findRequiredView(source, R.id.barTitle, "field 'barTitle'");
    target.barTitle = finder.castView(view, R.id.barTitle, "field 'barTitle'");
    // The id cityRecycler is cast to a ListView here because the listView field is declared as a
    // ListView; castView fails if the view has a different type.
    view = finder.findRequiredView(source, R.id.cityRecycler, "field 'listView'");
    target.listView = finder.castView(view, R.id.cityRecycler, "field 'listView'");
    view = finder.findRequiredView(source, R.id.hotCityRecycler, "field 'recycler'");
    target.recycler = finder.castView(view, R.id.hotCityRecycler, "field 'recycler'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields means the activity holds no references to its views once unbind has run.
    target.toolBar = null;
    target.leftBarIcon = null;
    target.barTitle = null;
    target.listView = null;
    target.recycler = null;
  }
}
