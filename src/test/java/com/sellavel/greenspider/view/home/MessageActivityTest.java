/*
 * Tests the message list screen against the stub server. One test checks that a user's own message
 * and the notices to everyone are listed with time and body. It then taps a row and expects the
 * details screen to show the full text and timestamp and to mark the message read in the server
 * state. The other test checks paging: the first page holds ten rows, a pull up at the end loads
 * the rest, and a further pull adds nothing. pullUp simulates the drag with raw touch events, and
 * row and text search the laid-out rows by title and view id.
 */
package com.sellavel.greenspider.view.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.sellavel.greenspider.Api;
import com.sellavel.greenspider.R;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.Data;
import stubserver.MessageApi;
import stubserver.User;

@RunWith(RobolectricTestRunner.class)
public class MessageActivityTest {

    @Test
    public void listsTheUsersMessagesAndARowOpensItsDetailsWhichMarksItRead() {
        User u = Api.server().state.tokens.get(Api.newToken());
        MessageApi.send(Api.server().state, u.id, "优惠券到账", "您获得一张租车优惠券。");
        // MyFragment's tv_my_message opens it without extras
        MessageActivity activity = Robolectric.buildActivity(MessageActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler);
        // At least three rows are waited for: the message sent above plus the notices to everyone
        // that the server already holds.
        Api.idleUntil("the messages", () -> list.getChildCount() >= 3);
        // newest first: the user's own message, then the notices to everyone
        assertEquals("优惠券到账", text(list.getChildAt(0), R.id.car_shop_name));
        // The welcome notice is looked up by title, since only the first row's position is
        // asserted.
        View welcome = row(list, "欢迎使用租车服务");
        assertEquals("2024-05-01", text(welcome, R.id.message_time_year));
        assertEquals("09:00", text(welcome, R.id.car_shop_distance));
        assertEquals("感谢您的使用，首次租车请先完成实名认证。", text(welcome, R.id.car_shop_details));

        welcome.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MessageDetailsActivity.class.getName(), next.getComponent().getClassName());
        MessageDetailsActivity details = Robolectric.buildActivity(MessageDetailsActivity.class, next).setup().get();
        TextView content = details.findViewById(R.id.message_details_name);
        Api.idleUntil("the message", () -> content.length() > 0);
        assertEquals("感谢您的使用，首次租车请先完成实名认证。", content.getText().toString());
        assertEquals("2024-05-01 09:00:00", ((TextView) details.findViewById(R.id.message_details_time)).getText().toString());
        Map<String, Set<String>> read = Api.server().state.bag("messages_read", HashMap::new);
        // The server keeps read message ids in a set per user id under "messages_read"; the id
        // checked is the "msg_id" extra the list passed to the details screen.
        assertTrue(read.get(u.id).contains(next.getStringExtra("msg_id")));
    }

    @Test
    public void pullingUpAtTheEndAppendsTheNextPageUntilTheLast() {
        User u = Api.server().state.tokens.get(Api.newToken());
        for (int i = 1; i <= 12; i++) MessageApi.send(Api.server().state, u.id, "通知" + i, "第" + i + "条");
        // and the notices to everyone
        int all = 12 + (int) Data.all(Api.server().state, "messages").stream().filter(m -> Data.s(m, "user_id").isEmpty()).count();
        MessageActivity activity = Robolectric.buildActivity(MessageActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler);
        // Twelve own messages alone exceed the ten-item first page, so a second page always
        // exists.
        Api.idleUntil("the first page", () -> list.getAdapter().getItemCount() == 10);
        pullUp(list);
        Api.idleUntil("the second page", () -> list.getAdapter().getItemCount() == all);
        // the last page is loaded: another pull asks for nothing more
        pullUp(list);
        // Pending work is run before the recount, so a second page request would have had time to
        // add rows.
        Api.settle();
        assertEquals(all, list.getAdapter().getItemCount());
    }

    /** Scrolls to the end and drags upwards on the refresh view. */
    private static void pullUp(RecyclerView list) {
        // Scrolling to the last item puts the list at its end before the drag; idleFor(0) lets
        // that scroll lay out.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        Api.idleFor(0);
        // The list's parent is taken as the pull-to-refresh view and gets the events, so it can
        // intercept them. The finger moves from y 400 to 100 in two steps over 150 ms, an upward
        // drag of 300 px.
        View pull = (View) list.getParent();
        long t = SystemClock.uptimeMillis();
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 400, 0));
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 250, 0));
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 100, 100, 0));
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, 100, 100, 0));
        // the screen asks for the next page a second after the pull
        Api.idleFor(1000);
    }

    private static View row(RecyclerView list, String title) {
        // Only laid-out rows are searched, so a title scrolled out of view ends in the
        // AssertionError.
        for (int i = 0; i < list.getChildCount(); i++) if (title.equals(text(list.getChildAt(i), R.id.car_shop_name))) return list.getChildAt(i);
        throw new AssertionError("no row " + title);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
