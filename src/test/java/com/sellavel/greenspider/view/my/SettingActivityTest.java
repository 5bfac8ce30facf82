package com.sellavel.greenspider.view.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lzy.imagepicker.ui.ImageGridActivity;
import com.sellavel.greenspider.Api;
import com.sellavel.greenspider.MainActivity;
import com.sellavel.greenspider.R;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.Req;
import stubserver.User;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @Test
    public void showsTheProfileAndANewAvatarGoesToTheServerAndTheMyTab() throws Exception {
        User u = Api.newUser();
        File photo = new File(Environment.getExternalStorageDirectory(), "DCIM/photo.png");
        photo.getParentFile().mkdirs();
        Bitmap red = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            red.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_me).performClick();
        Api.idleUntil("the My tab's profile", () -> main.findViewById(R.id.user_name) != null
                && ((TextView) main.findViewById(R.id.user_name)).getText().toString().equals(u.nickname));
        ImageView myIcon = main.findViewById(R.id.icon_my);
        main.findViewById(R.id.tv_setting).performClick();

        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        TextView phone = setting.findViewById(R.id.tele_tv);
        Api.idleUntil("the profile", () -> phone.length() > 0);
        assertEquals(u.telephone, phone.getText().toString());
        assertEquals(u.nickname, ((TextView) setting.findViewById(R.id.tv_back_name)).getText().toString());

        setting.findViewById(R.id.rl_toixiang).performClick();
        Intent pick = shadowOf(setting).getNextStartedActivity();
        ImageGridActivity picker = Robolectric.buildActivity(ImageGridActivity.class, pick).setup().get();
        // the stand-in's own views: a bar with "完成", then the grid of the photos found
        LinearLayout root = (LinearLayout) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        GridView grid = (GridView) root.getChildAt(1);
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        ((ViewGroup) root.getChildAt(0)).getChildAt(1).performClick();
        shadowOf(setting).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());

        Api.idleUntil("the upload", () -> u.headimg.startsWith("files/"));
        Req.Upload up = Api.server().state.uploads.get(u.headimg.substring(6));
        assertEquals((byte) 0xFF, up.bytes[0]);
        assertEquals((byte) 0xD8, up.bytes[1]);
        Api.idleUntil("the new avatar here and on the My tab", () -> isRed(setting.findViewById(R.id.touxiang)) && isRed(myIcon));
    }

    private static boolean isRed(ImageView v) {
        if (!(v.getDrawable() instanceof BitmapDrawable)) return false;
        Bitmap b = ((BitmapDrawable) v.getDrawable()).getBitmap();
        int c = b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
        return Color.red(c) > 200 && Color.green(c) < 60 && Color.blue(c) < 60;
    }
}
