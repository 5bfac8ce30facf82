/*
 * Robolectric tests for the in-app web page screen, opened with the same title, URL and subtitle
 * extras the home banners use. One test checks the loaded banner URL and the pull-down refresh.
 * Robolectric runs no real layout or animation here, so the swipe gesture is built from synthetic
 * touch events and the spinner's animation is ended through reflection. The other test checks that
 * subtitle "1" shows a recruitment button leading to the driver form.
 */
package com.sellavel.greenspider.view.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.sellavel.greenspider.Api;
import com.sellavel.greenspider.R;
import com.sellavel.greenspider.view.home.DriverNeedActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;

@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {

    /** WebActivity as HomeFragment opens it for a banner of the server. */
    private static WebActivity open(String bannerId, String title, String subtitle) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class).putExtra("title", title)
                .putExtra("url", Api.server().baseUrl() + "banner/" + bannerId + ".html").putExtra("subtitle", subtitle);
        WebActivity web = Robolectric.buildActivity(WebActivity.class, i).setup().get();
        // Checking the loaded URL any earlier would find nothing, because the page is loaded only
        // after this delay.
        Api.idleFor(500); // it loads the page 500 ms later
        return web;
    }

    private static void touch(View v, int action, float y) {
        long t = SystemClock.uptimeMillis();
        // The touch sits at the view's horizontal centre with a caller-chosen y, so a series of
        // moves with growing y is read as a downward pull.
        MotionEvent e = MotionEvent.obtain(t, t, action, v.getWidth() / 2f, y, 0);
        v.dispatchTouchEvent(e);
        // Each event is recycled once dispatched, since MotionEvent.obtain takes it from a shared
        // pool.
        e.recycle();
    }

    @Test
    public void aBannerPageLoadsAndPullingDownReloadsIt() throws Exception {
        WebActivity a = open("4", "租车指南", "0");
        WebView web = a.findViewById(R.id.webI);
        assertEquals("租车指南", ((TextView) a.findViewById(R.id.barTitle)).getText().toString());
        assertEquals(Api.server().baseUrl() + "banner/4.html", shadowOf(web).getLastLoadedUrl());
        // Subtitle "0" hides the recruitment button; the second test shows that "1" makes it
        // visible.
        assertEquals(View.GONE, a.findViewById(R.id.btn_driver_zhaomu).getVisibility());
        shadowOf(web).performSuccessfulPageLoadClientCallbacks(); // from now on the WebView reports page loads
        SwipeRefreshLayout swipe = a.findViewById(R.id.webSwip);
        touch(swipe, MotionEvent.ACTION_DOWN, 10); // pull down from the top of the page
        // The down at y 10, ten moves to y 400 in 40-pixel steps and the up together pull far
        // enough that the layout starts refreshing.
        for (int y = 40; y <= 400; y += 40) touch(swipe, MotionEvent.ACTION_MOVE, y);
        touch(swipe, MotionEvent.ACTION_UP, 400);
        assertTrue(swipe.isRefreshing());
        // Robolectric draws no frames, so the spinner's move animation is ended by hand; its end starts the refresh
        Method end = View.class.getDeclaredMethod("onAnimationEnd");
        // onAnimationEnd is not public on View, so reflection is needed to call it on child 1,
        // which the comment above calls the spinner.
        end.setAccessible(true);
        end.invoke(swipe.getChildAt(1));
        // Idling the main looper runs the reload and the page-load callbacks that end the refresh.
        shadowOf(Looper.getMainLooper()).idle();
        // the spinner stops only when the reloaded page reports 100 %
        assertFalse(swipe.isRefreshing());
        // The reload loads the same banner URL again.
        assertEquals(Api.server().baseUrl() + "banner/4.html", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void theDriverBannerPageOpensTheRecruitmentForm() {
        WebActivity a = open("2", "司机招募", "1");
        View button = a.findViewById(R.id.btn_driver_zhaomu);
        assertEquals(View.VISIBLE, button.getVisibility());
        // The button starts DriverNeedActivity; the test checks only which screen opens, not its
        // extras.
        Api.click(button);
        assertEquals(DriverNeedActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }
}
