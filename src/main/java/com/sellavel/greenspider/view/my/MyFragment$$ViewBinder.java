/*
 * Binds the views of a MyFragment layout to that fragment's fields and routes their clicks to the
 * fragment. bind looks up each id under the given source view, casts it to the field's type,
 * stores it in the target and, for clickable ids, installs a listener that calls
 * target.onViewClicked. Some views are only stored for display, and tv_my_message only gets a
 * listener. unbind sets every stored field back to null, so bind must come first and the fragment
 * must check its fields for null once unbind has run.
 */
package com.sellavel.greenspider.view.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sellavel.greenspider.R;
import com.sellavel.greenspider.widget.CircleImageView;

public class MyFragment$$ViewBinder<T extends MyFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * The source is the root view that MyFragment passes to ButterKnife.bind, so every lookup
   * searches only that inflated layout. The target is captured by the anonymous listeners, and
   * they keep calling it for as long as the views live.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for each lookup; once a view's field and listener are set, the reference
    // is no longer needed.
    View view;
    // findRequiredView throws with this description when the id is absent, so a layout that lacks
    // any listed id fails here at bind time rather than later with a null field.
    view = finder.findRequiredView(source, R.id.look_more_order_tv, "field 'lookMoreOrderTv' and method 'onViewClicked'");
    // castView converts to the declared field type, here a TextView. If the layout uses another
    // view class for this id, it fails with the field description instead of a bare
    // ClassCastException.
    target.lookMoreOrderTv = finder.castView(view, R.id.look_more_order_tv, "field 'lookMoreOrderTv'");
    // ButterKnife's DebouncingOnClickListener drops a click that arrives while an earlier
    // debounced click is still being handled. A fast double tap therefore starts only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this method forwards to the same onViewClicked. The fragment picks the
        // action from v.getId(), so the icon and the row of a pair, such as ic_all_orders_iv and
        // all_orders_rl, open the same screen.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ic_all_orders_iv, "field 'icAllOrdersIv' and method 'onViewClicked'");
    target.icAllOrdersIv = finder.castView(view, R.id.ic_all_orders_iv, "field 'icAllOrdersIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.all_orders_rl, "field 'allOrdersRl' and method 'onViewClicked'");
    target.allOrdersRl = finder.castView(view, R.id.all_orders_rl, "field 'allOrdersRl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.wait_pay_iv, "field 'waitPayIv' and method 'onViewClicked'");
    target.waitPayIv = finder.castView(view, R.id.wait_pay_iv, "field 'waitPayIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.wait_pay_rl, "field 'waitPayRl' and method 'onViewClicked'");
    target.waitPayRl = finder.castView(view, R.id.wait_pay_rl, "field 'waitPayRl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mallIcon, "field 'mallIcon' and method 'onViewClicked'");
    target.mallIcon = finder.castView(view, R.id.mallIcon, "field 'mallIcon'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.wait_evaluate_rl, "field 'waitEvaluateRl' and method 'onViewClicked'");
    target.waitEvaluateRl = finder.castView(view, R.id.wait_evaluate_rl, "field 'waitEvaluateRl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.refund_iv, "field 'refundIv' and method 'onViewClicked'");
    target.refundIv = finder.castView(view, R.id.refund_iv, "field 'refundIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.refund_rl, "field 'refundRl' and method 'onViewClicked'");
    target.refundRl = finder.castView(view, R.id.refund_rl, "field 'refundRl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.finished_iv, "field 'finishedIv' and method 'onViewClicked'");
    target.finishedIv = finder.castView(view, R.id.finished_iv, "field 'finishedIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.finished_rl, "field 'finishedRl' and method 'onViewClicked'");
    target.finishedRl = finder.castView(view, R.id.finished_rl, "field 'finishedRl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_wallet, "field 'tvWallet' and method 'onViewClicked'");
    target.tvWallet = finder.castView(view, R.id.tv_wallet, "field 'tvWallet'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_my_coupon, "field 'tvMyCoupon' and method 'onViewClicked'");
    target.tvMyCoupon = finder.castView(view, R.id.tv_my_coupon, "field 'tvMyCoupon'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_my_collection, "field 'tvMyCollection' and method 'onViewClicked'");
    target.tvMyCollection = finder.castView(view, R.id.tv_my_collection, "field 'tvMyCollection'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_my_renzheng, "field 'tvMyRenzheng' and method 'onViewClicked'");
    target.tvMyRenzheng = finder.castView(view, R.id.tv_my_renzheng, "field 'tvMyRenzheng'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_invited_code, "field 'tvInvitedCode' and method 'onViewClicked'");
    target.tvInvitedCode = finder.castView(view, R.id.tv_invited_code, "field 'tvInvitedCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_setting, "field 'tvSetting' and method 'onViewClicked'");
    target.tvSetting = finder.castView(view, R.id.tv_setting, "field 'tvSetting'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.icon_my, "field 'icon_my' and method 'onViewClicked'");
    target.icon_my = finder.castView(view, R.id.icon_my, "field 'icon_my'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // user_name and user_level are only filled with text by the fragment, so they get no click
    // listener.
    view = finder.findRequiredView(source, R.id.user_name, "field 'user_name'");
    target.user_name = finder.castView(view, R.id.user_name, "field 'user_name'");
    view = finder.findRequiredView(source, R.id.user_level, "field 'user_level'");
    target.user_level = finder.castView(view, R.id.user_level, "field 'user_level'");
    // This row is both stored and clickable. The fragment also changes its visibility after
    // loading user info, which is why it needs a field.
    view = finder.findRequiredView(source, R.id.return_money_recode_rl, "field 'returnMoneyRecodeRl' and method 'onViewClicked'");
    target.returnMoneyRecodeRl = finder.castView(view, R.id.return_money_recode_rl, "field 'returnMoneyRecodeRl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The customer-service row gets a listener, and its click leads to the phone confirmation
    // popup.
    view = finder.findRequiredView(source, R.id.rl_server, "field 'rlServer' and method 'onViewClicked'");
    target.rlServer = finder.castView(view, R.id.rl_server, "field 'rlServer'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three views are display-only. The server_phone field also serves as the anchor when
    // the fragment shows its call popup.
    view = finder.findRequiredView(source, R.id.server_phone_tv, "field 'serverPhoneTv'");
    target.serverPhoneTv = finder.castView(view, R.id.server_phone_tv, "field 'serverPhoneTv'");
    view = finder.findRequiredView(source, R.id.tv_update_note, "field 'tv_update_note'");
    target.tv_update_note = finder.castView(view, R.id.tv_update_note, "field 'tv_update_note'");
    view = finder.findRequiredView(source, R.id.server_phone, "field 'server_phone'");
    target.server_phone = finder.castView(view, R.id.server_phone, "field 'server_phone'");
    // tv_my_message has a listener but no field, so nothing for it appears in unbind. The listener
    // stays on the view until the view is discarded.
    view = finder.findRequiredView(source, R.id.tv_my_message, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears every field bound above so the fragment holds no references to a destroyed view
   * hierarchy. The fragment's network callbacks test returnMoneyRecodeRl and tv_update_note for
   * null to detect that this has run. Listeners are not removed here.
   */
  @Override public void unbind(T target) {
    target.lookMoreOrderTv = null;
    target.icAllOrdersIv = null;
    target.allOrdersRl = null;
    target.waitPayIv = null;
    target.waitPayRl = null;
    target.mallIcon = null;
    target.waitEvaluateRl = null;
    target.refundIv = null;
    target.refundRl = null;
    target.finishedIv = null;
    target.finishedRl = null;
    target.tvWallet = null;
    target.tvMyCoupon = null;
    target.tvMyCollection = null;
    target.tvMyRenzheng = null;
    target.tvInvitedCode = null;
    target.tvSetting = null;
    target.icon_my = null;
    target.user_name = null;
    target.user_level = null;
    target.returnMoneyRecodeRl = null;
    target.rlServer = null;
    target.serverPhoneTv = null;
    target.tv_update_note = null;
    target.server_phone = null;
  }
}
