/*
 * Covers identity verification for a person and for a company against the test server. setUp adds
 * a fresh unverified user with a zero balance and saves a token for that user. card draws one side
 * of an ID card into the phone's pictures, and pickAndCrop takes it through the Matisse picker and
 * android-crop, handing each result back by hand, so the screen's recognition reads the drawn
 * lines. records gives access to the server's stored verification records by kind. The tests check
 * the recognised fields, the uploads, the stored record and the user's is_real value, which goes
 * from 0 to 1 for a person and to 2 for a company.
 */
package com.sellavel.greenspider.view.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.lzy.imagepicker.bean.ImageItem;
import com.soundcloud.android.crop.CropImageActivity;
import com.sellavel.greenspider.Api;
import com.sellavel.greenspider.MainActivity;
import com.sellavel.greenspider.R;
import com.sellavel.greenspider.ocr.IdCardRecognitionActivity;
import com.sellavel.greenspider.utils.CConfigure;
import com.sellavel.greenspider.view.my.myutuil.RealNameTotalActivity;
import com.zhihu.matisse.ui.MatisseActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import stubserver.User;

@RunWith(RobolectricTestRunner.class)
public class VerificationTest {
    /**
     * The application context, used for saving the token and for the cache directory.
     */
    private Application app;
    /**
     * The user created for each test; its is_real value is read back after submissions.
     */
    private User user;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        user = new User();
        // The id is 9000 plus the current number of users, so it differs for each test as long as
        // users are only added. For example, with 3 users the id is 9003 and the phone number is
        // 13990030000.
        user.id = String.valueOf(9000 + Api.server().state.users.size());
        user.telephone = "139" + user.id + "0000";
        user.nickname = "认证用户";
        user.is_real = "0";
        user.balance = BigDecimal.ZERO;
        // The server keys users by phone number.
        Api.server().state.users.put(user.telephone, user);
        // Saving the issued token signs the app in as this user without going through the login
        // screen.
        CConfigure.saveToken(app, Api.server().state.issueToken(user));
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Map<String, Object>> records(String kind) {
        // A supplier is passed so that a kind with no stored map yet can still be read or written;
        // aVerifiedUserSeesTheRecordFromTheMyTab puts a record in before any submission has
        // happened.
        return Api.server().state.<Map<String, Map<String, Object>>>bag(kind, HashMap::new);
    }

    private Uri image(String name) throws Exception {
        // A blank 90x55 PNG in the app's cache directory, returned as a file URI; the company test
        // uses only its path.
        File f = new File(app.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(90, 55, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(f);
    }

    /**
     * A photo of a card side in the phone's pictures: the lines in dark 38 px CJK text on a light 1800x1100 ground, inside
     * the middle 880x538 that android-crop's frame holds when it opens.
     */
    private static void card(String... lines) throws Exception {
        // DCIM is emptied first, so the drawn card is the only photo there and is the grid item
        // that pickAndCrop clicks.
        File dir = new File(Environment.getExternalStorageDirectory(), "DCIM");
        dir.mkdirs();
        for (File old : dir.listFiles()) {
            old.delete();
        }
        Bitmap bitmap = Bitmap.createBitmap(1800, 1100, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.rgb(242, 242, 238));
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.rgb(32, 32, 32));
        paint.setTextSize(38);
        // The font is loaded from a fixed file path, which must exist on the machine running the
        // tests; it supplies the CJK glyphs the lines are drawn in.
        paint.setTypeface(Typeface.createFromFile("/usr/share/fonts/truetype/wqy/wqy-zenhei.ttc"));
        for (int i = 0; i < lines.length; i++) {
            // Line i starts at x=500 with its baseline at y=350+75i, so the sixth line sits at
            // 725. All lines stay within the middle frame, which spans 460..1340 across and
            // 281..819 down.
            canvas.drawText(lines[i], 500, 350 + 75 * i, paint);
        }
        try (FileOutputStream out = new FileOutputStream(new File(dir, "card.jpg"))) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    /** Picks the newest photo in the Matisse picker and crops it in android-crop, as the user does. */
    private static void pickAndCrop(Activity activity, int view) {
        activity.findViewById(view).performClick();
        ShadowActivity shadow = shadowOf(activity);
        // The picker is started for a result, so its intent is taken from the for-result queue,
        // and the result is later delivered against that same intent.
        ShadowActivity.IntentForResult picker = shadow.getNextStartedActivityForResult();
        MatisseActivity matisse = Robolectric.buildActivity(MatisseActivity.class, picker.intent).setup().get();
        // The picker's first content child is its layout, and child 1 of that layout is the grid;
        // item 0 is clicked by position, with no view passed.
        ViewGroup root = (ViewGroup) ((ViewGroup) matisse.findViewById(android.R.id.content)).getChildAt(0);
        ((GridView) root.getChildAt(1)).performItemClick(null, 0, 0);
        findText(root, "完成").performClick();
        // Once the picker's result is delivered, the next for-result intent is the crop request,
        // so the two results have to be handed back in this order.
        shadow.receiveResult(picker.intent, shadowOf(matisse).getResultCode(), shadowOf(matisse).getResultIntent());
        ShadowActivity.IntentForResult crop = shadow.getNextStartedActivityForResult();
        CropImageActivity cropper = Robolectric.buildActivity(CropImageActivity.class, crop.intent).setup().get();
        View done = cropper.findViewById(com.soundcloud.android.crop.R.id.btn_done);
        // 完成 does nothing until the crop frame, made on a worker thread, is shown
        Api.idleUntil("the crop", () -> {
            done.performClick();
            // The click is repeated on every check, and the wait ends when the cropper finishes
            // with its result.
            return cropper.isFinishing();
        });
        // The crop result goes back against the crop intent, which completes one pick for the
        // tapped card side.
        shadow.receiveResult(crop.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
    }

    /**
     * Searches depth-first for the first TextView whose text starts with the prefix. It returns
     * null when none matches, so it can also test whether a view is present.
     */
    private static TextView findText(View v, String prefix) {
        if (v instanceof TextView && ((TextView) v).getText().toString().startsWith(prefix)) {
            return (TextView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = findText(((ViewGroup) v).getChildAt(i), prefix);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    @Test
    public void aPersonVerifiesWithPhotosOfTheCardFromTheMyTab() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_me).performClick();
        // Runs one second of main-looper time after the tab click, before the tab's views are
        // used.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        shadowOf(main).clearNextStartedActivities(); // the location permission's request
        // The click is repeated inside the wait because it starts nothing until the user info has
        // loaded; the wait ends at the first started activity.
        Api.idleUntil("the user info and the card screen", () -> {
            main.findViewById(R.id.tv_my_renzheng).performClick();
            return shadowOf(main).peekNextStartedActivity() != null;
        });
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(IdCardRecognitionActivity.class.getName(), next.getComponent().getClassName());
        IdCardRecognitionActivity activity = Robolectric.buildActivity(IdCardRecognitionActivity.class, next).setup().get();
        // The upload count before the photos, so that each side can be checked to add exactly one
        // upload.
        int uploads = Api.server().state.uploads.size();

        // The front side's lines; the recognised name and the 18-digit number must land in the two
        // fields checked below.
        card("姓名 王小明", "性别 男  民族 汉", "出生 1990年3月7日", "住址 北京市东城区", "长安街1号", "公民身份号码 110101199003071234");
        pickAndCrop(activity, R.id.shengfen_zm);
        Api.idleUntil("the front's upload", () -> Api.server().state.uploads.size() == uploads + 1);
        assertEquals("王小明", ((EditText) activity.findViewById(R.id.passwade_new_et)).getText().toString());
        assertEquals("110101199003071234", ((EditText) activity.findViewById(R.id.passwade_sure_et)).getText().toString());
        card("中华人民共和国", "居民身份证", "签发机关 北京市公安局东城分局", "有效期限 2015.03.01-2035.03.01");
        pickAndCrop(activity, R.id.shengfen_fm);
        Api.idleUntil("the back's upload", () -> Api.server().state.uploads.size() == uploads + 2);
        // settle lets the work from the back side finish, and the clear drops anything already
        // started, so the next started activity is the one the submission opens.
        Api.settle();
        shadowOf(activity).clearNextStartedActivities();

        activity.findViewById(R.id.tv_sure_submit).performClick();
        Api.idleUntil("the verification screen", () -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(RenZhengActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        Map<String, Object> record = records("realname_person").get(user.id);
        assertEquals("王小明", record.get("realname"));
        assertEquals("110101199003071234", record.get("card_id"));
        // Each side's address must be an http URL under /files/ whose key, the text after
        // "/files/" (hence the +7), names a stored upload, so a path on the device fails.
        for (String side : new String[]{"img_card_positive", "img_card_reverse"}) {
            String address = (String) record.get(side);
            assertTrue(address, address.matches("http://.*/files/.*")
                    && Api.server().state.uploads.containsKey(address.substring(address.indexOf("/files/") + 7)));
        }
        assertEquals("1", user.is_real);
    }

    @Test
    public void aPersonNeedsBothPhotosAndTypesWhatTheCardDoesNotShow() throws Exception {
        // Opened directly, without the My tab, since only the screen's own checks are exercised.
        IdCardRecognitionActivity activity = Robolectric.buildActivity(IdCardRecognitionActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.passwade_new_et)).setText("张三");
        activity.findViewById(R.id.tv_sure_submit).performClick();
        // The checks run in a fixed order: with only the name typed, the ID number is asked for,
        // and once both are typed the front photo is asked for.
        assertEquals("请输入身份证号", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.passwade_sure_et)).setText("110101199003071234");
        activity.findViewById(R.id.tv_sure_submit).performClick();
        assertEquals("请上传身份证正面", ShadowToast.getTextOfLatestToast());

        // A card with no lines gives the recognition nothing to read, so it fails.
        card();
        pickAndCrop(activity, R.id.shengfen_zm);
        View root = activity.getWindow().getDecorView();
        // The failure appears as a snackbar, found by its text among the window's views, and the
        // name typed earlier is kept.
        Api.idleUntil("the OCR failure's snackbar", () -> findText(root, "识别失败") != null);
        assertEquals("张三", ((EditText) activity.findViewById(R.id.passwade_new_et)).getText().toString());
        // the unread photo was not uploaded, so its path on the device is not sent
        activity.findViewById(R.id.tv_sure_submit).performClick();
        assertEquals("请上传身份证正面", ShadowToast.getTextOfLatestToast());
        // Settling before the check means no late request can still change is_real afterwards.
        Api.settle();
        assertEquals("0", user.is_real);
    }

    @Test
    public void aVerifiedUserSeesTheRecordFromTheMyTab() {
        // The record is put straight into the server state and is_real is set to 1. The My tab's
        // verification entry then leads to the record screen, not to the card screen reached when
        // is_real is 0.
        Map<String, Object> record = new HashMap<>();
        record.put("realname", "李四");
        record.put("sex", "女");
        record.put("card_id", "110101199003071240");
        record.put("status", "个人认证");
        record.put("driver_license_nums", "110101199003071240");
        records("realname_person").put(user.id, record);
        user.is_real = "1";

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_me).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        View renzheng = main.findViewById(R.id.tv_my_renzheng);
        shadowOf(main).clearNextStartedActivities(); // the location permission's request
        Api.idleUntil("the user info and the verification screen", () -> {
            renzheng.performClick();
            return shadowOf(main).peekNextStartedActivity() != null;
        });
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(RenZhengActivity.class.getName(), next.getComponent().getClassName());
        RenZhengActivity screen = Robolectric.buildActivity(RenZhengActivity.class, next).setup().get();
        TextView name = screen.findViewById(R.id.tv_name);
        // The record is fetched after the screen opens, so the name field is waited on before any
        // field is read.
        Api.idleUntil("the record", () -> name.getText().length() > 0);
        assertEquals("李四", name.getText().toString());
        assertEquals("女", ((TextView) screen.findViewById(R.id.tv_sex)).getText().toString());
        assertEquals("个人认证", ((TextView) screen.findViewById(R.id.tv_renzheng_type)).getText().toString());
    }

    @Test
    public void aCompanyUploadsItsLicenceAndIsVerified() throws Exception {
        RealNameTotalActivity host = Robolectric.buildActivity(RealNameTotalActivity.class).setup().get();
        // The fragment at index 1 of the host's fragment list is taken to be the company page.
        CompanyFragment company = (CompanyFragment) host.getSupportFragmentManager().getFragments().get(1);
        View page = company.getView();
        int uploads = Api.server().state.uploads.size();
        page.findViewById(R.id.shengfen_zm).performClick();
        // The company page uses a different image picker from the person screen, so its result is
        // delivered here directly, without running that picker.
        ShadowActivity.IntentForResult picker = shadowOf(host).getNextStartedActivityForResult();
        assertEquals("com.lzy.imagepicker.ui.ImageGridActivity", picker.intent.getComponent().getClassName());
        ImageItem licence = new ImageItem();
        licence.path = image("licence.png").getPath();
        ArrayList<ImageItem> items = new ArrayList<>();
        items.add(licence);
        // The fragment receives result code 1004 and an extra_result_items list that holds one
        // ImageItem, whose path is the blank PNG.
        shadowOf(host).receiveResult(picker.intent, 1004, new Intent().putExtra("extra_result_items", items));
        Api.idleUntil("the licence upload", () -> Api.server().state.uploads.size() > uploads);
        Api.settle();
        shadowOf(host).clearNextStartedActivities();

        // Each field id is kept as a string beside its text and parsed back to an int before use.
        String[][] fields = {{"" + R.id.passwade_new_et, "绿蜘蛛科技"}, {"" + R.id.passwade_sure_et, "hr@example.com"},
                {"" + R.id.js_bainhao_et, "王五"}, {"" + R.id.js_year_et, "13912345678"}, {"" + R.id.register_num_et, "91110000123456789X"}};
        for (String[] f : fields) {
            ((EditText) page.findViewById(Integer.parseInt(f[0]))).setText(f[1]);
        }
        page.findViewById(R.id.tv_sure_submit).performClick();
        Api.idleUntil("the verification screen", () -> shadowOf(host).peekNextStartedActivity() != null);
        assertEquals(RenZhengActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        assertEquals("绿蜘蛛科技", records("realname_company").get(user.id).get("company_name"));
        // A company verification sets is_real to 2, where a person's sets it to 1.
        assertEquals("2", user.is_real);
    }

    @Test
    public void thePlaceholderScreensOpen() {
        assertNotNull(Robolectric.buildActivity(RealNameFinishActivity.class).setup().get());
        assertNotNull(Robolectric.buildActivity(ImDriverActivity.class).setup().get());
        RenZhengDrivActivity driving = Robolectric.buildActivity(RenZhengDrivActivity.class).setup().get();
        driving.findViewById(R.id.tv_sure_submit).performClick();
        Intent next = shadowOf(driving).getNextStartedActivity();
        assertEquals(RenZhengFinishDrivActivity.class.getName(), next.getComponent().getClassName());
        assertNotNull(Robolectric.buildActivity(RenZhengFinishDrivActivity.class, next).setup().get());
    }
}
