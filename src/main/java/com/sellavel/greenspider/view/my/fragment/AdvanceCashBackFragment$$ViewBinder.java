/*
 * Generated ButterKnife binder that fills the thirteen view fields of AdvanceCashBackFragment and
 * clears them again. ButterKnife.bind(this, rootView) in the fragment's onCreateView reaches bind,
 * and ButterKnife.unbind in onDestroyView reaches unbind. Each field is filled in two steps: the
 * id is looked up in the source view, then the result is cast to the field's type.
 */
package com.sellavel.greenspider.view.my.fragment;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.andview.refreshview.XRefreshView;
import com.sellavel.greenspider.R;

/**
 * The bound fields are written directly, so they must stay non-private and in this package. The
 * type bound lets subclasses of the fragment reuse this binder.
 */
public class AdvanceCashBackFragment$$ViewBinder<T extends AdvanceCashBackFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the root view passed to ButterKnife.bind, and every id is looked up under it.
   * findRequiredView throws if an id is absent, and the quoted field text goes into that error
   * message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single scratch variable is reused for every lookup, so each find must be followed directly
    // by its cast.
    View view;
    view = finder.findRequiredView(source, R.id.leftBarIcon, "field 'leftBarIcon'");
    // castView fails when the view found is not of the field's declared type.
    target.leftBarIcon = finder.castView(view, R.id.leftBarIcon, "field 'leftBarIcon'");
    view = finder.findRequiredView(source, R.id.barTitle, "field 'barTitle'");
    target.barTitle = finder.castView(view, R.id.barTitle, "field 'barTitle'");
    view = finder.findRequiredView(source, R.id.line_person, "field 'linePerson'");
    target.linePerson = finder.castView(view, R.id.line_person, "field 'linePerson'");
    view = finder.findRequiredView(source, R.id.leftBarL, "field 'leftBarL'");
    target.leftBarL = finder.castView(view, R.id.leftBarL, "field 'leftBarL'");
    view = finder.findRequiredView(source, R.id.rightBarText, "field 'rightBarText'");
    target.rightBarText = finder.castView(view, R.id.rightBarText, "field 'rightBarText'");
    view = finder.findRequiredView(source, R.id.line_company, "field 'lineCompany'");
    target.lineCompany = finder.castView(view, R.id.line_company, "field 'lineCompany'");
    view = finder.findRequiredView(source, R.id.rightBarL, "field 'rightBarL'");
    target.rightBarL = finder.castView(view, R.id.rightBarL, "field 'rightBarL'");
    view = finder.findRequiredView(source, R.id.toolBar, "field 'toolBar'");
    target.toolBar = finder.castView(view, R.id.toolBar, "field 'toolBar'");
    view = finder.findRequiredView(source, R.id.pt_line, "field 'ptLine'");
    target.ptLine = finder.castView(view, R.id.pt_line, "field 'ptLine'");
    view = finder.findRequiredView(source, R.id.recycler, "field 'recycler'");
    target.recycler = finder.castView(view, R.id.recycler, "field 'recycler'");
    // The field is declared as XRefreshView, so the view with this id in the layout must be that
    // class, whatever the id name suggests.
    view = finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.tv_msg, "field 'tvMsg'");
    target.tvMsg = finder.castView(view, R.id.tv_msg, "field 'tvMsg'");
    view = finder.findRequiredView(source, R.id.empty_layout, "field 'emptyLayout'");
    target.emptyLayout = finder.castView(view, R.id.empty_layout, "field 'emptyLayout'");
  }

  /**
   * Clears exactly the thirteen fields that bind sets, so a field added to bind must also be
   * nulled here. Fragment code that reads these fields after unbind gets null.
   */
  @Override public void unbind(T target) {
    target.leftBarIcon = null;
    target.barTitle = null;
    target.linePerson = null;
    target.leftBarL = null;
    target.rightBarText = null;
    target.lineCompany = null;
    target.rightBarL = null;
    target.toolBar = null;
    target.ptLine = null;
    target.recycler = null;
    target.swipeRefreshLayout = null;
    target.tvMsg = null;
    target.emptyLayout = null;
  }
}
