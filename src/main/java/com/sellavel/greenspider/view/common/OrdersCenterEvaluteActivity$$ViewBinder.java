/*
 * Binds the views of OrdersCenterEvaluteActivity's layout to that activity's fields and sends its
 * clicks to onViewClicked. bind must run after the content view exists. For each id it calls
 * findRequiredView, casts the result with castView and stores it in the matching field on target.
 * For six of the ids it also installs a DebouncingOnClickListener that forwards the click. unbind
 * sets every field that bind assigned back to null, so the two calls form a pair over the
 * activity's view lifetime.
 */
package com.sellavel.greenspider.view.common;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sellavel.greenspider.R;
import com.sellavel.greenspider.widget.RatingBar;

/**
 * T is bounded to the activity so that bind can write its fields directly; those fields have
 * package access and this class sits in the same package.
 */
public class OrdersCenterEvaluteActivity$$ViewBinder<T extends OrdersCenterEvaluteActivity> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		// One local is reused for every lookup, so each setOnClickListener call applies to the
		// view found just before it.
		View view;
		// findRequiredView throws when the id is missing from source and puts the description
		// string in the message. If a view is removed from the layout, bind fails at that id and
		// no later field gets assigned.
		view = finder.findRequiredView(source, R.id.leftBarIcon, "field 'leftBarIcon'");
		target.leftBarIcon = finder.castView(view, R.id.leftBarIcon, "field 'leftBarIcon'");
		view = finder.findRequiredView(source, R.id.leftBarText, "field 'leftBarText'");
		target.leftBarText = finder.castView(view, R.id.leftBarText, "field 'leftBarText'");
		// The description names both the field and the method because this view also gets a click
		// listener below.
		view = finder.findRequiredView(source, R.id.leftBarL, "field 'leftBarL' and method 'onViewClicked'");
		target.leftBarL = finder.castView(view, R.id.leftBarL, "field 'leftBarL'");
		// The listener holds the final target and passes the clicked view on, and onViewClicked
		// tells the clicks apart by view id. DebouncingOnClickListener drops rapid repeat clicks,
		// so a double tap is handled once.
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
		// rightBarL is bound but gets no listener, so its clicks never reach onViewClicked.
		view = finder.findRequiredView(source, R.id.rightBarL, "field 'rightBarL'");
		target.rightBarL = finder.castView(view, R.id.rightBarL, "field 'rightBarL'");
		view = finder.findRequiredView(source, R.id.toolBar, "field 'toolBar'");
		target.toolBar = finder.castView(view, R.id.toolBar, "field 'toolBar'");
		// The lookup uses the layout id driver_pic_iv, while the value is stored in the field
		// named img. Renaming either side means updating both this line and the activity.
		view = finder.findRequiredView(source, R.id.driver_pic_iv, "field 'img'");
		target.img = finder.castView(view, R.id.driver_pic_iv, "field 'img'");
		view = finder.findRequiredView(source, R.id.driver_name_tv, "field 'tvname'");
		target.tvname = finder.castView(view, R.id.driver_name_tv, "field 'tvname'");
		view = finder.findRequiredView(source, R.id.driver_year_tv, "field 'tvtime'");
		target.tvtime = finder.castView(view, R.id.driver_year_tv, "field 'tvtime'");
		view = finder.findRequiredView(source, R.id.driver_tv, "field 'tvdriver'");
		target.tvdriver = finder.castView(view, R.id.driver_tv, "field 'tvdriver'");
		view = finder.findRequiredView(source, R.id.mendian_tv, "field 'mendian_tv'");
		target.mendian_tv = finder.castView(view, R.id.mendian_tv, "field 'mendian_tv'");
		view = finder.findRequiredView(source, R.id.starBar_fuwu, "field 'starBar_fuwu'");
		target.starBar_fuwu = finder.castView(view, R.id.starBar_fuwu, "field 'starBar_fuwu'");
		view = finder.findRequiredView(source, R.id.starBar_jishu, "field 'starBar_jishu'");
		target.starBar_jishu = finder.castView(view, R.id.starBar_jishu, "field 'starBar_jishu'");
		view = finder.findRequiredView(source, R.id.starBar_driver, "field 'starBar_driver'");
		target.starBar_driver = finder.castView(view, R.id.starBar_driver, "field 'starBar_driver'");
		view = finder.findRequiredView(source, R.id.fell, "field 'fell'");
		target.fell = finder.castView(view, R.id.fell, "field 'fell'");
		// img1, img2 and img3 each get their own listener. All three forward to the same handler,
		// which starts a different picker request per id.
		view = finder.findRequiredView(source, R.id.img1, "field 'img1' and method 'onViewClicked'");
		target.img1 = finder.castView(view, R.id.img1, "field 'img1'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.img2, "field 'img2' and method 'onViewClicked'");
		target.img2 = finder.castView(view, R.id.img2, "field 'img2'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.img3, "field 'img3' and method 'onViewClicked'");
		target.img3 = finder.castView(view, R.id.img3, "field 'img3'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.niming, "field 'niming' and method 'onViewClicked'");
		target.niming = finder.castView(view, R.id.niming, "field 'niming'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.img1_tv, "field 'img1_tv'");
		target.img1_tv = finder.castView(view, R.id.img1_tv, "field 'img1_tv'");
		view = finder.findRequiredView(source, R.id.img2_tv, "field 'img2_tv'");
		target.img2_tv = finder.castView(view, R.id.img2_tv, "field 'img2_tv'");
		view = finder.findRequiredView(source, R.id.img3_tv, "field 'img3_tv'");
		target.img3_tv = finder.castView(view, R.id.img3_tv, "field 'img3_tv'");
		// btn_commit uses the same pattern. Its click reaches the validation and submit branch in
		// onViewClicked.
		view = finder.findRequiredView(source, R.id.btn_commit, "field 'btn_commit' and method 'onViewClicked'");
		target.btn_commit = finder.castView(view, R.id.btn_commit, "field 'btn_commit'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.img1_iv, "field 'img1_iv'");
		target.img1_iv = finder.castView(view, R.id.img1_iv, "field 'img1_iv'");
		view = finder.findRequiredView(source, R.id.img2_iv, "field 'img2_iv'");
		target.img2_iv = finder.castView(view, R.id.img2_iv, "field 'img2_iv'");
		view = finder.findRequiredView(source, R.id.img3_iv, "field 'img3_iv'");
		target.img3_iv = finder.castView(view, R.id.img3_iv, "field 'img3_iv'");
		// The last three lookups fill the order summary text views that setData writes into once
		// the order data arrives.
		view = finder.findRequiredView(source, R.id.num, "field 'num'");
		target.num = finder.castView(view, R.id.num, "field 'num'");
		view = finder.findRequiredView(source, R.id.get_order, "field 'get_order'");
		target.get_order = finder.castView(view, R.id.get_order, "field 'get_order'");
		view = finder.findRequiredView(source, R.id.pay, "field 'pay'");
		target.pay = finder.castView(view, R.id.pay, "field 'pay'");
	}

	/**
	 * unbind clears the same fields that bind assigned, in the same order. After this call, any
	 * code that touches those fields on target gets null.
	 */
	@Override
	public void unbind(T target) {
		target.leftBarIcon = null;
		target.leftBarText = null;
		target.leftBarL = null;
		target.barTitle = null;
		target.rightBarIcon = null;
		target.rightBarText = null;
		target.rightBarL = null;
		target.toolBar = null;
		target.img = null;
		target.tvname = null;
		target.tvtime = null;
		target.tvdriver = null;
		target.mendian_tv = null;
		target.starBar_fuwu = null;
		target.starBar_jishu = null;
		target.starBar_driver = null;
		target.fell = null;
		target.img1 = null;
		target.img2 = null;
		target.img3 = null;
		target.niming = null;
		target.img1_tv = null;
		target.img2_tv = null;
		target.img3_tv = null;
		target.btn_commit = null;
		target.img1_iv = null;
		target.img2_iv = null;
		target.img3_iv = null;
		target.num = null;
		target.get_order = null;
		target.pay = null;
	}
}
