/*
 * Tests the order list screen against the stub server, using orders placed through Api.placeOrder.
 * The tests check that a row opens the order details with its prices and shops. They check that
 * cancelling asks for confirmation, drops the order from its tab, and is refused once the order is
 * paid or belongs to another user. They also check that paying from the list passes the amounts to
 * the payment screen and charges the wallet. open(type, n) starts the screen on a tab and waits
 * for exactly n rows with the first one bound.
 */
package com.sellavel.greenspider.view.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.sellavel.greenspider.Api;
import com.sellavel.greenspider.R;
import com.sellavel.greenspider.view.common.PayForSuccessActivity;
import com.sellavel.greenspider.view.common.SurePayForActivity;
import com.sellavel.greenspider.view.rentcar.OrderDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;

@RunWith(RobolectricTestRunner.class)
public class AllOrderActivityTest {

    /** AllOrderActivity as MyFragment opens it, with the tab index in "type", once its list shows n rows. */
    static AllOrderActivity open(int type, int n) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), AllOrderActivity.class).putExtra("type", type);
        AllOrderActivity a = Robolectric.buildActivity(AllOrderActivity.class, i).setup().get();
        RecyclerView list = a.findViewById(R.id.car_list_recycler);
        // Requiring a view holder at position 0, besides the count, waits for layout, so row(a, 0)
        // then finds a laid-out row.
        Api.idleUntil(n + " rows", () -> list.getAdapter().getItemCount() == n && list.findViewHolderForAdapterPosition(0) != null);
        return a;
    }

    static View row(Activity a, int position) {
        // If the position is not laid out, findViewHolderForAdapterPosition returns null and this
        // throws a NullPointerException.
        return ((RecyclerView) a.findViewById(R.id.car_list_recycler)).findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void aRowOpensTheOrdersDetails() {
        JsonObject o = Api.placeOrder(Api.newToken(), 5, 3, 2, 1);
        AllOrderActivity list = open(0, 1);
        row(list, 0).findViewById(R.id.layout_order).performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(o.get("order_id").getAsString(), next.getStringExtra("id"));

        OrderDetailActivity d = Robolectric.buildActivity(OrderDetailActivity.class, next).setup().get();
        Api.idleUntil("the details", () -> !text(d, R.id.order_no).isEmpty());
        assertEquals("订单号：" + o.get("order_no").getAsString(), text(d, R.id.order_no));
        assertEquals("待付款", text(d, R.id.order_status));
        assertEquals("大众朗逸", text(d, R.id.car_type_tv));
        assertEquals("¥150.00*3天*2辆", text(d, R.id.cost));
        assertEquals("¥200.00*1位*3天", text(d, R.id.cost_driver));
        assertEquals("10000.00", text(d, R.id.cost_pay));
        // The total is the rent only: 150.00 × 3 days × 2 cars = 900.00, plus 200.00 × 1 driver ×
        // 3 days = 600.00, gives 1500.00; the 10000.00 deposit is shown separately.
        assertEquals("1500.00", text(d, R.id.total));
        assertEquals("杭州市杭州西湖店", text(d, R.id.get_car_location_tv));
        assertEquals("杭州市杭州武林店", text(d, R.id.huan_car_location_tv));
    }

    @Test
    public void cancellingAnUnpaidOrderAsksFirstAndDropsItFromTheTab() {
        String token = Api.newToken();
        // Both orders are listed; since cancelling row 0 changes goes, the later order is shown
        // first.
        JsonObject stays = Api.placeOrder(token, 1, 2, 1, 0), goes = Api.placeOrder(token, 5, 2, 1, 0);
        AllOrderActivity list = open(1, 2);
        row(list, 0).findViewById(R.id.cancal).performClick();
        // The confirmation popup is read straight from the activity's confirmPop field, which this
        // test reaches from the same package.
        View pop = list.confirmPop.getContentView();
        assertEquals("是否确定取消订单", ((TextView) pop.findViewById(R.id.messagetext)).getText().toString());
        pop.findViewById(R.id.sureBtnL).performClick();
        Api.idleUntil("the answer", () -> "取消订单成功!".equals(ShadowToast.getTextOfLatestToast()));
        // The JsonObject from placeOrder is the server's own order record, so the cancel's new
        // status "100" shows up in it.
        assertEquals("100", goes.get("status").getAsString());
        Api.idleFor(500);
        Api.idleUntil("the refreshed tab", () -> ((RecyclerView) list.findViewById(R.id.car_list_recycler)).getAdapter().getItemCount() == 1);
        assertEquals("订单号：" + stays.get("order_no").getAsString(), ((TextView) row(list, 0).findViewById(R.id.tv_order)).getText().toString());

        // meanwhile paid elsewhere: the server refuses, the app says why
        stays.addProperty("status", "2");
        row(list, 0).findViewById(R.id.cancal).performClick();
        list.confirmPop.getContentView().findViewById(R.id.sureBtnL).performClick();
        Api.idleUntil("the refusal", () -> "该订单不能取消".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("2", stays.get("status").getAsString());
        // nor can anyone cancel another user's order
        JsonObject other = Api.placeOrder(token, 9, 2, 1, 0);
        // The cancel endpoint is called directly with a different user's token, and the server
        // answers result "0" and leaves the order at status 1.
        assertEquals("0", Api.post("MyOrder/cancle_order", "token", "demo-token", "order_id", other.get("order_id").getAsString())
                .get("result").getAsString());
        assertEquals("1", other.get("status").getAsString());
    }

    @Test
    public void payFromTheListWithTheWallet() {
        String token = Api.newToken();
        // The wallet must cover 11500.00; after paying, 20000.00 - 11500.00 = 8500.00 remains.
        Api.server().state.tokens.get(token).balance = new BigDecimal("20000.00");
        JsonObject o = Api.placeOrder(token, 5, 3, 2, 1);
        AllOrderActivity list = open(1, 1);
        row(list, 0).findViewById(R.id.conform).performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(SurePayForActivity.class.getName(), next.getComponent().getClassName());
        // This flag makes the payment screen's back button return to the order list, as the next
        // steps check.
        assertTrue(next.getBooleanExtra("isOrderCenter", false));
        assertEquals(o.get("order_no").getAsString(), next.getStringExtra("order_no"));
        assertEquals("1500.00", next.getStringExtra("rentMoney"));
        assertEquals("10000.00", next.getStringExtra("deposit"));

        // from the order centre, back goes to the order centre (no offer to cancel)
        SurePayForActivity pay = Robolectric.buildActivity(SurePayForActivity.class, next).setup().get();
        pay.findViewById(R.id.leftBarL).performClick();
        assertEquals(AllOrderActivity.class.getName(), shadowOf(pay).getNextStartedActivity().getComponent().getClassName());

        // A second screen is built from the same intent because the first one was left through its
        // back button.
        SurePayForActivity pay2 = Robolectric.buildActivity(SurePayForActivity.class, next).setup().get();
        Api.idleUntil("the amounts", () -> !text(pay2, R.id.all_money).isEmpty());
        // The shown sum is rent plus deposit, 1500.00 + 10000.00, printed with one decimal.
        assertEquals("¥ 11500.0", text(pay2, R.id.all_money));
        // Choosing the balance option before the pay button makes the payment come from the
        // wallet.
        Api.click(pay2.findViewById(R.id.blanceL));
        pay2.findViewById(R.id.btn_right_pay).performClick();
        Api.idleUntil("the payment", () -> "支付成功!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(PayForSuccessActivity.class.getName(), shadowOf(pay2).getNextStartedActivity().getComponent().getClassName());
        assertEquals("2", o.get("status").getAsString());
        assertEquals(new BigDecimal("8500.00"), Api.server().state.tokens.get(token).balance);
    }
}
