/*
 * Binds the views of DotListActivity to its fields and wires one click handler, then clears those
 * fields again on unbind. The bind step looks up each required view by id and casts it into the
 * matching field of the target. The title layout also gets a debounced click listener that calls
 * the activity's search method. The unbind step nulls the same twelve fields that bind set.
 */
package com.sellavel.greenspider.view.dot;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sellavel.greenspider.R;

/**
 * Runs when ButterKnife.bind(this) is called in onCreate and when ButterKnife.unbind(this) is
 * called in onDestroy.
 */
public class DotListActivity$$ViewBinder<T extends DotListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is missing from the layout, and the quoted description
    // appears in that error. castView then casts the view to the field's declared type.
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
    view = finder.findRequiredView(source, R.id.recycler_left, "field 'recycler_left'");
    target.recycler_left = finder.castView(view, R.id.recycler_left, "field 'recycler_left'");
    view = finder.findRequiredView(source, R.id.recycler_right, "field 'recycler_right'");
    target.recycler_right = finder.castView(view, R.id.recycler_right, "field 'recycler_right'");
    view = finder.findRequiredView(source, R.id.leftBarL, "field 'leftBarL'");
    target.leftBarL = finder.castView(view, R.id.leftBarL, "field 'leftBarL'");
    view = finder.findRequiredView(source, R.id.searchIcon, "field 'searchIcon'");
    target.searchIcon = finder.castView(view, R.id.searchIcon, "field 'searchIcon'");
    // The description names both the field and the click method, because one lookup feeds both of
    // them.
    view = finder.findRequiredView(source, R.id.titleL, "field 'titleL' and method 'setTitleLGoToSearch'");
    target.titleL = finder.castView(view, R.id.titleL, "field 'titleL'");
    // DebouncingOnClickListener drops clicks that arrive right after one already being handled, so
    // one tap opens the search screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setTitleLGoToSearch();
      }
    });
  }

  /**
   * Nulls every field that bind set, so the activity holds no view references after onDestroy.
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
    target.recycler_left = null;
    target.recycler_right = null;
    target.leftBarL = null;
    target.searchIcon = null;
    target.titleL = null;
  }
}
