/*
 * Wires the views of SpecicalMealActivity for ButterKnife. bind looks up each required view by its
 * resource id in source, casts it to the field's type and stores it on the target, and unbind
 * nulls the same nine fields. Only leftBarL gets a click handler, which forwards to
 * target.onViewClicked. The activity calls bind after setContentView and unbind in onDestroy, so
 * the fields are set only between those two calls.
 */
package com.sellavel.greenspider.view.rentcar.rent;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sellavel.greenspider.R;

/**
 * Generic over subclasses of the activity so that one binder also serves them.
 */
public class SpecicalMealActivity$$ViewBinder<T extends SpecicalMealActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the given description when the id is absent, so each of
        // these ids must be in the inflated layout. castView then fails if the found view does not
        // match the field's declared type.
        view = finder.findRequiredView(source, R.id.leftBarIcon, "field 'leftBarIcon'");
        target.leftBarIcon = finder.castView(view, R.id.leftBarIcon, "field 'leftBarIcon'");
        view = finder.findRequiredView(source, R.id.leftBarText, "field 'leftBarText'");
        target.leftBarText = finder.castView(view, R.id.leftBarText, "field 'leftBarText'");
        // The description names both the field and the click method because this one view serves
        // both bindings.
        view = finder.findRequiredView(source, R.id.leftBarL, "field 'leftBarL' and method 'onViewClicked'");
        target.leftBarL = finder.castView(view, R.id.leftBarL, "field 'leftBarL'");
        // ButterKnife's debouncing listener ignores repeated clicks that come in quick succession,
        // so a double tap on leftBarL reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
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
        view = finder.findRequiredView(source, R.id.pt_tabs, "field 'mTabLayout'");
        target.mTabLayout = finder.castView(view, R.id.pt_tabs, "field 'mTabLayout'");
    }

    @Override
    public void unbind(T target) {
        // After this, any use of these fields throws NullPointerException, so nothing may touch
        // them once onDestroy has run.
        target.leftBarIcon = null;
        target.leftBarText = null;
        target.leftBarL = null;
        target.barTitle = null;
        target.rightBarIcon = null;
        target.rightBarText = null;
        target.rightBarL = null;
        target.toolBar = null;
        target.mTabLayout = null;
    }
}
