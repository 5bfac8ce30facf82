/*
 * Connects each view id of the settings layout to the matching field of a SettingActivity, and
 * sends taps on eleven of those views to its single onViewClicked method. bind looks each view up
 * through the Finder, casts it to the field's declared type and stores it, so the layout must
 * already be inflated into source before bind runs. unbind later drops the stored references but
 * leaves the click listeners on the views. Both methods act only on the target passed in, and the
 * binder keeps no state of its own.
 */
package com.sellavel.greenspider.view.my;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sellavel.greenspider.R;

/**
 * T is bounded by SettingActivity so the binder can write its package-visible fields directly, and
 * the same code also binds any subclass.
 */
public class SettingActivity$$ViewBinder<T extends SettingActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup here is required: if an id is absent from source, the Finder throws, and the
   * quoted text names the field or method that needed it. A layout edit that removes or renames
   * one of these ids therefore fails at bind time, not later as a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.leftBarIcon, "field 'leftBarIcon'");
    // castView checks the view against the field's type. For example, if leftBarIcon became a
    // TextView in the layout while the field stays an ImageView, binding fails here with a message
    // built from this text.
    target.leftBarIcon = finder.castView(view, R.id.leftBarIcon, "field 'leftBarIcon'");
    view = finder.findRequiredView(source, R.id.leftBarText, "field 'leftBarText'");
    target.leftBarText = finder.castView(view, R.id.leftBarText, "field 'leftBarText'");
    // The text names both the field and the handler because this view is stored and also given a
    // click listener; each clickable view below follows the same pattern.
    view = finder.findRequiredView(source, R.id.leftBarL, "field 'leftBarL' and method 'onViewClicked'");
    target.leftBarL = finder.castView(view, R.id.leftBarL, "field 'leftBarL'");
    // ButterKnife's debouncing listener ignores further taps until the main thread has run the
    // reset it posts after a handled tap, so a quick double tap does not open two screens. The
    // handler gets the tapped view, and onViewClicked tells the views apart by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        // target is final so the listener can call back into the activity after bind returns; the
        // listener holds that reference for as long as the view holds the listener.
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
    view = finder.findRequiredView(source, R.id.textView2, "field 'textView2'");
    target.textView2 = finder.castView(view, R.id.textView2, "field 'textView2'");
    view = finder.findRequiredView(source, R.id.code_tv, "field 'codeTv'");
    target.codeTv = finder.castView(view, R.id.code_tv, "field 'codeTv'");
    view = finder.findRequiredView(source, R.id.rl_change_mima, "field 'rlChangeMima' and method 'onViewClicked'");
    target.rlChangeMima = finder.castView(view, R.id.rl_change_mima, "field 'rlChangeMima'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_outloding, "field 'btOutloding' and method 'onViewClicked'");
    target.btOutloding = finder.castView(view, R.id.bt_outloding, "field 'btOutloding'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_back_name, "field 'tvBackName'");
    target.tvBackName = finder.castView(view, R.id.tv_back_name, "field 'tvBackName'");
    view = finder.findRequiredView(source, R.id.rl_rename, "field 'rlRename' and method 'onViewClicked'");
    target.rlRename = finder.castView(view, R.id.rl_rename, "field 'rlRename'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.imageView4, "field 'imageView4' and method 'onViewClicked'");
    target.imageView4 = finder.castView(view, R.id.imageView4, "field 'imageView4'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.touxiang, "field 'touxiang' and method 'onViewClicked'");
    target.touxiang = finder.castView(view, R.id.touxiang, "field 'touxiang'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.phone, "field 'phone' and method 'onViewClicked'");
    target.phone = finder.castView(view, R.id.phone, "field 'phone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_toixiang, "field 'rlToixiang' and method 'onViewClicked'");
    target.rlToixiang = finder.castView(view, R.id.rl_toixiang, "field 'rlToixiang'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rootView, "field 'rootView'");
    target.rootView = finder.castView(view, R.id.rootView, "field 'rootView'");
    view = finder.findRequiredView(source, R.id.tele_tv, "field 'tele_tv'");
    target.tele_tv = finder.castView(view, R.id.tele_tv, "field 'tele_tv'");
    view = finder.findRequiredView(source, R.id.tv_version_code, "field 'tv_version_code'");
    target.tv_version_code = finder.castView(view, R.id.tv_version_code, "field 'tv_version_code'");
    view = finder.findRequiredView(source, R.id.rl_version_update, "field 'rl_version_update' and method 'onViewClicked'");
    target.rl_version_update = finder.castView(view, R.id.rl_version_update, "field 'rl_version_update'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_update_note, "field 'tv_update_note'");
    target.tv_update_note = finder.castView(view, R.id.tv_update_note, "field 'tv_update_note'");
    // tv_new_guidance and tv_about_us get only a listener and no field, so unbind has nothing to
    // clear for them.
    view = finder.findRequiredView(source, R.id.tv_new_guidance, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_about_us, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Sets each of the twenty-three fields assigned in bind back to null. The click listeners
   * attached in bind stay on their views.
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
    target.textView2 = null;
    target.codeTv = null;
    target.rlChangeMima = null;
    target.btOutloding = null;
    target.tvBackName = null;
    target.rlRename = null;
    target.imageView4 = null;
    target.touxiang = null;
    target.phone = null;
    target.rlToixiang = null;
    target.rootView = null;
    target.tele_tv = null;
    target.tv_version_code = null;
    target.rl_version_update = null;
    target.tv_update_note = null;
  }
}
