/*
 * A Robolectric test for InvitedCodeActivity against the stub server. It checks the invite code
 * text and tip, then decodes the displayed QR bitmap with ZXing and compares the result with the
 * server's invite image address for that code.
 */
package com.sellavel.greenspider.view.my;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.sellavel.greenspider.Api;
import com.sellavel.greenspider.R;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.User;

@RunWith(RobolectricTestRunner.class)
public class InvitedCodeActivityTest {

    @Test
    public void showsTheUsersCodeAndAQrCodeOfItsAddress() throws Exception {
        User u = Api.server().state.tokens.get(Api.newToken());
        InvitedCodeActivity activity = Robolectric.buildActivity(InvitedCodeActivity.class).setup().get();
        ImageView qr = activity.findViewById(R.id.img_bus_qr_code);
        // The QR image is filled in later, so the test waits until it holds a bitmap.
        Api.idleUntil("the QR code", () -> qr.getDrawable() instanceof BitmapDrawable);
        // The code is GS plus the user id zero-padded to six digits; for example, id 7 gives
        // GS000007.
        String code = String.format("GS%06d", Integer.parseInt(u.id));
        assertEquals("我的邀请二维码：" + code, ((TextView) activity.findViewById(R.id.tv_code)).getText().toString());
        assertEquals("好友扫码注册并完成首单，您可获得租金返现", ((TextView) activity.findViewById(R.id.tv_tip)).getText().toString());

        Bitmap bm = ((BitmapDrawable) qr.getDrawable()).getBitmap();
        int[] pixels = new int[bm.getWidth() * bm.getHeight()];
        // Copies the pixels into an ARGB array with a row stride equal to the width, which is the
        // layout RGBLuminanceSource expects.
        bm.getPixels(pixels, 0, bm.getWidth(), 0, 0, bm.getWidth(), bm.getHeight());
        String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bm.getWidth(), bm.getHeight(), pixels))),
                // a drawn code, not a photo: read its grid straight (the finder search misses a few contents)
                Collections.singletonMap(DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText();
        // The QR holds the server's base URL followed by invite/, the code and .png.
        assertEquals(Api.server().baseUrl() + "invite/" + code + ".png", text);
    }
}
