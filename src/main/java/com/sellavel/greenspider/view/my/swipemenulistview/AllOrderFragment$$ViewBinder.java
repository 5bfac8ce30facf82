/*
 * Looks up by resource id each view that AllOrderFragment needs from an inflated layout and stores
 * it in the fragment's matching field, and later clears those fields. bind has to run after the
 * layout exists and before the fragment touches any of these fields. unbind sets to null the same
 * thirteen fields that bind assigns, so the fragment stops holding views once it is unbound.
 */
package com.sellavel.greenspider.view.my.swipemenulistview;

import android.view.View;

import com.sellavel.greenspider.R;

public class AllOrderFragment$$ViewBinder<T extends com.sellavel.greenspider.view.my.swipemenulistview.AllOrderFragment> implements butterknife.ButterKnife.ViewBinder<T> {
    /**
     * For each field, findRequiredView fetches the view by id from source and castView converts it
     * to the field's type. The quoted field name goes into the error that ButterKnife raises when
     * the id is absent or the view has another type.
     */
    @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The single local view is reused for every lookup. Each value is only kept until the next
        // field has been assigned.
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
        view = finder.findRequiredView(source, R.id.pt_tabs, "field 'ptTabs'");
        target.ptTabs = finder.castView(view, R.id.pt_tabs, "field 'ptTabs'");
        view = finder.findRequiredView(source, R.id.pt_line, "field 'ptLine'");
        target.ptLine = finder.castView(view, R.id.pt_line, "field 'ptLine'");
        view = finder.findRequiredView(source, R.id.car_list_recycler, "field 'carListRecycler'");
        target.carListRecycler = finder.castView(view, R.id.car_list_recycler, "field 'carListRecycler'");
        // The field xRefreshView is filled from the view whose id is swipe_refresh_layout, not
        // from an id of the same name.
        view = finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'xRefreshView'");
        target.xRefreshView = finder.castView(view, R.id.swipe_refresh_layout, "field 'xRefreshView'");
        view = finder.findRequiredView(source, R.id.empty_layout, "field 'emptyLayout'");
        target.emptyLayout = finder.castView(view, R.id.empty_layout, "field 'emptyLayout'");
    }

    /**
     * Every field that bind assigns is set to null here, and no other state is changed.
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
        target.ptTabs = null;
        target.ptLine = null;
        target.carListRecycler = null;
        target.xRefreshView = null;
        target.emptyLayout = null;
    }
}
