/*
 * Opens the help details screen with a help id in the "_id" extra and checks which page its
 * WebView loads. The address is the stub server's base URL plus help/<id>.html, so id "2" gives
 * base + "help/2.html". Because the page is loaded after the screen starts, the test waits until
 * the WebView shadow reports any loaded URL before comparing it.
 */
package com.sellavel.greenspider.view.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.sellavel.greenspider.Api;
import com.sellavel.greenspider.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HelpDetailsActivityTest {

    @Test
    public void loadsThePageTheServerAnswersForTheHelpId() {
        String base = Api.server().baseUrl();
        // HomeFragment opens it with the help entry's id in "_id"
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HelpDetailsActivity.class).putExtra("_id", "2");
        HelpDetailsActivity activity = Robolectric.buildActivity(HelpDetailsActivity.class, intent).setup().get();
        WebView web = activity.findViewById(R.id.about_us_webview);
        Api.idleUntil("the help page's address", () -> shadowOf(web).getLastLoadedUrl() != null);
        assertEquals(base + "help/2.html", shadowOf(web).getLastLoadedUrl());
    }
}
