/*
 * Binds the ten view fields of MessageDetailsActivity to views in the source by resource id, and
 * clears them again. For each field, bind looks the id up with findRequiredView and then casts the
 * result to the field's declared type with castView. The quoted field description is the text used
 * to name the field when a lookup or cast fails. unbind nulls the same fields so the activity
 * stops holding view references.
 */
package com.sellavel.greenspider.view.home;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sellavel.greenspider.R;

public class MessageDetailsActivity$$ViewBinder<T extends com.sellavel.greenspider.view.home.MessageDetailsActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * A single View local is reused for every lookup, and the generic target lets castView take
     * each field's type from the assignment. Fields are bound top to bottom, so a missing required
     * id stops binding at that field.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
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
        // The ids for tvTime and tvName are named differently from their fields, so the
        // description string names the field and not the id.
        view = finder.findRequiredView(source, R.id.message_details_time, "field 'tvTime'");
        target.tvTime = finder.castView(view, R.id.message_details_time, "field 'tvTime'");
        view = finder.findRequiredView(source, R.id.message_details_name, "field 'tvName'");
        target.tvName = finder.castView(view, R.id.message_details_name, "field 'tvName'");
        view = finder.findRequiredView(source, R.id.leftBarL, "field 'leftBarL'");
        target.leftBarL = finder.castView(view, R.id.leftBarL, "field 'leftBarL'");
    }

    /**
     * Mirrors bind field for field; a field added to bind but not nulled here keeps its view
     * referenced after unbinding.
     */
    @Override public void unbind(T target) {
        target.toolBar = null;
        target.leftBarIcon = null;
        target.barTitle = null;
        target.rightBarIcon = null;
        target.leftBarText = null;
        target.rightBarText = null;
        target.rightBarL = null;
        target.tvTime = null;
        target.tvName = null;
        target.leftBarL = null;
    }
}
