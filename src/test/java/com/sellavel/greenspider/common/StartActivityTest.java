/*
 * Drives the splash screen on Robolectric's paused main looper, advancing its clock by hand. The
 * first test watches the countdown tick once a second and hand off to MainActivity after three
 * seconds. It then renders the main screen, once the home data has loaded, into a PNG under
 * target/screenshots. The second test taps enter twice and expects only one MainActivity start.
 */
package com.sellavel.greenspider.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import com.sellavel.greenspider.Api;
import com.sellavel.greenspider.MainActivity;
import com.sellavel.greenspider.R;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    /** The splash counts down 3 s, hands on to the main screen and finishes; the main screen is written to target/. */
    @Test
    public void splashCountsDownThenOpensTheMainScreen() throws Exception {
        Api.server();
        StartActivity splash = Robolectric.buildActivity(StartActivity.class).setup().get();
        // One second of looper time turns the label to "2s", so the count starts at 3 and drops by
        // one each second.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals("2s", ((TextView) splash.findViewById(R.id.tv_second)).getText().toString());
        // This adds three more seconds, four in all, which runs the clock past the three-second
        // mark.
        ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // Building MainActivity from the captured intent keeps any extras the splash attached.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        TextView carName = main.findViewById(R.id.car_name);
        // The car name is filled from the server's answer; a screenshot taken earlier would show
        // the screen before it loads.
        Api.idleUntil("the home page's popular cars", () -> carName.getText().length() > 0);
        View decor = main.getWindow().getDecorView();
        // setup() makes the activity visible, so the decor view has a laid-out size to size the
        // bitmap by.
        Bitmap shot = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(shot));
        File out = new File("target/screenshots/main_screen.png");
        out.getParentFile().mkdirs();
        try (FileOutputStream fos = new FileOutputStream(out)) {
            // compress answers false when encoding fails, so a broken screenshot fails the test.
            assertTrue(shot.compress(Bitmap.CompressFormat.PNG, 100, fos));
        }
    }

    @Test
    public void enterOpensTheMainScreenAtOnce() {
        Api.server();
        StartActivity splash = Robolectric.buildActivity(StartActivity.class).setup().get();
        splash.findViewById(R.id.tv_jinru).performClick();
        splash.findViewById(R.id.tv_jinru).performClick(); // a quick second tap
        // Five seconds also outlasts the countdown, so a timer hand-off that still ran after the
        // tap would show as a second start.
        ShadowLooper.idleMainLooper(5, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // Each call removes the intent it returns, so null here means exactly one start.
        assertNull("the main screen opens once", shadowOf(splash).getNextStartedActivity());
        assertTrue(splash.isFinishing());
    }
}
