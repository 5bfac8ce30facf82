/*
 * Checks the refund list. It holds 15 rows, and tapping the third row opens the refund form. The
 * form's submit button is checked only for the toast it shows.
 */
package com.sellavel.greenspider.view.my;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.sellavel.greenspider.Api;
import com.sellavel.greenspider.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RefundActivityTest {

    @Test
    public void aRefundRowOpensTheRefundFormWhoseSubmitOnlyToasts() {
        RefundActivity refunds = Robolectric.buildActivity(RefundActivity.class).setup().get();
        RecyclerView rows = refunds.findViewById(R.id.recycler);
        // The count is asserted right after setup with no waiting, so the 15 rows must be in the
        // adapter as soon as the screen is created.
        assertEquals(15, rows.getAdapter().getItemCount());
        // Position 2 is the third row; it has to be laid out already, or
        // findViewHolderForAdapterPosition returns null.
        rows.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent next = shadowOf(refunds).getNextStartedActivity();
        assertEquals(DrawbackActivity.class.getName(), next.getComponent().getClassName());

        // The form is built from the very intent the row started, so any extras the row put on it
        // reach the form.
        DrawbackActivity form = Robolectric.buildActivity(DrawbackActivity.class, next).setup().get();
        assertEquals("退款", ((TextView) form.findViewById(R.id.barTitle)).getText().toString());
        Api.click(form.findViewById(R.id.btn_commit));
        assertEquals("点击了提交", ShadowToast.getTextOfLatestToast());
    }
}
