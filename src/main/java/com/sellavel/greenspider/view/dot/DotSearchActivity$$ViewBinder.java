/*
 * Binds seven view fields of DotSearchActivity to their layout views and wires the cancel button
 * to setBtn_cancle_search, following ButterKnife's ViewBinder contract. bind performs the lookups
 * and casts in sequence, and unbind later clears the fields.
 */
package com.sellavel.greenspider.view.dot;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sellavel.greenspider.R;

public class DotSearchActivity$$ViewBinder<T extends com.sellavel.greenspider.view.dot.DotSearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each findRequiredView throws if its id is missing, and the quoted text goes into the error
    // message. A layout that lacks any of these seven ids therefore fails at bind time, not later
    // when the field is used.
    view = finder.findRequiredView(source, R.id.searchIcon, "field 'searchIcon'");
    target.searchIcon = finder.castView(view, R.id.searchIcon, "field 'searchIcon'");
    view = finder.findRequiredView(source, R.id.dot_et_search, "field 'dotEtSearch'");
    target.dotEtSearch = finder.castView(view, R.id.dot_et_search, "field 'dotEtSearch'");
    view = finder.findRequiredView(source, R.id.titleL, "field 'titleL'");
    target.titleL = finder.castView(view, R.id.titleL, "field 'titleL'");
    view = finder.findRequiredView(source, R.id.dot_search_recycler, "field 'dotSearchRecycler'");
    target.dotSearchRecycler = finder.castView(view, R.id.dot_search_recycler, "field 'dotSearchRecycler'");
    // The description names both the field and the method because this single view feeds the
    // btn_cancle_search field and the click handler.
    view = finder.findRequiredView(source, R.id.btn_cancle_search, "field 'btn_cancle_search' and method 'setBtn_cancle_search'");
    target.btn_cancle_search = finder.castView(view, R.id.btn_cancle_search, "field 'btn_cancle_search'");
    // A DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap calls
    // setBtn_cancle_search only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // The listener can reach target because the parameter is final, which lets the anonymous
        // class capture it.
        target.setBtn_cancle_search();
      }
    });
    view = finder.findRequiredView(source, R.id.content_ll, "field 'content_ll'");
    target.content_ll = finder.castView(view, R.id.content_ll, "field 'content_ll'");
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = finder.castView(view, R.id.content, "field 'content'");
  }

  @Override
  public void unbind(T target) {
    // unbind only nulls the fields. The click listener stays attached to the view it was set on.
    target.searchIcon = null;
    target.dotEtSearch = null;
    target.titleL = null;
    target.dotSearchRecycler = null;
    target.btn_cancle_search = null;
    target.content_ll = null;
    target.content = null;
  }
}
