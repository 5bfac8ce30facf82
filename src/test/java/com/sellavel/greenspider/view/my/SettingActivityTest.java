/*
 * Exercises the settings screen against the test server. It shows the profile and uploads a newly
 * picked avatar. It opens two of the server's help pages in web views, compares the app version
 * with the server's, and logs out after asking. The avatar test reaches settings through the My
 * tab so it can also check that the tab's icon changes. assertPage checks both the loaded address
 * and the page body fetched over HTTP, and isRed samples an image's centre pixel.
 */
package com.sellavel.greenspider.view.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lzy.imagepicker.ui.ImageGridActivity;
import com.sellavel.greenspider.Api;
import com.sellavel.greenspider.MainActivity;
import com.sellavel.greenspider.R;
import com.sellavel.greenspider.utils.CConfigure;
import com.sellavel.greenspider.utils.UpgradeDialog;
import com.sellavel.greenspider.view.common.LoginActivity;
import com.sellavel.greenspider.view.common.WebActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.Req;
import stubserver.User;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @Test
    public void showsTheProfileAndANewAvatarGoesToTheServerAndTheMyTab() throws Exception {
        // Looks up the server's user record behind a new token; its nickname, phone number and
        // avatar path are compared against later.
        User u = Api.server().state.tokens.get(Api.newToken());
        // A solid red 300x200 PNG is written under the external storage's DCIM folder, where the
        // image picker's grid is expected to find it.
        File photo = new File(Environment.getExternalStorageDirectory(), "DCIM/photo.png");
        photo.getParentFile().mkdirs();
        Bitmap red = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            red.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Api.click(main.findViewById(R.id.tv_me));
        // The My tab's views appear only after the tab is chosen, so user_name can be null at
        // first; the null check comes before the text is compared.
        Api.idleUntil("the My tab's profile", () -> main.findViewById(R.id.user_name) != null
                && ((TextView) main.findViewById(R.id.user_name)).getText().toString().equals(u.nickname));
        // The My tab's icon is kept so it can be checked after the upload, which happens on the
        // settings screen.
        ImageView myIcon = main.findViewById(R.id.icon_my);
        Api.click(main.findViewById(R.id.tv_setting));

        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        TextView phone = setting.findViewById(R.id.tele_tv);
        // A non-empty phone field marks the profile as loaded; the nickname is read only after
        // that.
        Api.idleUntil("the profile", () -> phone.length() > 0);
        assertEquals(u.telephone, phone.getText().toString());
        assertEquals(u.nickname, ((TextView) setting.findViewById(R.id.tv_back_name)).getText().toString());

        Api.click(setting.findViewById(R.id.rl_toixiang));
        Intent pick = shadowOf(setting).getNextStartedActivity();
        ImageGridActivity picker = Robolectric.buildActivity(ImageGridActivity.class, pick).setup().get();
        // the stand-in's own views: a bar with "完成", then the grid of the photos found
        LinearLayout root = (LinearLayout) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        GridView grid = (GridView) root.getChildAt(1);
        // Selects the first photo in the grid; the next line taps the second child of the top bar
        // to confirm the choice.
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        ((ViewGroup) root.getChildAt(0)).getChildAt(1).performClick();
        // Robolectric does not deliver a finished activity's result on its own, so the picker's
        // result code and intent are passed to settings by hand.
        shadowOf(setting).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());

        Api.idleUntil("the upload", () -> u.headimg.startsWith("files/"));
        // The server stores the avatar as "files/" plus an upload key, and substring(6) cuts off
        // those six characters to find the upload.
        Req.Upload up = Api.server().state.uploads.get(u.headimg.substring(6));
        // 0xFF 0xD8 are the first two bytes of a JPEG, so the picked PNG reaches the server
        // re-encoded as JPEG.
        assertEquals((byte) 0xFF, up.bytes[0]);
        assertEquals((byte) 0xD8, up.bytes[1]);
        // The new avatar is recognised by its red centre pixel, both on this screen and on the My
        // tab icon kept earlier.
        Api.idleUntil("the new avatar here and on the My tab", () -> isRed(setting.findViewById(R.id.touxiang)) && isRed(myIcon));
    }

    @Test
    public void theNewbieGuideOpensTheServersPageInTheWebScreen() throws Exception {
        Api.newToken();
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        Api.click(setting.findViewById(R.id.tv_new_guidance));
        // The web screen is not started at once on the click, so the test waits for a started
        // intent before taking it.
        Api.idleUntil("the web screen", () -> shadowOf(setting).peekNextStartedActivity() != null);
        WebActivity web = Robolectric.buildActivity(WebActivity.class, shadowOf(setting).getNextStartedActivity()).setup().get();
        assertEquals("新手指导", ((TextView) web.findViewById(R.id.barTitle)).getText().toString());
        WebView page = web.findViewById(R.id.webI);
        Api.idleFor(500); // WebActivity loads half a second after it opens
        assertPage(shadowOf(page).getLastLoadedUrl(), "help/new_guidance.html", "新手指导");

        // the older guide screen, which nothing opens: a title and a back bar
        NewGuidanceActivity guide = Robolectric.buildActivity(NewGuidanceActivity.class).setup().get();
        assertEquals("新手指导", ((TextView) guide.findViewById(R.id.barTitle)).getText().toString());
        Api.click(guide.findViewById(R.id.leftBarL));
        assertTrue(guide.isFinishing());
    }

    @Test
    public void aboutUsShowsTheServersPage() throws Exception {
        Api.newToken();
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        Api.click(setting.findViewById(R.id.tv_about_us));
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class, shadowOf(setting).getNextStartedActivity()).setup().get();
        WebView page = about.findViewById(R.id.about_us_webview);
        // The address is set after setup, so the test waits until the WebView reports one.
        Api.idleUntil("the page's address", () -> shadowOf(page).getLastLoadedUrl() != null);
        assertPage(shadowOf(page).getLastLoadedUrl(), "help/about_us.html", "关于我们");
    }

    /** The WebView loaded this page of the server, which holds the title. */
    private static void assertPage(String url, String path, String title) throws Exception {
        // The URL must equal the server's base URL followed by the path, so a page loaded from
        // anywhere else fails here.
        assertEquals(Api.server().baseUrl() + path, url);
        try (InputStream in = new URL(url).openStream()) {
            // With the \A delimiter, Scanner returns the whole stream as one token, so the title
            // is searched for in the full page.
            assertTrue(new Scanner(in, "UTF-8").useDelimiter("\\A").next().contains("<h3>" + title + "</h3>"));
        }
    }

    @Test
    public void theVersionRowSaysUpToDateOrOffersTheUpdate() {
        Api.newToken();
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // settle runs the version check that setup started, so the click below meets the server's
        // answer and not an unfinished request.
        Api.settle();
        Api.click(setting.findViewById(R.id.rl_version_update));
        // With the server's version left as it is, the row answers only with the up-to-date toast.
        assertEquals("已是最新版本", ShadowToast.getTextOfLatestToast());

        // A newly opened settings screen sees 9.0 on the server and offers the update. The finally
        // block restores 1.0 because the server state is shared beyond this test.
        Api.server().state.appVersion = "9.0";
        try {
            SettingActivity old = Robolectric.buildActivity(SettingActivity.class).setup().get();
            // The click is made only after the badge shows, that is, once this screen's version
            // check has answered.
            Api.idleUntil("the update badge", () -> old.findViewById(R.id.tv_update_note).getVisibility() == View.VISIBLE);
            Api.click(old.findViewById(R.id.rl_version_update));
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog instanceof UpgradeDialog && dialog.isShowing());
            dialog.findViewById(R.id.tv_upgrade).performClick();
            // The dialog's upgrade button starts a generic VIEW intent, not one of the app's
            // screens.
            assertEquals(Intent.ACTION_VIEW, shadowOf(old).getNextStartedActivity().getAction());
        } finally {
            Api.server().state.appVersion = "1.0";
        }
    }

    @Test
    public void logOutAsksThenClearsTheAccountAndOpensTheLoginOverAClearedStack() {
        Api.newToken();
        Application app = RuntimeEnvironment.getApplication();
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        Api.click(setting.findViewById(R.id.bt_outloding));
        // The confirmation is a popup window, so it is found through the application's shadow
        // rather than through the activity.
        View pop = shadowOf(app).getLatestPopupWindow().getContentView();
        assertEquals("是否确定退出?", ((TextView) pop.findViewById(R.id.messagetext)).getText().toString());
        pop.findViewById(R.id.sureBtnL).performClick();
        // Confirming removes the saved token as well as finishing the screen and starting the
        // login screen.
        assertNull(CConfigure.obtainToken(app));
        assertTrue(setting.isFinishing());
        Intent login = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The login intent carries FLAG_ACTIVITY_NEW_TASK; that flag is the only one checked.
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        // A new main screen shows that the logout lasts: with no token saved, choosing the My tab
        // starts the login screen.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Api.click(main.findViewById(R.id.tv_me));
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    private static boolean isRed(ImageView v) {
        // Anything that is not a bitmap drawable counts as not red, so a wait calling this keeps
        // waiting.
        if (!(v.getDrawable() instanceof BitmapDrawable)) return false;
        Bitmap b = ((BitmapDrawable) v.getDrawable()).getBitmap();
        // Only the centre pixel is sampled, for example (150,100) of a 300x200 bitmap. Red above
        // 200 with green and blue below 60 leaves room for small colour shifts from re-encoding.
        int c = b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
        return Color.red(c) > 200 && Color.green(c) < 60 && Color.blue(c) < 60;
    }
}
