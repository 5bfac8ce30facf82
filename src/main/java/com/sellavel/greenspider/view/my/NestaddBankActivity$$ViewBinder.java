/*
 * Wires thirteen views of NestaddBankActivity into its fields by id and routes clicks on ten of
 * them to the activity's single onViewClicked(View) handler. The clicked view is passed along so
 * the handler can branch on its id. The three text fields etChika, etShenfenhao and etKahao are
 * bound without any listener, and unbind clears all thirteen fields again.
 */
package com.sellavel.greenspider.view.my;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sellavel.greenspider.R;

public class NestaddBankActivity$$ViewBinder<T extends NestaddBankActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // view is reused for each lookup, and every setOnClickListener below attaches to the view
    // found just before it.
    View view;
    // If the source lacks this id, findRequiredView fails with a message built from the quoted
    // description, which names both the field and the click method.
    view = finder.findRequiredView(source, R.id.leftBarIcon, "field 'leftBarIcon' and method 'onViewClicked'");
    target.leftBarIcon = finder.castView(view, R.id.leftBarIcon, "field 'leftBarIcon'");
    // p0 is the clicked view itself, so onViewClicked sees leftBarIcon's id. That id matches no
    // case in the handler's switch, so the click has no effect.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.leftBarText, "field 'leftBarText' and method 'onViewClicked'");
    target.leftBarText = finder.castView(view, R.id.leftBarText, "field 'leftBarText'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only this view and tv_sure_submit reach a case in onViewClicked. A click on this one
    // finishes the activity.
    view = finder.findRequiredView(source, R.id.leftBarL, "field 'leftBarL' and method 'onViewClicked'");
    target.leftBarL = finder.castView(view, R.id.leftBarL, "field 'leftBarL'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.barTitle, "field 'barTitle' and method 'onViewClicked'");
    target.barTitle = finder.castView(view, R.id.barTitle, "field 'barTitle'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rightBarIcon, "field 'rightBarIcon' and method 'onViewClicked'");
    target.rightBarIcon = finder.castView(view, R.id.rightBarIcon, "field 'rightBarIcon'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rightBarText, "field 'rightBarText' and method 'onViewClicked'");
    target.rightBarText = finder.castView(view, R.id.rightBarText, "field 'rightBarText'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rightBarL, "field 'rightBarL' and method 'onViewClicked'");
    target.rightBarL = finder.castView(view, R.id.rightBarL, "field 'rightBarL'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.toolBar, "field 'toolBar' and method 'onViewClicked'");
    target.toolBar = finder.castView(view, R.id.toolBar, "field 'toolBar'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The phone EditText also gets a click listener. Its id falls through the handler's switch, so
    // tapping it triggers nothing beyond the field's own behaviour.
    view = finder.findRequiredView(source, R.id.et_shoujihao, "field 'etShoujihao' and method 'onViewClicked'");
    target.etShoujihao = finder.castView(view, R.id.et_shoujihao, "field 'etShoujihao'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A click on the submit text reaches the bangding branch, which checks the four inputs before
    // posting them.
    view = finder.findRequiredView(source, R.id.tv_sure_submit, "field 'tvSureSubmit' and method 'onViewClicked'");
    target.tvSureSubmit = finder.castView(view, R.id.tv_sure_submit, "field 'tvSureSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining three inputs are only read by the activity, so they are bound without a
    // listener.
    view = finder.findRequiredView(source, R.id.et_chika, "field 'etChika'");
    target.etChika = finder.castView(view, R.id.et_chika, "field 'etChika'");
    view = finder.findRequiredView(source, R.id.et_shenfenhao, "field 'etShenfenhao'");
    target.etShenfenhao = finder.castView(view, R.id.et_shenfenhao, "field 'etShenfenhao'");
    view = finder.findRequiredView(source, R.id.et_kahao, "field 'etKahao'");
    target.etKahao = finder.castView(view, R.id.et_kahao, "field 'etKahao'");
  }

  /**
   * Nulls every bound field. After this, the activity's validation and request code would throw
   * NullPointerException if it ran.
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
    target.etShoujihao = null;
    target.tvSureSubmit = null;
    target.etChika = null;
    target.etShenfenhao = null;
    target.etKahao = null;
  }
}
