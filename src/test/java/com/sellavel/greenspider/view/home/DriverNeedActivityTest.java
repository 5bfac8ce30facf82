/*
 * Drives the driver application form end to end against the stub server. The test submits
 * repeatedly and expects each empty field or missing photo to raise its own toast in a fixed
 * order. Between submits it fills the fields one at a time, picks an address from a popup, and
 * chooses two ID photos through the image picker's grid screen. It then requests an SMS code and
 * checks that a wrong code is refused, while the right one finishes the screen and stores an
 * application. All helpers act on the activity under test, and the final assertions read what the
 * stub server's state holds.
 */
package com.sellavel.greenspider.view.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.lzy.imagepicker.ui.ImageGridActivity;
import com.sellavel.greenspider.Api;
import com.sellavel.greenspider.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.Map;

import stubserver.DriverApi;
import stubserver.User;

@RunWith(RobolectricTestRunner.class)
public class DriverNeedActivityTest {

    private static void click(Activity a, int id) {
        Api.click(a.findViewById(id));
    }

    /**
     * Sets the text directly, so no key events or focus changes are simulated; text watchers on
     * the field still see the change.
     */
    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** Submits and expects the toast of the first check that fails. */
    private static void submitExpecting(Activity a, String toast) {
        click(a, R.id.tv_sure_submit);
        // Only the latest toast is read, so earlier toasts from previous submits do not matter;
        // the expected text must be the one for the first check that still fails.
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    /** Picks the photo file through ImageGridActivity for the view that opens it. */
    private static void pickPhoto(DriverNeedActivity a, int id) {
        // The click must start an activity for result. Its pending request intent is used twice:
        // to build the picker screen, and as the key that receiveResult matches, so the activity's
        // result handler gets the picker's result code and data.
        click(a, id);
        ShadowActivity.IntentForResult req = shadowOf(a).getNextStartedActivityForResult();
        ImageGridActivity grid = Robolectric.buildActivity(ImageGridActivity.class, req.intent).setup().get();
        // The picker's content root is walked by position: child 1 is taken as the photo grid, and
        // child 0 as the top bar whose second child is the finish button. Item 0 of the grid is
        // expected to be the PNG written by the test.
        ViewGroup root = (ViewGroup) ((ViewGroup) grid.findViewById(android.R.id.content)).getChildAt(0);
        ((GridView) root.getChildAt(1)).performItemClick(null, 0, 0);
        ((ViewGroup) root.getChildAt(0)).getChildAt(1).performClick(); // 完成
        shadowOf(a).receiveResult(req.intent, shadowOf(grid).getResultCode(), shadowOf(grid).getResultIntent());
    }

    @Test
    public void anApplicationPassesTheFormChecksInTheirOrderAndIsStored() throws Exception {
        // The new token is a key in the server state's token map, and the User found there gives
        // the id the stored application must carry.
        User u = Api.server().state.tokens.get(Api.newToken());
        // A 40x30 PNG is written under DCIM on the emulated external storage before the screen
        // starts, so the picker's grid has an image at position 0.
        File photo = new File(Environment.getExternalStorageDirectory(), "DCIM/idcard.png");
        photo.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        DriverNeedActivity a = Robolectric.buildActivity(DriverNeedActivity.class).setup().get(); // as WebActivity opens it
        // the empty photo slots show as grey grounds, each under its word
        for (int id : new int[]{R.id.shengfen_zm, R.id.shengfen_fm}) {
            // Each slot's label is the sibling just before it in the same parent, hence
            // indexOfChild(slot) - 1. A plain ColorDrawable background means no photo has been
            // chosen yet.
            View slot = a.findViewById(id);
            ViewGroup form = (ViewGroup) slot.getParent();
            assertTrue(slot.getBackground() instanceof ColorDrawable);
            assertEquals(id == R.id.shengfen_zm ? "身份证正面" : "身份证反面",
                    ((TextView) form.getChildAt(form.indexOfChild(slot) - 1)).getText().toString());
        }
        // Each submit stops at the first failing check, so filling one field at a time walks the
        // checks in order: name, phone, code, ID number, licence number, address, front photo,
        // back photo. The code 000000 only satisfies the non-empty check.
        submitExpecting(a, "请输入姓名");
        type(a, R.id.driver_name, "王师傅");
        submitExpecting(a, "请输新手机号");
        type(a, R.id.driver_tele, "13700001111");
        submitExpecting(a, "请输入验证码");
        type(a, R.id.driver_code, "000000");
        submitExpecting(a, "请输入身份证号码");
        type(a, R.id.driver_num, "330102199001011234");
        submitExpecting(a, "请输入驾驶证编号");
        type(a, R.id.driver_card, "330102199001011234");
        submitExpecting(a, "请选择地址");
        click(a, R.id.get_car_location_ll);
        // The address picker is a PopupWindow, not an activity, so it is reached through the
        // application shadow's latest popup. Confirming without scrolling keeps the first entries,
        // which the label joins with hyphens.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_city_sure).performClick();
        assertEquals("北京市-北京市-东城区", ((TextView) a.findViewById(R.id.driver_address)).getText().toString());
        submitExpecting(a, "请上传身份证正面照");
        pickPhoto(a, R.id.shengfen_zm);
        submitExpecting(a, "请上传身份证反面照");
        pickPhoto(a, R.id.shengfen_fm);

        // the SMS code (codetype 12) and its countdown
        click(a, R.id.driver_btn_code);
        Api.idleUntil("the code", () -> "验证码已发送,请注意查收!".equals(ShadowToast.getTextOfLatestToast()));
        TextView codeButton = a.findViewById(R.id.driver_btn_code);
        assertTrue(codeButton.getText().toString().startsWith("重新获取("));
        assertFalse(codeButton.isClickable());
        // The code the server issued is read back by phone number and code type, because the field
        // still holds 000000.
        String code = Api.server().state.smsCode("13700001111", "12");

        // a wrong code is refused by the server
        click(a, R.id.tv_sure_submit);
        // With 000000 still in the field every local check passes, so only the server's refusal
        // toast can appear, and the screen must stay open.
        Api.idleUntil("the refusal", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(a.isFinishing());

        type(a, R.id.driver_code, code);
        click(a, R.id.tv_sure_submit);
        Api.idleUntil("the application", () -> "申请已提交，请等待审核".equals(ShadowToast.getTextOfLatestToast()));
        // On acceptance the activity finishes itself, and the newest stored application is taken
        // as the last entry in the server's list.
        assertTrue(a.isFinishing());
        List<Map<String, Object>> apps = DriverApi.applications(Api.server().state);
        Map<String, Object> app = apps.get(apps.size() - 1);
        assertEquals(u.id, app.get("user_id"));
        assertEquals("王师傅", app.get("realname"));
        // The first and last parts of the chosen address reach the server as separate province and
        // district fields.
        assertEquals("北京市", app.get("province"));
        assertEquals("东城区", app.get("district"));
        // the compressed photos' paths on the device, as the app sends them
        assertTrue(new File((String) app.get("img_positive")).isFile());
        assertTrue(new File((String) app.get("img_reverse")).isFile());
    }
}
