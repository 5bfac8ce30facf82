/*
 * Robolectric tests for the bank card screens, run against the stub server through the Api helper.
 * The first test adds a card from BankCadeActivity through NestaddBankActivity and checks it in
 * the card list. It then picks that card in BankCardChooseActivity for WithdrawCashActivity and
 * deletes it with the list's swipe menu. The second test checks that the add form reports empty
 * fields one at a time and that the server refuses a bad card number.
 */
package com.sellavel.greenspider.view.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.sellavel.greenspider.Api;
import com.sellavel.greenspider.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import stubserver.User;

@RunWith(RobolectricTestRunner.class)
public class BankCadeActivityTest {

    /**
     * Reads the text of the TextView with the given id inside a row or other view; it fails with a
     * ClassCastException if that id is not a TextView.
     */
    private static String text(android.view.View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Fills the four form fields in the order phone, card number, holder name, ID card number;
     * every call overwrites all four, so empty strings clear a field.
     */
    private static void fill(Activity a, String phone, String card, String name, String idcard) {
        ((EditText) a.findViewById(R.id.et_shoujihao)).setText(phone);
        ((EditText) a.findViewById(R.id.et_kahao)).setText(card);
        ((EditText) a.findViewById(R.id.et_chika)).setText(name);
        ((EditText) a.findViewById(R.id.et_shenfenhao)).setText(idcard);
    }

    /**
     * Sends one synthetic leftward drag at a fixed height: down at x=300, moves to 150 then 20,
     * and up at 20, spread over 150 ms from the same down time. The list needs this full gesture
     * to open a row's menu.
     */
    private static void swipeLeft(ListView list, float y) {
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 150, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 20, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, 20, y, 0));
    }

    @Test
    public void anAddedCardShowsInTheListThePickerAndTheWithdrawalAndIsDeleted() {
        User u = Api.login("10.00");
        BankCadeActivity cards = Robolectric.buildActivity(BankCadeActivity.class).setup().get();
        ListView list = cards.findViewById(R.id.rl_banklist);
        // Waits for the first load to set an adapter, so the later row count reflects the reloaded
        // list and not a list that hasn't loaded yet.
        Api.idleUntil("the empty list", () -> list.getAdapter() != null);

        Api.click(cards.findViewById(R.id.ll_addbank));
        // Robolectric only records the started intent, so the add screen is built from the intent
        // that the list screen asked to start.
        NestaddBankActivity add = Robolectric.buildActivity(NestaddBankActivity.class, shadowOf(cards).getNextStartedActivity()).setup().get();
        fill(add, "13912345678", "6228480012345678", "李四", "110101199001011234");
        Api.click(add.findViewById(R.id.tv_sure_submit));
        // The list screen stays alive while the form submits, and the test waits for it to show
        // exactly one row.
        Api.idleUntil("the new card in the list", () -> list.getChildCount() == 1);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        assertTrue(add.isFinishing());
        assertEquals("中国农业银行", text(list.getChildAt(0), R.id.type_bank));
        // Only the last four digits of 6228480012345678 are shown, which gives 尾号5678.
        assertEquals("尾号5678", text(list.getChildAt(0), R.id.weihao));

        WithdrawCashActivity w = Robolectric.buildActivity(WithdrawCashActivity.class).setup().get();
        // With one card on file, the withdrawal screen shows it without any picking.
        Api.idleUntil("the default card", () -> text(w.getWindow().getDecorView(), R.id.weihao).equals("尾号5678"));
        Api.click(w.findViewById(R.id.ll_choice_bank));
        // Taken as a for-result start, so the chooser's answer can be delivered back to this
        // screen below.
        ShadowActivity.IntentForResult pick = shadowOf(w).getNextStartedActivityForResult();
        BankCardChooseActivity choose = Robolectric.buildActivity(BankCardChooseActivity.class, pick.intent).setup().get();
        RecyclerView rows = choose.findViewById(R.id.recycler);
        Api.idleUntil("the card to pick", () -> rows.getChildCount() == 1);
        Api.click(rows.getChildAt(0).findViewById(R.id.relativelayout_bank_card));
        assertEquals(Activity.RESULT_OK, shadowOf(choose).getResultCode());
        Intent picked = shadowOf(choose).getResultIntent();
        // The picked row returns the bank_id of the user's latest bank_cards record on the server
        // as the "id" extra.
        assertEquals(Api.last("bank_cards", u).get("bank_id").getAsString(), picked.getStringExtra("id"));
        // Robolectric does not route results between separately built activities, so the chooser's
        // result is handed to the withdrawal screen by hand.
        shadowOf(w).receiveResult(pick.intent, Activity.RESULT_OK, picked);
        assertEquals("中国农业银行", text(w.getWindow().getDecorView(), R.id.bank_type));

        // Half the row height puts the gesture on row 0.
        swipeLeft(list, list.getChildAt(0).getHeight() / 2f);
        // The row's second child holds the swipe menu, and its first item is the delete button.
        ViewGroup menu = (ViewGroup) ((ViewGroup) list.getChildAt(0)).getChildAt(1);
        assertEquals("删除", ((TextView) menu.getChildAt(0)).getText().toString());
        // A positive scrollX means the row has slid left to uncover the menu.
        assertTrue(list.getChildAt(0).getScrollX() > 0);
        Api.click(menu.getChildAt(0));
        Api.idleUntil("the list without the card", () -> list.getChildCount() == 0);
        // The card is gone on the server as well as from the list.
        assertTrue(Api.mine("bank_cards", u).isEmpty());
    }

    @Test
    public void theFormIsCheckedInOrderAndTheServerRefusesABadNumber() {
        Api.login("0.00");
        // This time the form is reached from the intro screen's submit button, not from the card
        // list.
        AddbankActivity intro = Robolectric.buildActivity(AddbankActivity.class).setup().get();
        Api.click(intro.findViewById(R.id.tv_submit));
        NestaddBankActivity a = Robolectric.buildActivity(NestaddBankActivity.class, shadowOf(intro).getNextStartedActivity()).setup().get();
        // Each step fills one more field, and the toast names the first empty one, so the checks
        // run phone, card, name, then ID card.
        String[][] steps = {{"", "", "", "", "请输入手机号"}, {"13912345678", "", "", "", "请输入卡号"},
                {"13912345678", "1234", "", "", "请输入持卡人姓名"}, {"13912345678", "1234", "李四", "", "请输入身份证号"}};
        for (String[] s : steps) {
            fill(a, s[0], s[1], s[2], s[3]);
            Api.click(a.findViewById(R.id.tv_sure_submit));
            assertEquals(s[4], ShadowToast.getTextOfLatestToast());
        }
        // A four-digit card number passes every on-device check, so only the server can refuse it.
        fill(a, "13912345678", "1234", "李四", "110101199001011234");
        Api.click(a.findViewById(R.id.tv_sure_submit));
        Api.idleUntil("the server's check", () -> "请输入正确的银行卡号".equals(ShadowToast.getTextOfLatestToast()));
        // After a refusal the form stays open so the user can correct it.
        assertFalse(a.isFinishing());
    }
}
