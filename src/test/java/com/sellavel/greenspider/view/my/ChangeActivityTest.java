/*
 * Robolectric tests for nickname changes against the stub server: a valid name typed in
 * ChangeActivity is saved and reloaded into SettingActivity, and an empty or too-short name is
 * refused on the device before any request is sent.
 */
package com.sellavel.greenspider.view.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.TextView;

import com.sellavel.greenspider.Api;
import com.sellavel.greenspider.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.User;

@RunWith(RobolectricTestRunner.class)
public class ChangeActivityTest {

    @Test
    public void aNewNicknameIsStoredAndShownInTheProfile() {
        // Api.newToken gives a fresh token, and the server state maps it back to that token's user
        // record.
        User u = Api.server().state.tokens.get(Api.newToken());
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        TextView name = setting.findViewById(R.id.tv_back_name);
        // Waiting for the old name first keeps the later wait for 小绿 from matching a profile that
        // hasn't loaded yet.
        Api.idleUntil("the profile", () -> name.getText().toString().equals(u.nickname));
        Api.click(setting.findViewById(R.id.rl_rename));
        ChangeActivity change = Robolectric.buildActivity(ChangeActivity.class, shadowOf(setting).getNextStartedActivity()).setup().get();
        ((EditText) change.findViewById(R.id.et_newcode)).setText("小绿");
        // rightBarL is the save button in the title bar.
        Api.click(change.findViewById(R.id.rightBarL));
        Api.idleUntil("the new name in the profile", () -> name.getText().toString().equals("小绿"));
        assertTrue(change.isFinishing());
        // The server's user record holds the new name, not only the screen.
        assertEquals("小绿", u.nickname);
    }

    @Test
    public void anEmptyOrOneLetterNicknameIsRefusedOnTheDevice() {
        User u = Api.server().state.tokens.get(Api.newToken());
        String name = u.nickname;
        // Built without an intent; the screen does not need the settings screen to open it.
        ChangeActivity change = Robolectric.buildActivity(ChangeActivity.class).setup().get();
        Api.click(change.findViewById(R.id.rightBarL));
        assertEquals("请输入您的昵称", ShadowToast.getTextOfLatestToast());
        ((EditText) change.findViewById(R.id.et_newcode)).setText(" a ");
        // " a " is three characters but is still refused as too short, so the surrounding spaces
        // do not count toward the length.
        Api.click(change.findViewById(R.id.rightBarL));
        assertEquals("您输入的昵称长度过短", ShadowToast.getTextOfLatestToast());
        // Runs any pending work, so a request sent by mistake would already have reached the
        // server before the nickname is compared.
        Api.settle();
        assertEquals(name, u.nickname);
    }
}
